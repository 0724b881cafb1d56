// The names ComposeUtils (the editor screen, the editor text field, Checkbox, the markdown annotated-string builder, runtime helpers) and ContentLambda use that nothing else declared: library names as plain declarations, the editor's screen, view models and text field as stand-ins.
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import compose.ComposableBody
import compose.Nodes
import kotlin.reflect.KClass

/** What a library declaration the editor does not reach does when called. */
private fun editorNotServed(): Nothing = TODO("not served: outside the editor path")

// ---- Kotlin ----

/** A function of no argument (Function0). */
fun interface Function0 {
    fun invoke(): Any?
}

/** A function of one argument (kotlin's Function1 as the first commit's helpers name it). */
fun interface UnaryFunction {
    fun invoke(arg: Any?): Any?
}

/** A lambda of a fixed arity (kotlin.jvm.internal.Lambda). */
abstract class ArityLambda(@JvmField val arity: Int)

object Reflection {
    @JvmStatic
    fun getOrCreateKotlinClass(type: Class<*>): KClass<*> = type.kotlin
}

object ListUtils {
    @JvmStatic
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()

    @JvmStatic
    fun dropLast(n: Int, list: List<*>): List<*> = list.dropLast(n)

    @JvmStatic
    fun drop(n: Int, list: List<*>): List<*> = list.drop(n)

    @JvmStatic
    fun getOrNull(index: Int, list: List<*>): Any? = list.getOrNull(index)
}

object CollectionErrors {
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

object Preconditions {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

object ThrowableHelpers {
    @JvmStatic
    fun addSuppressed(cause: Throwable, other: Throwable) = cause.addSuppressed(other)
}

object TextUtilsHelper {
    /** [prefix] followed by [value]. */
    @JvmStatic
    fun messageWith(value: Int, prefix: String): String = prefix + value

    @JvmStatic
    fun closeResource(resource: Resource) = resource.close()
}

/** Animators2: a comparison helper and Modifier.clipToBounds. */
object Animators2 {
    @JvmField
    val FLOAT_CONVERTER = TwoWayConverter()

    @JvmStatic
    fun compare(a: Int, b: Int): Int = a.compareTo(b)

    @JvmStatic
    fun clipToBounds(modifier: Modifier): Modifier = modifier
}

// ---- byte-chosen lambdas made at ComposeUtils' class load ----

/** The composable bodies ComposeUtils wraps at class load (another class under ContentLambda's name). */
class ContentLambdas(@JvmField val kind: Byte)

class ContentBlock(@JvmField val kind: Byte)
class ContentCallback(@JvmField val kind: Byte)
class DefaultLambdas(@JvmField val kind: Byte)
class LambdaWrapper(@JvmField val inner: Any?, @JvmField val kind: Byte)
class ValueLambda(@JvmField val kind: Byte)
class SelectorLambda(@JvmField val kind: Byte)
class LambdaPair(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Byte)

/** A named marker object (kotlinx Symbol). */
class NamedSymbol(@JvmField val name: String, @JvmField val kind: Byte) {
    override fun toString() = "<$name>"
}

/** A composable lambda held with its key. */
class ComposableLambda(@JvmField val key: Int, @JvmField val tracked: Boolean, @JvmField val block: Any?)

class IntConfig(@JvmField val value: Int)

// ---- Compose runtime ----

class SlotReader {
    @JvmField
    var groups: IntArray = IntArray(0)

    fun isNode(group: Int): Boolean = editorNotServed()
    fun node(group: Int): Any? = editorNotServed()
    @JvmField var groupCount = 0
    @JvmField var slotCount = 0
    fun hasNode(group: Int): Boolean = editorNotServed()
    fun slotAt(group: Int, slot: Int): Any? = editorNotServed()
    fun close() {}
}

object SlotChecks {
    @JvmStatic
    fun runtimeError(message: String): Nothing = throw IllegalStateException("Compose Runtime internal error. $message")
}

class IndexedEntry(@JvmField val location: Int)

object StringResources {
    /** The string [id] of the app's resources. */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String =
        (composer.consume(AndroidLocals.LOCAL_CONTEXT) as? android.content.Context)?.getString(id) ?: id.toString()

    /** [stringResource] under its one-letter name. */
    @JvmStatic
    fun G(id: Int, composer: zh0): String =
        (composer.consume(AndroidLocals.LOCAL_CONTEXT) as? android.content.Context)?.getString(id) ?: id.toString()
}

/** LocalContext, if a host provides one. */
object AndroidLocals {
    @JvmField
    val LOCAL_CONTEXT = CompositionKey { null }
}

/** A composition local under the name the editor text field reads the colors by. */
open class CompositionLocal(defaultFactory: () -> Any?) : CompositionKey(defaultFactory)

object CompositionLocals {
    @JvmField
    val LOCAL_DENSITY = CompositionKey {
        object : Density {
            override fun getDensity(): Float = 1f

            override fun getFontScale(): Float = 1f
        }
    }

    /** The bounds a node follows (DispatchingSupplier's case 19); none provided. */
    @JvmField
    val bounds = CompositionLocalKey(null)
}

/** [mutableStateOf] as a [MutableState]. */
class SnapshotMutableState(initial: Any?) : MutableState, androidx.compose.runtime.MutableState<Any?> by mutableStateOf(initial)

/** `remember { mutableStateOf(false) }`'s initializer (kinds 8 and 10). */
class StateInitLambda(@JvmField val kind: Byte) : Function0 {
    override fun invoke(): Any? = SnapshotMutableState(false)
}

object StateHelpers {
    @JvmStatic
    fun rememberUpdatedState(value: Any?, composer: Composer): AnimatedState = editorNotServed()
}

// ---- animation ----

class TwoWayConverter
class SnapSpec(@JvmField val delay: Int) : AnimationSpec()
class SpringSpec : AnimationSpec()
class IntSizeValue(@JvmField val packed: Long)
enum class MotionSchemeKey { DefaultSpatial }

object MotionSchemes {
    @JvmStatic
    fun value(key: MotionSchemeKey, composer: Composer): AnimationSpec = editorNotServed()
}

abstract class SnapshotState {
    abstract fun getValue(): Any?
}

abstract class TransitionSegment {
    abstract fun getInitialState(): Any?
    abstract fun getTargetState(): Any?
}

open class Transition() {
    /** KeyboardActions under this name (ComposeContentRenderer c0): [onDone], with the mask of the unset actions. */
    constructor(onDone: Function1?, mask: Int) : this() { this.onDone = onDone }

    @JvmField
    var onDone: Function1? = null

    @JvmField
    var targetStateHolder: SnapshotState? = null

    open fun getCurrentState(): Any? = TODO("an animation transition")
    open fun getSegment(): TransitionSegment = TODO("an animation transition")
}

interface AnimatedState {
    fun getValue(): Any?
}

interface TransitionAnimationState : AnimatedState

object Transitions {
    @JvmStatic
    fun updateTransition(target: Any?, label: String?, composer: Composer, changed: Int, mask: Int): Transition = editorNotServed()

    @JvmStatic
    fun animateValue(transition: Transition, initial: Any?, target: Any?, spec: AnimationSpec, converter: TwoWayConverter, composer: Composer, changed: Int): TransitionAnimationState = editorNotServed()
}

object ColorAnimations {
    @JvmStatic
    fun animateColorAsState(color: Long, spec: AnimationSpec, composer: Composer): AnimatedState = editorNotServed()
}

// ---- ui: modifiers, graphics, semantics ----

/** A Modifier (the editor's name; [UiModifier] is another name of it). */
interface Modifier {
    fun then(other: Modifier): Modifier = if (other === EmptyModifier) this else CombinedModifier(this, other)
}

/** Two modifiers chained. */
class CombinedModifier(@JvmField val outer: Modifier, @JvmField val inner: Modifier) : Modifier

class HandwritingPadding
class HandwritingBoundsElement(@JvmField val padding: HandwritingPadding) : Modifier
class HandwritingElement(@JvmField val onHandwritingSlopExceeded: Function0) : Modifier
class SizeElement(@JvmField val minWidth: Float, @JvmField val minHeight: Float, @JvmField val maxWidth: Float, @JvmField val maxHeight: Float, @JvmField val enforceIncoming: Boolean) : Modifier
class SizeAnimationElement(@JvmField val spec: SpringSpec) : Modifier
class CallbackElement(@JvmField val callback: Function1) : UiModifier {
    override fun then(other: UiModifier): UiModifier = other
}
class DrawSettings
class DrawSettingsElement(@JvmField val settings: DrawSettings) : Modifier
class FocusRequesterElement(@JvmField val requester: FocusRequester) : Modifier
object MinimumInteractiveModifier : Modifier

object HandwritingSupport {
    @JvmField
    val supported = false
}

object InteractionModifiers {
    /** BackHandler: [onBack] runs when the host sends back. */
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: Function0, composer: Composer, changed: Int, mask: Int) {
        Nodes.emit(composer.real, "BackHandler", mapOf("enabled" to !enabled, "onBack" to onBack), null)
    }

    @JvmStatic
    fun triStateToggleable(state: ToggleableState, indication: Any?, enabled: Boolean, role: SemanticsRole, onClick: Function0): Modifier = editorNotServed()

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier
}

object Ripples {
    @JvmStatic
    fun ripple(bounded: Boolean, radius: Float, mask: Int): Any? = null
}

object CheckboxTokens {
    @JvmField
    val STATE_LAYER_SIZE = 40f
}

class SemanticsRole(@JvmField val value: Int)

class Stroke(@JvmField val width: Float, @JvmField val miter: Float, @JvmField val cap: Int, @JvmField val join: Int, @JvmField val mask: Int)

class ColorValue(@JvmField val value: Long) {
    /** [value] under its other name. */
    @JvmField
    val packed: Long = value

    companion object {
        @JvmField
        val TRANSPARENT = 0L

        /** Color.Unspecified, packed. */
        @JvmField
        val UNSPECIFIED = 16L

        @JvmField
        val tag = 0

        /** Color.toString. */
        @JvmStatic
        fun describe(color: Long): String = "Color(" + java.lang.Long.toHexString(color) + ")"
    }
}

enum class ColorRole { Primary, OnSurface, OnSurfaceVariant, OnPrimary }


object ColorSchemes {
    @JvmField
    val LOCAL_COLOR_SCHEME = CompositionLocal { ColorPalette(0xFFFFFFFFL, 0xFF000000L) }
}

class VerticalBias(@JvmField val bias: Float)
class HorizontalBias(@JvmField val bias: Float)

class Canvas {
    fun translate(dx: Float, dy: Float): Unit = editorNotServed()
}

class Brush
class Shadow
class DrawStyle

class Paragraph {
    @JvmField
    var height = 0f

    fun paint(canvas: Canvas, brush: Brush?, alpha: Float, shadow: Shadow?, decoration: TextDecoration?, style: DrawStyle?): Unit = editorNotServed()
}

class ParagraphInfo(@JvmField val paragraph: Paragraph)

class MultiParagraph {
    @JvmField
    val paragraphInfos = ArrayList<ParagraphInfo>()
}

class SemanticsKey
class SemanticsConfig {
    @JvmField var clearing = false
    @JvmField var merging = false
    fun getOrNull(key: SemanticsKey): Any? = editorNotServed()
    fun contains(key: Any?): Boolean = editorNotServed()
}

class SemanticsNode(@JvmField val config: SemanticsConfig)

object StateValues {
    @JvmField
    val INACTIVE = Any()
}

object SemanticsActionKeys {
    @JvmField
    val PRIMARY_ACTION = SemanticsKey()

    @JvmField
    val SECONDARY_ACTION = SemanticsKey()
}

// ---- Material3 Checkbox ----

enum class ToggleableState { On, Off, Indeterminate }

class CheckboxColors(
    @JvmField val checkedCheckmarkColor: Long,
    @JvmField val uncheckedCheckmarkColor: Long,
    @JvmField val checkedBoxColor: Long,
    @JvmField val uncheckedBoxColor: Long,
    @JvmField val disabledCheckedBoxColor: Long,
    @JvmField val disabledUncheckedBoxColor: Long,
    @JvmField val disabledIndeterminateBoxColor: Long,
    @JvmField val checkedBorderColor: Long,
    @JvmField val uncheckedBorderColor: Long,
    @JvmField val disabledBorderColor: Long,
    @JvmField val disabledUncheckedBorderColor: Long,
    @JvmField val disabledIndeterminateBorderColor: Long,
) {
    companion object {
        @JvmStatic
        fun animationSpecFor(state: ToggleableState, composer: Composer): AnimationSpec = editorNotServed()
    }
}

class CheckDrawingCache

/** A toggle chosen by its constructor: the Checkbox's click (kind 0) or the card menu's open/close (the long press, kind 13). */
class ToggleLambda private constructor(
    @JvmField val onCheckedChange: Function1?, @JvmField val checked: Boolean, private val state: MutableObservedState<Any?>?, @JvmField val kind: Byte,
) : Function0, Callback0 {
    /** The Checkbox's click: onCheckedChange(!checked). */
    constructor(onCheckedChange: Function1, checked: Boolean, kind: Byte) : this(onCheckedChange, checked, null, kind)

    /** Opens or closes the card's menu. */
    constructor(state: MutableObservedState<Any?>, kind: Byte) : this(null, false, state, kind)

    override fun invoke(): Any? {
        val menu = state ?: return onCheckedChange!!.invoke(!checked)
        menu.value = menu.value != true
        return Unit
    }
}

class CheckboxDrawLambda(
    @JvmField val boxColor: AnimatedState, @JvmField val borderColor: AnimatedState, @JvmField val outlineStroke: Stroke,
    @JvmField val checkColor: AnimatedState, @JvmField val checkDraw: TransitionAnimationState, @JvmField val centerShift: TransitionAnimationState,
    @JvmField val checkmarkStroke: Stroke, @JvmField val cache: CheckDrawingCache,
) : Function1 {
    override fun invoke(arg: Any?): Any? = editorNotServed()
}

class CheckboxRecompose(
    private val checked: Boolean, private val onCheckedChange: Function1, private val modifier: Modifier, private val enabled: Boolean,
    private val colors: CheckboxColors, private val changed: Int, private val defaults: Int,
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        ComposeUtils.Checkbox(checked, onCheckedChange, modifier, enabled, colors, first as Composer, changed or 1, defaults)
        return Unit
    }
}

class CheckboxImplRecompose(
    private val enabled: Boolean, private val value: ToggleableState, private val modifier: Modifier, private val colors: CheckboxColors,
    private val checkmarkStroke: Stroke, private val outlineStroke: Stroke, private val changed: Int,
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        ComposeUtils.CheckboxImpl(enabled, value, modifier, colors, checkmarkStroke, outlineStroke, first as Composer, changed or 1)
        return Unit
    }
}

class TriStateRecompose(
    private val state: ToggleableState, private val onClick: Function0?, private val checkmarkStroke: Stroke, private val outlineStroke: Stroke,
    private val modifier: Modifier, private val enabled: Boolean, private val colors: CheckboxColors, private val changed: Int,
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        ComposeUtils.TriStateCheckbox(state, onClick, checkmarkStroke, outlineStroke, modifier, enabled, colors, first as Composer, changed or 1)
        return Unit
    }
}

object SharedDefaults {
    @JvmStatic
    fun checkboxColors(composer: Composer): CheckboxColors = editorNotServed()

    @JvmField
    val STRIKETHROUGH = ElementType("STRIKETHROUGH")

    @JvmField
    val VERBATIM_SPAN = ElementType("VERBATIM_SPAN")

    @JvmField
    val VERBATIM_BLOCK = ElementType("VERBATIM_BLOCK")

    @JvmField
    val DELIMITED_SPAN = ElementType("DELIMITED_SPAN")
}

// ---- markdown annotated strings ----

/** A markdown node's type (the parser's element type); the same thing as [SourceOwner]. */
open class ElementType(name: String) : SourceOwner(name)

class TokenType(name: String) : ElementType(name)

/**
 * A markdown syntax-tree node: the same thing as [AbstractSource] (which holds its type, offsets
 * and parent). A node built by this constructor is a leaf; composite nodes are [SourceBase]s.
 */
open class MarkdownNode(type: SourceOwner, startOffset: Int, endOffset: Int) : AbstractSource(type, startOffset, endOffset) {
    /** The node's type as the parser's element type. */
    @JvmField
    val type: ElementType = type as ElementType

    @Suppress("UNCHECKED_CAST")
    fun getChildren(): List<MarkdownNode> = getItems() as List<MarkdownNode>
}

object MarkdownTokens {
    @JvmField val TEXT = TokenType("TEXT")
    @JvmField val WHITE_SPACE = TokenType("WHITE_SPACE")
    @JvmField val EMAIL_AUTOLINK = TokenType("EMAIL_AUTOLINK")
    @JvmField val SINGLE_QUOTE = TokenType("'")
    @JvmField val DOUBLE_QUOTE = TokenType("\"")
    @JvmField val LPAREN = TokenType("(")
    @JvmField val RPAREN = TokenType(")")
    @JvmField val LBRACKET = TokenType("[")
    @JvmField val RBRACKET = TokenType("]")
    @JvmField val LT = TokenType("<")
    @JvmField val GT = TokenType(">")
    @JvmField val COLON = TokenType(":")
    @JvmField val EXCLAMATION_MARK = TokenType("!")
    @JvmField val BACKTICK = TokenType("BACKTICK")
    @JvmField val EOL = TokenType("EOL")
    @JvmField val EMPH = TokenType("EMPH")
    @JvmField val LEADING_SPACE = TokenType("LEADING_SPACE")
    @JvmField val QUOTE_MARKER = TokenType("QUOTE_MARKER")
}

object SharedSymbols {
    @JvmField val AUTOLINK = ElementType("AUTOLINK")
    @JvmField val LINK_TEXT = ElementType("LINK_TEXT")
    @JvmField val FULL_REFERENCE_LINK = ElementType("FULL_REFERENCE_LINK")
    @JvmField val SHORT_REFERENCE_LINK = ElementType("SHORT_REFERENCE_LINK")
    @JvmField val LINK_LABEL = ElementType("LINK_LABEL")
    @JvmField val LINK_DESTINATION = ElementType("LINK_DESTINATION")
    @JvmField val PARAGRAPH = ElementType("PARAGRAPH")
    @JvmField val IMAGE = ElementType("IMAGE")
    @JvmField val EMPH = ElementType("EMPH")
    @JvmField val STRONG = ElementType("STRONG")
    @JvmField val CODE_SPAN = ElementType("CODE_SPAN")
    @JvmField val INLINE_LINK = ElementType("INLINE_LINK")
    @JvmField val REUSABLE_CLAIMED = NamedSymbol("REUSABLE_CLAIMED", 1)
}

object GfmTokens {
    @JvmField val GFM_AUTOLINK = ElementType("GFM_AUTOLINK")
    @JvmField val DOLLAR = ElementType("$")
    @JvmField val EQUALS = ElementType("=")
}

object MarkdownText {
    @JvmStatic
    fun getTextInNode(node: MarkdownNode, text: String): String = text.substring(node.startOffset, node.endOffset)

    @JvmStatic
    fun innerChildren(children: List<*>): List<*> = children.drop(1).dropLast(1)

    @JvmStatic
    fun withType(type: ElementType, children: List<*>): List<*> = children

    @JvmStatic
    fun findImageUrl(node: MarkdownNode, text: String, links: LinkCollector?): String? = PreviewText.imageUrl(node, text, links)
}

class LinkCollector {
    private val links = HashMap<String, String>()

    fun register(label: String, url: String) {
        links[label] = url
    }

    fun lookup(label: String): String = links[label] ?: ""
}

open class LinkStyles
class TextLinkStyles : LinkStyles()
interface LinkListener
interface LinkInteractionListener : LinkListener

/** LinkAnnotation: a link's styles and listener ([UrlLinkAnnotation] is the URL one). */
abstract class LinkAnnotationBase {
    abstract fun getLinkInteractionListener(): LinkListener?
    abstract fun getStyles(): LinkStyles?
}
class StringAnnotation(@JvmField val value: String)
class MutableRange(@JvmField val item: Any?, @JvmField val start: Int, @JvmField var end: Int, @JvmField val mask: Int)
class FontStyle(@JvmField val value: Int)
class FontWeight(@JvmField val weight: Int) {
    companion object {
        @JvmField
        val BOLD = FontWeight(700)
    }
}

class TextDecoration(@JvmField val mask: Int) {
    companion object {
        @JvmField
        val LINE_THROUGH = TextDecoration(2)
    }
}

class SpanStyle(
    @JvmField val color: Long, @JvmField val fontSize: Long, @JvmField val fontWeight: FontWeight?, @JvmField val fontStyle: FontStyle?,
    p4: Any?, p5: Any?, p6: Any?, p7: Long, p8: Any?, p9: Any?, p10: Any?, p11: Long, @JvmField val textDecoration: TextDecoration?, p13: Any?, mask: Int,
) {
    /** Whether [other] draws the same (color, brush, decoration, shadow...). */
    fun hasSameDrawAttributes(other: SpanStyle?): Boolean = TODO("not served")
}

/** The annotator's configuration: links, their styles and listener, code and delimited styles. */
open class AnnotatorConfig(
    @JvmField val referenceLinks: Any?,
    @JvmField val linkStyles: Any?,
    @JvmField val linkListener: Any?,
    @JvmField val codeStyle: Any?,
    @JvmField val delimitedStyle: Any?,
)

/** AnnotatedString.Builder: the text with style and link ranges. */
open class AnnotatedStringBuilder {
    @JvmField
    val text = StringBuilder()

    @JvmField
    val styleStack = ArrayList<Any?>()

    @JvmField
    val annotations = ArrayList<Any?>()

    fun append(value: String) {
        text.append(value)
    }

    fun append(value: Char) {
        text.append(value)
    }

    fun append(value: CharSequence) {
        text.append(value)
    }

    fun pushStyle(style: SpanStyle?): Int = push(style)

    fun pushLink(link: UrlLinkAnnotation): Int = push(link)

    private fun push(item: Any?): Int {
        val range = MutableRange(item, text.length, -1, 0)
        styleStack.add(range)
        annotations.add(range)
        return styleStack.size - 1
    }

    fun pop() {
        (styleStack.removeAt(styleStack.size - 1) as MutableRange).end = text.length
    }

    fun pop(index: Int) {
        while (styleStack.size > index) pop()
    }
}

// ---- coroutines ----

enum class BufferOverflow { SUSPEND, DROP_OLDEST, DROP_LATEST }

class SharedFlowHolder(@JvmField val replay: Int, @JvmField val bufferCapacity: Int, @JvmField val onBufferOverflow: BufferOverflow)

interface Flow
interface FusibleSharedFlow : Flow
/** kotlin.coroutines.CoroutineContext under its merged name (EmptyCoroutineContext). */
interface CoroutineContext {
    fun fold(operation: Function2, initial: Any?): Any?
    operator fun get(key: Key): Element?
    fun minusKey(key: Key): CoroutineContext
    operator fun plus(context: CoroutineContext): CoroutineContext

    interface Key
}
class ChannelFlowOperator(@JvmField val capacity: Int, @JvmField val onBufferOverflow: BufferOverflow, @JvmField val context: CoroutineContext, @JvmField val flow: FusibleSharedFlow) : Flow

class DispatchingContinuation : Continuation {
    companion object {
        @JvmField
        val REUSABLE_OFFSET = 0L
    }
}

class ReusableContinuation(@JvmField val mode: Int, @JvmField val delegate: Continuation) {
    fun detachChild(): Unit = editorNotServed()

    companion object {
        @JvmField
        val STATE_OFFSET = 0L

        @JvmField
        val DECISION_OFFSET = 0L
    }
}

class CompletedContinuation(@JvmField val idempotentResume: Any?)

object ActiveMarker {
    @JvmField
    val ACTIVE = Any()
}

// ---- ContentLambda (the panel body) ----

interface ContentScope
interface ActionHandler
interface ComposableContent {
    companion object
}

object Components {
    /** A composable lambda: the body itself. */
    @JvmStatic
    fun composableLambda(key: Int, body: eh0, composer: zh0): eh0 = body

    /**
     * A clickable card: a "Card" node with its click, enabled state ([mask] bit 2: enabled by
     * default) and border width, around [content].
     */
    @JvmStatic
    fun clickableCard(onClick: Producer, modifier: UiModifier?, enabled: Boolean, shape: Any?, colors: CardColorSet?, elevation: CardElevationSpec?,
                      border: BorderStrokeSpec?, interactionSource: Any?, content: eh0, composer: zh0, changed: Int, mask: Int) {
        val isEnabled = if (mask and 4 != 0) true else enabled
        compose.Nodes.emit(composer.real, "Card", mapOf("enabled" to isEnabled, "border" to border?.width, "onClick" to { if (isEnabled) onClick.get() }),
            compose.ComposableBody { c, _ -> content.g(ComposeContext.of(c), 0) })
    }

    @JvmStatic
    fun renderPanel(scope: ContentScope, modifier: UiModifier, anchor: UnaryFunction, callback: ActionHandler, ownerState: UnaryFunction, listener: ComposableContent, composer: ComposerHandle, changed: Int): Unit =
        editorNotServed()
}

// ---- the editor screen ----

/** What the editor opens: a note of the database (A) or a new one (B); each gives its file's metadata. */
sealed class FileItem

class FileItemA(@JvmField val entry: EditorEntry) : FileItem()
class FileItemB(@JvmField val entry: EditorEntry) : FileItem()

/** The note an editor item holds. */
class EditorEntry(@JvmField val note: CacheRecord) {
    fun toMetadata(): FileMetadata = FileMetadata(note.relativePath.substringAfterLast('/'))
}

class FileMetadata(@JvmField val fileName: String) {
    override fun toString() = "FileMetadata(fileName=$fileName)"
}

/** The switch map over [ExtensionType] (MimeType): Text is case 1, Markdown case 2. */
object FileViewerMap {
    @JvmField
    val `$SwitchMap$unnamed$MimeType` = intArrayOf(1, 2)
}

/** The markdown editor's view model: hands its edits on to [actions], the markdown actions, which share its state. */
open class FileViewModel(item: FileItem) : ViewModelHolder(item) {
    @JvmField
    val actions = MarkdownEditActions(EditorScope(item, state, editState), EditorConfig())

    override fun applyEdit(edit: EditValue) = actions.applyEdit(edit)
}

/** The view model initializer of the editor, by tag: 0 and 1 markdown, 2 and 3 text. */
class ViewModelInitializer(@JvmField val item: FileItem, @JvmField val tag: Byte) : Function0 {
    override fun invoke(): Any? = if (tag < 2) FileViewModel(item) else EditorItem(EditorScope(item), EditorConfig())
}

/** A view model factory (ViewModelProvider.Factory) over an initializer. */
class ViewModelFactory(private val initializer: Function0) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = initializer.invoke() as T
}

object ViewModelFactories {
    @JvmStatic
    fun fromInitializer(initializer: Function0): ViewModelFactory = ViewModelFactory(initializer)
}

/** The creation extras of an owner. */
class ViewModelKey(@JvmField val extras: ViewModelExtras)

/** A view model store owner (the activity). */
interface ViewModelStoreOwner : androidx.lifecycle.ViewModelStoreOwner

object ViewModelKeys {
    @JvmStatic
    fun defaultCreationExtras(owner: ViewModelStoreOwner): ViewModelKey = ViewModelKey(ChartDrawer.extrasFor(owner as StoreOwner))

    /** rememberSaveable: remembered across recompositions (saved state is not served). */
    @JvmStatic
    fun rememberSaveable(keys: Array<Any?>, init: Function0, composer: Composer, changed: Int): Any? =
        composer.rememberOnce { init.invoke() }
}

object DatabaseFactoryHelper {
    /** viewModel(): the owner's view model of [modelClass], made by [factory] on first use. */
    @JvmStatic
    fun getViewModel(modelClass: KClass<*>, owner: ViewModelStoreOwner, key: String?, factory: ViewModelFactory, extras: ViewModelKey, composer: Composer): ViewModel =
        ComposeSupport.resolveViewModel(modelClass, owner as StoreOwner, key, factory, extras.extras, composer)
}

class FocusRequester : ActionHandler {
    fun requestFocus() {}
}

/** The discard-changes dialog's confirm action: close without saving. */
class ConfirmLambda(@JvmField val viewModel: ViewModelHolder, @JvmField val onClose: Function0, @JvmField val kind: Byte) : Function0 {
    override fun invoke(): Any? = onClose.invoke()
}

/** Back: asks to discard (shows the dialog) when there are changes, else closes. */
class BackLambda(@JvmField val viewModel: ViewModelHolder, @JvmField val onClose: Function0, @JvmField val showDialog: MutableState, @JvmField val kind: Byte) : Function0 {
    override fun invoke(): Any? {
        if (viewModel.hasChanges()) showDialog.value = true else onClose.invoke()
        return Unit
    }
}

/** The start-up effect: focus. */
class EffectBlock private constructor(
    @JvmField val viewModel: ViewModelHolder?, @JvmField val focus: FocusRequester?, @JvmField val onShown: Action?, @JvmField val feedback: Any?, @JvmField val visible: Any?, @JvmField val kind: Byte,
) : Function2, SuspendAction {
    constructor(viewModel: ViewModelHolder, focus: FocusRequester, completion: Any?, kind: Byte) : this(viewModel, focus, null, null, null, kind)

    /** The sync indicator's effect (kind 28): a finished sync, once shown, is handed to onShown. */
    constructor(onShown: Action, feedback: Any?, visible: Any?, completion: Any?, kind: Byte) : this(null, null, onShown, feedback, visible, kind)

    override fun accept(first: Any?, second: Any?): Any? {
        focus?.requestFocus()
        // A finished sync stays shown a while, then hides and goes back to idle.
        if (onShown != null && (visible as unnamed.MutableState).value == true) android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            visible.value = false
            onShown.perform()
        }, SHOWN_MILLIS)
        return Unit
    }
}

class WindowInsets
class WindowInsetsHolder(@JvmField val safeDrawing: WindowInsets)

object Scaffolds {
    @JvmStatic
    fun windowInsetsHolder(composer: Composer): WindowInsetsHolder = WindowInsetsHolder(WindowInsets())

    /** Scaffold: a node "Scaffold" holding the top bar, the floating action button and the content. */
    @JvmStatic
    fun scaffold(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, insets: WindowInsets, content: Any?, composer: Composer, changed: Int, mask: Int,
    ) {
        Nodes.emit(composer.real, "Scaffold", emptyMap(), ComposableBody { c, _ ->
            val context = ComposeContext.of(c)
            (topBar as? BinaryFunction)?.invoke(context, 0)
            (floatingActionButton as? BinaryFunction)?.invoke(context, 0)
            (content as? Lambda3)?.invoke(object : InsetValues {}, context, 0)
        })
    }
}

/** The editor's top bar. */
class TopBarContent(
    @JvmField val initialFocus: FocusRequester, @JvmField val viewModel: ViewModelHolder, @JvmField val readOnly: Boolean,
    @JvmField val editorFocus: FocusRequester, @JvmField val onClose: Function0, @JvmField val showDialog: MutableState,
) : BinaryFunction {
    /**
     * A stand-in: the top bar, whose back button ("onClick") goes back as the back key does (asks to
     * discard changes, else closes), holding the note's name field ("NameField": value, enabled unless
     * read-only, onValueChange taking the new name).
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val onBack = BackLambda(viewModel, onClose, showDialog, 1)
        Nodes.emit((first as zh0).real, "TopBar", mapOf("readOnly" to readOnly, "onClick" to onBack), ComposableBody { c, _ ->
            Nodes.emit(c, "NameField", mapOf("value" to viewModel.name.value, "enabled" to !readOnly, "onValueChange" to Function1 { viewModel.name.value = it.toString(); Unit }), null)
        })
        return Unit
    }
}

/** The editor's content (another class under ScreenContent's name): the text field. */
class EditorContent(@JvmField val viewModel: ViewModelHolder, @JvmField val readOnly: Boolean, @JvmField val focus: FocusRequester, @JvmField val onClose: Function0) :
    Lambda3 {
    /**
     * The editor body (ScreenContentLambda kind 0) over the view model as the body names it: the markdown
     * one's actions (a [MarkdownEditActions] sharing its state), or the text one itself.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val editor = (viewModel as? FileViewModel)?.actions ?: viewModel as EditorItem
        return ScreenContentLambda(editor, readOnly, focus, onClose).invoke(first as? BorderSpec ?: BorderSpec(), second, third ?: 0)
    }
}

/** A restart block chosen by its constructor: FileViewerScreen (kind 15) or ComposeUtils2's TextFieldWrapper (kind 11), run again on recomposition. */
class RestartLambda private constructor(
    @JvmField val kind: Byte, private val flags: Int, private val item: FileItem?, private val onClose: Function0?,
    private val text: String?, private val node: AbstractSource?, private val style: ItemStyle?,
) : BinaryFunction {
    /** FileViewerScreen's restart block. */
    constructor(kind: Byte, flags: Int, item: FileItem, onClose: Function0) : this(kind, flags, item, onClose, null, null, null)

    /** TextFieldWrapper's restart block. */
    constructor(text: String, node: AbstractSource, style: ItemStyle, changed: Int, kind: Byte) : this(kind, changed, null, null, text, node, style)

    override fun invoke(first: Any?, second: Any?): Any? {
        if (item != null) {
            ComposeUtils.FileViewerScreen(item, onClose!!, first as Composer, flags or 1)
        } else {
            ComposeUtils2.TextFieldWrapper(text!!, node!!, style!!, first as Composer, flags or 1)
        }
        return Unit
    }
}

// ---- the editor text field ----

/** The text field's value ([EditValue], with its selection, is the one the editor keeps). */
open class TextFieldState(@JvmField val text: String)

class TextFieldColors
object TextFieldColorsFactory {
    @JvmStatic
    fun colors(textColor: Long, unfocusedTextColor: Long, containerColor: Long, unfocusedContainerColor: Long, focusedIndicator: Long, unfocusedIndicator: Long, composer: Composer): TextFieldColors =
        TextFieldColors()
}

class KeyboardActions(@JvmField val onDone: Function1?, @JvmField val mask: Int)

/** The keyboard's done action. */
class DoneActionLambda(@JvmField val viewModel: ViewModelHolder, @JvmField val onClose: Function0, @JvmField val kind: Byte) : Function1 {
    override fun invoke(arg: Any?): Any? = editorNotServed()
}

/** Pushes the text field's value to the view model. */
class TextFieldCallback(@JvmField val viewModel: ViewModelHolder, @JvmField val kind: Byte) : Function1 {
    override fun invoke(arg: Any?): Any? {
        viewModel.applyEdit(arg as? EditValue ?: (arg as? TextFieldState)?.text.let { EditValue(it ?: arg.toString(), (it ?: arg.toString()).length, (it ?: arg.toString()).length) })
        return Unit
    }
}

object TextFields {
    /** TextField: a node "TextField" with its value, enabled/read-only state and onValueChange. */
    @JvmStatic
    fun textField(
        value: TextFieldState, onValueChange: Function1, modifier: Modifier, enabled: Boolean, readOnly: Boolean, textStyle: Any?, label: Any?,
        placeholder: Any?, leadingIcon: Any?, keyboardActions: KeyboardActions, singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?,
        colors: TextFieldColors, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        Nodes.emit(composer.real, "TextField", mapOf("value" to value.text, "readOnly" to readOnly, "onValueChange" to onValueChange), null)
    }
}

/** The editor text field run again on recomposition. */
class EditorRecompose(
    private val viewModel: ViewModelHolder, private val focus: FocusRequester, private val onClose: Function0, private val readOnly: Boolean,
    private val value: TextFieldState, private val flags: Int, private val flags2: Int,
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        ComposeUtils.EditorTextField(viewModel, focus, onClose, readOnly, value, first as Composer, flags or 1, flags2)
        return Unit
    }
}

// ---- ScreenContent (mode 0 the notes grid body, mode 1 the clone screen's top bar): plain declarations ----

/** A function of no argument (Function0, as ScreenContent names it). */
fun interface ZeroArgFunction {
    fun invoke(): Any?
}

/** A function of two arguments (Function2). */
fun interface TwoArgFunction {
    fun invoke(first: Any?, second: Any?): Any?
}

/** A function of three arguments (Function3). */
fun interface ThreeArgFunction {
    fun invoke(first: Any?, second: Any?, third: Any?): Any?
}

/** A State. */
interface ReadableState {
    fun getValue(): Any?
}

/** A MutableState (ScreenContent's name). */
interface WritableState : ReadableState

/** The grid's layout info (shares ScreenContent's dialogState field). */
interface ViewModelLayout : WritableState {
    fun measuredHeight(): Float
}

interface ScreenOptions
interface InsetValues
interface SlotScope
class ViewConfig
class GestureTracker
class GridGestureState(@JvmField val layout: ViewModelLayout, @JvmField val tracker: GestureTracker, @JvmField val viewConfig: ViewConfig?)

/** A callable reference (kotlin.jvm.internal.CallableReference). */
interface CallableRef

/** Bound method references of no or one argument, and one answering a Job, chosen by a byte. */
class MethodReference0(arity: Int, @JvmField val receiver: Any?, owner: Class<*>, @JvmField val name: String, signature: String, flags: Int, @JvmField val kind: Byte) :
    CallableRef, ZeroArgFunction {
    override fun invoke(): Any? = BoundCalls.call(receiver, name)
}

class ClassReference1(arity: Int, @JvmField val receiver: Any?, owner: Class<*>, @JvmField val name: String, signature: String, flags: Int, @JvmField val kind: Byte) :
    CallableRef, OneArgFunction {
    override fun invoke(arg: Any?): Any? = BoundCalls.call(receiver, name, arg)
}

class JobReference(arity: Int, @JvmField val receiver: Any?, owner: Class<*>, @JvmField val name: String, signature: String, flags: Int, @JvmField val kind: Byte) :
    CallableRef, ZeroArgFunction {
    override fun invoke(): Any? = BoundCalls.call(receiver, name)
}

class ActionLambda(@JvmField val viewModel: GridViewModel, @JvmField val kind: Byte) : ZeroArgFunction {
    override fun invoke(): Any? = editorNotServed()
}

object Helpers {
    /** `Rect(offset, size)`: [Rects.of] under the name ContextMenuPositioner calls. */
    @JvmStatic
    fun of(offset: Long, size: Long): RectF2 = Rects.of(offset, size)

    /** A switch row (ToggleContentLambda's body): SettingsScreens.labeledToggle. */
    @JvmStatic
    fun labeledToggle(enabled: Boolean, modifier: UiModifier?, content: ToggleContent, colors: ToggleColors?, label: String, slot: ComposableContent?, composer: ComposerHandle, changed: Int) =
        SettingsScreens.labeledToggle(enabled, modifier, content, colors, label, slot, composer, changed)

    /** `closeFinally`: closes [closeable], adding a failure to close to [cause] if there is one. */
    @JvmStatic
    fun closeFinally(closeable: java.io.Closeable?, cause: Throwable?) {
        if (cause == null) closeable?.close() else try {
            closeable?.close()
        } catch (e: Throwable) {
            cause.addSuppressed(e)
        }
    }

    @JvmStatic
    fun storeOf(owner: StoreOwner): Any = owner.viewModelStore

    /** collectAsState. */
    @JvmStatic
    fun collectAsState(flow: kotlinx.coroutines.flow.Flow<*>, composer: zh0): androidx.compose.runtime.State<Any?> = StateUtils.collectAsState(flow, composer)
}

object UiFocusUtils {
    /** `coerceIn(min, max)`: [coerceIn]. */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = coerceIn(value, min, max)

    /** `start until end`. */
    @JvmStatic
    fun range(start: Int, end: Int): IndexRange = IndexRange(start, end - 1)

    /** [stringResource] (ComposeContentRenderer's name). */
    @JvmStatic
    fun getString(id: Int, composer: Composer): String = unnamed.stringResource(id, ComposeContext.of(composer.real))

    /** [AnimatedStatusIndicator] (SyncStatusContent case 3 restarts it under this name). */
    @JvmStatic
    fun AnimatedCheckbox(status: SyncState, onShown: Job, composer: Composer, changed: Int) =
        AnimatedStatusIndicator(status, object : Action {
            override fun perform() {
                onShown.run()
            }
        }, ComposeContext.of(composer.real), changed)

    @JvmStatic
    fun stringResource(id: Int, composer: UiComposer): String = unnamed.stringResource(id, ComposeContext.of(composer.real))

    /** The grid's bars (search, selection) around the body: [SearchBarContainer] (ScreenContent's name). */
    @JvmStatic
    fun DialogWithContent(
        padding: InsetValues, height: Float, size: Int, runner: ActionRunner?, scaffold: ZeroArgFunction?, options: ScreenOptions?, onAction: ZeroArgFunction?, query: String?,
        clearQuery: ZeroArgFunction?, search: OneArgFunction?, display: RefreshTrigger?, syncState: SyncState?, consumeOkSyncState: ZeroArgFunction?, flag: Boolean,
        updateSettings: OneArgFunction?, unselectAll: ZeroArgFunction?, deleteSelected: ZeroArgFunction?, composer: UiComposer, changed: Int,
    ): Unit = SearchBarContainer(
        padding as? PaddingInsets ?: PaddingInsets(0f, 0f, 0f, 0f), height, size, runner!!, BoundCalls.action(scaffold), options!!, BoundCalls.action(onAction), query ?: "",
        BoundCalls.action(clearQuery), BoundCalls.valueAction(search), display!!, syncState!!, BoundCalls.action(consumeOkSyncState), flag, BoundCalls.valueAction(updateSettings),
        BoundCalls.action(unselectAll), BoundCalls.action(deleteSelected), ComposeContext.of(composer.real), changed,
    )
}


/** The clone screen's confirm action. */
class DialogAction(
    @JvmField val action: ZeroArgFunction?, @JvmField val next: ZeroArgFunction?, @JvmField val first: WritableState, @JvmField val second: WritableState,
    @JvmField val third: WritableState?, @JvmField val viewModel: CloneViewModel, @JvmField val repoInfo: RepoInfo, @JvmField val title: String,
) : ZeroArgFunction {
    override fun invoke(): Any? = startClone(this)
}
