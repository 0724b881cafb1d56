// The names the notes grid screen (PullRefreshKt) uses: Compose ui/foundation/material3 and paging as
// plain stand-ins over the node tree (drawer, grid, card, dropdown menu, pull-refresh indicator), the
// screen's own lambdas that have no file (grid items, drawer, card body, menu actions, restarts).
@file:Suppress("unused", "UNUSED_PARAMETER", "FunctionName", "ClassName")

package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import compose.ComposableBody
import compose.Nodes
import io.github.prilarix.gitnote.MyApp
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

// ---- Function types ----

/** A no-argument function (Function0). */
fun interface Callback0 {
    fun invoke(): Any?
}

/** A one-argument function (Function1). */
fun interface Callback1 {
    fun invoke(arg: Any?): Any?
}

/** A suspend block that [Effects.launched] runs (the files hand it on as a [Callback2]). */
abstract class LaunchedBlock : Callback2 {
    abstract suspend fun run(scope: CoroutineScope)

    override fun invoke(name: String, value: Any?) = Unit
}

/** A composable body that restarts a group: the body with the flags it was called with, forced. */
abstract class RestartBody : eh0 {
    final override fun g(first: Any?, second: Any?): Any? {
        restart(first as UiComposer, second as Int)
        return Unit
    }

    abstract fun restart(composer: UiComposer, changed: Int)
}

// ---- Runtime: state, effects, locals ----

/** The composer's empty slot, under the grid's name. */
object RememberSentinel {
    @JvmField
    val EMPTY: EmptyMarker = ComposerMarkers.EMPTY
}

/** A MutableState the composition reads. */
interface MutableObservedState<T> : ObservedState<T>, MutableState<T>

class StateBox(initial: Any?) : unnamed.MutableState {
    private val state = mutableStateOf(initial)
    override var value: Any?
        get() = state.value
        set(v) {
            state.value = v
        }

    override fun component1() = value
    override fun component2(): (Any?) -> Unit = { value = it }
}

object StateFactory {
    /** `mutableStateOf(value)`. */
    @JvmStatic
    fun mutable(value: Any?): Any = StateBox(value)

    /** `rememberUpdatedState(value)`. */
    @JvmStatic
    fun rememberUpdated(value: Any?, composer: zh0): MutableObservedState<Any?> {
        @Suppress("UNCHECKED_CAST")
        var box = composer.rememberedValue() as? MutableObservedState<Any?>
        if (box == null) {
            box = StateBox(value)
            composer.updateRememberedValue(box)
        }
        box.value = value
        return box
    }
}

/** A flow followed as State while remembered (collectAsState). */
private class FlowState(private val flow: Flow<Any?>, initial: Any?) : ObservedState<Any?>, RememberObserver {
    private val state = mutableStateOf(initial)
    private var scope: CoroutineScope? = null
    override val value: Any? get() = state.value

    override fun onRemembered() {
        scope = CoroutineScope(Dispatchers.Main + SupervisorJob()).also { it.launch { flow.collect { state.value = it } } }
    }

    override fun onForgotten() {
        scope?.cancel()
    }

    override fun onAbandoned() {
        scope?.cancel()
    }
}

private fun rememberFlowState(flow: Flow<Any?>, initial: Any?, composer: zh0): ObservedState<Any?> {
    val changed = composer.changed(flow)
    var remembered = composer.rememberedValue()
    if (changed || remembered === ComposerMarkers.EMPTY) {
        remembered = FlowState(flow, initial)
        composer.updateRememberedValue(remembered)
    }
    return remembered as FlowState
}

object StateUtils {
    /** `collectAsState()`: a StateFlow starts at its value, another flow at null. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collectAsState(flow: Flow<*>, composer: zh0): ObservedState<Any?> =
        rememberFlowState(flow as Flow<Any?>, (flow as? StateFlow<*>)?.value, composer)

    /** `Updater.set`: node properties are not kept by the stand-in nodes. */
    @JvmStatic
    fun setProperty(setter: Any?, composer: zh0, value: Any?) = Unit

    @JvmStatic
    fun updateCompositeKey(composer: zh0) = Unit
}

/** The scope of a launched effect or rememberCoroutineScope, on the main thread. */
class EffectScope : CoroutineScope, RememberObserver, tw {
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()
    override fun onRemembered() = Unit
    override fun onForgotten() = cancel()
    override fun onAbandoned() = cancel()
}

private class LaunchedTask(private val block: Callback2) : RememberObserver {
    private val scope = EffectScope()
    override fun onRemembered() {
        scope.launch { (block as LaunchedBlock).run(this) }
    }

    override fun onForgotten() = scope.onForgotten()
    override fun onAbandoned() = scope.onAbandoned()
}

object Effects {
    /** `LaunchedEffect(key) { block }`: run while remembered, restarted when [key] changes. */
    @JvmStatic
    fun launched(block: Callback2, composer: zh0, key: Any?) {
        val changed = composer.changed(key)
        val remembered = composer.rememberedValue()
        if (changed || remembered === ComposerMarkers.EMPTY) composer.updateRememberedValue(LaunchedTask(block))
    }

    /** `SideEffect { block }`: after the composition is applied. */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun side(block: Callback0, composer: zh0) = composer.real.recordSideEffect { block.invoke() }

    /** `rememberCoroutineScope()`'s scope (the caller remembers it). */
    @JvmStatic
    fun rememberScope(composer: zh0): Any = EffectScope()

    /** Canvas (the editor's Checkbox): a node "Canvas" (nothing is drawn). */
    @JvmStatic
    fun canvas(modifier: Modifier, onDraw: Function1, composer: Composer, changed: Int) {
        Nodes.emit(composer.real, "Canvas", emptyMap(), null)
    }

    /** LaunchedEffect(key) under the editor's name, a stand-in: [block] runs once, when first composed (no coroutine scope is given). */
    @JvmStatic
    fun launchedEffect(block: Function2, composer: Composer, key: Any?) {
        if (composer.rememberedValue() === ComposerMarkers.EMPTY) {
            composer.updateRememberedValue(block)
            block.accept(null, null)
        }
    }
}

/** EmptyCoroutineContext. */
object EmptyContext : CoroutineContext by EmptyCoroutineContext

object Errors {
    @JvmStatic
    fun noSuchElement(message: String): Nothing = throw NoSuchElementException(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()

    /** `error(message)`. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

object Lists {
    /** `listOfNotNull(vararg)`. */
    @JvmStatic
    fun ofNotNull(items: Array<Any?>): List<Any> = items.filterNotNull()
}

/** A Float box captured by lambdas (Ref.FloatRef). */
class FloatHolder {
    @JvmField
    var value = 0f
}

object DpUtils {
    @JvmStatic
    fun compare(a: Float, b: Float): Int = a.compareTo(b)
}

/** The screen density (Density); the stand-in has one pixel per dp. */
class ScreenDensity(private val density: Float) {
    fun toPx(dp: Float) = dp * density
}

object UiLocals {
    @JvmField
    val DENSITY = CompositionKey { ScreenDensity(1f) }
}

/** A lifecycle owner as the composition local holds it. */
class LifecycleHost {
    fun lifecycle(): Any? = null
}

enum class LifecycleState { CREATED, STARTED, RESUMED }

object LifecycleLocals {
    /** LocalLifecycleOwner; the stand-in owner is always started. */
    @JvmField
    val OWNER = CompositionKey { LifecycleHost() }
}

object UiHelpers {
    /** `collectAsStateWithLifecycle(initial, lifecycle, minState, context)`: collected while composed. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collectWithLifecycle(flow: Flow<*>, initial: Any?, lifecycle: Any?, minState: LifecycleState, context: CoroutineContext, composer: zh0): ObservedState<Any?> =
        rememberFlowState(flow as Flow<Any?>, initial, composer)

    /**
     * The card menu (DropdownMenu, [Nodes.menu]): while expanded, a "DropdownMenuItem" per button,
     * whose click runs the button's action and closes the menu.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dialog(expanded: MutableObservedState<*>, style: TextLook, buttons: List<*>, a: Long, b: Long, offset: MutableObservedState<*>, composer: zh0, changed: Int, defaults: Int) {
        Nodes.menu(composer.real, expanded as MutableObservedState<Any?>, ComposableBody { c, _ ->
            for (button in buttons as List<DialogButton>) {
                Nodes.emit(c, "DropdownMenuItem", mapOf("text" to button.label, "onClick" to {
                    expanded.value = false
                    button.action.invoke()
                }), null)
            }
        })
    }

    @JvmStatic
    fun defaultAnimationSpec(): AnimationSpec = TODO("not served: outside the editor path")

    @JvmStatic
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: IntSizeValue, mask: Int): SpringSpec = SpringSpec()

    /** Modifier.focusRequester. */
    @JvmStatic
    fun focusRequester(modifier: Modifier, requester: FocusRequester): Modifier = modifier.then(FocusRequesterElement(requester))
}

/** A menu entry: its label and action. */
class DialogButton(@JvmField val label: String, @JvmField val action: Callback0)

// ---- Theme ----

/** A theme composition local. */
class ThemeLocal(defaultFactory: () -> Any?) : LocalKey(defaultFactory)

/** The colour scheme; the editor's scheme (ColorSchemes.LOCAL_COLOR_SCHEME) gives its own background colours. */
class ColorPalette(@JvmField val background: Long = 0xFFFFFBFEL, @JvmField val onBackground: Long = 0xFF1C1B1FL) {
    @JvmField val primary = 0xFF6750A4L
    @JvmField val onPrimary = 0xFFFFFFFFL
    @JvmField val surface = 0xFFFFFBFEL
    @JvmField val highlight = 0xFF7D5260L
    @JvmField val onSurface = 0xFF1C1B1FL

    /** The default icon button colors, built once and kept here. */
    @JvmField var iconButtonColors: ActionColors? = null
}

object ThemeColors {
    @JvmField
    val LOCAL_COLORS = ThemeLocal { ColorPalette() }

    @JvmStatic
    fun contentColorFor(color: Long, composer: zh0): Long = 0xFF1C1B1FL

    @JvmStatic
    fun surfaceAtElevation(palette: ColorPalette, elevation: Float): Long = palette.surface
}

object ColorMath {
    /** Color equality on packed values. */
    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = a == b

    @JvmField
    val TRANSPARENT = 0L

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = color

    @JvmStatic
    fun blend(fraction: Float, start: Long, end: Long): Long = TODO("not served")
}

class TextLook

class TextStyles {
    @JvmField
    val body = TextLook()
}

object TextStyleLocals {
    @JvmField
    val LOCAL = CompositionKey { TextStyles() }
}

class CardColorSet(@JvmField val container: Long, @JvmField val content: Long, @JvmField val disabledContainer: Long, @JvmField val disabledContent: Long)

/** A border: width and colour. */
class StrokeSpec(@JvmField val width: Float, @JvmField val color: Long)

/** A size in pixels, packed. */
class IntDimensions(@JvmField val packed: Long)

// ---- Modifiers and layout ----

/** Two modifiers in a chain. */
class ModifierChain(@JvmField val outer: UiModifier, @JvmField val inner: UiModifier) : UiModifier {
    /** A layout node's modifier nodes, [head] to [tail] (SwitchTask case 21; not kept by the stand-ins). */
    @JvmField var head: NodeChain? = null
    @JvmField var tail: NodeChain? = null

    override fun then(other: UiModifier): UiModifier = ModifierChain(this, other)
}

/** A modifier with no effect on the stand-in nodes. */
open class PlainModifier : UiModifier {
    override fun then(other: UiModifier): UiModifier = ModifierChain(this, other)
}

/** `combinedClickable(onLongClick, onClick)`: the node that takes it gets "onClick" and "onLongClick". */
class ClickModifier(@JvmField val onLongClick: Callback0?, @JvmField val onClick: Callback0) : PlainModifier()

/** The click callbacks that a modifier chain holds, as node properties. */
fun clickProps(modifier: UiModifier?): Map<String, Any?> = when (modifier) {
    is ClickModifier -> mapOf("onClick" to { modifier.onClick.invoke(); Unit }, "onLongClick" to modifier.onLongClick?.let { { it.invoke(); Unit } })
    is ModifierChain -> clickProps(modifier.outer) + clickProps(modifier.inner)
    else -> emptyMap()
}

class FillSizeModifier : PlainModifier()

object SizeModifiers {
    /** `Modifier.fillMaxWidth()` (ComposeContentRenderer c0): none here. */
    @JvmField
    val DEFAULT: Any? = null

    /** `Modifier.height(dp)` (c2's spacer): the modifier, plain. */
    @JvmStatic
    fun withSize(modifier: Any?, size: Float): Any? = modifier

    /** `Modifier.size(dp)`: the modifier, plain. */
    @JvmStatic
    fun size(modifier: e91, size: Float): e91 = modifier

    /** `Modifier.size(dp)` on a UiModifier: the modifier, plain. */
    @JvmStatic
    fun size(modifier: UiModifier, size: Float): UiModifier = modifier

    /** `Modifier.fillMaxWidth(fraction)`: the modifier, plain. */
    @JvmStatic
    fun fillMaxWidth(modifier: UiModifier, fraction: Float): UiModifier = modifier

    @JvmField
    val FILL_MAX_SIZE = FillSizeModifier()

    /** `Modifier.sizeIn(...)`. */
    @JvmStatic
    fun sizeIn(modifier: UiModifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, defaults: Int): UiModifier = modifier

    /** `Modifier.wrapContentSize()`. */
    @JvmStatic
    fun wrapContentSize(modifier: Modifier): Modifier = modifier

    /** `Modifier.fillMaxWidth(fraction)`. */
    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier

    /** `Modifier.height(height)`. */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier
    /** `Modifier.width(width)` / `widthIn(min, max)` with defaults chosen by [mask]. */
    @JvmStatic
    fun withSize(modifier: UiModifier, width: Float, max: Float, mask: Int): UiModifier = modifier
}

/** A gesture modifier the grid's caller hands in (the grid body's gesture state). */
open class MountError : PlainModifier()

/** PaddingValues. */
open class BorderSpec(@JvmField val top: Float = 0f) {
    open fun topPadding(): Float = top
}

class PaddingSpec(@JvmField val all: Float)

object LayoutUtils {
    /** Arrangement.Top. */
    @JvmField
    val TOP_ARRANGEMENT = Any()

    /** BorderStroke(width, color). */
    @JvmStatic
    fun border(width: Float, color: Long) = BorderStroke(width, color)

    @JvmStatic
    fun uniformPadding(all: Float) = PaddingSpec(all)

    @JvmStatic
    fun paddingWithDefaults(modifier: UiModifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): UiModifier = modifier

    @JvmStatic
    fun defaultCardColors(palette: ColorPalette) = CardColorSet(palette.surface, palette.onSurface, 0L, 0L)
}

object Decorations {
    @JvmStatic
    fun stroke(width: Float, color: Long) = StrokeSpec(width, color)

    /** `Modifier.combinedClickable(onLongClick = ..., onClick = ...)`. */
    @JvmStatic
    fun clickable(modifier: UiModifier, onLongClick: Callback0, onClick: Callback0): UiModifier = ModifierChain(modifier, ClickModifier(onLongClick, onClick))
}

object UiBuilders {
    /** `BorderStroke(width, color)`. */
    @JvmStatic
    fun borderStroke(width: Float, color: Long): BorderStrokeSpec = BorderStrokeSpec(width, color)

    /** `bundleOf`: a Bundle of the pairs, each put by its value's type. */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): android.os.Bundle {
        val bundle = android.os.Bundle(pairs.size)
        for ((key, value) in pairs) {
            when (value) {
                null -> bundle.putString(key, null)
                is Boolean -> bundle.putBoolean(key, value)
                is Byte -> bundle.putByte(key, value)
                is Char -> bundle.putChar(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Short -> bundle.putShort(key, value)
                is android.os.Bundle -> bundle.putBundle(key, value)
                is String -> bundle.putString(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is android.os.Parcelable -> bundle.putParcelable(key, value)
                is java.io.Serializable -> bundle.putSerializable(key, value)
                else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
            }
        }
        return bundle
    }

    @JvmStatic
    fun chain(first: UiModifier, second: UiModifier): UiModifier = ModifierChain(first, second)

    /** material3 `Card`: a node "Card" with the modifier's clicks and the border width, holding [content]. */
    @JvmStatic
    fun card(modifier: UiModifier, shape: Any?, colors: CardColorSet, elevation: Any?, border: StrokeSpec?, content: eh0, composer: zh0, changed: Int, defaults: Int) {
        Nodes.emit(composer.real, "Card", clickProps(modifier) + ("border" to border?.width), ComposableBody { c, _ -> content.g(ComposeContext.of(c), 0) })
    }
}

/** A layout's measure policy. */
class LayoutPolicy() {
    /** A column policy of [horizontal] alignment and [vertical] arrangement (LayoutDefaults). */
    constructor(horizontal: HorizontalAlignment, vertical: VerticalArrangement) : this()
}

/** A composition local map (currentCompositionLocalMap). */
class LocalsMap : LocalValues

/** Alignments, node setters and the box scope. */
class LayoutNodes private constructor(private val name: String) {
    /** `BoxScope.align`. */
    fun align(modifier: UiModifier, alignment: LayoutNodes): UiModifier = modifier

    override fun toString() = name

    companion object {
        @JvmField val TOP_START = LayoutNodes("TopStart")
        @JvmField val TOP_CENTER = LayoutNodes("TopCenter")
        @JvmField val BOX_SCOPE = LayoutNodes("BoxScope")
        @JvmField val SET_MEASURE_POLICY = LayoutNodes("SetMeasurePolicy")
        @JvmField val SET_LOCALS = LayoutNodes("SetLocals")
        @JvmField val SET_KEY_HASH = LayoutNodes("SetKeyHash")
        @JvmField val SET_MODIFIER = LayoutNodes("SetModifier")
    }
}

object BoxLayouts {
    @JvmStatic
    fun measurePolicy(alignment: LayoutNodes, propagateMinConstraints: Boolean) = LayoutPolicy()
}

object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: zh0, modifier: UiModifier): UiModifier = modifier

    @JvmStatic
    fun materialize(composer: zh0, modifier: Modifier): Modifier = modifier
}

// ---- View model ----

/** A view model store owner as the grid obtains it. */
class ViewModelOwner(@JvmField val owner: StoreOwner)

object LocalViewModelOwner {
    /** LocalViewModelStoreOwner.current. */
    @JvmStatic
    fun current(composer: zh0): ViewModelOwner? = LocalStoreOwner.current(composer)?.let { ViewModelOwner(it) }
}

object SavedStates {
    @JvmStatic
    fun creationExtras(owner: ViewModelOwner): ViewModelExtras = ChartDrawer.extrasFor(owner.owner)

    /** `rememberSaveable(inputs, saver, init)`: remembered (nothing is saved across recreation here). */
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, saver: StateSaver, init: Callback0, composer: zh0, changed: Int): Any? =
        composer.rememberOnce { init.invoke() }
}

object ViewModels {
    /** `viewModel(modelClass, owner, key, factory, extras)`. */
    @JvmStatic
    fun get(modelClass: kotlin.reflect.KClass<*>, owner: ViewModelOwner, key: String?, factory: androidx.lifecycle.ViewModelProvider.Factory?, extras: ViewModelExtras, composer: zh0): Any =
        ComposeSupport.resolveViewModel(modelClass, owner.owner, key, factory, extras, composer)
}

/** A StateFlow as the view model hands it out: the flow itself, and its [source]. */
class ObservableFlow<T>(@JvmField val source: StateFlow<T>) : StateFlow<T> by source

// ---- Paging ----

class PagingLoadStates

object PagingDefaults {
    @JvmField
    val LOAD_STATES = PagingLoadStates()
}

/** LazyPagingItems: the pages of [flow] presented as snapshot state. */
class PagedItems(private val flow: Flow<PagingData<Any>>) {
    private val presenter: PagingDataPresenter<Any> = Presenter()
    private val items = mutableStateOf<ItemSnapshotList<Any>>(presenter.snapshot())

    private inner class Presenter : PagingDataPresenter<Any>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<Any>) {
            items.value = snapshot()
        }
    }
    private val loadStates = mutableStateOf<CombinedLoadStates?>(null)

    val itemCount: Int get() = items.value.size

    /** The item at [index], asking the pager for more around it. */
    operator fun get(index: Int): Any? {
        items.value // read, so that the caller recomposes on new pages
        return presenter[index]
    }

    suspend fun collectPagingData() = flow.collectLatest { presenter.collectFrom(it) }

    suspend fun collectLoadStates() = presenter.loadStateFlow.filterNotNull().collect { loadStates.value = it }
}

/** The two launched effects of the paged items: mode 0 collects the pages, 1 the load states. */
class PagingCollectLambda(private val context: CoroutineContext, private val items: PagedItems, unused: Any?, private val mode: Byte) : LaunchedBlock() {
    override suspend fun run(scope: CoroutineScope) {
        if (mode.toInt() == 0) items.collectPagingData() else items.collectLoadStates()
    }
}

// ---- Grid ----

/** GridCells.Adaptive(minSize). */
class AdaptiveColumns(@JvmField val minSize: Float)

class StateSaver

/** LazyGridState. */
class PullRefreshSpec {
    @JvmField
    var firstVisibleItemIndex = 0

    companion object {
        @JvmField
        val SAVER = StateSaver()
    }
}

/** LazyStaggeredGridState. */
class StaggeredGridState {
    @JvmField
    var firstVisibleItemIndex = 0
}

object StaggeredStates {
    @JvmStatic
    fun remember(composer: zh0): StaggeredGridState = composer.rememberOnce { StaggeredGridState() } as StaggeredGridState
}

/** `rememberSaveable`'s init of the grid state (kind 29). */
class SaveableInitLambda(private val kind: Byte) : Callback0 {
    override fun invoke(): Any = PullRefreshSpec()
}

/** The scroll reset on a new scroll event: back to the first item (kinds 5 grid, 6 staggered grid). */
class ScrollResetLambda(private val state: Any?, unused: Any?, private val kind: Byte) : LaunchedBlock() {
    override suspend fun run(scope: CoroutineScope) {
        when (state) {
            is PullRefreshSpec -> state.firstVisibleItemIndex = 0
            is StaggeredGridState -> state.firstVisibleItemIndex = 0
        }
    }
}

/** The items of a lazy grid: composables keyed by the item's key. */
class LazyItems {
    /** LazyPagingItems' snapshot state (ActionDispatcher case 21, the paging itemKey). */
    @JvmField
    val itemsState: State = SnapshotValue(null)

    internal val items = mutableListOf<Pair<Any, (UiComposer) -> Unit>>()

    fun item(key: Any, content: (UiComposer) -> Unit) {
        items += key to content
    }
}

object GridLayouts {
    /** A lazy list or grid: a node [name] composing every item [content] adds, each in a movable group by its key. */
    internal fun lazyLayout(name: String, props: Map<String, Any?>, content: Callback1, composer: zh0) {
        Nodes.emit(composer.real, name, props, ComposableBody { c, _ ->
            val scope = LazyItems()
            content.invoke(scope)
            for ((key, item) in scope.items) {
                c.startMovableGroup(0x6974656d, key)
                item(ComposeContext.of(c))
                c.endMovableGroup()
            }
        })
    }

    /** LazyVerticalGrid: a node "Grid" composing every item. */
    @JvmStatic
    fun grid(columns: AdaptiveColumns, modifier: UiModifier, state: PullRefreshSpec, padding: PaddingSpec, reverse: Any?, arrangement: Any?,
             flag: Boolean, fling: Any?, content: Callback1, composer: zh0, changed: Int) =
        lazyLayout("Grid", mapOf("minSize" to columns.minSize), content, composer)

    /** The list view: a staggered grid (LazyVerticalStaggeredGrid, one column) of the same cards, a node "StaggeredGrid". */
    @JvmStatic
    fun staggeredGrid(items: PagedItems, state: StaggeredGridState, modifier: UiModifier, selection: List<*>, showLabels: Boolean,
                      openNote: Callback2, viewModel: GridViewModel, composer: zh0, changed: Int) =
        lazyLayout("StaggeredGrid", emptyMap(), GridItemsLambda(items, viewModel, openNote, selection, showLabels, null), composer)

    /** The notes grid under the grid body's name: [PullRefreshKt.PullRefreshLayout]. */
    @JvmStatic
    fun notesGrid(viewModel: GridViewModel, gestures: MountError, openNote: Callback2, selection: List<*>, padding: BorderSpec, viewType: RefreshTrigger, composer: UiComposer, changed: Int) =
        PullRefreshKt.PullRefreshLayout(viewModel, gestures, openNote, selection, padding, viewType, composer, changed)

    /** The notes grid as ScreenContent's grid body (mode 0) calls it: the grid above, with its gestures. */
    @JvmStatic
    fun notesGrid(viewModel: GridViewModel, gestures: GridGestureState, itemAction: TwoArgFunction?, notes: List<*>, padding: InsetValues, display: RefreshTrigger?, composer: UiComposer, changed: Int): Unit =
        notesGrid(viewModel, gridGestures, Callback2 { name, value -> itemAction?.invoke(name, value) }, notes, padding as? BorderSpec ?: BorderSpec(), display ?: RefreshTrigger.entries[0], composer, changed)

    private val gridGestures = MountError()
}

/**
 * The grid's items: a card per note of [state], marked selected when [selection] holds it. The
 * cards show their whole text in the list view (no max height).
 */
class GridItemsLambda(
    private val state: PagedItems,
    private val viewModel: GridViewModel,
    private val openNote: Callback2,
    private val selection: List<*>,
    private val showLabels: Boolean,
    private val viewMode: MutableObservedState<*>?,
) : Callback1 {
    override fun invoke(arg: Any?): Any {
        val scope = arg as LazyItems
        for (index in 0 until state.itemCount) {
            scope.item(index) { composer ->
                val record = state[index] as CacheRecord?
                if (record != null) {
                    val item = GridItem(record).also { it.selected = it in selection }
                    val fullHeight = viewMode == null || viewMode.value == RefreshTrigger.List
                    PullRefreshKt.NoteCard(item, viewModel, openNote, selection, showLabels, fullHeight, EmptyModifier, composer, 0)
                }
            }
        }
        return Unit
    }
}

/** Restarts [PullRefreshKt.NotesGrid] (kind 1). */
class GridRestartLambda(
    private val state: PagedItems, private val spec: PullRefreshSpec, private val modifier: UiModifier, private val selection: List<*>,
    private val isLabelVisible: Boolean, private val openNote: Callback2, private val viewModel: GridViewModel, private val flags: Int, kind: Byte,
) : RestartBody() {
    override fun restart(composer: UiComposer, changed: Int) =
        PullRefreshKt.NotesGrid(state, spec, modifier, selection, isLabelVisible, openNote, viewModel, composer, flags or 1)
}

/** Restarts [PullRefreshKt.PullRefreshLayout]. */
class LayoutRestartLambda(
    private val viewModel: GridViewModel, private val controller: MountError, private val openNote: Callback2, private val selection: List<*>,
    private val borderSpec: BorderSpec, private val trigger: RefreshTrigger, private val flags: Int,
) : RestartBody() {
    override fun restart(composer: UiComposer, changed: Int) =
        PullRefreshKt.PullRefreshLayout(viewModel, controller, openNote, selection, borderSpec, trigger, composer, flags or 1)
}

// ---- Pull to refresh ----

/** The pull-refresh state (material PullRefreshState): pulls past [threshold] then a release start [onRefresh]. */
class PullRefreshController(
    private val scope: EffectScope,
    private val onRefresh: MutableObservedState<*>,
    @JvmField var refreshingOffset: Float,
    @JvmField var threshold: Float,
) {
    @JvmField
    var refreshing = false
    private var distance = 0f

    fun onPull(delta: Float): Float {
        if (refreshing) return 0f
        distance = (distance + delta).coerceAtLeast(0f)
        return delta
    }

    fun onRelease(velocity: Float): Float {
        if (!refreshing && distance > threshold) (onRefresh.value as Callback0).invoke()
        distance = 0f
        return 0f
    }

    /** A whole pull past the threshold, then the release. */
    fun pullAndRelease() {
        onPull(threshold + 1f)
        onRelease(0f)
    }
}

/** The pull-refresh state's function references (onPull kind 9, onRelease kind 1). */
class PullRefFunction(arity: Int, private val receiver: PullRefreshController, owner: Class<*>, name: String, signature: String, flags: Int, kind: Byte) {
    fun invoke(delta: Float) = receiver.onPull(delta)
}

class ReleaseRefFunction(arity: Int, private val receiver: PullRefreshController, owner: Class<*>, name: String, signature: String, flags: Int, kind: Byte) {
    fun invoke(velocity: Float) = receiver.onRelease(velocity)
}

/** `Modifier.pullRefresh(onPull, onRelease)`. */
class PullScrollElement(@JvmField val onPull: PullRefFunction, @JvmField val onRelease: ReleaseRefFunction) : PlainModifier()

/** The sync of the pull-refresh state with the refreshing flag and sizes (SideEffect, kind 1). */
class RefreshSyncLambda(
    private val controller: PullRefreshController, private val refreshing: Boolean, private val threshold: FloatHolder, private val offset: FloatHolder, kind: Byte,
) : Callback0 {
    override fun invoke(): Any {
        controller.refreshing = refreshing
        controller.threshold = threshold.value
        controller.refreshingOffset = offset.value
        return Unit
    }
}

/** The grid's refresh: the sync (kind 0). */
class RefreshLambda(private val viewModel: GridViewModel, kind: Byte) : Callback0 {
    override fun invoke(): Any {
        viewModel.refresh()
        return Unit
    }
}

object RefreshIndicators {
    /** PullRefreshIndicator: a node with `refreshing` and "onPull", a whole pull and release. */
    @JvmStatic
    fun indicator(refreshing: Boolean, state: PullRefreshController, modifier: UiModifier, background: Long, content: Long, scale: Boolean, composer: zh0, changed: Int) {
        Nodes.emit(composer.real, "PullRefreshIndicator", mapOf("refreshing" to refreshing, "onPull" to { state.pullAndRelease() }), null)
    }
}

// ---- Card and its menu ----

/** Keeps the card's measured size (kind 9). */
class SizeCaptureLambda(private val size: MutableObservedState<Any?>, kind: Byte) : Callback1 {
    override fun invoke(arg: Any?): Any {
        size.value = arg
        return Unit
    }
}

/**
 * A card's click: while notes are selected it adds the note to the selection or takes it out;
 * otherwise it opens the note through [openNote] (the edit type Update by name, the note).
 */
class ItemClickLambda(private val selection: List<*>, private val openNote: Callback2, private val item: GridItem, private val viewModel: GridViewModel, kind: Byte) : Callback0 {
    override fun invoke(): Any {
        if (selection.isNotEmpty()) viewModel.updateSelection(item, item !in selection)
        else openNote.invoke(EditType.Update.name, item.record)
        return Unit
    }
}

/** The card menu's actions: 0 deletes the note (file and row), 1 selects it. */
class DialogActionLambda(private val viewModel: GridViewModel, private val item: GridItem, private val kind: Byte) : Callback0 {
    override fun invoke(): Any {
        if (kind.toInt() == 0) viewModel.deleteNote(item) else viewModel.updateSelection(item, true)
        return Unit
    }
}

/** Restarts [PullRefreshKt.NoteCardMenu] (kind 1). */
class DialogRestartLambda(
    private val viewModel: GridViewModel, private val item: GridItem, private val list: List<*>, private val expanded: MutableObservedState<*>,
    private val offset: MutableObservedState<*>, private val flags: Int, kind: Byte,
) : RestartBody() {
    override fun restart(composer: UiComposer, changed: Int) =
        PullRefreshKt.NoteCardMenu(viewModel, item, list, expanded, offset, composer, flags or 1)
}

/** Restarts [PullRefreshKt.NoteCard]. */
class CardRestartLambda(
    private val item: GridItem, private val viewModel: GridViewModel, private val openNote: Callback2, private val selection: List<*>,
    private val showLabels: Boolean, private val fullHeight: Boolean, private val modifier: UiModifier, private val flags: Int,
) : RestartBody() {
    override fun restart(composer: UiComposer, changed: Int) =
        PullRefreshKt.NoteCard(item, viewModel, openNote, selection, showLabels, fullHeight, modifier, composer, flags or 1)
}

/** The card's body, handed on to [FileRowContent] (same arguments) in the card's column scope. */
class CardContentLambda(
    private val viewModel: GridViewModel,
    private val item: GridItem,
    private val list: List<*>,
    private val menuOpen: MutableObservedState<*>,
    private val size: MutableObservedState<*>,
    private val showLabels: Boolean,
    private val openNote: Callback2,
) : eh0 {
    override fun g(first: Any?, second: Any?): Any? =
        FileRowContent(viewModel, item, list, menuOpen as unnamed.MutableState, size as unnamed.MutableState, showLabels,
            Function2 { path, value -> openNote.invoke(path as String, value) }).invoke(CardColumnScope, first, second ?: 0)
}

// ---- Drawer ----

/** The drawer's state (DrawerState): open or closed. */
class DrawerPanelState : ActionRunner {
    private val open = mutableStateOf(false)
    val isOpen: Boolean get() = open.value

    fun open() {
        open.value = true
    }

    fun close() {
        open.value = false
    }
}

object Drawers {
    @JvmStatic
    fun rememberState(composer: zh0): DrawerPanelState = composer.rememberOnce { DrawerPanelState() } as DrawerPanelState

    /** ModalNavigationDrawer: a node "ModalDrawer" with `open`, holding the drawer sheet, then the content. */
    @JvmStatic
    fun modalDrawer(drawer: eh0, modifier: UiModifier?, state: DrawerPanelState, gesturesEnabled: Boolean, scrim: Long, content: eh0, composer: zh0, changed: Int) {
        Nodes.emit(composer.real, "ModalDrawer", mapOf("open" to state.isOpen), ComposableBody { c, _ ->
            drawer.g(ComposeContext.of(c), 0)
            content.g(ComposeContext.of(c), 0)
        })
    }
}

/**
 * Kind 19: the breadcrumb of the current folder, then the drawer sheet: the current folder, its
 * parent (when not at the root) and its subfolders; a click moves there and closes the drawer. Kind 20: restarts
 * [PullRefreshKt.NotesScreen].
 */
class DrawerLambda private constructor(
    private val kind: Byte,
    private val drawerState: DrawerPanelState?,
    private val viewModel: GridViewModel?,
    private val flags: Int,
    private val onSettings: Callback0?,
    private val openNote: Callback2?,
) : eh0 {
    constructor(drawerState: DrawerPanelState, viewModel: GridViewModel, kind: Byte) : this(kind, drawerState, viewModel, 0, null, null)
    constructor(kind: Byte, flags: Int, onSettings: Callback0, openNote: Callback2) : this(kind, null, null, flags, onSettings, openNote)

    override fun g(first: Any?, second: Any?): Any {
        val composer = first as UiComposer
        if (kind.toInt() == 20) {
            PullRefreshKt.NotesScreen(onSettings!!, openNote!!, composer, flags or 1)
            return Unit
        }
        val vm = viewModel!!
        val state = drawerState!!
        val path = StateUtils.collectAsState(vm.currentPath, composer).value as String
        @Suppress("UNCHECKED_CAST")
        val folders = StateUtils.collectAsState(vm.pathItems, composer).value as List<FileEntry>? ?: emptyList()
        val scope = composer.rememberOnce { EffectScope() } as EffectScope
        fun go(target: String) = {
            vm.openFolder(target)
            CoreUtils.launch(scope, null, null, OpenActionRunner(state, 0), 0)
        }
        // The breadcrumb: the root, then each segment of the folder's path; an entry opens its folder.
        val segments = if (path.isEmpty()) emptyList() else path.split('/')
        val openFolder = ah0 { vm.openFolder(it as String) }
        Nodes.emit(composer.real, "Breadcrumb", emptyMap(), ComposableBody { c, _ ->
            for (i in -1 until segments.size) {
                val joiner = PathJoiner(segments, i, openFolder)
                Nodes.emit(c, "BreadcrumbItem", mapOf("text" to (segments.getOrNull(i) ?: "/"), "onClick" to { joiner.a() }), null)
            }
        })
        Nodes.emit(composer.real, "DrawerSheet", mapOf("folder" to path.ifEmpty { "/" }), ComposableBody { c, _ ->
            if (path.isNotEmpty()) Nodes.emit(c, "NavigationDrawerItem", mapOf("text" to "..", "onClick" to go(path.substringBeforeLast('/', ""))), null)
            for (folder in folders) {
                Nodes.emit(c, "NavigationDrawerItem", mapOf("text" to folder.path.substringAfterLast('/'), "onClick" to go(folder.path)), null)
            }
        })
        return Unit
    }
}

/**
 * The drawer's content (kind 1): the grid body with its search and selection bars (ScreenContent
 * mode 0: the notes grid of the current folder in the saved view mode, and UiFocusUtils.kt's
 * SearchBarContainer, whose search bar's menu button opens the drawer), and the new-note action.
 */
class DrawerContentLambda(
    private val viewModel: GridViewModel,
    private val openNote: Callback2,
    private val drawerState: DrawerPanelState,
    private val onSettings: Callback0,
    kind: Byte,
) : eh0 {
    override fun g(first: Any?, second: Any?): Any {
        val composer = first as UiComposer
        val viewMode = viewModel.preferences.listOption.observe(composer).value
        @Suppress("UNCHECKED_CAST")
        val selection = StateUtils.collectAsState(viewModel.selectedNotes, composer).value as List<Any?>
        Nodes.emit(composer.real, "Scaffold", emptyMap(), ComposableBody { c, _ ->
            // The grid body with the search and selection bars (ScreenContent mode 0).
            val itemAction = TwoArgFunction { name, value -> openNote.invoke(name as String, value) }
            val settings = ZeroArgFunction { onSettings.invoke() }
            ScreenContent(layout, viewModel, itemAction, drawerState, settings, searchFocus, PlainState(selection), PlainState(viewMode))
                .invoke(PaddingInsets(0f, 0f, 0f, 0f), ComposeContext.of(c), 0)
            NewNoteButton.show(viewModel, openNote, ComposeContext.of(c))
        })
        return Unit
    }

    private companion object {
        val layout = GridBodyLayout()
        val searchFocus = SearchFocus()
    }
}
