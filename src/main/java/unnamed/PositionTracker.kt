/*
 * Tracks pointer input in one of two modes, chosen by kind. For kind 0, the id and position of the
 * first down event go onto the SyncTarget. Each later batch of pressed changes then updates them
 * until no change is pressed, and the id is set to -1. Other kinds pass the position from
 * collectFirstValid to the callback target and then wait for the up event.
 */
package unnamed

class PositionTracker(
    private val target: Any,
    private val kind: Byte
) : suspend (mh2) -> Unit {

    override suspend fun invoke(scope: mh2): Unit {
        val dispatcher = Dispatcher.Main
        if (kind.toInt() == 0) {
            val syncTarget = target as SyncTarget
            val first = Jobs.awaitDown(scope, 2)
            syncTarget.pointerId = first.id
            syncTarget.position = first.position
            var items = scope.fetchItems(dispatcher)
            while (true) {
                val selected = items.changes.filter { it.pressed }
                var match: SelectedItem? = null
                for (item in selected) if (Identity.isSame(item.id, syncTarget.pointerId)) { match = item; break }
                // If the tracked pointer is no longer pressed, the last pressed change takes over
                // tracking.
                val pick = match ?: ro.lastOrNull(selected)
                if (pick != null) { syncTarget.pointerId = pick.id; syncTarget.position = pick.position }
                if (selected.isEmpty()) {
                    syncTarget.pointerId = -1L
                    return
                }
                items = scope.fetchItems(dispatcher)
            }
        } else {
            val first = collectFirstValid(scope)
            first.close()
            (target as (og1) -> Unit).invoke(og1(first.position))
            val last = Jobs.awaitUp(scope, dispatcher)
            last?.close()
        }
        return Unit
    }
}
