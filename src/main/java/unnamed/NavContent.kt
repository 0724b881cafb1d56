package unnamed

import compose.ComposableBody
import compose.Nodes
import io.github.prilarix.gitnote.MainActivity

/**
 * The navigation host's content: the screen of the controller's current destination, in a
 * `Screen` node. The notes grid (`h20`) is `PullRefreshKt.NotesScreen`, taking its
 * GridViewModel from the activity's view model store; a note it opens goes to the editor
 * (`ComposeUtils.FileViewerScreen`), which closes back to the grid.
 */
class bd(private val activity: MainActivity, private val controller: wc1) : eh0 {
    private val openSettings = Callback0 { controller.navigate(SettingsDestination); Unit }
    /** A card opens its note (edit type Update); the new-note action's note (Create) opens as a new note. */
    private val openNote = Callback2 { type, note ->
        val entry = EditorEntry(note as CacheRecord)
        controller.navigate(EditorDestination(if (type == EditType.Create.name) FileItemB(entry) else FileItemA(entry)))
    }
    private val close = Function0 { controller.popBackStack() }
    private val openLogs = { controller.navigate(LogsDestination) }
    private val openAbout = { controller.navigate(AboutDestination) }

    override fun g(first: Any?, second: Any?): Any? {
        val composer = first as zh0
        when (val current = controller.current) {
            is h20 -> screen(composer, "notes") { PullRefreshKt.NotesScreen(openSettings, openNote, it, 0) }
            is EditorDestination -> screen(composer, "editor") { EditorStores.withStore(current, it) { c -> ComposeUtils.FileViewerScreen(current.item, close, c, 0) } }
            is i20 -> screen(composer, "setup") { SetupScreens.SetupScreen(controller, it) }
            SettingsDestination -> screen(composer, "settings") { SettingsScreens.settings(openLogs, openAbout, it) }
            LogsDestination -> screen(composer, "logs") { SettingsScreens.logs(it) }
            AboutDestination -> screen(composer, "about") { SettingsScreens.about(it) }
            else -> screen(composer, current.toString(), null)
        }
        return Unit
    }

    private fun screen(composer: zh0, destination: String, body: ((ComposeContext) -> Unit)?) =
        Nodes.emit(composer.real, "Screen", mapOf("destination" to destination), body?.let { ComposableBody { c, _ -> it(ComposeContext.of(c)) } })
}
