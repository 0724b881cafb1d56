// The names AnimatedPanels (material3 DropdownMenu / DropdownMenuItem), DefaultSpacing (MenuDefaults), ActionRunnable (DisposableEffect onDispose bodies) and ComposeWrapper (the text field's restart lambda) use: library names as plain declarations; the menu, its items and the text field as stand-ins that emit a node ("Menu", "MenuItem", "TextField").
package unnamed

import android.view.View
import compose.ComposableBody
import compose.Nodes
import androidx.compose.runtime.mutableStateOf

// ---- Compose runtime ----

/** A State. */
interface State : androidx.compose.runtime.State<Any?>

/** A MutableState. */
interface MutableState : State, MutableObservedState<Any?>, androidx.compose.runtime.MutableState<Any?>

/** A MutableState (`mutableStateOf`'s answer). */
interface ObservableState : MutableState, StateHolder

/** A snapshot state under the names above, handing on to the runtime's `mutableStateOf`. */
class SnapshotValue(initial: Any?) : ObservableState {
    private val state = mutableStateOf(initial)
    override var value: Any?
        get() = state.value
        set(v) {
            state.value = v
        }

    override fun component1(): Any? = state.component1()
    override fun component2(): (Any?) -> Unit = state.component2()
}

/** The result of a DisposableEffect: [run] is its onDispose. */
interface DisposeAction {
    fun run()
}

/** A Density. */
class DensityInfo(@JvmField val density: Float, @JvmField val fontScale: Float)

/** Composition locals. */
object LocalNamespace {
    /** The clipboard (ComposeContentRenderer c6): none is provided. */
    @JvmField
    val CURRENT = CompositionKey { null }

    /** LocalDensity; no density is provided in the stand-in host, so 1. */
    @JvmField
    val density = CompositionKey { DensityInfo(1f, 1f) }

    /** The view configuration (ScreenContent's grid body); none is provided. */
    @JvmField
    val localViewConfig = CompositionKey { null }
}

// ---- material3 DropdownMenu (AnimatedPanels.AnimatedPanel) ----

/** PopupProperties. */
class EnterState(@JvmField val focusable: Boolean)

/** A ScrollState. */
class TransitionSpec(@JvmField val initial: Int)

object SpecDefaults {
    /** `rememberScrollState(initial)`; [mask] is Kotlin's default-argument mask. Not remembered in the stand-in. */
    @JvmStatic
    fun rememberSpec(initial: Int, mask: Int, composer: zh0): TransitionSpec = TransitionSpec(initial)
}

/** A Shape. */
interface ShapeDefinition

/** RectangleShape. */
object PlainShape : ShapeDefinition

object ThemeProvider {
    /** The theme's shape for a shape token; the stand-in has no theme shapes. */
    @JvmStatic
    fun shape(key: Any?, composer: zh0): ShapeDefinition = PlainShape
}

object Curves {
    /** The theme's color for a color token; the stand-in has no theme colors: Color.Unspecified. */
    @JvmStatic
    fun resolveColor(key: Any?, composer: zh0): Long = 16L

    /** The theme's palette (the card's title and subtitle colors). */
    @JvmField
    val localPalette = ComposeScope { Palette }
}

/** A MutableTransitionState<Boolean>: nothing animates in the stand-in, so the current state is the target. */
class BooleanState(initial: Boolean) {
    @JvmField
    val targetState: MutableState = SnapshotValue(initial)

    /** As a plain Boolean state (ActionDispatcher's sheet close): sets [targetState]. */
    fun setValue(value: Boolean) {
        targetState.value = value
    }

    @JvmField
    val currentState: State = object : State {
        override val value: Any? get() = targetState.value
    }
}

/** A TransformOrigin. */
class ColorRef(@JvmField val packed: Long) {
    companion object {
        /** TransformOrigin.Center: 0.5, 0.5. */
        @JvmField
        val DEFAULT: Long = (0.5f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xffffffffL)
    }
}

/** The menu's position provider: [anchor] offset, [density], and what learns the transform origin. */
class TransformState(@JvmField val anchor: Long, @JvmField val density: DensityInfo?, @JvmField val onPosition: StateSetter?) {
    @JvmField var transforms = TransformList()
    @JvmField var current: StyleValue? = null
}

/** Sets [state] (kind 1: the menu's transform origin). */
class StateSetter(@JvmField val state: ObservableState, @JvmField val kind: Byte)

object PopupHost {
    /** A Popup, as a stand-in: a node "Menu" with onDismissRequest, holding [content]. */
    @JvmStatic
    fun show(position: TransformState, onDismiss: Callback0?, properties: EnterState, content: eh0, composer: zh0, changed: Int, mask: Int) {
        Nodes.emit(composer.real, "Menu", mapOf("onDismissRequest" to { onDismiss?.invoke(); Unit }),
            ComposableBody { c, _ -> content.g(ComposeContext.of(c), 0) })
    }
}

/** The menu's scope (ColumnScope). */
object MenuColumnScope

/** The menu's content: the items of [content] in a column. */
class PanelContent(
    @JvmField val modifier: UiModifier?, @JvmField val visibility: BooleanState, @JvmField val transformOrigin: ObservableState,
    @JvmField val scrollState: TransitionSpec?, @JvmField val shape: ShapeDefinition?, @JvmField val containerColor: Long,
    @JvmField val tonalElevation: Float, @JvmField val content: ColumnSlot,
) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        content.f(MenuColumnScope, first as zh0, 6)
        return Unit
    }
}

/** AnimatedPanel's restart lambda: the same call again. */
class AnimatedPanelArgs(
    @JvmField val expanded: Boolean, @JvmField val onDismiss: Callback0?, @JvmField val modifier: UiModifier?, @JvmField val anchor: Long,
    @JvmField val scrollState: TransitionSpec?, @JvmField val properties: EnterState?, @JvmField val shape: ShapeDefinition?,
    @JvmField val containerColor: Long, @JvmField val tonalElevation: Float, @JvmField val content: ColumnSlot?, @JvmField val changed: Int,
) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        AnimatedPanels.AnimatedPanel(expanded, onDismiss, modifier, anchor, scrollState, properties, shape, containerColor, tonalElevation,
            content, first as UiComposer, FileSource.updateChangedFlags(changed or 1))
        return Unit
    }
}

// ---- material3 DropdownMenuItem (AnimatedPanels.PanelFrame), MenuDefaults (DefaultSpacing) ----

/** PaddingValues(start, top, end, bottom); [BorderSpec] (GridNames.kt) holds [top] and answers it as topPadding(). */
class PaddingInsets(@JvmField val start: Float, top: Float, @JvmField val end: Float, @JvmField val bottom: Float) : BorderSpec(top), InsetValues

/** MenuItemColors. */
interface PanelStyle

object PanelLayout {
    /** A column's measure policy. */
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: zh0, changed: Int): LayoutPolicy = LayoutPolicy()
    /** The cached CloudUpload icon. */
    @JvmField
    var cloudUpload: Modifier2? = null
    /** `materializeModifier(composer, modifier)`: the modifier, plain. */
    @JvmStatic
    fun apply(composer: zh0, modifier: e91): e91 = modifier

    /** `materializeModifier(composer, modifier)`: the modifier itself. */
    @JvmStatic
    fun modifierFor(composer: zh0, modifier: Modifier): Modifier = modifier

    /** `materializeModifier(composer, modifier)` of a layout node: the modifier itself. */
    @JvmStatic
    fun materializeModifier(composer: zh0, modifier: UiModifier): UiModifier = modifier

    /** DropdownMenuItemContent, as a stand-in: a node "MenuItem" with onClick and enabled, holding the text [text]. */
    @JvmStatic
    fun frame(
        text: ColumnSlot, onClick: Callback0, modifier: UiModifier?, enabled: Boolean, colors: PanelStyle?, contentPadding: BorderSpec?,
        composer: zh0, changed: Int,
    ) {
        Nodes.emit(composer.real, "MenuItem", mapOf("enabled" to enabled, "onClick" to { onClick.invoke(); Unit }),
            ComposableBody { c, _ -> text.f(MenuColumnScope, ComposeContext.of(c), 0) })
    }
}

/** PanelFrame's restart lambda: the same call again. */
class PanelFrameArgs(
    @JvmField val text: ColumnSlot, @JvmField val onClick: Callback0, @JvmField val modifier: UiModifier?, @JvmField val enabled: Boolean,
    @JvmField val colors: PanelStyle?, @JvmField val contentPadding: BorderSpec?, @JvmField val changed: Int,
) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        AnimatedPanels.PanelFrame(text, onClick, modifier, enabled, colors, contentPadding, first as UiComposer,
            FileSource.updateChangedFlags(changed or 1))
        return Unit
    }
}

// ---- material3 TextField (ComposeWrapper) ----

/** A TextFieldValue: its text is [info].url. */
class EditableText(@JvmField val info: EditableInfo) {
    constructor(text: String) : this(EditableInfo(text))
}

/** A TextFieldValue's text (its [url]). */
class EditableInfo(@JvmField val url: String)

/** A TextStyle, with its [spanStyle] (none in the stand-in styles). */
abstract class ItemStyle(@JvmField val spanStyle: SpanStyle? = null) {
    companion object {
        /** `TextStyle.copy(...)`: the stand-in styles hold no attributes. */
        @JvmStatic
        fun merge(style: ItemStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long, background: Long,
                  lineHeight: Long, textAlign: Any?, mask: Int): ItemStyle = style
    }
}

/** A VisualTransformation. */
interface TextTransform

/** KeyboardOptions. */
interface KeyboardSettings

/** KeyboardActions. */
interface KeyboardCallbacks

/** TextFieldColors. */
interface FieldColors

// ---- lifecycle / ViewModel (ActionRunnable case 0) ----

/** Something to clear (AutoCloseable's close, or a store's clear). */
interface Clearable {
    fun clear()
}

/** The owner whose handles case 0 clears: [primary] or else [secondary]. */
abstract class OwnerRef(@JvmField val primary: Any?, @JvmField val secondary: Any?)

/** What case 0 clears: [handle], or the [registry] of closeables and clearables. */
abstract class ClearTarget(@JvmField val handle: Clearable, @JvmField val registry: CloseableRegistry)

class CloseableRegistry {
    @JvmField
    val clearables = java.util.ArrayList<Any?>()

    @JvmField
    val closeables = java.util.concurrent.CopyOnWriteArrayList<Any?>()
}

object Conversions {
    /** Rect.roundToIntRect outward (library, not served). */
    @JvmStatic
    fun roundOut(rect: RectF2): IntBounds = TODO("library part, not served")

    /** `toMutableSet`. */
    @JvmStatic
    fun toMutableSet(set: Set<*>): MutableSet<Any?> = LinkedHashSet<Any?>(set)
}

// ---- navigation back stack entries (cases 1, 2) ----

/** Lifecycle.State. */
enum class LifecycleStage { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

/** A delegated property's backing value. */
class StateDelegate(@JvmField var value: Any?)

/** A KProperty reference. */
class PropertyRef(@JvmField val name: String)

/** A back stack entry: its lifecycle is moved by [moveTo], capped by [maxStateDelegate]. */
abstract class BackStackEntry(@JvmField val maxStateDelegate: StateDelegate) {
    abstract fun moveTo(stage: LifecycleStage)

    companion object {
        @JvmField
        val PROPERTIES = arrayOf(PropertyRef("hostLifecycleState"), PropertyRef("maxLifecycle"))
    }
}

/** The entries a navigation display holds. */
interface EntryRegistry {
    fun entries(): java.util.ArrayList<Any?>
    fun select(destination: Destination?)
}

// ---- the other disposals (cases 3 to 10, default) ----

interface Listener

abstract class ListenerOwner(@JvmField val registry: MutableCollection<Any?>)

abstract class QueueOwner(@JvmField val pending: MutableCollection<Any?>)

interface HoverTarget

/** Hover state: the [current] target and its [state]. */
abstract class HoverTracker(@JvmField var current: HoverTarget?, @JvmField val state: MutableState)

/** PressInteraction.Press. */
interface StartState : ScaleState

/** PressInteraction.Cancel of [press]. */
class CancelState(@JvmField val press: StartState)

/** A MutableInteractionSource: [emit] is tryEmit. */
interface InteractionSink {
    fun emit(interaction: Any?): Boolean
}

abstract class CallbackOwner(@JvmField val callbacks: MutableCollection<Any?>) {
    /** The entries registered through a RegistryProvider (ActionDispatcher case 5). */
    @JvmField
    val entries: MutableList<Any?> = mutableListOf()
}

interface ItemKey

abstract class ItemRegistry(@JvmField val children: MutableCollection<Any?>, @JvmField val keys: MutableCollection<Any?>)

class StoredEntry(@JvmField val key: ItemKey)

abstract class KeyedStore(@JvmField val state: State)

/** WindowInsetsHolder: its [attachCount] users and the view's [attachListener]. */
abstract class InsetsHolder(@JvmField var attachCount: Int, @JvmField val attachListener: View.OnAttachStateChangeListener?)

object InsetsCompat {
    @JvmField
    val version = android.os.Build.VERSION.SDK_INT
}

object ViewInsets {
    /** `ViewCompat.setOnApplyWindowInsetsListener`. */
    @JvmStatic
    fun setListener(view: View, listener: View.OnApplyWindowInsetsListener?) = view.setOnApplyWindowInsetsListener(listener)
}
