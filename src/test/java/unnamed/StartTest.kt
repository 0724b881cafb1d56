package unnamed

import io.github.prilarix.gitnote.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start path: the activity comes up and shows the theme that the settings and the configuration pick. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startShowsTheLightThemeByDefault() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val screen = controller.get().screen()
            assertTrue(screen, screen.lines().any { it.trim().startsWith("Theme") && "dark=false" in it })
        }
    }
}
