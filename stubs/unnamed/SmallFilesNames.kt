// Names of ComposeUiHelpers, StyledContent, BoundFunction, ItemContentRenderer and ComposeContent: the
// activity-result launcher stand-in, the URL section and the restart lambdas, plus plain library declarations.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("unused", "UNUSED_PARAMETER", "FunctionName", "ClassName")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import compose.ComposableBody
import compose.Nodes

// ---- ComposeUiHelpers ----

/** A busy flag (the clone screen's): [a] answers whether work is running. */
fun interface fp0 {
    fun a(): Boolean
}

/**
 * Activity results: the launchers' pending requests by request code, answered by the activity's
 * `onActivityResult` through [deliver].
 */
object ActivityResults {
    private val pending = HashMap<Int, (Int, Intent?) -> Unit>()
    private var nextCode = 0x4c00

    /** Starts [intent] for a result from [activity]; [onResult] gets the result code and data. */
    @JvmStatic
    fun start(activity: Activity, intent: Intent, onResult: (Int, Intent?) -> Unit) {
        val code = nextCode++
        pending[code] = onResult
        activity.startActivityForResult(intent, code)
    }

    /** Hands a result to the launcher that asked for [requestCode]; false if none did. */
    @JvmStatic
    fun deliver(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val onResult = pending.remove(requestCode) ?: return false
        onResult(resultCode, data)
        return true
    }
}

/** `ManagedActivityResultLauncher`: launches [contract]'s intent from [context], the parsed result goes to [callback]. */
class c41(@JvmField val contract: x1, @JvmField var context: Context?, @JvmField var callback: ah0) {
    /** Launches the request with [input]. */
    fun a(input: Any?) {
        val activity = context as? Activity ?: throw IllegalStateException("Launcher has not been initialized")
        ActivityResults.start(activity, contract.createIntent(activity, input)) { code, data -> callback.h(contract.parseResult(code, data)) }
    }
}

/** Lambdas over a launcher: kind 28 launches it (any document). */
class a3(@JvmField val launcher: c41, @JvmField val kind: Byte) : pg0 {
    override fun a(): Any? {
        launcher.a(null)
        return Unit
    }
}

/** Restarts [ComposeUiHelpers.ContextProvidedContent]. */
class m60(@JvmField val callback: ah0, @JvmField val changed: Int) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        ComposeUiHelpers.ContextProvidedContent(callback, first as zh0, changed or 1)
        return Unit
    }
}

/** Restarts [ComposeUiHelpers.LabeledTextInput]. */
class dx(
    @JvmField val onClick: pg0, @JvmField val busyState: fp0, @JvmField val repo: RepoInfo, @JvmField val text: String,
    @JvmField val viewModel: CloneViewModel, @JvmField val primaryAction: pg0, @JvmField val secondaryAction: pg0, @JvmField val changed: Int,
) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        ComposeUiHelpers.LabeledTextInput(onClick, busyState, repo, text, viewModel, primaryAction, secondaryAction, first as zh0, changed or 1)
        return Unit
    }
}

/**
 * The URL section's body (kind 1). Its own code is not in the repository; the stand-in shows the
 * current URL [text] and keeps the rest for callers.
 */
class m11(
    @JvmField val viewModel: CloneViewModel, @JvmField val repo: RepoInfo, @JvmField val text: String,
    @JvmField val secondaryAction: pg0, @JvmField val primaryAction: pg0, @JvmField val kind: Byte,
) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        Nodes.emit((first as zh0).real, "Text", mapOf("text" to text), null)
        return Unit
    }
}

/** Kotlin's UNINITIALIZED_VALUE under its merged name. */
class UninitializedValue private constructor() {
    companion object {
        @JvmField
        val v = UninitializedValue()
    }
}

/** A composable lambda of one argument ahead of (composer, changed): what a [ColumnSlot] runs. */
fun interface SlotBody {
    fun invoke(first: Any?, composer: zh0, changed: Int): Any?
}

// ---- StyledContent (material3's ModalBottomSheetContent, restarted) ----

/** Sheet tokens. */
interface ba

// A coroutine scope under its merged name: Job2, in DispatchTaskNames.kt.

object StyledSheets {
    /**
     * `ModalBottomSheetContent`: a "BottomSheet" node whose onDismiss settles the sheet away
     * ([settleToDismiss] gets the target), around the sheet's [content].
     */
    @JvmStatic
    fun content(
        tokens: ba?, scope: Job2?, animateToDismiss: pg0, settleToDismiss: ah0, modifier: e91?, sheetState: ExpandableSheetController?, sheetMaxWidth: Float,
        enabled: Boolean, shape: ShapeDefinition?, containerColor: Long, contentColor: Long, tonalElevation: Float, dragHandle: eh0?, windowInsets: eh0?,
        content: ColumnSlot, composer: zh0, changed: Int,
    ) {
        Nodes.emit(composer.real, "BottomSheet", mapOf("enabled" to enabled, "onDismiss" to { animateToDismiss.a() }),
            ComposableBody { c, _ -> content.f(null, ComposeContext.of(c), 0) })
    }
}

// ---- BoundFunction ----

/** An icon under its merged name. */
interface IconAsset

/** The grid's gesture modifier under BoundFunction's name: the same value as [MountError]. */
open class RefreshContext : MountError()

/** A markdown element's callbacks. */
interface ItemCallbacks

object Closeables {
    /** The logs' top-bar icons (ComposeContentRenderer c6): a word each. */
    @JvmField
    val PRIMARY_ICON: Any? = "Smaller text"
    @JvmField
    val SECONDARY_ICON: Any? = "Larger text"
    @JvmField
    val MENU_ICON: Any? = "Filter"

    /** The composable BoundFunction kind 0 restarts: its own code is not in the repository. */
    @JvmStatic
    fun render(first: Job, icon: IconAsset, text: String, second: Job, third: Job, action: SuspendFunction1, flags: Int, composer: zh0, changed: Int): Unit = TODO()
}

// ---- ItemContentRenderer ----

/** A function of four arguments (a lazy list's item content: scope, index, composer, changed). */
fun interface QuaternaryFunction {
    fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any?
}

// A lazy list item's scope: ItemScope, in EditorBodyNames.kt.

/** A composition local under the name the item contents use (and the theme's: ThemeLocal extends it). */
open class LocalKey(defaultFactory: () -> Any?) : CompositionKey(defaultFactory)

object ColorLocals {
    /** The colour scheme: the theme's. */
    @JvmField
    val colorPalette: LocalKey = ThemeColors.LOCAL_COLORS
}

/** A two-line row's text. */
class EntryLabel(@JvmField val primary: Any?, @JvmField val secondary: Any?)

object EntryRows {
    /** A two-line list row: a "ListItem" node with both lines, clicking hands [onClick] the label. */
    @JvmStatic
    fun entryRow(label: EntryLabel, onClick: UnaryFunction?, color: Long, composer: zh0, changed: Int, mask: Int) {
        Nodes.emit(composer.real, "ListItem", mapOf("text" to label.primary, "secondary" to label.secondary, "onClick" to { onClick?.invoke(label) }), null)
    }
}

/** Which card of a list is selected. */
open class SelectionStatus

/** The card at [index] is selected. */
class SelectedStatus(@JvmField val index: Int) : SelectionStatus()

/** A card shape. */
interface CornerShape

/** A card's elevation. */
class CardElevationSpec(@JvmField val elevation: Float)

/** A border. */
class BorderStrokeSpec(@JvmField val width: Float, @JvmField val color: Long)

object CardStyle {
    @JvmField
    val shape: CornerShape? = null

    /** `CardDefaults.cardColors(containerColor, contentColor)`. */
    @JvmStatic
    fun colors(containerColor: Long, contentColor: Long, composer: zh0): CardColorSet = CardColorSet(containerColor, contentColor, containerColor, contentColor)

    /** `CardDefaults.cardElevation(defaultElevation)`; [mask] is Kotlin's default-argument mask. */
    @JvmStatic
    fun elevation(elevation: Float, mask: Int): CardElevationSpec = CardElevationSpec(elevation)
}

/** The empty-slot marker under the item contents' name. */
object ComposerSlots {
    @JvmField
    val EMPTY = ComposerMarkers.EMPTY
}

/** A card's click: its own code is not in the repository (selects the card at [index] in [selection]). */
class SelectItemAction(@JvmField val selected: Boolean, @JvmField val selection: ObservableState, @JvmField val index: Int) : Producer {
    override fun compute(): Any? = TODO()
}

/** A card's content: its own code is not in the repository. */
class ItemCardContent(@JvmField val item: NoteImporter, @JvmField val selected: Boolean) : eh0 {
    override fun g(first: Any?, second: Any?): Any? = TODO()
}

// ---- ComposeContent ----

/** What ComposeContent keeps its content in: a callback or a composable lambda. */
interface SuspendFunctionBase

/** A transition's state (AnimatedContent's). */
open class StateTransition {
    /** The target being animated to, null when settled (SpringSpecs.ListenerEffect). */
    @JvmField
    val pendingTarget: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(null)

    @JvmField
    val targetValue: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(null)

    fun currentValue(): Any? = TODO("not served")
}

/** A scroll state under its merged name. */
interface s32

/** A composition local map under ComposeContent's name. */
interface LocalValues

/** Measure policies (ColumnPolicy, RowPolicy and their factories: in SummaryNames.kt). */
interface BoxPolicy

private class NamedPolicy(private val name: String) : BoxPolicy {
    override fun toString() = name
}

object BoxPolicies {
    @JvmStatic
    fun create(alignment: Any?, propagateMinConstraints: Boolean): BoxPolicy = NamedPolicy("Box")

    @JvmStatic
    fun boxPolicy(alignment: Any?, propagateMinConstraints: Boolean): BoxPolicy = create(alignment, propagateMinConstraints)
}

/** The layout node's setters and the alignments ComposeContent reads beside them. */
object LayoutKeys {
    @JvmField val COLUMN_ALIGNMENT: Any = "Start"
    @JvmField val ROW_ALIGNMENT: Any = "CenterVertically"
    @JvmField val BOX_ALIGNMENT: Any = "TopStart"
    @JvmField val SET_POLICY = NodeSetter("SetMeasurePolicy")
    @JvmField val SET_LOCALS = NodeSetter("SetResolvedCompositionLocals")
    @JvmField val SET_KEY = NodeSetter("SetCompositeKeyHash")
    @JvmField val SET_MODIFIER = NodeSetter("SetModifier")
}

// The layout node's updaters: NodeUpdates, in SummaryNames.kt.

object KeyUpdates {
    @JvmStatic
    fun setKey(hash: Int, composer: zh0, key: Int, setter: NodeSetter) = Unit
}

object CompositeKeys {
    /** `currentCompositeKeyHash`. */
    @JvmStatic
    fun currentKey(composer: zh0): Int = composer.real.compoundKeyHash

    /** `currentCompositeKeyHash`, under ComposeSwitchLambda's name. */
    @JvmStatic
    fun currentHash(composer: zh0): Int = composer.real.compoundKeyHash
}

/** ComposeUiNode's factory holder. */
object UiNodes

/** The column scope. */
object ColumnScopes

/** The app's dimensions (paddings and spacings). */
class ThemeDimensions

// ThemeLocals.DIMENSIONS: in EditorBodyNames.kt.

/** The empty modifier under ComposeContent's name. */
object RootModifier : e91 {
    override fun d(other: e91): e91 = other
}

/** Selecting a folder row (kind 8): hands [callback] the entry's path. Its own code is not in the repository. */
class EntrySelectAction(@JvmField val callback: ah0, @JvmField val entry: FileEntry, @JvmField val kind: Byte) : ah0 {
    override fun h(arg: Any?): Any? {
        callback.h(entry.path)
        return Unit
    }
}

object SelectionControls {
    /** A selection control (Checkbox): a "Checkbox" node with its checked state and onCheckedChange. */
    @JvmStatic
    fun selectButton(checked: Boolean, onCheckedChange: ah0?, modifier: e91?, enabled: Boolean, colors: Any?, composer: zh0, changed: Int, mask: Int) {
        val isEnabled = if (mask and 8 != 0) true else enabled
        Nodes.emit(composer.real, "Checkbox", mapOf("checked" to checked, "enabled" to isEnabled, "onCheckedChange" to { value: Boolean -> onCheckedChange?.h(value) }), null)
    }
}

object IconSet {
    /** A folder row's icon. */
    @JvmStatic
    fun defaultIcon(): hn0 = object : hn0 {}
}

object TextLabels {
    /** material3 `Text` (a variant with more defaults): a "Text" node with the text. */
    @JvmStatic
    fun label(text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, lineHeight: Long, overflow: Int,
              softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: zh0, changed: Int, changed1: Int, mask: Int) {
        Nodes.emit(composer.real, "Text", mapOf("text" to text), null)
    }
}

object StringOps {
    /** `substringAfterLast(delimiter, missingDelimiterValue)`. */
    @JvmStatic
    fun afterLast(text: String, delimiter: String, missing: String): String = text.substringAfterLast(delimiter, missing)
}

// A transition's lambdas (kind 3): ItemLambda, in SummaryNames.kt.

/** A modifier of a lambda (AnimatedContent's size modifier). */
class LambdaModifier(@JvmField val block: ItemLambda) : e91 {
    override fun d(other: e91): e91 = other
}
