/*
 * Tests saving from the editor in two ways. One hosts FileViewerScreen alone in a ComposeHost with
 * the test's own view model store. The other runs MainActivity under Robolectric and drives it
 * through its screen tree. Typing and button presses are simulated by invoking the onValueChange
 * and onClick lambdas found in node props, then idling the main looper. Storage writes finish on
 * another dispatcher, so the results on disk and in the database are polled against a deadline.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.ViewModelStore
import androidx.paging.PagingSource
import compose.ComposeHost
import compose.UiNode
import io.github.prilarix.gitnote.MainActivity
import io.github.prilarix.gitnote.MyApp
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The editor (FileViewerScreen) saves a note on disk and in the database, but not onto an existing one, and back with changes asks to discard them. */
@RunWith(RobolectricTestRunner::class)
class EditorSaveTest {
    @get:Rule
    val temp = TemporaryFolder()

    private val owner = object : StoreOwner {
        override val viewModelStore = ViewModelStore()
    }

    private val dao get() = MyApp.appComponent.database.noteDao()

    /**
     * Counts calls to the close callback. saveAndClose expects exactly one, so a test that opens a
     * second editor resets the count first.
     */
    private var closed = 0

    /**
     * Reads every note row in path order through one 20-row page, which holds all the rows these
     * tests create.
     */
    private fun notes(): List<CacheRecord> = runBlocking {
        val page = dao.buildNotesSource(NotesQuery("SELECT * FROM Notes ORDER BY relativePath", emptyList())).load(PagingSource.LoadParams.Refresh(null, 20, false))
        (page as PagingSource.LoadResult.Page).data
    }

    private fun open(item: FileItem): ComposeHost {
        val host = ComposeHost()
        host.setContent { real, _ ->
            @Suppress("UNCHECKED_CAST")
            val local = LocalStyleAccessor.STORE_OWNER.local as ProvidableCompositionLocal<Any?>
            real.startProviders(arrayOf(local provides owner))
            ComposeUtils.FileViewerScreen(item, Function0 { closed++; Unit }, ComposeContext.of(real), 0)
            real.endProviders()
        }
        ShadowLooper.idleMainLooper()
        return host
    }

    private fun node(host: ComposeHost, name: String): UiNode? = host.root.find { it.name == name }

    private fun type(host: ComposeHost, field: String, text: String) {
        val node = node(host, field)!!
        // The text field's callback takes a TextFieldState, while the name field's callback takes
        // a plain string.
        if (field == "TextField") (node.props["onValueChange"] as Function1).invoke(TextFieldState(text))
        else (node.props["onValueChange"] as Function1).invoke(text)
        ShadowLooper.idleMainLooper()
    }

    private fun saveAndClose(host: ComposeHost) {
        (host.root.find { it.name == "FloatingActionButton" && it.props["text"] == "Save" }!!.props["onClick"] as Function0).invoke()
        ShadowLooper.idleMainLooper()
        assertEquals(1, closed)
    }

    /** Waits for the storage write (on the IO dispatcher) until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // Polls every 10 ms for up to a minute, then asserts, printing the rows if the check
        // fails.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(notes().toString(), done())
    }

    @Test
    fun aNewNoteSavedIsOnDiskAndInTheDatabase() {
        val repo = indexedRepository(temp, "top.md" to "top text", "dir/inner.md" to "inner text")
        // This note is opened as a FileItemB with an empty record that is not in the repository,
        // so saving must create both the file and its row.
        val host = open(FileItemB(EditorEntry(CacheRecord(77, "dir/fresh.md", "", 1L))))
        type(host, "TextField", "# Fresh\nbody")
        saveAndClose(host)
        waitFor { notes().any { it.relativePath == "dir/fresh.md" } && File(repo, "dir/fresh.md").let { it.exists() && it.readText() == "# Fresh\nbody" } }
        assertEquals("# Fresh\nbody", notes().single { it.relativePath == "dir/fresh.md" }.content)
        host.dispose()
    }

    @Test
    fun anEditedNoteIsUpdatedAndARenamedOneMoved() {
        val repo = indexedRepository(temp, "top.md" to "top text", "dir/inner.md" to "inner text")
        // An existing note is opened as a FileItemA from its own row, so saving updates the file
        // and the row in place.
        val top = open(FileItemA(EditorEntry(notes().single { it.relativePath == "top.md" })))
        type(top, "TextField", "top text, edited")
        saveAndClose(top)
        waitFor { notes().singleOrNull { it.relativePath == "top.md" }?.content == "top text, edited" && File(repo, "top.md").readText() == "top text, edited" }
        top.dispose()
        // The store is cleared and the close count reset, so nothing carries over into the second
        // editor.
        owner.viewModelStore.clear()
        closed = 0

        val inner = open(FileItemA(EditorEntry(notes().single { it.relativePath == "dir/inner.md" })))
        // The name field shows the file name without its folder or extension. Typing moved renames
        // dir/inner.md to dir/moved.md.
        assertEquals("inner", node(inner, "NameField")!!.props["value"])
        type(inner, "NameField", "moved")
        saveAndClose(inner)
        waitFor { File(repo, "dir/moved.md").let { it.exists() && it.readText() == "inner text" } && !File(repo, "dir/inner.md").exists() }
        // The row for the old path is gone, so only the two current paths remain.
        assertEquals(listOf("dir/moved.md", "top.md"), notes().map { it.relativePath })
        inner.dispose()
    }

    @Test
    @Suppress("DEPRECATION")
    fun backWithChangesAsksToDiscardAndConfirmingClosesWithoutSaving() {
        val repo = indexedRepository(temp, "top.md" to "top text", "dir/inner.md" to "inner text")
        val app = MyApp.appComponent
        grantAllFiles(temp)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val rootNode = root(activity)
            // Waits for the notes list to show top.md, clicks the Card found there, and waits for
            // the editor destination.
            val openTop = {
                waitFor(activity) { "Screen destination=notes" in it && "text=top.md" in it }
                (rootNode.find { it.name == "Card" }!!.props["onClick"] as () -> Unit)()
                waitFor(activity) { "Screen destination=editor" in it }
            }
            // Back without changes closes.
            openTop()
            // With no change to the text, back leaves the editor at once and shows no dialog.
            activity.onBackPressed()
            waitFor(activity) { "Screen destination=notes" in it }

            openTop()
            (rootNode.find { it.name == "TextField" }!!.props["onValueChange"] as Function1).invoke(TextFieldState("unsaved"))
            activity.onBackPressed()
            // With an unsaved change, back opens a confirm dialog, and the editor stays the
            // current destination.
            waitFor(activity) { "ConfirmDialog" in it }
            val dialog = rootNode.find { it.name == "ConfirmDialog" }!!
            assertEquals(app.context.getString(2131361826), dialog.props["text"])
            assertTrue(activity.screen(), "Screen destination=editor" in activity.screen())
            (dialog.props["onConfirm"] as Function0).invoke()
            waitFor(activity) { "Screen destination=notes" in it && "ConfirmDialog" !in it }
            // The pause gives any stray write time to land before the file and the row are checked
            // for the old text.
            Thread.sleep(200)
            assertEquals("top text", File(repo, "top.md").readText())
            assertEquals("top text", notes().single { it.relativePath == "top.md" }.content)
            // Opened again, the note shows its stored text, not the discarded one.
            openTop()
            // When reopened, the field shows the stored text, so the discarded edit was not kept.
            assertEquals(activity.screen(), "top text", rootNode.find { it.name == "TextField" }!!.props["value"])
        }
    }

    @Test
    fun aNewNoteOverAnExistingPathIsNotSavedAndTheEditorStays() {
        // newNoteInDir starts a new note named inner, which collides with the existing
        // dir/inner.md.
        val repo = reopeningRepository(temp, "top.md" to "top text", "dir/inner.md" to "inner text")
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val rootNode = root(activity)
            newNoteInDir(activity, "inner")
            (rootNode.find { it.name == "TextField" }!!.props["onValueChange"] as Function1).invoke(TextFieldState("new text"))
            (rootNode.find { it.name == "FloatingActionButton" && it.props["text"] == "Save" }!!.props["onClick"] as Function0).invoke()
            // The refusal appears as a toast. The editor stays open and keeps the typed text.
            waitFor(activity) { ShadowToast.getTextOfLatestToast() == "NoteAlreadyExist" }
            assertTrue(activity.screen(), "Screen destination=editor" in activity.screen())
            assertEquals("new text", rootNode.find { it.name == "TextField" }!!.props["value"])
            // The pause lets any write that must not happen land before the file and the rows are
            // checked as unchanged.
            Thread.sleep(200)
            assertEquals("inner text", File(repo, "dir/inner.md").readText())
            assertEquals(listOf("dir/inner.md" to "inner text", "top.md" to "top text"), notes().map { it.relativePath to it.content })
        }
    }
}
