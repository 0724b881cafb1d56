/*
 * Exercises the repository layer against real JGit repositories in a temporary folder. A bare
 * remote is seeded through a throwaway clone, and the app's clone view model clones it into a
 * target folder. Later steps check the database, the settings, sync against the remote, the grid
 * view model's folders and deletion, the stored settings file, remote creation through a local
 * HostApiServer, URL checks and the ignore list. Suspend calls run under runBlocking, and
 * view-model work runs on the main looper, which idleUntil drives.
 */
package unnamed

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModelStore
import host.HostApiServer
import io.github.prilarix.gitnote.MyApp
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.eclipse.jgit.api.Git
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * Getters, so each use reads appComponent as it currently stands.
     */
    private val app get() = MyApp.appComponent
    private val dao get() = app.database.noteDao()

    /** A bare remote holding note.md and dir/sub.md. */
    private fun remote(): File {
        // A bare repository has no working tree, so the seed files are committed in a clone and
        // pushed to it.
        val bare = temp.newFolder("remote.git")
        Git.init().setBare(true).setDirectory(bare).call().close()
        Git.cloneRepository().setURI(bare.toURI().toString()).setDirectory(temp.newFolder("seed")).call().use { git ->
            File(git.repository.workTree, "note.md").writeText("first")
            File(git.repository.workTree, "dir").mkdirs()
            File(git.repository.workTree, "dir/sub.md").writeText("inner")
            git.add().addFilepattern(".").call()
            git.commit().setMessage("seed").call()
            git.push().call()
        }
        return bare
    }

    /**
     * The clone call suspends, hence runBlocking; the result pairs the bare remote with the cloned
     * folder.
     */
    private fun cloned(): Pair<File, File> = runBlocking {
        val bare = remote()
        val target = File(temp.root, "clone")
        CloneViewModel(CloneSource(RepoSetupMode.Clone)).clone(NamedFlagParcelable(target.path, false), bare.toURI().toString(), null) {}
        bare to target
    }

    @Test
    fun cloneFillsTheDatabaseAndRefusesBadTargetsAndUrls() = runBlocking {
        val (_, target) = cloned()
        // Cloning indexes nested notes into the database.
        assertTrue(dao.exists("dir/sub.md"))
        // After the clone, the root path setting points at the target.
        assertEquals(target.path, app.settings.rootPath.flow.first())

        // The same target is now non-empty, so it is refused as a clone target.
        assertTrue(CloneViewModel.isTargetInvalid(NamedFlagParcelable(target.path, false)))
        assertEquals("The folder is not empty", target.toPath().toFileHandle().validateEmptyDirectory().exceptionOrNull()?.message)

        val vm = CloneViewModel(CloneSource(RepoSetupMode.Clone))
        // With the flag true, the repository name taken from the URL is appended to the parent
        // folder: "not a url/notes.git" gives parent/notes.
        val named = NamedFlagParcelable(temp.newFolder("parent").path, true)
        vm.clone(named, "not a url/notes.git", null) {}
        // After a second call the label still ends with parent/notes, not parent/notes/notes, so
        // the name is appended once, and the bad URL leaves the state at Error.
        vm.clone(named, "not a url/notes.git", null) {}
        assertTrue(vm.state.value is CloneState.Error)
        assertTrue(named.label.endsWith("parent/notes"))
    }

    @Test
    fun openAndReopenAtStart() = runBlocking {
        // Without all-files access the permission check is false at first.
        assertFalse(StoragePermissionChecker().checkStoragePermission())
        val (_, target) = cloned()
        runBlocking { StorageWriteLambda(app.storageContext, CacheRecord(1, "note.md", "x", 1), 1).invoke() }
        val opened = CountDownLatch(1)
        // openRepo reports completion through its callback, so a latch waits for it for up to 20
        // seconds.
        CloneViewModel(CloneSource(RepoSetupMode.Open)).openRepo(NamedFlagParcelable(target.path, false)) { opened.countDown() }
        assertTrue(opened.await(20, TimeUnit.SECONDS))
        assertTrue(dao.exists("dir/sub.md"))

        // After grantAllFiles the same check passes.
        grantAllFiles(temp)
        assertTrue(StoragePermissionChecker().checkStoragePermission())
    }

    @Test
    fun syncCommitsPullsPushesAndFollowsTheDatabase() = runBlocking {
        val (bare, target) = cloned()
        // The local change stays uncommitted, while another clone pushes remote.md to the same
        // remote.
        File(target, "note.md").writeText("changed")
        Git.cloneRepository().setURI(bare.toURI().toString()).setDirectory(temp.newFolder("other")).call().use { git ->
            File(git.repository.workTree, "remote.md").writeText("from elsewhere")
            git.add().addFilepattern(".").call()
            git.commit().setMessage("remote").call()
            git.push().call()
        }
        // A single refreshData commits the local change, pulls remote.md into the database and
        // pushes, as a fresh clone of the remote then shows.
        app.repository.refreshData()
        assertTrue(app.repository.state.value is SyncState.Done)
        assertTrue(dao.exists("remote.md"))
        Git.cloneRepository().setURI(bare.toURI().toString()).setDirectory(temp.newFolder("check")).call().use {
            assertEquals("changed", File(it.repository.workTree, "note.md").readText())
        }

        // With the remote deleted, the next sync ends in SyncState.Error.
        bare.deleteRecursively()
        app.repository.refreshData()
        assertTrue(app.repository.state.value is SyncState.Error)
    }

    /** Runs the main looper, where viewModelScope's work runs, until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        // Caps the wait at 60 seconds; the 10 ms sleep gives background threads time between
        // idles, and the final assert fails if the deadline passed.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun gridListsFoldersAndDeletesTheSelection() {
        val (_, target) = cloned()
        val vm = GridViewModel()
        // At the root, the only folder listed is dir.
        assertEquals(listOf("dir"), runBlocking { vm.pathItems.first { it.isNotEmpty() } }.map { it.path })
        // A cleared view model's folder list no longer follows the database.
        val cleared = GridViewModel()
        // Clearing the store calls onCleared, which cancels viewModelScope, so no non-empty list
        // arrives and withTimeoutOrNull returns null after 2 seconds.
        ViewModelStore().apply { put("grid", cleared) }.clear()
        assertNull(runBlocking { withTimeoutOrNull(2000) { cleared.pathItems.first { it.isNotEmpty() } } })
        // openFolder saves lastOpenedFolder through viewModelScope, so the main looper is idled
        // until the setting changes.
        vm.openFolder("dir")
        idleUntil { app.settings.lastOpenedFolder.getBlocking() == "dir" }
        vm.updateSelection(GridItem(CacheRecord(1, "dir/sub.md", "inner", 1)), true)
        ShadowLooper.idleMainLooper()
        val deleted = vm.deleteSelectedNotes()
        // deleteSelectedNotes returns a handle whose isCompleted marks the end of the deletion.
        idleUntil { deleted.isCompleted }
        assertFalse(File(target, "dir/sub.md").exists() || runBlocking { dao.exists("dir/sub.md") })
    }

    @Test
    fun deleteRecursivelyRemovesTheFolderItself() {
        val folder = temp.newFolder("gone")
        File(folder, "dir").mkdir()
        File(folder, "dir/note.md").writeText("x")
        // Returns true and removes the folder itself, not just its contents.
        assertTrue(ComposeUtils.deleteRecursively(folder))
        assertFalse(folder.exists())
    }

    @Test
    fun settingsPersistInTheirFile() = runBlocking {
        app.settings.remoteUrl.update("ssh://example/notes.git")
        val copy = File(temp.root, "copy.preferences_pb")
        // The file is copied before it is read, because DataStore allows only one active instance
        // per file in a process.
        File(app.context.filesDir, "datastore/settings.preferences_pb").copyTo(copy)
        val reread = PreferenceDataStoreFactory.create { copy }.data.first()
        assertEquals("ssh://example/notes.git", reread[stringPreferencesKey("remoteUrl")])
    }

    @Test
    fun newRemoteRepositoryIsCreatedKeyedAndCloned() = runBlocking {
        // HostApiServer serves from its own temporary folder, and use closes it when the block
        // ends.
        HostApiServer(temp.newFolder("host")).use { host ->
            app.settings.hostApiUrl.update(host.url)
            app.settings.authToken.update("token")
            val vm = CloneViewModel(CloneSource(RepoSetupMode.Create))
            val target = File(temp.root, "created")
            setupRepo(vm, "notes", NamedFlagParcelable(target.path, false)) {}
            // After setupRepo the state is Cloning, and the target already holds a .git directory.
            assertTrue(vm.state.value is Cloning)
            assertTrue(File(target, ".git").isDirectory)
            // Exactly one key was registered with the host, in the ssh- text format.
            assertTrue(host.keys.values.single().single().startsWith("ssh-"))
        }
    }

    @Test
    fun urlCheckSendsValidOrInvalid() {
        // Both handlers send to one channel, so the events arrive in call order.
        val channel = Channel()
        UrlInfoHandler(channel, 0).invoke("git@example.com:me/notes.git")
        UrlInfoHandler(channel, 0).invoke("not a url")
        assertEquals(UrlValid("git@example.com:me/notes.git"), channel.events.tryReceive().getOrNull())
        assertEquals(UrlInvalid("not a url"), channel.events.tryReceive().getOrNull())
    }

    @Test
    fun ignoreListEntriesAreAddedAndReplaced() = runBlocking {
        val settings = app.settings
        // Adds "drafts" to the existing set {build}.
        DispatchContinuation(SettingsHolder(settings), ValueHolder(setOf("build")), "drafts", 2).invoke()
        assertEquals(setOf("build", "drafts"), settings.itemSet.flow.first())
        // Replaces the stored set with the given set, so only "drafts" remains.
        UniqueItemsCollector(PrefsHolder(settings), linkedSetOf("drafts")).run()
        assertEquals(setOf("drafts"), settings.itemSet.flow.first())
    }
}
