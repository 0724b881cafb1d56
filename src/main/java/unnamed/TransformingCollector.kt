/*
 * Forwards each value to a wrapped collector, and the transform byte picks how. Code 0 rebuilds
 * paging data over a shared cache, 1 forwards the second element of a pair, and 2 unwraps a store
 * state. Any other code forwards non-null values unchanged. The byte is fixed for each instance,
 * so every emitted value must have the type its case casts to, or emit throws a
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Passes each value on to [collector], reshaped in the way picked by [transform].
 */
class TransformingCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val transform: Byte
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (transform.toInt()) {
            0 -> {
                // Wraps the shared events in new paging data that keeps the source's receivers.
                val shared = value as SharedPagingData
                // onStart and onCompletion let the shared data track when a collection begins and
                // ends.
                val flow = shared.cache.events
                    .onStart { shared.onCollectStart() }
                    .onCompletion { shared.onCollectComplete() }
                val source = shared.source
                collector.emit(
                    PagingData(flow, source.uiReceiver, source.hintReceiver) { shared.cache.cachedEvent() }
                )
            }
            1 -> {
                val second = (value as Pair<*, *>).second
                // A pair whose second element is null is dropped, so nothing is emitted for it.
                if (second != null) {
                    collector.emit(second)
                }
            }
            2 -> {
                // Only DataState yields a value. FinalState rethrows its stored error, and the
                // other states throw.
                when (val state = value as StoreState) {
                    is FinalState -> throw state.error
                    is DataState -> collector.emit(state.value)
                    is UninitializedState, is ReadFailedState, is InProgressState ->
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            else -> if (value != null) {
                collector.emit(value)
            }
        }
    }
}
