// The names EditorState (the text field's internal state, a library class), ScreenContentLambda (kind 0 the editor body, kind 1 a selectable card) and TextContentLambda (the edit/read toggle, a label) use that nothing else declared: library names as plain declarations, the editor body's panels as stand-ins.
package unnamed

import compose.ComposableBody
import compose.Nodes

/** What a declaration the editor body does not reach does when called. */
private fun bodyNotServed(): Nothing = TODO("not served: outside the editor body's path")

// ---- EditorState (LegacyTextFieldState's fields) ----

class TextLayout {
    /** Its input (SelectionGestureHandler reads the text). */
    @JvmField
    var input = LayoutInput("")
}
class Geometry {
    companion object {
        @JvmField
        val EMPTY = Geometry()
    }
}

/** An Offset (packed). */
class OffsetValue(@JvmField val packed: Long) {
    companion object {
        @JvmField
        val ZERO = 0L
    }
}

class NavigationState(@JvmField val geometry: Geometry, @JvmField val position: Long, @JvmField val extra: Any?)
class Snapshot(@JvmField val geometry: Geometry, @JvmField val position: Long)

class LayoutHolder(@JvmField val kind: Byte) {
    @JvmField
    var current: NavigationState? = null

    @JvmField
    var snapshot: Snapshot? = null
}

/** A snapshot state read and written through getValue/setValue (what ResultUtils.stateOf gives). */
interface StateHolder {
    var value: Any?
}

enum class SelectionMode { None, Selection, Cursor }
class HandleHolder(@JvmField val textLayout: TextLayout)
class HandleLayer(@JvmField val state: EditorState, @JvmField val kind: Byte)
interface ActiveSession {
    fun isAttached(): Boolean
}
interface ImmutableState
class EditorMode
interface LayoutCoordinates

/** A callback that does nothing. */
class NoOpCallback(@JvmField val kind: Byte) : Function1 {
    override fun invoke(arg: Any?): Any? = Unit
}

object TimeUtils {
    @JvmField
    val UNSPECIFIED = Long.MIN_VALUE
}

// ---- ScreenContentLambda kind 0: the editor body ----

/** A layout node's setter (ComposeUiNode's setters). */
class SetterDescriptor(private val name: String) {
    override fun toString() = name
}

/** Column/box alignment and the node setters. */
object ComposeNodes {
    @JvmField val START = Any()
    @JvmField val TOP_START = Any()
    @JvmField val SET_MEASURE_POLICY = SetterDescriptor("SetMeasurePolicy")
    @JvmField val SET_RESOLVED_LOCALS = SetterDescriptor("SetResolvedCompositionLocals")
    @JvmField val SET_KEY_HASH = SetterDescriptor("SetCompositeKeyHash")
    @JvmField val SET_MODIFIER = SetterDescriptor("SetModifier")
}

/** `ComposeUiNode.Constructor` checks. */
object ComposeChecks

// PaddingModifiers (padding(Modifier, BorderSpec)): in SummaryNames.kt.

/** `ColumnScope.weight(weight, fill)`. */
class LayoutWeight(@JvmField val weight: Float, @JvmField val fill: Boolean) : Modifier

// A box's measure policy: ColumnPolicy, in SummaryNames.kt.

object PolicyFactory {
    @JvmStatic
    fun boxPolicy(alignment: Any?, propagateMinConstraints: Boolean) = ColumnPolicy()
}

object ExtensionHelper {
    /** protobuf's checkMutable on an extendable message. */
    @JvmStatic
    fun checkMutable(message: Any?): Unit = TODO("not served")

    /** Sets the node's key hash (the node setter when inserting or changed): the stand-in nodes keep none. */
    @JvmStatic
    fun setKeyHash(hash: Int, composer: Composer, setter: SetterDescriptor, same: Composer) = Unit
}

object SaveableHelpers {
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, init: Function0, composer: Composer, changed: Int): Any? =
        ViewModelKeys.rememberSaveable(inputs, init, composer, changed)
}

/** `remember { mutableStateOf(false) }`'s initializer (kind 9: the markdown panel's second view shown). */
class ActionStub(@JvmField val kind: Byte) : Function0 {
    override fun invoke(): Any? = SnapshotMutableState(false)
}

// The editor body's markdown parts (EditorScreens, ContentStub): src/main/java/unnamed/EditorScreens.kt.

/** The row scope the panel's content gets. */
interface LayoutScope

/** The panel's row scope. */
object PanelRowScope : LayoutScope

object ItemPanels {
    /** The editor's bottom bar, a stand-in: a node "ItemPanel" holding the edit/read toggle (TextContentLambda case 1) and [content]. */
    @JvmStatic
    fun ItemPanel(editor: EditorItem, modifier: Modifier?, readOnly: Boolean, content: eh0?, composer: Composer, changed: Int, mask: Int) {
        Nodes.emit(composer.real, "ItemPanel", mapOf("readOnly" to readOnly), ComposableBody { c, _ ->
            val context = ComposeContext.of(c)
            TextContentLambda(editor, readOnly, 1.toByte()).invoke(PanelRowScope, context, 0)
            content?.g(context, 0)
        })
    }
}

/** A toggle chosen by its constructor: the editor's edit/read switch (kind 3) or a card's expanded state (kind 4). */
class ToggleAction private constructor(
    @JvmField val editor: EditorItem?, @JvmField val flag: Boolean, @JvmField val expanded: MutableState?, @JvmField val kind: Byte,
) : Function0, Action {
    /** Flips [editor]'s edit state. */
    constructor(editor: EditorItem, readOnly: Boolean, kind: Byte) : this(editor, readOnly, null, kind)

    /** Flips the card's expanded state. */
    constructor(selected: Boolean, expanded: MutableState, kind: Byte) : this(null, selected, expanded, kind)

    /** Flips the selection bar's menu state (kind 2). */
    constructor(expanded: MutableState, kind: Byte) : this(null, false, expanded, kind)

    override fun perform() {
        invoke()
    }

    override fun invoke(): Any? {
        val state = editor?.editState ?: expanded!!
        state.value = state.value != true
        return Unit
    }
}

// ---- ScreenContentLambda kind 1: a selectable card (not reached by the editor) ----

class HighlightStyle
interface ItemScope

/** The empty Modifier (Modifier.Companion), as ModifierCompanion.INSTANCE. */
object ModifierCompanion : Modifier

/** A Shape. */
class Insets
class SurfaceColors(@JvmField val container: Long, @JvmField val content: Long)
class BorderStroke(@JvmField val width: Float, @JvmField val color: Long)
class ShapeSpec(@JvmField val elevation: Float)

object BorderDefaults {
    @JvmField
    val SHAPE = Insets()

    @JvmStatic
    fun colors(container: Long, content: Long, composer: Composer) = SurfaceColors(container, content)

    @JvmStatic
    fun elevation(elevation: Float, mask: Int) = ShapeSpec(elevation)
}

class HighlightLabel(@JvmField val selected: Boolean, @JvmField val style: HighlightStyle, @JvmField val label: String) : eh0 {
    override fun g(first: Any?, second: Any?): Any? = bodyNotServed()
}

object ThemeLocals {
    /** The theme a file row reads (ComposeSwitchLambda). */
    @JvmField
    val localTheme = LocalKey { ThemeValues() }

    @JvmField
    val LOCAL_COLORS = LocalKey { ColorPalette() }

    /** The app's dimensions (ComposeContent). */
    @JvmField
    val DIMENSIONS = CompositionKey { ThemeDimensions() }
}

// A composition local of the theme: LocalKey, in SmallFilesNames.kt.

// ---- TextContentLambda ----

object LocalContentColor {
    @JvmField
    val KEY = CompositionKey { ColorValue(0xFF000000L) }
}

/** A Color (boxed). */
class PackedColor(@JvmField val value: Long) {
    companion object {
        @JvmField
        val UNSPECIFIED = 16L

        @JvmField
        val TRANSPARENT = 0L

        /** [color] with [alpha]. */
        @JvmStatic
        fun copyAlpha(alpha: Float, color: Long): Long = color
    }
}

object ContentColorLocals {
    @JvmField
    val LOCAL = CompositionKey { PackedColor(0xFF000000L) }
}

/** IconButtonColors. */
class ActionColors(@JvmField val container: Long, @JvmField val content: Long, @JvmField val disabledContainer: Long, @JvmField val disabledContent: Long) {
    fun copy(container: Long, content: Long, disabledContainer: Long, disabledContent: Long) = ActionColors(container, content, disabledContainer, disabledContent)
}

class ColorDrawCallback(@JvmField val color: Long, @JvmField val onClick: Function0, @JvmField val enabled: Boolean) : Function1 {
    override fun invoke(arg: Any?): Any? = bodyNotServed()
}

object DrawModifiers {
    @JvmStatic
    fun drawBehind(modifier: Modifier, onDraw: Function1): Modifier = modifier
}

object IconButtons {
    /** IconButton: a node "IconButton" with onClick and enabled, holding [content]. */
    @JvmStatic
    fun IconButton(onClick: Function0, modifier: Modifier?, enabled: Boolean, colors: ActionColors, interactionSource: Any?, content: eh0, composer: Composer, changed: Int, mask: Int) {
        val isEnabled = if (mask and 4 != 0) true else enabled
        Nodes.emit(composer.real, "IconButton", mapOf("enabled" to isEnabled, "onClick" to onClick), ComposableBody { c, _ -> content.g(ComposeContext.of(c), 0) })
    }
}

/** The toggle's icon: edit while read-only, read otherwise; a stand-in node. */
class IconContent(@JvmField val readOnly: Boolean) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        Nodes.emit((first as zh0).real, "Icon", mapOf("icon" to if (readOnly) "Edit" else "Visibility"), null)
        return Unit
    }
}

object BasicText {
    /** Text: a node "Text" with the text. */
    @JvmStatic
    fun text(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, letterSpacing: Long, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        Nodes.emit(composer.real, "Text", mapOf("text" to text), null)
    }
}

object SpacerUtils {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) {
        Nodes.emit(composer.real, "Spacer", emptyMap(), null)
    }
}

/** An Outline (DispatchTask case 15: [bounds]), the icon drawer ([drawIcon]) and the cached CloudDownload icon. */
abstract class TextUtils {
    abstract fun bounds(): RectF2?

    companion object {
        /** The cached CloudDownload icon (SyncStatusContent). */
        @JvmField
        var cloudDownload: Modifier2? = null

        /** Icon: a node "Icon" with the image. */
        @JvmStatic
        fun drawIcon(changed: Int, mask: Int, tint: Long, composer: Composer, image: Any?, description: String?, modifier: Modifier?) {
            Nodes.emit(composer.real, "Icon", mapOf("icon" to image), null)
        }
    }
}
