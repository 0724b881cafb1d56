// The names DispatchTask uses that nothing else declared: the app's setup/clone/logs/about pieces (sign-in flag, link opener, clipboard, log filter, their launched blocks) with real behaviour; Compose, coroutine and paging library names of its library cases as plain declarations (bodies that are not reached throw).
package unnamed

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private fun libraryOnly(): Nothing = throw UnsupportedOperationException("library part, not served")

// ---- App: setup, clone, logs and about (cases 0, 1, 8, 9, 10, 12, 18, 19, 20) ----

/** A boolean flag held by reference (case 0: set once the sign-in activity is started; case 1 clears it). */
open class BooleanHolder @JvmOverloads constructor(@JvmField var value: Boolean = false)

/** The setup screen's sign-in state (ComposeContentRenderer's name): its flag `active` is [BooleanHolder.value]. */
class ConfigState @JvmOverloads constructor(active: Boolean = false) : BooleanHolder(active)

/** The log screen's route (the filter the logs are shown with): [SortMode] is its one kind. */
interface ScreenRoute

/** The log filter: which priorities of the log are shown; its toString is the menu label. */
enum class SortMode(@JvmField val priority: Char) : ScreenRoute {
    All('V'), Debug('D'), Info('I'), Warnings('W'), Errors('E');

    companion object {
        @JvmField
        val ENTRIES: EnumEntries<SortMode> = EnumEntries(entries)
    }
}

/**
 * The log reload that follows a filter pick (case 12): reads the log at the filter in [route]
 * (a [SortMode]) off the main thread and puts its text in [logs].
 */
class StateSwapTask(private val logs: MutableState, private val route: MutableState, completion: Any?, kind: Byte) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        val mode = route.value as? SortMode ?: SortMode.All
        val text = withContext(Dispatchers.IO) { reader(mode.priority) }
        logs.value = text
    }

    companion object {
        /** The log at a lowest priority: the device's log (logcat), or "" when it cannot be read. */
        @JvmStatic
        var reader: (Char) -> String = { priority ->
            try {
                val process = ProcessBuilder("logcat", "-d", "*:$priority").redirectErrorStream(true).start()
                process.inputStream.bufferedReader().use { it.readText() }
            } catch (e: java.io.IOException) {
                ""
            }
        }
    }
}

/** The platform's UriHandler (Compose's name; SwitchTask case 16 and DispatchTask cases 8, 20): opens a link in another app by a VIEW intent. */
open class LinkOpener(private val context: Context) {
    /** Throws IllegalArgumentException when no app can open [url] (as Compose's AndroidUriHandler). */
    open fun open(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            throw IllegalArgumentException("Can't open $url.", e)
        }
    }
}

/** The repository manager the deploy-key page's action holds; it is only null-checked there. */
open class GitRepoManager

/** A group of a regex match: its text. */
class GroupMatch(@JvmField val value: String)

/** The platform clipboard (Compose's Clipboard; SwitchTask case 24, DispatchTask cases 9, 19): [setClip] puts a clip on it. */
open class ClipboardAccess(private val manager: ClipboardManager) {
    constructor(context: Context) : this(context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)

    open fun setClip(clip: ClipData) = manager.setPrimaryClip(clip)
}

/** Puts [clip] on the clipboard (case 9: the public key); run by a [TableQuery] of kind 15. */
class ClipboardTask(private val clipboard: ClipboardAccess, private val clip: ClipData, completion: Any?, kind: Byte) : suspend () -> Unit {
    override suspend fun invoke() {
        clipboard.setClip(clip)
    }
}

/** The launched copy of case 19 (the version). */
class ClipCopyTask(private val clipboard: ClipboardAccess, private val clip: ClipData, completion: Any?, kind: Byte) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        clipboard.setClip(clip)
    }
}

/** A view model with the app's toasts (the about screen's). */
open class AppViewModel @JvmOverloads constructor(
    @JvmField val messages: Toaster = io.github.prilarix.gitnote.MyApp.appComponent.storageContext.strings,
) : ViewModel()

/** `viewModelScope` under this name. */
object Animator {
    /** The retry button's content (ComposeContentRenderer c2): a word. */
    @JvmField
    val CONTENT: Any? = "Retry"

    /** IconButton: a node "IconButton" with its icon's word, onClick and enabled (true when [defaults] bit 2 leaves it to its default). */
    @JvmStatic
    fun button(onClick: Job, modifier: Any?, enabled: Boolean, colors: Any?, source: Any?, content: Any?, composer: zh0, changed: Int, defaults: Int) {
        val isEnabled = enabled || (defaults and 4) != 0
        compose.Nodes.emit(composer.real, "IconButton", mapOf("text" to content, "enabled" to isEnabled, "onClick" to { if (isEnabled) onClick.run() }), null)
    }

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

// ---- Library: kotlinx.coroutines (cases 3, 14, 17) ----

/** A CoroutineScope (the library's name for it here). */
interface Job2 : CoroutineScope

interface TaskRunner2 {
    fun isActive(): Boolean
}

class RunnerTask(runner: TaskRunner2, completion: Any?, kind: Byte) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope): Unit = libraryOnly()
}

/** M3 sheet's expand, launched by case 14. */
class SheetTask(controller: ExpandableSheetController, completion: Any?, kind: Byte) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope): Unit = libraryOnly()
}

class Command

/** A pending action run before a counter update (case 2). */
fun interface PendingAction {
    fun run()
}

class AtomicCounter(initial: Int) : AtomicInteger(initial) {
    override fun toByte(): Byte = get().toByte()
    override fun toShort(): Short = get().toShort()
}

// ---- Library: Compose foundation bring-into-view (cases 4, 5) ----

/** A Rect. */
open class RectF2(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    fun translate(offset: Long): RectF2 = libraryOnly()

    companion object {
        @JvmField
        val ZERO = RectF2(0f, 0f, 0f, 0f)
    }
}

class IntBounds(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

interface BoundsSource

fun interface RequestContinuation {
    fun resume(value: Any?)
}

class BringIntoViewRequest(@JvmField val boundsProvider: Job, @JvmField val continuation: RequestContinuation)

/** A MutableVector. */
class ObjectVector {
    @JvmField
    var content: Array<Any?> = arrayOfNulls(16)
    @JvmField
    var size: Int = 0

    fun removeAt(index: Int): Any? = libraryOnly()
}

class RequestQueue {
    @JvmField
    val requests = ObjectVector()
}

interface ScrollLogic

abstract class ScrollViewportNode {
    @JvmField
    var viewportSize: Long = 0L
    @JvmField
    val requestQueue = RequestQueue()
    @JvmField
    var trackingFocus: Boolean = false
    @JvmField
    var focusedBounds: Job? = null

    abstract fun computeScrollOffset(rect: RectF2, viewport: Long, extra: Long): Long
    abstract fun currentViewportSize(): Long
    abstract fun scrollDelta(logic: ScrollLogic, extra: Long): Any?

    companion object {
        @JvmStatic
        fun isFullyVisible(node: ScrollViewportNode, rect: RectF2, a: Long, b: Long, mask: Int): Boolean = libraryOnly()
    }
}

abstract class BringIntoViewNode {
    @JvmField
    var responder: ScrollViewportNode? = null

    companion object {
        @JvmStatic
        fun requestedRect(node: BringIntoViewNode, coordinates: LayoutCoordinator, source: BoundsSource): RectF2? = libraryOnly()
    }
}

object IntSizes {
    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = a == b
}

object Checks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

// ---- Library: Compose runtime (cases 6, 7, 13) ----

fun interface ValueConsumer {
    fun accept(key: Int, value: Any?)
}

class ProviderMap
class ComposeToken
class GroupMap

class ComposerState {
    @JvmField
    var providers: ProviderMap? = null
    @JvmField
    var skipping: Boolean = false
}

class ModifierNode

class LayoutOwner {
    @JvmField
    var modifierCache: IdentityMap? = null
}

class CachedScope(@JvmField val owner: LayoutOwner) {
    @JvmField
    var dirty: Boolean = false
}

// ---- Library: graphics layer outline (case 15) ----

/** An Outline: TextUtils, in EditorBodyNames.kt. */

/** A Shape. */
fun interface OutlineShape {
    fun createOutline(size: Long, layoutDirection: Any?, density: Any?): TextUtils?
}

interface LayerNode {
    fun invalidateLayer()
}

/** The graphics layer modifier node. */
abstract class LayoutCoordinator {
    @JvmField
    var shape: OutlineShape? = null
    @JvmField
    var clip: Boolean = false
    @JvmField
    var outlineBounds: RectF2? = null
    @JvmField
    var roundedBounds: RectF2? = null
    @JvmField
    var outlineUpdated: Boolean = false
    @JvmField
    var layoutNode: LayerNode? = null

    companion object {
        @JvmField
        var sharedLayerScope: LayerScope? = null
    }
}

// ---- Library: paging rows and template (cases 11, 16) ----

// Snapshot: in EditorBodyNames.kt.
class OptionSet
class Range
class ChangeSet(range: Range, snapshot: Snapshot)

/** A counter: [get] its count (SwitchTask case 27), [getValue] its value (DispatchTask case 11). */
interface Counter {
    fun get(): Int
    fun getValue(): Any?
}

class TemplateConfig(@JvmField val counter: Any?)
class Template(@JvmField val config: TemplateConfig)
class ResolvedTemplate(template: Template, snapshot: Snapshot, options: OptionSet, change: ChangeSet)

class TableModel

class Row(@JvmField val year: Int, @JvmField val extra: Any?, @JvmField val month: Int?)

abstract class RowRequest {
    @JvmField
    var start: Int = 0
    abstract fun shift(by: Int)
    abstract fun positionOf(model: TableModel): Int
}

interface RowRouter {
    fun rowsFrom(month: Int?): List<Row>
    fun header(): Any?
}

class RowPage(rows: List<*>, header: Any?)

// ---- Library: view attach listeners (the default case) ----

abstract class AttachListener : View.OnAttachStateChangeListener

interface ViewObserver

class ViewListeners {
    @JvmField
    val observers = ArrayList<ViewObserver>()
}

abstract class HostView(context: Context) : View(context)
