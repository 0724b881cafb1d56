// Plain declarations of the library names DispatchContinuation's kinds 0, 1 and 3 use (Material's
// snapping and anchored-drag states, restartable target animations); kind 2's settings holder and
// UniqueItemsCollector's holder hand on to the app's settings.
package unnamed

/** A snapping state that moves to a target. */
abstract class SnapState {
    abstract fun updateTarget(target: Any?)
}

/** Restartable animation to a target: runs [block] again whenever [reader] answers a new value. */
object SnapRestart {
    suspend fun restartable(reader: Any?, block: Any?): Unit = TODO()
}

object AnchoredRestart {
    suspend fun restartable(reader: Any?, block: Any?): Unit = TODO()
}

class SnapStateReader(private val state: SnapState, private val kind: Int)

class AnchoredStateReader(private val state: AnchoredState, private val kind: Int)

interface TargetAction

class TargetBlock(private val action: TargetAction, private val state: Any?, private val completion: Any?, private val kind: Int)

interface ActionTarget

/** Runs an action on a target. */
interface ActionHost {
    suspend fun run(target: ActionTarget, handler: ActionHandler): Any?
}

/** The ignore list's model, as DispatchContinuation's kind 2 reads it. */
class SettingsHolder(@JvmField val settings: AppPreferences)

/** The ignore list's model, as UniqueItemsCollector reads it. */
class PrefsHolder(@JvmField val prefs: AppPreferences)

object SetUtils {
    fun <T> plusElement(set: Set<T>, element: T): Set<T> = set + element
}
