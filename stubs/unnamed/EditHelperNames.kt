// The names ComposeUtils2 (markdown editing helpers and library parts), ClickActionHandler, ValueProvider, StringExtensions and AbstractSource use that nothing else declared: the text field value (EditValue) and the text helpers the editing helpers run on, with real behaviour; Kotlin, coroutines and Compose library names as plain declarations (bodies that are not reached throw).
package unnamed

import compose.ComposableBody
import compose.Nodes
import java.util.regex.Matcher

private fun notReached(): Nothing = throw UnsupportedOperationException("not part of the running app")

// ---- The text field value (Compose TextFieldValue / AnnotatedString / TextRange) ----

/** An annotated string: its text (the same thing as [TextResult]). */
class AnnotatedText(text: String) : TextResult(text)

/**
 * The editor's text field value: the text and the selection, packed as a TextRange (first edge in
 * the high 32 bits, second in the low 32 bits; the first edge is after the second when reversed).
 */
data class EditValue(@JvmField val annotated: AnnotatedText, @JvmField val selection: Long) : TextFieldState(annotated.text) {
    constructor(text: String, start: Int, end: Int) : this(AnnotatedText(text), ResultUtils.range(start, end))
    val selectionStart: Int get() = TextRangeUtils.start(selection)
    val selectionEnd: Int get() = TextRangeUtils.end(selection)

    override fun toString() = "EditValue(text=\"$text\", selection=${(selection shr 32).toInt()}..${selection.toInt()})"

    companion object {
        /**
         * `TextFieldValue.copy(text, selection)` (mask 4: the composition is not passed): like the
         * text field value's constructor, the selection is coerced into the new text.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(value: EditValue, text: String, selection: Long, mask: Int): EditValue =
            EditValue(AnnotatedText(text), TextRangeUtils.constrain(selection, 0, text.length))

        @JvmStatic
        fun copy(value: EditValue, text: String, selection: Long, mask: Int): EditValue = copyDefault(value, text, selection, mask)
    }
}

/** TextRange's accessors on its packed form. */
object TextRangeUtils {
    @JvmStatic
    fun first(range: Long): Int = (range shr 32).toInt()

    @JvmStatic
    fun second(range: Long): Int = range.toInt()

    @JvmStatic
    fun start(range: Long): Int = minOf(first(range), second(range))

    @JvmStatic
    fun end(range: Long): Int = maxOf(first(range), second(range))

    @JvmStatic
    fun reversed(range: Long): Boolean = first(range) > second(range)

    @JvmStatic
    fun collapsed(range: Long): Boolean = first(range) == second(range)

    /** Both edges clamped to [min]..[max], keeping their order. */
    @JvmStatic
    fun constrain(range: Long, min: Int, max: Int): Long {
        val a = first(range).coerceIn(min, max)
        val b = second(range).coerceIn(min, max)
        return if (a == first(range) && b == second(range)) range else ResultUtils.range(a, b)
    }
}

/** Kotlin's string searches. */
object StringSearch {
    /** `lastIndexOf(char, startIndex)`; mask 4: case is not ignored. */
    @JvmStatic
    fun lastIndexOfChar(text: String, ch: Char, startIndex: Int, mask: Int): Int = text.lastIndexOf(ch, startIndex)

    /** `indexOf(char, startIndex)`; mask 4: case is not ignored. */
    @JvmStatic
    fun indexOfChar(text: String, ch: Char, startIndex: Int, mask: Int): Int = text.indexOf(ch, startIndex)

    /** `lines()`: split at \r\n, \n and \r. */
    @JvmStatic
    fun splitLines(text: String): List<String> = text.lines()

    /** `indexOf(other, startIndex, ignoreCase)`. */
    @JvmStatic
    fun indexOf(startIndex: Int, text: String, other: String, ignoreCase: Boolean): Int = text.indexOf(other, startIndex, ignoreCase)
}

/** A regex match. */
class MatchWrapper(@JvmField val match: Matcher)

object FileSource {
    /** The popup position provider a context menu anchored at [state] opens with. */
    @JvmStatic
    fun toProvider(state: AnchorState): PopupPlacer = TODO("not served")

    /** Regex's `findNext`: the first match of [matcher] at or after [from], or null. */
    @JvmStatic
    fun findFrom(matcher: java.util.regex.Matcher, from: Int, input: CharSequence): MatchData? =
        if (matcher.find(from)) MatchData(matcher, input) else null

    /** A button (ComposeContentRenderer c1): a node "Button" with its text, enabled and onClick. */
    @JvmStatic
    fun showAction(modifier: Any?, text: String, onClick: Job, enabled: Boolean, loading: Boolean, composer: zh0, changed: Int, mask: Int) {
        compose.Nodes.emit(composer.real, "Button", mapOf("text" to text, "enabled" to enabled, "onClick" to { if (enabled) onClick.run() }), null)
    }

    /** [updateChangedFlags] under the name SyncStatusContent calls. */
    @JvmStatic
    fun getString(flags: Int): Int = updateChangedFlags(flags)
    /** [updateChangedFlags] under the name StyledContent uses. */
    @JvmStatic
    fun mask(flags: Int): Int = updateChangedFlags(flags)

    /** [updateChangedFlags] under the name BoundFunction and ComposeActionInvoker use. */
    @JvmStatic
    fun updateFlags(flags: Int): Int = updateChangedFlags(flags)

    /** The runtime's `updateChangedFlags` (internal to Kotlin callers), the same bit formula: the changed flags of a call made again by its restart lambda. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int {
        val lowBits = flags and 0x12492492
        val highBits = flags and 0x24924924
        return (flags and (0x12492492 or 0x24924924).inv()) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
    }

    /** `Regex.find(input, startIndex)`: the first match from [from], or null. */
    @JvmStatic
    fun find(matcher: Matcher, from: Int, input: String): MatchWrapper? = if (matcher.find(from)) MatchWrapper(matcher) else null

    /** `Regex.find(input, startIndex)` (DispatchTask's name): the first match from [from], or null. */
    @JvmStatic
    fun findMatch(matcher: Matcher, from: Int, input: String): RegexMatch? = if (matcher.find(from)) RegexMatch(matcher) else null

    /** A view's attach-listener list (library, not served). */
    @JvmStatic
    fun listenersOf(view: android.view.View): ViewListeners = notReached()

    /** The clone screen's clone button (ScreenContent mode 1): a "Button" with [title] running [onAction]. */
    @JvmStatic
    fun showTopBar(modifier: Any?, title: String, onAction: ZeroArgFunction?, enabled: Boolean, loading: Boolean, composer: UiComposer, changed: Int, mask: Int) {
        compose.Nodes.emit(composer.real, "Button", mapOf("text" to title, "enabled" to enabled, "onClick" to { if (enabled) onAction?.invoke() }), null)
    }
}

/** Kotlin's IndexedValue. */
class IndexedValue(@JvmField val index: Int, @JvmField val value: Any?)

/** String building. */
object Messages {
    @JvmStatic
    fun concat3(a: String, b: String, c: String): String = a + b + c

    @JvmStatic
    fun concat5(a: String, b: String, c: String, d: String, e: String): String = a + b + c + d + e

    @JvmStatic
    fun formatIndex(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun formatBound(a: String, b: Int, c: String, d: Int, e: String): String = a + b + c + d + e

    @JvmStatic
    fun formatRange(a: Int, b: Int, prefix: String, middle: String): String = prefix + a + middle + b
}

object Failures {
    @JvmStatic
    fun fail(message: String): Nothing = throw IndexOutOfBoundsException(message)

    @JvmStatic
    fun failArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

object Requirements {
    @JvmStatic
    fun require(message: String): Nothing = throw IllegalArgumentException(message)
}

/** Kotlin's EmptyList. */
object EmptyList : AbstractList<Any?>(), java.io.Serializable {
    override val size: Int get() = 0
    override fun get(index: Int): Any? = throw IndexOutOfBoundsException("Empty list doesn't contain element at index $index.")
}

/** An array seen as a collection. */
class ArrayView(private val values: Array<Any?>) : AbstractList<Any?>() {
    override val size: Int get() = values.size
    override fun get(index: Int): Any? = values[index]
}

/** The base of Kotlin's string helpers. */
abstract class StringBase

object Collections2 {
    @JvmStatic
    fun last(list: List<*>): Any? = list.last()

    @JvmStatic
    fun lastOrNull(list: List<*>): Any? = list.lastOrNull()

    @JvmStatic
    fun first(list: List<*>): Any? = list.first()

    @JvmStatic
    fun <T> drop(count: Int, list: List<T>): List<T> = list.drop(count)

    @JvmStatic
    fun <T> plus(a: Collection<T>, b: Iterable<T>): List<T> = a + b
}

object Diagnostics {
    @JvmStatic
    fun warn(message: String): Unit = notReached()
}

object Joiner {
    @JvmStatic
    fun joinToString(list: List<*>, separator: Any?, transform: Any?, mask: Int): String = notReached()
}

object MathUtils {
    @JvmStatic
    fun round(value: Float): Int = Math.round(value)
}

/** Kotlin's CoroutineSingletons. */
enum class CoroutineSingletons {
    COROUTINE_SUSPENDED,

    /** Unit, as DispatchTask names the value its jobs answer. */
    INSTANCE,
}

/** A () -> Any? function (ValueProvider's). */
fun interface Thunk {
    fun invoke(): Any?
}

/** A one-argument function (ClickActionHandler's). */

// ---- Icons (Compose ImageVector) ----

/** An ImageVector. */
class Modifier2

/** ImageVector.Builder. */
class ThemeSettings(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int) {
    /** SharedSettings' form: a settings holder of [kind] whose [delegate] the platform may make. */
    constructor(kind: Byte, flag: Boolean) : this("", 0f, 0f, 0f, 0f, 0L, 0, flag, 0)

    @JvmField
    var delegate: Any? = null

    fun createDelegate(): Any? = TODO("not served")

    fun build(): Modifier2 = notReached()

    companion object {
        @JvmStatic
        fun addPath(builder: ThemeSettings, path: java.util.ArrayList<*>, fill: SolidFill, mask: Int): ThemeSettings = notReached()
    }
}

class SolidFill(color: Long)

object Palette {
    @JvmField
    var black = 0L

    /** The card's title and subtitle colors (Color.Unspecified). */
    @JvmField
    var titleColor = 16L

    @JvmField
    var subtitleColor = 16L
}

/** A PathBuilder (kind 28), or a drag event holder: [value] holds the path nodes or the DragEvent. */
class PathRecorder(kind: Byte) {
    @JvmField
    var value: Any? = null

    fun moveTo(x: Float, y: Float): Unit = notReached()
    fun lineToVertical(y: Float): Unit = notReached()
    fun lineToHorizontal(x: Float): Unit = notReached()
    fun relLineVertical(dy: Float): Unit = notReached()
    fun relLineHorizontal(dx: Float): Unit = notReached()
    fun relCurveTo(a: Float, b: Float, c: Float, d: Float, e: Float, f: Float): Unit = notReached()
    fun relSmoothCurve(dx: Float, dy: Float): Unit = notReached()
    fun smoothCurveTo(x: Float, y: Float): Unit = notReached()
    fun close(): Unit = notReached()
}

// ---- Composition locals map ----

class ValueRef(@JvmField var value: Any?)

/** A persistent composition local map. */
open class ContextMap {
    fun get(key: ContextKey?): Any? = notReached()
    fun containsKey(key: ContextKey?): Boolean = notReached()

    companion object {
        @JvmField
        val EMPTY = ContextMap()
    }
}

class ContextMapBuilder(@JvmField var base: ContextMap) {
    fun put(key: ContextKey?, value: Any?): Any? = notReached()
    fun build(): ContextMap = notReached()
}

/** A composition local's value holder: reads its value from the map it is in. */
interface LocalValueHolder {
    fun provide(map: ContextMap): Any?
}

/** IgnoreListSection's restart block: composes it again with the same arguments. */
class IgnoreListRestart(private val changed: Int, private val handle: ScreenHandle, private val model: IgnoreListModel) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        ComposeUtils2.IgnoreListSection(handle, model, first as Composer, changed or 1)
        return Unit
    }
}

// ---- Coroutines ----

interface Continuation

abstract class ContinuationImpl : Continuation {
    open fun getCaller(): ContinuationImpl? = null
}

interface RootContinuation

interface ContextHolder {
    fun updateContext(context: Resource, value: Any?)
}

/** A coroutine context, or a modifier (fold/plus); also something closeable (AutoCloseable, an executor, a TypedArray). */
interface Resource {
    fun get(key: Any?): Any?
    fun fold(operation: Any?, initial: Any?): Any?
    fun plus(other: Resource): Resource
    fun close()
}

object EmptyResource : Resource {
    override fun get(key: Any?): Any? = null
    override fun fold(operation: Any?, initial: Any?): Any? = initial
    override fun plus(other: Resource): Resource = other

    /** Nothing to release. */
    override fun close() {}
}

object ResourceKeys {
    @JvmField
    val marker = Any()
}

class CombineStep(kind: Byte)

abstract class SuspendLambda() : Continuation {
    /** A suspend lambda of [arity] arguments resuming [completion] (PositiveFloatLambda's form). */
    constructor(arity: Int, completion: Continuation?) : this()

    open fun create(completion: Continuation?, value: Any?): Continuation = TODO("not served")

    open fun invokeSuspend(result: Any?): Any? = TODO("not served")
}

interface FlowCollector

class FlowFailure(@JvmField val cause: Throwable) : FlowCollector

interface FlowProducer {
    fun run(collector: FlowCollector, completion: SuspendLambda): Any?
}

/** The suspend lambda that collectUnit (ComposeUtils2) hands each value to. */
class CollectActionLambda(function: Any?, completion: Any?, kind: Byte)

interface Emitter {
    fun emit(dispatcher: Any?, completion: SuspendLambda): Any?
}

object FlowWrapper {
    @JvmStatic
    fun wrap(producer: FlowProducer, action: CollectActionLambda): Any? = notReached()
}

object AppbarContextProviderKt {
    @JvmStatic
    fun createEmitter(flow: Any?, capacity: Int): Emitter = notReached()

    /** The markdown paragraph's text: [PreviewText.text]. */
    @JvmStatic
    fun component2(text: String, node: AbstractSource, style: ItemStyle, animation: Any?, composer: Composer, changed: Int, mask: Int): Unit =
        PreviewText.text(text, node, style, composer)

    /** The markdown header's text: [PreviewText.text] of its text child. */
    @JvmStatic
    fun component3(text: String, node: AbstractSource, style: ItemStyle, semantics: Any?, modifier: Modifier?, other: Any?, composer: Composer, changed: Int): Unit =
        PreviewText.text(text, node, style, composer)
}

interface ScopeOwner
interface ScopeTask

class ScopedBlock(owner: ScopeOwner, task: ScopeTask, completion: Any?)

object Scopes {
    @JvmStatic
    fun run(block: ScopedBlock, completion: Continuation): Any? = notReached()
}

// ---- Compose ----

class DefaultStyle(flag: Boolean) {
    fun setFallback(fallback: DefaultStyle?): Unit = notReached()
}

/** A settings screen's scope, and the ignore list's model. */
interface ScreenHandle

class IgnoreListModel(@JvmField val data: IgnoreListData)

class IgnoreListData(@JvmField val store: IgnoreListStore)

interface IgnoreListStore {
    fun remember(composer: zh0): ObservedState<Any?>
}

/** The ignore list section's two bodies: (model, state) lists the entries, (state, model) adds one (SettingsScreens). */
class IgnoreListContent(private val first: Any?, private val second: Any?) : eh0 {
    @Suppress("UNCHECKED_CAST")
    override fun g(first: Any?, second: Any?): Any? {
        val composer = first as zh0
        if (this.first is IgnoreListModel) SettingsScreens.ignoreListEntries(this.first, this.second as ObservedState<Any?>, composer)
        else SettingsScreens.ignoreListAdd(this.second as IgnoreListModel, this.first as ObservedState<Any?>, composer)
        return Unit
    }
}

object SectionLayout {
    /** A settings section: a node "Section" with its title, holding [content] then [trailing]. */
    @JvmStatic
    fun section(title: String, icon: Any?, scope: ScreenHandle, a: Boolean, b: Any?, c: Any?, d: Boolean, e: Any?, content: Any?, f: Any?, trailing: Any?, composer: Composer, changed: Int, mask: Int) {
        Nodes.emit(composer.real, "Section", mapOf("text" to title), ComposableBody { real, _ ->
            (content as? eh0)?.g(ComposeContext.of(real), 0)
            (trailing as? eh0)?.g(ComposeContext.of(real), 0)
        })
    }
}

/** The state of LazyLayoutPinnableItem (ComposeUtils2). */
class PinnableState(value: Any?, source: SyncSource?) {
    @JvmField
    var mark = 0

    @JvmField
    var depth = 0

    @JvmField
    var parent: PinnableState? = null

    @JvmField
    val cell = StateCell()

    fun attach(): Unit = notReached()
    fun detach(): Unit = notReached()
}

class SyncSource

class StateCell {
    fun getValue(): Any? = notReached()
    fun setValue(value: Any?): Unit = notReached()
}

class SyncParentKey : CompositionKey({ null }) {
    fun toProvider(value: Any?): Any? = notReached()
}

object Keys {
    @JvmField
    val parentKey = SyncParentKey()
}

interface SnapshotScope {
    fun observer(): Function1?
}

object SnapshotUtils {
    @JvmStatic
    fun currentSnapshot(): SnapshotScope? = notReached()

    @JvmStatic
    fun takeSnapshot(previous: SnapshotScope?): SnapshotScope? = notReached()

    @JvmStatic
    fun restoreSnapshot(previous: SnapshotScope?, current: SnapshotScope?, observer: Function1?): Unit = notReached()
}

class SyncAction(state: PinnableState, kind: Byte)

object RememberHelper {
    /** rememberCoroutineScope (ComposeContentRenderer's tooltip). */
    @JvmStatic
    fun rememberScope(composer: Composer): Job2 = setupScope()

    /** A coroutine scope of its own. */
    @JvmStatic
    fun createScope(): TaskScope = TaskScope(kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob()))
    /** `annotatorSettings()`: the default annotator settings (no reference links, styles or listener). */
    @JvmStatic
    fun rememberDefault(composer: zh0): RenderOptions = RenderOptions(null, null, null, null, null)

    @JvmStatic
    fun bind(state: Any?, action: Function1, composer: Composer): Unit = notReached()
}

class SyncRestart(value: Any?, mark: Int, source: SyncSource?, content: ColumnSlot?, changed: Int)

object Animations {
    @JvmField
    val SpringSmooth = Any()
}

class ContentRestart(text: String, node: AbstractSource, style: ItemStyle, modifier: Modifier?, changed: Int, mask: Int)

object ModifierDefaults {
    @JvmField
    val EMPTY: Modifier = object : Modifier {}
}

object BaseModifier {
    @JvmField
    val instance: Modifier = ModifierDefaults.EMPTY
}

/** The semantics configuration. */
class SemanticsBuilder {
    fun set(key: Any?, value: Any?): Unit = notReached()

    companion object {
        @JvmStatic
        fun build(modifier: Modifier, mergeDescendants: Boolean, properties: Function1): Modifier = modifier
    }
}

class PropertyKey

object SemanticsProps {
    /** The toggleable state's semantics key (the editor's Checkbox). */
    @JvmField
    val STATE_KEY = SemanticsKey()

    @JvmStatic
    fun applyDefaults(builder: SemanticsBuilder): Unit = notReached()
}

object SemanticsKeys {
    @JvmField
    val FLAG = Any()

    @JvmField
    val SECONDARY_FLAG = Any()
}

class OffsetEntry(@JvmField val offset: Int)

class ArrayBuilder(capacity: Int) {
    @JvmField
    var frozen = false

    @JvmField
    var count = 0

    fun trim(): Unit = notReached()

    companion object {
        @JvmField
        val EMPTY = ArrayBuilder(0)
    }
}

/** A paragraph's or line's layout facts. */
class TextLine {
    @JvmField var startOffset = 0
    @JvmField var endOffset = 0
    @JvmField var paragraphStart = 0
    @JvmField var paragraphEnd = 0
    @JvmField var top = 0f
    @JvmField var bottom = 0f
}

// ---- ClickActionHandler's cases ----

class NoValue {
    companion object {
        @JvmField
        val INSTANCE = NoValue()
    }
}

class Labeled(@JvmField val label: Any?)

class NodeRef(@JvmField val node: Labeled)

interface LinkSource {
    fun getHandler(): SuspendFunction1?
    fun getCurrent(): Any?
}

class FocusNode

class NodeGroup {
    fun detach(): Unit = notReached()
}

class NodeMap {
    fun remove(key: Any?): Any? = notReached()
}

class NodeTracker {
    fun forget(node: FocusNode): Unit = notReached()
}

class NodeChainState {
    @JvmField var released = false
    @JvmField var pendingStart: Any? = null
    @JvmField var pendingEnd: Any? = null
    @JvmField var handler: SuspendFunction1? = null
    @JvmField var groups: NodeMap? = null
    @JvmField var tracker: NodeTracker? = null

    fun reset(): Unit = notReached()
    fun schedule(link: ModifierLink, a: Long, b: Long): Unit = notReached()
    fun detachGroup(group: NodeGroup): Unit = notReached()
}

abstract class ModifierLink {
    @JvmField var chain: NodeChainState = NodeChainState()
    @JvmField var focusNode: FocusNode? = null
    @JvmField var source: LinkSource? = null

    fun isAttached(): Boolean = notReached()
}

interface Destination

open class TopLevelDestination : Destination

class ContentItem

object Descriptions {
    @JvmStatic
    fun describe(item: ContentItem): Any? = notReached()
}

class ScrollSnapshot

class ValueRange(@JvmField val start: Int, @JvmField val end: Int)

object TextJoin {
    @JvmStatic
    fun concat(a: String, b: Int, c: String, d: Int, e: String): String = a + b + c + d + e
}

class DataEntry

/** A deferred action; ActionDispatcher case 2 builds one over a focus host ([kind] picks the merged body). */
open class DeferredAction(@JvmField val host: Any?, @JvmField val kind: Byte) {
    open fun run(): Unit = TODO()
}

class ActionHolder(@JvmField val action: DeferredAction?) : Job {
    @JvmField
    var kind: Byte = -1

    /** ComposeContentRenderer c4's initial value maker: kind 15 makes the dialog's shown flag, false. */
    constructor(kind: Byte) : this(null) { this.kind = kind }

    override fun invoke(): Any? = if (kind.toInt() == 15) ResultUtils.stateOf(false) else TODO("not served")
}

interface ErrorSink {
    fun report(error: Throwable)
}

interface DrawLayer

abstract class LayerImpl : DrawLayer {
    abstract fun invalidate()
}

abstract class LayoutNodeHandle {
    @JvmField var errorHandler: ErrorSink? = null
    @JvmField var layer: DrawLayer? = null

    abstract fun isAttached(): Boolean
    abstract fun update(force: Boolean)
}

// ---- ValueProvider's cases ----

class ColorRange(@JvmField val start: Long, @JvmField val end: Long)

class StyledState(@JvmField val colors: ColorRange)

fun interface Curve {
    fun transform(fraction: Float): Float
}

object ProgressCurves {
    @JvmField
    val standard: Curve = Curve { it }
}


class KeyedItem(@JvmField val key: Int, @JvmField val objectKey: Any?)

class KeyedItemGroup(@JvmField val items: java.util.ArrayList<Any?>)


class JoinedKey(key: Int, objectKey: Any?)

/** A growable array: the first [size] slots of [content] are in use. */
class ItemList(capacity: Int) {
    constructor() : this(16)

    @JvmField
    var content: Array<Any?> = arrayOfNulls(maxOf(capacity, 1))

    @JvmField
    var size = 0

    fun add(value: Any?): Boolean {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = value
        return true
    }

    fun elementAt(index: Int): Any? {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("Index $index, size $size")
        return content[index]
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}

object EmptyArrays {
    @JvmField
    val OBJECTS = arrayOf<Any?>()
}

class GroupedItems(map: IdentityMap)

// ---- The markdown syntax tree (AbstractSource = MarkdownNode) ----

/** A markdown node's type. */
open class SourceOwner(@JvmField val name: String) {
    override fun toString() = name
}

/** A composite node: its children, each of which gets this node as its parent. */
open class SourceBase(owner: SourceOwner, @JvmField val children: List<*>) :
    MarkdownNode(owner, (children.firstOrNull() as? AbstractSource)?.startOffset ?: 0, (children.lastOrNull() as? AbstractSource)?.endOffset ?: 0) {
    init {
        for (child in children) {
            (child as? AbstractSource)?.parent = this
        }
    }

    override fun getItems(): List<*> = children
}

/** The shared empty list AbstractSource answers for a leaf's items. */
object EmptyListHolder {
    @JvmField
    val EMPTY: List<Any?> = EmptyList
}

/** A stack of offset entries: [items] holds [size] of them. */
