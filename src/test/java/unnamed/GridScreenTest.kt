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

/** The notes grid, as the app shows it at start for a repository that reopens. */
@RunWith(RobolectricTestRunner::class)
class GridScreenTest {
    @get:Rule
    val temp = TemporaryFolder()

    /** A repository with top.md, dir/inner.md and dir/deep/leaf.md, indexed, that reopens at start. */
    private fun reopeningRepository() {
        val app = MyApp.appComponent
        val repo = temp.newFolder("notes")
        Git.init().setDirectory(repo).call().close()
        File(repo, "top.md").writeText("top text")
        File(repo, "dir/deep").mkdirs()
        File(repo, "dir/inner.md").writeText("inner text")
        File(repo, "dir/deep/leaf.md").writeText("leaf text")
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

    /** Runs the main looper until [done] holds for the screen's dump. */
    private fun waitFor(activity: MainActivity, done: (String) -> Boolean): String {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done(activity.screen()) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return activity.screen().also { assertTrue(it, done(it)) }
    }

    /** The texts of the nodes named [name] under [node], depth first. */
    private fun texts(node: UiNode, name: String): List<String> {
        val own = if (node.name == name) listOfNotNull(node.props["text"] as String?) else emptyList()
        return own + node.children.flatMap { texts(it, name) }
    }

    /** The title (first text) of each card of the grid. */
    private fun cardTitles(screen: UiNode): List<String> {
        val grid = screen.find { it.name == "Grid" } ?: return emptyList()
        return grid.children.filter { it.name == "Card" }.map { texts(it, "Text").first() }
    }

    @Test
    fun theGridListsTheFolderNotesAndTheDrawerMovesToAFolder() {
        reopeningRepository()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val rootNode = root(activity)
            waitFor(activity) { "text=top.md" in it && "NavigationDrawerItem text=dir" in it }
            assertTrue(activity.screen(), cardTitles(rootNode) == listOf("top.md"))
            val drawer = rootNode.find { it.name == "DrawerSheet" }!!
            assertTrue(activity.screen(), texts(drawer, "NavigationDrawerItem") == listOf("dir"))

            @Suppress("UNCHECKED_CAST")
            (drawer.children.single().props["onClick"] as () -> Unit)()
            waitFor(activity) { "text=inner.md" in it && "text=top.md" !in it && "NavigationDrawerItem text=deep" in it }
            assertTrue(activity.screen(), cardTitles(rootNode) == listOf("inner.md"))
            val moved = rootNode.find { it.name == "DrawerSheet" }!!
            assertTrue(activity.screen(), moved.props["folder"] == "dir" && texts(moved, "NavigationDrawerItem") == listOf("..", "deep"))
        }
    }

    @Test
    fun theCardShowsTheTitleRelativeToTheFolderAndThePreview() {
        reopeningRepository()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val rootNode = root(activity)
            waitFor(activity) { "text=top text" in it && "NavigationDrawerItem text=dir" in it }
            val card = rootNode.find { it.name == "Grid" }!!.children.single { it.name == "Card" }
            assertTrue(activity.screen(), texts(card, "Text") == listOf("top.md", "top text"))

            @Suppress("UNCHECKED_CAST")
            (rootNode.find { it.name == "DrawerSheet" }!!.children.single().props["onClick"] as () -> Unit)()
            waitFor(activity) { "text=inner text" in it && "text=top text" !in it }
            val inner = rootNode.find { it.name == "Grid" }!!.children.single { it.name == "Card" }
            assertTrue(activity.screen(), texts(inner, "Text") == listOf("inner.md", "inner text"))
        }
    }

    @Test
    fun aCardOpensItsNoteInTheEditorAndBackReturnsToTheGrid() {
        reopeningRepository()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val rootNode = root(activity)
            waitFor(activity) { "text=top.md" in it }
            @Suppress("UNCHECKED_CAST")
            (rootNode.find { it.name == "Card" }!!.props["onClick"] as () -> Unit)()
            waitFor(activity) { "Screen destination=editor" in it }
            assertTrue(activity.screen(), rootNode.find { it.name == "TextField" }!!.props["value"] == "top text")

            @Suppress("DEPRECATION")
            activity.onBackPressed()
            waitFor(activity) { "Screen destination=notes" in it && "text=top.md" in it }
        }
    }

    @Test
    fun theViewToggleSwitchesBetweenGridAndList() {
        reopeningRepository()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val rootNode = root(activity)
            waitFor(activity) { "text=top.md" in it && "Icon contentDescription=Show as a list" in it }
            @Suppress("UNCHECKED_CAST")
            (rootNode.find { it.name == "IconButton" && it.props["text"] == "view" }!!.props["onClick"] as () -> Unit)()
            waitFor(activity) { "StaggeredGrid" in it && "Icon contentDescription=Show as a grid" in it }
            assertTrue(MyApp.appComponent.settings.listOption.getBlocking() == RefreshTrigger.List)
        }
    }
}
