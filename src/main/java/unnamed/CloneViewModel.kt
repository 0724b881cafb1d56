/*
 * Clones a git repository into a local folder, or switches the app to an existing one, and
 * publishes progress and errors through a state flow. startClone runs clone on an IO coroutine.
 * clone prepares the target folder and clones through gitManager. It then records the repo, remote
 * url, credentials and repo state in the repository and rebuilds the database. openRepo and
 * closeRepo only switch the repository, and openRepo also rebuilds the database. cloneCanceled is
 * read after the clone call, so setting it during cloning turns a failure into a cancel message or
 * stops before the repository is changed.
 */
package unnamed

import androidx.lifecycle.ViewModel
import io.github.prilarix.gitnote.MyApp
import io.github.prilarix.gitnote.manager.GitManager
import io.github.prilarix.gitnote.ui.model.Cred
import java.nio.file.Paths
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CloneViewModel(val source: CloneSource) : ViewModel() {

    var cloneJob: CloneJob? = null

    var repoSettings: RepoSettings? = null

    // checked after cloning to tell a cancel from a failure
    var cloneCanceled = false

    val repository: AppRepository = MyApp.appComponent.repository

    val gitManager: GitManager = MyApp.appComponent.gitManager.value

    private val storage = MyApp.appComponent.storage

    private val storageManager = MyApp.appComponent.storageManager

    val state = MutableStateFlow<CloneState>(Idle)

    val cloneState = state.asStateFlow()

    var items: List<Any?> = emptyList()

    /**
     * Runs in a new scope on Dispatchers.Default, so any read of items before storage.items()
     * returns sees the empty list.
     */
    init {
        CoroutineScope(Dispatchers.Default).launch {
            items = storage.items()
        }
    }

    fun startClone(
        repoInfo: RepoInfo,
        url: String,
        cred: Cred?,
        onCloneFinished: () -> Unit
    ) {
        launchIo {
            clone(repoInfo, url, cred, onCloneFinished)
        }
    }

    suspend fun clone(
        repoInfo: RepoInfo,
        url: String,
        cred: Cred?,
        onCloneFinished: () -> Unit
    ) {
        // Reset so that a cancel left over from an earlier attempt does not affect this one.
        cloneCanceled = false

        if (repoInfo is NamedFlagParcelable && repoInfo.appendRepoName) {
            // Takes the last path segment without ".git", e.g. "a/b/notes.git" gives "notes"; a
            // url without '/' is used whole. A retry finds it appended already.
            val dir = url.substringAfterLast('/', url).substringBeforeLast(".git")
            if (!repoInfo.label.endsWith("/$dir")) repoInfo.label += "/$dir"
        }

        val targetFolder = Paths.get(repoInfo.path()).toFileHandle()
        traceLog { targetFolder.toString() }
        targetFolder.ensureExists()
        // Emits zero first so observers enter the cloning phase before the first progress
        // callback.
        state.emit(Cloning(0))


        // The progress lambda assigns state.value directly rather than calling emit.
        val result = gitManager.cloneRepo(
            repoInfo.path(),
            url,
            cred
        ) { state.value = Cloning(it) }
        result.onFailure {
            // The error text is "Clone canceled" when the flag is set, and otherwise the
            // exception's message, which may be null; the return skips every repository update.
            state.emit(CloneState.Error(if (cloneCanceled) "Clone canceled" else it.message))
            return
        }

        // A cancel that lands after a successful clone also stops here, with no new state and no
        // onCloneFinished call, so state stays at the last Cloning value.
        if (cloneCanceled) return


        repository.setRepo(repoInfo)

        repository.remoteUrl.update(url)

        repository.updateCred(cred)

        repository.updateRepoState(repoSettings, gitManager.repoState())

        // Database progress reuses Cloning, so observers see cloning and indexing as one progress
        // phase.
        storageManager.updateDatabase(onProgress = { state.value = Cloning(it) })

        // Reached only on the success path; no separate success state is emitted.
        onCloneFinished()
    }

    fun openRepo(repoInfo: RepoInfo, onOpenFinished: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            repository.setRepo(repoInfo)
            storageManager.updateDatabase(onProgress = { state.value = Cloning(it) })
            onOpenFinished()
        }
    }

    /**
     * Only calls setRepo with the given info; unlike openRepo it does not update the database.
     */
    fun closeRepo(repoInfo: RepoInfo, onCloseFinished: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            repository.setRepo(repoInfo)
            onCloseFinished()
        }
    }

    companion object {

        // true when the chosen folder exists but is not an empty directory
        @JvmStatic
        fun isTargetInvalid(repoInfo: NamedFlagParcelable): Boolean {
            // With appendRepoName set, clone appends a folder name to the label, so the label itself is
            // never checked.
            if (repoInfo === NamedFlagParcelable.None)
                return false
            if (repoInfo.appendRepoName)
                return false

            val path = Paths.get(repoInfo.label)
            val folder = path.toFileHandle()
            // A missing folder is accepted, since clone creates it. An existing plain file counts
            // as invalid because validateEmptyDirectory fails on non-directories.
            return folder.exists() && folder.validateEmptyDirectory().isFailure
        }

        /**
         * Starts a coroutine in a new IO scope and returns at once; the caller cannot await or
         * cancel it.
         */
        @JvmStatic
        fun launchIo(block: suspend () -> Unit) {
            CoroutineScope(Dispatchers.IO).launch {
                block()
            }
        }
    }
}
