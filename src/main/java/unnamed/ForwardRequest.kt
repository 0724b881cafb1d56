/*
 * Builds a Request from the transformer and the scope's context when invoked, then suspends on the
 * next step with it.
 */
package unnamed

@Suppress("UnknownNullness", "MutatePropertyWithIsPrefix", "UNCHECKED_CAST")
internal class ForwardRequest(
    val next: suspend (Request) -> Unit,
    val transformer: xb1,
    // every kind runs the same body
    val kind: Byte
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        val request = Request(transformer, scope.context())
        next(request)
    }
}
