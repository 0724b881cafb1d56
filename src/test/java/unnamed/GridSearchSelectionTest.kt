package unnamed

import android.app.AppOpsManager
import compose.UiNode
import io.github.prilarix.gitnote.MainActivity
import io.github.prilarix.gitnote.MyApp
import java.io.File
import kotlinx.coroutines.runBlocking
import org.eclipse.jgit.api.Git
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper

/** The grid's actions beyond listing: the new-note action. */
@RunWith(RobolectricTestRunner::class)
class GridSearchSelectionTest {
    @get:Rule
    val temp = TemporaryFolder()

    /** A repository with top.md and dir/inner.md, indexed, that reopens at start. */
    private fun reopeningRepository() {
        val app = MyApp.appComponent
        val repo = temp.newFolder("notes")
        Git.init().setDirectory(repo).call().close()
        File(repo, "top.md").writeText("top text")
        File(repo, "dir").mkdirs()
        File(repo, "dir/inner.md").writeText("inner text")
        runBlocking {
            app.repository.setRepo(NamedFlagParcelable(repo.path, false))
            app.gitManager.value.openRepo(repo.path)
            app.storageManager.updateDatabase {}
        }
        ShadowEnvironment.addExternalDir(temp.newFolder("sdcard").path)
        app.context.getSystemService(AppOpsManager::class.java)!!.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.context.applicationInfo.uid, app.context.packageName, AppOpsManager.MODE_ALLOWED)
    }

    private fun root(activity: MainActivity): UiNode =
        MainActivity::class.java.getDeclaredField("host").apply { isAccessible = true }.get(activity).let { (it as compose.ComposeHost).root }

    private fun waitFor(activity: MainActivity, done: (String) -> Boolean): String {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done(activity.screen()) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return activity.screen().also { assertTrue(it, done(it)) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun click(node: UiNode?) = (node!!.props["onClick"] as () -> Unit)()

    @Test
    fun theNewNoteActionOpensTheEditorOnTheNamedNoteInTheFolder() {
        reopeningRepository()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val rootNode = root(activity)
            waitFor(activity) { "NavigationDrawerItem text=dir" in it }
            click(rootNode.find { it.name == "NavigationDrawerItem" && it.props["text"] == "dir" })
            waitFor(activity) { "text=inner.md" in it }
            click(rootNode.find { it.name == "FloatingActionButton" })
            waitFor(activity) { "Dialog" in it }
            @Suppress("UNCHECKED_CAST")
            (rootNode.find { it.name == "Dialog" }!!.find { it.name == "TextField" }!!.props["onValueChange"] as (String) -> Unit)("plan")
            ShadowLooper.idleMainLooper()
            click(rootNode.find { it.name == "Button" && it.props["text"] == "create" })
            waitFor(activity) { "Screen destination=editor" in it }
            val store = activity.viewModelStore
            val item = store.keys().map { store[it] }.filterIsInstance<ViewModelHolder>().single().item
            assertTrue(activity.screen(), item is FileItemB && item.entry.note.relativePath == "dir/plan.md" && item.entry.note.content == "")
        }
    }
}
