/*
 * Drives the settings screens through the real activity. Each test seeds a repository that reopens
 * at start, waits for the grid, opens settings, and then calls the handlers held in the node props
 * (onClick, onCheckedChange, onValueChange) directly. Each change is checked twice: first in the
 * screen dump with waitFor, then in the settings store with waitUntil, because the screen can
 * update before the stored value does. The logs test replaces StateSwapTask.reader with a fixed
 * log, and the @After hook puts the original back so no later test in the process sees it.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import compose.UiNode
import io.github.prilarix.gitnote.MainActivity
import io.github.prilarix.gitnote.MyApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The settings screen the grid's settings button opens, and the logs and about screens its menu opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * Read when the test class is built, before any test replaces it, so restoreReader can put
     * back the reader the app started with.
     */
    private val defaultReader = StateSwapTask.reader

    /**
     * Runs after every test, even a failing one, so the fixed log reader from
     * theLogsAreFilteredSizedAndCopied never stays in place.
     */
    @After
    fun restoreReader() {
        StateSwapTask.reader = defaultReader
    }

    /** Runs the main looper until [done] holds (a setting written to the store). */
    private fun waitUntil(activity: MainActivity, done: () -> Boolean) {
        // Sixty seconds at most: if the condition never holds, the loop still ends and the
        // assertion below fails.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Idling runs whatever is posted to the main thread, such as recomposition and
            // continuations dispatched there; the short sleep gives work on other threads time to
            // finish.
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // The screen dump is the failure message, so a timeout shows what the screen held.
        assertTrue(activity.screen(), done())
    }

    /**
     * Matches the name and the text prop together and throws with the dump instead of returning
     * null, so a missing control fails with context.
     */
    private fun node(activity: MainActivity, name: String, text: String): UiNode =
        root(activity).find { it.name == name && it.props["text"] == text } ?: throw AssertionError("no $name $text in\n${activity.screen()}")

    /** Clicks the icon of the settings menu's item [label]. */
    private fun menuItem(activity: MainActivity, label: String) = click(node(activity, "Item", label).children.single())

    /**
     * Calls the switch's handler with the new state, as a user toggle would; the cast is
     * unchecked, so a different handler signature fails only at this call.
     */
    @Suppress("UNCHECKED_CAST")
    private fun toggle(activity: MainActivity, label: String, checked: Boolean) =
        (node(activity, "Switch", label).props["onCheckedChange"] as (Boolean) -> Unit)(checked)

    /**
     * A Setting node's children are its options; single needs exactly one child whose text equals
     * the option, so a missing or duplicated option fails here.
     */
    private fun choose(activity: MainActivity, label: String, option: String) =
        click(node(activity, "Setting", label).children.single { it.props["text"] == option })

    /**
     * The handler is called with a plain String; this works only if the field's handler accepts
     * one.
     */
    @Suppress("UNCHECKED_CAST")
    private fun type(field: UiNode, text: String) = (field.props["onValueChange"] as (Any?) -> Unit)(text)

    /** Opens the app at the grid, then its settings. */
    private fun openSettings(activity: MainActivity) {
        // The settings button belongs to the grid, so the grid must first show the seeded note.
        waitFor(activity) { "text=top.md" in it }
        click(node(activity, "IconButton", "settings"))
        // The wait covers both the destination and the About item, because menuItem later needs
        // the menu's items to be present.
        waitFor(activity) { "Screen destination=settings" in it && "Item text=About" in it }
    }

    @Test
    fun generalSettingsAndTheIgnoreListPersistAndShow() {
        // The reopening repository makes the app start on the grid rather than the setup screens.
        reopeningRepository(temp, "top.md" to "top text")
        val settings = MyApp.appComponent.settings
        // use closes the controller when the block ends, even when an assertion throws.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            openSettings(activity)
            // The three changes are made back to back, and the single wait after them needs all
            // three to show.
            toggle(activity, "Remember last opened folder", false)
            choose(activity, "Sort order", "MostRecent")
            choose(activity, "Folder sort order", "ZA")
            waitFor(activity) { "Switch checked=false enabled=true text=Remember last opened folder" in it &&
                "Setting text=Sort order value=MostRecent" in it && "Setting text=Folder sort order value=ZA" in it }
            // Polled separately from the screen: the switch and options can show their new values
            // before the store write completes.
            waitUntil(activity) { !settings.rememberLastOpenedFolder.getBlocking() && settings.sortOrder.getBlocking() == SortOrder.MostRecent &&
                settings.folderSortOrder.getBlocking() == FolderSortOrder.ZA }

            // The section's only TextField takes the new entry, and Add puts "drafts/" on the
            // list.
            val section = node(activity, "Section", "Ignore list")
            type(section.children.single { it.name == "TextField" }, "drafts/")
            click(node(activity, "Button", "Add"))
            waitFor(activity) { "text=drafts/" in it }
            waitUntil(activity) { settings.itemSet.getBlocking() == setOf("drafts/") }
            // The section is looked up again after the add; the entry's Row must hold exactly one
            // Button child, and clicking it removes the entry.
            click(node(activity, "Section", "Ignore list").find { it.name == "Row" }!!.children.single { it.name == "Button" })
            waitFor(activity) { "text=drafts/" !in it }
            // Removing the only entry leaves an empty stored set.
            waitUntil(activity) { settings.itemSet.getBlocking().isEmpty() }
        }
    }

    @Test
    @Config(qualifiers = "night")
    fun editorAndAppearanceSettingsPersistAndShow() {
        reopeningRepository(temp, "top.md" to "top text")
        val settings = MyApp.appComponent.settings
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            openSettings(activity)
            menuItem(activity, "Editor")
            waitFor(activity) { "text=Read-only by default" in it }
            // The field is matched by its text prop, which carries its label.
            type(node(activity, "TextField", "Default extension"), "txt")
            waitFor(activity) { "text=Default extension value=txt" in it }
            // The switch alone changes: its row recomposes by itself (its restart lambda).
            toggle(activity, "Read-only by default", true)
            waitFor(activity) { "Switch checked=true enabled=true text=Read-only by default" in it }
            // Both editor settings must reach the store: the typed extension and the switched
            // read-only default.
            waitUntil(activity) { settings.defaultExtension.getBlocking() == "txt" && settings.readOnlyPreference.getBlocking() }

            menuItem(activity, "Appearance")
            // "Theme dark=true" before any choice confirms that the night qualifier took effect.
            waitFor(activity) { "text=Dynamic color" in it && "Theme dark=true" in it }
            // The device is in night mode: the light choice still gives a light theme.
            choose(activity, "Theme", "LIGHT")
            waitFor(activity) { "Theme dark=false" in it }
            // Four changes are made without waiting in between; the wait below needs all four rows
            // to show their new values.
            choose(activity, "Theme", "DARK")
            toggle(activity, "Dynamic color", false)
            choose(activity, "Grid size", "Large")
            toggle(activity, "Show labels", false)
            waitFor(activity) { "Setting text=Theme value=DARK" in it && "Switch checked=false enabled=true text=Dynamic color" in it &&
                "Setting text=Grid size value=Large" in it && "Switch checked=false enabled=true text=Show labels" in it }
            // All four values are checked in the store together, after the screen has shown them.
            waitUntil(activity) { settings.theme.getBlocking() == ThemeMode.DARK && !settings.dynamicColor.getBlocking() &&
                settings.gridSize.getBlocking() == GridSize.Large && !settings.showLabels.getBlocking() }
        }
    }

    @Test
    fun theLogsAreFilteredSizedAndCopied() {
        // Each entry pairs its level letter with its line, and the reader below filters on the
        // letter.
        val log = listOf('D' to "D/App: loaded", 'E' to "E/App: failed")
        // The reader gets the lowest level to show, and a level's rank is its index in order. For
        // lowest 'E' (index 4), 'D' (index 1) is dropped and only "E/App: failed" is kept; for
        // lowest 'V' (index 0), both lines are kept, joined by a newline.
        StateSwapTask.reader = { lowest ->
            val order = "VDIWE"
            log.filter { order.indexOf(it.first) >= order.indexOf(lowest) }.joinToString("\n") { it.second }
        }
        // The reader is replaced before the activity starts, so the logs screen reads the fixed
        // log from its first load.
        reopeningRepository(temp, "top.md" to "top text")
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            openSettings(activity)
            menuItem(activity, "Logs")
            // Unfiltered, both lines appear in a single text node at font size 12.
            waitFor(activity) { "Screen destination=logs" in it && "fontSize=12 text=D/App: loaded\nE/App: failed" in it }

            click(node(activity, "IconButton", "Filter"))
            waitFor(activity) { "MenuItem text=Errors" in it }
            // Picking Errors reads the log again with a higher lowest level, so the debug line
            // goes.
            click(node(activity, "MenuItem", "Errors"))
            waitFor(activity) { "fontSize=12 text=E/App: failed" in it && "D/App" !in it }

            click(node(activity, "IconButton", "Larger text"))
            // One step larger goes from 12 to 14, so each step is 2; three steps smaller then give
            // 14 - 6 = 8.
            waitFor(activity) { "fontSize=14 text=E/App: failed" in it }
            repeat(3) { click(node(activity, "IconButton", "Smaller text")) }
            waitFor(activity) { "fontSize=8 text=E/App: failed" in it }

            // The menu stays open after a pick.
            click(node(activity, "MenuItem", "Copy logs"))
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The copied text is the filtered log, so only the error line reaches the clipboard.
            waitUntil(activity) { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == "E/App: failed" }
            // The clip's label is checked as well as its text.
            assertEquals("logs of gitnote", clipboard.primaryClip!!.description.label)
        }
    }

    @Test
    fun aboutCopiesTheVersionAndOpensLinks() {
        reopeningRepository(temp, "top.md" to "top text")
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            openSettings(activity)
            menuItem(activity, "About")
            // The about screen shows the version text "1.0", which the copy button below puts on
            // the clipboard.
            waitFor(activity) { "Screen destination=about" in it && "text=1.0" in it }

            click(node(activity, "Button", "Copy version"))
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            waitUntil(activity) { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == "1.0" }

            // The application's shadow records the activities started from it, so the link's
            // intent can be read back.
            val app = shadowOf(activity.application)
            // A link button's text is the link itself, which is why the button is matched by its
            // entry in SettingsScreens.links.
            click(node(activity, "Button", SettingsScreens.links[0]))
            // nextStartedActivity takes the oldest recorded start, or null when none was recorded,
            // hence the safe calls below.
            val opened = app.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened?.action)
            assertEquals(SettingsScreens.links[0], opened?.dataString)

            // With activity checking on, an intent that no activity resolves is refused, so the
            // second link cannot open and the app shows a toast instead.
            app.checkActivities(true)
            click(node(activity, "Button", SettingsScreens.links[1]))
            // The toast is shown through the main looper, so it is idled before the toast text is
            // read.
            ShadowLooper.idleMainLooper()
            assertEquals("Could not open the link", ShadowToast.getTextOfLatestToast())
        }
    }
}
