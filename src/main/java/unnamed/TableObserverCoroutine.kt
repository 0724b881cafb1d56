/*
 * Registers interest in the given tables by raising their shared counters under the tableStates
 * lock, runs a TableQuery on the database's coroutine context when a sync is due, then collects
 * invalidationFlow through an InvalidationRunnable that forwards to flowCollector. If collection
 * throws, including on cancellation, the counters are lowered again and the throwable is rethrown.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun observeTables(
    database: DatabaseHolder,
    tableIds: IntArray,
    cachedData: Boolean,
    observedTableNames: Array<String>,
    flowCollector: FlowCollector<Any?>
) {
    val tableStates = database.tableStates
    val counter = tableStates.counters
    val tableCount = tableIds.size
    val lock = tableStates.lock
    lock.lock()
    val syncNeeded: Boolean
    try {
        var doRefresh = false
        for (i in 0 until tableCount) {
            val id = tableIds[i]
            val oldValue = counter[id]
            counter[id] = oldValue + 1
            // A counter leaving 0 means the table gained its first observer, so pendingSync is
            // set; e.g. counters 0 and 2 for ids [3, 5] become 1 and 3 and force a sync.
            if (oldValue == 0L) {
                tableStates.pendingSync = true
                doRefresh = true
            }
        }
        syncNeeded = doRefresh || tableStates.pendingSync || tableStates.forceSync
    } finally {
        lock.unlock()
    }
    if (syncNeeded) {
        val pool = Coroutines.contextFor(database.roomDatabase, false)
        withContext(
            pool,
            TableQuery(database, null, 22)
        )
    }
    try {
        val resultHolder = ResultHolder()
        database.invalidationFlow.collect(
            InvalidationRunnable(
                resultHolder,
                cachedData,
                flowCollector,
                observedTableNames,
                tableIds
            )
        )

    } catch (th: Throwable) {
        // Release the observed tables again before rethrowing
        val tableStates = database.tableStates
        val counter = tableStates.counters
        val tableCount = tableIds.size
        val lock = tableStates.lock
        lock.lock()
        try {
            for (i in 0..<tableCount) {
                val id = tableIds[i]
                val oldValue = counter[id]
                counter[id] = oldValue - 1
                // A counter dropping from 1 to 0 leaves the table unobserved, which also marks
                // pendingSync.
                if (oldValue == 1L) {
                    tableStates.pendingSync = true
                }
            }
        } finally {
            lock.unlock()
        }
        throw th
    }
}
