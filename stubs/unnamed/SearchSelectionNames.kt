// Names for the grid's search and selection bars, the drawer's open/close runner (OpenActionRunner.kt), the tooltip state helpers (TimedActionCoroutine.kt) and the grid's new-note action.
package unnamed

import compose.ComposableBody
import compose.Nodes

/** The drawer state's target value (DrawerValue). */
enum class ActionState { Closed, Open }

/** MutatePriority, as the tooltip helpers name it. */
enum class PriorityKind { Default, UserInput, PreventUserInput }

/** DrawerState.close(): the grid's drawer closes. */
fun ActionRunner.close() {
    (this as? DrawerPanelState)?.close()
}

/** DrawerState's animation spec (no animation here). */
val ActionRunner.spec: Any? get() = null

/** DrawerState.animateTo(value, spec): the grid's drawer opens or closes. */
fun ActionRunner.Companion.moveTo(owner: ActionRunner, state: ActionState, spec: Any?) {
    val drawer = owner as? DrawerPanelState ?: return
    if (state == ActionState.Open) drawer.open() else drawer.close()
}

/** TooltipState: shown or not. */
private val shownTooltips = java.util.Collections.newSetFromMap(java.util.WeakHashMap<TaskRunner, Boolean>())

/** TooltipState.show(priority). */
fun TaskRunner.start(priority: PriorityKind) {
    shownTooltips.add(this)
}

/** TooltipState.dismiss(). */
fun TaskRunner.finish() {
    shownTooltips.remove(this)
}

/** TooltipState.isVisible. */
fun TaskRunner.isActive(): Boolean = this in shownTooltips

/**
 * The grid's new-note action (the Scaffold's floating button, whose composable the first commit
 * does not hold): the button opens a form with the note's name; its confirm runs the new-note rule
 * (SwitchTask case 7) for the current folder, whose note goes to [openNote] with the edit type
 * Create by name.
 */
object NewNoteButton {
    @JvmStatic
    fun show(viewModel: GridViewModel, openNote: Callback2, composer: ComposeContext) {
        val open = composer.rememberOnce { SnapshotValue(false) } as SnapshotValue
        val name = composer.rememberOnce { SnapshotValue("") } as SnapshotValue
        val folder = StateUtils.collectAsState(viewModel.currentPath, composer)
        Nodes.emit(composer.real, "FloatingActionButton", mapOf("text" to "new note", "onClick" to { name.value = ""; open.value = true }), null)
        if (open.value != true) return
        val onCreate = Function2 { note, type -> openNote.invoke((type as EditType).name, note); null }
        val create = {
            open.value = false
            val form = NoteDialogState(Settings(viewModel.settings), name, FolderHolder(SnapshotValue(folder.value ?: "")))
            SwitchTask(onCreate, form, 7.toByte()).invoke()
            Unit
        }
        Nodes.emit(composer.real, "Dialog", mapOf("text" to "new note"), ComposableBody { c, _ ->
            Nodes.emit(c, "TextField", mapOf("value" to name.value, "onValueChange" to { v: String -> name.value = v }), null)
            Nodes.emit(c, "Button", mapOf("text" to "create", "onClick" to create), null)
            Nodes.emit(c, "Button", mapOf("text" to "cancel", "onClick" to { open.value = false }), null)
        })
    }
}
