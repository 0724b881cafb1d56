// The composer under the names the first commit's files use (zh0, GroupComposer, ComposerHandle,
// Composer, UiComposer, ComposeContext): one object, a chain of subclasses so that each name
// casts, handing every call on to the served Compose runtime's composer.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalOf
import java.util.WeakHashMap
import androidx.compose.runtime.Composer as RuntimeComposer

open class zh0(@JvmField val real: RuntimeComposer) {
    /** Whether the composer is inserting new groups; read after each call. */
    @JvmField
    var inserting = real.inserting

    @JvmField
    var compoundKeyHash = real.compoundKeyHash.toLong()

    /** [inserting] and [compoundKeyHash] under their one-letter names. */
    /** [compoundKeyHash] under the name the editor body reads it by. */
    @JvmField
    var compositeKeyHash = compoundKeyHash

    @JvmField
    var S = inserting

    @JvmField
    var T = compoundKeyHash

    private fun <T> synced(value: T): T {
        inserting = real.inserting
        compoundKeyHash = real.compoundKeyHash.toLong()
        S = inserting
        T = compoundKeyHash
        compositeKeyHash = compoundKeyHash
        return value
    }

    fun startRestartGroup(key: Int): ComposeContext = synced(real.startRestartGroup(key)).let { this as ComposeContext }

    /** Ends a restart group; the body set on the answer's fields runs again on recomposition. */
    fun endRestartGroup(): ScopeUpdater? = synced(real.endRestartGroup())?.let { scope ->
        ScopeUpdater().also { updater -> scope.updateScope { c, changed -> updater.restart(ComposeContext.of(c), changed) } }
    }

    /** startRestartGroup under the name ComposeUtils2 uses. */
    fun beginGroup(key: Int): ComposeContext = startRestartGroup(key)
    fun startDefaults() = synced(real.startDefaults())
    fun endDefaults() = synced(real.endDefaults())
    fun getDefaultsInvalid(): Boolean = real.defaultsInvalid

    fun startReplaceGroup(key: Int) = synced(real.startReplaceGroup(key))
    /** Ends a replace group, or with [isNode] the node a startReusableNode opened. */
    fun endReplaceGroup(isNode: Boolean) = synced(if (isNode) real.endNode() else real.endReplaceGroup())
    fun startGroup(key: Int) = synced(real.startReplaceableGroup(key))
    /** Ends a node when [isNode] (closing startReusableNode), else a group. */
    fun endGroup(isNode: Boolean) = synced(if (isNode) real.endNode() else real.endReplaceableGroup())
    fun startReusableNode() = synced(real.startReusableNode())
    /** Ends the node a startReusableNode opened when [isNode], else a group (ComposeSwitchLambda's name). */
    fun endNode(isNode: Boolean) = synced(if (isNode) real.endNode() else real.endReplaceableGroup())
    fun startNode() = synced(real.startNode())

    /** Creates the node of a layout (a stand-in node "Box"). */
    fun createNode() = synced(real.createNode { compose.UiNode("Box") })
    fun useNode() = synced(real.useNode())
    fun currentLocals(): LocalsMap = LocalsMap()
    fun currentCompositionLocalMap(): CompositionLocalMap = CompositionLocalMap()
    fun shouldExecute(flags: Int, parametersChanged: Boolean) = real.shouldExecute(parametersChanged, flags)
    fun skipToGroupEnd() = synced(real.skipToGroupEnd())
    /** `remember { init() }`: the value remembered here, made by [init] the first time. */
    fun rememberOnce(init: () -> Any?): Any? =
        rememberedValue().takeIf { it !== ComposerMarkers.EMPTY } ?: init().also { updateRememberedValue(it) }

    /** The remembered value, [ComposerMarkers.EMPTY] for an empty slot. */
    fun rememberedValue(): Any? = real.rememberedValue().let { if (it === RuntimeComposer.Empty) ComposerMarkers.EMPTY else it }
    fun updateRememberedValue(value: Any?) = real.updateRememberedValue(value)
    fun changed(value: Any?) = real.changed(value)
    fun changed(value: Boolean) = real.changed(value)
    fun changed(value: Int) = real.changed(value)
    fun changed(value: Long) = real.changed(value)
    fun changed(value: Float) = real.changed(value)
    fun changedBoolean(value: Boolean) = real.changed(value)
    fun changedInt(value: Int) = real.changed(value)
    fun changedLong(value: Long) = real.changed(value)
    fun changedFloat(value: Float) = real.changed(value)
    fun changedInstance(value: Any?) = real.changedInstance(value)
    fun consume(key: CompositionKey): Any? = real.consume(key.local)
    fun isSkipping() = real.skipping

    // The one-letter names.
    fun N(flags: Int, parametersChanged: Boolean) = shouldExecute(flags, parametersChanged)
    fun K() = rememberedValue()
    fun e(value: Long) = changed(value)
    fun g0(value: Any?) = updateRememberedValue(value)
    fun Q() = skipToGroupEnd()
    fun f(value: Any?) = changed(value)
    fun h(value: Any?) = changedInstance(value)
    fun j(key: CompositionKey) = consume(key)
    fun Y(key: Int) = startRestartGroup(key)
    fun r() = endRestartGroup()

    // One-letter names LambdaDispatcher uses: W/p/a0/j0/g hand on; the rest (the runtime's
    // internals that ReusableContentHost and Layout inline) are plain.
    fun W(key: Int) = startReplaceGroup(key)

    /** Ends a node when [isNode], else a group. */
    fun p(isNode: Boolean) = synced(if (isNode) real.endNode() else real.endReplaceGroup())
    fun a0() = synced(real.startReusableNode())
    fun j0() = synced(real.useNode())
    fun g(value: Boolean) = real.changed(value)
    /** Creates the node of an inlined Layout (a stand-in node "Box"). */
    fun k() = createNode()
    fun Z(dataKey: Any?): Unit = TODO()
    fun P(): Unit = TODO()
    /** The current composition local map, for an inlined Layout's node (which keeps none): a plain value. */
    fun l(): ro1 = object : ro1 {}

    @JvmField
    var l = 0

    @JvmField
    var G: gb2? = null

    @JvmField
    var M: zs? = null

    @JvmField
    var s: Any? = null

    @JvmField
    var y = false

    @JvmField
    var z = -1
}

open class GroupComposer(real: RuntimeComposer) : zh0(real)
open class ComposerHandle(real: RuntimeComposer) : GroupComposer(real)
open class Composer(real: RuntimeComposer) : ComposerHandle(real) {
    /** The runtime's slot table and trace info (SwitchTask case 10, a composition trace): not served. */
    @JvmField
    var slotTable: SlotTable? = null

    @JvmField
    var traceInfo: Any? = null

    open fun currentTrace(): List<Any?> = TODO("not served: composition traces")

    // ComposerImpl's internals that DispatchTask case 7 (composing with temporary providers) swaps: plain, not served.
    @JvmField
    var state: ComposerState = ComposerState()
    @JvmField
    var content: ContentLambda? = null
    @JvmField
    var groupIndices: IntArray? = null
    @JvmField
    var groupMap: GroupMap? = null

    fun doCompose(invalidations: Any?, content: Any?): Unit = TODO("library part, not served")
}
open class UiComposer(real: RuntimeComposer) : Composer(real)

class ComposeContext private constructor(real: RuntimeComposer) : UiComposer(real) {
    companion object {
        private val wrappers = WeakHashMap<RuntimeComposer, ComposeContext>()

        /** The one wrapper of [real]. */
        @JvmStatic
        fun of(real: RuntimeComposer): ComposeContext = synchronized(wrappers) { wrappers.getOrPut(real) { ComposeContext(real) } }
    }
}

/** The sentinel that [zh0.rememberedValue] answers for an empty slot. */
object ComposerMarkers {
    @JvmField
    val EMPTY = EmptyMarker()

    @JvmField
    val a = EMPTY

    @JvmField
    val empty = EMPTY
}

/** A composable body run again on recomposition, set by the files under one of three names. */
open class RecomposeHandle {
    @JvmField
    var block: Any? = null

    @JvmField
    var restartBlock: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var onRestart: Any? = null

    @JvmField
    var updateBlock: Any? = null

    /** The name SpringSpecs sets. */
    @JvmField
    var onUpdate: Any? = null

    fun restart(composer: ComposeContext, changed: Int) {
        when (val body = block ?: restartBlock ?: d ?: onRestart ?: updateBlock ?: onUpdate) {
            is eh0 -> body.g(composer, changed)
            is BinaryFunction -> body.invoke(composer, changed)
            is Function2 -> body.accept(composer, changed)
        }
    }
}

class ScopeUpdater : RecomposeHandle() {
    /** Releases the scope. */
    fun c(): Unit = TODO()
}

/** A composition local, under the names the files use. */
open class CompositionKey(defaultFactory: () -> Any?) {
    val local: CompositionLocal<Any?> = compositionLocalOf(defaultFactory = defaultFactory)
}

/** A composable body of (composer, changed); the files implement it as g(Object, Object). */
fun interface eh0 {
    fun g(first: Any?, second: Any?): Any?
}

fun interface BinaryFunction {
    fun invoke(first: Any?, second: Any?): Any?
}

/**
 * A function of two arguments, implemented by the files under either name: [accept] or [invoke]
 * (each hands on to the other, so an implementation overrides one of them).
 */
interface Function2 {
    fun accept(first: Any?, second: Any?): Any? = invoke(first, second)

    /** [accept] under the name ComposeUtils2's adjustLineIndent calls. */
    fun invoke(first: Any?, second: Any?): Any? = accept(first, second)
}

/** A [Function2] of a Kotlin lambda (what `Function2 { a, b -> }` built while it was a fun interface). */
fun Function2(block: (Any?, Any?) -> Any?): Function2 = object : Function2 {
    override fun accept(first: Any?, second: Any?): Any? = block(first, second)
}

/** Default values of composition locals, by kind: 0, the view model store owner, has none. */
class KeyDefault(private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = null
}

/** A view model store owner (the activity). */
interface StoreOwner : ViewModelStoreOwner
