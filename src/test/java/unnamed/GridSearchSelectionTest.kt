/*
 * Covers the grid's actions that go beyond listing, on a repository reopened at start and driven
 * through MainActivity. The floating action button opens a new-note dialog, and saving writes the
 * note file into the open folder. The search text field filters notes across folders, and back
 * clears it. Long-pressing a card starts a selection that later clicks extend; the selection bar
 * then deletes the notes from disk and from the database, or back clears the selection. Each
 * action is followed by waitFor, or by idling the main looper, before the next step reads the
 * tree.
 */
package unnamed

import io.github.prilarix.gitnote.MainActivity
import io.github.prilarix.gitnote.MyApp
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The grid's actions beyond listing: the new-note action, the search bar and the selection bar. */
@RunWith(RobolectricTestRunner::class)
class GridSearchSelectionTest {
    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun theNewNoteActionOpensTheEditorOnTheNamedNoteInTheFolder() {
        reopeningRepository(temp, "top.md" to "top text", "dir/inner.md" to "inner text")
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val rootNode = root(activity)
            // Back closes the new-note dialog; the grid stays.
            waitFor(activity) { "FloatingActionButton" in it }
            // The floating action button opens the new-note dialog.
            click(rootNode.find { it.name == "FloatingActionButton" })
            waitFor(activity) { "Dialog" in it }
            @Suppress("DEPRECATION")
            activity.onBackPressed()
            // !isFinishing shows that back was taken by the dialog and did not close the activity.
            waitFor(activity) { "Dialog" !in it && "text=top.md" in it && !activity.isFinishing }
            newNoteInDir(activity, "plan")
            // The editor's name field holds the name given to newNoteInDir.
            assertTrue(activity.screen(), rootNode.find { it.name == "NameField" }!!.props["value"] == "plan")
            // Saved, the new note is created in the folder with the default extension.
            (rootNode.find { it.name == "FloatingActionButton" }!!.props["onClick"] as Function0).invoke()
            // Saving returns to the notes destination, whose grid now lists plan.md.
            waitFor(activity) { "Screen destination=notes" in it && "text=plan.md" in it }
            // The repository root is notes under the temporary folder, so the note was written
            // into dir with the .md extension.
            assertTrue(File(temp.root, "notes/dir/plan.md").isFile)
        }
    }
    @Test
    fun typingInTheSearchBarListsTheMatchingNotesAndBackClearsIt() {
        reopeningRepository(temp, "top.md" to "top text", "dir/inner.md" to "inner text")
        // other.md is written straight to disk after the repository is set up.
        File(temp.root, "notes/other.md").writeText("nothing here")
        // An updateDatabase pass with an empty block runs before the activity starts, because the
        // grid is expected to list other.md.
        runBlocking { MyApp.appComponent.storageManager.updateDatabase {} }
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val rootNode = root(activity)
            waitFor(activity) { "text=top.md" in it && "text=other.md" in it }
            @Suppress("UNCHECKED_CAST")
            (rootNode.find { it.name == "TextField" }!!.props["onValueChange"] as (String) -> Unit)("inner")
            // Search results span folders and show the path from the repository root,
            // dir/inner.md, unlike a folder card's title.
            waitFor(activity) { "text=top.md" !in it && "text=other.md" !in it && "text=dir/inner.md" in it }

            // Back with a query clears the search rather than leaving the screen.
            @Suppress("DEPRECATION")
            activity.onBackPressed()
            waitFor(activity) { "text=top.md" in it && "text=other.md" in it && "text=dir/inner.md" !in it }
            // After back the query is empty and the notes destination is still shown.
            assertTrue(activity.screen(), rootNode.find { it.name == "TextField" }!!.props["value"] == "" && "Screen destination=notes" in activity.screen())
        }
    }

    @Test
    fun theCardMenuSelectsNotesAndTheSelectionBarDeletesThemOrBackClearsIt() {
        reopeningRepository(temp, "top.md" to "top text", "dir/inner.md" to "inner text")
        val repo = File(temp.root, "notes")
        File(repo, "other.md").writeText("other text")
        runBlocking { MyApp.appComponent.storageManager.updateDatabase {} }
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val rootNode = root(activity)
            waitFor(activity) { "text=top.md" in it && "text=other.md" in it }
            // Finds a grid card by its first Text; single throws if no card or two cards carry
            // that title.
            fun card(title: String) = rootNode.find { it.name == "Grid" }!!.children.single { it.name == "Card" && texts(it, "Text").first() == title }
            fun openSelectionMenu() {
                // The "more" button opens the selection bar's menu; idling lets the menu compose
                // before it is read.
                click(rootNode.find { it.name == "IconButton" && it.props["text"] == "more" })
                ShadowLooper.idleMainLooper()
            }
            /** Long press opens the card menu, whose last item selects; with a selection, a click adds a card. */
            fun select(title: String, first: Boolean) {
                // The first card is selected through the long-press menu's last item; once a
                // selection exists, a plain click adds a card.
                if (first) {
                    @Suppress("UNCHECKED_CAST")
                    (card(title).props["onLongClick"] as () -> Unit)()
                    ShadowLooper.idleMainLooper()
                    click(card(title).find { it.name == "DropdownMenu" }!!.children.last())
                } else click(card(title))
                // Idles after each pick so the new selection count is composed.
                ShadowLooper.idleMainLooper()
            }
            // Back closes the card menu without a pick; the grid stays.
            @Suppress("UNCHECKED_CAST")
            (card("top.md").props["onLongClick"] as () -> Unit)()
            // A long press with no pick opens the card's dropdown menu.
            waitFor(activity) { "DropdownMenu expanded=true" in it }
            @Suppress("DEPRECATION")
            activity.onBackPressed()
            ShadowLooper.idleMainLooper()
            // "Text text=1" would be the selection count; its absence shows that back closed the
            // menu without selecting, and the card and activity remain.
            assertTrue(activity.screen(), "DropdownMenu expanded=true" !in activity.screen() && "Text text=1" !in activity.screen() && card("top.md") != null && !activity.isFinishing)
            select("top.md", true)
            // With one card selected the bar shows the count 1 and the "more" button.
            waitFor(activity) { "Text text=1" in it && "IconButton text=more" in it }
            select("other.md", false)
            waitFor(activity) { "Text text=2" in it }
            openSelectionMenu()
            // The delete item's label carries the count, so two notes are selected.
            waitFor(activity) { "DropdownMenuItem text=Delete 2 notes" in it }
            // Back on the selection bar clears the selection; the search bar is back.
            click(rootNode.find { it.name == "IconButton" && it.props["text"] == "back" })
            // Without "Delete" and with the search TextField back, the selection is gone.
            waitFor(activity) { "Delete" !in it && rootNode.find { n -> n.name == "TextField" } != null }

            // The same two notes are selected again, this time to be deleted.
            select("top.md", true)
            waitFor(activity) { "Text text=1" in it }
            select("other.md", false)
            waitFor(activity) { "Text text=2" in it }
            openSelectionMenu()
            waitFor(activity) { "DropdownMenuItem text=Delete 2 notes" in it }
            // startsWith matches the delete item whatever count its label carries.
            click(rootNode.find { it.name == "DropdownMenuItem" && (it.props["text"] as String).startsWith("Delete") })
            waitFor(activity) { "text=top.md" !in it && "text=other.md" !in it && "Delete" !in it }
            // Only the selected notes go: dir/inner.md stays on disk.
            assertTrue(!File(repo, "top.md").exists() && !File(repo, "other.md").exists() && File(repo, "dir/inner.md").exists())
            val dao = MyApp.appComponent.database.noteDao()
            // The database drops the same two paths and keeps dir/inner.md.
            assertTrue(runBlocking { !dao.exists("top.md") && !dao.exists("other.md") && dao.exists("dir/inner.md") })
        }
    }
}
