/*
 * Walks the first-start setup through the real activity: choosing all-files storage, browsing and
 * making folders, then opening an existing repository, cloning a local bare repository, generating
 * an SSH key, or creating a repository through a locally served host API, and reaching the notes
 * grid. Each local helper idles the main looper after acting, so the next lookup sees the
 * recomposed screen, while slower work such as a clone, key generation or host calls is awaited
 * with waitFor. Every test calls grantAllFiles before starting the activity, because the storage
 * browser starts from the external folder that it adds.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import compose.UiNode
import io.github.prilarix.gitnote.MainActivity
import io.github.prilarix.gitnote.MyApp
import java.io.File
import org.eclipse.jgit.api.Git
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The setup screens at first start: storage mode, folder, then open or clone, and on to the grid. */
@RunWith(RobolectricTestRunner::class)
class SetupScreenTest {
    /**
     * Each test gets a fresh folder, which holds the external storage folder added by
     * grantAllFiles.
     */
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * Matches a node on a single prop key and value, because setup controls are found by text or
     * by label; a miss throws with the screen dump.
     */
    private fun node(activity: MainActivity, name: String, key: String, value: Any?): UiNode =
        root(activity).find { it.name == name && it.props[key] == value } ?: throw AssertionError("no $name $key=$value in\n" + activity.screen())

    /**
     * Buttons are found by their text, and one idle lets the screen move on before the next
     * lookup.
     */
    @Suppress("UNCHECKED_CAST")
    private fun click(activity: MainActivity, text: String) {
        (node(activity, "Button", "text", text).props["onClick"] as () -> Unit)()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Fields are found by label; the idle shows validation errors and state changes at once.
     */
    @Suppress("UNCHECKED_CAST")
    private fun type(activity: MainActivity, label: String, value: String) {
        (node(activity, "TextField", "label", label).props["onValueChange"] as (Any?) -> Unit)(value)
        ShadowLooper.idleMainLooper()
    }

    /** Checks the folder row named [name]: the browser moves into it. */
    @Suppress("UNCHECKED_CAST")
    private fun enterFolder(activity: MainActivity, name: String) {
        // Throws with the dump when no folder list is on screen.
        val list = root(activity).find { it.name == "List" } ?: throw AssertionError(activity.screen())
        // A row is its checkbox, then its name.
        val rowAt = list.children.indexOfFirst { row -> row.find { it.name == "Text" && it.props["text"] == name } != null }
        // Takes the last checkbox at or before the row that holds the name. For children
        // [Checkbox, Text "a", Checkbox, Text "notes"], rowAt is 3, so the first four are kept and
        // the checkbox at index 2 is chosen. A missing name gives rowAt -1, which takes nothing
        // and fails.
        val box = list.children.take(rowAt + 1).lastOrNull { it.name == "Checkbox" } ?: throw AssertionError(activity.screen())
        (box.props["onCheckedChange"] as (Boolean) -> Unit)(true)
        ShadowLooper.idleMainLooper()
    }

    /** Chooses all-files storage, makes [name] with the new-folder action, and picks it. */
    @Suppress("UNCHECKED_CAST")
    private fun pickNewFolder(activity: MainActivity, name: String) {
        // Expects the first setup screen, where the storage choice buttons are shown.
        click(activity, "In a folder of the device (all-files access)")
        (node(activity, "IconButton", "text", "New folder").props["onClick"] as () -> Unit)()
        ShadowLooper.idleMainLooper()
        type(activity, "Folder name", name)
        // OK makes the folder, and the browser moves into it, so the next click picks the new
        // folder.
        click(activity, "OK")
        click(activity, "Use this folder")
    }

    @Test
    fun allFilesStorageBrowsesMakesAFolderRefusingAnEmptyNameAndPicksIt() {
        grantAllFiles(temp)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // The first start must land on setup, since no repository has been saved yet.
            assertTrue(activity.screen(), "Screen destination=setup" in activity.screen())
            click(activity, "In a folder of the device (all-files access)")
            val storage = Environment.getExternalStorageDirectory()
            // The browser starts at the external storage folder and shows its path.
            assertTrue(activity.screen(), "text=${storage.path}" in activity.screen())

            (node(activity, "IconButton", "text", "New folder").props["onClick"] as () -> Unit)()
            ShadowLooper.idleMainLooper()
            assertTrue(activity.screen(), "Dialog text=New folder" in activity.screen())
            // A blank name is refused: the dialog stays open and shows an error.
            type(activity, "Folder name", " ")
            click(activity, "OK")
            assertTrue(activity.screen(), "Dialog text=New folder" in activity.screen() && "text=Enter a folder name" in activity.screen())

            type(activity, "Folder name", "notes")
            click(activity, "OK")
            val notes = File(storage, "notes")
            // OK with a valid name creates the folder on disk, closes the dialog and moves the
            // browser into the folder.
            assertTrue(notes.isDirectory)
            assertFalse(activity.screen(), "Dialog" in activity.screen())
            assertTrue(activity.screen(), "text=${notes.path}" in activity.screen())

            // Going up and checking the row "notes" must bring the browser back to the same path.
            click(activity, "Parent folder")
            enterFolder(activity, "notes")
            assertTrue(activity.screen(), "text=${notes.path}" in activity.screen())
            click(activity, "Use this folder")
            // The lookup throws if the button is missing, so reaching it shows that the next setup
            // step came up.
            node(activity, "Button", "text", "Clone a remote repository")
        }
    }

    @Test
    fun cloneChecksTheUrlTakesCredentialsAndClonesIntoTheEmptyFolderThenTheGridShows() {
        grantAllFiles(temp)
        // The source holds one commit with cloned.md, made with an explicit author and committer.
        val source = temp.newFolder("source")
        Git.init().setDirectory(source).call().use { git ->
            File(source, "cloned.md").writeText("cloned text")
            git.add().addFilepattern(".").call()
            git.commit().setMessage("first").setAuthor("me", "me@example.org").setCommitter("me", "me@example.org").call()
        }
        val bare = File(temp.root, "remote.git")
        // A bare clone of the source serves as the remote, reached through a file URL.
        Git.cloneRepository().setBare(true).setURI(source.toURI().toString()).setDirectory(bare).call().close()

        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            pickNewFolder(activity, "clone")
            click(activity, "Clone a remote repository")
            type(activity, "Repository URL", "not a url")
            // A value that is not a repository URL shows an error, and a valid URL clears it.
            assertTrue(activity.screen(), "text=This is not a repository URL" in activity.screen())
            val url = "file://" + bare.path
            type(activity, "Repository URL", url)
            assertFalse(activity.screen(), "text=This is not a repository URL" in activity.screen())
            // The section with the URL label must be present once the URL is valid.
            node(activity, "Section", "text", "Repository URL")

            // The SSH choice shows a private key field; switching back to user name and password
            // drops it before the credentials are typed.
            click(activity, "SSH key")
            assertTrue(activity.screen(), "label=Private key" in activity.screen())
            click(activity, "User name and password")
            type(activity, "User name", "me")
            type(activity, "Password", "secret")

            click(activity, "Clone")
            // The clone runs off the main thread, so the grid is awaited rather than checked at
            // once.
            waitFor(activity) { "Screen destination=notes" in it && "text=cloned.md" in it }
            // The clone target is the folder made earlier, under external storage.
            val clone = File(Environment.getExternalStorageDirectory(), "clone")
            assertTrue(File(clone, "cloned.md").readText() == "cloned text")
            // The typed URL is saved as the remote URL unchanged.
            assertTrue(MyApp.appComponent.settings.remoteUrl.getBlocking() == url)
        }
    }

    @Test
    fun theSshChoiceMakesAKeyPairCopiesItsPublicKeyAndOpensTheHostsPages() {
        grantAllFiles(temp)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val app = MyApp.appComponent.context
            pickNewFolder(activity, "keys")
            click(activity, "Clone a remote repository")
            // The host pages below come from this URL's owner and name: "me/notes" gives the
            // deploy key page under me/notes and the host's new-repository page.
            type(activity, "Repository URL", "git@github.com:me/notes.git")
            click(activity, "SSH key")
            click(activity, "Generate a new key pair")
            // Key generation is awaited until the private key text shows on screen.
            waitFor(activity) { "BEGIN RSA PRIVATE KEY" in it }
            val publicKey = node(activity, "TextField", "label", "Public key").props["value"] as String
            // The public key is read from its field's value prop and must be in the ssh-rsa form.
            assertTrue(publicKey, publicKey.startsWith("ssh-rsa "))

            click(activity, "Copy the public key")
            val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The click helper has already idled, so the clipboard holds the key by now.
            assertEquals(publicKey, clipboard.primaryClip!!.getItemAt(0).text.toString())
            click(activity, "Add the key as a deploy key")
            // Each link click starts one activity, which is taken in order from the activity's
            // shadow.
            assertEquals("https://github.com/me/notes/settings/keys/new", shadowOf(activity).nextStartedActivity.dataString)
            click(activity, "Create the repository on the host")
            assertEquals("https://github.com/new", shadowOf(activity).nextStartedActivity.dataString)
        }
    }

    @Test
    fun anExistingRepositoryOpensFromTheSetupThenTheGridShows() {
        grantAllFiles(temp)
        // The repository is placed directly in external storage, so it is listed where the browser
        // starts.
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
            // A folder that already holds files is refused as a clone target with this message.
            assertTrue(activity.screen(), "text=The folder is not empty" in activity.screen())
            click(activity, "Open the repository in this folder")
            // Opening the repository leads to the notes grid, which lists its file.
            waitFor(activity) { "Screen destination=notes" in it && "text=top.md" in it }
            // The setup is done: back leaves the app rather than going back to it.
            @Suppress("DEPRECATION")
            activity.onBackPressed()
            // After back, the activity must be finishing rather than showing setup again.
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun aNewRemoteRepositoryIsCreatedAfterSigningInWithADeployKeyAndClonedThenTheGridShows() {
        grantAllFiles(temp)
        // The server keeps its state in its own folder, and use closes it when the block ends.
        host.HostApiServer(temp.newFolder("host")).use { server ->
            kotlinx.coroutines.runBlocking { MyApp.appComponent.settings.hostApiUrl.update(server.url) }
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                pickNewFolder(activity, "made")
                click(activity, "Create a new remote repository")
                click(activity, "Sign in")
                val authorize = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, authorize.action)
                // Signing in opens the host's authorize page in a view intent.
                assertTrue(authorize.dataString, authorize.dataString!!.startsWith("https://github.com/login/oauth/authorize?"))
                // The host answers with a code, which its sign-in service stand-in takes as the token.
                controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("gitnote://signin?code=token")))
                // The redirect is delivered as a new intent to the running activity, and idling
                // lets the app store the token.
                ShadowLooper.idleMainLooper()
                // The code from the redirect is kept as the sign-in token.
                assertEquals("token", MyApp.appComponent.settings.authToken.getBlocking())
                // A name that the host refuses: the error shows with an enabled retry button.
                type(activity, "Repository name", "no tes")
                // The create button is matched through a descendant's text, because its label is
                // on a child node rather than on the button.
                val create = root(activity).find { it.name == "Button" && it.find { t -> t.props["text"] == "Create the repository" } != null }!!
                @Suppress("UNCHECKED_CAST")
                (create.props["onClick"] as () -> Unit)()
                // The refused name leaves the screen on an enabled Retry button instead of moving
                // on.
                waitFor(activity) { "Button enabled=true text=Retry" in it }
                // SwitchTask 14 takes the name with its "/" removed.
                type(activity, "Repository name", "no/tes")
                // Retry sends the corrected name, and the repository is made and cloned.
                click(activity, "Retry")
                waitFor(activity) { "Screen destination=notes" in it }
                // Exactly one deploy key is registered on "me/notes", the name without its "/".
                assertTrue(server.keys["me/notes"].orEmpty().size == 1)
                assertTrue(File(Environment.getExternalStorageDirectory(), "made/.git").isDirectory)
                // The saved remote URL ends with the created repository's name.
                assertTrue(MyApp.appComponent.settings.remoteUrl.getBlocking().endsWith("notes.git"))
            }
        }
    }
}
