package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Issue 8, "new remote repository": the deploy-key page opens for the repository's ssh remote, and the public key is copied. */
@RunWith(RobolectricTestRunner::class)
class DeployKeyActionsTest {
    private val app: android.app.Application = RuntimeEnvironment.getApplication()

    @Test
    fun theDeployKeyPageOpensForAnSshRemote() {
        // DispatchTask(third = remote, first = link opener, second = repository manager, kind 8).
        DispatchTask("git@github.com:me/notes.git", LinkOpener(app), GitRepoManager(), 8.toByte()).compute()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://github.com/me/notes/settings/keys/new", started.dataString)
    }

    @Test
    fun thePublicKeyIsCopied() {
        val key = "ssh-ed25519 AAAAC3NzaC1lZDI1NTE5AAAAIFake me@notes"
        val viewModel = CloneViewModel(CloneSource(RepoSetupMode.Create))
        // DispatchTask(third = key state, first = clone view model, second = clipboard, kind 9).
        DispatchTask(ResultUtils.stateOf(key), viewModel, ClipboardAccess(app), 9.toByte()).compute()
        ShadowLooper.idleMainLooper()

        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(key, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("public ssh key", clipboard.primaryClip!!.description.label)
    }
}
