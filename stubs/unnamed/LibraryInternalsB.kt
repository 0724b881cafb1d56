// Plain declarations of the library names the first commit's library-internal files L..V use (Kotlin stdlib and coroutines, Compose ui/foundation/material3, lifecycle, paging, DataStore, protobuf).
package unnamed

import java.util.concurrent.atomic.AtomicReference

// ---- Kotlin stdlib ----

/** A function reference (Kotlin's FunctionReferenceImpl). */
abstract class ph0(
    @JvmField val arity: Int, @JvmField val owner: Class<*>?, @JvmField val name: String, @JvmField val signature: String, @JvmField val flags: Int,
)

/** A regex match (MatchResult) over [input]. */
class MatchData(@JvmField val matcher: java.util.regex.Matcher, @JvmField val input: CharSequence)

/** A read-only collection (Kotlin's marker). */
interface ReadOnlyMarker

/** A view of a [ReadOnlyMap]: kind 1, its values. */
class MapView(private val map: ReadOnlyMap, private val kind: Byte) : AbstractCollection<Any?>() {
    override val size: Int get() = map.size
    override fun iterator(): Iterator<Any?> = map.backingEntries().map { (it as Map.Entry<*, *>).value }.iterator()
}

/** The text of a map entry in a [ReadOnlyMap]'s toString: `key=value`. */
class EntryRenderer(private val map: ReadOnlyMap, private val kind: Byte) : Function1 {
    override fun invoke(arg: Any?): Any? = (arg as Map.Entry<*, *>).let { "${it.key}=${it.value}" }
}

object IterableUtils {
    /** `joinToString(separator, prefix, postfix, transform = transform)`. */
    @JvmStatic
    fun joinToString(items: Iterable<*>, separator: String, prefix: String, postfix: String, transform: Function1?, mask: Int): String =
        items.joinToString(separator, prefix, postfix) { transform?.invoke(it).toString() }
}

/** `Intrinsics` comparisons on unsigned longs (ULong equality). */
object UnsignedLongs {
    @JvmStatic
    fun areEqual(a: Long, b: Long): Boolean = a == b
}

// ---- Coroutines ----

/** A continuation (kotlin.coroutines.Continuation) under its short name. */
interface lv : Continuation

/** A continuation of a compiled suspend function (ContinuationImpl): its body resumes in [u]. */
abstract class mv(@JvmField val completion: lv?) : lv {
    abstract fun u(result: Any?): Any?
}

/**
 * A continuation of a compiled suspend function (ContinuationImpl): it resumes in [invokeSuspend]
 * (or [continueWith], the name SuspendingContinuation gives it).
 */
abstract class Continuation2(@JvmField val completion: Continuation?) : Continuation {
    open fun invokeSuspend(result: Any?): Any? = continueWith(result)

    open fun continueWith(result: Any?): Any? = TODO("not served")
}

/** The suspend function RetryContinuation resumes. */
interface Owner {
    fun execute(input: Any?, flag: Boolean, continuation: Continuation2): Any?
}

/** The suspend function SuspendContinuation resumes. */
interface ContinuationOwner {
    fun invoke(input: Any?, continuation: Continuation2): Any?
}

class PendingResult

/** The suspend function SuspendingContinuation resumes. */
interface SuspendingOwner {
    fun resume(continuation: Continuation2): Any?
}

/** The suspend function SettingsContinuation resumes. */
interface NoteMapper {
    fun mapNotes(input: Any?, continuation: Continuation2): Any?
}

class NoteCursor

class TreeState

/** A serial view of a dispatcher (LimitedDispatcher with parallelism 1): [poll] answers the next queued task. */
class SerialExecutor(@JvmField val dispatcher: Any?) {
    @JvmField
    val lock = Any()

    fun poll(): Runnable? = TODO("not served")

    companion object {
        /** The running workers' count. */
        @JvmField
        val RUNNING_WORKERS = WorkerCount()
    }
}

class WorkerCount {
    fun decrementAndGet(owner: Any?): Int = TODO("not served")
}

class QueuedWork

/** A dispatcher's worker: runs one queued task. */
interface WorkDispatcher {
    fun process(work: QueuedWork)
}

object ExceptionHandlers {
    /** handleCoroutineException. */
    @JvmStatic
    fun handle(context: kotlin.coroutines.CoroutineContext, error: Throwable): Unit = throw error
}

object DispatchUtils {
    @JvmStatic
    fun isDispatchNeeded(dispatcher: Any?, context: Any?): Boolean = TODO("not served")

    @JvmStatic
    fun dispatch(dispatcher: Any?, context: Any?, block: Runnable): Unit = TODO("not served")
}

// ---- Lifecycle ----

/** LifecycleEventObserver. */
interface qz0 {
    fun f(source: sz0, event: kz0)
}

/** A LifecycleOwner. */
interface sz0 {
    fun g(): vz0
}

/** Lifecycle.Event. */
enum class kz0 { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

/** A Lifecycle: [a] adds an observer, [f] removes one. */
abstract class vz0 {
    abstract fun a(observer: qz0)
    abstract fun f(observer: qz0)
}

/** A SavedStateHandle's holder: [a] holds its saved state provider in `e`. */
class y12(@JvmField val a: SavedStateSource)

class SavedStateSource {
    @JvmField
    var e: Any? = null
}

/** SavedStateRegistry.SavedStateProvider. */
interface br

/** A lifecycle observer (LifecycleObserver). */
interface LifecycleListener

/** `@OnLifecycleEvent`. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class LifecycleEventHandler

/** ClassesInfoCache: which observer classes have annotated methods. */
class CallbackInfoCache {
    @JvmField
    val hasLifecycleMethods = HashMap<Any?, Any?>()

    fun createInfo(klass: Class<*>, methods: Array<java.lang.reflect.Method>): Any? = TODO("not served")

    companion object {
        @JvmField
        val instance = CallbackInfoCache()
    }
}

// ---- Small holders with no users ----

open class SelectionChange

open class BaseEvent

class ValueType

open class BaseModel

interface Callbacks

class FilterSpec

class SettingsStore

class LoaderStore

interface LoaderSource

class LoaderHandler(@JvmField val source: LoaderSource)

interface ListenerBase

class ListenerSource

/** A handle that can be released. */
interface ReleasableHandle

/** A session's controller. */
interface SessionController {
    fun dispose()
    fun detach()
}

/** The current session and its controller. */
class SessionHolder(@JvmField val controller: SessionController) {
    @JvmField
    val session = AtomicReference<Any?>(null)
}

/** Whether the platform offers a feature. */
object PlatformInfo {
    @JvmStatic
    fun isAvailable(): Boolean = false
}

// ---- Compose ui/foundation/material3 ----

/** Offset, packed (x in the high, y in the low 32 bits). */
object Offsets {
    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = a == b

    @JvmStatic
    fun getX(packed: Long): Float = java.lang.Float.intBitsToFloat((packed shr 32).toInt())

    @JvmStatic
    fun getY(packed: Long): Float = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt())
}

/** An animation spec's settings. */
class SpecConfig(@JvmField val durationMillis: Int, @JvmField val easing: Any?, @JvmField val kind: Byte)

/** Two float states (progress [i], velocity [j]). */
class d4(@JvmField val i: FloatCell, @JvmField val j: FloatCell)

/** A mutable float state: [h] sets it. */
class FloatCell {
    @JvmField
    var value = 0f

    fun h(value: Float) {
        this.value = value
    }
}

/** A composition local's default provider. */
class f70(@JvmField val factory: Any?, @JvmField val kind: Byte)

/** A default value factory of a composition local, by kind. */
class o11(@JvmField val kind: Byte)

/** A ripple's settings: bounded, radius, color. */
class RippleSpec(@JvmField val bounded: Boolean, @JvmField val radius: Float, @JvmField val color: Long)

object DpMath {
    @JvmStatic
    fun equal(a: Float, b: Float): Boolean = a.compareTo(b) == 0
}

/** A float read at call time. */
fun interface FloatSource {
    fun get(): Float
}

/** GraphicsLayerScope. */
interface LayerProperties {
    fun setScale(scale: Float)
    fun setOrigin(origin: Long)
}

/** TransformOrigin(x, y), packed. */
object OriginFactory {
    @JvmStatic
    fun create(x: Float, y: Float): Long = NodeUpdater.packFloats(x, y)
}

/** A clock: [a] answers the current time. */
fun interface tg1 {
    fun a(): Long
}

/** InspectorInfo / SemanticsPropertyReceiver. */
interface PropertyReceiver {
    fun set(key: Any?, value: Any?)
}

enum class HandleType { Cursor, SelectionStart, SelectionEnd }

enum class HandleAnchor { Left, Middle, Right }

class HandleInfo(@JvmField val type: HandleType, @JvmField val position: Long, @JvmField val anchor: HandleAnchor, @JvmField val visible: Boolean)

object HandleKeys {
    @JvmField
    val HANDLE_INFO = Any()
}

/** A text's segment iterator (AccessibilityIterators.TextSegmentIterator). */
abstract class TextSegmentIterator {
    open var text: String = ""

    abstract fun getLineRangeAfter(i: Int): IntArray?

    abstract fun getLineRangeBefore(i: Int): IntArray?

    fun makeRange(start: Int, end: Int): IntArray? = if (start < 0 || end < 0 || start == end) null else intArrayOf(start, end)
}

/** PointerInputScope. */
interface vr1

/** A pointer input handler (Compose's PointerInputEventHandler). */
interface PointerInputEventHandler {
    fun invoke(scope: vr1, continuation: lv): Any?
}

/** AwaitPointerEventScope: [fetchItems] awaits the next pointer event of a pass. */
interface mh2 {
    suspend fun fetchItems(pass: Any?): PointerEvent
}

/**
 * A SavedStateRegistry: [q] registers a saved state provider under a key. Other pairs share
 * this name, chosen by [kind]: 13 an insets animation's lower and upper bounds, 15 a text and
 * its word iterator.
 */
class ct1() {
    @JvmField
    var e: Any? = null

    @JvmField
    var f: Any? = null

    @JvmField
    var kind: Byte = 0

    constructor(e: Any?, f: Any?, kind: Byte) : this() {
        this.e = e
        this.f = f
        this.kind = kind
    }

    fun q(key: String, provider: br): Unit = TODO("not served")
}

// ---- ScaleAnimator's states (Interaction; StartState, PressInteraction.Press, is in SmallUiNames.kt) ----

/** An Interaction. */
interface ScaleState

/** HoverInteraction.Enter. */
open class MiddleState : ScaleState

/** FocusInteraction.Focus. */
open class EndState : ScaleState

// ---- protobuf (UnknownFieldSchema) ----

interface MessageLite

/** A generated message: its unknown fields and its builder hooks. */
abstract class GeneratedMessage : MessageLite {
    @JvmField
    var unknownFields = UnknownFieldSetLite()

    abstract fun newMutableInstance(): GeneratedMessage

    abstract fun dynamicMethod(method: Int): Any?
}

/** A message's unknown fields: parallel tags and values. */
class UnknownFieldSetLite {
    @JvmField
    var mutable = true

    @JvmField
    var memoizedSize = -1

    @JvmField
    var count = 0

    @JvmField
    var tags = IntArray(0)

    @JvmField
    var objects = arrayOfNulls<Any?>(0)
}

/** Immutable bytes. */
class ByteString(private val bytes: ByteArray) {
    fun size(): Int = bytes.size
}

/** The wire format's size arithmetic. */
object CodedOutputStream {
    @JvmStatic
    fun computeUInt32SizeNoTag(value: Int): Int = (352 - Integer.numberOfLeadingZeros(value) * 9) ushr 6

    @JvmStatic
    fun computeTagSize(fieldNumber: Int): Int = computeUInt32SizeNoTag(fieldNumber shl 3)

    @JvmStatic
    fun computeBytesSize(fieldNumber: Int, value: ByteString): Int =
        computeTagSize(fieldNumber) + computeUInt32SizeNoTag(value.size()) + value.size()
}

/** A message's schema. */
interface MessageSchema {
    fun mergeFrom(message: Any?, other: Any?)
    fun makeImmutable(message: Any?)
    fun getSerializedSize(message: GeneratedMessage): Int
    fun isInitialized(message: Any?): Boolean
    fun writeTo(message: Any?, writer: Writer)
    fun equals(message: GeneratedMessage, other: GeneratedMessage): Boolean
    fun mergeFrom(message: Any?, reader: Reader, registry: ExtensionRegistryLite)
    fun newInstance(): GeneratedMessage
    fun hashCode(message: GeneratedMessage): Int
}

interface Writer

interface Reader

class ExtensionRegistryLite

class ExtensionSchema

/** The schema of unknown fields. */
class UnknownFieldConverter {
    companion object {
        @JvmStatic
        fun getBuilderFromMessage(message: Any?): Any? = TODO("not served")
    }
}

object SchemaUtil {
    @JvmStatic
    fun mergeUnknownFields(converter: UnknownFieldConverter, message: Any?, other: Any?): Unit = TODO("not served")
}

interface DefaultInstanceBuilder {
    fun buildPartial(): GeneratedMessage
}

// ---- Compose animation specs (SpringSpecs) ----

/** An animation spec's base. */
interface BaseConfig

/** A finite animation spec. */
interface DurationConfig : BaseConfig

/** spring(dampingRatio, stiffness, visibilityThreshold). */
class SpringConfig(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float, @JvmField val visibilityThreshold: Any?) : DurationConfig

enum class SpringMode { FROM, TO }

class ModeRange(@JvmField val start: SpringMode, @JvmField val end: SpringMode)

/** The visibility thresholds by type converter. */
object ThresholdTable {
    @JvmField
    val VALUES: Map<Any?, Any?> = emptyMap()
}

/** IntOffset.VisibilityThreshold, packed. */
class OffsetThreshold(@JvmField val packed: Long)

/** IntSize.VisibilityThreshold, packed. */
class SizeThreshold(@JvmField val packed: Long)

/** Fade(alpha, spec). */
class FadeEffect(@JvmField val alpha: Float, @JvmField val spec: BaseConfig)

/** TransitionData: fade, slide, change size, scale, hold, effects. */
class EffectData(
    @JvmField val fade: FadeEffect?, @JvmField val slide: Any?, @JvmField val changeSize: Any?, @JvmField val scale: Any?, @JvmField val effects: Any?,
    @JvmField val mask: Int,
)

/** EnterTransition. */
class EnterEffect(@JvmField val data: EffectData)

/** ExitTransition. */
class ExitEffect(@JvmField val data: EffectData)

/** ListenerEffect run again with the same arguments. */
class ListenerEffectRestart(private val springs: StateTransition, private val listener: pg0, private val changed: Int, private val kind: Byte) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        SpringSpecs.ListenerEffect(springs, listener, first as zh0, changed or 1)
        return Unit
    }
}

// ---- Compose ui: the legacy text input modifier ----

/** Modifier.Node. */
abstract class d91

/** ModifierNodeElement: [g] creates its node, [h] updates one. */
abstract class k91 {
    abstract fun g(): d91
    abstract fun h(node: d91)
}

/** LegacyPlatformTextInputServiceAdapter: [a] is its modifier node. */
abstract class i7 {
    @JvmField
    var a: zy0? = null

    /** Stops the input session. */
    abstract fun f()

    /** Unregisters [node]. */
    abstract fun k(node: zy0)
}

/** LegacyTextFieldState. */
class ez0

/** TextFieldSelectionManager. */
class ql2

/** LegacyAdaptingPlatformTextInputModifierNode. */
class zy0(@JvmField var r: i7, @JvmField var s: ez0, @JvmField var t: ql2) : d91() {
    /** Whether the node is attached. */
    @JvmField
    var q = false
}

object np0 {
    /** throwIllegalStateException. */
    @JvmStatic
    fun c(message: String): Nothing = throw IllegalStateException(message)
}

// ---- Compose ui: layout (OrientedMeasurePolicy) ----

/** Constraints, packed. */
object Constraints {
    @JvmStatic
    fun minWidth(constraints: Long): Int = TODO("layout is not rebuilt")

    @JvmStatic
    fun maxWidth(constraints: Long): Int = TODO("layout is not rebuilt")

    @JvmStatic
    fun minHeight(constraints: Long): Int = TODO("layout is not rebuilt")

    @JvmStatic
    fun maxHeight(constraints: Long): Int = TODO("layout is not rebuilt")
}

object ConstraintFactory {
    @JvmStatic
    fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long = TODO("layout is not rebuilt")
}

/** A measured child. */
class Placeable(@JvmField val width: Int, @JvmField val height: Int)

interface Measurable {
    fun measure(constraints: Long): Placeable
}

interface MeasureResult

interface MeasureScope {
    fun layout(width: Int, height: Int, alignmentLines: Any?, placement: PlacementLambda): MeasureResult
}

/** Places [placeable] in a [width] x [height] layout. */
class PlacementLambda(
    private val policy: OrientedMeasurePolicy, private val width: Int, private val placeable: Placeable, private val height: Int, private val scope: MeasureScope,
)

// ---- Compose foundation: text selection gestures (SelectionGestureHandler) ----

/** SelectionAdjustment. */
interface SelectionAdjuster

/** MouseSelectionObserver. */
interface GestureCallbacks {
    fun dispose()
    fun selectAt(position: Long): Boolean
    fun startSelection(position: Long, adjuster: SelectionAdjuster, clickCount: Int): Boolean
    fun extendSelection(position: Long, adjuster: SelectionAdjuster): Boolean
    fun moveSelectionTo(position: Long): Boolean
}

/** A dragged selection handle. */
class Handle {
    companion object {
        @JvmStatic
        fun release(handle: Handle): Unit = TODO("not served")
    }
}

/** TextLayoutInput: its [text]. */
class LayoutInput(@JvmField val text: String)

// ---- paging (LoadStateUpdateEvent); FallbackHolder (files A-J) takes the last two ----

/** LoadStates. */
class LoadState

// ---- Compose ui: pointer input (PositionTracker) ----

/** A pointer change: its id, position and whether it is pressed; [close] consumes it. */
class SelectedItem(@JvmField val id: Long, @JvmField val position: Long, @JvmField val pressed: Boolean) {
    fun close(): Unit = TODO("input is not rebuilt")
}

/** A PointerEvent: its [changes]. */
class PointerEvent(@JvmField val changes: List<SelectedItem>)

/** A drag's tracked pointer. */
class SyncTarget {
    @JvmField
    var pointerId = -1L

    @JvmField
    var position = 0L
}

/** awaitFirstDown / waitForUpOrCancellation. */
object Jobs {
    suspend fun awaitDown(scope: mh2, pass: Int): SelectedItem = TODO("input is not rebuilt")

    suspend fun awaitUp(scope: mh2, pass: Any?): SelectedItem? = TODO("input is not rebuilt")
}

/** The first down change that is not consumed. */
suspend fun collectFirstValid(scope: mh2): SelectedItem = TODO("input is not rebuilt")

// ---- Compose foundation: MutatorMutex (PriorityMutationBlock) ----

enum class PriorityLevel { Default, UserInput, PreventUserInput }

/** The running mutation's job. */
class MutationState(@JvmField val job: kotlinx.coroutines.Job)

class MutationInterruptedException(message: String) : java.util.concurrent.CancellationException(message)

/** MutatorMutex: the current mutation and the lock. */
class PriorityMutex {
    @JvmField
    val currentState = AtomicReference<MutationState?>(null)

    @JvmField
    val mutex = kotlinx.coroutines.sync.Mutex()
}

// ---- flows (FlowOperatorBlock) ----

/** No value yet (NULL marker of distinctUntilChanged). */
@JvmField
val UNSET = Any()

// ---- Compose material3: elevation animation (ScaleAnimator) ----

/** A Dp. */
data class DefaultFloat(@JvmField val value: Float)

/** The type converters. */
object Default {
    @JvmField
    val Float: Any = "Dp.VectorConverter"
}

/** Animatable(initial, converter). */
class AnimatedValue(initial: DefaultFloat, converter: Any?) {
    var targetValue: DefaultFloat = initial
        private set

    suspend fun snapTo(value: DefaultFloat) {
        targetValue = value
    }
}

/** animateElevation(target, from, to). */
suspend fun AnimateStep(animatable: AnimatedValue, target: DefaultFloat, from: ScaleState?, to: ScaleState?): Unit = TODO("animation is not rebuilt")

// ---- text input session (ViewFlowCollector) ----

interface InputService

interface SessionRequest

// ---- PairAction's composables: a row of three actions and a dialog with three actions (no caller creates PairAction) ----

object ActionRow {
    @JvmStatic
    fun show(first: Job, second: Job, third: Job, composer: Composer, changed: Int): Unit =
        throw UnsupportedOperationException("not part of the running app")
}

object ActionDialog {
    @JvmStatic
    fun show(first: Job, second: Job, third: Job, composer: Composer, changed: Int): Unit =
        throw UnsupportedOperationException("not part of the running app")
}

object NsFile {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = FileSource.updateChangedFlags(flags)
}
