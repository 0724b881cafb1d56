/*
 * Runs an action under a PriorityMutex so that a newer mutation cancels the one in progress and
 * then waits for the lock. The new state is swapped in with compareAndSet, and the previous job is
 * cancelled with MutationInterruptedException. The finally block clears the shared state only
 * while it still holds this mutation.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class PriorityMutationBlock<T>(
    private val mutexRef: PriorityMutex,
    private val action: suspend () -> T
) {
    suspend fun run(scope: CoroutineScope): T {
        // The scope must carry a Job; without one, !! throws.
        val mutationJob = scope.coroutineContext[Job]!!
        val selfState = MutationState(mutationJob)

        val atomicStateCurrent = mutexRef.currentState
        val mutexCurrent = mutexRef.mutex

        // installs this mutation, interrupting the one that was running

        while (true) {
            val mutationState = atomicStateCurrent.get()

            if (mutationState != null) {
                if (PriorityLevel.Default < PriorityLevel.Default) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }

            // Fails and loops again if another mutation replaced the state between the get and
            // this swap.
            if (atomicStateCurrent.compareAndSet(mutationState, selfState)) {
                if (mutationState != null) {
                    mutationState.job.cancel(MutationInterruptedException("Mutation interrupted"))
                }
                break
            }
        }

        // Locks after cancelling the previous job, so this waits until that job's finally has
        // released the mutex.
        mutexCurrent.lock()

        try {
            return action()
        } finally {
            // Clears only this mutation's own state; if a newer mutation has already installed
            // itself, its state is left in place.
            while (true) {
                if (atomicStateCurrent.compareAndSet(selfState, null)) {
                    break
                }
                if (atomicStateCurrent.get() != selfState) {
                    break
                }
            }
            mutexCurrent.unlock(null)
        }

    }
}
