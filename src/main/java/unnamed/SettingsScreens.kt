// The settings, logs and about screens: the glue the first commit's pieces lack (the five-item
// menu ComposeContentRenderer c7, the logs top bar c6 and body LambdaDispatcher 0, the ignore list
// section ComposeUtils2.IgnoreListSection, the switch row's restart ToggleContentLambda, the about
// actions DispatchTask 19 and 20), over the settings store AppPreferences.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.RememberObserver
import compose.ComposableBody
import compose.Nodes
import io.github.prilarix.gitnote.MyApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.launch

/** The logs screen. */
object LogsDestination : j20()

/** The about screen. */
object AboutDestination : j20()

/** The settings menu's items, as c7 opens them: 0 the general settings, 1 the editor's, 2 the appearance's. */
private class SettingsMenu : Menu {
    val section = ScreenState(0)

    override fun open(item: Int) {
        section.value = item
    }
}

/** Runs [onEvent] for each event sent to [channel] while remembered. */
private class ChannelFollower(private val channel: Channel, private val onEvent: () -> Unit) : RememberObserver {
    private var collection: CoroutineJob? = null

    override fun onRemembered() {
        collection = CoroutineScope(Dispatchers.Main).launch { for (event in channel.events) onEvent() }
    }

    override fun onForgotten() {
        collection?.cancel()
    }

    override fun onAbandoned() {
        collection?.cancel()
    }
}

/** Runs [action] once, when remembered (after the composition applies). */
private class OnRemembered(private val action: () -> Unit) : RememberObserver {
    override fun onRemembered() = action()
    override fun onForgotten() {}
    override fun onAbandoned() {}
}

object SettingsScreens {
    private const val TOGGLE_KEY = 0x746f676c
    private const val SETTINGS_KEY = 0x73657474
    private const val LOGS_KEY = 0x6c6f6773
    private const val ABOUT_KEY = 0x61626f75

    private val settings: AppPreferences get() = MyApp.appComponent.settings
    private val context: Context get() = MyApp.appComponent.context

    /** The links the about screen offers. */
    @JvmField
    val links = listOf("https://commonmark.org/help/", "https://git-scm.com/doc")

    /**
     * The settings screen: the five-item menu (c7), then the section its first three items open
     * (the general settings at first); its logs item runs [openLogs], its about item sends to a
     * channel that [openAbout] follows.
     */
    fun settings(openLogs: () -> Unit, openAbout: () -> Unit, composer: zh0) {
        composer.startReplaceGroup(SETTINGS_KEY)
        val menu = composer.rememberOnce { SettingsMenu() } as SettingsMenu
        val channel = composer.rememberOnce { Channel() } as Channel
        composer.rememberOnce { ChannelFollower(channel) { openAbout() } }
        val logsJob = composer.rememberOnce { object : Job { override fun run() { openLogs() } } } as Job
        text(context.getString(2131362035), composer)
        ComposeContentRenderer(menu, logsJob, channel, 7.toByte()).invoke(ComposeScope { null }, composer, 0)
        val section = menu.section.value as Int
        composer.startReplaceGroup(SETTINGS_KEY + 1 + section)
        when (section) {
            0 -> general(composer)
            1 -> editor(composer)
            else -> appearance(composer)
        }
        composer.endReplaceGroup(false)
        composer.endReplaceGroup(false)
    }

    private fun general(composer: zh0) {
        toggle("Remember last opened folder", settings.rememberLastOpenedFolder, composer)
        choice("Sort order", settings.sortOrder, SortOrder.values().toList(), composer)
        choice("Folder sort order", settings.folderSortOrder, FolderSortOrder.values().toList(), composer)
        ComposeUtils2.IgnoreListSection(SettingsScreenHandle, IgnoreListModel(IgnoreListData(SettingsIgnoreList(settings))), composer as Composer, 0)
    }

    private fun editor(composer: zh0) {
        val extension = settings.defaultExtension.observe(composer)
        Nodes.emit(composer.real, "TextField", mapOf("text" to "Default extension", "value" to extension.value,
            "onValueChange" to { v: Any? -> extension.value = v.toString() }), null)
        toggle("Read-only by default", settings.readOnlyPreference, composer)
    }

    private fun appearance(composer: zh0) {
        choice("Theme", settings.theme, ThemeMode.values().toList(), composer)
        toggle("Dynamic color", settings.dynamicColor, composer)
        choice("Grid size", settings.gridSize, GridSize.values().toList(), composer)
        toggle("Show labels", settings.showLabels, composer)
    }

    /** A switch row over [entry]. */
    private fun toggle(label: String, entry: PreferenceEntry<Boolean>, composer: zh0) {
        composer.startReplaceGroup(label.hashCode())
        val content = composer.rememberOnce { ToggleContent { c -> entry.observe(c) } } as ToggleContent
        Helpers.labeledToggle(true, null, content, null, label, null, composer as ComposerHandle, 0)
        composer.endReplaceGroup(false)
    }

    /**
     * The switch row: a node "Switch" with its label and checked state; in a restart group of its
     * own (restarted by ToggleContentLambda), so a change recomposes the row alone.
     */
    fun labeledToggle(enabled: Boolean, modifier: UiModifier?, content: ToggleContent, colors: ToggleColors?, label: String, slot: ComposableContent?,
                      composer: ComposerHandle, changed: Int) {
        val group = composer.startRestartGroup(TOGGLE_KEY)
        val state = content.state(group)
        Nodes.emit(group.real, "Switch", mapOf("text" to label, "checked" to state.value, "enabled" to enabled,
            "onCheckedChange" to { v: Boolean -> if (enabled) state.value = v }), null)
        group.endRestartGroup()?.restartBlock = ToggleContentLambda(enabled, modifier, content, colors, label, slot, changed)
    }

    /** A choice among [options]: a node "Setting" with its label and value, holding one "MenuItem" per option. */
    private fun <T> choice(label: String, entry: PreferenceEntry<T>, options: List<T>, composer: zh0) {
        composer.startReplaceGroup(label.hashCode())
        val state = entry.observe(composer)
        Nodes.emit(composer.real, "Setting", mapOf("text" to label, "value" to state.value.toString()), ComposableBody { c, _ ->
            for (option in options) Nodes.emit(c, "MenuItem", mapOf("text" to option.toString(), "onClick" to { state.value = option }), null)
        })
        composer.endReplaceGroup(false)
    }

    private fun text(text: String, composer: zh0) = TextViews.text(text, null, 0L, 0L, null, 0L, 0L, 0, true, 0, 0, null, composer, 0, 0, 0)

    private fun button(label: String, onClick: () -> Unit, composer: zh0) =
        Nodes.emit(composer.real, "Button", mapOf("text" to label, "onClick" to onClick), null)

    @Suppress("UNCHECKED_CAST")
    private fun entries(state: ObservedState<Any?>): Set<String> = state.value as Set<String>

    /** The ignore list's entries (IgnoreListContent(model, state)): each a "Text" and a remove button. */
    @JvmStatic
    fun ignoreListEntries(model: IgnoreListModel, state: ObservedState<Any?>, composer: zh0) {
        val settings = (model.data.store as SettingsIgnoreList).settings
        for (entry in entries(state)) {
            Nodes.emit(composer.real, "Row", mapOf("key" to entry), ComposableBody { c, _ ->
                text(entry, ComposeContext.of(c))
                button("Remove", {
                    val kept = LinkedHashSet(entries(state) - entry)
                    CoroutineScope(Dispatchers.IO).launch { UniqueItemsCollector(PrefsHolder(settings), kept).run() }
                }, ComposeContext.of(c))
            })
        }
    }

    /** The ignore list's new entry (IgnoreListContent(state, model)): a field and an add button. */
    @JvmStatic
    fun ignoreListAdd(model: IgnoreListModel, state: ObservedState<Any?>, composer: zh0) {
        val settings = (model.data.store as SettingsIgnoreList).settings
        val pending = composer.rememberOnce { ScreenState("") } as ScreenState
        Nodes.emit(composer.real, "TextField", mapOf("text" to "New entry", "value" to pending.value, "onValueChange" to { v: Any? -> pending.value = v.toString() }), null)
        button("Add", {
            val key = (pending.value as String).trim()
            if (key.isNotEmpty()) {
                pending.value = ""
                val current = ValueHolder(entries(state))
                CoroutineScope(Dispatchers.IO).launch { DispatchContinuation(SettingsHolder(settings), current, key, 2).invoke() }
            }
        }, composer)
    }

    /**
     * The logs screen: the top bar (c6: text size buttons, the filter menu, copy) and the log
     * text (LambdaDispatcher 0); the log is read at the "All" filter when the screen opens. The
     * clipboard the copy action takes is provided here.
     */
    fun logs(composer: zh0) {
        composer.startReplaceGroup(LOGS_KEY)
        val logs = composer.rememberOnce { ScreenState("") } as ScreenState
        val filter = composer.rememberOnce { ScreenState(SortMode.All) } as ScreenState
        val textSize = composer.rememberOnce { ScreenState(1) } as ScreenState
        composer.rememberOnce { OnRemembered { DispatchTask(filter, SortMode.All, logs, 12.toByte()).compute() } }
        @Suppress("UNCHECKED_CAST")
        val clipboardLocal = LocalNamespace.CURRENT.local as ProvidableCompositionLocal<Any?>
        val clipboard = composer.rememberOnce { Namespace(context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager) }
        composer.real.startProviders(arrayOf(clipboardLocal provides clipboard))
        text(context.getString(2131361990), composer)
        Nodes.emit(composer.real, "TopAppBar", emptyMap(), ComposableBody { c, _ ->
            ComposeContentRenderer(textSize, filter, logs).invoke(object : ScreenScope {}, ComposeContext.of(c), 0)
        })
        LambdaDispatcher(logs, textSize, 0.toByte()).g(composer, 0)
        composer.real.endProviders()
        composer.endReplaceGroup(false)
    }

    /** The about screen: the version with a copy button (DispatchTask 19), and links (DispatchTask 20). */
    fun about(composer: zh0) {
        composer.startReplaceGroup(ABOUT_KEY)
        val viewModel = composer.rememberOnce { AppViewModel() } as AppViewModel
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        text(context.getString(2131361792), composer)
        text(version, composer)
        button("Copy version", { DispatchTask(version, viewModel, ClipboardAccess(context), 19.toByte()).compute() }, composer)
        for (link in links) button(link, { DispatchTask(LinkOpener(context), viewModel, ScreenState(link), 20.toByte()).compute() }, composer)
        composer.endReplaceGroup(false)
    }
}
