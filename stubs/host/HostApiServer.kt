// A stand-in for the git host's REST API: creates bare repositories on disk and records deploy keys.
package host

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import org.eclipse.jgit.api.Git

/**
 * Serves `POST /user/repos` and `POST /repos/{owner}/{name}/keys` on localhost for owner "me"; the
 * repositories are made under [root] and cloned by their file URL.
 */
class HostApiServer(private val root: File) : AutoCloseable {

    /** "owner/name" -> the deploy keys added to that repository. */
    val keys = ConcurrentHashMap<String, MutableList<String>>()

    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)

    val url: String get() = "http://localhost:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val path = exchange.requestURI.path.trim('/').split('/')
        when {
            exchange.requestMethod != "POST" -> answer(exchange, 404, "Not Found")
            // Any Authorization value passes, since its token is never checked, whereas the real
            // API rejects a token it does not know.
            exchange.requestHeaders.getFirst("Authorization") == null -> answer(exchange, 401, "Requires authentication")
            path == listOf("user", "repos") -> createRepo(exchange, field(body, "name") ?: "")
            path.size == 4 && path[0] == "repos" && path[3] == "keys" -> {
                if (path[1] != OWNER || !repoDir(path[2]).exists()) return answer(exchange, 404, "Not Found")
                val key = field(body, "key") ?: return answer(exchange, 422, "key is missing")
                keys.computeIfAbsent("${path[1]}/${path[2]}") { mutableListOf() }.add(key)
                send(exchange, 201, """{"key":"$key","read_only":false}""")
            }
            else -> answer(exchange, 404, "Not Found")
        }
    }

    private fun createRepo(exchange: HttpExchange, name: String) {
        if (!name.matches(Regex("[A-Za-z0-9._-]+"))) return answer(exchange, 422, "Invalid name")
        val dir = repoDir(name)
        if (dir.exists()) return answer(exchange, 422, "name already exists on this account")
        Git.init().setBare(true).setDirectory(dir).call().close()
        // ssh_url is a file URL to the local bare repository, not an SSH address as the host's API
        // gives.
        send(exchange, 201, """{"name":"$name","ssh_url":"file://${dir.absolutePath}","owner":{"login":"$OWNER"}}""")
    }

    private fun repoDir(name: String) = File(root, "$name.git")

    private fun answer(exchange: HttpExchange, code: Int, message: String) =
        send(exchange, code, """{"message":"$message"}""")

    private fun send(exchange: HttpExchange, code: Int, json: String) {
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    // The string value of [key]; the tests send no escaped quotes.
    private fun field(json: String, key: String) =
        Regex("\"$key\"\\s*:\\s*\"([^\"]*)\"").find(json)?.groupValues?.get(1)

    override fun close() = server.stop(0)

    private companion object {
        const val OWNER = "me"
    }
}
