package io.github.prilarix.gitnote.manager

import com.jcraft.jsch.JSch
import com.jcraft.jsch.KeyPair
import com.jcraft.jsch.Session
import io.github.prilarix.gitnote.ui.model.Cred
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.net.HttpURLConnection
import org.eclipse.jgit.api.Git
import org.eclipse.jgit.api.TransportCommand
import org.eclipse.jgit.lib.BranchConfig
import org.eclipse.jgit.lib.Constants
import org.eclipse.jgit.lib.ProgressMonitor
import org.eclipse.jgit.revwalk.RevWalk
import org.eclipse.jgit.transport.RemoteRefUpdate
import org.eclipse.jgit.transport.SshTransport
import org.eclipse.jgit.transport.URIish
import org.eclipse.jgit.transport.UsernamePasswordCredentialsProvider
import org.eclipse.jgit.transport.ssh.jsch.JschConfigSessionFactory
import org.eclipse.jgit.transport.ssh.jsch.OpenSshConfig
import org.eclipse.jgit.treewalk.TreeWalk
import org.eclipse.jgit.treewalk.filter.TreeFilter
import org.eclipse.jgit.util.FS

/**
 * The repository opened or cloned last, by any [GitManager]; the top-level functions below work on
 * it, since they take no path.
 */
@Volatile
private var current: Git? = null

private fun setCurrent(git: Git) {
    current?.close()
    current = git
}

private fun currentGit(): Git = current ?: throw IllegalStateException("No repository is open")

/** The app's git layer: clone, open and sync the notes repository, and the git host's REST API. */
class GitManager() {

    /** The git host's REST API; the app's setting points it elsewhere. */
    var hostApiUrl: String = "https://api.github.com"

    // repo name -> (owner, clone address) from the host's answer to createRepo
    private val created = HashMap<String, Pair<String, String>>()


    fun openRepo(path: String): Result<Unit> = runCatching {
        setCurrent(Git.open(File(path)))
    }

    /** Clones [url] into the empty folder [path], reporting each task's progress as 0..100. */
    fun cloneRepo(path: String, url: String, cred: Cred?, onProgress: (Int) -> Unit): Result<Unit> = runCatching {
        val git = Git.cloneRepository()
            .setURI(url)
            .setDirectory(File(path))
            .setProgressMonitor(PercentMonitor(onProgress))
            .auth(cred)
            .call()
        setCurrent(git)
        onProgress(100)
    }

    /** The HEAD commit id of the current repository, or "" when there is none. */
    fun repoState(): String = current?.repository?.resolve(Constants.HEAD)?.name ?: ""

    fun readRepoState(): String = repoState()

    /** Stages every change, deletions too, and commits them; does nothing when there is none. */
    fun commitAll(message: String): Result<Unit> = runCatching {
        val git = currentGit()
        git.add().addFilepattern(".").setAll(true).call()
        val status = git.status().call()
        if (status.added.isNotEmpty() || status.changed.isNotEmpty() || status.removed.isNotEmpty()) {
            git.commit().setMessage(message).call()
        }
    }

    /** Fetches and merges the tracked branch; without a remote or a remote branch it does nothing. */
    fun pull(cred: Cred?): Result<Unit> = runCatching {
        val git = currentGit()
        val repo = git.repository
        if (repo.remoteNames.isEmpty()) return@runCatching
        val branch = repo.branch
        val remote = repo.config.getString("branch", branch, "remote") ?: Constants.DEFAULT_REMOTE_NAME
        git.fetch().setRemote(remote).auth(cred).call()
        val tracking = BranchConfig(repo.config, branch).trackingBranch ?: "refs/remotes/$remote/$branch"
        val upstream = repo.resolve(tracking) ?: return@runCatching
        val result = git.merge().include(upstream).call()
        if (!result.mergeStatus.isSuccessful) throw Exception("Merge failed: ${result.mergeStatus}")
    }

    /** Pushes the current branch to the branch of the same name; without a remote or commit it does nothing. */
    fun push(cred: Cred?): Result<Unit> = runCatching {
        val git = currentGit()
        val repo = git.repository
        if (repo.remoteNames.isEmpty() || repo.resolve(Constants.HEAD) == null) return@runCatching
        val branch = repo.branch
        val remote = repo.config.getString("branch", branch, "remote") ?: Constants.DEFAULT_REMOTE_NAME
        for (result in git.push().setRemote(remote).add(branch).auth(cred).call()) {
            for (update in result.remoteUpdates) {
                if (update.status != RemoteRefUpdate.Status.OK && update.status != RemoteRefUpdate.Status.UP_TO_DATE) {
                    throw Exception("Push of ${update.remoteName} failed: ${update.status} ${update.message ?: ""}".trim())
                }
            }
        }
    }

    /** Creates a private repository on the git host and remembers its clone address. */
    fun createRepo(token: String, name: String) {
        val answer = post("$hostApiUrl/user/repos", token, """{"name":${jsonString(name)},"private":true}""")
        val sshUrl = jsonField(answer, "ssh_url") ?: throw Exception("Create repository: no ssh_url in the answer")
        val owner = jsonField(answer.substringAfter("\"owner\""), "login")
            ?: throw Exception("Create repository: no owner in the answer")
        synchronized(created) { created[name] = owner to sshUrl }
    }

    /** Adds [publicKey] as a writable deploy key to the repository [name] made by [createRepo]. */
    fun addDeployKey(token: String, publicKey: String, name: String) {
        val owner = synchronized(created) { created[name]?.first }
            ?: throw Exception("No repository named $name was created")
        post(
            "$hostApiUrl/repos/$owner/$name/keys",
            token,
            """{"title":${jsonString(name)},"key":${jsonString(publicKey)},"read_only":false}"""
        )
    }

    /** The clone address the git host gave for [name] in [createRepo]. */
    internal fun createdUrl(name: String): String =
        synchronized(created) { created[name]?.second } ?: throw IllegalStateException("No repository named $name was created")

    private fun post(url: String, token: String, body: String): String {
        val connection = URI.create(url).toURL().openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 30_000
            connection.readTimeout = 30_000
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Authorization", "token $token")
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
            val code = connection.responseCode
            val answer = (if (code in 200..299) connection.inputStream else connection.errorStream)
                ?.use { it.readBytes().decodeToString() } ?: ""
            if (code !in 200..299) {
                throw Exception("POST $url failed with HTTP $code: ${jsonField(answer, "message") ?: answer}")
            }
            return answer
        } finally {
            connection.disconnect()
        }
    }
}

/**
 * Fills [map] with each tracked file's path -> the time in millis of the last commit that touched
 * it. Returns the number of entries, -1 without a current repository, -2 when the walk fails.
 */
fun getTimestampsLib(map: HashMap<String, Long>): Int {
    val repo = current?.repository ?: return -1
    return try {
        val head = repo.resolve(Constants.HEAD) ?: return 0
        RevWalk(repo).use { walk ->
            val tracked = HashSet<String>()
            TreeWalk(repo).use { tw ->
                tw.addTree(walk.parseCommit(head).tree)
                tw.isRecursive = true
                while (tw.next()) tracked.add(tw.pathString)
            }
            walk.markStart(walk.parseCommit(head))
            for (commit in walk) {
                if (tracked.isEmpty()) break
                TreeWalk(repo).use { tw ->
                    tw.isRecursive = true
                    tw.filter = TreeFilter.ANY_DIFF
                    tw.addTree(commit.tree)
                    for (parent in commit.parents) tw.addTree(walk.parseCommit(parent).tree)
                    while (tw.next()) {
                        // A merge touched a path only when it differs from every parent.
                        val touched = (1 until tw.treeCount).all { !tw.idEqual(0, it) }
                        if (touched && tracked.remove(tw.pathString)) map[tw.pathString] = commit.commitTime * 1000L
                    }
                }
            }
        }
        map.size
    } catch (e: Exception) {
        -2
    }
}

/** Tells whether [url] is a git remote that can be cloned: a URL with a host, a file URL or scp-like. */
fun getUrlInfoLib(url: String): Boolean {
    if (url.isBlank()) return false
    val uri = try {
        URIish(url.trim())
    } catch (e: URISyntaxException) {
        return false
    }
    return when (uri.scheme) {
        "file" -> true
        null, "http", "https", "ssh", "git" -> !uri.host.isNullOrEmpty()
        else -> false
    }
}

/** A new RSA key pair: (OpenSSH one-line public key, PEM private key). */
fun generateSshKeysLib(): Pair<String, String> {
    val pair = KeyPair.genKeyPair(JSch(), KeyPair.RSA, 3072)
    try {
        val public = ByteArrayOutputStream().also { pair.writePublicKey(it, "") }.toString(Charsets.UTF_8).trim()
        val private = ByteArrayOutputStream().also { pair.writePrivateKey(it) }.toString(Charsets.UTF_8)
        return public to private
    } finally {
        pair.dispose()
    }
}

private fun <C : TransportCommand<C, *>> C.auth(cred: Cred?): C = when (cred) {
    null -> this
    is Cred.UserPassPlainText -> setCredentialsProvider(UsernamePasswordCredentialsProvider(cred.username, cred.password))
    is Cred.Ssh -> setTransportConfigCallback { (it as? SshTransport)?.sshSessionFactory = KeySessionFactory(cred) }
}

/** SSH sessions that log in with the in-memory key of [cred] alone and accept new host keys. */
private class KeySessionFactory(private val cred: Cred.Ssh) : JschConfigSessionFactory() {
    override fun configure(host: OpenSshConfig.Host, session: Session) {
        session.setConfig("StrictHostKeyChecking", "accept-new")
    }

    override fun createDefaultJSch(fs: FS): JSch = JSch().apply {
        addIdentity(
            "key",
            cred.privateKey.toByteArray(),
            cred.publicKey.toByteArray(),
            cred.passphrase?.takeIf { it.isNotEmpty() }?.toByteArray()
        )
    }
}

/** Hands each task's progress on as a percentage; tasks of unknown size report nothing. */
private class PercentMonitor(private val onProgress: (Int) -> Unit) : ProgressMonitor {
    private var total = 0
    private var done = 0
    private var last = -1

    override fun start(totalTasks: Int) {}

    override fun beginTask(title: String?, totalWork: Int) {
        total = totalWork
        done = 0
        last = -1
    }

    override fun update(completed: Int) {
        if (total <= 0) return
        done += completed
        val percent = (done * 100L / total).toInt().coerceIn(0, 100)
        if (percent != last) {
            last = percent
            onProgress(percent)
        }
    }

    override fun endTask() {}

    override fun isCancelled() = false

    override fun showDuration(enabled: Boolean) {}
}

private fun jsonString(s: String): String = buildString {
    append('"')
    for (c in s) when {
        c == '"' -> append("\\\"")
        c == '\\' -> append("\\\\")
        c < ' ' -> append("\\u%04x".format(c.code))
        else -> append(c)
    }
    append('"')
}

// The first string value of [key] in [json], with the common escapes undone.
private fun jsonField(json: String, key: String): String? =
    Regex("\"${Regex.escape(key)}\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").find(json)?.groupValues?.get(1)
        ?.replace(Regex("\\\\(.)")) { if (it.groupValues[1] == "n") "\n" else it.groupValues[1] }
