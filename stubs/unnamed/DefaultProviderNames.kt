// Names IndexedDefaultProvider (the merged Function0 of library defaults and the app's GitManager) uses that nothing else declared.
package unnamed

import android.os.Handler
import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

/** kotlin.random.Random: the platform generator behind its Default ([e]). */
object wv1 {
    @JvmField
    val e: PlatformRandom = PlatformRandom()

    /** The platform generator: the calling thread's java.util.Random. */
    class PlatformRandom {
        fun a(): java.util.Random = java.util.concurrent.ThreadLocalRandom.current()
    }
}

/** Dispatchers.Main. */
object y31 {
    @JvmField
    val a: CoroutineContext = Dispatchers.Main
}

/** The suspend block that answers the main thread's Choreographer (run on the main dispatcher). */
class m9(arity: Int, completion: Any?, kind: Byte) : (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = Choreographer.getInstance()
}

/** `CoroutineContext.plus`. */
object po {
    @JvmStatic
    fun X(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other
}

/** AndroidUiDispatcher: runs its work on [handler]'s looper; [o] is its frame clock over [choreographer]. */
class p9(private val choreographer: Choreographer, private val handler: Handler) : CoroutineDispatcher() {
    @JvmField
    val o: MonotonicFrameClock = object : MonotonicFrameClock {
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = suspendCancellableCoroutine { cont ->
            val callback = Choreographer.FrameCallback { cont.resumeWith(runCatching { onFrame(it) }) }
            choreographer.postFrameCallback(callback)
            cont.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
        }
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}

/** The default that IndexedDefaultProvider case 13 builds. */
class gf2

/** Material Colors: primary, primaryVariant, secondary, secondaryVariant, background, surface, error, onPrimary, onSecondary, onBackground, onSurface, onError. */
class qp(
    @JvmField val primary: Long, @JvmField val primaryVariant: Long, @JvmField val secondary: Long, @JvmField val secondaryVariant: Long,
    @JvmField val background: Long, @JvmField val surface: Long, @JvmField val error: Long, @JvmField val onPrimary: Long,
    @JvmField val onSecondary: Long, @JvmField val onBackground: Long, @JvmField val onSurface: Long, @JvmField val onError: Long,
)

/** `mutableStateOf(value)`. */
object bv1 {
    @JvmStatic
    fun G(value: Any?): ObservableState = ResultUtils.stateOf(value)
}

/** The default that IndexedDefaultProvider case 22 builds. */
class es(kind: Byte)

/** The default that IndexedDefaultProvider case 27 builds. */
class r00

/** The value IndexedDefaultProvider case 28 answers. */
enum class ln0 { IMAGE_WIDTH }

/** The default (IndexedDefaultProvider's other indexes) and what it is built over. */
class m00

class l00(inner: m00)
