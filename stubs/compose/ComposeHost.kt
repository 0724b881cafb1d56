// Runs composable code (plain JVM code taking a Composer and the changed flags) on the Compose
// runtime, building a UiNode tree instead of a UI.
package compose

import android.os.Looper
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** A composable function as the runtime calls it: the composer and the changed flags (bit 0 forces a run). */
fun interface ComposableBody {
    fun invoke(composer: Composer, changed: Int)
}

/** Calls the frame callback at once with the current time. */
object ImmediateFrameClock : MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(System.nanoTime())
}

class ComposeHost {
    val root = UiNode("Root")
    /** Main under Robolectric or on a device (tests idle the main looper), else Default. */
    private val dispatcher = if (hasMainLooper()) Dispatchers.Main else Dispatchers.Default
    private val scope = CoroutineScope(SupervisorJob() + dispatcher + ImmediateFrameClock)
    private val recomposer = Recomposer(scope.coroutineContext)
    private val composition = Composition(NodeApplier(root), recomposer)
    private val notifyPending = AtomicBoolean()
    private val writeObserver = Snapshot.registerGlobalWriteObserver {
        // The recomposer hears of writes to the global snapshot only once they are sent; one send per batch.
        if (notifyPending.compareAndSet(false, true)) scope.launch {
            notifyPending.set(false)
            Snapshot.sendApplyNotifications()
        }
    }

    init {
        scope.launch(start = CoroutineStart.UNDISPATCHED) { recomposer.runRecomposeAndApplyChanges() }
    }

    /** Composes [content] as the root composable; called again, replaces it. */
    fun setContent(content: ComposableBody) = ComposeBridge.setContent(composition, content)

    fun dump(): String = root.dump()

    fun dispose() {
        writeObserver.dispose()
        composition.dispose()
        recomposer.cancel()
        scope.cancel()
    }

    private companion object {
        fun hasMainLooper() = try {
            Looper.getMainLooper() != null
        } catch (e: Throwable) { // android.jar stubs outside Robolectric
            false
        }
    }
}
