// The names SummaryComponents (the markdown preview's tables: container, header row, body rows, cells) uses: Compose ui/foundation/text names as plain declarations; the table's Box and Column as stand-ins that emit nodes; the rows and cells are the layout nodes the file opens itself, their node setters recording "layout" and the semantics (row/column) on the nodes.
@file:Suppress("unused", "UNUSED_PARAMETER", "FunctionName", "ClassName")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import compose.ComposableBody
import compose.Nodes
import compose.UiNode

// ---- The table's node types (the parser's GFM table types, matched in MarkdownTrees) ----

object MarkdownTable {
    /** GFMElementTypes.TABLE. */
    @JvmField val tableType = ElementType("TABLE")

    /** GFMElementTypes.HEADER. */
    @JvmField val headerType = ElementType("HEADER")

    /** GFMElementTypes.ROW. */
    @JvmField val rowType = ElementType("ROW")

    /** GFMTokenTypes.TABLE_SEPARATOR. */
    @JvmField val separatorType = TokenType("TABLE_SEPARATOR")

    /** `Box(modifier, contentAlignment, content)`: a node "Box" carrying its modifier's semantics, holding [content]. */
    @JvmStatic
    fun container(modifier: UiModifier, alignment: Any?, content: eh0, composer: zh0, changed: Int) {
        Nodes.emit(composer.real, "Box", semanticsProps(modifier), ComposableBody { c, _ -> content.g(ComposeContext.of(c), 0) })
    }

    /** `Modifier.onTextLayout`-like attachment of [onLayout]: modifiers are plain values here. */
    @JvmStatic
    fun onLayout(modifier: UiModifier, onLayout: Callback1): UiModifier = modifier
}

object TagKeys {
    /** GFMTokenTypes.CELL. */
    @JvmField val cell = TokenType("CELL")
}

// ---- Composable lambdas of the table ----

/** A table block: (content, node, table width, style) as a composable lambda. */
interface ContentSlot {
    fun invokeSlot(content: String, node: AbstractSource, width: Float, style: TextStyleSpec, composer: zh0, changed: Int)
}

/** The body of a table block ([ContentSlot]). */
fun interface TableSlotBody {
    fun invoke(content: String, node: AbstractSource, width: Float, style: TextStyleSpec, composer: zh0, changed: Int)
}

/** The default header block (kind 0: the header row) and row block (kind 1: a body row). */
class ItemLambda private constructor(
    private val options: RenderOptions?, @JvmField val transition: StateTransition?, @JvmField val kind: Byte,
) : TableSlotBody, ah0 {
    constructor(options: RenderOptions, kind: Byte) : this(options, null, kind)

    /** A transition's lambdas (ComposeContent kind 3: the box's layout over it). */
    constructor(transition: StateTransition, kind: Byte) : this(null, transition, kind)

    /** The transition's lambda (kind 3): not served. */
    override fun h(arg: Any?): Any? = TODO()

    override fun invoke(content: String, node: AbstractSource, width: Float, style: TextStyleSpec, composer: zh0, changed: Int) {
        val c = ComposeContext.of(composer.real)
        when (kind.toInt()) {
            0 -> SummaryComponents.TableHeaderRow(content, node, width, style, Alignments.top, 1, 2, options, c, 0)
            1 -> SummaryComponents.TableRow(content, node, width, style, 0, Alignments.top, 1, 2, options, c, 0)
            else -> error("ItemLambda kind $kind")
        }
    }
}

/**
 * The table's content (the container's Box body): a "Column" node holding, for each child of the
 * table, the header block, a body row block (with the row index provided, 1 for the first body row)
 * or a "Divider" for the separator line.
 */
class ItemSlot(
    private val width: Float, private val table: AbstractSource, private val header: ContentSlot, private val text: String,
    private val style: TextStyleSpec, private val row: ContentSlot,
) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        val composer = first as zh0
        Nodes.emit(composer.real, "Column", emptyMap(), ComposableBody { c, _ ->
            val context = ComposeContext.of(c)
            var rowIndex = 0
            for (child in table.getItems()) {
                val node = child as AbstractSource
                when (node.type) {
                    MarkdownTable.headerType -> header.invokeSlot(text, node, width, style, context, 0)
                    MarkdownTable.rowType -> {
                        rowIndex++
                        c.startProvider((SummaryComponents.LocalRowIndex.local as ProvidableCompositionLocal<Any?>).provides(rowIndex))
                        row.invokeSlot(text, node, width, style, context, 0)
                        c.endProvider()
                    }
                    MarkdownTable.separatorType -> Nodes.emit(c, "Divider", emptyMap(), null)
                }
            }
        })
        return Unit
    }
}

/** The row index local's default (kind 14): 0. */
class ScopeConfig(private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = if (kind.toInt() == 14) 0 else error("ScopeConfig kind $kind")
}

// ---- Restart bodies ----

/** Table run again with the same arguments. */
class TableArgs(
    private val text: String, private val node: AbstractSource, private val style: TextStyleSpec, private val options: RenderOptions?,
    private val leading: ContentSlot?, private val trailing: ContentSlot?, private val changed: Int,
) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        SummaryComponents.Table(text, node, style, options, leading, trailing, first as UiComposer, changed or 1)
        return Unit
    }
}

/** TableCell (a cell's text) run again with the same arguments. */
class TableCellArgs(
    private val text: String, private val node: AbstractSource, private val style: TextStyleSpec, private val maxLines: Int,
    private val overflow: Int, private val options: RenderOptions?, private val changed: Int,
) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        SummaryComponents.TableCell(text, node, style, maxLines, overflow, options, first as UiComposer, changed or 1)
        return Unit
    }
}

/** TableHeaderRow (the header row) run again with the same arguments. */
class TableHeaderRowArgs(
    private val text: String, private val node: AbstractSource, private val width: Float, private val style: TextStyleSpec,
    private val alignment: VerticalAlign?, private val maxLines: Int, private val overflow: Int, private val options: RenderOptions?,
    private val changed: Int,
) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        SummaryComponents.TableHeaderRow(text, node, width, style, alignment, maxLines, overflow, options, first as UiComposer, changed or 1)
        return Unit
    }
}

/** TableRow (a body row) run again with the same arguments. */
class TableRowArgs(
    private val text: String, private val node: AbstractSource, private val width: Float, private val style: TextStyleSpec,
    private val rowIndex: Int, private val alignment: VerticalAlign?, private val maxLines: Int, private val overflow: Int,
    private val options: RenderOptions?, private val changed: Int,
) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        SummaryComponents.TableRow(text, node, width, style, rowIndex, alignment, maxLines, overflow, options, first as UiComposer, changed or 1)
        return Unit
    }
}

// ---- Semantics ----

/** `Modifier.semantics(mergeDescendants, properties)`: [properties] fills the node's props. */
class SemanticsModifier(@JvmField val base: UiModifier, @JvmField val merge: Boolean, @JvmField val properties: Callback1) :
    NodeChain(SemanticsHead()), UiModifier {
    override fun then(other: UiModifier): UiModifier = ModifierChain(this, other)

    /** The node walk (SwitchTask): whether this modifier clears the semantics before it. */
    fun clearsDescendants(): Boolean = false

    /** The node walk (SwitchTask): whether this modifier merges its descendants' semantics. */
    fun mergesDescendants(): Boolean = merge

    /** The node walk (SwitchTask): [properties] fill the receiver when it holds node properties. */
    @Suppress("UNCHECKED_CAST")
    fun applySemantics(receiver: SemanticsReceiver) {
        if (receiver is MutableMap<*, *>) properties.invoke(receiver as MutableMap<String, Any?>)
    }

    /** The head node a semantics modifier's chain starts at. */
    class SemanticsHead : AttachableNode()
}

/** The semantics properties a modifier chain holds, as node properties. */
fun semanticsProps(modifier: Any?): Map<String, Any?> = when (modifier) {
    is SemanticsModifier -> semanticsProps(modifier.base) + HashMap<String, Any?>().also { modifier.properties.invoke(it) }
    is ModifierChain -> semanticsProps(modifier.outer) + semanticsProps(modifier.inner)
    else -> emptyMap()
}

/** Kind 0: the table's collectionInfo(rows = [first], columns = [second]); kind 1: a body cell's collectionItemInfo(row, column). */
class CountKey(private val first: Int, private val second: Int, private val kind: Byte) : Callback1 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        val props = arg as MutableMap<String, Any?>
        if (kind.toInt() == 0) {
            props["rows"] = first
            props["columns"] = second
        } else {
            props["row"] = first
            props["column"] = second
        }
        return Unit
    }
}

/** Kind 6: a header cell's collectionItemInfo(row 0, column = [index]). */
class IndexKey(private val index: Int, private val kind: Byte) : Callback1 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        val props = arg as MutableMap<String, Any?>
        props["row"] = 0
        props["column"] = index
        return Unit
    }
}

// ---- Layout nodes ----

/** Creates the layout nodes (ComposeUiNode.Constructor). */
object NodeFactory

/** `Updater.set`: the measure policy as "layout", the modifier's semantics as properties of the current node. */
object NodeUpdates {
    @JvmStatic
    fun set(setter: NodeSetter, composer: zh0, value: Any?) {
        when (setter) {
            ComposeUiNode.setMeasurePolicy -> composer.real.apply<Any?, UiNode>(value) { v -> props["layout"] = v.toString() }
            ComposeUiNode.setModifier -> composer.real.apply<Any?, UiNode>(value) { v -> props.putAll(semanticsProps(v)) }
            else -> Unit
        }
    }

    /** Sets the key hash once more if the node's was not set: nothing here. */
    @JvmStatic
    fun reconcileKeyHash(composer: zh0) = Unit

    /** Ends the node's updates (ComposeContent): nothing to commit here. */
    @JvmStatic
    fun commit(composer: zh0) = Unit
}

/** A Row's measure policy. */
class RowPolicy : MeasurePolicy {
    override fun toString() = "Row"
}

/** A Column's measure policy. */
class ColumnPolicy : MeasurePolicy {
    override fun toString() = "Column"
}

object RowPolicies {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: HorizontalAlignment, alignment: VerticalAlign?, composer: zh0, changed: Int): RowPolicy = RowPolicy()

    /** A row's measure policy under ComposeContent's name. */
    @JvmStatic
    fun create(arrangement: Any?, alignment: Any?, composer: zh0, changed: Int): RowPolicy = RowPolicy()
}

object ColumnPolicies {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: VerticalArrangement, alignment: HorizontalAlignment, composer: zh0, changed: Int): ColumnPolicy = ColumnPolicy()

    /** A column's measure policy under ComposeContent's name. */
    @JvmStatic
    fun create(arrangement: Any?, alignment: Any?, composer: zh0, changed: Int): ColumnPolicy = ColumnPolicy()
}

/** Alignment.Vertical. */
class VerticalAlign(private val name: String) {
    override fun toString() = name
}

/** `RowScope.weight(weight, fill)`. */
class WeightModifier(@JvmField val weight: Float, @JvmField val fill: Boolean) : PlainModifier()

class PaddingModifier(@JvmField val all: Float) : PlainModifier()

object PaddingModifiers {
    /** `Modifier.padding(all)`. */
    @JvmStatic
    fun padding(modifier: UiModifier, all: Float): UiModifier = modifier.then(PaddingModifier(all))

    /** `Modifier.padding(PaddingValues)`. */
    @JvmStatic
    fun padding(modifier: Modifier, padding: BorderSpec): Modifier = modifier
}

// ---- Text ----

/** TextStyle with its span style. */
class TextStyleSpec(spanStyle: SpanStyle?) : ItemStyle(spanStyle) {
    companion object {
        /** `TextStyle.copy(...)`: the stand-in keeps the span style. */
        @JvmStatic
        fun copy(
            style: TextStyleSpec, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long, background: Long,
            lineHeight: Long, textAlign: Any?, mask: Int,
        ): TextStyleSpec = TextStyleSpec(style.spanStyle)
    }
}

object FontWeights {
    /** The table header's FontWeight.Bold. */
    @JvmField val headerWeight = FontWeight.BOLD
}

/** AnnotatedString.Builder that builds the [TextResult]. */
class TextBuilder : AnnotatedStringBuilder() {
    fun build(): TextResult = TextResult(text.toString(), annotations.filterIsInstance<MutableRange>())
}

/** The annotator settings (links, their styles and listener, code and delimited styles). */
class RenderOptions(referenceLinks: Any?, linkStyles: Any?, linkListener: Any?, codeStyle: Any?, delimitedStyle: Any?) :
    AnnotatorConfig(referenceLinks, linkStyles, linkListener, codeStyle, delimitedStyle)

// ---- Composition locals of the markdown theme ----

/** The markdown colours: the table background. */
class PaletteColors(@JvmField val background: Long)

/** The markdown shapes. */
class ShapeValues

/** The markdown theme's light/dark mode. */
enum class Theme { LIGHT, DARK }

object Locals {
    @JvmField val dimens = ComposeScope { MarkdownDimens(AlertDimens()) }
    @JvmField val colors = ComposeScope { PaletteColors(0xFFF5F5F5L) }
    @JvmField val palette = ComposeScope { ColorPalette() }
    @JvmField val shapes = ComposeScope { ShapeValues() }
    @JvmField val theme = ComposeScope { Theme.LIGHT }
}

// ---- Inline content (images in a cell) ----

/** The inline content key of a cell's images. */
class ColorSchemeKey private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val key = ColorSchemeKey("markdown-inline-content")

        /** No alignment lines (MeasureScope.layout's empty map). */
        @JvmField val NONE = ColorSchemeKey("none")
    }
}

/** A SnapshotStateMap of measured image sizes. */
class MapState : LinkedHashMap<Any?, Any?>()

/** A persistent map. */
interface ReadMap : Map<Any?, Any?>

class PersistentMapImpl(private val map: Map<Any?, Any?>) : ReadMap, Map<Any?, Any?> by map {
    override fun equals(other: Any?) = map == other
    override fun hashCode() = map.hashCode()

    companion object {
        @JvmField val EMPTY = PersistentMapImpl(emptyMap())
    }
}

class MapBuilder(base: PersistentMapImpl) {
    private val entries = LinkedHashMap<Any?, Any?>(base)
    fun putAll(map: Map<*, *>) = entries.putAll(map)
    fun build(): ReadMap = PersistentMapImpl(LinkedHashMap(entries))
}

/** The image size callback (kind 0). */
class ValueFormatter(private val state: MapState, private val kind: Byte)

object PairMaps {
    @JvmStatic
    fun mapOf(key: Any?, value: Any?): Map<Any?, Any?> = java.util.Collections.singletonMap(key, value)
}

// ---- Misc ----


object CollectionChecks {
    @JvmStatic
    fun throwIndexOverflow(): Unit = throw ArithmeticException("Index overflow has happened.")
}
