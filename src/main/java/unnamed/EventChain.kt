package unnamed

import io.github.prilarix.gitnote.manager.GitManager

object EventChain {
    /** The clone address that [GitManager.createRepo] got from the git host for [repoName]. */
    @JvmStatic
    fun remoteUrl(gitManager: GitManager, repoName: String): String = gitManager.createdUrl(repoName)
}
