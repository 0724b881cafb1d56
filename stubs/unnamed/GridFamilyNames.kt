// The names the grid's family of files (FileRowContent: the note card's body; PathJoiner: the breadcrumb; LayoutDefaults: the column policy) use: Compose ui/foundation names as plain declarations, the card's Text as a stand-in that emits a node "Text".
@file:Suppress("unused", "UNUSED_PARAMETER", "FunctionName", "ClassName")

package unnamed

import compose.Nodes
import kotlinx.coroutines.flow.Flow

// ---- Function types, scopes ----

/** A function of three arguments (Function3: a composable body with a receiver scope). */
fun interface SuspendFunction3 {
    fun invoke(first: Any?, second: Any?, third: Any?): Any?
}

/** ColumnScope. */
interface ColumnScope

/** The card's column scope (ColumnScopeInstance). */
object CardColumnScope : ColumnScope

// ---- Layout nodes ----

/** A MeasurePolicy. */
interface MeasurePolicy {
    /** A layout modifier node's measure (OrientedMeasurePolicy's). */
    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult = TODO("layout is not rebuilt")
}

/** A Row's measure policy. */
class RowMeasurePolicy : MeasurePolicy

/** A composition local map (currentCompositionLocalMap). */
class CompositionLocalMap

/** A node property setter (ComposeUiNode.SetModifier, ...); the stand-in nodes keep no properties. */
open class NodeSetter(private val name: String) {
    override fun toString() = name
}

/** ComposeUiNode's setters and the alignments the files read beside them. */
object ComposeUiNode {
    @JvmField val boxAlignment = Any()
    @JvmField val rowAlignment = Any()
    @JvmField val setMeasurePolicy = NodeSetter("SetMeasurePolicy")
    @JvmField val setCompositionLocalMap = NodeSetter("SetResolvedCompositionLocals")
    @JvmField val setCompositeKeyHash = NodeSetter("SetCompositeKeyHash")
    @JvmField val setModifier = NodeSetter("SetModifier")
}

object LayoutKt {
    /** `rememberBoxMeasurePolicy` / `maybeCachedBoxMeasurePolicy`. */
    @JvmStatic
    fun measurePolicyFor(alignment: Any?, propagateMinConstraints: Boolean): MeasurePolicy = RowMeasurePolicy()
}

object BoxKt {
    /** `rowMeasurePolicy(horizontalArrangement, verticalAlignment)`. */
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Any?, alignment: Any?, composer: zh0, changed: Int): RowMeasurePolicy = RowMeasurePolicy()
}

/** `Updater.set` and friends: the stand-in nodes keep no properties. */
object Updater {
    @JvmStatic
    fun set(setter: NodeSetter, composer: zh0, value: Any?) = Unit

    @JvmStatic
    fun set(setter: SetterDescriptor, composer: zh0, value: Any?) = Unit

    /** The end of a node's setters. */
    @JvmStatic
    fun end(composer: zh0) = Unit

    @JvmStatic
    fun init(composer: zh0) = Unit

    /** `collectAsState()`. */
    @JvmStatic
    fun observeState(flow: Flow<*>, composer: zh0): ObservedState<Any?> = StateUtils.collectAsState(flow, composer)
}


/** `ComposeUiNode.Constructor` checks under their merged name. */
object Validation {
    @JvmField
    val shared = Any()
}

object CloudIcons {
    /** The cached CloudDone icon. */
    @JvmField
    var cloudDone: Modifier2? = null

    /** A flow as the composition follows it. */
    @JvmStatic
    fun flowOf(flow: Flow<*>): Flow<*> = flow
}

// ---- Modifiers, alignment, arrangement ----

/** The Modifier companion (the empty modifier), under its alignment-class name. */
object Alignment : Modifier

object ModifierKt {
    /** `Modifier.size(size)`. */
    @JvmStatic
    fun sizeOf(modifier: Modifier, size: Float): Modifier = modifier

    /** `Modifier.padding(start, top, end, bottom)` with defaults chosen by [mask]. */
    @JvmStatic
    fun paddingOf(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier
}

/** Arrangement.Horizontal values. */
class HorizontalAlignment(private val name: String) {
    override fun toString() = name
}

/** Arrangement.Vertical values. */
class VerticalArrangement(private val name: String) {
    override fun toString() = name
}

object Alignments {
    /** Alignment.Start. */
    @JvmField val START = HorizontalAlignment("Start")

    /** Alignment.Top. */
    @JvmField val top = VerticalAlign("Top")
}

object Arrangements {
    /** Arrangement.Top. */
    @JvmField val TOP = VerticalArrangement("Top")

    /** Arrangement.Start (a row's). */
    @JvmField val rowArrangement = HorizontalAlignment("Start")

    /** Arrangement.Start, under the table's name. */
    @JvmField val start = rowArrangement

    /** Arrangement.Center (a row's, ComposeSwitchLambda's). */
    @JvmField val center = LayoutArrangement("Center")

    /** Arrangement.Top, under the table's name. */
    @JvmField val top = TOP
    /** A column's arrangement (ComposeContent's). */
    @JvmField val COLUMN: Any = TOP

    /** A row's arrangement (ComposeContent's). */
    @JvmField val ROW: Any = rowArrangement
}

// ---- Text ----

/** Typography with the style the card's title merges. */
class Typography {
    @JvmField
    val titleStyle: ItemStyle = PlainItemStyle

    /** The style LabelTextContent's column label merges (no attributes here). */
    @JvmField
    val color: ItemStyle = PlainItemStyle
}

/** TextStyle(): no attributes. */
object PlainItemStyle : ItemStyle()

object LocalStyles {
    /** LocalTypography. */
    @JvmField
    val typography = CompositionKey { Typography() }
}

object StyleConstants {
    /** FontWeight.Bold. */
    @JvmField
    val titleWeight = Any()
}

/** A composition local of the theme's palette. */
class ComposeScope(defaultFactory: () -> Any?) : CompositionKey(defaultFactory) {
    constructor(config: ScopeConfig, kind: Byte) : this(config)
}

object TextKt {
    /** LocalTextStyle. */
    @JvmField
    val LocalTextStyle = CompositionKey { PlainItemStyle }

    /** material3 `Text`: a node "Text" with its text. */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: ItemStyle?, composer: zh0, changed: Int, changed1: Int,
        defaults: Int,
    ) {
        Nodes.emit(composer.real, "Text", mapOf("text" to text), null)
    }
}

// ---- The card ----

/** A note whose value is a failure (its card shows an action button instead of the text). */
class ErrorResult

/** A click action (a Function0 under the card's name). */
interface Job {
    /** The action; an implementation overrides one of [run], [invoke] (SwitchTask's name) and [compute] (DispatchTask's name). */
    fun run() {
        when {
            jobOverrides(this, "invoke") -> invoke()
            jobOverrides(this, "compute") -> compute()
            else -> throw AbstractMethodError("Job: none of run, invoke, compute implemented by ${javaClass.name}")
        }
    }

    /** The same action as a Function0 (SwitchTask's name), answering its result. */
    fun invoke(): Any? {
        if (jobOverrides(this, "compute")) return compute()
        run()
        return Unit
    }

    /** The action as a Function0 answering its result (DispatchTask's name for it). */
    fun compute(): Any? {
        if (jobOverrides(this, "invoke")) return invoke()
        run()
        return Unit
    }
}

/** Whether [job]'s class implements the no-argument [name] itself rather than taking [Job]'s default. */
private fun jobOverrides(job: Job, name: String): Boolean =
    job.javaClass.getMethod(name).declaringClass != Job::class.java

/** The card's action button click (kind 0): opens the note as a plain click on the card would. */
class ActionClick(
    private val entries: List<*>, private val open: Function2, private val item: PullRefreshStatus, private val viewModel: GridViewModel,
    kind: Byte,
) : Job {
    override fun run() {
        open.accept(item.record.relativePath, null)
    }
}

// ---- PathJoiner ----

/** An IntProgression (first, [e] = last, step). */
class uq0(@JvmField val d: Int, @JvmField val e: Int, @JvmField val f: Int) {
    fun isEmpty(): Boolean = if (f > 0) d > e else d < e
}

/** The empty list. */
object z80 {
    @JvmField
    val d: List<Any?> = emptyList()
}
