// Stand-ins and merged-lambda bodies the setup screens reach: LazyColumn's item scope, the text-input dialog, the folder list's rows (FocusSearchCallback 9), the new-folder result (10), the clone button's action (DialogAction).
package unnamed

import compose.ComposableBody
import compose.Nodes
import io.github.prilarix.gitnote.MyApp
import io.github.prilarix.gitnote.R
import io.github.prilarix.gitnote.ui.model.Cred

/** LazyColumn: a node "List" composing every item its builder adds to a [LazyItems]. */
internal fun lazyColumn(content: Function1, composer: zh0) =
    GridLayouts.lazyLayout("List", emptyMap(), Callback1 { content.invoke(it) }, composer)

/** FocusSearchCallback kind 9 (the folder list's items): a folder row (ComposeContent 1) per folder, checked for [selected]. */
internal fun folderRows(selected: Any?, folders: Any?, onSelect: Any?, scope: Any?) {
    val items = scope as LazyItems
    (folders as List<*>).forEachIndexed { index, folder ->
        val path = folder.toString()
        items.item(path) { c -> ComposeContent(selected.toString(), FileEntry(path, index), SelectPath(onSelect as Function1), 1.toByte()).g(c, 0) }
    }
}

private class SelectPath(private val onSelect: Function1) : ah0, SuspendFunctionBase {
    override fun h(arg: Any?): Any? {
        onSelect.invoke(arg)
        return Unit
    }
}

/**
 * FocusSearchCallback kind 10 (the new-folder dialog's result): makes folder [name] in [parent]
 * and hands its path to [onCreated]; an empty name, or one with a '/', is refused: [onRefused]
 * gets the message and the answer is false (the dialog stays open).
 */
internal fun newFolder(onCreated: Any?, onRefused: Any?, parent: Any?, name: Any?): Boolean {
    val context = MyApp.appComponent.context
    val folderName = (name as? String)?.trim().orEmpty()
    if (folderName.isEmpty() || '/' in folderName) {
        (onRefused as Function1).invoke(context.getString(R.string.folder_name_invalid))
        return false
    }
    val folder = (parent as LocalFolder).path.resolve(folderName).toFileHandle()
    return folder.ensureExists().fold(
        { (onCreated as Function1).invoke(folder.toString()); true },
        { (onRefused as Function1).invoke(it.message ?: it.toString()); false },
    )
}

/**
 * A text-input dialog (AppGraph.showDialog): while [shown] holds true, a node "Dialog" with
 * [title], a "TextField" labelled [label], and OK (hands the text to [onConfirm], which closes the
 * dialog unless the answer is false) and Cancel buttons.
 */
internal fun textInputDialog(shown: MutableState, title: String, label: String, onConfirm: Function1, composer: zh0) {
    val real = composer.real
    real.startReplaceGroup(0x646c6f67)
    if (shown.value == true) {
        @Suppress("UNCHECKED_CAST")
        val text = composer.rememberOnce { androidx.compose.runtime.mutableStateOf("") } as androidx.compose.runtime.MutableState<String>
        val context = MyApp.appComponent.context
        Nodes.emit(real, "Dialog", mapOf("text" to title), ComposableBody { c, _ ->
            Nodes.emit(c, "TextField", mapOf("label" to label, "value" to text.value, "onValueChange" to { v: Any? -> text.value = v as String; Unit }), null)
            Nodes.emit(c, "Button", mapOf("text" to context.getString(android.R.string.ok), "enabled" to true, "onClick" to {
                if (onConfirm.invoke(text.value) != false) {
                    shown.value = false
                    text.value = ""
                }
            }), null)
            Nodes.emit(c, "Button", mapOf("text" to context.getString(android.R.string.cancel), "enabled" to true, "onClick" to { shown.value = false }), null)
        })
    }
    real.endReplaceGroup()
}

/**
 * The clone button's action (DialogAction): unless [DialogAction.action] answers false (the target
 * check), clones [DialogAction.title] (the URL) into the repo info with the SSH credentials that
 * the third state holds, else the user name and password of the first two states (none when the
 * user name is empty); [DialogAction.next] runs when the clone and the index are done.
 */
internal fun startClone(action: DialogAction): Any? {
    if (action.action?.invoke() == false) return Unit
    val user = (action.first.getValue() as EditableText).info.url
    val password = (action.second.getValue() as EditableText).info.url
    val cred = action.third?.getValue() as? Cred ?: if (user.isNotEmpty()) Cred.UserPassPlainText(user, password) else null
    action.viewModel.startClone(action.repoInfo, action.title, cred) { action.next?.invoke() }
    return Unit
}
