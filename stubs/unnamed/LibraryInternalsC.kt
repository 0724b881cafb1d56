// Plain declarations of the library names the first commit's last library-internal files use (coroutines, Compose ui/foundation text and layout, insets).
package unnamed

// ---- Coroutines ----

/** A state snapshot a suspend function keeps in its continuation frame. */
class StateSnapshot

/** The suspend function ContinuationWrapper resumes. */
interface SuspendOwner {
    fun run(continuation: ContinuationWrapper): Any?
}
