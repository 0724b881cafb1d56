/*
 * Applies a suspend action to each value of a flow, writing its output either to a collector or to
 * a producer channel.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

class FlowOperatorBlock<T, R>(
    private val flow: Flow<T>,
    private val action: suspend FlowCollector<R>.(T) -> Unit
) {
    suspend fun run(collector: FlowCollector<R>) {
        // Compares by reference, so only a repeat of the same instance in a row is skipped; equal
        // but distinct values still run the action.
        var previous: Any? = UNSET

        flow.collect { value ->
            if (previous !== value) {
                previous = value
                collector.action(value)
            }
        }
    }

    suspend fun run(scope: ProducerScope<R>) {
        val sender = FlowCollector<R> { scope.send(it) }

        // collectLatest cancels the action still running for the previous value when a new value
        // arrives.
        flow.collectLatest { value ->
            sender.action(value)
        }
    }
}
