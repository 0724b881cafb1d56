package unnamed

/**
 * Suspend block whose work is chosen by [kind]; each kind reads the three captured values as different types.
 */
class DispatchContinuation(
    private val nr: Any?,
    private val noteId: Any?,
    private val fkKey: Any?,
    private val kind: Byte,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Kinds 0 to 2 are handled explicitly. Every other value is treated as an ActionHost call.
        return when (kind.toInt()) {
            0 -> {
                val state = nr as SnapState
                state.updateTarget(noteId)
                SnapRestart.restartable(
                    SnapStateReader(state, 3),
                    TargetBlock(fkKey as TargetAction, state, null, 3),
                )
                Unit
            }
            1 -> {
                val state = nr as AnchoredState
                state.dragTarget.setValue(noteId)
                AnchoredRestart.restartable(
                    AnchoredStateReader(state, 2),
                    TargetBlock(fkKey as TargetAction, state, null, 4),
                )
                // The drag target is always set, but the state only moves, and current and settled
                // only change, when confirmChange accepts the value.
                if (state.confirmChange(noteId)) {
                    val offset = state.anchors().positionOf(noteId)
                    state.dragScope.dragTo(offset, state.lastVelocity.read())
                    state.current.setValue(noteId)
                    state.settled.setValue(noteId)
                }
                Unit
            }
            2 -> {
                val store = (nr as SettingsHolder).settings.enabledKeys
                @Suppress("UNCHECKED_CAST")
                val updated = SetUtils.plusElement((noteId as ValueHolder).getValue() as Set<String>, fkKey as String)
                store.update(updated)
                Unit
            }
            else -> (nr as ActionHost).run(noteId as ActionTarget, fkKey as ActionHandler)
        }
    }
}
