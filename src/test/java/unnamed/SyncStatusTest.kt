/*
 * Drives the app's sync against a local bare git repository and checks what the note grid then
 * shows. Each test seeds a remote with clonedRepository, which commits note.md and any extra
 * notes, pushes them, and clones the remote through CloneViewModel into temp/clone before
 * MainActivity starts. Each test first waits for the start-up sync to report done. It then starts
 * another sync, either by resetting the repository state and calling refreshData or by calling the
 * pull-refresh indicator's onPull, and waits for the text that sync should produce.
 */
package unnamed

import io.github.prilarix.gitnote.MainActivity
import io.github.prilarix.gitnote.MyApp
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.eclipse.jgit.api.Git
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The grid's sync status after a sync, as the app shows it for a cloned repository that reopens. */
@RunWith(RobolectricTestRunner::class)
class SyncStatusTest {
    /**
     * A fresh folder per test holds the remote, the seed clone and the app's clone, so no
     * repository carries over between tests.
     */
    @get:Rule
    val temp = TemporaryFolder()

    /** A bare remote with note.md and [more] other notes, cloned and opened; returns the remote. */
    private fun clonedRepository(more: Int = 0): File {
        // The bare repository is the remote the app syncs with; the seed clone only puts the first
        // commit on it.
        val bare = temp.newFolder("remote.git")
        Git.init().setBare(true).setDirectory(bare).call().close()
        Git.cloneRepository().setURI(bare.toURI().toString()).setDirectory(temp.newFolder("seed")).call().use { git ->
            File(git.repository.workTree, "note.md").writeText("first")
            // With more = 50 this writes n1.md to n50.md, 51 notes in all with note.md.
            for (i in 1..more) File(git.repository.workTree, "n$i.md").writeText("note $i")
            // The pattern "." stages every file written above, so one commit holds them all.
            git.add().addFilepattern(".").call()
            git.commit().setMessage("seed").call()
            // The push lands on the bare remote, the seed's origin, so the app's clone below
            // starts from this commit.
            git.push().call()
        }
        // runBlocking keeps the activity from starting before the clone into temp/clone is done;
        // later tests edit notes under that path.
        runBlocking {
            CloneViewModel(CloneSource(RepoSetupMode.Clone)).clone(NamedFlagParcelable(File(temp.root, "clone").path, false), bare.toURI().toString(), null) {}
        }
        grantAllFiles(temp)
        return bare
    }

    @Test
    fun aSyncShowsDone() {
        clonedRepository()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // The start-up sync ends first, so that its Done is not taken for this one's.
            waitFor(activity) { "text=note.md" in it && "Text text=Sync done" in it }
            // Setting the state back to Idle clears the start-up sync's result, so the Done
            // awaited next can only come from this refresh.
            MyApp.appComponent.repository.state.value = SyncState.Idle
            // runBlocking returns only once refreshData has finished on the test thread.
            runBlocking { MyApp.appComponent.repository.refreshData() }
            waitFor(activity) { "Icon text=Sync Done" in it && "Text text=Sync done" in it }

        }
    }

    /**
     * props holds Any?, so the cast is unchecked; calling onPull directly stands for the pull
     * gesture.
     */
    @Suppress("UNCHECKED_CAST")
    private fun pull(activity: MainActivity) = (root(activity).find { it.name == "PullRefreshIndicator" }!!.props["onPull"] as () -> Unit)()

    @Test
    fun pullToRefreshCommitsAndPushesALocalNoteThenShowsDone() {
        // The remote is kept so its HEAD can be checked after the sync.
        val bare = clonedRepository()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            waitFor(activity) { "text=note.md" in it && "Text text=Sync done" in it }
            // note.md is selected, then removed from the disk: the sync takes it out of the selection.
            @Suppress("UNCHECKED_CAST")
            (root(activity).find { it.name == "Card" }!!.props["onLongClick"] as () -> Unit)()
            // The long press opens the card's menu; its last item is clicked, and the more button
            // then shows that a selection is active.
            waitFor(activity) { "DropdownMenuItem" in it }
            click(root(activity).find { it.name == "DropdownMenu" }!!.children.last())
            waitFor(activity) { "IconButton text=more" in it }
            // Deleting the selected note and writing new.md give the sync a removal and an
            // addition to commit.
            File(temp.root, "clone/note.md").delete()
            File(temp.root, "clone/new.md").writeText("new")
            pull(activity)
            // All conditions must hold at once: new.md shown, note.md gone, the sync done, and the
            // more button gone because the deleted note left the selection.
            waitFor(activity) { "text=new.md" in it && "text=note.md" !in it && "Text text=Sync done" in it && "IconButton text=more" !in it }
            // new.md in the tree of the remote's HEAD shows that the sync committed the local note
            // and pushed it.
            Git.open(bare).use { remote ->
                val head = remote.repository.parseCommit(remote.repository.resolve("HEAD"))
                assertTrue(org.eclipse.jgit.treewalk.TreeWalk.forPath(remote.repository, "new.md", head.tree) != null)
            }
        }
    }

    @Test
    fun aSyncThatCannotReachTheRemoteShowsTheError() {
        val bare = clonedRepository()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // The start-up sync ends first, so that it cannot end after the one under test.
            waitFor(activity) { "text=note.md" in it && "Text text=Sync done" in it }
            // With the remote's folder gone, the sync has nothing to reach at the origin URL, and
            // the awaited error names origin.
            bare.deleteRecursively()
            pull(activity)
            waitFor(activity) { "text=Sync Error" in it && "Text text=Invalid remote: origin" in it }
        }
    }

    @Test
    fun pullsWhileASyncRunsWaitForItAndShowEachNoteOnce() {
        // Exceptions thrown on other threads would not fail the test by themselves, so the handler
        // collects them for the check below.
        val escaped = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> escaped += e }
        try {
            clonedRepository(more = 50)
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                waitFor(activity) { "text=note.md" in it && "Text text=Sync done" in it }
                // The second pull starts while the first rebuilds the database; a last sync, queued after them, ends after all.
                pull(activity)
                pull(activity)
                // Idling the main looper runs what both pulls posted before the last sync is
                // queued.
                ShadowLooper.idleMainLooper()
                // The last refresh runs on IO; waiting for it to complete as well keeps an earlier
                // Done from satisfying the check.
                val last = CoroutineScope(Dispatchers.IO).async { MyApp.appComponent.repository.refreshData() }
                waitFor(activity) { last.isCompleted && "Text text=Sync done" in it && "text=note.md" in it }
                val titles = cardTitles(root(activity))
                // A list equal to its distinct form has no title twice: for example, note.md must
                // show once although two pulls rebuilt the grid.
                assertEquals(titles.distinct(), titles)
                // The list must be empty: no thread may have let an exception escape during the
                // pulls.
                assertEquals(emptyList<Throwable>(), escaped.toList())
            }
        } finally {
            // The previous handler is restored even when the test fails, so later tests keep the
            // default.
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }
}
