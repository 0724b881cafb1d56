// kotlinx.coroutines under the names the first commit's files use: each hands on to the served
// kotlinx-coroutines-core.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A coroutine context. */
interface ExecutionContext : CoroutineContext

/** A coroutine dispatcher that hands its work on to [base]. */
open class Dispatcher(private val base: CoroutineDispatcher) : CoroutineDispatcher() {
    companion object {
        /** PointerEventPass.Main (PositionTracker's name). */
        @JvmField
        val Main: Any = "Main"
    }

    override fun isDispatchNeeded(context: CoroutineContext) = base.isDispatchNeeded(context)
    override fun dispatch(context: CoroutineContext, block: Runnable) = base.dispatch(context, block)
}

/**
 * The app's default dispatcher ([defaultDispatcher]). A lambda class shares the name, its body
 * chosen by [kind] (ChoreographerDispatcher keeps one as its no-op callback).
 */
class DispatcherHolder(@JvmField val kind: Byte) {
    companion object {
        @JvmField
        val defaultDispatcher = Dispatcher(Dispatchers.Default)
    }
}

object ContextUtils {
    /** painterResource(id): the drawable must exist. */
    @JvmStatic
    fun getColor(id: Int, composer: Composer): DrawablePainter {
        io.github.prilarix.gitnote.MyApp.appComponent.context.getDrawable(id)
        return DrawablePainter(id)
    }
}

/** A coroutine scope over a context. */
open class ContextBackedScope(context: CoroutineContext) : CoroutineScope {
    override val coroutineContext: CoroutineContext = context
}

/** The scope a launched block runs in. */
class TaskScope(scope: CoroutineScope) : ContextBackedScope(scope.coroutineContext) {
    /** The scope's context (ForwardRequest). */
    fun context(): CoroutineContext = coroutineContext
}

object CoreUtils {
    /** `scope.launch(context, start, block)`, with Kotlin's default-argument mask (unused). */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend (TaskScope) -> Unit,
        mask: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) {
        block(TaskScope(this))
    }
}

/** A one-argument function. */
fun interface OneArgFunction {
    fun invoke(arg: Any?): Any?
}

/** A continuation. */
class ContinuationHandle(continuation: kotlin.coroutines.Continuation<Any?>) : kotlin.coroutines.Continuation<Any?> by continuation

/** A compiled suspend block: its body runs in [invokeSuspend] with the resumed value. */
open class SuspendBlock(val arity: Int, val completion: ContinuationHandle?) {
    /** The block ExpandableSheetController.animateTo hands to anchoredDrag (kind 1): animate from [start] with [spec]. */
    constructor(owner: Any?, start: Float, spec: MotionSpec?, completion: ContinuationHandle?, kind: Byte) : this(2, completion)

    open fun invokeSuspend(result: Any?): Any? = throw UnsupportedOperationException("the sheet's anchored drag is not rebuilt")
}

object ResultUtils {
    /** A composable that provides the colour [value] to [content] (ActionInvoker): runs [content]. */
    @JvmStatic
    fun runAction(value: Long, content: TwoArgFunction, composer: UiComposer, changed: Int) {
        content.invoke(composer, 0)
    }

    /** A settings-style item (ComposeContentRenderer c7): a node "Item" with its text, holding [content]. */
    @JvmStatic
    fun item(text: String, last: Boolean, content: eh0, composer: zh0, changed: Int, defaults: Int) {
        compose.Nodes.emit(composer.real, "Item", mapOf("text" to text), compose.ComposableBody { c, _ -> content.g(ComposeContext.of(c), 0) })
    }

    /** Two ints packed in a long: [first] in the high 32 bits, [second] in the low. */
    @JvmStatic
    fun pack(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xFFFFFFFFL)

    /** `TextRange(start, end)` packed: start in the high 32 bits, end in the low; both must be 0 or more. */
    @JvmStatic
    fun range(start: Int, end: Int): Long {
        require(start >= 0 && end >= 0) { "start and end cannot be negative. [start: $start, end: $end]" }
        return (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
    }

    @JvmStatic
    fun packRange(start: Int, end: Int): Long = range(start, end)

    /** Throws the failure that a resumed value carries. */
    @JvmStatic
    fun throwOnFailure(value: Any?) {
        (value as? Result<*>)?.getOrThrow()
    }

    /** `mutableStateOf(value)`. */
    @JvmStatic
    fun stateOf(value: Any?): ObservableState = SnapshotValue(value)
}

object SharedHelpers {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (TaskScope) -> Unit, mask: Int) =
        CoreUtils.launch(scope, context, start, block, mask)
}
