// The names ComposeSwitchLambda (merged composable lambdas: host focus sound, a row slot, an indexed file row, a state-held box) calls.
package unnamed

import android.content.Context
import android.os.Build
import android.view.SoundEffectConstants
import android.view.View
import android.view.ViewGroup
import compose.Nodes

/** A two-argument lambda (Function2) under the first commit's name. */
interface BiCallback : (Any?, Any?) -> Any?

/** A three-argument lambda (a row's content: scope, composer, changed). */
fun interface TriCallback {
    fun invoke(first: Any?, second: Any?, third: Any?): Any?
}

/** A one-argument lambda (a semantics block). */
interface UnaryCallback

/** FocusDirection (its packed int). */
class FocusDirectionValue(@JvmField val value: Int)

/** FocusDirection -> android.view.View's focus direction, null when none. */
object FocusDirectionMapper {
    @JvmStatic
    fun toAndroidDirection(direction: Int): Int? = when (direction) {
        1 -> View.FOCUS_FORWARD
        2 -> View.FOCUS_BACKWARD
        3 -> View.FOCUS_LEFT
        4 -> View.FOCUS_RIGHT
        5 -> View.FOCUS_UP
        6 -> View.FOCUS_DOWN
        else -> null
    }
}

/** SoundEffectConstants on API 31 and above. */
object SoundEffectCompat31 {
    fun effectFor(direction: Int, repeat: Boolean): Int =
        if (Build.VERSION.SDK_INT >= 31) SoundEffectConstants.getConstantForFocusDirection(direction, repeat)
        else SoundEffectConstants.getContantForFocusDirection(direction)
}

/** The view hosting a composition (AndroidComposeView). */
abstract class ComposeHostView(context: Context) : ViewGroup(context)

/** A Row's slot: its content lambda. */
class RowSlot(@JvmField val content: TriCallback)

/** The row scope. */
object RowScopeInstance

/** An Arrangement.Horizontal value. */
open class LayoutArrangement(private val name: String) {
    override fun toString() = name
}

/** An Alignment.Vertical value. */
open class VerticalAlignment(private val name: String) {
    override fun toString() = name
}

/** ComposeUiNode's constructor holder. */
object NodeCompanion

/** The key-hash setter of a layout node. */
class KeyHashSetter(name: String) : NodeSetter(name)

/** The layout node's setters and the alignments read beside them. */
object UiNodeConstants {
    @JvmField val setMeasurePolicy: NodeSetter = ComposeUiNode.setMeasurePolicy
    @JvmField val setLocals: NodeSetter = ComposeUiNode.setCompositionLocalMap
    @JvmField val setKeyHash = KeyHashSetter("SetCompositeKeyHash")
    @JvmField val setModifier: NodeSetter = ComposeUiNode.setModifier
    @JvmField val centerVertically = VerticalAlignment("CenterVertically")
    @JvmField val topStart: Any = "TopStart"
}

/** `Updater.set` on a layout node: hands on to [NodeUpdates]. */
object NodeUpdater {
    /** Two floats packed in a long (x high, y low), as Offset and Size pack them. */
    @JvmStatic
    fun packFloats(x: Float, y: Float): Long =
        (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun set(setter: NodeSetter, composer: zh0, value: Any?) = NodeUpdates.set(setter, composer, value)

    @JvmStatic
    fun applyHash(composer: zh0) = NodeUpdates.reconcileKeyHash(composer)
}

/** The theme a row reads (its values are not used). */
class ThemeValues

/** A row of a file list: its position and the file (a folder row's path). */
class IndexedFileEntry(@JvmField val index: Int, @JvmField val file: FileEntry)

/** A value read through `getValue()` (a State). */
interface ValueSource {
    fun getValue(): Any?
}

/** Icon(imageVector, ...): the icon stand-in. */
object IconViews {
    @JvmStatic
    fun icon(changed: Int, defaults: Int, tint: Long, composer: Composer, icon: Modifier2, modifier: Any?, contentDescription: String?) {
        Nodes.emit(composer.real, "Icon", mapOf("text" to contentDescription), null)
    }
}

/** Spacer(width) and identity helpers. */
object Identity {
    /** PointerId equality. */
    @JvmStatic
    fun isSame(a: Long, b: Long): Boolean = a == b

    @JvmStatic
    fun spacer(width: Float, composer: zh0, changed: Int) {
        Nodes.emit(composer.real, "Spacer", emptyMap(), null)
    }
}
