// What the screen tests share: a repository that the app opens or reopens at start, the activity's
// node tree, and running the main looper until the screen shows what a test waits for.
package unnamed

import android.app.AppOpsManager
import compose.ComposeHost
import compose.UiNode
import io.github.prilarix.gitnote.MainActivity
import io.github.prilarix.gitnote.MyApp
import java.io.File
import kotlinx.coroutines.runBlocking
import org.eclipse.jgit.api.Git
import org.junit.Assert.assertTrue
import org.junit.rules.TemporaryFolder
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper

/** All-files access granted, over an external storage folder in [temp]. */
fun grantAllFiles(temp: TemporaryFolder) {
    val app = MyApp.appComponent
    ShadowEnvironment.addExternalDir(temp.newFolder("sdcard").path)
    app.context.getSystemService(AppOpsManager::class.java)!!.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
        app.context.applicationInfo.uid, app.context.packageName, AppOpsManager.MODE_ALLOWED)
}

/** A git repository "notes" in [temp] holding [files] (path to text), set as the app's repository, opened and indexed. */
fun indexedRepository(temp: TemporaryFolder, vararg files: Pair<String, String>): File {
    val app = MyApp.appComponent
    val repo = temp.newFolder("notes")
    Git.init().setDirectory(repo).call().close()
    for ((path, text) in files) File(repo, path).apply { parentFile.mkdirs() }.writeText(text)
    runBlocking {
        app.repository.setRepo(NamedFlagParcelable(repo.path, false))
        app.gitManager.value.openRepo(repo.path)
        app.storageManager.updateDatabase {}
    }
    return repo
}

/** [indexedRepository] that reopens at start (all-files access granted). */
fun reopeningRepository(temp: TemporaryFolder, vararg files: Pair<String, String>): File =
    indexedRepository(temp, *files).also { grantAllFiles(temp) }

/** The activity's node tree. */
fun root(activity: MainActivity): UiNode =
    MainActivity::class.java.getDeclaredField("host").apply { isAccessible = true }.get(activity).let { (it as ComposeHost).root }

/** Runs the main looper until [done] holds for the screen's dump (a minute at most); answers the dump. */
fun waitFor(activity: MainActivity, done: (String) -> Boolean): String {
    val deadline = System.currentTimeMillis() + 60_000
    while (!done(activity.screen()) && System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }
    return activity.screen().also { assertTrue(it, done(it)) }
}

@Suppress("UNCHECKED_CAST")
fun click(node: UiNode?) = (node!!.props["onClick"] as () -> Unit)()

/** The texts of the nodes named [name] under [node], depth first. */
fun texts(node: UiNode, name: String): List<String> {
    val own = if (node.name == name) listOfNotNull(node.props["text"] as String?) else emptyList()
    return own + node.children.flatMap { texts(it, name) }
}

/** The title (first text) of each card of the grid. */
fun cardTitles(screen: UiNode): List<String> {
    val grid = screen.find { it.name == "Grid" } ?: return emptyList()
    return grid.children.filter { it.name == "Card" }.map { texts(it, "Text").first() }
}

/** From the grid: moves to the folder "dir" with the drawer, then names a new note [name] in the new-note dialog; the editor opens. */
fun newNoteInDir(activity: MainActivity, name: String) {
    val rootNode = root(activity)
    waitFor(activity) { "NavigationDrawerItem text=dir" in it }
    click(rootNode.find { it.name == "NavigationDrawerItem" && it.props["text"] == "dir" })
    waitFor(activity) { "text=inner.md" in it }
    click(rootNode.find { it.name == "FloatingActionButton" })
    waitFor(activity) { "Dialog" in it }
    @Suppress("UNCHECKED_CAST")
    (rootNode.find { it.name == "Dialog" }!!.find { it.name == "TextField" }!!.props["onValueChange"] as (String) -> Unit)(name)
    ShadowLooper.idleMainLooper()
    click(rootNode.find { it.name == "Dialog" }!!.find { it.name == "Button" })
    waitFor(activity) { "Screen destination=editor" in it }
}
