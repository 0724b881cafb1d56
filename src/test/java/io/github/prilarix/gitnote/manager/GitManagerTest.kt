/*
 * Exercises GitManager against real JGit repositories kept in temporary folders. Bare repositories
 * serve as remotes reached through file URLs, and helper clones seed them with commits that carry
 * fixed timestamps. The tests cover cloning with progress reports, per-file timestamps taken from
 * the last commit, and commit, push and pull round trips against a second clone. They also cover
 * repository creation and deploy keys through a local HostApiServer, URL checks and SSH key
 * generation. Each test creates its own remote and working folders. getTimestampsLib takes only
 * the map, and it reads from the repository that was cloned just before.
 */
package io.github.prilarix.gitnote.manager

import host.HostApiServer
import io.github.prilarix.gitnote.ui.model.Cred
import java.io.File
import java.time.Instant
import java.time.ZoneOffset
import org.eclipse.jgit.api.Git
import org.eclipse.jgit.lib.PersonIdent
import org.eclipse.jgit.treewalk.TreeWalk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import unnamed.EventChain

class GitManagerTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * A bare repository has no working tree, so pushes into it are accepted. Its handle is closed
     * at once, and only the folder is returned.
     */
    private fun bareRemote(): File = tmp.newFolder().also { Git.init().setBare(true).setDirectory(it).call().close() }

    /**
     * JGit clones from a local folder through a file URL built from its absolute path.
     */
    private fun url(dir: File) = "file://${dir.absolutePath}"

    private fun clone(remote: File): Git = Git.cloneRepository().setURI(url(remote)).setDirectory(tmp.newFolder()).call()

    /**
     * A null text deletes the file, so this one helper both writes and removes files, and setAll
     * stages deletions too. Author and committer share one fixed time in epoch seconds, which
     * makes the timestamps read back predictable.
     */
    private fun commit(git: Git, name: String, text: String?, seconds: Long = 1_000_000) {
        val file = File(git.repository.workTree, name)
        if (text == null) file.delete() else file.apply { parentFile.mkdirs() }.writeText(text)
        git.add().addFilepattern(".").setAll(true).call()
        val who = PersonIdent("t", "t@localhost", Instant.ofEpochSecond(seconds), ZoneOffset.UTC)
        git.commit().setMessage(name).setAuthor(who).setCommitter(who).call()
    }

    @Test
    fun cloneReportsProgressAndTimestampsAreThoseOfTheLastCommitPerFile() {
        val remote = bareRemote()
        clone(remote).use { seed ->
            commit(seed, "a.md", "a", 1_000_000)
            commit(seed, "sub/b.md", "b", 2_000_000)
            commit(seed, "a.md", "a2", 3_000_000)
            seed.push().call()
        }
        val progress = mutableListOf<Int>()
        // The callback collects the progress values. The run must end at 100, and no value may
        // fall outside 0..100.
        assertTrue(GitManager().cloneRepo(tmp.newFolder().path, url(remote), null) { progress += it }.isSuccess)
        assertEquals(100, progress.last())
        assertTrue(progress.all { it in 0..100 })
        val map = HashMap<String, Long>()
        // a.md has commits at 1 000 000 s and 3 000 000 s, and only the last one counts. The map
        // therefore holds milliseconds: 3 000 000 000 for a.md and 2 000 000 000 for sub/b.md. The
        // call returns 2, one per file.
        assertEquals(2, getTimestampsLib(map))
        assertEquals(mapOf("a.md" to 3_000_000_000L, "sub/b.md" to 2_000_000_000L), map)
    }

    @Test
    fun openRepoFailsOnAFolderThatIsNoRepository() {
        assertTrue(GitManager().openRepo(tmp.newFolder().path).isFailure)
    }

    @Test
    fun syncCommitsPushesAndPullsAChangeFromAnotherClone() {
        val remote = bareRemote()
        val gm = GitManager()
        val dir = tmp.newFolder()
        assertTrue(gm.cloneRepo(dir.path, url(remote), null) {}.isSuccess)
        File(dir, "note.md").writeText("hi")
        assertTrue(gm.commitAll("add").isSuccess)
        // repoState matches the name of HEAD, as the comparison with the remote below shows. A
        // commit with nothing to record must still succeed and must leave that name unchanged.
        val state = gm.repoState()
        assertTrue(gm.commitAll("nothing").isSuccess)
        assertEquals(state, gm.repoState())
        assertTrue(gm.push(null).isSuccess)
        Git.open(remote).use { assertEquals(state, it.repository.resolve("HEAD")?.name) }

        clone(remote).use { other ->
            commit(other, "other.md", "from elsewhere")
            other.push().call()
        }
        // The local deletion is committed before the pull, so the two histories diverge. The pull
        // then has to combine the other clone's commit with the local one, and the push that
        // follows must carry both.
        File(dir, "note.md").delete()
        assertTrue(gm.commitAll("delete").isSuccess)
        assertTrue(gm.pull(null).isSuccess)
        assertTrue(File(dir, "other.md").exists())
        assertTrue(gm.push(null).isSuccess)
        // The remote's HEAD tree must contain other.md and must no longer contain note.md.
        // TreeWalk.forPath returns null for a path that is absent.
        Git.open(remote).use {
            val tree = it.repository.parseCommit(it.repository.resolve("HEAD")).tree
            assertNotNull(TreeWalk.forPath(it.repository, "other.md", tree))
            assertEquals(null, TreeWalk.forPath(it.repository, "note.md", tree))
        }
    }

    @Test
    fun hostCreatesTheRepositoryTakesTheDeployKeyAndItClones() {
        HostApiServer(tmp.newFolder()).use { host ->
            val gm = GitManager().apply { hostApiUrl = host.url }
            val (public, private) = generateSshKeysLib()
            gm.createRepo("token", "notes")
            gm.addDeployKey("token", public, "notes")
            assertEquals(listOf(public), host.keys["me/notes"])
            // Creating a repository whose name already exists must throw.
            assertThrows(Exception::class.java) { gm.createRepo("token", "notes") }
            val cred = Cred.Ssh(public, private, null)
            // The clone uses the URL that EventChain.remoteUrl builds for the name, with the
            // generated key pair as its credential.
            assertTrue(gm.cloneRepo(tmp.newFolder().path, EventChain.remoteUrl(gm, "notes"), cred) {}.isSuccess)
        }
    }

    @Test
    fun urlInfoTellsCloneableUrls() {
        // Both an HTTPS URL and the user@host:path form count as cloneable, while free text does
        // not.
        assertTrue(getUrlInfoLib("https://example.com/me/notes.git"))
        assertTrue(getUrlInfoLib("git@example.com:me/notes.git"))
        assertFalse(getUrlInfoLib("not a url"))
    }

    @Test
    fun generatedKeysLoadAndAnUnreachableSshCloneFailsCleanly() {
        val (public, private) = generateSshKeysLib()
        assertTrue(public.startsWith("ssh-"))
        assertTrue(private.contains("PRIVATE KEY"))
        // Nothing is expected to listen on port 1 of localhost, so the clone fails at connection
        // time rather than while loading the key.
        val result = GitManager().cloneRepo(tmp.newFolder().path, "ssh://git@localhost:1/x", Cred.Ssh(public, private, null)) {}
        // The key loaded: the failure is the refused connection, not the key.
        assertTrue(result.exceptionOrNull()!!.message!!.contains("Connection refused"))
    }
}
