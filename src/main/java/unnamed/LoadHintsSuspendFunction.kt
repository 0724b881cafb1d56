package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.withLock

/**
 * Emits the hints for [loadType] of one generation, unless that direction has already reached its end.
 */
class LoadHintsSuspendFunction(
    private val pageFetcherSnapshot: FetcherSnapshot,
    private val loadType: LoadKind
) {
    suspend operator fun invoke(collector: FlowCollector<GenerationalHint>, generationId: Int) {
        val stateHolder = pageFetcherSnapshot.stateHolder
        // The load state is read and updated under the mutex. The hint flow itself is built after
        // the lock is released.
        val hints = stateHolder.mutex.withLock {
            val sourceLoadStates = stateHolder.state.sourceLoadStates

            // Nothing more to load in this direction.
            if (sourceLoadStates.get(loadType) == NotLoadingState.COMPLETE) {
                return@withLock flowOf<GenerationalHint>()
            }

            // An error state is kept so it is not hidden. Any other state is marked INCOMPLETE.
            if (sourceLoadStates.get(loadType) !is LoadErrorState) {
                sourceLoadStates.set(loadType, NotLoadingState.INCOMPLETE)
            }

            null
        } ?: run {
            val hintHandler = pageFetcherSnapshot.hintHandler.state
            // Ordinal 1 means prepend and ordinal 2 means append. Any other load type throws.
            val hintFlow = when (loadType.ordinal) {
                1 -> hintHandler.prependHints.flow
                2 -> hintHandler.appendHints.flow
                else -> throw IllegalArgumentException("invalid load type for hints")
            }
            // Later generations skip the hint that is replayed to them.
            hintFlow
                .drop(if (generationId != 0) 1 else 0)
                .map { GenerationalHint(generationId, it) }
        }
        // Suspends until the hint flow completes. When the direction is COMPLETE, nothing is
        // emitted.
        collector.emitAll(hints)
    }
}
