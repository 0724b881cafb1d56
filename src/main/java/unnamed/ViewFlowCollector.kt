package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

/**
 * Runs sessions for a view inside the given scope, at most one at a time.
 */
class ViewFlowCollector(
    private val view: View,
    private val inputService: InputService,
    private val scope: CoroutineScope
) : CoroutineScope {

    /** The session that is currently running, if any. */
    private val activeSession = AtomicReference<Job?>(null)

    /** Starts a session for [request], cancelling the previous one; never returns normally. */
    suspend fun startSession(request: SessionRequest): Nothing {
        // The session job is this coroutineScope's job, so cancelling it ends this call.
        val sessionInitializer = { sessionScope: CoroutineScope -> sessionScope.coroutineContext.job }
        val session: suspend (Job) -> Nothing = { awaitCancellation() }
        coroutineScope {
            val newSession = sessionInitializer(this)
            // The swap is atomic, and the previous session is fully cancelled before this one
            // starts waiting.
            activeSession.getAndSet(newSession)?.cancelAndJoin()
            // This only ends by cancellation, from a later startSession or from the caller.
            session(newSession)
        }
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

}
