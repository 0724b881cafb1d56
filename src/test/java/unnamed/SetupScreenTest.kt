package unnamed

import android.os.Environment
import compose.UiNode
import io.github.prilarix.gitnote.MainActivity
import io.github.prilarix.gitnote.MyApp
import java.io.File
import org.eclipse.jgit.api.Git
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The setup screens at first start: storage mode, folder, then open or clone, and on to the grid. */
@RunWith(RobolectricTestRunner::class)
class SetupScreenTest {
    @get:Rule
    val temp = TemporaryFolder()

    private fun node(activity: MainActivity, name: String, key: String, value: Any?): UiNode =
        root(activity).find { it.name == name && it.props[key] == value } ?: throw AssertionError("no $name $key=$value in\n" + activity.screen())

    @Suppress("UNCHECKED_CAST")
    private fun click(activity: MainActivity, text: String) {
        (node(activity, "Button", "text", text).props["onClick"] as () -> Unit)()
        ShadowLooper.idleMainLooper()
    }

    @Suppress("UNCHECKED_CAST")
    private fun type(activity: MainActivity, label: String, value: String) {
        (node(activity, "TextField", "label", label).props["onValueChange"] as (Any?) -> Unit)(value)
        ShadowLooper.idleMainLooper()
    }

    /** Checks the folder row named [name]: the browser moves into it. */
    @Suppress("UNCHECKED_CAST")
    private fun enterFolder(activity: MainActivity, name: String) {
        val list = root(activity).find { it.name == "List" } ?: throw AssertionError(activity.screen())
        // A row is its checkbox, then its name.
        val rowAt = list.children.indexOfFirst { row -> row.find { it.name == "Text" && it.props["text"] == name } != null }
        val box = list.children.take(rowAt + 1).lastOrNull { it.name == "Checkbox" } ?: throw AssertionError(activity.screen())
        (box.props["onCheckedChange"] as (Boolean) -> Unit)(true)
        ShadowLooper.idleMainLooper()
    }

    /** Chooses all-files storage, makes [name] with the new-folder action, and picks it. */
    @Suppress("UNCHECKED_CAST")
    private fun pickNewFolder(activity: MainActivity, name: String) {
        click(activity, "In a folder of the device (all-files access)")
        (root(activity).find { it.name == "IconButton" }!!.props["onClick"] as () -> Unit)()
        ShadowLooper.idleMainLooper()
        type(activity, "Folder name", name)
        click(activity, "OK")
        click(activity, "Use this folder")
    }

    @Test
    fun allFilesStorageBrowsesMakesAFolderRefusingAnEmptyNameAndPicksIt() {
        grantAllFiles(temp)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            assertTrue(activity.screen(), "Screen destination=setup" in activity.screen())
            click(activity, "In a folder of the device (all-files access)")
            val storage = Environment.getExternalStorageDirectory()
            assertTrue(activity.screen(), "text=${storage.path}" in activity.screen())

            (root(activity).find { it.name == "IconButton" }!!.props["onClick"] as () -> Unit)()
            ShadowLooper.idleMainLooper()
            assertTrue(activity.screen(), "Dialog text=New folder" in activity.screen())
            type(activity, "Folder name", " ")
            click(activity, "OK")
            assertTrue(activity.screen(), "Dialog text=New folder" in activity.screen() && "text=Enter a folder name" in activity.screen())

            type(activity, "Folder name", "notes")
            click(activity, "OK")
            val notes = File(storage, "notes")
            assertTrue(notes.isDirectory)
            assertFalse(activity.screen(), "Dialog" in activity.screen())
            assertTrue(activity.screen(), "text=${notes.path}" in activity.screen())

            click(activity, "Parent folder")
            enterFolder(activity, "notes")
            assertTrue(activity.screen(), "text=${notes.path}" in activity.screen())
            click(activity, "Use this folder")
            node(activity, "Button", "text", "Clone a remote repository")
        }
    }

    @Test
    fun cloneChecksTheUrlTakesCredentialsAndClonesIntoTheEmptyFolderThenTheGridShows() {
        grantAllFiles(temp)
        val source = temp.newFolder("source")
        Git.init().setDirectory(source).call().use { git ->
            File(source, "cloned.md").writeText("cloned text")
            git.add().addFilepattern(".").call()
            git.commit().setMessage("first").setAuthor("me", "me@example.org").setCommitter("me", "me@example.org").call()
        }
        val bare = File(temp.root, "remote.git")
        Git.cloneRepository().setBare(true).setURI(source.toURI().toString()).setDirectory(bare).call().close()

        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            pickNewFolder(activity, "clone")
            click(activity, "Clone a remote repository")
            type(activity, "Repository URL", "not a url")
            assertTrue(activity.screen(), "text=This is not a repository URL" in activity.screen())
            val url = "file://" + bare.path
            type(activity, "Repository URL", url)
            assertFalse(activity.screen(), "text=This is not a repository URL" in activity.screen())
            node(activity, "Section", "text", "Repository URL")

            click(activity, "SSH key")
            assertTrue(activity.screen(), "label=Private key" in activity.screen())
            click(activity, "User name and password")
            type(activity, "User name", "me")
            type(activity, "Password", "secret")

            click(activity, "Clone")
            waitFor(activity) { "Screen destination=notes" in it && "text=cloned.md" in it }
            val clone = File(Environment.getExternalStorageDirectory(), "clone")
            assertTrue(File(clone, "cloned.md").readText() == "cloned text")
            assertTrue(MyApp.appComponent.settings.remoteUrl.getBlocking() == url)
        }
    }

    @Test
    fun anExistingRepositoryOpensFromTheSetupThenTheGridShows() {
        grantAllFiles(temp)
        val repo = File(Environment.getExternalStorageDirectory(), "notes")
        Git.init().setDirectory(repo).call().close()
        File(repo, "top.md").writeText("top text")

        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            click(activity, "In a folder of the device (all-files access)")
            enterFolder(activity, "notes")
            click(activity, "Use this folder")
            // The folder holds a repository: not a clone target.
            click(activity, "Clone a remote repository")
            assertTrue(activity.screen(), "text=The folder is not empty" in activity.screen())
            click(activity, "Open the repository in this folder")
            waitFor(activity) { "Screen destination=notes" in it && "text=top.md" in it }
            // The setup is done: back leaves the app rather than going back to it.
            @Suppress("DEPRECATION")
            activity.onBackPressed()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun aNewRemoteRepositoryIsCreatedWithADeployKeyAndClonedThenTheGridShows() {
        grantAllFiles(temp)
        host.HostApiServer(temp.newFolder("host")).use { server ->
            kotlinx.coroutines.runBlocking { MyApp.appComponent.settings.hostApiUrl.update(server.url) }
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                pickNewFolder(activity, "made")
                click(activity, "Create a new remote repository")
                type(activity, "Access token", "token")
                type(activity, "Repository name", "notes")
                val create = root(activity).find { it.name == "Button" && it.find { t -> t.props["text"] == "Create the repository" } != null }!!
                @Suppress("UNCHECKED_CAST")
                (create.props["onClick"] as () -> Unit)()
                waitFor(activity) { "Screen destination=notes" in it }
                assertTrue(server.keys["me/notes"].orEmpty().size == 1)
                assertTrue(File(Environment.getExternalStorageDirectory(), "made/.git").isDirectory)
                assertTrue(MyApp.appComponent.settings.remoteUrl.getBlocking().endsWith("notes.git"))
            }
        }
    }
}
