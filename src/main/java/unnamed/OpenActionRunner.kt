/*
 * Closes the owning runner for kinds 0 to 2, and for any other kind moves it to the Open state
 * with its spec.
 */
package unnamed

@Suppress("UnknownNullness", "MutatePropertyWithIsPrefix", "UNCHECKED_CAST")
internal class OpenActionRunner(val owner: ActionRunner, val kind: Byte) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        when (kind.toInt()) {
            0, 1, 2 -> owner.close()
            else -> ActionRunner.moveTo(owner, ActionState.Open, owner.spec)
        }
    }
}
