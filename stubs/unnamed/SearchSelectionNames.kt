// Names for the grid's search and selection bars, the drawer's open/close runner (OpenActionRunner.kt), the tooltip state helpers (TimedActionCoroutine.kt) and the grid's new-note action.
package unnamed

import compose.ComposableBody
import compose.Nodes

/** The drawer state's target value (DrawerValue). */
enum class ActionState { Closed, Open }

/** MutatePriority, as the tooltip helpers name it. */
enum class PriorityKind { Default, UserInput, PreventUserInput }

/** DrawerState.close(): the grid's drawer closes. */
fun ActionRunner.close() {
    (this as? DrawerPanelState)?.close()
}

/** DrawerState's animation spec (no animation here). */
val ActionRunner.spec: Any? get() = null

/** DrawerState.animateTo(value, spec): the grid's drawer opens or closes. */
fun ActionRunner.Companion.moveTo(owner: ActionRunner, state: ActionState, spec: Any?) {
    // The spec argument is ignored and the drawer switches at once, unlike Compose's
    // DrawerState.animateTo, which suspends while it animates to the target value; an owner that
    // is not a DrawerPanelState is left as it is.
    val drawer = owner as? DrawerPanelState ?: return
    if (state == ActionState.Open) drawer.open() else drawer.close()
}

/** TooltipState: shown or not. */
private val shownTooltips = java.util.Collections.newSetFromMap(java.util.WeakHashMap<TaskRunner, Boolean>())

/** TooltipState.show(priority). */
fun TaskRunner.start(priority: PriorityKind) {
    // The priority is ignored and the tooltip stays shown until finish is called, unlike
    // material3's TooltipState.show, which suspends and hides a non-persistent tooltip again after
    // a timeout.
    shownTooltips.add(this)
}

/** TooltipState.dismiss(). */
fun TaskRunner.finish() {
    shownTooltips.remove(this)
}

/** TooltipState.isVisible. */
fun TaskRunner.isActive(): Boolean = this in shownTooltips

/**
 * The grid's new-note action (the Scaffold's floating button, whose composable the first commit
 * does not hold): the button opens [DialogWithContent] with the note's name; the note its form
 * makes in the current folder goes to [openNote] with the edit type Create by name.
 */
object NewNoteButton {
    @JvmStatic
    fun show(viewModel: GridViewModel, openNote: Callback2, composer: ComposeContext) {
        val open = composer.rememberOnce { SnapshotValue(false) } as SnapshotValue
        val name = composer.rememberOnce { ScreenState("") } as ScreenState
        val currentFolder = StateUtils.collectAsState(viewModel.currentPath, composer)
        Nodes.emit(composer.real, "FloatingActionButton", mapOf("text" to "new note", "onClick" to { name.value = ""; open.value = true }), null)
        if (open.value != true) return
        val close = object : Action {
            override fun perform() { open.value = false }
        }
        val onResult = object : ResultCallback {
            override val settings = Settings(viewModel.settings)
            override val folder = FolderHolder(SnapshotValue(currentFolder.value ?: ""))
            override fun accept(first: Any?, second: Any?): Any? = openNote.invoke((second as EditType).name, first)
        }
        DialogWithContent(close, name, close, onResult, composer, 0)
    }
}

// ---- UiFocusUtils.kt: names its app parts use (search bar, selection bar, sync indicator) ----

/** A one-argument callback (the file's Function1). */
fun interface ValueAction {
    fun invoke(value: Any?): Any?
}

/** A suspend effect block (LaunchedEffect's). */
interface SuspendAction

/** The grid's view mode as the search bar's toggle reads it (≡ [RefreshTrigger]). */
typealias InputMode = RefreshTrigger

/** Sync states under the indicator's names. */
typealias ActiveStatus = SyncState.Pulling
typealias WaitingStatus = SyncState.Pushing
typealias CompletedStatus = DoneState

/** The search bar's leading icon slot: the drawer state (≡ [ActionRunner]). */
typealias IconSpec = ActionRunner

/** The search field's focus requester (the grid's [ScreenOptions]). */
typealias FocusRequestHandle = ScreenOptions

/** Where the new-note dialog's note goes (SwitchTask case 7's callback), with the settings and folder its rule reads. */
interface ResultCallback : Function2 {
    val settings: Settings
    val folder: FolderHolder
}
class SharedHandle
class FocusController
class LayoutDirectionKind
class ObjectHolder {
    @JvmField var element: Any? = null
}

object ComposerConstants {
    @JvmField val EMPTY: Any? = ComposerMarkers.EMPTY
}

/** TextFieldValue of the search field. */
class TextInputValue(@JvmField val text: String, @JvmField val selection: Long, mask: Int)

class MenuItemSpec(@JvmField val text: String, @JvmField val onClick: Action)
class PercentCorner(@JvmField val percent: Float)
class RoundedShape(a: PercentCorner, b: PercentCorner, c: PercentCorner, d: PercentCorner)

/** Runs an [Action] (the file's click handlers). */
class ClickHandler(@JvmField val action: Action, @JvmField val kind: Byte) : Action {
    override fun perform() = action.perform()
}

/** Back in the search field: clears the text and focus, then [onBack]. */
class BackPressAction(@JvmField val text: StateBox, @JvmField val onBack: Action, @JvmField val focus: FocusController, @JvmField val kind: Byte) : Action {
    override fun perform() {
        text.value = TextInputValue("", 0L, 4)
        onBack.perform()
    }
}

/** Typing in the search field: keeps the value and hands the text to [onChange]. */
class ValueChangeHandler(@JvmField val text: StateBox, @JvmField val onChange: ValueAction, @JvmField val kind: Byte) : ValueAction {
    override fun invoke(value: Any?): Any? {
        val changed = (text.value as TextInputValue).text != (value as TextInputValue).text
        text.value = value
        if (changed) onChange.invoke(value.text)
        return Unit
    }
}

class LayerBlock(@JvmField val value: Float, @JvmField val kind: Byte) : ValueAction {
    override fun invoke(value: Any?): Any? = Unit
}

class TaggedCallback(@JvmField val callback: ValueAction, @JvmField val kind: Byte) : Function1 {
    override fun invoke(arg: Any?): Any? = callback.invoke(arg)
}

private fun uiNotServed(): Nothing = TODO("UiFocusUtils.kt part not joined yet")

val DoneState.isSilent: Boolean get() = false

/** The composition local of the resources (LocalContext's resources). */
object ResourceLocals {
    @JvmField
    val RESOURCES = CompositionKey { io.github.prilarix.gitnote.MyApp.appComponent.context.resources }
}

fun ComposeContext.currentLocalMap(): Any? = real.currentCompositionLocalMap

fun StateFactory.mutableState(value: Any?): StateBox = StateBox(value)
/**
 * A negative start or end is not rejected here, unlike Compose's TextRange, which requires both to
 * be non-negative.
 */
fun StateFactory.textRange(start: Int, end: Int): Long = (start.toLong() shl 32) or end.toLong()

val CompositionLocals.focusManager: CompositionKey get() = FocusLocals.FOCUS
val CompositionLocals.layoutDirection: CompositionKey get() = FocusLocals.DIRECTION

object FocusLocals {
    @JvmField val FOCUS = CompositionKey { FocusController() }
    @JvmField val DIRECTION = CompositionKey { LayoutDirectionKind() }
}

val ThemeColors.localColors: CompositionKey get() = ThemeColors.LOCAL_COLORS
fun ThemeColors.tonalColor(palette: ColorPalette, elevation: Float): Long = palette.surface
val ColorPalette.contentColor: Long get() = onSurface

object LayoutSpec {
    @JvmStatic
    fun textFieldColors(a: Long, b: Long, c: Long, d: Long, e: Long, f: Long, composer: ComposeContext): Any? = null
}

object LayoutModifiers {
    /** BackHandler: a node "BackHandler" whose onBack performs [action]. */
    @JvmStatic
    fun backHandler(enabled: Boolean, action: Action, composer: ComposeContext, changed: Int, defaults: Int) {
        // The enabled argument is ignored and the handler is always on, unlike Compose's
        // BackHandler, which lets back presses pass when enabled is false.
        Nodes.emit(composer.real, "BackHandler", mapOf("enabled" to true, "onBack" to { action.perform() }), null)
    }

    /**
     * The padding modifiers here give back the modifier unchanged, unlike Compose's padding
     * modifiers, which add the given insets to the layout.
     */
    @JvmStatic fun paddingWithDefaults(modifier: UiModifier, a: Float, b: Float, c: Float, d: Float, mask: Int): UiModifier = modifier
    @JvmStatic fun symmetricPadding(modifier: UiModifier, h: Float, v: Float, mask: Int): UiModifier = modifier
    @JvmStatic fun insetsPadding(modifier: UiModifier, padding: PaddingInsets): UiModifier = modifier
    /**
     * Always 0 whatever the insets and layout direction, unlike
     * PaddingValues.calculateStartPadding and calculateEndPadding, which give the inset for the
     * side that the direction makes the start or end.
     */
    @JvmStatic fun startPadding(padding: PaddingInsets, direction: LayoutDirectionKind): Float = 0f
    @JvmStatic fun endPadding(padding: PaddingInsets, direction: LayoutDirectionKind): Float = 0f
}

/**
 * Always 0, unlike PaddingValues.calculateTopPadding, which gives the top inset.
 */
fun PaddingInsets.topPadding(): Float = 0f

object ModifierOps {
    /**
     * graphicsLayer, focusRequester and background give back the modifier untouched, so the layer
     * block, the focus requester and the colour never take effect, unlike their Compose modifiers;
     * tween gives null rather than a TweenSpec.
     */
    @JvmStatic fun graphicsLayer(modifier: UiModifier, block: ValueAction): UiModifier = modifier
    @JvmStatic fun focusRequester(modifier: UiModifier, handle: FocusRequestHandle): UiModifier = modifier
    @JvmStatic fun background(modifier: UiModifier, color: Long, shape: Any?): UiModifier = modifier
    @JvmField val rectangleShape: Any? = null
    @JvmStatic fun infiniteRepeatable(spec: Any?, mode: Int): Any? = spec
    @JvmStatic fun tween(millis: Int, delay: Int, easing: Any?): Any? = null
}

object SharedLambdas {
    @JvmField val innerIndexMapper: Any? = null
    @JvmField val outerIndexMapper: Any? = null
    @JvmField val leadingIconContent: Any? = null
    @JvmField val backIconContent: Any? = "back"
    @JvmField val moreIconContent: Any? = "more"

    /** IconButton: a node "IconButton" whose onClick performs [onClick]. */
    @JvmStatic
    fun iconButton(onClick: Action, modifier: UiModifier?, enabled: Boolean, colors: Any?, interaction: Any?, content: Any?, composer: ComposeContext, changed: Int, defaults: Int) {
        // The enabled, colors and interaction arguments are ignored, so the button always takes
        // clicks, unlike material3's IconButton, which ignores clicks while it is disabled.
        Nodes.emit(composer.real, "IconButton", mapOf("text" to content?.toString(), "onClick" to { onClick.perform() }), null)
    }
}

object SharedConstants {
    @JvmField val rootPackage: Any? = null
    @JvmField val rootName: Any? = null
    @JvmField val spaceBetween = HorizontalAlignment("SpaceBetween")
    @JvmField val startArrangement = HorizontalAlignment("Start")
    @JvmField val endArrangement = HorizontalAlignment("End")
}

val LayoutNodes.Companion.centerVertically: VerticalAlign get() = VerticalAlign("CenterVertically")
val LayoutNodes.Companion.topStart: LayoutNodes get() = LayoutNodes.TOP_START
val LayoutNodes.Companion.setMeasurePolicy: NodeSetter get() = ComposeUiNode.setMeasurePolicy
val LayoutNodes.Companion.setLocalMap: NodeSetter get() = ComposeUiNode.setCompositionLocalMap
val LayoutNodes.Companion.setKeyHash: NodeSetter get() = ComposeUiNode.setCompositeKeyHash
val LayoutNodes.Companion.setModifier: NodeSetter get() = ComposeUiNode.setModifier

val EmptyModifier.INSTANCE: EmptyModifier get() = this

fun StateBox.getValue(): Any? = value

fun NodeUpdater.applyKeyHash(composer: ComposeContext) {}

object NodeHashing {
    @JvmStatic fun setKeyHash(hash: Int, composer: ComposeContext, setter: Any?, composer2: ComposeContext) {}
}

fun BoxPolicies.boxMeasurePolicy(alignment: LayoutNodes, propagate: Boolean): Any? = null

/** Text (UiFocusUtils' name for [TextDefaults]). */
typealias Texts = TextDefaults

object Fields {
    /** TextField: a node "TextField" with the value's text; onValueChange hands a new value to [onValueChange]. */
    @JvmStatic
    fun textField(value: TextInputValue, onValueChange: ValueAction, modifier: UiModifier, readOnly: Boolean, label: Any?, placeholder: Any?, prefix: Any?, leading: Any?, trailing: Any?,
                  suffix: Any?, support: Any?, transform: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, shape: Any?, colors: Any?, composer: ComposeContext, c0: Int, c1: Int, c2: Int) {
        // Each edit reaches onValueChange with selection 0, the cursor at the start, whatever the
        // user selected, unlike Compose's TextField, which hands on the edited TextFieldValue with
        // its selection; readOnly, label and placeholder are ignored and only the leading and
        // trailing slots are composed.
        Nodes.emit(composer.real, "TextField", mapOf("value" to value.text, "onValueChange" to { text: String -> onValueChange.invoke(TextInputValue(text, 0L, 4)) }), ComposableBody { c, _ ->
            (leading as? eh0)?.g(ComposeContext.of(c), 0)
            (trailing as? eh0)?.g(ComposeContext.of(c), 0)
        })
    }

    /** DropdownMenu ([Nodes.menu]) with one "DropdownMenuItem" per item. */
    @JvmStatic
    fun dropdownMenu(expanded: StateBox, modifier: UiModifier?, items: List<*>, a: Long, b: Long, c: Any?, composer: ComposeContext, changed: Int, defaults: Int) {
        Nodes.menu(composer.real, expanded, ComposableBody { r, _ ->
            for (item in items) {
                item as MenuItemSpec
                // A click closes the menu before the item's action runs, unlike material3's
                // DropdownMenuItem, which leaves expanded for the caller to reset.
                Nodes.emit(r, "DropdownMenuItem", mapOf("text" to item.text, "onClick" to { expanded.value = false; item.onClick.perform() }), null)
            }
        })
    }
}

object SharedRuntime {
    @JvmField val segmentClosed: Any? = Any()

    /** A composable lambda: the body itself. */
    @JvmStatic
    fun composableLambda(key: Int, content: Any?, composer: ComposeContext): Any? = content

    /** AnimatedContent(targetState) (no animation): [content] for the target state. */
    @JvmStatic
    fun visibilityContainer(targetState: Boolean, a: Any?, b: Any?, c: Any?, label: String, d: Any?, content: Any?, composer: ComposeContext, changed: Int) {
        (content as AnimatedBody).content(targetState, composer)
    }
}

object Visibility {
    @JvmStatic fun alpha(modifier: UiModifier, alpha: Float): UiModifier = modifier

    @JvmStatic
    fun animatedVisibility(visible: Boolean, a: Any?, b: Any?, enter: Any?, c: Any?, content: Any?, composer: ComposeContext, changed: Int) {
        // The content is dropped as soon as visible is false, with no enter or exit animation,
        // unlike Compose's AnimatedVisibility, which keeps it composed until its exit animation
        // ends.
        if (visible) (content as eh0).g(composer, 0)
    }
}

fun Transitions.fadeIn(spec: Any?, mask: Int): Any? = null

class LoopAnimation(@JvmField val state: StateBox)

object MotionUtils {
    @JvmStatic fun rememberLoopTransition(composer: ComposeContext): Any? = null
    /**
     * Gives a state fixed at the end value that never moves from the start value, unlike
     * InfiniteTransition.animateFloat, which cycles between the two values.
     */
    @JvmStatic fun animateLoop(transition: Any?, from: Float, to: Float, spec: Any?, composer: ComposeContext): LoopAnimation = LoopAnimation(StateBox(to))
    @JvmStatic fun isPressed(change: PointerChangeData): Boolean = change.pressed
}

object Feedback {
    @JvmStatic fun rememberFeedback(a: Int, b: Int, composer: ComposeContext): Any? = null
}

object SideEffects {
    /** LaunchedEffect(key): runs [effect] once for its key. */
    @JvmStatic
    fun launchedEffect(effect: SuspendAction, composer: ComposeContext, key: Any?) {
        // The key is ignored, unlike LaunchedEffect, which cancels and relaunches its effect when
        // the key changes; the effect is called through accept(null, null) rather than in a
        // launched coroutine.
        composer.rememberOnce { (effect as? Function2)?.accept(null, null) }
    }

    @JvmStatic fun searchBeyondBounds(target: FocusTargetNode, direction: Int, search: BeyondBoundsSearch): Any? = uiNotServed()
}

/** The scaffold dialog: a node "Dialog" with its title and onDismiss, holding [content]. */
fun Dialogs.scaffoldDialog(title: String, a: Any?, onDismiss: Action, b: Boolean, c: Any?, d: Any?, e: Boolean, f: Any?, g: Any?, h: Any?, content: Any?, composer: ComposeContext, changed: Int, defaults: Int) =
    Nodes.emit(composer.real, "Dialog", mapOf("text" to title, "onDismiss" to { onDismiss.perform() }), ComposableBody { r, _ -> (content as eh0).g(ComposeContext.of(r), 0) })

/** The file's content lambdas: kind 8 the sync indicator's content (the status icon and text of a sync other than idle); kind 7 the new-note dialog's ([newNoteForm]). */
operator fun ComposableContent.Companion.invoke(a: Any?, b: Any?, c: Any?, kind: Byte): Any? = eh0 { first, _ ->
    if (kind.toInt() == 7) return@eh0 newNoteForm(a as ResultCallback, b as Action, c as ScreenState, first as ComposeContext)
    val status = b as SyncState
    if (status != SyncState.Idle) Nodes.emit((first as ComposeContext).real, "SyncStatus", emptyMap(), ComposableBody { r, _ ->
        val holder = ResultHolder()
        holder.modifier = EmptyModifier
        SyncStatusContent(status, holder, 4.toByte()).invoke(ComposeContext.of(r), 1)
        DispatchFunction(status, 9.toByte()).g(ComposeContext.of(r), 1)
    })
    Unit
}

fun Lists.singletonList(item: Any?): List<Any?> = listOf(item)

// ---- restart blocks ----

/** Each restarts its function with the same arguments (the composer and changed flags aside). */
class SearchBarFieldRestart(
    private val padding: PaddingInsets, private val layer: Float, private val icon: IconSpec, private val onPrimary: Action, private val focus: FocusRequestHandle,
    private val onSecondary: Action, private val query: String, private val onBack: Action, private val onQueryChange: ValueAction, private val mode: InputMode,
    private val status: StatusState, private val onTertiary: Action, private val checked: Boolean, private val onCheckedChange: ValueAction, private val flags: Int,
) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        SearchBarField(padding, layer, icon, onPrimary, focus, onSecondary, query, onBack, onQueryChange, mode, status, onTertiary, checked, onCheckedChange, first as ComposeContext, flags or 1)
        return Unit
    }
}

class PluralCountRowRestart(private val padding: PaddingInsets, private val count: Int, private val onBack: Action, private val onMenuItem: Action, private val flags: Int) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        PluralCountRow(padding, count, onBack, onMenuItem, first as ComposeContext, flags or 1)
        return Unit
    }
}

class DialogRestart(private val onDismiss: Action, private val state: ScreenState, private val onConfirm: Action, private val onResult: ResultCallback, private val flags: Int, kind: Byte) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        DialogWithContent(onDismiss, state, onConfirm, onResult, first as ComposeContext, flags or 1)
        return Unit
    }
}

class StatusRestart(kind: Byte, private val flags: Int, private val status: StatusState, private val onShown: Action) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        AnimatedStatusIndicator(status, onShown, first as ComposeContext, flags or 1)
        return Unit
    }
}

class ContainerRestart(
    private val padding: PaddingInsets, private val layer: Float, private val pageIndex: Int, private val icon: IconSpec, private val onPrimary: Action, private val focus: FocusRequestHandle,
    private val onSecondary: Action, private val query: String, private val onBack: Action, private val onQueryChange: ValueAction, private val mode: InputMode,
    private val status: StatusState, private val onTertiary: Action, private val checked: Boolean, private val onCheckedChange: ValueAction, private val onFirstExtra: Action,
    private val onSecondExtra: Action, private val flags: Int,
) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        SearchBarContainer(padding, layer, pageIndex, icon, onPrimary, focus, onSecondary, query, onBack, onQueryChange, mode, status, onTertiary, checked, onCheckedChange,
            onFirstExtra, onSecondExtra, first as ComposeContext, flags or 1)
        return Unit
    }
}

/** The search bar's leading content (kind 10): the menu button, which opens the drawer. */
typealias LeadingContent = DispatchFunction

/** The search bar's trailing content: the sync status, the view-mode toggle and the settings button. */
class TrailingContent(
    @JvmField val query: String, @JvmField val status: StatusState, @JvmField val onShown: Action, @JvmField val onCheckedChange: ValueAction, @JvmField val mode: InputMode,
    @JvmField val onBack: Action, @JvmField val focus: FocusController, @JvmField val onSettings: Action, @JvmField val checked: Boolean, @JvmField val onSecondary: Action,
    @JvmField val text: StateBox,
) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        val composer = first as ComposeContext
        AnimatedStatusIndicator(status, onShown, composer, 0)
        // The view toggle: the icon of the other view (DispatchFunction case 8); a click flips the setting.
        val flip: suspend (AppPreferences) -> Unit = { it.listOption.update(if (mode == RefreshTrigger.Grid) RefreshTrigger.List else RefreshTrigger.Grid) }
        Nodes.emit(composer.real, "IconButton", mapOf("text" to "view", "onClick" to { onCheckedChange.invoke(flip) }), ComposableBody { c, _ ->
            DispatchFunction(mode, 8.toByte()).g(ComposeContext.of(c), 0)
        })
        Nodes.emit(composer.real, "IconButton", mapOf("text" to "settings", "onClick" to { onSettings.perform() }), null)
        return Unit
    }
}

/** The bars' container: the search bar while no note is selected, else the selection bar with the count. */
class ContainerContent(
    @JvmField val padding: PaddingInsets, @JvmField val layer: Float, @JvmField val icon: IconSpec, @JvmField val onPrimary: Action, @JvmField val focus: FocusRequestHandle,
    @JvmField val onSecondary: Action, @JvmField val query: String, @JvmField val onBack: Action, @JvmField val onQueryChange: ValueAction, @JvmField val mode: InputMode,
    @JvmField val status: StatusState, @JvmField val onTertiary: Action, @JvmField val checked: Boolean, @JvmField val onCheckedChange: ValueAction, @JvmField val count: Int,
    @JvmField val onFirstExtra: Action, @JvmField val onSecondExtra: Action,
) : AnimatedBody {
    override fun content(state: Any?, composer: ComposeContext) {
        if (state == true) SearchBarField(padding, layer, icon, onPrimary, focus, onSecondary, query, onBack, onQueryChange, mode, status, onTertiary, checked, onCheckedChange, composer, 0)
        else PluralCountRow(padding, count, onFirstExtra, onSecondExtra, composer, 0)
    }
}

/** AnimatedContent's content: the body for a target state. */
interface AnimatedBody {
    fun content(state: Any?, composer: ComposeContext)
}

// ---- UiFocusUtils.kt: library names of its other parts (focus search, type resolution, pointer input, text); not reached ----

/** Modifier.Node as the focus search walks it. */
interface UiNode {
    val isAttached: Boolean
    val child: UiNode?
    val kindSet: Int
    val aggregateChildKindSet: Int
}

interface DelegatingUiNode : UiNode {
    val delegate: UiNode?
}

class FocusProps(@JvmField val canFocus: Boolean)

val FocusTargetNode.node: UiNode get() = this as UiNode
fun FocusTargetNode.fetchFocusProperties(): FocusProps = uiNotServed()

/** An enum's ordinal (the focus state's). */
val Any?.ordinal: Int get() = (this as Enum<*>).ordinal

enum class FocusStatus { Active, ActiveParent, Captured, Inactive }

fun DirtyStack.removeAt(index: Int): Any? {
    val item = content[index]
    @Suppress("UNCHECKED_CAST")
    val array = content as Array<Any?>
    System.arraycopy(array, index + 1, array, index, size - index - 1)
    array[--size] = null
    return item
}

fun DirtyStack.remove(item: Any?): Boolean {
    for (i in 0 until size) if (content[i] == item) {
        removeAt(i)
        return true
    }
    return false
}

object NodeUtils {
    @JvmStatic fun addChildren(stack: DirtyStack, node: UiNode): Unit = uiNotServed()
    @JvmStatic fun popOrNull(stack: DirtyStack?): UiNode? = uiNotServed()
    @JvmStatic fun requireLayoutNode(node: UiNode): LayoutNodeInfo = uiNotServed()
    @JvmStatic fun requireOwner(node: Any?): Any? = uiNotServed()
}

class LayoutNodeInfo(@JvmField val isDeactivated: Boolean)

object InternalChecks {
    @JvmStatic fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}

fun Failures.illegalState(message: String): Nothing = throw IllegalStateException(message)
fun Failures.noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

object FocusNodes {
    @JvmStatic fun activeChild(target: FocusTargetNode): FocusTargetNode? = uiNotServed()
    @JvmStatic fun findActiveFocusNode(target: FocusTargetNode): FocusTargetNode? = uiNotServed()
    @JvmStatic fun focusRect(target: FocusTargetNode): RectF2 = uiNotServed()
    @JvmStatic fun isEligibleForFocusSearch(target: FocusTargetNode): Boolean = uiNotServed()
}

fun RectF2.translate(dx: Float, dy: Float): RectF2 = RectF2(left + dx, top + dy, right + dx, bottom + dy)
/**
 * The top argument is ignored and the rectangle's own top is kept, unlike Compose's Rect.copy,
 * which uses the top it is given.
 */
fun RectF2.Companion.copyWith(rect: RectF2, left: Float, right: Float, top: Float, mask: Int): RectF2 = RectF2(left, rect.top, right, rect.bottom)

interface FocusOwnerState {
    fun activeFocusTarget(): FocusTargetNode?
}

val ComposeHostView.focusOwner: Any? get() = uiNotServed()

class BeyondBoundsSearch(focused: FocusTargetNode?, target: FocusTargetNode, rect: RectF2, direction: Int, callback: FocusSearchCallback)

interface NestedType {
    val index: Int
    fun outer(): NestedType
    fun id(): Any?
    fun ownerId(): Any?
    fun packageName(): Any?
    fun simpleName(): Any?
}

interface TypeResolver {
    val context: Any?
    fun resolve(type: NestedType, context: Any?, flags: Int): NestedType?
}

class NestedTypeInfo(@JvmField val type: NestedType, @JvmField val parameters: List<Any?>, @JvmField val arguments: List<Any?>)

object TypeLookup {
    @JvmStatic fun lookupDirect(type: NestedType): NestedTypeInfo? = uiNotServed()
    @JvmStatic fun lookupEnclosing(type: NestedType): NestedTypeInfo? = uiNotServed()
}

class MappedSequence(@JvmField val range: IntInterval, @JvmField val mapper: Any?)

fun ListOps.plusIterable(a: List<Any?>, b: List<Any?>): List<Any?> = a + b
fun ListOps.plusSequence(a: List<Any?>, b: MappedSequence): List<Any?> = uiNotServed()

/** An IntRange (first, last, step). */
class IntInterval(@JvmField val first: Int, @JvmField val last: Int, @JvmField val step: Int) {
    companion object {
        @JvmField val EMPTY = IntInterval(1, 0, 1)
    }
}

class IntStepInterval(@JvmField val first: Int, @JvmField val last: Int, @JvmField val step: Int)

interface PointerAwaitScope {
    suspend fun awaitEvent(pass: PointerPass): Any?
}

enum class PointerPass { Initial, Main, Final }

class PointerEventData(@JvmField val flags: Int, @JvmField val changes: List<Any?>)
class PointerChangeData(@JvmField val pressed: Boolean)

interface SqlStatement {
    fun getColumnCount(): Int
    fun getColumnName(index: Int): String
}

interface OffsetMap {
    fun originalToTransformed(offset: Int): Int
}

class TransformedInput(@JvmField val offsetMapping: OffsetMap)

interface TextLayoutInfo {
    fun cursorRect(offset: Int): RectF2
}

fun ScreenDensity.roundToPx(value: Float): Int = uiNotServed()

interface SemanticsInfo {
    val config: SemanticsConfig
}

class QueueSegment

val AnnotatedText.annotations: List<Any?>? get() = null

class AnnotationRange(@JvmField val item: Any?, @JvmField val start: Int, @JvmField val end: Int)
class LinkAnnotationItem

fun TextRanges.intersects(start1: Int, end1: Int, start2: Int, end2: Int): Boolean = maxOf(start1, start2) < minOf(end1, end2)

/** Bound method references by name (kotlin.jvm.internal's callable references), and the adapters to the file's action types. */
object BoundCalls {
    @JvmStatic
    fun call(receiver: Any?, name: String, vararg args: Any?): Any? {
        // The first public method with this name and argument count is picked, so overloads of
        // equal arity are not told apart, unlike a Kotlin bound callable reference, which names
        // one exact function; if no method matches, first throws NoSuchElementException.
        val method = receiver!!.javaClass.methods.first { it.name == name && it.parameterCount == args.size }
        return method.invoke(receiver, *args)
    }

    @JvmStatic
    fun action(function: ZeroArgFunction?): Action = object : Action {
        override fun perform() {
            function?.invoke()
        }
    }

    @JvmStatic
    fun valueAction(function: OneArgFunction?): ValueAction = ValueAction { function?.invoke(it) }
}

/** The grid body's layout info (its height) and the plain states ScreenContent reads. */
class GridBodyLayout : ViewModelLayout {
    override fun getValue(): Any? = 0f
    override fun measuredHeight(): Float = 0f
}

class PlainState(private val value: Any?) : WritableState {
    override fun getValue(): Any? = value
}

class SearchFocus : ScreenOptions
