/*
 * Renders the file viewer screen directly in a ComposeHost, without the activity, after setting
 * the read-only preference, so the note appears as a MarkdownPreview node tree rather than a text
 * field. The opt-in covers startProviders and endProviders, which supply the store owner and
 * context locals around the screen. The tests read Text nodes by their style prop, their spans and
 * links props, and the table's row layout. A snapshot apply observer guards against endless
 * recomposition. After each test the preference is set back to false, since it is an app-wide
 * setting.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Intent
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.ViewModelStore
import org.robolectric.RuntimeEnvironment
import compose.ComposeHost
import compose.UiNode
import io.github.prilarix.gitnote.MyApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The editor in read-only mode shows a markdown note rendered (the markdown preview), a link in it opens the link, and a note with a table settles when the editor recomposes. */
@RunWith(RobolectricTestRunner::class)
class MarkdownPreviewTest {
    /**
     * Gives the composition a ViewModelStore through the store-owner local; each test instance
     * gets a fresh one.
     */
    private val owner = object : StoreOwner {
        override val viewModelStore = ViewModelStore()
    }

    /**
     * One note holds every case the first test reads: two heading levels, emphasis, strong,
     * strikethrough, inline code, a link, a fenced code block and a two-column table. trimIndent
     * puts each line at column zero, so the markdown markers start their lines.
     */
    private val note = """
        # Shopping

        Some *soft* and **bold** and ~~gone~~ and `code` words.

        ## Links

        See [the site](https://example.com/page) today.

        ```kotlin
        val x = 1
        println(x)
        ```

        | Name | Qty |
        |------|-----|
        | pear | 3 |
        | fig | 12 |
    """.trimIndent()

    private fun openReadOnly(path: String, content: String): ComposeHost {
        // Read-only must be set before composing, because the screen picks the preview over the
        // text field when it renders.
        runBlocking { MyApp.appComponent.settings.readOnlyPreference.update(true) }
        val host = ComposeHost()
        val item = FileItemA(EditorEntry(CacheRecord(1, path, content, 0L)))
        // The two locals are cast to ProvidableCompositionLocal<Any?> so provides accepts the
        // values; startProviders and endProviders must pair around the screen.
        host.setContent { real, _ ->
            @Suppress("UNCHECKED_CAST")
            val store = LocalStyleAccessor.STORE_OWNER.local as ProvidableCompositionLocal<Any?>
            @Suppress("UNCHECKED_CAST")
            val context = AndroidLocals.LOCAL_CONTEXT.local as ProvidableCompositionLocal<Any?>
            // The context local is the Robolectric application, so activities started from a link
            // are recorded by its shadow.
            real.startProviders(arrayOf(store provides owner, context provides RuntimeEnvironment.getApplication()))
            ComposeUtils.FileViewerScreen(item, Function0 { Unit }, ComposeContext.of(real), 0)
            real.endProviders()
        }
        // Idles the main looper so effects started by the first composition finish before the tree
        // is read.
        ShadowLooper.idleMainLooper()
        return host
    }

    /**
     * Collects matching nodes depth first, the node itself before its children.
     */
    private fun UiNode.all(match: (UiNode) -> Boolean): List<UiNode> = (if (match(this)) listOf(this) else emptyList()) + children.flatMap { it.all(match) }
    private fun UiNode.texts(style: String) = all { it.name == "Text" && it.props["style"] == style }

    /**
     * Resetting keeps the read-only setting from reaching other tests.
     */
    @After
    fun resetSetting() = runBlocking { MyApp.appComponent.settings.readOnlyPreference.update(false) }

    @Test
    fun aReadOnlyMarkdownNoteShowsItsHeadingsStylesCodeAndTable() {
        val host = openReadOnly("list.md", note)
        // No TextField exists in read-only mode; the dump becomes the failure message.
        assertNull(host.dump(), host.root.find { it.name == "TextField" })
        val preview = host.root.find { it.name == "MarkdownPreview" }!!

        assertEquals(listOf("Shopping"), preview.texts("h1").map { it.props["text"] })
        assertEquals(listOf("Links"), preview.texts("h2").map { it.props["text"] })

        val paragraph = preview.texts("paragraph").first()
        // Markers are stripped, and inline code gains a space on each side, so "and `code` words"
        // becomes "and  code  words" with two spaces each side.
        assertEquals("Some soft and bold and gone and  code  words.", paragraph.props["text"])
        // Spans come in text order, and the code span's text includes its padding spaces.
        assertEquals(
            listOf(PreviewSpan("emphasis", "soft"), PreviewSpan("strong", "bold"), PreviewSpan("strike", "gone"), PreviewSpan("code", " code ")),
            paragraph.props["spans"],
        )

        // The fence lines and the language tag are dropped; the two inner lines are joined by a
        // newline.
        assertEquals(listOf("val x = 1\nprintln(x)"), preview.texts("codeBlock").map { it.props["text"] })

        // The table: a header row and two body rows of cells.
        val table = preview.find { it.name == "Box" && it.props.containsKey("rows") }!!
        // The table box's single child holds the rows, picked by the Row layout prop. Each cell
        // has one child whose text is trimmed of padding.
        val rows = table.children.single().children.filter { it.props["layout"] == "Row" }
        val cells = rows.map { row -> row.children.map { it.children.single().props["text"].toString().trim() } }
        // The header row comes first, then the two body rows in source order.
        assertEquals(listOf(listOf("Name", "Qty"), listOf("pear", "3"), listOf("fig", "12")), cells)
        host.dispose()
    }

    @Test
    fun aLinkInThePreviewOpensTheLink() {
        val host = openReadOnly("links.md", note)
        // Only the "See" paragraph carries a links prop.
        val text = host.root.find { it.name == "Text" && it.props["links"] != null }!!
        // The link's label replaces the bracket-and-parenthesis markdown in the shown text.
        assertEquals("See the site today.", text.props["text"])
        val link = (text.props["links"] as List<*>).single() as PreviewLink
        assertEquals("the site", link.text)

        // The link's onClick starts an ACTION_VIEW activity for the URL, which the application's
        // shadow records.
        link.onClick.invoke()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.com/page", started.dataString)
        host.dispose()
    }

    @Test
    fun aTableNoteSettlesWhenTheEditorRecomposes() {
        // A minimal table: one header row and one body row.
        val host = openReadOnly("table.md", "| a | b |\n|---|---|\n| 1 | 2 |")
        // Recomposing without end runs within one task of the main looper: past the deadline, the next snapshot applied stops it.
        val deadline = System.currentTimeMillis() + 30_000
        var looping = false
        val guard = Snapshot.registerApplyObserver { _, _ ->
            if (System.currentTimeMillis() > deadline) { looping = true; throw IllegalStateException("the editor keeps recomposing") }
        }
        (host.root.find { it.name == "NameField" }!!.props["onValueChange"] as Function1).invoke("renamed")
        ShadowLooper.idleMainLooper()
        // The observer is removed before asserting, so it cannot fire in later tests.
        guard.dispose()
        assertFalse("the editor keeps recomposing", looping)
        assertEquals("renamed", host.root.find { it.name == "NameField" }!!.props["value"])
        // rows is 2, the header plus one body row, so the table survived the recomposition intact.
        assertEquals(host.dump(), 2, host.root.find { it.name == "Box" && it.props.containsKey("rows") }!!.props["rows"])
        host.dispose()
    }
}
