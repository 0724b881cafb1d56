/*
 * Checks under Robolectric that the application builds one container, the same one AppGraph
 * returns, with the application as its context, and that the container's session settings finish
 * loading.
 */
package io.github.prilarix.gitnote

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppGraph

@RunWith(RobolectricTestRunner::class)
class MyAppTest {
    @Test
    fun startBuildsTheContainerAndLoadsTheSettings() {
        val app = RuntimeEnvironment.getApplication() as MyApp
        assertSame(MyApp.appComponent, AppGraph.instance())
        assertSame(app, MyApp.appComponent.context)
        val deadline = System.currentTimeMillis() + 10_000
        // The settings load away from the test thread, so this polls every 20 ms for up to ten
        // seconds before asserting.
        while (MyApp.appComponent.session().loaded == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertNotNull(MyApp.appComponent.session().loaded)
    }
}
