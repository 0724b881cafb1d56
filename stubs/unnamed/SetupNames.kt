// Names ComposeContentRenderer (setup, folder picker, logs and menu composables) uses: new declarations and stand-ins.
package unnamed

import compose.ComposableBody
import compose.Nodes

private fun setupNotServed(): Nothing = TODO("not served: outside the running screens")

/** The text field's focus handle (c0): the modifier it is joined to and the owner of the done action. */
interface Navigator

/** KeyboardOptions (c0's `IntRange(0, 123)`): capitalization and the packed keyboard flags. */
class IntRange(@JvmField val capitalization: Int, @JvmField val flags: Int)

/** A Box's scope. */
interface BoxScope

/** A tooltip's state (the sync icon's tooltip); also ArchTaskExecutor ([getInstance], DispatchExecutor). */
interface TaskRunner {
    companion object {
        @JvmStatic
        fun getInstance(): ArchTaskExecutors = ArchTaskExecutors
    }
}

/** The receiver of the five-item menu (c7): [open] is called with the item an icon was clicked on (0..2). */
interface Menu {
    fun open(item: Int) {}
}

/** The clipboard under the name the logs' top bar reads from its composition local. */
open class Namespace(manager: android.content.ClipboardManager) : ClipboardAccess(manager)

/** A Row's scope (a top bar's actions). */
interface ScreenScope

/** A step of the setup's remote-repository work: its text and whether it is done. */
interface UiState {
    fun getText(): String
    fun isComplete(): Boolean
}

/** Nothing chosen yet. */
object EmptyState : UiState {
    override fun getText(): String = ""
    override fun isComplete(): Boolean = false
}

/** Work under way (the setup's [LoadingEvent]). */
interface LoadingState : UiState

/** Waiting to start. */
open class IdleState(private val text: String = "") : UiState {
    override fun getText(): String = text
    override fun isComplete(): Boolean = false
}

/** A dropdown menu's entry: its label and its action. */
class MenuItem(@JvmField val label: String, @JvmField val action: Job)

/** The text field's done action (c0): kind 0 hands the done key to [navigator]. */
class NavigateAction(@JvmField val navigator: Navigator?, @JvmField val kind: Byte) : Function1 {
    override fun invoke(arg: Any?): Any? = Unit
}

/** Click actions over a state (kinds 10: open the new-folder dialog, 20: toggle the menu; 18/19: the log text size). */
class IntentAction(@JvmField val state: MutableState, @JvmField val kind: Byte) : Job {
    override fun run() {
        when (kind.toInt()) {
            10 -> state.value = true
            20 -> state.value = !(state.value as Boolean)
            // The log text size, -1..3.
            18 -> state.value = maxOf(-1, (state.value as Int) - 1)
            19 -> state.value = minOf(3, (state.value as Int) + 1)
            else -> setupNotServed()
        }
    }
}

/** Composable bodies over a state (kind 2: the status page's button label; kind 13: the tooltip's text, not served). */
class StateLambda(@JvmField val state: Any?, @JvmField val kind: Byte) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        if (kind.toInt() != 2) setupNotServed()
        Nodes.emit((first as zh0).real, "Text", mapOf("text" to io.github.prilarix.gitnote.MyApp.appComponent.context.getString(io.github.prilarix.gitnote.R.string.setup_create_repo)), null)
        return Unit
    }
}

/** The five-item menu's icons (kinds 0..2): an "IconButton" that opens its item on [menu]. */
class MenuAction(@JvmField val menu: Menu?, @JvmField val kind: Byte) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        Nodes.emit((first as zh0).real, "IconButton", mapOf("onClick" to { menu?.open(kind.toInt()) }), null)
        return Unit
    }
}

/** The five-item menu's last two items' icons: an "IconButton" that runs [target] (kind 7, a Job) or sends to it (kind 8, a Channel). */
class MenuItemAction(@JvmField val menu: Menu?, @JvmField val target: Any?, @JvmField val kind: Byte) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        val onClick = { if (kind.toInt() == 7) (target as Job).run() else Channels.send(target as Channel, kind.toInt()) }
        Nodes.emit((first as zh0).real, "IconButton", mapOf("onClick" to onClick), null)
        return Unit
    }
}

/** The tooltip's content (kind 6). */
class ThemeAction(@JvmField val scope: Any?, @JvmField val runner: Any?, @JvmField val action: Any?, @JvmField val result: Any?, @JvmField val kind: Byte) : eh0 {
    override fun g(first: Any?, second: Any?): Any? = setupNotServed()
}

/** The text field and the dropdown menu, as stand-ins. */
object NavHost {
    /** material3 TextField (c0): a node "TextField" with its value and onValueChange. */
    @JvmStatic
    fun render(
        value: Any?, onValueChange: Function1, modifier: Any?, enabled: Boolean, textStyle: Any?, label: Any?, a: Any?, b: Any?, c: Any?, d: Any?,
        keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, shape: Any?, colors: Any?,
        composer: zh0, changed: Int, changed1: Int, defaults: Int,
    ) {
        Nodes.emit(composer.real, "TextField", mapOf("value" to value, "singleLine" to singleLine, "onValueChange" to { v: Any? -> onValueChange.invoke(v); Unit }), null)
    }

    /** DropdownMenu ([Nodes.menu]) with its items. */
    @JvmStatic
    fun renderMenu(expanded: MutableState, modifier: Any?, items: List<MenuItem>, offsetX: Long, offsetY: Long, properties: Any?, composer: zh0, changed: Int, defaults: Int) {
        Nodes.menu(composer.real, expanded, ComposableBody { c, _ ->
            for (item in items) {
                Nodes.emit(c, "MenuItem", mapOf("text" to item.label, "onClick" to { item.action.run() }), null)
            }
        })
    }
}

/** Text, Spacer and lists, as stand-ins. */
object TextDefaults {
    @JvmStatic
    fun text(text: String, modifier: Any?, color: Long, fontSize: Long, style: Any?, letterSpacing: Long, lineHeight: Long, overflow: Int, softWrap: Boolean,
             maxLines: Int, minLines: Int, onTextLayout: Any?, composer: zh0, changed: Int, changed1: Int, defaults: Int) {
        Nodes.emit(composer.real, "Text", mapOf("text" to text), null)
    }
}

object SpacerComposables {
    @JvmStatic
    fun spacer(composer: zh0, modifier: Any?) {
        Nodes.emit(composer.real, "Spacer", emptyMap(), null)
    }
}

/** LazyColumn: a node "List" composing every item (the builder gets a [LazyItems]). */
object ListComposables {
    /**
     * The field ComposeActionInvoker draws, as a stand-in: a node "TextField" with its enabled state and
     * onValueChange.
     */
    @JvmStatic
    fun scrollableList(modifier: Modifier?, state: TextValue?, colors: BorderSpec?, enabled: Boolean, shape: Shape?, readOnly: Boolean, textStyle: TextStyle?,
                       keyboardOptions: KeyboardOptions?, interactionSource: InteractionSource?, fieldColors: FieldColors?, fieldValues: FieldValues?,
                       onValueChange: Function1?, composer: Composer, changed: Int, changed1: Int, defaults: Int) {
        compose.Nodes.emit(composer.real, "TextField", mapOf("enabled" to enabled, "onValueChange" to onValueChange), null)
    }

    @JvmStatic
    fun list(modifier: Any?, state: Any?, contentPadding: Any?, reverse: Any?, arrangement: Any?, alignment: Any?, userScroll: Boolean, fling: Any?,
             content: Function1, composer: zh0, changed: Int, defaults: Int): Unit = lazyColumn(content, composer)
}

/** LazyListState. */
class TextValue

object ThemeRx {
    /** rememberLazyListState. */
    @JvmStatic
    fun remember(composer: zh0): TextValue = TextValue()
}

object Modifiers {
    /** `Modifier.padding(paddingValues)`: the modifier, plain. */
    @JvmStatic
    fun apply(modifier: Any?, padding: Any?): Modifier = modifier as? Modifier ?: Alignment

    /** The new-folder icon: a word. */
    @JvmField
    val CONTENT: Any? = "New folder"
}

object ButtonStyles {
    @JvmStatic
    fun create(kind: Int, flags: Int, composer: zh0): Any? = null
}

/** TooltipBox. */
object Button {
    @JvmStatic
    fun show(positionProvider: Any?, tooltip: eh0, state: TaskRunner, modifier: Any?, focusable: Boolean, content: eh0, composer: zh0, changed: Int): Unit = setupNotServed()
}

/** Kotlin's EnumEntries under the name the logs' menu reads (SortMode.ENTRIES). */
class EnumEntries<E : Enum<E>>(private val entries: kotlin.enums.EnumEntries<E>) : List<E> by entries

internal fun setupScope(): Job2 = object : Job2, kotlinx.coroutines.CoroutineScope by kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob()) {}
