/*
 * Renders single composables from ComposeUiHelpers and ComposeContent in a bare ComposeHost, apart
 * from the app's screens, with the activity provided as the local context so that context lookups
 * inside them resolve. Tests call the handlers found in the node props and read the props again
 * after idling the main looper, which runs the recompositions that state writes schedule.
 * FolderRowTest wraps its composable in its own restart group so that a read of the selected path
 * can recompose the row by itself. The opt-in is needed because the composer's startProviders and
 * endProviders are called directly.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import compose.ComposeHost
import compose.UiNode
import io.github.prilarix.gitnote.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** ComposeUiHelpers: the file-pick button (a picked file's text reaches the callback) and the repository URL section. */
@RunWith(RobolectricTestRunner::class)
class SetupHelpersTest {
    /**
     * The provider calls must pair around the content, so the context is provided only inside it;
     * one idle runs the first composition before any test reads root.
     */
    private fun host(activity: Activity, content: (zh0) -> Unit): ComposeHost {
        val host = ComposeHost()
        host.setContent { real, _ ->
            @Suppress("UNCHECKED_CAST")
            val local = AndroidLocals.LOCAL_CONTEXT.local as ProvidableCompositionLocal<Any?>
            real.startProviders(arrayOf(local provides activity))
            content(ComposeContext.of(real))
            real.endProviders()
        }
        ShadowLooper.idleMainLooper()
        return host
    }

    /**
     * The non-null assertion makes a missing node fail at once.
     */
    private fun ComposeHost.node(name: String): UiNode = root.find { it.name == name }!!

    @Test
    fun theFilePickButtonReadsThePickedFile() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val uri = Uri.parse("content://picked/id_ed25519.pub")
            val text = "ssh-ed25519 AAAAC3Nza key\n"
            // The shadow resolver answers the uri with this stream, so reading the picked file
            // yields text.
            shadowOf(activity.contentResolver).registerInputStream(uri, text.toByteArray().inputStream())
            val received = mutableListOf<Any?>()
            // The callback records every value it gets; by the end it must have received the
            // file's text alone.
            val host = host(activity) { ComposeUiHelpers.ContextProvidedContent(ah0 { received += it; Unit }, it, 0) }

            // The click must start an activity for a result, and the next line reads that request.
            @Suppress("UNCHECKED_CAST")
            (host.node("Button").props["onClick"] as () -> Unit)()
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
            // Sending RESULT_OK with the uri as data stands for the user's pick; the text is
            // asserted without idling, so the result reaches the callback inside this call.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))

            assertEquals(listOf<Any?>(text), received)
            host.dispose()
        }
    }

    @Test
    fun theUrlSectionShowsItsLabelAndIsDisabledWhileBusy() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // busy is Compose state, so changing it schedules recomposition of whatever read it.
            val busy = mutableStateOf(false)
            var clicks = 0
            val vm = CloneViewModel(CloneSource(RepoSetupMode.Clone))
            // The first lambda counts clicks, and the second reads busy on each call, so the
            // section's enabled prop follows that state.
            val host = host(activity) {
                ComposeUiHelpers.LabeledTextInput(pg0 { clicks++ }, fp0 { busy.value }, NamedFlagParcelable("repo", false), "https://example.org/notes.git",
                    vm, pg0 { }, pg0 { }, it, 0)
            }
            val section = host.node("Section")
            assertEquals("Repository URL", section.props["text"])
            assertEquals(true, section.props["enabled"])
            // Calling the section's onClick once must reach the click counter once.
            @Suppress("UNCHECKED_CAST")
            (section.props["onClick"] as () -> Unit)()
            assertEquals(1, clicks)

            // The section is found again after idling rather than reused, so the assertion reads
            // the props as they are after recomposition.
            busy.value = true
            ShadowLooper.idleMainLooper()
            assertEquals(false, host.node("Section").props["enabled"])
            host.dispose()
        }
    }
}

/** ComposeContent case 1: a folder row, checked when it is the selected folder; checking it hands its path on. */
@RunWith(RobolectricTestRunner::class)
class FolderRowTest {
    @Test
    fun aFolderRowShowsItsNameAndSelectsItsPath() {
        // picked collects every path handed on; selected is the state the row reads.
        val picked = mutableListOf<Any?>()
        val selected = mutableStateOf("/storage/notes")
        val entry = FileEntry("/storage/notes", 3)
        // The handler both records the path and makes it the selected one, as a caller would, so
        // the row sees its own path selected after the check.
        val onSelect = object : ah0, SuspendFunctionBase {
            override fun h(arg: Any?): Any? {
                picked += arg
                selected.value = arg as String
                return Unit
            }
        }
        val host = ComposeHost()
        // As its caller runs it: inside a restart group, so the selected path read recomposes the row.
        fun row(composer: zh0) {
            // The row's content must read selected.value inside this group, so that the read
            // belongs to the group's scope.
            val group = composer.startRestartGroup(0x726f77)
            ComposeContent(selected.value, entry, onSelect, 1.toByte()).g(group, 0)
            // The safe call sets no block when no scope is returned, and then the row would not
            // recompose by itself.
            group.endRestartGroup()?.block = BinaryFunction { c, _ -> row(c as zh0) }
        }
        host.setContent { real, _ -> row(ComposeContext.of(real)) }
        ShadowLooper.idleMainLooper()
        val box = host.root.find { it.name == "Checkbox" }!!
        assertEquals(true, box.props["checked"])
        // The row shows the last segment of its path: "/storage/notes" gives "notes".
        assertEquals("notes", host.root.find { it.name == "Text" }!!.props["text"])

        // Selecting another path must uncheck this row without recomposing anything else.
        selected.value = "/storage/other"
        ShadowLooper.idleMainLooper()
        assertEquals(false, host.root.find { it.name == "Checkbox" }!!.props["checked"])
        @Suppress("UNCHECKED_CAST")
        (host.root.find { it.name == "Checkbox" }!!.props["onCheckedChange"] as (Boolean) -> Unit)(true)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Any?>("/storage/notes"), picked)
        assertEquals(true, host.root.find { it.name == "Checkbox" }!!.props["checked"])
        host.dispose()
    }
}
