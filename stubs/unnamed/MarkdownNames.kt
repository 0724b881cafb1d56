// The names the markdown preview files (CornerShapes, MarkdownDimens, ComposeLambda) use that nothing else declared, and the hand-over from the served markdown parser (org.jetbrains:markdown-jvm) to the app's syntax tree (MarkdownNode = AbstractSource).
package unnamed

import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor
import org.intellij.markdown.flavours.gfm.GFMTokenTypes
import org.intellij.markdown.parser.MarkdownParser
import java.util.IdentityHashMap

// ---- Shapes (Compose RoundedCornerShape / CornerSize) ----

/** A corner size. */
interface CornerSize

/** A corner size as a percentage of the shape's smaller side. */
class RelativeCornerSize(@JvmField val percent: Float) : CornerSize

/** A corner size in dp. */
class FixedCornerSize(@JvmField val size: Float) : CornerSize

/** A rounded-corner shape: its four corner sizes. */
class CornersShape(
    @JvmField val topStart: CornerSize, @JvmField val topEnd: CornerSize,
    @JvmField val bottomEnd: CornerSize, @JvmField val bottomStart: CornerSize,
)

// ---- Dimensions ----

/** The markdown alert blocks' dimensions. */
class AlertDimens


/** The helpers a data class's hashCode and toString are folded through. */
object FormatSupport {
    /** A data class's toString: [prefix], the value, [suffix]. */
    @JvmStatic
    fun wrap(prefix: String, value: String?, suffix: String): String = prefix + value + suffix

    /** One step of a hash: (accumulated + the value's hash) * [multiplier]. */
    @JvmStatic
    fun hashStep(value: Float, accumulated: Int, multiplier: Int): Int = (accumulated + value.hashCode()) * multiplier

    @JvmStatic
    fun startBuilder(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)

    @JvmStatic
    fun appendAll(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
        builder.append(a).append(b).append(c).append(d)
    }
}

// ---- Text ----

/** An annotated string: its text and its style, link and image ranges ([MutableRange]s). */
open class TextResult @JvmOverloads constructor(@JvmField val text: String, @JvmField val spans: List<MutableRange> = emptyList()) {
    /** The link annotations starting before [end]. */
    fun spansUpTo(end: Int): List<Any?> = spans.filter { it.item is UrlLinkAnnotation && it.start < end }

    override fun equals(other: Any?) = other is TextResult && other.text == text
    override fun hashCode() = text.hashCode()
    override fun toString() = "AnnotatedText(text=$text)"
}

/** A Compose lambda of four arguments. */
fun interface gh0 {
    fun r(first: Any?, second: Any?, third: Any?, fourth: Any?): Any?
}

/** A text style mapping: [transform] maps the modifier. */
class StyleMapper(@JvmField val transform: ah0)

/** Modifier builders. */
object BoxBuilder {
    /** `Modifier.semantics(mergeDescendants, properties)` with a merged block: the modifier, plain. */
    @JvmStatic
    fun build(modifier: UiModifier, mergeDescendants: Boolean, properties: UnaryCallback): UiModifier = modifier

    /** `Modifier.pointerInput`-like attachment of [handler]: modifiers are plain values here. */
    @JvmStatic
    fun attach(modifier: e91, enabled: Boolean, handler: ah0): e91 = modifier

    /** `Modifier.semantics(mergeDescendants, properties)`. */
    @JvmStatic
    fun semantics(modifier: UiModifier, mergeDescendants: Boolean, properties: Callback1): UiModifier =
        modifier.then(SemanticsModifier(EmptyModifier, mergeDescendants, properties))
}

/** The text layout callback: a merged Function1 (layout result -> Unit). */
class LayoutState(private val state: Any?, private val delay: Long) : ah0, Callback1 {
    constructor(state: Any?, kind: Byte) : this(state, kind.toLong())

    override fun h(arg: Any?): Any? = Unit
    override fun invoke(arg: Any?): Any? = Unit
}

// ---- The markdown parser (org.jetbrains:markdown-jvm) handed on to the app's tree ----

object MarkdownTrees {
    private val known: IdentityHashMap<IElementType, ElementType> by lazy {
        IdentityHashMap<IElementType, ElementType>().apply {
            put(MarkdownElementTypes.AUTOLINK, SharedSymbols.AUTOLINK)
            put(MarkdownElementTypes.LINK_TEXT, SharedSymbols.LINK_TEXT)
            put(MarkdownElementTypes.FULL_REFERENCE_LINK, SharedSymbols.FULL_REFERENCE_LINK)
            put(MarkdownElementTypes.SHORT_REFERENCE_LINK, SharedSymbols.SHORT_REFERENCE_LINK)
            put(MarkdownElementTypes.LINK_LABEL, SharedSymbols.LINK_LABEL)
            put(MarkdownElementTypes.LINK_DESTINATION, SharedSymbols.LINK_DESTINATION)
            put(MarkdownElementTypes.PARAGRAPH, SharedSymbols.PARAGRAPH)
            put(MarkdownElementTypes.IMAGE, SharedSymbols.IMAGE)
            put(MarkdownElementTypes.EMPH, SharedSymbols.EMPH)
            put(MarkdownElementTypes.STRONG, SharedSymbols.STRONG)
            put(MarkdownElementTypes.CODE_SPAN, SharedSymbols.CODE_SPAN)
            put(MarkdownElementTypes.INLINE_LINK, SharedSymbols.INLINE_LINK)
            put(MarkdownTokenTypes.TEXT, MarkdownTokens.TEXT)
            put(MarkdownTokenTypes.WHITE_SPACE, MarkdownTokens.WHITE_SPACE)
            put(MarkdownTokenTypes.EMAIL_AUTOLINK, MarkdownTokens.EMAIL_AUTOLINK)
            put(MarkdownTokenTypes.SINGLE_QUOTE, MarkdownTokens.SINGLE_QUOTE)
            put(MarkdownTokenTypes.DOUBLE_QUOTE, MarkdownTokens.DOUBLE_QUOTE)
            put(MarkdownTokenTypes.LPAREN, MarkdownTokens.LPAREN)
            put(MarkdownTokenTypes.RPAREN, MarkdownTokens.RPAREN)
            put(MarkdownTokenTypes.LBRACKET, MarkdownTokens.LBRACKET)
            put(MarkdownTokenTypes.RBRACKET, MarkdownTokens.RBRACKET)
            put(MarkdownTokenTypes.LT, MarkdownTokens.LT)
            put(MarkdownTokenTypes.GT, MarkdownTokens.GT)
            put(MarkdownTokenTypes.COLON, MarkdownTokens.COLON)
            put(MarkdownTokenTypes.EXCLAMATION_MARK, MarkdownTokens.EXCLAMATION_MARK)
            put(MarkdownTokenTypes.BACKTICK, MarkdownTokens.BACKTICK)
            put(MarkdownTokenTypes.EOL, MarkdownTokens.EOL)
            put(MarkdownTokenTypes.EMPH, MarkdownTokens.EMPH)
            put(GFMElementTypes.STRIKETHROUGH, SharedDefaults.STRIKETHROUGH)
            put(GFMTokenTypes.GFM_AUTOLINK, GfmTokens.GFM_AUTOLINK)
            put(GFMTokenTypes.DOLLAR, GfmTokens.DOLLAR)
            put(GFMElementTypes.TABLE, MarkdownTable.tableType)
            put(GFMElementTypes.HEADER, MarkdownTable.headerType)
            put(GFMElementTypes.ROW, MarkdownTable.rowType)
            put(GFMTokenTypes.TABLE_SEPARATOR, MarkdownTable.separatorType)
            put(GFMTokenTypes.CELL, TagKeys.cell)
        }
    }

    /** The app's type for the parser's [type]: the declared constant, else one made once per parser type. */
    @JvmStatic
    fun typeOf(type: IElementType): ElementType = synchronized(known) {
        known.getOrPut(type) { if (type is org.intellij.markdown.MarkdownElementType && type.isToken) TokenType(type.name) else ElementType(type.name) }
    }

    /** Parses [text] as GitHub-flavoured markdown into the app's tree (a MARKDOWN_FILE node). */
    @JvmStatic
    fun parse(text: String): MarkdownNode = convert(MarkdownParser(GFMFlavourDescriptor()).buildMarkdownTreeFromString(text))

    /** The parser's [node] as the app's tree: composites become [SourceBase]s, leaves [MarkdownNode]s. */
    @JvmStatic
    fun convert(node: ASTNode): MarkdownNode {
        val type = typeOf(node.type)
        return if (node.children.isEmpty()) MarkdownNode(type, node.startOffset, node.endOffset)
        else SourceBase(type, node.children.map { convert(it) })
    }
}
