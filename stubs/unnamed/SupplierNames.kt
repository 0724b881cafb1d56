// Plain declarations of the library names (Compose, paging, lifecycle, savedstate, DataStore internals, material3 sheet state) that DispatchingSupplier and ExpandableSheetController use; their behaviour comes with the issues whose jobs use them.
package unnamed

import android.app.PendingIntent
import android.graphics.Shader
import android.os.Bundle
import android.os.Parcelable
import java.io.Closeable
import java.io.Serializable
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.Path
import java.nio.file.SecureDirectoryStream
import java.nio.file.attribute.BasicFileAttributeView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

// ---- Compose ui: modifier nodes and the layout tree (cases 0, 19, 26, 27, default) ----

/** A modifier node; [attached] while it is part of a live node chain. */
abstract class AttachableNode {
    @JvmField
    var attached = false
}

/** A node whose state is released by [dispose]. */
abstract class Stateful : AttachableNode() {
    abstract fun dispose()
}

/** A node that semantics traversal visits. */
abstract class TraversableNode : AttachableNode()

/** A node that follows the provided bounds, keeping them and a mutable copy. */
class InsetsNode : AttachableNode() {
    @JvmField
    var bounds: Bounds? = null

    @JvmField
    var mutableBounds: MutableBounds? = null
}

/** A text node with its last layout cached. */
class TextLayoutNode : AttachableNode() {
    @JvmField
    var cachedLayout: Any? = null
}

/** What a node chain delivers to its nodes. */
interface NodeHolder

/** A layout node's chain of modifier nodes, from [head]. */
open class NodeChain(@JvmField val head: AttachableNode) {
    /** A modifier node that heads itself (ItemAttachment, OrientedMeasurePolicy). */
    constructor() : this(OwnHead())

    private class OwnHead : AttachableNode()

    /** Modifier.Node's hooks (ItemAttachment): whether it may skip invalidation, its attach and its detach. */
    open fun isSkippable(): Boolean = true

    open fun attach() {}

    open fun detach() {}

    @JvmField var kindSet = 0
    @JvmField var aggregateKindSet = 0
    @JvmField var child: NodeChain? = null
    @JvmField var next: NodeChain? = null
}

/** A layout node's children. */
class ChildList(@JvmField val items: DirtyStack)

/** A layout node's measure state. */
class LayoutDelegate {
    @JvmField
    var lookaheadPending = false
}

/** A layout node. */
class TreeNode(@JvmField val chain: NodeChain) {
    @JvmField
    var lookaheadRoot: TreeNode? = null

    @JvmField
    val delegate = LayoutDelegate()

    private val children = ChildList(DirtyStack(arrayOfNulls(16)))

    private var measureRequested = false

    fun children(): ChildList = children

    fun measurePending(): Boolean = measureRequested

    companion object {
        /** Marks [node] for a remeasure; [mask] is Kotlin's default-argument mask (unused). */
        @JvmStatic
        fun requestRemeasure(node: TreeNode, force: Boolean, mask: Int) {
            node.measureRequested = true
        }

        /** Marks [node] for a lookahead remeasure; [mask] is Kotlin's default-argument mask (unused). */
        @JvmStatic
        fun requestLookaheadRemeasure(node: TreeNode, force: Boolean, mask: Int) {
            node.delegate.lookaheadPending = true
        }
    }
}

/** Inserted and removed nodes, paired by index with their holders, waiting to be dispatched. */
class SelectionState {
    /** The text field selection manager's inputs (SelectionGestureHandler; not on a served path). */
    fun isEnabled(): Boolean = false
    fun getTextLayout(): TextLayout = TODO("not served")
    @JvmField
    var editorState: EditorState? = null
    @JvmField
    var activeHandle: Handle? = null
    @JvmField
    var cursorOffset = 0L
    @JvmField
    var dragTarget = 0
    fun setState(active: Boolean): Unit = TODO("not served")
    fun updateOffset(layout: TextLayout, position: Long, isStart: Boolean, isStartHandle: Boolean, adjuster: SelectionAdjuster, touch: Boolean, previous: Any?): Long =
        TODO("not served")
    fun setSelectionMode(mode: SelectionMode): Unit = TODO("not served")
    fun updateSelection(selection: PackedOffset?): Unit = TODO("not served")

    /** The text selection menu's inputs (SyncStatusContent case 1; not on a served path). */
    val isEditable: Boolean get() = false
    val result: TextResult? get() = null
    @JvmField
    var anchor: PackedOffset? = null
    @JvmField
    var layoutInfo: LayoutInfo? = null
    @JvmField
    var menuState: Any? = null

    @JvmField
    var dirty = false

    @JvmField
    var nodes: ItemList? = null

    @JvmField
    var holders: ItemList? = null

    @JvmField
    var pendingNodes: ItemList? = null

    @JvmField
    var pendingHolders: ItemList? = null

    companion object {
        /** Hands [holder] on to the nodes of the chain from [node]. */
        @JvmStatic
        fun dispatch(node: AttachableNode, holder: NodeHolder?) {
            // No node reads holders yet, so there is no one to hand it to.
        }
    }
}

/** A key whose value a node reads from the composition; [defaultValue] when none is provided. */
class CompositionLocalKey(val defaultValue: Any?)

object NodeLocals {
    /** The value of [local] at [node]; no node provides locals yet, so this is the default. */
    @JvmStatic
    fun currentValueOf(node: AttachableNode, local: CompositionLocalKey): Any? = local.defaultValue

    @JvmStatic
    fun invalidateMeasurement(node: AttachableNode) {
        // No owner measures nodes yet, so there is nothing to invalidate.
    }
}

object DrawInvalidation {
    @JvmStatic
    fun invalidateDraw(node: AttachableNode) {
        // No owner draws nodes yet, so there is nothing to invalidate.
    }
}

object PlatformCalls {
    @JvmStatic
    fun invalidateSemantics(node: AttachableNode) {
        // No owner keeps a semantics tree yet, so there is nothing to invalidate.
    }

    @JvmStatic
    fun sendIntent(intent: PendingIntent) = intent.send()
}

object SemanticsDefaults {
    /** The semantics of a detached node: no properties. */
    @JvmField
    val EMPTY: Map<Any?, Any?> = emptyMap()

    /** The semantics an attached node gives; no node keeps semantics properties yet, so none. */
    @JvmStatic
    fun semanticsOf(node: AttachableNode): Map<Any?, Any?> = EMPTY
}

/** A rectangle that can be changed in place. */
class MutableBounds(
    @JvmField var left: Float,
    @JvmField var top: Float,
    @JvmField var right: Float,
    @JvmField var bottom: Float,
)

/** Dispatches onPositioned callbacks; [pendingRequest] is cleared before each dispatch. */
abstract class PositionedDispatcher {
    @JvmField
    var pendingRequest: Any? = null

    abstract fun dispatch()
}

/** A subcomposition: its [root] node, its slots and the child count last recorded. */
class SubcompositionState(@JvmField val root: TreeNode, @JvmField val slots: SlotMap) {
    @JvmField
    var childCount = 0
}

interface SubcompositionHost {
    fun state(): SubcompositionState
}

/** A subcomposition slot. */
class SlotInfo {
    @JvmField
    var forceRecompose = false
}

/**
 * Open-addressed table: one control byte per slot in [metadata], below 0x80 for an occupied slot,
 * 0x80 for an empty one.
 */
class SlotMap(@JvmField val values: Array<Any?>, @JvmField val metadata: LongArray)

/** Sends changes to the scopes that read them; [pending] holds the graphs with changes. */
abstract class ChangeObserver {
    @JvmField
    val lock = Any()

    @JvmField
    var sending = false

    @JvmField
    val pending = DirtyStack(arrayOfNulls(16))

    /** Takes in the changes that arrived; true if there were any. */
    abstract fun drainChanges(): Boolean
}

/** Compose's packed Size: the width's float bits above, the height's below. */
class PackedSize(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun isEmpty(packed: Long): Boolean {
            val width = Float.fromBits((packed ushr 32).toInt())
            val height = Float.fromBits(packed.toInt())
            return width <= 0f || height <= 0f
        }
    }
}

/** A value that can change. */
class MutableValue(var value: Any?)

class ShaderCache {
    @JvmField
    var shader: Shader? = null
}

/** A brush's size and the shader made for it. */
class SizedShaderHolder(@JvmField val size: MutableValue, @JvmField val cache: ShaderCache)

/** A value computed by a node's owner. */
interface NodeOwner {
    fun computeValue(): Any?
}

// ---- paging (case 1) ----

interface PageEvent

enum class LoadKind { REFRESH }

class LoadEvent(@JvmField val kind: LoadKind) : PageEvent

/** The page events so far. */
interface SnapshotSource {
    fun snapshot(): List<PageEvent>
}

class EventCache(@JvmField val content: TaggedBox)

class PagingHolder(@JvmField val source: EventCache)

/** A box of [value], picked by [tag]; tag 2 collects failures in an ArrayList, [extra] its path. */
class TaggedBox(tag: Byte) {
    @JvmField
    var value: Any? = if (tag == 2.toByte()) ArrayList<Any?>() else null

    @JvmField
    var extra: Any? = null
}

// ---- coroutines (cases 2, 7, 21) ----

/** A context a scope runs in. */
interface ContextValue

class ScopeRecord(@JvmField val context: ContextValue)

interface EventChannel {
    fun emit(value: Any?)
}

class Notifier(@JvmField val events: EventChannel)

/** A dispatcher that hands its work on to [base]. */
class DispatcherRef(base: CoroutineDispatcher) : Dispatcher(base)

object DispatcherPool {
    @JvmField
    val defaultDispatcher = DispatcherRef(Dispatchers.Default)

    /** The shared background dispatcher (Dispatchers.Default). */
    @JvmField
    val shared: Dispatcher = defaultDispatcher
}

// ---- kotlin.io.path deleteRecursively (case 5) and stdlib helpers ----

class PathEntry(@JvmField val path: Path) {
    /** The two lines of a list row (ItemContentRenderer tag 0). */
    @JvmField
    var primary: String? = null

    @JvmField
    var secondary: String? = null
}

/** Deletes a tree, adding each failure to the ArrayList in `failures.value` instead of stopping. */
object PathDeletion {
    @JvmStatic
    fun deleteSecure(stream: SecureDirectoryStream<Path>, name: Path, parent: Path?, failures: TaggedBox) {
        @Suppress("UNCHECKED_CAST")
        val errors = failures.value as ArrayList<Any?>
        try {
            val attributes = stream.getFileAttributeView(name, BasicFileAttributeView::class.java, LinkOption.NOFOLLOW_LINKS)
                .readAttributes()
            if (attributes.isDirectory) {
                val before = errors.size
                stream.newDirectoryStream(name, LinkOption.NOFOLLOW_LINKS).use { children ->
                    for (child in children) deleteSecure(children, child.fileName, name, failures)
                }
                if (errors.size == before) ignoreMissing { stream.deleteDirectory(name) }
            } else {
                ignoreMissing { stream.deleteFile(name) }
            }
        } catch (e: NoSuchFileException) {
        } catch (e: Exception) {
            errors.add(e)
        }
    }

    @JvmStatic
    fun deleteInsecure(path: Path, parent: Path?, failures: TaggedBox) {
        @Suppress("UNCHECKED_CAST")
        val errors = failures.value as ArrayList<Any?>
        try {
            if (Files.isDirectory(path, LinkOption.NOFOLLOW_LINKS)) {
                val before = errors.size
                Files.newDirectoryStream(path).use { children ->
                    for (child in children) deleteInsecure(child, path, failures)
                }
                if (errors.size == before) ignoreMissing { Files.delete(path) }
            } else {
                ignoreMissing { Files.delete(path) }
            }
        } catch (e: NoSuchFileException) {
        } catch (e: Exception) {
            errors.add(e)
        }
    }

    private inline fun ignoreMissing(block: () -> Unit) {
        try {
            block()
        } catch (e: NoSuchFileException) {
        }
    }
}

object ExceptionUtils {
    @JvmStatic
    fun addSuppressed(target: Throwable, exception: Throwable) = target.addSuppressed(exception)
}

// ---- byte sources (case 6) and deferred functions (cases 8, 9) ----

/** A source of bytes. */
interface StreamSource

/** Reads through [source]. */
class SourceCursor(private val source: StreamSource)

/** [target] applied to [argument], later. */
class DeferredCall(@JvmField val target: java.util.function.Function<Any?, Any?>, @JvmField val argument: Any?)

/** Gives a value when resolved. */
abstract class Resolver {
    abstract fun resolve(): Any?

    companion object {
        @JvmStatic
        fun resolve(resolver: Resolver): Any? = resolver.resolve()
    }
}

// ---- saveable, savedstate, lifecycle and ViewModelStore (cases 15 to 18) ----

/** Turns a value into something that can be saved. */
interface ValueSaver {
    fun save(holder: SavedValueHolder, value: Any): Any?
}

class SavedValueHolder(@JvmField val saver: ValueSaver, @JvmField val value: Any?)

/** Writes its saved state into a bundle. */
interface StateProvider {
    fun saveTo(bundle: Bundle)
}

class SavedStateHolder(@JvmField val provider: StateProvider?)

/** Where callbacks are registered. */
interface CallbackRegistry {
    fun register(callback: RegistryCallback)
}

interface ObserverHost {
    fun registry(): CallbackRegistry
}

interface RegistryOwner : ObserverHost

/** A callback for [host], picked by [tag]. */
class RegistryCallback(private val host: ObserverHost, private val tag: Byte)

// ---- background work (case 21) ----

/** Work that case 21 starts on the background dispatcher. */
fun interface BackgroundTask {
    fun run()
}

/** The suspend block case 21 launches (kind 1): runs [task]. */
class BackgroundTaskBlock(private val task: BackgroundTask, completion: ContinuationHandle?, private val kind: Byte) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) = task.run()
}

object AppDispatchers {
    /** Dispatchers.IO, as the dispatcher type AppGraph.scopeOf takes. */
    @JvmField
    val background = DispatcherRef(Dispatchers.IO)
}

// ---- material3 sheet state (ExpandableSheetController = SheetState) ----

/** An animation spec the sheet moves with. */
open class MotionSpec

object SheetAnimations {
    @JvmField
    val DEFAULT = MotionSpec()
}

object AnimationSpecs {
    @JvmStatic
    fun defaultSpec(): MotionSpec = MotionSpec()
}

enum class DragPriority { Default, UserInput, PreventUserInput }

/** The marker a suspend call answers when it suspended. */
object SuspendMarker {
    @JvmField
    val COROUTINE_SUSPENDED: Any = CoroutineSingletons.COROUTINE_SUSPENDED
}

/** The continuation a suspend call resumes. */
interface ResumeContinuation : kotlin.coroutines.Continuation<Any?>

/** A one-argument function over a [Producer], picked by [tag] (5: the sheet's positional threshold). */
class DispatchingFunction(@JvmField val producer: Producer, @JvmField val tag: Byte) : UnaryFunction {
    override fun invoke(arg: Any?): Any? = throw UnsupportedOperationException("the sheet's anchored drag is not rebuilt")
}

/** material3's AnchoredDraggableState: the sheet's current value, offset and anchors. */
class DraggableAnchorState(
    initialValue: SheetPosition,
    @JvmField val positionalThreshold: UnaryFunction,
    @JvmField val velocityThreshold: Producer,
    @JvmField val animationSpec: Producer,
    @JvmField val confirmValueChange: UnaryFunction,
) {
    @JvmField
    val currentValue = ValueHolder(initialValue)

    /** The offset in pixels; NaN until anchors are laid out. */
    @JvmField
    var offset: Number = Float.NaN

    @JvmField
    var anchors = AnchorMap(emptyMap<Any?, Any?>())

    fun anchors(): AnchorMap = anchors

    fun anchoredDrag(target: SheetPosition, priority: DragPriority, block: SuspendBlock, continuation: ResumeContinuation): Any? =
        throw UnsupportedOperationException("the sheet's anchored drag is not rebuilt")
}
