/*
 * Creates the remote repository, generates an SSH key pair, registers the public key as a deploy
 * key and clones over SSH, reporting progress through viewModel.state; a failure in either remote
 * call emits ErrorState and returns before cloning.
 */
package unnamed

import android.util.Log
import io.github.prilarix.gitnote.manager.generateSshKeysLib
import io.github.prilarix.gitnote.ui.model.Cred

suspend fun setupRepo(
    viewModel: CloneViewModel,
    repoName: String,
    repoInfo: RepoInfo,
    listener: () -> Unit
) {
    viewModel.state.emit(LoadingEvent)
    try {
        viewModel.gitManager.createRepo(
            AppGraph.firstValue(viewModel.repository.authToken.flow) as String,
            repoName
        )
    } catch (e: Exception) {
        Log.e("SetupViewModel", "createNewRepoOnRemoteGithub: ${e.message}, $e")
        viewModel.state.emit(ErrorState(e.message))
        return
    }
    val (publicKey, privateKey) = generateSshKeysLib()
    // Emitted once the repository exists but before the deploy key call, so an ErrorState can
    // still follow it.
    viewModel.state.emit(SuccessEvent)
    try {
        viewModel.gitManager.addDeployKey(
            AppGraph.firstValue(viewModel.repository.authToken.flow) as String,
            publicKey,
            repoName
        )
    } catch (e: Exception) {
        Log.e("SetupViewModel", "addDeployKey: ${e.message}, $e")
        viewModel.state.emit(ErrorState(e.message))
        return
    }
    val remoteUrl = EventChain.remoteUrl(viewModel.gitManager, repoName)
    // listener is invoked from clone's trailing lambda, so it runs whenever clone calls that
    // callback.
    viewModel.clone(
        repoInfo,
        remoteUrl,
        Cred.Ssh(publicKey, privateKey, null)
    ) { listener() }
}
