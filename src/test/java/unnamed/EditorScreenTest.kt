/*
 * Hosts FileViewerScreen alone in a ComposeHost with a test-owned view model store and reads the
 * resulting node tree. A markdown note must open in a text field showing its content and must
 * create a FileViewModel in the store. A text note opens without one. A png path makes composition
 * throw with the screen's unsupported-extension message. Typing is simulated by calling the
 * field's onValueChange with a TextFieldState and idling the main looper, after which the field's
 * value must follow.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.ViewModelStore
import compose.ComposeHost
import compose.UiNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** FileViewerScreen (ComposeUtils) opens a note: the right view model by extension, the text field with its content. */
@RunWith(RobolectricTestRunner::class)
class EditorScreenTest {
    private val owner = object : StoreOwner {
        override val viewModelStore = ViewModelStore()
    }

    private fun open(path: String, content: String, onClose: Function0 = Function0 { Unit }): ComposeHost {
        val host = ComposeHost()
        val item = FileItemA(EditorEntry(CacheRecord(1, path, content, 0L)))
        host.setContent { real, _ ->
            @Suppress("UNCHECKED_CAST")
            val local = LocalStyleAccessor.STORE_OWNER.local as ProvidableCompositionLocal<Any?>
            real.startProviders(arrayOf(local provides owner))
            ComposeUtils.FileViewerScreen(item, onClose, ComposeContext.of(real), 0)
            real.endProviders()
        }
        ShadowLooper.idleMainLooper()
        return host
    }

    private fun textField(host: ComposeHost): UiNode = host.root.find { it.name == "TextField" }!!

    @Test
    fun markdownAndTextNotesOpenWithTheirContent() {
        val markdown = open("notes/todo.md", "# Todo\n- milk")
        assertEquals("# Todo\n- milk", textField(markdown).props["value"])
        // The view model is created inside composition and not returned, so it is found by walking
        // the store's keys.
        assertTrue(owner.viewModelStore.keys().map { owner.viewModelStore[it] }.any { it is FileViewModel })
        markdown.dispose()
        // Clearing the store between opens keeps the markdown note's model from being counted for
        // the text note.
        owner.viewModelStore.clear()

        val text = open("plain.txt", "just text")
        assertEquals("just text", textField(text).props["value"])
        assertTrue(owner.viewModelStore.keys().map { owner.viewModelStore[it] }.none { it is FileViewModel })
        text.dispose()
    }

    @Test
    fun anUnsupportedExtensionIsRefused() {
        // Composition runs inside open, so the exception escapes from it and runCatching captures
        // it.
        val thrown = runCatching { open("photo.png", "") }.exceptionOrNull()
        assertTrue(thrown?.message.orEmpty(), thrown?.message.orEmpty().startsWith("file extension not supported, but present in the database?? "))
    }

    @Test
    fun typingUpdatesTheTextField() {
        val host = open("a.md", "abc")
        (textField(host).props["onValueChange"] as Function1).invoke(TextFieldState("abcd"))
        ShadowLooper.idleMainLooper()
        assertEquals("abcd", textField(host).props["value"])
        host.dispose()
    }
}
