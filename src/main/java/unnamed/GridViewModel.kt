package unnamed

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.github.prilarix.gitnote.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

@OptIn(ExperimentalCoroutinesApi::class)
class GridViewModel : ViewModel() {

    private val repository = MyApp.appComponent.repository
    @JvmField val settings = MyApp.appComponent.settings
    private val dao = MyApp.appComponent.database.noteDao()
    private val preferencesFlow = MyApp.appComponent.preferencesFlow

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: MutableStateFlow<String> = _searchQuery

    /** The search text, as the screens read it. */
    @JvmField val queryState = _searchQuery
    private val isLoadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = isLoadingState.asStateFlow()

    /**
     * Read blocking at construction. The path is empty when remembering the last folder is off.
     */
    private val _currentPath = MutableStateFlow(
        if (settings.rememberLastOpenedFolder.getBlocking()) settings.lastOpenedFolder.getBlocking() else ""
    )

    private val _selection = MutableStateFlow(emptyList<GridItem>())

    init {
        Log.d("GridViewModel", "init")
    }

    /**
     * The selection list is combined in only so that every selection change re-emits the current
     * notes. flatMapLatest cancels the previous query whenever the path, sort order or search text
     * changes.
     */
    val visibleItems = combine(
        combine(_currentPath.asStateFlow(), settings.sortOrder.flow, searchQuery) { path, sortOrder, query ->
            Triple(path, sortOrder, query)
        }.flatMapLatest { (path, sortOrder, query) ->
            repository.gridNotes(path, sortOrder, query)
        },
        _selection.asStateFlow()
    ) { notes, _ -> notes }
        .stateIn(
            viewModelScope + Dispatchers.IO,
            SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
            PagingData.empty()
        )

    val pathItems = combine(_currentPath.asStateFlow(), settings.folderSortOrder.flow) { path, sortOrder ->
        path to sortOrder
    }.flatMapLatest { (path, sortOrder) ->
        repository.folders(path, sortOrder)
    }.stateIn(
        viewModelScope + Dispatchers.IO,
        SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
        emptyList()
    )

    /** Keeps only the items that the database still has. */
    suspend fun filterItems() {
        // Each item is checked against the database one at a time before the filtered list is
        // emitted.
        val filtered = _selection.asStateFlow().value.filter { dao.exists(it.path) }
        _selection.emit(filtered)
    }


    /**
     * When selected is true, item is appended; a null item adds nothing, and an item already
     * present is added again. When selected is false, every equal item is removed.
     */
    fun updateSelection(item: GridItem?, selected: Boolean) {
        viewModelScope.launch {
            val current = _selection.value
            _selection.emit(if (selected) current + listOfNotNull(item) else current.filter { it != item })
        }
    }

   fun refresh() {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            repository.refreshData()
            filterItems()
        }
    }

    /** The grid's notes, as the screen reads them (a field), cached so that the grid shown again collects them again. */
    @JvmField
    val pagingData = ObservableFlow(visibleItems.cachedIn(viewModelScope).stateIn(viewModelScope, SharingStarted.Eagerly, PagingData.empty()))

    /** Whether a sync runs, for the pull-refresh indicator. */
    @JvmField
    val refreshing = ObservableFlow(isLoading)

    /** The sync state. */
    @JvmField
    val loadingState: StateFlow<SyncState> = repository.state

    @JvmField
    val currentPath = _currentPath.asStateFlow()

    @JvmField
    val preferences = preferencesFlow

    /** The selected notes. */
    val selectedNotes = _selection.asStateFlow()

    private val _scrollEvent = MutableStateFlow(0)

    /** A new value for each move to another folder: the grid scrolls back to its top. */
    @JvmField
    val scrollEvent = _scrollEvent.asStateFlow()

    /** Moves to [path] and, when remembering is on, saves it as the last opened folder. */
    fun openFolder(path: String) {
        _currentPath.value = path
        _scrollEvent.value++
        viewModelScope.launch { settings.lastOpenedFolder.update(path) }
    }

    /** Deletes one note, file and row (the card menu's delete), and takes it out of the selection. */
    fun deleteNote(item: GridItem) = viewModelScope.launch(Dispatchers.IO) {
        StorageWriteLambda(MyApp.appComponent.storageContext, item.record, 1).invoke()
        filterItems()
    }

    fun search(query: String) {
        _searchQuery.value = query
    }

    fun clearQuery() = search("")

    /** Runs [transform] on the settings (the view toggle flips the grid's view mode through it). */
    fun updateSettings(transform: suspend (AppPreferences) -> Unit) {
        viewModelScope.launch { transform(settings) }
    }

    /** After the status has shown a finished sync, the state goes back to idle (an error stays). */
    fun consumeOkSyncState() {
        if (repository.state.value is SyncState.Done) repository.state.value = SyncState.Idle
    }

    fun unselectAllNotes() = viewModelScope.launch { _selection.emit(emptyList()) }

    /** Deletes the selected notes, file and row, then clears the selection. */
    fun deleteSelectedNotes() = viewModelScope.launch(Dispatchers.IO) {
        val storage = MyApp.appComponent.storageContext
        _selection.value.forEach { StorageWriteLambda(storage, it.record, 1).invoke() }
        _selection.emit(emptyList())
    }
}
