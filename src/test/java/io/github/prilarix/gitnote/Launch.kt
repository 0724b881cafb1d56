package io.github.prilarix.gitnote

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The README's start command: Robolectric plays the host, starts MainActivity and prints its screen. */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun start() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use {
            println("MainActivity created, started and resumed; its screen:")
            println(it.get().screen())
        }
    }
}
