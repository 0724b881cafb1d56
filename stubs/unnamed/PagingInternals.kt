// Stand-ins for the paging and DataStore internals that TransformingCollector and
// SuspendFunctionAdapter read: the shared paging events (paging-common's CachedPageEventFlow and
// its source's receivers, internal there) and the DataStore states. Nothing in the app reaches them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/** A collector of values, as the adapter's receiver. */
fun interface ValueCollector {
    suspend fun emit(value: Any?)
}

/** The events of a paging source shared between collectors. */
class SharedPageEvents internal constructor(
    internal val events: Flow<androidx.paging.PageEvent<Any>>,
    private val cached: () -> androidx.paging.PageEvent.Insert<Any>?,
) {
    internal fun cachedEvent(): androidx.paging.PageEvent.Insert<Any>? = cached()
}

/** Paging data shared by a cache: its events, the source that gives the receivers, and the collection callbacks. */
class SharedPagingData(
    @JvmField val cache: SharedPageEvents,
    @JvmField val source: PagingData<Any>,
    private val onStart: () -> Unit,
    private val onComplete: () -> Unit,
) {
    fun onCollectStart() = onStart()
    fun onCollectComplete() = onComplete()
}

/** A DataStore's state. */
sealed class StoreState
class UninitializedState : StoreState()
class InProgressState : StoreState()
class ReadFailedState(@JvmField val error: Throwable) : StoreState()
class FinalState(@JvmField val error: Throwable) : StoreState()
class DataState(@JvmField val value: Any?) : StoreState()
