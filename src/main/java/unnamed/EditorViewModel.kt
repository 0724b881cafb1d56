// The editor's view model (ViewModelHolder: the text, the name, the save) and its floating save button.
package unnamed

import androidx.lifecycle.ViewModel
import compose.Nodes
import kotlinx.coroutines.runBlocking

/**
 * The text editor's view model, the base of the editor's view models (the one ScreenContentLambda
 * names [EditorItem]): [state] holds the text field's [EditValue] and [applyEdit] sets it.
 */
open class ViewModelHolder(@JvmField val item: FileItem, shared: MutableState? = null, sharedEdit: MutableState? = null) : ViewModel() {
    /** Whether the note is being edited (the edit/read toggle sets it); shared with the markdown actions. */
    @JvmField
    val editState: MutableState = sharedEdit ?: SnapshotMutableState(false)

    /** The text field's value ([EditValue]), first the note's content with the cursor at its start. */
    @JvmField
    val state: MutableState = shared ?: SnapshotMutableState(EditValue(
        when (item) {
            is FileItemA -> item.entry.note.content
            is FileItemB -> item.entry.note.content
        }, 0, 0
    ))

    /** The settings: readOnlyPreference says whether notes open read-only. */
    @JvmField
    val preferences: AppPreferences = io.github.prilarix.gitnote.MyApp.appComponent.settings

    /** Takes an edit of the text field. */
    open fun applyEdit(edit: EditValue) {
        state.value = edit
    }

    /** The note as opened: an existing one (FileItemA) or a new one (FileItemB) not yet on disk. */
    @JvmField
    val note: CacheRecord = when (item) {
        is FileItemA -> item.entry.note
        is FileItemB -> item.entry.note
    }

    /** What a save does: a new note is created, an opened one updated (replaced, so a rename moves it). */
    @JvmField
    val editType: EditType = if (item is FileItemB) EditType.Create else EditType.Update

    /** The note's name without its extension, as the top bar's name field shows and edits it. */
    @JvmField
    val name: MutableState = SnapshotMutableState(EditorSaves.baseName(note))

    /** Whether the text or the name differs from the note as opened. */
    fun hasChanges(): Boolean = (state.value as TextFieldState).text != note.content || EditorSaves.path(note, name.value as String) != note.relativePath

    /**
     * Saves the note through the storage writes (StorageWriteLambda) on the app's scope, so closing the
     * screen does not cancel them: a new note is created (variant 0), a changed one replaced by its new
     * path and text (the old row and file go, the new ones come). An unchanged opened note is not
     * written. A new note, or a renamed one, whose path the database already holds is not written
     * either: the save fails with [NoteException] ("NoteAlreadyExist"), told in a toast. Answers what
     * was saved ([SavedNote]), or null, or the failure.
     */
    fun save(): Result<SavedNote?> {
        if (editType == EditType.Update && !hasChanges()) return Result.success(null)
        val content = (state.value as TextFieldState).text
        val record = CacheRecord(note.id, EditorSaves.path(note, name.value as String), content, System.currentTimeMillis())
        val storage = io.github.prilarix.gitnote.MyApp.appComponent.storageContext
        if ((editType == EditType.Create || record.relativePath != note.relativePath) && runBlocking { storage.dao.exists(record.relativePath) }) {
            val error = NoteException()
            Toaster.show(storage.strings, error.message!!)
            return Result.failure(error)
        }
        val write = if (editType == EditType.Create) StorageWriteLambda(storage, record, 0) else StorageWriteLambda(storage, note, record)
        EditorSaves.launch { write.invoke() }
        return Result.success(SavedNote(editType, record, record.name, content))
    }
}

/** The editor's floating button: saves the note and closes, unless the save fails (a stand-in node "FloatingActionButton" with that onClick). */
class FloatingButtonContent(@JvmField val readOnly: Boolean, @JvmField val viewModel: ViewModelHolder, @JvmField val onClose: Function0) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        Nodes.emit((first as zh0).real, "FloatingActionButton", mapOf("text" to "Save", "readOnly" to readOnly, "onClick" to Function0 { if (viewModel.save().isSuccess) onClose.invoke() else Unit }), null)
        return Unit
    }
}

