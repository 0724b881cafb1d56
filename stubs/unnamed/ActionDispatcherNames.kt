// The names ActionDispatcher (one-argument lambdas under one class: coroutine listeners, drag deltas, Popup, path drawing, Indication, LazyList items, paging itemKey, saveable, M3 sheet predictive back; app cases 25 file text, 26 editor relay, default sheet close) uses: library names as plain declarations; the text reading case 25 runs on as real helpers.
package unnamed

import android.os.Handler
import java.io.BufferedReader
import java.io.Closeable
import java.nio.charset.Charset
import java.util.regex.Matcher

// ---- shared ----

/** A DisposableEffectResult built by one of several merged onDispose bodies, chosen by [kind]. */
class DisposeHandle(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Byte)

/** A DisposableEffectResult that does nothing. */
class EmptyDisposeHandle(@JvmField val kind: Byte)

/** Orientation of a scroll or drag. */
enum class ScrollOrientation { Vertical, Horizontal }

/** An Offset as its packed long (x in the high, y in the low 32 bits). */
class PackedOffset(@JvmField val packed: Long) {
    /** [packed] under the name SyncStatusContent reads. */
    @JvmField
    val packedValue: Long = packed

    companion object {
        /** Whether the packed TextRange [range] equals [other]'s. */
        @JvmStatic
        fun isEqual(range: Long, other: PackedOffset?): Boolean = other != null && other.packed == range

        /** Whether the packed TextRange [range] is collapsed (start == end). */
        @JvmStatic
        fun isCollapsed(range: Long): Boolean = (range ushr 32).toInt() == (range and 0xFFFFFFFFL).toInt()
    }
}


object OffsetMath {
    /** Offset.times(factor). */
    @JvmStatic
    fun scale(factor: Float, packed: Long): Long = TODO()
}

// ---- coroutine listeners (cases 0, 11, 16, 17) ----

/** The handlers registered on a job. */
class ListenerSet {
    fun remove(listener: Any?): Boolean = TODO()
}

/** A completion handler. */
class CompletionListener

/** A cancellation handler. */
class CancellationListener

class QueuedTask

class TaskQueue {
    fun cancel(task: QueuedTask?): Unit = TODO()
}

class TaskGroup(@JvmField val queue: TaskQueue)

/** A runnable posted to a view's handler. */
abstract class PendingRunnable : Runnable

class ViewHost(@JvmField val handler: Handler) {
    @JvmField var view: android.view.View? = null
    @JvmField var accessibilityFocusedId = Int.MIN_VALUE
    @JvmField var inputFocusedId = Int.MIN_VALUE
    @JvmField var accessibilityFocusedInfo: NodeInfo? = null
    @JvmField var inputFocusedInfo: NodeInfo? = null
    @JvmField val horizontalRanges = HashMap<Int, AxisRange>()
    @JvmField val verticalRanges = HashMap<Int, AxisRange>()
    fun currentNodes(): Map<Any?, Any?> = TODO("library: accessibility")
    fun toVirtualId(id: Int): Int = TODO("library: accessibility")
    fun boundsInScreen(node: NodeWithBounds): android.graphics.Rect = TODO("library: accessibility")
    fun notifySubtreeChanged(node: LayoutNode): Unit = TODO("library: accessibility")
}

// ---- drag (cases 1, 13) ----

class DragValueState {
    fun valueFor(delta: Float): Any? = TODO()
}

class DragNode(@JvmField val orientation: ScrollOrientation, @JvmField val state: DragValueState) {
    fun isReversed(): Boolean = TODO()
}

class DragSession {
    companion object {
        @JvmStatic
        fun dispatch(session: DragSession, value: Any?): Unit = TODO()
    }
}

class DragController(@JvmField val scope: Any?) {
    fun toValue(delta: Float): Any? = TODO()
}

/** AnchoredDraggableState, as the drag lambda and DispatchContinuation's kind 1 read it. */
class AnchoredState(@JvmField val controller: DragController) {
    val dragTarget: ValueSetter get() = TODO()
    val current: ValueSetter get() = TODO()
    val settled: ValueSetter get() = TODO()
    val dragScope: DragScope get() = TODO()
    val lastVelocity: FloatReader get() = TODO()

    fun confirmChange(value: Any?): Boolean = TODO()

    fun anchors(): PositionMap = TODO()
}

interface ValueSetter {
    fun setValue(value: Any?)
}

interface DragScope {
    fun dragTo(offset: Float, velocity: Float)
}

interface FloatReader {
    fun read(): Float
}

interface PositionMap {
    fun positionOf(value: Any?): Float
}

class DragConfig

object DragDispatch {
    @JvmStatic
    fun apply(scope: Any?, value: Any?): Unit = TODO()
}

// ---- focus (case 2) ----

class FocusTarget

class FocusHost

class FocusBinding(@JvmField val target: FocusTarget, @JvmField val action: DeferredAction)

// ---- Popup (case 3) ----

class PopupPositioner

class PopupWindowLayout {
    fun setPositionProvider(positioner: PopupPositioner): Unit = TODO()
    fun updatePosition(): Unit = TODO()
}

// ---- observers (case 4) ----

class ChangeEvent

interface Observation {
    fun dispose()
}

interface PendingCall {
    fun complete(value: Any?)
}

class ObservedNode {
    @JvmField
    var observation: Observation? = null
}

class ObserverState {
    @JvmField
    var pending: PendingCall? = null
}

// ---- back handler registry (case 5) ----

class Registry {
    companion object {
        @JvmStatic
        fun register(registry: Registry, callback: Any?): Unit = TODO()
    }
}

fun interface RegistryProvider {
    fun get(): Registry
}

class CallbackPair(@JvmField val callback: Any?, @JvmField val owner: CallbackOwner)

class CallbackLink(first: Any?, owner: CallbackOwner)

class CallbackEntry(owner: CallbackOwner, link: CallbackLink)

class HandlerHost(@JvmField val registry: Registry?, @JvmField val registryProvider: RegistryProvider?)

// ---- snapshots, events (cases 6, 7) ----

class ValueSnapshot

class EventTarget

class EventSource {
    @JvmField val handlers = ArrayList<Any?>()
}

/** The launched block of case 7; [kind] picks the merged body. */
class LaunchBlock(event: EventSource, target: EventTarget, continuation: Any?, kind: Byte) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope): Unit = TODO()
}

// ---- layout and drawing (cases 8, 9, 10, 12, 19, 24, 27) ----

class MeasuredItem

class LayerSpec(@JvmField val layerBlock: Any?)

class PlacementContext {
    companion object {
        @JvmStatic
        fun placeWithLayer(context: PlacementContext, item: MeasuredItem, x: Int, y: Int, layerBlock: Any?, mask: Int): Unit = TODO()

        @JvmStatic
        fun place(context: PlacementContext, item: MeasuredItem, offset: Long): Unit = TODO()
    }
}

class LayoutRegion(@JvmField val bounds: Any?)

object PlacementUtils {
    @JvmStatic
    fun collect(items: List<*>, bounds: Any?): ArrayList<Any?>? = TODO()
}

class PathRef

class FillStyle

class OutlineHolder(@JvmField val path: PathRef)

class ColorSource(@JvmField val color: State)

interface DrawTarget {
    fun drawContent()
}

object DrawUtils {
    @JvmStatic
    fun drawPath(target: DrawTarget, path: PathRef, fill: Any?, alpha: Float, style: Any?, mask: Int): Unit = TODO()

    @JvmStatic
    fun drawRect(target: DrawTarget, fill: Any?, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int): Unit = TODO()
}

/** A ripple/indication node: pressed and hovered states. */
class InteractionIndicator(@JvmField val pressed: State, @JvmField val hovered: State)

/** A float state; its companion holds the dp helpers: equality and the printed form. */
open class FloatValue(@JvmField val value: Float) {
    open fun getFloat(): Float = value

    companion object {
        @JvmStatic
        fun same(a: Float, b: Float): Boolean = a.compareTo(b) == 0

        @JvmStatic
        fun format(value: Float): String = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"
    }
}


/** GraphicsLayerScope. */
abstract class LayerScope {
    /** The packed layer size. */
    @JvmField
    var size: Long = 0L
    @JvmField
    var shape: OutlineShape? = null
    @JvmField
    var clip: Boolean = false
    @JvmField
    var layoutDirection: Any? = null
    @JvmField
    var density: Any? = null
    @JvmField
    var outline: TextUtils? = null
    abstract fun setScaleX(value: Float)
    abstract fun setScaleY(value: Float)
    abstract fun setTransformOrigin(origin: Long)
}

object ScaleMath {
    @JvmStatic
    fun scaleX(layer: LayerScope, progress: Float): Float = TODO()

    @JvmStatic
    fun scaleY(layer: LayerScope, progress: Float): Float = TODO()
}

object Origins {
    /** TransformOrigin(x, y) packed. */
    @JvmStatic
    fun pack(x: Float, y: Float): Long = TODO()
}

// ---- lazy list (case 14) ----

interface LazyListBuilder {
    fun items(count: Int, key: Any?, contentType: Any?, itemContent: Any?)
}

class ItemTypeProvider(items: List<*>, kind: Byte)

class ItemContent(items: List<*>, source: List<*>, content: SuspendFunction1)

class ComposableBlock(key: Int, tracked: Boolean, block: Any?)

// ---- positions (case 15) ----

class PositionInfo

class DeferredRunner {
    fun post(producer: Producer): Unit = TODO()
}

// ---- regex span (case 18) ----

class IntHolder(@JvmField var value: Int)

class RegexMatch(@JvmField val matcher: Matcher) {
    /** The match's groups (0 the whole match); null for a group that took no part. */
    @JvmField
    val groups: List<GroupMatch?> = try {
        (0..matcher.groupCount()).map { i -> matcher.group(i)?.let { GroupMatch(it) } }
    } catch (e: IllegalStateException) {
        emptyList()
    }
}

/** An int range with its ends as fields. */
class IntSpan(@JvmField val first: Int, @JvmField val last: Int)

object StdUtils {
    /** `start until end`. */
    @JvmStatic
    fun until(start: Int, end: Int): IntSpan = IntSpan(start, end - 1)

    /** Reader.readText(): the whole text. */
    @JvmStatic
    fun readText(reader: BufferedReader): String = reader.readText()
}

// ---- visibility (case 20) ----

class VisibilityListener

class VisibilityTracker(@JvmField val listeners: MutableList<Any?>, @JvmField val visible: MutableState)

// ---- paging (case 21) ----

class IndexedItems {
    fun get(index: Int): Any? = TODO()
}

class PlaceholderKey(@JvmField val index: Int)

// ---- saveable (cases 22, 23) ----

class SaveableRegistryRoot

class SaverSpec

class SaveableHolder(root: SaveableRegistryRoot, map: Map<*, *>?, spec: SaverSpec) {
    @JvmField
    val keys: MutableList<Any?> = mutableListOf()
}

// ---- file text (case 25) ----

object TextEncodings {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}

object CloseUtils {
    /** `closeFinally`: close, keeping [cause] as the primary error when the close also fails. */
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeError: Throwable) {
                cause.addSuppressed(closeError)
            }
        }
    }
}

// ---- change recording (case 28) ----

class ChangeKey

class RecordedChange(value: Any?, key: ChangeKey)

class ChangeRecorder {
    @JvmField
    val pending: MutableList<Any?> = mutableListOf()
}
