/*
 * Kind 0 starts the session from the app graph, and any other kind connects that session's client
 * instead.
 */
package unnamed

@Suppress("UnknownNullness", "MutatePropertyWithIsPrefix", "UNCHECKED_CAST")
internal class StartupSync(val kind: Byte) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        if (kind == 0.toByte()) {
            val session = AppGraph.instance().session()
            session.start()

        } else {
            val client = AppGraph.instance().session().client
            client.connect("")
        }
    }
}
