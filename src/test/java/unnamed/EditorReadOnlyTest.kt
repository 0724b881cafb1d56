/*
 * Hosts FileViewerScreen in a ComposeHost, which exposes the composed UI as a tree of named nodes
 * with props, and checks the read-only setting. Each open provides the test's own view model store
 * through the STORE_OWNER composition local, so clearing the store drops the note's view model.
 * With the setting on, a markdown note has no text field and renders its heading instead, while a
 * text note gets a read-only field. Pressing the panel's icon button then makes the field
 * editable.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.ViewModelStore
import compose.ComposeHost
import compose.UiNode
import io.github.prilarix.gitnote.MyApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The editor (FileViewerScreen) opens read-only when the setting says so (a markdown note rendered), and the edit/read toggle makes it editable. */
@RunWith(RobolectricTestRunner::class)
class EditorReadOnlyTest {
    private val owner = object : StoreOwner {
        override val viewModelStore = ViewModelStore()
    }

    private fun open(path: String): ComposeHost {
        val host = ComposeHost()
        val item = FileItemA(EditorEntry(CacheRecord(1, path, "# Todo", 0L)))
        host.setContent { real, _ ->
            @Suppress("UNCHECKED_CAST")
            val local = LocalStyleAccessor.STORE_OWNER.local as ProvidableCompositionLocal<Any?>
            // The providers wrap the screen and are closed after it, so the screen finds this
            // test's store owner.
            real.startProviders(arrayOf(local provides owner))
            ComposeUtils.FileViewerScreen(item, Function0 { Unit }, ComposeContext.of(real), 0)
            real.endProviders()
        }
        // Pending main-thread work runs here, before the tree is read.
        ShadowLooper.idleMainLooper()
        return host
    }

    private fun UiNode.named(name: String): UiNode = find { it.name == name }!!

    @After
    fun resetSetting() = runBlocking { MyApp.appComponent.settings.readOnlyPreference.update(false) }

    @Test
    fun readOnlySettingAndTheToggle() {
        runBlocking { MyApp.appComponent.settings.readOnlyPreference.update(true) }
        for (path in listOf("a.md", "b.txt")) {
            val host = open(path)
            // Read-only, a markdown note shows rendered (the markdown preview), a text note in a read-only text field.
            if (path.endsWith(".md")) {
                assertEquals(path, null, host.root.find { it.name == "TextField" })
                assertEquals(path, "Todo", host.root.named("MarkdownPreview").named("Text").props["text"])
            } else {
                assertEquals(path, true, host.root.named("TextField").props["readOnly"])
            }
            (host.root.named("ItemPanel").named("IconButton").props["onClick"] as Function0).invoke()
            ShadowLooper.idleMainLooper()
            assertEquals(path, false, host.root.named("TextField").props["readOnly"])
            host.dispose()
            // Clearing the store drops the view model, so the next path gets a fresh one.
            owner.viewModelStore.clear()
        }
    }
}
