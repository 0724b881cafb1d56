/*
 * Composes a navigation controller and host by hand inside a ComposeHost. A content lambda emits
 * one Screen node named after the type of controller.current: grid, setup or other. The test then
 * checks the host dump after navigate and after calling the BackHandler's onBack. The BackHandler
 * is enabled only while the back stack holds more than the start entry, and the controller
 * instance stays the same across recompositions.
 */
package unnamed

import compose.ComposeHost
import compose.Nodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The controller and host that LambdaDispatcher's case 25 calls: the content follows the back stack. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @Test
    fun navigatePopAndTheContentFollows() {
        // lateinit because the controller is assigned inside the composition and read after
        // setContent returns.
        lateinit var controller: wc1
        val host = ComposeHost()
        host.setContent { real, _ ->
            val composer = ComposeContext.of(real)
            controller = jo1.Q(h20(vc.d), composer, 0)
            co.t(controller, false, composer, 0)
            val content = eh0 { c, _ ->
                val name = when (controller.current) {
                    is h20 -> "grid"
                    is i20 -> "setup"
                    else -> "other"
                }
                Nodes.emit((c as zh0).real, "Screen", mapOf("at" to name), null)
            }
            xc1.a(controller, null, null, null, null, null, ComposableLambdas.I(-260846829, content, composer), composer, 1572864, 62)
        }
        // Keeps the first instance, so the end of the test can show that recomposition reused it.
        val first = controller
        // At the start destination nothing can be popped, so the back handler is disabled.
        assertEquals("Root\n  BackHandler enabled=false\n  Screen at=grid\n", host.dump())

        controller.navigate(i20(w82.d))
        // Idles so the navigation's recomposition runs before the dump.
        ShadowLooper.idleMainLooper()
        assertEquals("Root\n  BackHandler enabled=true\n  Screen at=setup\n", host.dump())
        assertTrue(controller.current is i20)

        // Back, as the activity sends it to the host's handler, pops the stack.
        @Suppress("UNCHECKED_CAST")
        (host.root.find { it.name == "BackHandler" }!!.props["onBack"] as () -> Any?)()
        ShadowLooper.idleMainLooper()
        assertEquals("Root\n  BackHandler enabled=false\n  Screen at=grid\n", host.dump())
        // popBackStack returns false at the start destination, where nothing is left to pop.
        assertFalse(controller.popBackStack())
        assertTrue(controller === first)
        host.dispose()
    }
}
