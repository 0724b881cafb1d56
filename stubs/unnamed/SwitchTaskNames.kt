// Names SwitchTask uses: the new-note form (case 7), the link opener (16), the logs copy (24) with real behaviour; plain declarations of the Compose/material3 library names of its other cases.
package unnamed

import android.content.ClipData
import android.content.Context
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

// ---- app: the new-note form (case 7) ----

/** The settings the new-note form reads; its members hand on to the app's [AppPreferences]. */
class Settings(preferences: AppPreferences) {
    @JvmField
    val defaultExtension = preferences.defaultExtension

    @JvmField
    val rootPath = preferences.rootPath
}

/** What holds the folder a new note goes into: [path] is relative to the repository root ("" is the root). */
class FolderHolder(@JvmField val path: State)

/** The new-note form: [fileName] typed by the user, [folderState] the folder it goes into. */
class NoteDialogState(@JvmField val settings: Settings, @JvmField val fileName: State, @JvmField val folderState: Any?)

/** A note file type and its extension. */
enum class FileType(@JvmField val extension: String) {
    Markdown("md"),
    Text("txt");

    companion object {
        /** The type named by [name] (an extension or a type name); an unknown one is markdown. */
        @JvmStatic
        fun fromName(name: String?): FileType =
            entries.firstOrNull { it.extension.equals(name, true) || it.name.equals(name, true) } ?: Markdown
    }
}

/** The characters a note name may not hold (≡ [ComposeUtils.RESERVED_FILE_NAME_CHARS]). */
object NameRules {
    @JvmField
    val forbiddenChars: CharArray = ComposeUtils.RESERVED_FILE_NAME_CHARS
}

object StringChecks {
    @JvmStatic
    fun isBlank(s: String?): Boolean = s == null || s.isBlank()

    @JvmStatic
    fun replace(s: String, old: String, new: String): String = s.replace(old, new)
}

object CharArrays {
    @JvmStatic
    fun contains(chars: CharArray, c: Char): Boolean = chars.contains(c)
}

object StringJoins {
    @JvmStatic
    fun concat(a: String?, b: String?, c: String?): String = "$a$b$c"
}

object CoreHelpers {
    /** The folder holder behind a form's folder state. */
    @JvmStatic
    fun holderOf(state: Any?): FolderHolder = state as FolderHolder

    /** Pops the last node of [stack], or null when there is none. */
    @JvmStatic
    fun popOrNull(stack: NodeStack?): NodeChain? = stack?.pop()
}

object CommonUtils {
    /** A note path relative to the repository root: no leading or trailing "/". */
    @JvmStatic
    fun normalize(path: String): String = trimSlashes(path)

    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}

/** Kotlin's `Random.Default`. */
object RandomSource {
    @JvmField
    val DEFAULT: kotlin.random.Random = kotlin.random.Random.Default
}

/** `launch` ([CoreUtils] under another name). */
object Utils {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?, block: suspend (TaskScope) -> Unit, mask: Int) =
        CoreUtils.launch(scope, context, start, block, mask)
}

// ---- app: copy the logs (case 24) ----

/** Puts [data] on [clipboard] (kind 0). */
class CopyToClipboardTask(
    private val clipboard: ClipboardAccess, private val data: ClipData, continuation: Any?, private val kind: Byte,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        clipboard.setClip(data)
    }
}

object ContextSource {
    /** The main thread (where Compose's clipboard calls run). */
    @JvmField
    val DEFAULT_CONTEXT: CoroutineContext = Dispatchers.Main
}

// ---- library: plain declarations ----

class KeyHandler {
    companion object {
        @JvmStatic
        fun handle(handler: KeyHandler, event: KeyEvent): Any? = TODO("library: key input")
    }
}

class AxisRange(@JvmField val value: Job)
class DragState(@JvmField val nodeId: Int) {
    @JvmField var horizontal: AxisRange? = null
    @JvmField var vertical: AxisRange? = null
    @JvmField var lastHorizontal: Float? = null
    @JvmField var lastVertical: Float? = null
}
class NodeInfo(@JvmField val info: AccessibilityNodeInfo)
class LayoutNode {
    @JvmField var nodes: ModifierChain? = null
}
class SemanticsEntry {
    @JvmField var layoutNode: LayoutNode? = null
}
class NodeWithBounds {
    @JvmField var node: SemanticsEntry? = null
}
interface UpdateChannel {
    fun submit(value: Any?)
}
class CallbackHolder {
    @JvmField var onChange: Job? = null
}
class OutlineNode(@JvmField var shape: OutlineShape) {
    @JvmField var outline: Any? = null
}
interface CanvasScope {
    fun size(): Long
}
abstract class DrawScopeImpl(@JvmField val canvasScope: CanvasScope) {
    abstract fun getLayoutDirection(): Any?
}
class StyleValue
class TransformList : ArrayList<Any?>()
class TransformScope(@JvmField var value: StyleValue?)
/** A Rect under SwitchTask's name: a [RectF2]. */
class BoundsRect(left: Float, top: Float, right: Float, bottom: Float) : RectF2(left, top, right, bottom)
class TailNode {
    @JvmField var attached = false
}
abstract class Coordinator {
    @JvmField var size = 0L
    abstract fun tailNode(): TailNode
}
object Rects {
    @JvmStatic
    fun of(offset: Long, size: Long): BoundsRect = TODO("library: geometry")
}
object Sizes {
    @JvmStatic
    fun toSize(size: Long): Long = TODO("library: geometry")
}
class RegistryEntry
class ListenerRegistry {
    @JvmField val items = ArrayList<Any?>()
}
class CompositionRef(@JvmField val composer: Composer)
class Wrapped(@JvmField val value: Any?)
class SlotLocation(@JvmField val group: Int, @JvmField val slot: Int?)
object SlotTables {
    @JvmStatic
    fun dataStart(group: Int, groups: IntArray): Int = groups[group * 5 + 4]
}
class TraceResult(@JvmField val trace: List<*>, @JvmField val info: Any?)
class DialogActions(@JvmField val onDismiss: Job)
class Position
interface PositionMapper {
    fun map(position: Position): Any?
}
object Rounding {
    @JvmStatic
    fun round(value: Any?): Long = TODO("library: geometry")
}
class IntPosition(@JvmField val packed: Long)
class EventHandler
class TextFieldText(@JvmField val text: String)
class TextState(@JvmField val content: TextFieldText)
class Option(@JvmField val value: Any?)
abstract class FocusTargetNode {
    abstract fun focusState(): Any?
}
interface LocalConsumer
object LocalKeys {
    @JvmField val DEFAULT = Any()
}
object LocalReader {
    @JvmStatic
    fun currentValue(consumer: LocalConsumer, key: Any?): Any? = TODO("library: composition locals")
}
interface NodeVisitor {
    fun visit(node: NodeChain)
}
interface SemanticsReceiver
// SemanticsModifier: in SummaryNames.kt (a NodeChain, so the node walk's instanceof holds).
open class DelegatingNode(head: AttachableNode) : NodeChain(head) {
    @JvmField var delegate: NodeChain? = null
}
class NodeStack(@JvmField var items: Array<NodeChain?>) {
    private var size = 0
    fun add(node: NodeChain) {
        if (size == items.size) items = items.copyOf(size * 2)
        items[size++] = node
    }
    fun pop(): NodeChain? = if (size == 0) null else items[--size].also { items[size] = null }
}
class EntryKey
class EntryValue
object EmptyEntries {
    @JvmField val INSTANCE = Any()
}
class Entry(@JvmField val key: EntryKey, @JvmField val rest: Any?, @JvmField val value: EntryValue)
interface DerivedValue {
    fun getValue(): Any?
}
interface StateValue : ValueSource {
    override fun getValue(): Any?
}
class ListPosition {
    @JvmField var nearestRange: Any? = null
}
class ListState(@JvmField val position: ListPosition)
class IndexRange(@JvmField val start: Int = 0, @JvmField val end: Int = 0)
class IntervalContent
class KeyIndexMap(@JvmField val range: IndexRange, @JvmField val content: IntervalContent)
class ItemProvider(@JvmField val state: ListState, @JvmField val content: IntervalContent, @JvmField val keys: KeyIndexMap)
/** The material3 sheet's launched moves (kind 7: partially expand). */
class SheetAction(private val sheet: ExpandableSheetController, continuation: Any?, private val kind: Byte) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope): Unit = TODO("library: sheet moves")
}
interface SheetOffset {
    fun current(): Float
}
class ProgressSource(@JvmField val offset: SheetOffset)
interface Anchor {
    fun position(): Float
}
class Tracker(@JvmField val pending: Any?)
interface Action {
    fun perform()
}
class ElementSet(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray)
interface Recorder {
    fun record(element: Any?)
}
