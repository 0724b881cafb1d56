// The names the sync status icon (SyncStatusContent) and ComposeSwitchLambda call: vector icon builders, the icon stand-ins and the sync state cases.
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.RememberObserver
import compose.ComposableBody
import compose.Nodes
import io.github.prilarix.gitnote.MyApp

private fun statusNotServed(): Nothing = TODO("not served: outside the sync status path")

// ---- Sync state cases ----

/** The finished sync case (th2, [SyncState.Done]). */
interface DoneState : wh2

/** Pulling, as the status icon compares it. */
object PullingState {
    @JvmField
    val INSTANCE: wh2 = SyncState.Pulling
}

/** Pushing, as the status icon compares it. */
object PushingState {
    @JvmField
    val INSTANCE: wh2 = SyncState.Pushing
}

// ---- Icons ----

/** A painter of a drawable resource (painterResource). */
class DrawablePainter(@JvmField val id: Int)

/** Icon(painter) and Icon(imageVector): stand-ins, a node "Icon" whose text is the content description. */
object IconKt {
    @JvmStatic
    fun paintedIcon(painter: DrawablePainter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        Nodes.emit(composer.real, "Icon", mapOf("text" to contentDescription, "drawable" to painter.id), null)
    }

    @JvmStatic
    fun vectorIcon(changed: Int, defaults: Int, tint: Long, composer: Composer, icon: Modifier2, modifier: Modifier?, contentDescription: String?) {
        Nodes.emit(composer.real, "Icon", mapOf("text" to contentDescription), null)
    }
}

/** ImageVector.Builder: a plain value; the paths are not drawn. */
class ImageVectorBuilder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int) {
    fun build(): Modifier2 = Modifier2()

    companion object {
        /** `addPath` with its defaults. */
        @JvmStatic
        fun addPaths(builder: ImageVectorBuilder, nodes: java.util.ArrayList<*>, fill: SolidColor, mask: Int) {}
    }
}

/** SolidColor brush. */
class SolidColor(@JvmField val color: Long)

/** Colors. */
object Colors {
    @JvmField
    val black = 0xFF000000L
}

/** PathBuilder: keeps its commands as plain values. */
class PathBuilder(mask: Byte) {
    @JvmField
    val nodes = java.util.ArrayList<Any?>()

    private fun add(vararg values: Any?) { nodes.add(values.toList()) }
    fun moveTo(x: Float, y: Float) = add("M", x, y)
    fun lineTo(x: Float, y: Float) = add("L", x, y)
    fun relativeLineTo(x: Float, y: Float) = add("l", x, y)
    fun curveTo(a: Float, b: Float, c: Float, d: Float, e: Float, f: Float) = add("C", a, b, c, d, e, f)
    fun relativeCurveTo(a: Float, b: Float, c: Float, d: Float, e: Float, f: Float) = add("c", a, b, c, d, e, f)
    fun relativeVerticalLineTo(x: Float) = add("h", x)
    fun relativeHorizontalLineTo(y: Float) = add("v", y)
    fun horizontalLineTo(y: Float) = add("V", y)
    fun verticalLineTo(x: Float) = add("H", x)
    fun close() = add("Z")
}

// The cached CloudDownload icon: TextUtils.cloudDownload, in EditorBodyNames.kt.

// ---- The other bodies of SyncStatusContent (not on the sync status path) ----

/** A painter of a drawable, drawn again by its restart. */
interface PainterHolder {
    fun paint(drawable: Drawable, composer: Composer, changed: Int)

    companion object {
        /** SelectionAdjustment.None (SelectionGestureHandler). */
        @JvmField
        val defaultAdjuster: SelectionAdjuster = object : SelectionAdjuster {}
    }
}

// A coroutine job of the text selection menu: Job2, in DispatchTaskNames.kt.

/** The text selection's context menu scope. */
interface ScopeHolder

/** The text layout's line offsets. */
interface LayoutInfo {
    fun getLineOffset(offset: Int): Int
}

/** The text selection's context menu. */
object DialogUtils {
    @JvmStatic
    fun show(scope: ScopeHolder, context: Context, editable: Boolean, text: String?, offset: PackedOffset?, menuState: Any?, callback: FocusSearchCallback): Unit = statusNotServed()
}

/** The selection menu's item callback. */
class FocusSearchCallback(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Byte) : Function1, ValueAction {
    /** Kind 9: the folder list's items; 10: the new-folder dialog's result. Kind 8 (c3's list items) and the selection menu's are not called here. */
    override fun invoke(arg: Any?): Any? = when (kind.toInt()) {
        9 -> folderRows(first, second, third, arg)
        10 -> newFolder(first, second, third, arg)
        else -> TODO("not served: outside the running screens")
    }
}

/** MaterialTheme's defaults. */
object Defaults {
    @JvmField
    val typography = Typography()
}

/** MaterialTheme's shapes. */
class Shapes {
    companion object {
        @JvmField
        val defaultShapes = Shapes()
    }
}

/** MaterialTheme(colors, shapes, typography, content). */
object ColumnLayout {
    @JvmStatic
    fun layout(palette: Palette, shapes: Shapes, typography: Typography, content: ColumnSlot, composer: Composer, changed: Int, defaults: Int): Unit = statusNotServed()
}

// ---- The sync status indicator ----

const val SHOWN_MILLIS = 2000L
