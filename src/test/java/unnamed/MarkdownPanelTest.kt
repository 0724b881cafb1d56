/*
 * Opens a note from the grid into the editor, whose bottom panel starts as ItemPanel, and switches
 * the panel to MarkdownPanel with the markdown button. It sets the text field's value with the
 * first three characters selected, applies bold, and closes the panel to return to ItemPanel.
 */
package unnamed

import io.github.prilarix.gitnote.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The editor's markdown panel, reached from the grid: its actions change the text field. */
@RunWith(RobolectricTestRunner::class)
class MarkdownPanelTest {
    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun boldFromTheMarkdownPanelWrapsTheSelectedWord() {
        reopeningRepository(temp, "top.md" to "top text")
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val rootNode = root(activity)
            waitFor(activity) { "text=top.md" in it }
            click(rootNode.find { it.name == "Card" })
            // The editor opens with ItemPanel as its bottom panel.
            waitFor(activity) { "Screen destination=editor" in it && "ItemPanel" in it }
            click(rootNode.find { it.name == "IconButton" && it.props["text"] == "markdown" })
            waitFor(activity) { "MarkdownPanel" in it && "ItemPanel" !in it }

            (rootNode.find { it.name == "TextField" }!!.props["onValueChange"] as Function1).invoke(EditValue("top text", 0, 3))
            waitFor(activity) { true }
            // The selection runs from 0 to 3, "top", so bold wraps just that word in ** and gives
            // "**top** text".
            click(rootNode.find { it.name == "IconButton" && it.props["text"] == "bold" })
            waitFor(activity) { rootNode.find { it.name == "TextField" }!!.props["value"] == "**top** text" }

            click(rootNode.find { it.name == "IconButton" && it.props["text"] == "close" })
            waitFor(activity) { "ItemPanel" in it && "MarkdownPanel" !in it }
        }
    }
}
