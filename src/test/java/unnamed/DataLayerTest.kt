/*
 * Tests the note database and storage writes under Robolectric, reaching both through the
 * application container. indexed() builds a repository folder and imports it with importPath,
 * passing a timestamp for top.md. The tests then page notes out of buildNotesSource, using raw SQL
 * or the search and folder queries, and read folders from the DAO. The write test points the root
 * path setting at a temporary folder. It then drives StorageWriteLambda to create, rename, delete
 * and fail, checking both the file and the row after each step.
 */
package unnamed

import androidx.paging.PagingSource
import io.github.prilarix.gitnote.MyApp
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * This is a getter, so each use asks the current application container for its DAO instead of
     * holding on to one.
     */
    private val dao get() = MyApp.appComponent.database.noteDao()

    private fun write(root: File, path: String, text: String) = File(root, path).apply { parentFile.mkdirs(); writeText(text) }

    /** A repository folder: nested notes, an unsupported file, a hidden folder, a file over 2 MiB. */
    private fun indexed(): File = temp.newFolder("repo").also { root ->
        write(root, "top.md", "# Top\nalpha beta")
        write(root, "a/note.md", "gamma alpha")
        write(root, "a/b/deep.txt", "delta")
        write(root, "a/zeta.md", "omega")
        write(root, "image.png", "alpha")
        write(root, ".hidden/secret.md", "alpha")
        // 2 MiB is 2 097 152 bytes, so 2 097 153 characters put this file one byte over the limit,
        // and it must not be indexed.
        write(root, "big.md", "x".repeat(2_097_153))
        // Only top.md gets an entry in the timestamp map, 42, and the listing test reads that
        // value back as its modification time.
        runBlocking { dao.importPath(dao, root.path, hashMapOf("top.md" to 42L), null) }
    }

    private fun notes(query: NotesQuery) = runBlocking {
        // A single refresh of 20 items covers every row these tests create, so the first page
        // holds all the data.
        val page = dao.buildNotesSource(query).load(PagingSource.LoadParams.Refresh(null, 20, false))
        (page as PagingSource.LoadResult.Page).data
    }

    @Test
    fun indexWritesTheSupportedFilesAndVisibleFolders() {
        indexed()
        val all = notes(NotesQuery("SELECT * FROM Notes ORDER BY relativePath", emptyList()))
        // The png, the hidden folder and the oversized file are absent, while deep.txt shows that
        // .txt files are also imported.
        assertEquals(listOf("a/b/deep.txt", "a/note.md", "a/zeta.md", "top.md"), all.map { it.relativePath })
        assertEquals(42L, all.last().lastModifiedTimeMillis)
        assertEquals("gamma alpha", all[1].content)
        // Folders are listed one level at a time: the root yields a, and a yields a/b. The hidden
        // folder appears at neither level.
        val folders = runBlocking { dao.folders("", FolderSortOrder.AZ).first() + dao.folders("a", FolderSortOrder.AZ).first() }
        assertEquals(listOf("a", "a/b"), folders.map { it.path })
    }

    @Test
    fun searchMatchesPathsAndContents() {
        indexed()
        assertEquals(setOf("top.md", "a/note.md"), notes(NotesQuery.search("alpha")).map { it.relativePath }.toSet())
        assertEquals(listOf("a/b/deep.txt"), notes(NotesQuery.search("deep")).map { it.relativePath })
        // Each word of the query must match as a fragment. gam and alp both hit "gamma alpha",
        // while top.md has only alpha.
        assertEquals(listOf("a/note.md"), notes(NotesQuery.search("gam alp")).map { it.relativePath })
    }

    @Test
    fun folderListingFollowsTheSortOrders() {
        indexed()
        assertEquals(listOf("a/zeta.md", "a/note.md"), notes(NotesQuery.inFolder("a", SortOrder.ZA)).map { it.relativePath })
        assertEquals(listOf("a/note.md", "a/zeta.md"), notes(NotesQuery.inFolder("a", SortOrder.AZ)).map { it.relativePath })
        // Listing the root returns only top.md, so a folder listing does not reach into
        // subfolders.
        assertEquals(listOf("top.md"), notes(NotesQuery.inFolder("", SortOrder.MostRecent)).map { it.relativePath })
    }

    @Test
    fun writesKeepFileAndRowTogetherAndToastFailures() = runBlocking {
        val root = temp.newFolder("notes")
        MyApp.appComponent.settings.rootPath.update(root.path)
        val storage = MyApp.appComponent.storageContext
        val note = CacheRecord(1, "x/new.md", "hello", 1L)
        // The third argument picks the action, as the steps below show: 0 writes the note, a
        // second record renames to it, and 1 deletes.
        StorageWriteLambda(storage, note, 0).invoke()
        assertEquals("hello", File(root, "x/new.md").readText())
        assertTrue(dao.exists("x/new.md"))

        val renamed = note.copy(relativePath = "y.md", content = "bye")
        StorageWriteLambda(storage, note, renamed).invoke()
        assertFalse(File(root, "x/new.md").exists() || dao.exists("x/new.md"))
        assertEquals("bye", File(root, "y.md").readText())
        assertTrue(dao.exists("y.md"))

        StorageWriteLambda(storage, renamed, 1).invoke()
        assertFalse(File(root, "y.md").exists() || dao.exists("y.md"))

        // A directory already sitting at taken.md makes file creation fail. The failure is posted
        // as a toast on the main looper, so the looper is idled before the check.
        Files.createDirectories(File(root, "taken.md").toPath())
        StorageWriteLambda(storage, CacheRecord(2, "taken.md", "", 1L), 0).invoke()
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowToast.showedToast("Could not create the file: ${File(root, "taken.md").path}"))
    }
}
