// Library internals (Kotlin collections and lazy, kotlinx.coroutines, Compose ui, lifecycle/arch) under the
// names the first commit's files A..J use: plain declarations, none of them reached by the running app.
package unnamed

/** kotlin.jvm.internal.markers.KMappedMarker: a Kotlin map marker. */
interface MapMarker

/** A map's entry, key or value view over [map] (AbstractViewMap). */
class MapEntryViewSet(private val map: AbstractViewMap, kind: Byte) : java.util.AbstractSet<Any?>() {
    override val size: Int get() = map.computeSize()
    override fun iterator(): MutableIterator<Any?> = throw UnsupportedOperationException("not part of the running app")
}

class MapKeySetView(private val map: AbstractViewMap, kind: Byte) : java.util.AbstractSet<Any?>() {
    override val size: Int get() = map.computeSize()
    override fun iterator(): MutableIterator<Any?> = throw UnsupportedOperationException("not part of the running app")
}

class MapValuesView(private val map: AbstractViewMap, kind: Byte) : java.util.AbstractCollection<Any?>() {
    override val size: Int get() = map.computeSize()
    override fun iterator(): MutableIterator<Any?> = throw UnsupportedOperationException("not part of the running app")
}

/** kotlin.Lazy (AtomicLazy). */
interface nv0 {
    val value: Any?
}

/** A base holding nothing (ByteValueHolder). */
abstract class k21

/** An int-carrying base (IndexedHolder). */
abstract class IntBase(@JvmField val value: Int)

/** One side of a ConnectionPair. */
open class zm1

/** A coroutine dispatcher (CoroutineDispatcherException). */
abstract class mw : kotlinx.coroutines.CoroutineDispatcher()

/** A coroutine context (CoroutineDispatcherException). */
interface kw : kotlin.coroutines.CoroutineContext

/** CoroutineExceptionHandler (DefaultExceptionHandler). */
interface ExceptionHandler {
    fun handleException(context: Resource, exception: Throwable)
}

/** The default values DefaultSettings shares. */
object DefaultValues

/** A resolve call's context and continuation (FallbackHolder). */
interface ResolveContext
interface SuspendCallback

/** A coroutine context element (EmptyCoroutineContext, GrowableAtomicArray). */
interface Element

/** A two-float callback (FloatBinaryAction). */
fun interface a4 {
    fun a(first: Float, second: Float): Any?
}

/** A holder of a float (FloatBinaryAction's target). */
open class xw1 {
    @JvmField
    var d = 0f
}

/** A text segment matcher (IndexRangeFilter). */
interface RangeMatcher {
    fun create(): Any?
    fun accept(str: CharSequence, start: Int, end: Int, callback: MatchCallback): Boolean
}

interface MatchCallback

/** A label's text settings (DualModeLambda). */
interface LabelConfig

/** updateChangedFlags under the name DualModeLambda uses. */
object ChangedFlags {
    @JvmStatic
    fun update(flags: Int): Int = ComposeSupport.updateChangedFlags(flags)
}

/** A change-list operation of the composition (EntityHandler): its index, flags and size. */
abstract class ChangeOperation(@JvmField val index: Int, @JvmField val flags: Int, @JvmField val size: Int) {
    abstract fun handle(types: OperationArgs, store: TreeApplier, allocator: SlotEditor, messenger: EventMessenger, initializer: ErrorContext)
}

interface OperationArgs {
    fun get(index: Int): Any?
}

interface TreeApplier
interface SlotEditor
interface ErrorContext
interface TrackedEntity

/** The remembered objects a change list forgets ([remover]) and remembers ([adder]). */
class EventMessenger {
    @JvmField
    val remover = EntityList()

    @JvmField
    val adder = EntityList()

    class EntityList {
        private val items = ArrayList<TrackedEntity>()
        fun add(entity: TrackedEntity) { items.add(entity) }
        fun remove(entity: TrackedEntity) { items.remove(entity) }
    }
}

/** A channel's result (ClosedWithCause). */
open class ChannelResult

/** One part of a CompositeKey. */
open class qq

// ---- JobRegistry: a registry of jobs kept in an int-keyed map ----

/** A base with one hook, [d] (JobRegistry). */
abstract class gv2 {
    abstract fun d()
}

/** An int-to-object hash map's arrays: metadata [a], keys [b], values [c]. */
open class pq0 {
    @JvmField
    var a = LongArray(0)

    @JvmField
    var b = IntArray(0)

    @JvmField
    var c = arrayOfNulls<Any?>(0)
}

/** A mutable [pq0]. */
class va1 : pq0()

/** The shared empty [va1]. */
object qq0 {
    @JvmField
    val a = va1()
}

/** An object list: its items [a] and size [b]. */
class jb1 {
    @JvmField
    var a = arrayOfNulls<Any?>(0)

    @JvmField
    var b = 0
}

/** A registered job: its owner [a] (holding its state in `e`) and its pending work [d]. */
class xz0 {
    @JvmField
    var a = Owner()

    @JvmField
    var d: ml? = null

    class Owner {
        @JvmField
        var e: Any? = null
    }
}

/** Pending work that can be cancelled. */
interface ml {
    fun cancel()
}

/** A job's state: flags [d], [e] and its update [a]. */
open class d41 {
    @JvmField
    var d = false

    @JvmField
    var e = false

    open fun a() {}
}

// ---- IoDispatcher: Dispatchers.IO ----

/** An executor-backed coroutine dispatcher: [schedule] hands the block to [dispatch]. */
abstract class ExecutorDispatcher : java.io.Closeable {
    abstract fun dispatch(context: ExecutionContext, block: Runnable)

    fun schedule(context: kotlin.coroutines.CoroutineContext, block: Runnable) {
        dispatch(context as? ExecutionContext ?: AnyContext(context), block)
    }

    private class AnyContext(context: kotlin.coroutines.CoroutineContext) : ExecutionContext, kotlin.coroutines.CoroutineContext by context
}

/** A dispatcher limited to [parallelism] blocks at once, over the served Dispatchers.IO. */
class ParallelDispatcher(parallelism: Int) {
    private val base = kotlinx.coroutines.Dispatchers.IO.limitedParallelism(parallelism)

    fun dispatch(context: ExecutionContext, block: Runnable) = base.dispatch(context, block)
}

/** The default scheduler: [limitedTo] gives a dispatcher of that parallelism. */
class SchedulerDispatcher {
    fun limitedTo(parallelism: Int) = ParallelDispatcher(parallelism)

    companion object {
        @JvmField
        val instance = SchedulerDispatcher()
    }
}

object Cpu {
    @JvmField
    val availableProcessors = Runtime.getRuntime().availableProcessors()
}

/** System properties read as ints (the mask of Kotlin's default arguments is unused). */
object SystemProps {
    @JvmStatic
    fun getInt(name: String, default: Int, mask: Int): Int = System.getProperty(name)?.toIntOrNull() ?: default
}

/** A request built from a state and a coroutine context (ForwardRequest). */
class Request(@JvmField val transformer: xb1, @JvmField val context: kotlin.coroutines.CoroutineContext)

// ---- ComposeActionInvoker: a field's shape, text style, keyboard options, interaction source and values ----

interface Shape
interface TextStyle
interface KeyboardOptions
interface InteractionSource
interface FieldValues

// ---- LoadHintsSuspendFunction: paging's fetcher snapshot, its load states and hints ----

/** PageFetcherSnapshot: its [stateHolder] (load states under a mutex) and its [hintHandler]. */
class FetcherSnapshot(@JvmField val stateHolder: FetcherStateHolder, @JvmField val hintHandler: HintHandlerHolder)

class FetcherStateHolder {
    @JvmField
    val mutex = kotlinx.coroutines.sync.Mutex()

    @JvmField
    val state = FetcherState()
}

class FetcherState {
    @JvmField
    val sourceLoadStates = SourceLoadStates()
}

/** The load state of each load type. */
class SourceLoadStates {
    private val states = HashMap<LoadKind, Any?>()

    fun get(type: LoadKind): Any? = states[type]

    fun set(type: LoadKind, state: Any?) {
        states[type] = state
    }
}

/** LoadState.NotLoading: [COMPLETE] when the end was reached, else [INCOMPLETE]. */
class NotLoadingState private constructor(@JvmField val endOfPaginationReached: Boolean) {
    companion object {
        @JvmField
        val COMPLETE = NotLoadingState(true)

        @JvmField
        val INCOMPLETE = NotLoadingState(false)
    }
}

/** LoadState.Error. */
interface LoadErrorState

class HintHandlerHolder {
    @JvmField
    val state = HintState()
}

/** The latest prepend and append hints. */
class HintState {
    @JvmField
    val prependHints = HintFlow()

    @JvmField
    val appendHints = HintFlow()
}

class HintFlow {
    @JvmField
    val flow: kotlinx.coroutines.flow.Flow<Any?> = kotlinx.coroutines.flow.MutableSharedFlow(replay = 1)
}

/** A hint with the generation it belongs to. */
class GenerationalHint(@JvmField val generationId: Int, @JvmField val hint: Any?)

// ---- Density: packed sizes and text units, font scaling ----

/** Size packed in a long: width [b] in the high 32 bits, height [a] in the low. */
object g40 {
    @JvmStatic
    fun b(size: Long): Float = Float.fromBits((size shr 32).toInt())

    @JvmStatic
    fun a(size: Long): Float = Float.fromBits(size.toInt())
}

/** TextUnit packed in a long: its type [b] (bits 32..39) and value [c] (low 32 bits). */
object in2 {
    @JvmStatic
    fun b(unit: Long): Long = unit and 0xFF00000000L

    @JvmStatic
    fun c(unit: Long): Float = Float.fromBits(unit.toInt())
}

/** TextUnitType equality. */
object jn2 {
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}

/** A failed argument check. */
object mp0 {
    @JvmStatic
    fun b(message: String): Unit = throw IllegalArgumentException(message)
}

/** A non-linear font scale converter. */
interface yf0 {
    fun a(dp: Float): Float
    fun b(sp: Float): Float
}

/** FontScaleConverterFactory: its scale table [a]; no non-linear converter is kept, so [a] answers null. */
object zf0 {
    @JvmField
    val a = floatArrayOf(1.15f, 1.3f, 1.5f, 1.8f, 2f)

    @JvmStatic
    fun a(fontScale: Float): yf0? = null
}

// ---- ItemAttachment ----

/** What an ItemAttachment attaches to: its [registry] of attached nodes. */
class ItemOwner {
    @JvmField
    val registry = NodeRegistry()

    class NodeRegistry {
        private val nodes = LinkedHashSet<NodeChain>()
        fun register(node: NodeChain) { nodes.add(node) }
        fun unregister(node: NodeChain) { nodes.remove(node) }
    }
}

// ---- AlignmentElement and CallbackNodeElement: modifier elements and their nodes ----

/** ModifierNodeElement: [create] builds its node, [update] refreshes one. */
abstract class ModifierNodeElement {
    abstract fun create(): NodeChain
    abstract fun update(node: NodeChain)
}

/** A layout orientation. */
enum class Orientation { Vertical, Horizontal }

/** The node an AlignmentElement builds: its alignment, callback and orientation. */
class AlignmentNode : NodeChain() {
    @JvmField
    var alignment: Alignment? = null

    @JvmField
    var callback: Function2? = null

    @JvmField
    var orientation: Orientation? = null
}

/**
 * ModifierNodeElement under the name CallbackNodeElement and AnnotatedTextElement extend: its
 * [createNode] and [updateNode] are [create] and [update] under other names (a subclass overrides
 * one of each pair, the other hands on to it).
 */
abstract class NodeElement : ModifierNodeElement() {
    open fun createNode(): NodeChain = create()
    open fun updateNode(node: NodeChain): Unit = update(node)
    override fun create(): NodeChain = createNode()
    override fun update(node: NodeChain): Unit = updateNode(node)
}

/** An element that describes itself to the inspector. */
interface InspectableElement {
    fun createProperties(): InspectorInfo
}

/** What an element shows the inspector. */
class InspectorInfo {
    @JvmField
    var enabled = false

    @JvmField
    var inspectable = false
}

/** The node a CallbackNodeElement builds, holding its [callback]. */
class CallbackNode(@JvmField val enabled: Boolean, @JvmField val inspectable: Boolean, @JvmField var callback: SuspendFunction1) : NodeChain()

// ---- DispatchExecutor: TaskRunner.getInstance() (SetupNames.kt) answers this ----

/** ArchTaskExecutor's instance: its [delegate] holds the background [Executors.executor]. */
object ArchTaskExecutors {
    @JvmField
    val delegate = Executors()

    class Executors {
        @JvmField
        val executor: java.util.concurrent.Executor = java.util.concurrent.Executors.newFixedThreadPool(4)
    }
}
