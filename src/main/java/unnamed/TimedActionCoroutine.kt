/*
 * Extension helpers that start a TaskRunner with a priority or finish it, depending on a flag or
 * its activity.
 */
package unnamed

internal suspend fun TaskRunner.runWithPriority(priority: PriorityKind) {
    start(priority)
}

internal fun TaskRunner.finishIfNotStarted(started: Boolean) {
    if (!started) {
        finish()
    }
}

/**
 * An active runner is finished; an inactive one is started with PriorityKind.Default.
 */
internal suspend fun TaskRunner.runOrFinish() {
    if (isActive()) {
        finish()
    } else {
        start(PriorityKind.Default)
    }
}
