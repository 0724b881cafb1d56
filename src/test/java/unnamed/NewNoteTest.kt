package unnamed

import io.github.prilarix.gitnote.MyApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The new-note action (SwitchTask case 7), run as its caller would: onCreate first, the form second. */
@RunWith(RobolectricTestRunner::class)
class NewNoteTest {
    private fun create(name: String, folder: String): Pair<CacheRecord, Any?> {
        val settings = MyApp.appComponent.settings
        // An all-files repository: the root path is absolute.
        runBlocking { settings.rootPath.update("/storage/emulated/0/notes-repo") }
        var created: Pair<CacheRecord, Any?>? = null
        val onCreate = Function2 { note, action -> created = note as CacheRecord to action; null }
        val form = NoteDialogState(Settings(settings), SnapshotValue(name), FolderHolder(SnapshotValue(folder)))
        SwitchTask(onCreate, form, 7.toByte()).invoke()
        return created!!
    }

    @Test
    fun newNoteGoesInTheChosenFolderWithTheDefaultExtensionAndARelativePath() {
        val (note, action) = create("todo", "work/ideas")
        assertEquals("work/ideas/todo.md", note.relativePath)
        assertEquals("", note.content)
        assertSame(EditType.Create, action)

        assertEquals("work/ideas/.md", create("a:b", "work/ideas").first.relativePath)
        // The repository root is "" like every other note path's root: no absolute path in the note.
        assertEquals("todo.md", create("todo", "").first.relativePath)
    }
}
