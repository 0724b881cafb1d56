package io.github.prilarix.gitnote

import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The README's start command: Robolectric plays the host, creates the app and prints what it shows. */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as MyApp
        println("application started: ${app.javaClass.name}, container ${MyApp.appComponent}")
    }
}
