/*
 * Checks the first screen the app shows: the setup screens in the light theme with nothing saved,
 * and the notes in the dark theme when a repository and a theme were saved before start.
 */
package unnamed

import io.github.prilarix.gitnote.MainActivity
import io.github.prilarix.gitnote.MyApp
import kotlinx.coroutines.runBlocking
import org.eclipse.jgit.api.Git
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start path: the theme that the settings pick, then the setup screens or, for a repository that reopens, the notes. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * Sets up one activity, reads its screen dump once and closes the controller.
     */
    private fun screen() = Robolectric.buildActivity(MainActivity::class.java).setup().use { it.get().screen() }

    @Test
    fun firstStartShowsTheSetupInTheLightTheme() {
        val screen = screen()
        // Dump lines are indented, so each line is trimmed before the Theme check.
        assertTrue(screen, screen.lines().any { it.trim().startsWith("Theme") && "dark=false" in it })
        assertTrue(screen, "Screen destination=setup" in screen && "text=In a folder of the device (all-files access) [click]" in screen)
    }

    @Test
    fun aSavedRepositoryReopensOnTheNotes() {
        val app = MyApp.appComponent
        val repo = temp.newFolder("notes")
        Git.init().setDirectory(repo).call().close()
        // The theme and the repository are saved before the activity starts, and all-files access
        // is granted, so the saved folder reopens.
        runBlocking {
            app.settings.theme.update(ThemeMode.DARK)
            app.repository.setRepo(NamedFlagParcelable(repo.path, false))
        }
        grantAllFiles(temp)
        val screen = screen()
        assertTrue(screen, screen.lines().any { it.trim().startsWith("Theme") && "dark=true" in it })
        assertTrue(screen, "Screen destination=notes" in screen)
    }
}
