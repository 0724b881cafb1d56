/*
 * A suspend block that branches on a byte kind: kinds 0 and 1 set a new target on a snap or
 * anchored state and run a restartable block over it, kind 2 adds a string to a stored set of
 * enabled keys, and any other kind passes the second and third values to an action host.
 */
package unnamed

/**
 * Suspend block whose work is chosen by [kind]; each kind reads the three captured values as different types.
 */
class DispatchContinuation(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Byte,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (kind.toInt()) {
            0 -> {
                val state = first as SnapState
                state.updateTarget(second)
                // This runs only after updateTarget, so the reader and the target block start from
                // the new target.
                SnapRestart.restartable(
                    SnapStateReader(state, 3),
                    TargetBlock(third as TargetAction, state, null, 3),
                )
                Unit
            }
            1 -> {
                val state = first as AnchoredState
                state.dragTarget.setValue(second)
                AnchoredRestart.restartable(
                    AnchoredStateReader(state, 2),
                    TargetBlock(third as TargetAction, state, null, 4),
                )
                // The state moves only when confirmChange accepts the value: it drags to that
                // anchor's position with the last recorded velocity, then stores the value as both
                // current and settled.
                if (state.confirmChange(second)) {
                    val offset = state.anchors().positionOf(second)
                    state.dragScope.dragTo(offset, state.lastVelocity.read())
                    state.current.setValue(second)
                    state.settled.setValue(second)
                }
                Unit
            }
            2 -> {
                val store = (first as SettingsHolder).settings.enabledKeys
                @Suppress("UNCHECKED_CAST")
                val updated = SetUtils.plusElement((second as ValueHolder).getValue() as Set<String>, third as String)
                store.update(updated)
                Unit
            }
            else -> (first as ActionHost).run(second as ActionTarget, third as ActionHandler)
        }
    }
}
