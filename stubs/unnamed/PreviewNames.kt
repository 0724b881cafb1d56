// The markdown preview the editor shows a markdown note in while read-only: the renderer's top-level composable (a note's blocks handed to the first commit's header, paragraph and table composables), its text element (the annotated string built by ComposeUtils.appendNode, drawn through ComposeLambda), and what the stand-in Text shows of the spans and opens for a link.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.cache
import compose.ComposableBody
import compose.Nodes

/** A text style of the preview, by the element it is for ("h1".."h6", "paragraph", "codeBlock"); the stand-in Text shows its name. */
class PreviewStyle(@JvmField val name: String) : ItemStyle() {
    override fun toString() = name
}

/** A styled range of a preview text as the stand-in Text shows it: [kind] is strong, emphasis, strike, code, link or image. */
data class PreviewSpan(val kind: String, val text: String)

/** A link of a preview text: its text, its url and what a tap on it does. */
class PreviewLink(@JvmField val text: String, @JvmField val url: String, @JvmField val onClick: Function0) {
    override fun toString() = "PreviewLink($text -> $url)"
}

/** The markdown renderer's element composables (MarkdownText under the names the first commit calls it by). */
object PreviewText {
    /** The code spans' style (the annotator's code style). */
    @JvmField
    val CODE_STYLE = SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 0)

    /** The annotator's settings: the note's reference links, the default link style, no listener (a link opens through the UriHandler). */
    @JvmStatic
    fun options(links: LinkCollector = LinkCollector()): RenderOptions = RenderOptions(links, null, null, CODE_STYLE, null)

    /** The annotator's settings of the note shown (the preview provides them, with the note's link definitions). */
    @JvmField
    val LOCAL_OPTIONS = CompositionKey { options() }

    private val headerContent = setOf("ATX_CONTENT", "SETEXT_CONTENT")

    /**
     * MarkdownText(content, node, style): [node]'s children as an annotated string (a header's text
     * child, without its leading space, for a header), drawn by the renderer's text composable (ComposeLambda).
     */
    @JvmStatic
    fun text(content: String, node: AbstractSource, style: ItemStyle, composer: zh0) {
        val markdown = node as MarkdownNode
        val inner = markdown.getChildren().firstOrNull { it.type.name in headerContent }
        val children = (inner ?: markdown).getChildren()
            .let { if (inner != null) it.dropWhile { child -> child.type == MarkdownTokens.WHITE_SPACE } else it }
        val builder = TextBuilder()
        ComposeUtils.appendNodes(builder, content, children, composer.consume(LOCAL_OPTIONS) as RenderOptions)
        ComposeLambda(style, emptyMap<Any?, Any?>(), 0L, StyleMapper(ah0 { it }), null).r(builder.build(), b91.a, composer, 0)
    }

    /** An image's url: its inline link's destination, or the url its reference label was given. */
    @JvmStatic
    fun imageUrl(node: MarkdownNode, text: String, links: LinkCollector?): String? {
        val link = node.getChildren().firstOrNull { it.type.name.endsWith("LINK") } ?: return null
        ComposeUtils.findChildOfType(link, SharedSymbols.LINK_DESTINATION)?.let { return MarkdownText.getTextInNode(it, text) }
        val label = ComposeUtils.findChildOfType(link, SharedSymbols.LINK_LABEL) ?: return null
        return links?.lookup(MarkdownText.getTextInNode(label, text))?.takeIf { it.isNotEmpty() }
    }

    /** What the stand-in Text ([ChartDrawer.draw]) shows of [text]: the text, the preview style, the styled ranges and the links. */
    @JvmStatic
    fun props(text: TextResult, style: Any?, composer: zh0): Map<String, Any?> {
        val props = linkedMapOf<String, Any?>("text" to text.text)
        if (style is PreviewStyle) props["style"] = style.name
        val spans = text.spans.mapNotNull { span(text.text, it) }
        if (spans.isNotEmpty()) props["spans"] = spans
        val links = text.spansUpTo(text.text.length)
        if (links.isNotEmpty()) {
            val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as? Context
            props["links"] = links.map { range ->
                range as MutableRange
                val link = range.item as UrlLinkAnnotation
                PreviewLink(text.text.substring(range.start, range.end), link.url, Function0 { open(link, context) })
            }
        }
        return props
    }

    /** A tap on a link: its listener when it has one, else the UriHandler (a VIEW intent); a url no app opens is ignored, as Compose does. */
    private fun open(link: UrlLinkAnnotation, context: Context?): Any? {
        val listener = link.linkInteractionListener
        if (listener is Function1) {
            listener.invoke(link)
        } else if (context != null) {
            try {
                LinkOpener(context).open(link.url)
            } catch (e: IllegalArgumentException) {
                // Compose's text links drop a url no app can open.
            }
        }
        return Unit
    }

    private fun span(text: String, range: MutableRange): PreviewSpan? {
        if (range.end < range.start) return null
        val kind = when (val item = range.item) {
            is UrlLinkAnnotation -> "link"
            is StringAnnotation -> "image"
            CODE_STYLE -> "code"
            is SpanStyle -> when {
                item.fontWeight === FontWeight.BOLD -> "strong"
                item.fontStyle?.value == 1 -> "emphasis"
                item.textDecoration === TextDecoration.LINE_THROUGH -> "strike"
                else -> return null
            }
            else -> return null
        }
        return PreviewSpan(kind, text.substring(range.start, range.end))
    }
}

/** The markdown renderer's top-level composable: a note's text parsed, each block drawn by its element composable. */
object MarkdownPreview {
    private val headers = (1..6).associate { "ATX_$it" to it } + mapOf("SETEXT_1" to 1, "SETEXT_2" to 2)

    /** The preview of [content]: a node "MarkdownPreview" holding the blocks. */
    @JvmStatic
    fun Preview(content: String, composer: zh0) {
        val root = MarkdownTrees.parse(content)
        Nodes.emit(composer.real, "MarkdownPreview", emptyMap(), ComposableBody { c, _ ->
            // The same settings while the note is: a new value provided would invalidate its readers (the table) again.
            val options = c.cache(c.changed(content)) { PreviewText.options(definitions(content, root)) }
            @Suppress("UNCHECKED_CAST")
            val local = PreviewText.LOCAL_OPTIONS.local as ProvidableCompositionLocal<Any?>
            c.startProviders(arrayOf(local provides options))
            blocks(content, root, ComposeContext.of(c))
            c.endProviders()
        })
    }

    /** The note's link reference definitions (`[label]: url`), by their label as written. */
    private fun definitions(content: String, parent: MarkdownNode, links: LinkCollector = LinkCollector()): LinkCollector {
        for (node in parent.getChildren()) {
            if (node.type.name == "LINK_DEFINITION") {
                val label = ComposeUtils.findChildOfType(node, SharedSymbols.LINK_LABEL)
                val destination = ComposeUtils.findChildOfType(node, SharedSymbols.LINK_DESTINATION)
                if (label != null && destination != null) {
                    links.register(MarkdownText.getTextInNode(label, content), MarkdownText.getTextInNode(destination, content).removeSurrounding("<", ">"))
                }
            } else if (node is SourceBase) {
                definitions(content, node, links)
            }
        }
        return links
    }

    /** [parent]'s block children, one after another. */
    private fun blocks(content: String, parent: MarkdownNode, composer: ComposeContext) {
        for (node in parent.getChildren()) {
            val name = node.type.name
            composer.real.startReplaceGroup(name.hashCode())
            block(content, node, name, composer)
            composer.real.endReplaceGroup()
        }
    }

    private fun block(content: String, node: MarkdownNode, name: String, composer: ComposeContext) {
        val level = headers[name]
        when {
            name == "HORIZONTAL_RULE" -> Nodes.emit(composer.real, "Divider", emptyMap(), null)
            // Other tokens between blocks (line ends, blank space, a quote's or list's markers) draw nothing.
            node !is SourceBase -> Unit
            level != null -> ComposeUtils2.DefaultLayoutContent(content, node, PreviewStyle("h$level"), null, composer, 0, 8)
            name == "PARAGRAPH" -> ComposeUtils2.TextFieldWrapper(content, node, PreviewStyle("paragraph"), composer, 0)
            node.type == MarkdownTable.tableType ->
                SummaryComponents.Table(content, node, TextStyleSpec(null), composer.consume(PreviewText.LOCAL_OPTIONS) as RenderOptions, null, null, composer, 0)
            name == "CODE_FENCE" || name == "CODE_BLOCK" -> {
                val lines = node.getChildren().filter { it.type.name == "CODE_FENCE_CONTENT" || it.type.name == "CODE_LINE" }
                val raw = if (lines.isEmpty()) "" else content.substring(lines.first().startOffset, lines.last().endOffset)
                // An indented block's lines lose their four spaces of indent.
                val code = if (name == "CODE_BLOCK") raw.lines().joinToString("\n") { it.removePrefix("    ") } else raw
                ChartDrawer.draw(TextResult(code), PreviewStyle("codeBlock"), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0)
            }
            name == "UNORDERED_LIST" || name == "ORDERED_LIST" ->
                Nodes.emit(composer.real, "List", mapOf("ordered" to (name == "ORDERED_LIST")), ComposableBody { c, _ -> blocks(content, node, ComposeContext.of(c)) })
            name == "LIST_ITEM" -> {
                val marker = node.getChildren().firstOrNull { it.type.name == "LIST_BULLET" || it.type.name == "LIST_NUMBER" }
                val text = marker?.let { MarkdownText.getTextInNode(it, content).trim() }
                Nodes.emit(composer.real, "ListItem", mapOf("marker" to text), ComposableBody { c, _ -> blocks(content, node, ComposeContext.of(c)) })
            }
            name == "BLOCK_QUOTE" ->
                Nodes.emit(composer.real, "BlockQuote", emptyMap(), ComposableBody { c, _ -> blocks(content, node, ComposeContext.of(c)) })
            name == "HTML_BLOCK" ->
                ChartDrawer.draw(TextResult(MarkdownText.getTextInNode(node, content)), PreviewStyle("paragraph"), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0)
            else -> Unit
        }
    }
}
