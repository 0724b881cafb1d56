package unnamed

import android.os.Environment
import androidx.lifecycle.ViewModel
import io.github.prilarix.gitnote.MyApp
import java.nio.file.Paths
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Checks whether the repository that was set up before can be opened again right away.
 */
class StoragePermissionChecker : ViewModel() {

    @JvmField val settings = MyApp.appComponent.settings
    private val gitManager = MyApp.appComponent.gitManager.value

    private val repository = MyApp.appComponent.repository

    /**
     * @return `true` if the saved repository was opened again, `false` if it could not be.
     */
    suspend fun checkStoragePermission(): Boolean {
        // Nothing is opened until first-time setup is marked complete.
        if (!settings.appFirstInitComplete.flow.first()) {
            return false
        }

        val repoInfo: RepoInfo = when (settings.storageMode.flow.first()) {
            StorageMode.SAF -> SafRepoInfo
            StorageMode.ALL_FILES -> {
                // Without the all-files grant the saved path can't be used.
                if (!Environment.isExternalStorageManager()) {
                    return false
                }
                // Any failure to read the saved path counts as "cannot reopen".
                val path = try {
                    settings.allFilesRepoPath()
                } catch (e: Exception) {
                    return false
                }
                NamedFlagParcelable(path, false)
            }
        }

        // A missing path or a failed open returns false before any repository state is saved.
        if (!pathNode(Paths.get(repoInfo.path)).exists()) {
            return false
        }
        if (gitManager.openRepo(repoInfo.path).exceptionOrNull() != null) {
            return false
        }

        settings.saveRepoState(null, gitManager.readRepoState())

        // The refresh runs on its own IO scope and is not awaited, so true is returned before the
        // data is refreshed.
        CoroutineScope(Dispatchers.IO).launch {
            repository.refreshData()
        }
        return true
    }

}
