package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun observeTables(
    database: DatabaseHolder,
    tableIds: IntArray,
    cachedData: Boolean,
    observedTableNames: Array<String>,
    flowCollector: FlowCollector<Any?>
) {
    val invalidationTracker = database.tableStates
    val counter = invalidationTracker.counters
    val tableCount = tableIds.size
    val lock = invalidationTracker.lock
    // Each counter holds the number of observers of a table. A step from 0 to 1 sets pendingSync
    // so that newly observed tables get synced.
    lock.lock()
    val warnDb: Boolean
    try {
        var doRefresh = false
        for (i2 in 0 until tableCount) {
            val id = tableIds[i2]
            val oldValue = counter[id]
            counter[id] = oldValue.toLong() + 1
            if (oldValue == 0L) {
                invalidationTracker.pendingSync = true
                doRefresh = true
            }
        }
        warnDb = doRefresh || invalidationTracker.pendingSync || invalidationTracker.forceSync
    } finally {
        lock.unlock()
    }
    // Runs a sync query on the database context when counts changed or a sync was already pending
    // or forced.
    if (warnDb) {
        val pool = Coroutines.contextFor(database.roomDatabase, false)
        wr0.F(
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
                (observedTableNames),
                (tableIds)
            )
        )

    } catch (th: Throwable) {
        // Release the observed tables again before rethrowing
        val invalidationTracker = database.tableStates
        // This path runs only when collection throws, including on cancellation. It undoes the
        // entry increments under the same lock, and a drop from 1 to 0 marks pendingSync again.
        val counter = invalidationTracker.counters
        val tableCount = tableIds.size
        val lock = invalidationTracker.lock
        lock.lock()
        try {
            for (i2 in 0..<tableCount) {
                val id = tableIds[i2]
                val oldValue = counter[id]
                counter[id] = oldValue.toLong() - 1
                if (oldValue == 1L) {
                    invalidationTracker.pendingSync = true
                }
            }
        } finally {
            lock.unlock()
        }
        throw th
    }
}
