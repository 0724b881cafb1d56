// The names LambdaDispatcher's cases use that nothing else declared: Kotlin and Compose library names as plain declarations (bodies that are not reached yet throw), and the start path of case 25 (runBlocking of the storage check, the navigation objects handing on to Navigation.kt).
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import compose.ComposableBody
import compose.Nodes
import androidx.compose.runtime.State
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

// ---- Kotlin ----

/** The sentinel an empty remembered slot answers (ComposerMarkers.EMPTY / .a). */
interface ComposerMarker

class EmptyMarker() : ql(), ComposerMarker {
    /** The byte-chosen lambdas merged under this name (kinds 8, 20): no body is reached. */
    constructor(kind: Byte) : this()

    override fun toString() = "Empty"
}

/** A function of one argument. */
fun interface ah0 {
    fun h(arg: Any?): Any?
}

/** A function of three arguments. */
interface al0

/** String building: [prefix] followed by [value]. */
object tt1 {
    @JvmStatic
    fun i(value: Int, prefix: String): String = prefix + value
}

// ---- coroutines (case 25) ----

/** The dispatchers: [d] is the IO one. */
object x80 {
    @JvmField
    val d: CoroutineDispatcher = Dispatchers.IO
}

/** Case 25's suspend block: whether the repository set up before opened again. */
class w31(private val checker: StoragePermissionChecker, completion: Any?, kind: Byte) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = checker.checkStoragePermission()
}

// ---- navigation (case 25): hand on to Navigation.kt ----

object jo1 {
    /** Remembers a controller starting at [start]. */
    @JvmStatic
    fun Q(start: j20, composer: zh0, changed: Int): wc1 = rememberNavController(start, composer)

    /** `materializeModifier`. */
    @JvmStatic
    fun M(composer: zh0, modifier: e91): e91 = TODO()

    /** A floating action button. */
    @JvmStatic
    fun e(onClick: pg0, modifier: e91, shape: z02, color: Long, contentColor: Long, elevation: Any?, content: ColumnSlot, composer: zh0, changed: Int, mask: Int): Unit = TODO()

    /** A lazy layout item at [index] with [key]. */
    @JvmStatic
    fun o(provider: aw0, state: Any?, index: Int, key: Any?, composer: zh0, changed: Int): Unit = TODO()
}

object xc1 {
    /** What ComposeUiHelpers hands the URL section as its spacing: Kotlin's UNINITIALIZED_VALUE under its merged name. */
    @JvmField
    val h: UninitializedValue = UninitializedValue.v

    /** Arrangement.Top. */
    @JvmField
    val g: Any? = null

    /** The nav host: shows [content], recomposed when [controller]'s destination changes. */
    @JvmStatic
    fun a(controller: wc1, modifier: e91?, b: Any?, c: Any?, d: Any?, e: Any?, content: eh0, composer: zh0, changed: Int, mask: Int) =
        navHost(controller, content, composer)
}

object ComposableLambdas {
    /**
     * Button(onClick, modifier, enabled, ..., content) (ComposeContentRenderer c2): a node "Button" with onClick and enabled
     * (true when [defaults] bit 2 leaves it to its default), around [content], or with it as its word.
     */
    @JvmStatic
    fun action(onClick: Job, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?, content: Any?,
               composer: zh0, changed: Int, defaults: Int) {
        val isEnabled = enabled || (defaults and 4) != 0
        Nodes.emit(composer.real, "Button", mapOf("enabled" to isEnabled, "onClick" to { if (isEnabled) onClick.run() }) +
            listOfNotNull((content as? String)?.let { "text" to it }),
            compose.ComposableBody { c, _ -> (content as? eh0)?.g(ComposeContext.of(c), 0) })
    }

    /** A composable lambda: the body itself. */
    @JvmStatic
    fun I(key: Int, body: eh0, composer: zh0): eh0 = body

    /** A composable lambda of any shape: the body itself. */
    @JvmStatic
    fun composable(key: Int, body: Any?, composer: zh0): Any? = body

    /** A composable lambda, under the grid's name: the body itself. */
    @JvmStatic
    fun remember(key: Int, body: eh0, composer: zh0): eh0 = body

    /** `rememberComposableLambda`: the body itself. */
    @JvmStatic
    fun rememberLambda(key: Int, body: Any?, composer: zh0): Any? = body

    /** A composable lambda: the body itself. */
    @JvmStatic
    fun composableLambda(key: Int, body: eh0, composer: zh0): eh0 = body

    /** Surface(onClick, ...): a node "Surface" with onClick, holding [content]. */
    @JvmStatic
    fun Surface(onClick: Function0, modifier: Modifier, selected: Boolean, shape: Any?, colors: SurfaceColors, elevation: ShapeSpec, border: BorderStroke?, interactionSource: Any?, content: eh0, composer: zh0, changed: Int, mask: Int) {
        compose.Nodes.emit(composer.real, "Surface", mapOf("onClick" to onClick), compose.ComposableBody { c, _ -> content.g(ComposeContext.of(c), 0) })
    }
    /** A composable lambda of a table block. */
    @JvmStatic
    fun composableLambda(key: Int, body: TableSlotBody, composer: zh0): ColumnSlot = ColumnSlot(key, true, body)

    /** A button: a "Button" node with its click and enabled state ([mask] bit 2: enabled by default), around [content]. */
    @JvmStatic
    fun g(onClick: pg0, modifier: e91?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?, content: ColumnSlot?, composer: zh0, changed: Int, mask: Int) {
        val isEnabled = if (mask and 4 != 0) true else enabled
        Nodes.emit(composer.real, "Button", mapOf("enabled" to isEnabled, "onClick" to { if (isEnabled) onClick.a() }),
            content?.let { slot -> ComposableBody { c, _ -> slot.f(null, ComposeContext.of(c), 0) } })
    }

    /** The file-pick button's label (ComposeUiHelpers.ContextProvidedContent). */
    @JvmField
    val h = ColumnSlot(0, false, SlotBody { _, composer, _ ->
        Nodes.emit(composer.real, "Text", mapOf("text" to "Select file"), null)
    })
}

// ---- Compose runtime ----

/** A state. */
interface ae2 : State<Any?>

/** A mutable state. */
interface xb1 : ae2, MutableState<Any?>

/** `derivedStateOf`. */
object nc2 {
    @JvmStatic
    fun b(calculation: pg0): ae2 = TODO()
}

/** A composable lambda of more arguments. */
class ColumnSlot(key: Int, tracked: Boolean, @JvmField val block: Any?) : ContentSlot, SuspendFunctionBase {
    /** A table block: hands on to its [TableSlotBody]. */
    override fun invokeSlot(content: String, node: AbstractSource, width: Float, style: TextStyleSpec, composer: zh0, changed: Int) =
        (block as TableSlotBody).invoke(content, node, width, style, composer, changed)

    /** Runs the body with one argument: a [SlotBody] runs, any other body is not served. */
    fun f(first: Any?, composer: zh0, changed: Int): Any? = when (block) {
        is SlotBody -> block.invoke(first, composer, changed)
        else -> TODO()
    }

    /** [f] under the name ComposeContent uses (the column or box scope first). */
    fun render(scope: Any?, composer: zh0, changed: Int): Any? = f(scope, composer, changed)

    /** A composable lambda of five arguments (BoundFunction kind 1 restarts it): not served. */
    fun render(a: Any?, b: Boolean?, c: Any?, d: Any?, e: Any?, composer: zh0, changed: Int): Any? = TODO()

    fun r(first: Any?, second: Any?, composer: zh0, changed: Int): Any? = TODO()
}

/** A composition local map. */
interface ro1 : LocalValues

/** A slot table reader: current group [g], its end [h], the parent [i]. */
abstract class gb2 {
    @JvmField
    var g = 0

    @JvmField
    var h = 0

    @JvmField
    var i = 0

    abstract fun t()
}

/** The change list writer. */
abstract class zs(@JvmField val b: Writer) {
    abstract fun d(flag: Boolean)

    class Writer(@JvmField val d: Operations)

    fun interface Operations {
        fun X(operation: Any?)
    }
}

/** Change operations: [c] deactivates the current group. */
object xh1 {
    @JvmField
    val c: Any? = null
}

/** ReusableContentHost's owner: [g] is the active state. */
class cv0(@JvmField val g: ae2)

/** A slot table. */
interface kb2

interface hs

interface pz1

interface di0

/** What case 18 hands forgotten values to. */
abstract class jx1(@JvmField val f: Sink) {
    abstract fun e(value: di0)

    fun interface Sink {
        fun b(value: hs)
    }
}

// ---- Compose ui ----

/** A modifier: [d] chains another after it. */
interface e91 {
    fun d(other: e91): e91
}

/** The empty modifier. */
class b91 private constructor() : e91 {
    /** `then`: modifiers are plain values here, so the chain is this one. */
    override fun d(other: e91): e91 = this

    companion object {
        @JvmField
        val a = b91()
    }
}

object cb2 {
    /** A size modifier (fillMaxSize): plain. */
    @JvmField
    val c: e91? = b91.a
}

/** A horizontal alignment. */
interface qh

/** A measure policy. */
interface up

/** A layout node's setters (A, z, B, y) and an alignment (r). */
object l2 {
    @JvmField
    val r: qh? = null

    @JvmField
    val A: eh0? = null

    @JvmField
    val z: eh0? = null

    @JvmField
    val B: eh0? = null

    @JvmField
    val y: eh0? = null

    /** A composition local's default value (IndexedDefaultProvider case 12). */
    @JvmField
    val I: Any? = null
}

object ss {
    @JvmField
    val b: Any? = null
}

/** The column scope. */
object vp {
    @JvmField
    val a: Any? = null
}

/** `columnMeasurePolicy`. */
object sp {
    @JvmStatic
    fun a(arrangement: Any?, alignment: qh, composer: zh0, changed: Int): up = TODO()
}

/** A subcompose measure policy. */
interface g71 {
    fun g(scope: dg2, measurables: Any?, constraints: Long): Any?
}

/** A subcompose measure scope. */
interface dg2 {
    fun I(content: Any?, slotId: Any?): Any?
}

/** Constraints. */
class nu(@JvmField val a: Long)

/** A box-with-constraints scope. */
class fj(scope: dg2, constraints: Long)

interface xc

interface fv

interface gv {
    fun a(value: fv, composer: zh0, changed: Int)
}

interface oa2

interface b10 {
    fun a(value: oa2, composer: zh0, changed: Int)

    companion object {
        /** A composition local's default value (IndexedDefaultProvider case 11). */
        @JvmField
        val a: Any? = null
    }
}

object Dimens {
    /** `spring(dampingRatio, stiffness, visibilityThreshold)`, with Kotlin's default-argument mask (bit 0: dampingRatio 1). */
    @JvmStatic
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringConfig =
        SpringConfig(if (mask and 1 != 0) 1f else dampingRatio, stiffness, visibilityThreshold)

    /** The text field's default text style (ComposeContentRenderer c0): none here. */
    @JvmField
    val DEFAULT: Any? = null

    /** `modifier.focusRequester(requester)` (c0): the modifier, plain. */
    @JvmStatic
    fun combine(modifier: Any?, requester: Any?): Modifier = modifier as? Modifier ?: Alignment

    /** `Modifier.background(color, shape)`. */
    @JvmStatic
    fun withBackground(modifier: UiModifier, color: Long, shape: CornersShape): UiModifier = modifier

    /** `Modifier.height(IntrinsicSize.Max)`. */
    @JvmStatic
    fun wrapHeight(modifier: UiModifier): UiModifier = modifier

    /** Kotlin's checkRadix: a radix outside 2..36 throws. */
    @JvmStatic
    fun checkRadix(radix: Int): Int {
        if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
        return radix
    }

    /** MenuDefaults.TonalElevation, dp. */
    @JvmField
    val panelElevation = 3f

    /** The menu's shape token (MenuTokens.ContainerShape). */
    @JvmField
    val panelShapeKey: Any = "CornerExtraSmall"

    /** The menu's color token (MenuTokens.ContainerColor). */
    @JvmField
    val panelColorKey: Any = "SurfaceContainer"

    @JvmStatic
    fun d(modifier: e91, content: eh0, composer: zh0, changed: Int): Unit = TODO()

    /** `Modifier.fillMaxSize()` under its merged name: the modifier, plain. */
    @JvmStatic
    fun expand(modifier: e91): e91 = modifier

    /**
     * `rememberLauncherForActivityResult(contract, onResult)`: one launcher per place in the
     * composition, taking the latest [callback] and the composition's LocalContext.
     */
    @JvmStatic
    fun x(contract: x1, callback: ah0, composer: zh0): c41 {
        val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as? Context
        val remembered = composer.rememberedValue()
        val launcher = if (remembered is c41) remembered else c41(contract, context, callback).also { composer.updateRememberedValue(it) }
        launcher.context = context
        launcher.callback = callback
        return launcher
    }
}

/** A text style: its font size in sp (0: unset); [a] copies one. */
class fn2 @JvmOverloads constructor(@JvmField val fontSize: Long = 0L) {
    companion object {
        /** `copy(...)` with Kotlin's default-argument [mask]: the font size taken when its bit (2) is clear; other fields are not kept. */
        @JvmStatic
        fun a(style: fn2, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long, background: Long, lineHeight: Long, other: Any?, mask: Int): fn2 =
            fn2(if (mask and 2 == 0) fontSize else style.fontSize)
    }
}

/** Typography: [j], [k], [l] are the body styles, large to small. */
class bs2(@JvmField val j: fn2, @JvmField val k: fn2, @JvmField val l: fn2)

object ds2 {
    /** LocalTypography: material3's body sizes (16, 14, 12 sp). */
    @JvmField
    val a = CompositionKey { bs2(fn2(16L), fn2(14L), fn2(12L)) }
}

/** A shape. */
interface z02

/** `RoundedCornerShape(dp)`. */
object a12 {
    @JvmStatic
    fun a(size: Float): z02 = TODO()
}

object oy2 {
    @JvmField
    val c: ColumnSlot? = null
}

/** A lazy column. */
object ep {
    @JvmStatic
    fun d(modifier: e91?, state: Any?, padding: Any?, arrangement: Any?, alignment: Any?, reverse: Boolean, fling: Any?, content: ah0, composer: zh0, changed: Int): Unit = TODO()
}

// ---- text context menu (cases 11, 12) ----

interface ij2

interface vj2

interface hj2

object h10 {
    @JvmStatic
    fun a(state: vj2, data: hj2, composer: zh0, changed: Int): Unit = TODO()
}

// ---- paging (case 1) ----

class z62(@JvmField val f: Any?)

class a72(@JvmField val b: Filter) {
    fun interface Filter {
        fun b(key: Any?): Boolean
    }
}

abstract class v5(@JvmField val j: Signal) {
    abstract fun k(position: Int, item: z62)

    fun interface Signal {
        fun s(value: Any?)
    }
}

// ---- lazy layout (cases 22, 23, 24) ----

class zv0(@JvmField val a: Any?, @JvmField val b: pg0)

interface aw0 {
    fun a(): Int
    fun b(index: Int): Any?
    fun e(key: Any?): Int
}

class yv0(@JvmField val a: Any?) {
    @JvmField
    var c = 0
}

interface cw0 {
    fun a(scope: dw0, constraints: Long): Any?
}

class dw0(state: zv0, scope: dg2)

interface xx0

// ---- layout node observation (case 27) ----

interface wu0 {
    fun J(): Boolean
}

interface sl

interface bk0

interface af1

interface d11

interface d5 {
    fun getSnapshotObserver(): bk1
}

class bk1(@JvmField val a: Observer) {
    fun interface Observer {
        fun c(scope: Any?, onChanged: Any?, block: Any?)
    }
}

abstract class df1(@JvmField val x: wu0) {
    @JvmField
    var S: sl? = null

    @JvmField
    var R: bk0? = null

    @JvmField
    var V = false

    companion object {
        @JvmField
        val Y: d11? = null
    }
}

object zu0 {
    @JvmStatic
    fun a(node: wu0): Any? = TODO()
}

// ---- other composables and values of the cases ----

interface q70

interface u82

interface x60

interface s9

object qt {
    @JvmField
    val s = CompositionKey { null }
}

object wd1 {
    @JvmStatic
    fun b(modifier: e91?, shape: Any?, color: Long, contentColor: Long, border: Any?, content: eh0, composer: zh0, changed: Int): Unit = TODO()
}

object qk0 {
    @JvmStatic
    fun b(action: pg0, content: eh0, composer: zh0, changed: Int): Unit = TODO()
}

object cp {
    @JvmStatic
    fun j(text: String, action: pg0, composer: zh0, changed: Int): Unit = TODO()

    /** `Color(argb: Int)`: the packed sRGB colour. */
    @JvmStatic
    fun c(argb: Int): Long = (argb.toLong() and 0xFFFFFFFFL) shl 32

    /** `Color(argb: Long)`: the packed sRGB colour. */
    @JvmStatic
    fun d(argb: Long): Long = (argb and 0xFFFFFFFFL) shl 32
}

object t80 {
    /** A DpSize of [width] and [height], packed (Density). */
    @JvmStatic
    fun b(width: Float, height: Float): Long = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun h(state: xb1, callback: ah0, composer: zh0, changed: Int): Unit = TODO()
}

// ---- lambda classes the cases create ----

class y4(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Byte) : pg0 {
    override fun a(): Any? = TODO()
}

class q4(callback: ah0, text: String, kind: Byte) : pg0 {
    override fun a(): Any? = TODO()
}

class re(first: s9, second: u82, third: xb1, kind: Byte) : pg0 {
    override fun a(): Any? = TODO()
}

/** ActionDispatcher under its short name; an [ah0] callback is handed in as a SuspendFunction1. */
class d(receiver: Any?, secondary: Any?, kind: Byte) : ah0 {
    @JvmField
    val dispatcher = ActionDispatcher(receiver, if (secondary is ah0) SuspendFunction1 { secondary.h(it) } else secondary, kind)

    override fun h(arg: Any?): Any? = dispatcher.invoke(arg)
}

class n(item: yv0, kind: Byte) : ah0 {
    override fun h(arg: Any?): Any? = TODO()
}

class fx(state: x60, handler: al0, kind: Byte) : eh0 {
    override fun g(first: Any?, second: Any?): Any? = TODO()
}
