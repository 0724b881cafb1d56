// The new-note dialog's content (UiFocusUtils.kt DialogWithContent's ComposableContent kind 7), which the first commit does not hold.
package unnamed

import compose.Nodes

/**
 * The new note's name field, bound to [state], and its create action: the new-note rule
 * (SwitchTask case 7) makes the note of that name in [onResult]'s folder and hands it to
 * [onResult], which opens the editor; then [onConfirm].
 */
fun newNoteForm(onResult: ResultCallback, onConfirm: Action, state: ScreenState, composer: ComposeContext): Any? {
    Nodes.emit(composer.real, "TextField", mapOf("value" to state.value, "onValueChange" to { v: Any? -> state.value = v.toString() }), null)
    Nodes.emit(composer.real, "Button", mapOf("text" to "Create", "onClick" to {
        SwitchTask(onResult, NoteDialogState(onResult.settings, state, onResult.folder), 7.toByte()).invoke()
        onConfirm.perform()
    }), null)
    return Unit
}
