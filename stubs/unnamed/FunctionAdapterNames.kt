// Plain declarations of the library names that FunctionAdapter, DispatchFunction and PlaybackSeeker use
// (Compose runtime, ui, foundation and material3, paging, kotlinx.coroutines internals), plus the
// start path's stand-ins: the view model store owner local, view model resolution, the theme.
@file:Suppress("unused", "UNUSED_PARAMETER", "FunctionName", "ClassName")

package unnamed

import android.content.Context
import android.graphics.RectF
import androidx.compose.runtime.State
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import compose.ComposableBody
import compose.Nodes
import kotlinx.coroutines.runBlocking
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/** What a declaration outside the start path does when called: nothing is served yet. */
private fun outsideStartPath(): Nothing = TODO("not served: outside the start path")

// ---- The start path (FunctionAdapter case 19) ----

/** LocalViewModelStoreOwner: the same composition local as [LocalStyleAccessor.STORE_OWNER]. */
object LocalStoreOwner {
    @JvmStatic
    fun current(composer: zh0): StoreOwner? = composer.consume(LocalStyleAccessor.STORE_OWNER) as StoreOwner?
}

/** A view model's creation extras (CreationExtras). */
class ViewModelExtras(val extras: CreationExtras)

/** The view model creation extras for an owner: its defaults, or none. */
object ChartDrawer {
    /** rememberSaveable(inputs, init) (ComposeContentRenderer c4): remembered, made once by [init]. */
    @JvmStatic
    fun rememberState(inputs: Array<Any?>, init: unnamed.Job, composer: Composer, changed: Int): Any? =
        composer.rememberOnce { init.invoke() }

    /**
     * `Text(AnnotatedString, modifier, color, fontSize, ..., inlineContent, onTextLayout, style)`:
     * the stand-in emits a "Text" node carrying the text.
     */
    @JvmStatic
    fun draw(
        text: TextResult, style: Any?, modifier: Any?, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?, onTextLayout: Any?,
        composer: zh0, changed: Int, changed1: Int, defaults: Int,
    ) {
        compose.Nodes.emit(composer.real, "Text", PreviewText.props(text, style, composer), null)
    }

    /** The text editor's text field (the editor body's non-markdown branch): the editor text field, ComposeUtils.EditorTextField. */
    @JvmStatic
    fun DefaultContent(editor: EditorItem, focus: ActionHandler, onClose: Function0, readOnly: Boolean, value: EditValue, composer: Composer, changed: Int, mask: Int) {
        ComposeUtils.EditorTextField(editor, focus as FocusRequester, onClose, readOnly, value, composer, 0, 0)
    }

    @JvmStatic
    fun extrasFor(owner: StoreOwner): ViewModelExtras = ViewModelExtras(
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    )
}

/** `Reflection.getOrCreateKotlinClass`, as [ClassRefs]. */
object ClassReferences {
    @JvmStatic
    fun of(type: Class<*>): KClass<*> = ClassRefs.of(type)
}

/** A State the composition reads (collectAsState's answer). */
interface ObservedState<T> : State<T>

object ComposeSupport {
    /** A styled text (DualModeLambda case 0), as a stand-in: a node "Text" with [label] as its text. */
    @JvmStatic
    fun styledText(label: String, config: LabelConfig?, style: ItemStyle?, maxLines: Int, primary: UnaryCallback?, secondary: UnaryCallback?, composer: UiComposer, changed: Int) {
        compose.Nodes.emit(composer.real, "Text", mapOf("text" to label), null)
    }

    /** A styled text field (DualModeLambda's other case), as a stand-in: a node "TextField" with [label] as its value. */
    @JvmStatic
    fun styledTextField(label: String, config: LabelConfig?, style: ItemStyle?, maxLines: Int, primary: UnaryCallback?, secondary: UnaryCallback?, composer: UiComposer, changed: Int) {
        compose.Nodes.emit(composer.real, "TextField", mapOf("value" to label), null)
    }

    /** `materializeModifier`: modifiers are plain values, the modifier itself. */
    @JvmStatic
    fun materializeModifier(composer: zh0, modifier: UiModifier): UiModifier = modifier

    /** `viewModel(modelClass, owner, key, factory, extras)`: the owner's view model of that class, made on first use. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun resolveViewModel(
        modelClass: KClass<*>,
        owner: StoreOwner,
        key: String?,
        factory: ViewModelProvider.Factory?,
        extras: ViewModelExtras,
        composer: zh0,
    ): ViewModel {
        val provider = if (factory != null) ViewModelProvider.create(owner, factory, extras.extras) else ViewModelProvider.create(owner, extras = extras.extras)
        val type = modelClass as KClass<ViewModel>
        return if (key != null) provider[key, type] else provider[type]
    }

    /** `updateChangedFlags`: the runtime's bit formula, as [FileSource.updateChangedFlags]. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = FileSource.updateChangedFlags(flags)

    /**
     * material3 `TextField`, as a stand-in: a node "TextField" with the text as "value", "enabled", "singleLine" and
     * "onValueChange" (taking the new text, handed on as an [EditableText]), holding its [label].
     */
    @JvmStatic
    fun render(
        value: EditableText, onValueChange: OneArgFunction, modifier: UiModifier?, enabled: Boolean, textStyle: ItemStyle?,
        label: TwoArgFunction?, placeholder: TwoArgFunction?, leadingIcon: TwoArgFunction?, trailingIcon: TwoArgFunction?,
        visualTransformation: TextTransform?, keyboardOptions: KeyboardSettings?, keyboardActions: KeyboardCallbacks?, singleLine: Boolean,
        maxLines: Int, minLines: Int, shape: ShapeDefinition?, colors: FieldColors?, composer: zh0, changed: Int, changed1: Int, defaults: Int,
    ) {
        val onChange = { text: Any? -> onValueChange.invoke(text as? EditableText ?: EditableText(text.toString())); Unit }
        Nodes.emit(composer.real, "TextField", mapOf("value" to value.info.url, "enabled" to enabled, "singleLine" to singleLine, "onValueChange" to onChange),
            ComposableBody { c, _ -> label?.invoke(ComposeContext.of(c), 0) })
    }
}

/** The app's Material theme, a stand-in: a node "Theme" with [dark] and [dynamicColor], holding [content]. */
object AppThemes {
    @JvmStatic
    fun theme(dark: Boolean, dynamicColor: Boolean, content: eh0, composer: zh0, changed: Int) {
        Nodes.emit(composer.real, "Theme", mapOf("dark" to dark, "dynamicColor" to dynamicColor),
            ComposableBody { c, _ -> content.g(ComposeContext.of(c), 0) })
    }
}

object RuntimeHelpers {
    /** `CoroutineScope(context)`. */
    @JvmStatic
    fun scopeOf(context: kotlin.coroutines.CoroutineContext): kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    /** The composition trace of a slot: not served. */
    @JvmStatic
    fun collectTrace(reader: SlotReader, group: Int, slot: Int?): ArrayList<Any?> = TODO("library: composition traces")

    /** `ComposableLambdaKt.composableLambda`: the body itself. */
    @JvmStatic
    fun composableLambda(key: Int, block: eh0, composer: zh0): eh0 = block

    /** `TypeIntrinsics.beforeCheckcastToFunctionOfArity`. */
    @JvmStatic
    fun checkArity(arity: Int, function: Any?): Any? = outsideStartPath()
}

// ---- Function types ----

/** A two-argument function (Function2). */
interface Lambda2 : BinaryFunction, Function2 {
    override fun invoke(first: Any?, second: Any?): Any?
    override fun accept(first: Any?, second: Any?): Any? = invoke(first, second)
}

/** A three-argument function (Function3). */
fun interface Lambda3 {
    fun invoke(first: Any?, second: Any?, third: Any?): Any?
}

/** A no-argument function (Function0). */
fun interface pg0 {
    fun a(): Any?
}

// ---- Composable contents (FunctionAdapter cases 0, 6, 12, 15, 22, 26; DispatchFunction case 7) ----

interface RootContent {
    fun content(changed: Int, composer: zh0)
}

interface SectionContent {
    fun content(changed: Int, composer: zh0)
}

interface CoordinatesProvider {
    fun content(changed: Int, composer: zh0)
}

interface OverlayContent {
    fun content(changed: Int, composer: zh0)
}

interface ListContent {
    fun content(changed: Int, composer: zh0)
}

interface RowContent {
    fun content(changed: Int, composer: zh0)
}

interface sm2 {
    fun a(changed: Int, composer: zh0)
}

/** `updateChangedFlags`, as [ComposeSupport]. */
object ns1 {
    /** A TextUnit of [value] and [type], packed (Density). */
    @JvmStatic
    fun y(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun G(flags: Int): Int = ComposeSupport.updateChangedFlags(flags)

    /** The sp text unit: the size in sp, plain. */
    @JvmStatic
    fun t(value: Int): Long = value.toLong()
}

// ---- Modifiers (cases 5, 7, 20) ----

/** A Modifier. */
interface UiModifier : Modifier {
    fun then(other: UiModifier): UiModifier
}

/** A Modifier.Element. */
interface UiModifierElement : UiModifier

/** A composed modifier element: its factory makes the modifier in composition. */
abstract class ComposedElement(@JvmField val factory: Lambda3) : UiModifierElement

/** The empty Modifier. */
object EmptyModifier : UiModifier {
    override fun then(other: UiModifier): UiModifier = other
    override fun then(other: Modifier): Modifier = other
}

object ComposeHelpers {
    /** `ComposedModifierKt.materialize`. */
    @JvmStatic
    fun materialize(composer: zh0, modifier: UiModifier): UiModifier = outsideStartPath()

    @JvmStatic
    fun display(state: ContentState, composer: zh0, changed: Int): Unit = outsideStartPath()

    /** `stringResource(id)`: the app's string. */
    @JvmStatic
    fun stringResource(id: Int, composer: zh0): String = io.github.prilarix.gitnote.MyApp.appComponent.context.getString(id)

    /** `Modifier.onSizeChanged(onSized)`: no sizes are measured here. */
    @JvmStatic
    fun onSized(modifier: UiModifier, onSized: Callback1): UiModifier = modifier
}

object Spacers {
    /** `Spacer(Modifier.width(dp))`. */
    @JvmStatic
    fun space(width: Float, composer: zh0, changed: Int): Unit = Nodes.emit(composer.real, "Spacer", emptyMap(), null)

    /** `Spacer(modifier)`. */
    @JvmStatic
    fun render(modifier: UiModifier, composer: zh0, changed: Int): Unit = outsideStartPath()
}

object Paddings {
    /** `Modifier.padding(all)`. */
    @JvmStatic
    fun padding(modifier: UiModifier, all: Float): UiModifier = outsideStartPath()
}

interface ContentState

// ---- Text (cases 10, 11, 20; DispatchFunction case 9) ----

class TextLabel(@JvmField val text: String)

class CircularIntPicker(@JvmField val label: String)

object TextViews {
    /** material3 `Text`. */
    @JvmStatic
    fun text(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: zh0, changed: Int, changed1: Int, defaults: Int,
    ) {
        // A stand-in: a node "Text" carrying the text, and the font size of a style that sets one.
        val size = (style as? fn2)?.fontSize
        compose.Nodes.emit(composer.real, "Text", if (size != null) mapOf("text" to text, "fontSize" to size) else mapOf("text" to text), null)
    }
}

/** material3 `Text`, as [TextViews]. */
object lm2 {
    @JvmStatic
    fun b(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: zh0, changed: Int, changed1: Int, defaults: Int,
    ) = TextViews.text(text, modifier, color, fontSize, fontWeight, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, style,
        composer, changed, changed1, defaults)
}

class LabeledItem(@JvmField val data: Data) {
    class Data(@JvmField val content: Any?)
}

object ContentViews {
    /** A markdown view of [content]. */
    @JvmStatic
    fun show(
        content: Any?, p2: Any?, p3: Any?, modifier: UiModifier, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, p11: Any?,
        p12: Any?, p13: Any?, p14: Any?, p15: Any?, p16: Any?, p17: Any?, p18: Any?, composer: zh0, changed: Int,
    ): Unit = outsideStartPath()
}

/** A boolean reference: whether the quote toggle adds the prefix ([ResultHolder] is another name of it). */
open class QuoteToggle(@JvmField var enabled: Boolean = false)

/** A text field's controller: its value, and selection. */
abstract class TextEditor(@JvmField val value: Value) {
    abstract fun select(start: Int, end: Int): Any?

    class Value(@JvmField val text: Text)
    class Text(@JvmField val annotated: Annotated)
    class Annotated(@JvmField val chars: String)
}

class SelectionDirection(@JvmField val reversed: Boolean)

// ---- Scrolling, geometry and gestures (cases 1, 2, 18, 23, 27) ----

interface ScrollableNode {
    fun coroutineScope(): CoroutineScope
}

/** The scroll that case 1 launches. */
class ScrollByTask(node: ScrollableNode, x: Float, y: Float, completion: ContinuationHandle?) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope): Unit = outsideStartPath()
}

/** `BuildersKt.launch`, as [CoreUtils]. */
open class KotlinSupport protected constructor() {
    companion object {
        @JvmStatic
        fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (TaskScope) -> Unit, mask: Int): Job =
            CoreUtils.launch(scope, context, start, block, mask)
    }
}

class RectInclusion(@JvmField val mode: Int)

/** A Rect. */
abstract class Bounds {
    @JvmField var left = 0f
    @JvmField var top = 0f
    @JvmField var right = 0f
    @JvmField var bottom = 0f
    abstract val center: Long
    abstract fun overlaps(other: Bounds): Boolean
    abstract fun contains(point: Long): Boolean
}

object RectConversions {
    /** `RectHelper_androidKt.toComposeRect`. */
    @JvmStatic
    fun toBounds(rect: RectF): Bounds = outsideStartPath()
}

interface DragHandler {
    fun onDrag(delta: Long)
}

/** An Offset, packed. */
class PointOffset(@JvmField val packedValue: Long)

class DragTracker(@JvmField val offset: Offset) {
    interface Offset {
        fun update(delta: Float)
    }
}

/** material3's SheetValue. */
enum class SheetPosition { Hidden, Expanded, PartiallyExpanded }


/** An IntSize, packed. */
class PixelSize(@JvmField val packed: Long)

/** Constraints, packed. */
class LayoutConstraints(@JvmField val value: Long) {
    companion object {
        @JvmStatic
        fun maxHeight(value: Long): Int = outsideStartPath()
    }
}

/** DraggableAnchors over a map. */
class AnchorMap(anchors: Map<*, *>) {
    /** Each anchor's position, by its value. */
    @JvmField
    val positions: Map<*, *> = anchors

    fun hasAnchor(value: Any?): Boolean = positions.containsKey(value)
}

// ---- Events, paging and saving (cases 3, 14, 16) ----

interface EventSink

interface CacheEntry

class CacheUpdate(entry: CacheEntry, record: CacheRecord)

class UpdateEvent(update: CacheUpdate)

object EventSinks {
    /** `trySend`. */
    @JvmStatic
    fun send(sink: EventSink, event: Any?): Unit = outsideStartPath()
}

/** paging's ViewportHint. */
interface AccessHint

class HintChannel(@JvmField var value: AccessHint?, @JvmField val flow: Emitter) {
    interface Emitter {
        fun emit(hint: AccessHint)
    }
}

/** paging's LoadType. */
enum class LoadDirection { PREPEND, APPEND }

/** The markdown text element's logger argument (BoundFunction kind 3): nothing creates one here. */
class Logger

object SeriesFactory {
    /** The inline content of a cell's images: none are measured here. */
    @JvmStatic
    fun measure(
        text: TextResult, node: AbstractSource, palette: ColorPalette, density: DensityInfo, color: Long, theme: Theme, sizes: ReadMap,
        padding: Float, fill: Boolean, p9: Any?, p10: Any?, onSize: ValueFormatter, changed: Int,
    ): Any? = null

    /** The markdown renderer's text element (BoundFunction kind 3 restarts it): [PreviewText.text]. */
    @JvmStatic
    fun seriesItem(text: String, source: AbstractSource, style: ItemStyle, modifier: Modifier, callbacks: ItemCallbacks, logger: Logger, composer: zh0, changed: Int): Unit =
        PreviewText.text(text, source, style, composer)

    /** A text button (the card's action): a node "Button" with its text and onClick. */
    @JvmStatic
    fun actionButton(text: String?, onClick: unnamed.Job, composer: zh0, changed: Int) {
        Nodes.emit(composer.real, "Button", mapOf("text" to text, "onClick" to { onClick.run() }), null)
    }

    @JvmStatic
    fun shouldReplace(hint: AccessHint, previous: AccessHint?, direction: LoadDirection): Boolean = outsideStartPath()
}

class SaveScope(@JvmField val registry: SaveRegistry?)

/** SaveableStateRegistry. */
interface SaveRegistry {
    fun canBeSaved(value: Any): Boolean
}

interface DialogState

object Dialogs {
    /** The confirm dialog: shown while [visible] holds true, with [message]; confirm runs [onConfirm]. */
    @JvmStatic
    fun confirmDialog(visible: MutableState, message: String, onConfirm: Function0, composer: zh0, changed: Int) {
        if (visible.value == true) compose.Nodes.emit(composer.real, "ConfirmDialog", mapOf("text" to message, "onConfirm" to onConfirm, "onDismiss" to Function0 { visible.value = false }), null)
    }

    @JvmStatic
    fun show(state: DialogState, composer: zh0, changed: Int): Unit = outsideStartPath()
}

object PlaybackSeekers {
    @JvmStatic
    fun canSeekTo(seeker: PlaybackSeeker, position: Long): Boolean = outsideStartPath()
}

// ---- Composition internals (cases 8, 25, 28) ----

/** A MutableScatterSet. */
class FlatObjectSet {
    @JvmField
    var elements: Array<Any?> = emptyArray()

    @JvmField
    var metadata: LongArray = LongArray(0)

    fun include(element: Any?): Unit = outsideStartPath()
    fun add(element: Any?): Boolean = outsideStartPath()
}

/** The composition's remembered-object releaser. */
abstract class SlotReleaser {
    @JvmField
    var abandoning: FlatObjectSet? = null

    @JvmField
    val forgetting: MutableList<Any?> = ArrayList()

    abstract fun releasing(node: NodeLifecycle)
}

interface RememberHolder

interface NodeLifecycle

interface RestartScope {
    fun release()
}

/** A mutable reference. */
class ValueHolder(@JvmField var value: Any? = null) {
    fun getValue(): Any? = value
}

object Holders {
    /** `lazyOf`. */
    @JvmStatic
    fun of(value: Any?): ValueHolder = outsideStartPath()
}

class StateObserverRegistry(@JvmField val lock: Any, @JvmField val observers: KeyedTable)

/** A ScatterMap's keys and metadata. */
class KeyedTable(@JvmField val keys: Array<Any?>, @JvmField val metadata: LongArray)

class ChangeVisitor(set: Set<*>, registry: StateObserverRegistry, holder: ValueHolder, kind: Byte) : OneArgFunction {
    override fun invoke(arg: Any?): Any? = outsideStartPath()
}

interface Waiter {
    fun resume(value: Any?)
}

abstract class RecomposeCoordinator(
    @JvmField val stateLock: Any,
    @JvmField val state: State<Any?>,
    @JvmField val pendingInvalidations: FlatObjectSet,
) {
    abstract fun takePendingWork(): Any?
}

/** The Recomposer's state. */
enum class CoordinatorState { Idle }

/** A ScatterSet seen as a Set. */
abstract class ScatterSetWrapper(@JvmField val set: FlatObjectSet) : Set<Any?>

interface StateRecordHolder {
    fun isReadIn(flags: Int): Boolean
}

interface PendingContinuation {
    fun resume(value: Any?)
}

// ---- kotlinx.coroutines internals (default case) ----

/** SafeCollector: the context the flow is collected in. */
class FlowCollectorGuard(@JvmField val collectContext: CollectContext) {
    interface CollectContext {
        fun get(key: ContextKey): ContextElement?
    }
}

/** A coroutine context key, or a composition local (ComposeUtils2: [defaultValue], [combine]). */
interface ContextKey {
    fun defaultValue(): Any? = throw UnsupportedOperationException("not part of the running app")
    fun combine(element: ContextElement, previous: ValueProvider?): Any? = throw UnsupportedOperationException("not part of the running app")
}

/** A coroutine context element ([getKey]), or a provided composition local value ([key], [override]). */
abstract class ContextElement() {
    /** A coroutine context element with its key (DefaultExceptionHandler). */
    constructor(key: ContextKey?) : this() {
        this.key = key
    }

    @JvmField
    var key: ContextKey? = null

    @JvmField
    var override = false

    open fun getKey(): ContextKey? = key
}

object ContextKeys {
    /** `Job.Key`. */
    @JvmField
    val JOB: ContextKey = object : ContextKey {}
}

/** A Job. */
interface TaskHandle

/** A ScopeCoroutine. */
interface ScopedTask : TaskHandle

/** A ChildHandle. */
interface ParentLink {
    val parent: TaskHandle?
}

object UnsafeAccess {
    @JvmField
    val UNSAFE: sun.misc.Unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
}

object JobFields {
    /** The offset of JobSupport's parent handle. */
    @JvmField
    val PARENT_HANDLE_OFFSET: Long = outsideStartPath()
}

// ---- PlaybackSeeker ----

class SeekSpec(render: SpecRenderer, isFirstLine: LinePredicate, kind: Byte)

class SpecRenderer(kind: Byte)

class LinePredicate(kind: Byte)

interface PendingCallback {
    fun cancel()
}

interface SeekListener

interface SeekSource

interface SeekCallback

interface PositionDispatcher {
    fun dispatch(loop: Boolean, sender: SeekSource, position: PositionValue, callback: SeekCallback?)
}

class PositionValue(val position: Long)

class SeekSession(@JvmField val player: Any?)

interface SeekPlayer {
    fun resolve(sender: SeekSource, value: Long): Long
    fun setLooping(loop: Boolean)
    fun seek(position: Long, duration: Long, exact: Boolean, callback: SeekCallback?): Boolean
}

class SeekScope

object SeekScopes {
    @JvmField
    val DEFAULT = SeekScope()
}

object ListOps {
    /** `plus`. */
    @JvmStatic
    fun concat(a: List<*>, b: List<*>): List<Any?> = a + b

    /** `sortWith`. */
    @JvmStatic
    fun sort(list: MutableList<Any?>, comparator: Comparator<Any?>): Unit = outsideStartPath()
}

class ItemComparator(compare: eh0, kind: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = outsideStartPath()
}

// ---- DispatchFunction ----

/** Kotlin's Unit. */
class zw1 {
    @JvmField
    var d: Any? = null
}

interface qr1 {
    fun a()
}

class og1(@JvmField val a: Any?)

abstract class g62(@JvmField val x: Any?) {
    abstract fun g(): Pair<*, *>?
}

interface fj2

interface cc

interface xm2

class vg1(viewer: g62, context: Context, kind: Byte)

object ar1 {
    @JvmStatic
    fun a(loadPdf: fj2, context: Context, flag: Boolean, first: cc?, second: xm2?, x: Any?, callback: vg1): Unit = outsideStartPath()
}

/** LayoutCoordinates. */
interface fu0 {
    fun t(source: fu0, offset: Long): Long
    fun M(): Long
}

interface qa1 {
    fun c(): fu0?
}

/** A snapshot observer. */
class ua2(@JvmField val b: Any, @JvmField val c: Any?, @JvmField val e: sb1?, @JvmField val g: p72?)

/** A Snapshot. */
interface zb2

/** A ScatterSet's metadata and elements. */
class sb1(@JvmField val a: LongArray, @JvmField val b: Array<Any?>)

/** A continuation. */
interface p72 {
    fun s(value: Any?)
}

/** Collections helpers. */
object ro {
    @JvmStatic
    fun <T> lastOrNull(list: List<T>): T? = list.lastOrNull()

    /** `toList()`. */
    @JvmStatic
    fun r0(iterable: Iterable<*>): List<Any?> = iterable.toList()

    @JvmStatic
    fun X(set: Set<*>, other: Any?): Boolean = outsideStartPath()

    @JvmStatic
    fun k0(collection: Collection<*>, other: Any?): Collection<Any?> = outsideStartPath()
}

/** The global snapshot's change notifier. */
abstract class uc2(@JvmField val a: Poster, @JvmField val b: AtomicReference<Any?>) {
    abstract fun b(): Boolean

    interface Poster {
        fun h(task: f91)
    }
}

class f91(notifier: uc2, kind: Byte)

/** Reports a failure. */
object at {
    @JvmStatic
    fun b(message: String): Unit = outsideStartPath()

    @JvmStatic
    fun a(message: String): Unit = TODO()
}

object vd {
    /** `error(message)`. */
    @JvmStatic
    fun s(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun n(): Unit = outsideStartPath()

    @JvmStatic
    fun q(): Unit = outsideStartPath()
}

/** An ImageVector. */
interface hn0

/** ImageVector.Builder. */
class gn0(
    @JvmField val name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) {
    /** The vector, known by its name: its paths are drawing, which the node tree does not keep. */
    fun b(): hn0 = object : hn0 {
        override fun toString() = name
    }

    companion object {
        /** `addPath`: drawing, not kept. */
        @JvmStatic
        fun a(builder: gn0, path: ArrayList<*>, fill: xc2, mask: Int) {}
    }
}

object vs1 {
    @JvmField
    var d: hn0? = null
}

/** SolidColor. */
class xc2(color: Long)

/** Color.Black. */
object zo {
    @JvmField
    val b = 0xFF000000L shl 32

    /** Color.White. */
    @JvmField
    val d = 0xFFFFFFFFL shl 32
}

/** A path builder. */
/** PathBuilder: the path's commands are drawing, which the node tree does not keep. */
class g2(kind: Byte) {
    @JvmField
    var e: Any? = ArrayList<Any?>()

    fun B(x: Float, y: Float) {}
    fun w(x: Float) {}
    fun v(x: Float) {}
    fun K(y: Float) {}
    fun J(y: Float) {}
    fun m(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {}
    fun l(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {}
    fun h() {}
}

class hp(@JvmField val q: Any?, @JvmField val f: Long)

object jp {
    /** The icon's content colour local: none (colours are drawing). */
    @JvmField
    val a = CompositionKey { hp(null, 0L) }

    /** A colour scheme of 48 colours, with Kotlin's default-argument masks (IndexedDefaultProvider case 18; not served). */
    @JvmStatic
    fun f(c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long, c9: Long, c10: Long, c11: Long, c12: Long, c13: Long, c14: Long, c15: Long, c16: Long, c17: Long, c18: Long, c19: Long, c20: Long, c21: Long, c22: Long, c23: Long, c24: Long, c25: Long, c26: Long, c27: Long, c28: Long, c29: Long, c30: Long, c31: Long, c32: Long, c33: Long, c34: Long, c35: Long, c36: Long, c37: Long, c38: Long, c39: Long, c40: Long, c41: Long, c42: Long, c43: Long, c44: Long, c45: Long, c46: Long, c47: Long, mask0: Int, mask1: Int): Any? = TODO("colour scheme")
}

object co {
    @JvmStatic
    fun w(a: Int, b: Int, style: Any?, composer: zh0, icon: hn0, modifier: Any?, text: String?): Unit =
        Nodes.emit(composer.real, "Icon", mapOf("contentDescription" to text), null)

    /** The back handler hook; back presses are not routed to [controller] yet. */
    @JvmStatic
    fun t(controller: wc1, enabled: Boolean, composer: zh0, changed: Int) {
    }
}

/** The sync state. */
interface wh2

/** The sync's error ([SyncState.Error]). */
open class sh2(@JvmField val a: String?) : wh2

/** The sync done ([SyncState.Done]). */
open class th2 : wh2, DoneState

/** Pulling: [SyncState.Pulling]. */
object uh2 {
    @JvmField
    val a: wh2 = SyncState.Pulling
}

/** Pushing: [SyncState.Pushing]. */
object vh2 {
    @JvmField
    val a: wh2 = SyncState.Pushing
}

interface ActionRunner {
    companion object
}

/** The composer's empty slot (its sentinel, [ComposerMarkers.EMPTY], is one). */
open class ql

object ys {
    @JvmField
    val a: ql = ComposerMarkers.EMPTY
}

/** A CoroutineScope. */
interface tw

object kz {
    /** `rememberCoroutineScope` (the caller remembers it). */
    @JvmStatic
    fun n(composer: zh0): tw = EffectScope()

    @JvmStatic
    fun a(modifier: e91, callback: ah0, composer: zh0, changed: Int): Unit = TODO()

    /** `DisposableEffect(key)`. */
    @JvmStatic
    fun b(key: Any?, effect: ah0, composer: zh0): Unit = TODO()
}

/** The menu button's click (DispatchFunction case 10): launches the drawer's opening in [scope]. */
class qd1(private val scope: tw, private val runner: ActionRunner) : pg0 {
    override fun a(): Any? {
        CoreUtils.launch(scope as kotlinx.coroutines.CoroutineScope, null, null, OpenActionRunner(runner, 3), 0)
        return Unit
    }
}

/**
 * Under its constructor `x1(kind)`: an activity result contract (kind 0: pick a document, answering
 * its Uri); under its static members, library functions that share the class.
 */
class x1(@JvmField val kind: Byte) {
    /** The intent that asks for a document of [input]'s type (a mime type; any type when null). */
    fun createIntent(context: Context, input: Any?): android.content.Intent =
        android.content.Intent(android.content.Intent.ACTION_GET_CONTENT)
            .addCategory(android.content.Intent.CATEGORY_OPENABLE)
            .setType(input as? String ?: "*/*")

    /** The picked document's Uri, null when nothing was picked. */
    fun parseResult(resultCode: Int, intent: android.content.Intent?): Any? =
        if (resultCode == android.app.Activity.RESULT_OK) intent?.data else null

    companion object {
    /** The menu icon (DispatchFunction case 10's content): a node "Icon" Menu. */
    @JvmField
    val l = eh0 { composer, _ -> Nodes.emit((composer as zh0).real, "Icon", mapOf("icon" to "Menu"), null); Unit }

    /** IconButton: a node "IconButton" with onClick and enabled (true when [defaults] bit 2 leaves it to its default), holding [content]. */
    @JvmStatic
    fun b(onClick: pg0, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, content: Any?, composer: zh0, changed: Int, defaults: Int) {
        val isEnabled = defaults and 4 != 0 || enabled
        Nodes.emit(composer.real, "IconButton", mapOf("enabled" to isEnabled, "onClick" to { if (isEnabled) onClick.a() }),
            ComposableBody { c, _ -> (content as eh0).g(ComposeContext.of(c), 0) })
    }

    /** Runs [block] on [context], blocking the calling thread until it answers. */
    @JvmStatic
    fun J(context: CoroutineContext, block: suspend (CoroutineScope) -> Any?): Any? = runBlocking(context) { block(this) }

    /** `Modifier.verticalScroll(state, enabled, reverse)`: the modifier, plain (nothing scrolls here). */
    @JvmStatic
    fun N(modifier: e91, state: Any?, enabled: Boolean, reverse: Boolean): e91 = modifier

    /** `Modifier.horizontalScroll(state)`; [mask] is Kotlin's default-argument mask: the modifier, plain. */
    @JvmStatic
    fun T(modifier: e91, state: Any?, mask: Int): e91 = modifier

    /** `rememberScrollState(initial)`; [mask] is Kotlin's default-argument mask: the initial position, plain. */
    @JvmStatic
    fun F(initial: Int, mask: Int, composer: zh0): Any? = initial
    }
}

/** Alignment.Horizontal. */
interface rh {
    fun a(size: Int, space: Int): Int
}

/** Alignment. */
interface sh {
    fun a(size: Long, space: Long, direction: gu0): Long
}

/** An IntSize. */
class yq0(@JvmField val a: Long)

/** A LayoutDirection. */
interface gu0

/** An IntOffset. */
class rq0(value: Long)
