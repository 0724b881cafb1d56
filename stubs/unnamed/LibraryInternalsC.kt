// Plain declarations of the library names the first commit's last library-internal files use (coroutines, Compose ui/foundation text and layout, insets).
package unnamed

// ---- Coroutines ----

/** A state snapshot a suspend function keeps in its continuation frame. */
class StateSnapshot

/** The suspend function ContinuationWrapper resumes. */
interface SuspendOwner {
    fun run(continuation: ContinuationWrapper): Any?
}

// ---- Compose ui text (android) ----

/** Compose's android TextLayout: [f] the android Layout, [a] its paint, [l] its word iterator. */
class mm2(@JvmField val f: android.text.Layout, @JvmField val a: android.text.TextPaint) {
    fun l(): gn1 = TODO("not served")
}

/** A word iterator over a text (Compose's WordIterator). */
class gn1

/** A text inclusion strategy: whether a segment with bounds [segment] counts inside [area]. */
fun interface p {
    fun g(segment: android.graphics.RectF, area: android.graphics.RectF): Boolean
}

/** A word segment finder (Compose's WordSegmentFinder) over a [ct1] of kind 15, a text and its word iterator. */
class nc(@JvmField val source: ct1) : android.text.SegmentFinder() {
    override fun previousStartBoundary(offset: Int): Int = TODO("not served")

    override fun previousEndBoundary(offset: Int): Int = TODO("not served")

    override fun nextStartBoundary(offset: Int): Int = TODO("not served")

    override fun nextEndBoundary(offset: Int): Int = TODO("not served")
}

// ---- ChoreographerDispatcher (Compose's AndroidUiDispatcher) ----

/** A coroutine context under ChoreographerDispatcher's name. */
interface TaskContext : kotlin.coroutines.CoroutineContext

private class TaskContextOf(context: kotlin.coroutines.CoroutineContext) : TaskContext, kotlin.coroutines.CoroutineContext by context

/** A coroutine dispatcher whose [dispatch] takes a [TaskContext]. */
abstract class TaskDispatcher : kotlinx.coroutines.CoroutineDispatcher() {
    abstract fun dispatch(context: TaskContext, runnable: Runnable)

    override fun dispatch(context: kotlin.coroutines.CoroutineContext, block: Runnable) =
        dispatch(context as? TaskContext ?: TaskContextOf(context), block)
}

/** A queue of runnables (Kotlin's ArrayDeque). */
class ce : java.util.ArrayDeque<Any?>()

/** What a [LazyValue] computes, chosen by [kind] (10: the main thread's ChoreographerDispatcher). */
class ValueFactory(@JvmField val kind: Byte) : Producer {
    override fun compute(): Any? = TODO("not served")
}

/** The runnable and frame callback a [ChoreographerDispatcher] posts: both drain its queue. */
class DispatchCallback(@JvmField val dispatcher: ChoreographerDispatcher) : Runnable, android.view.Choreographer.FrameCallback {
    override fun run() = dispatcher.drainQueue()

    override fun doFrame(frameTimeNanos: Long) = dispatcher.drainQueue()
}

/** The frame clock (Compose's AndroidUiFrameClock) over a choreographer and its dispatcher. */
class FrameClock(@JvmField val choreographer: android.view.Choreographer, @JvmField val dispatcher: ChoreographerDispatcher)

// ---- FontResolutionProvider ----

/** A text state whose [font] must be set before FontResolutionProvider's check. */
class FontResolutionState {
    @JvmField
    var font: Any? = null
}

object ExceptionFactory {
    /** The exception a failed state check throws. */
    @JvmStatic
    fun create(message: String): IllegalStateException = IllegalStateException(message)
}

// ---- ContextMenuPositioner (Compose foundation's context menu) ----

/** A LayoutCoordinates with the members ContextMenuPositioner calls. */
interface LayoutCoords : LayoutCoordinates {
    fun isAttached(): Boolean

    fun positionOf(offset: Long): Long

    fun localToRoot(position: Long): Long
}

/** Where a context menu's [anchor] (its LayoutCoords, once placed) is kept. */
class AnchorState {
    @JvmField
    val anchor: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(null)
}

/** A popup position provider. */
interface PopupPlacer

/** What places a context menu: its position, its bounds and its popup position provider. */
interface OffsetProvider {
    fun calculatePosition(coordinates: LayoutCoords): Long

    fun calculateOffset(coordinates: LayoutCoords): RectF2

    fun getPopupPositionProvider(): PopupPlacer
}

object DebugLog {
    /** Logs a warning. */
    @JvmStatic
    fun warn(message: String) {
        android.util.Log.w("DebugLog", message)
    }
}

// ---- InsetsPaddingListener (androidx.core window insets) ----

/** Insets (androidx.core's Insets): left [a], top [b], right [c], bottom [d]. */
class bq0(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int) {
    companion object {
        /** Insets.of(left, top, right, bottom). */
        @JvmStatic
        fun a(left: Int, top: Int, right: Int, bottom: Int): bq0 = bq0(left, top, right, bottom)
    }
}

/** WindowInsetsCompat: [a] its implementation. */
class ax2(@JvmField val a: Impl) {
    /** WindowInsetsCompat's implementation: [n] insets them by four amounts. */
    class Impl {
        fun n(left: Int, top: Int, right: Int, bottom: Int): ax2 = TODO("not served")
    }

    companion object {
        /** insetInsets: [insets] less the four amounts, none below zero. */
        @JvmStatic
        fun a(insets: bq0, left: Int, top: Int, right: Int, bottom: Int): bq0 =
            bq0.a(maxOf(0, insets.a - left), maxOf(0, insets.b - top), maxOf(0, insets.c - right), maxOf(0, insets.d - bottom))
    }
}

/** A window insets animation (WindowInsetsAnimationCompat). */
class hw2

/**
 * A window insets animation callback (WindowInsetsAnimationCompat.Callback) with its dispatch
 * mode: [d] is onProgress, [e] onStart (its bounds, a [ct1] of kind 13, by default unchanged).
 */
abstract class fw2(@JvmField val dispatchMode: Int) {
    abstract fun d(insets: ax2, list: List<*>): ax2

    open fun e(animation: hw2, bounds: ct1): ct1 = bounds
}

/** A view that holds one child; while [p] is set, window insets pass through it unchanged. */
open class ContainerView(context: android.content.Context) : android.widget.FrameLayout(context) {
    @JvmField
    var p = false
}

// ---- AnnotatedTextElement (Compose foundation's text modifier) ----

/** A font family resolver. */
interface FontResolver

/** A reference to a layout's coordinates. */
class LayoutCoordinatesRef

/** A selection controller's parameters. */
class SelectionParams {
    companion object {
        /** A copy of [params] with the given fields changed ([mask] says which are left). */
        @JvmStatic
        fun copy(params: SelectionParams?, layout: Any?, coordinates: Any?, layoutRef: LayoutCoordinatesRef?, mask: Int): SelectionParams = TODO("not served")
    }
}

/** The selection controller of a selectable text: [onRemembered]/[onForgotten] while its node is attached. */
class SelectionController {
    @JvmField
    var params: SelectionParams? = null

    fun onRemembered(): Unit = TODO("not served")

    fun onForgotten(): Unit = TODO("not served")
}

/** What an [AnnotatedTextNode] lays out and draws: its text, style, color and callbacks. */
class TextNodeDelegate {
    @JvmField
    var color: ColorSource? = null

    @JvmField
    var style: ItemStyle? = null

    fun updateText(text: TextResult): Boolean = TODO("not served")

    fun updateLayout(style: ItemStyle, placeholders: List<*>?, minLines: Int, maxLines: Int, softWrap: Boolean, fontResolver: FontResolver, overflow: Int): Boolean =
        TODO("not served")

    fun updateCallbacks(onTextLayout: UnaryCallback?, onPlaceholderLayout: UnaryCallback?, controller: SelectionController?, extra: Any?): Boolean = TODO("not served")

    fun applyChanges(drawChanged: Boolean, textChanged: Boolean, layoutChanged: Boolean, callbacksChanged: Boolean): Unit = TODO("not served")
}

/** The node an AnnotatedTextElement builds. */
class AnnotatedTextNode(
    text: TextResult, style: ItemStyle, fontResolver: FontResolver, onTextLayout: UnaryCallback?, overflow: Int, softWrap: Boolean, maxLines: Int,
    minLines: Int, placeholders: List<*>?, onPlaceholderLayout: UnaryCallback?, @JvmField var selectionController: SelectionController?, color: ColorSource?,
) : NodeChain() {
    @JvmField
    val delegate = TextNodeDelegate()

    @JvmField
    var attached = false

    fun layoutRef(): LayoutCoordinatesRef = TODO("not served")
}

object NodeInvalidation {
    /** invalidateMeasurement(node). */
    @JvmStatic
    fun invalidateMeasurement(node: NodeChain): Unit = TODO("not served")
}

object HashUtils {
    /** A hash step: ([hash] + [value]'s hash) times [multiplier]. */
    @JvmStatic
    fun combineBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier
}
