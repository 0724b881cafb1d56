package unnamed

import android.os.Environment
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import io.github.prilarix.gitnote.manager.GitManager
import io.github.prilarix.gitnote.ui.model.Cred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The sync's state, shown on the grid; the status names (wh2, sh2, th2, uh2.a, vh2.a) stand for it. */
sealed interface SyncState : wh2 {
    object Idle : SyncState
    object Pulling : SyncState
    object Pushing : SyncState
    object Done : th2(), SyncState
    class Error(val message: String?) : sh2(message), SyncState
}

/** The sync state under the status indicator's name. */
typealias StatusState = SyncState

/** The notes repository: its settings, its notes in the database, and its sync with the remote. */
class AppRepository(
    private val settings: AppPreferences,
    private val dao: NoteImporter,
    private val gitManager: Lazy<GitManager>,
    private val storageManager: StorageManager,
) {
    val state = MutableStateFlow<SyncState>(SyncState.Idle)
    val remoteUrl = settings.remoteUrl
    val authToken = settings.authToken
    private val syncLock = Mutex()

    /** The notes of a folder, or those that match [query] when it is not blank. */
    fun gridNotes(path: String, sortOrder: SortOrder, query: String): Flow<PagingData<CacheRecord>> =
        Pager(PagingConfig(pageSize = 50)) {
            dao.buildNotesSource(if (query.isBlank()) NotesQuery.inFolder(path, sortOrder) else NotesQuery.search(query))
        }.flow

    fun folders(path: String, sortOrder: FolderSortOrder) = dao.folders(path, sortOrder)

    /** Sync: commits local changes, pulls, pushes, then rebuilds the database; a sync waits for one that runs. */
    suspend fun refreshData() = syncLock.withLock {
        val git = gitManager.value
        val cred = settings.cred()
        state.value = SyncState.Pulling
        val pulled = git.commitAll("Sync").mapCatching { git.pull(cred).getOrThrow() }
        val pushed = pulled.mapCatching {
            state.value = SyncState.Pushing
            git.push(cred).getOrThrow()
        }
        pushed.exceptionOrNull()?.let {
            state.value = SyncState.Error(it.message)
            return@withLock
        }
        settings.saveRepoState(null, git.repoState())
        storageManager.updateDatabase {}
        state.value = SyncState.Done
    }

    /** Makes [repoInfo] the repository; an empty path closes it. */
    suspend fun setRepo(repoInfo: RepoInfo) {
        settings.storageMode.update(if (repoInfo === SafRepoInfo) StorageMode.SAF else StorageMode.ALL_FILES)
        settings.rootPath.update(repoInfo.path())
        settings.appFirstInitComplete.update(repoInfo.path().isNotEmpty())
    }

    suspend fun updateCred(cred: Cred?) = settings.updateCred(cred)

    suspend fun updateRepoState(repoSettings: RepoSettings?, state: String) = settings.saveRepoState(repoSettings, state)
}

/** Rebuilds the notes database from the repository's files, with their git times. */
class StorageManager(private val settings: AppPreferences, private val dao: NoteImporter) {
    private val rebuildLock = Mutex()

    /** A rebuild waits for one that runs, since importPath clears and inserts in separate transactions. */
    suspend fun updateDatabase(onProgress: (Progress) -> Unit) = rebuildLock.withLock {
        @Suppress("UNCHECKED_CAST")
        val times = runSuspend(TimestampFetcher(1, null)) as HashMap<String, Long>
        dao.importPath(dao, settings.rootPath.flow.first(), times, onProgress)
    }
}

/** The folders at the top of the device's storage, for the folder browser. */
class Storage {
    suspend fun items(): List<Any?> =
        Environment.getExternalStorageDirectory().toPath().toFileHandle().children { it as? LocalFolder }
}

/** The repository in the app's own storage. */
object SafRepoInfo : RepoInfo() {
    override fun path(): String = AppGraph.instance().context.filesDir.resolve("repo").path
    override fun describeContents() = 0
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) = Unit
}

/** What the clone screen was opened for. */
class CloneSource(val mode: RepoSetupMode)

typealias CloneArgs = CloneSource

sealed class CloneState : UiState {
    class Error(message: String?) : ErrorState(message)
    override fun getText(): String = (this as? ErrorState)?.message ?: ""
    override fun isComplete(): Boolean = this is SuccessEvent
}

object Idle : CloneState()

/** Cloning at [progress] percent; then indexing, at the [folder] being read. */
data class Cloning(val progress: Int, val folder: String = "") : CloneState() {
    constructor(progress: Progress) : this(100, progress.path)
}

object LoadingEvent : CloneState(), LoadingState
object SuccessEvent : CloneState()
/** A failed step, with its message (ComposeContentRenderer checks for it from Java); [CloneState.Error] is the clone's. */
open class ErrorState(val message: String?) : CloneState()

class CloneJob
