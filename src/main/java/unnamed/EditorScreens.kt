// The editor body's markdown parts (ScreenContentLambda kind 0): the markdown content, the bottom
// panel's control that opens the markdown panel (ContentStub kind 3), and the markdown panel
// (MarkdownPanel) whose controls run MarkdownEditActions on the editor's text and selection.
package unnamed

import compose.ComposableBody
import compose.Nodes

/** The bottom panel's content (kind 3): the control that opens the markdown panel, enabled while the note is editable. */
class ContentStub(@JvmField val readOnly: Boolean, @JvmField val shown: MutableState, @JvmField val kind: Byte) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        Nodes.emit((first as zh0).real, "IconButton", mapOf("text" to "markdown", "enabled" to !readOnly, "onClick" to { if (!readOnly) shown.value = true }), null)
        return Unit
    }
}

object EditorScreens {
    /**
     * The markdown editor's content: read-only, the note rendered (the markdown preview, PreviewNames.kt);
     * otherwise the editor text field (ComposeUtils.EditorTextField).
     */
    @JvmStatic
    fun EditingContent(editor: MarkdownEditActions, focus: ActionHandler, onClose: Function0, readOnly: Boolean, value: EditValue, composer: Composer, changed: Int) {
        if (readOnly) {
            composer.real.startReplaceGroup(-1583404226)
            MarkdownPreview.Preview(value.text, composer)
        } else {
            composer.real.startReplaceGroup(-1583404225)
            ComposeUtils.EditorTextField(editor, focus as FocusRequester, onClose, readOnly, value, composer, 0, 0)
        }
        composer.real.endReplaceGroup()
    }

    /** The markdown panel, in the bottom panel's place: one control per markdown action of [editor], and one that closes the panel. */
    @JvmStatic
    fun MarkdownPanel(editor: MarkdownEditActions, modifier: Modifier?, shown: MutableState, composer: Composer, changed: Int) {
        val actions = listOf(
            "bold" to editor::toggleBold, "italic" to editor::toggleItalic, "code" to editor::toggleCode, "link" to editor::insertLink,
            "heading" to editor::toggleHeading, "bullet list" to editor::toggleBulletList, "ordered list" to editor::toggleOrderedList,
            "quote" to editor::toggleBlockquote, "task list" to editor::toggleTaskList,
        )
        Nodes.emit(composer.real, "MarkdownPanel", emptyMap(), ComposableBody { c, _ ->
            for ((name, action) in actions) Nodes.emit(c, "IconButton", mapOf("text" to name, "onClick" to { action() }), null)
            Nodes.emit(c, "IconButton", mapOf("text" to "close", "onClick" to { shown.value = false }), null)
        })
    }
}
