package unnamed

import compose.ComposableBody
import compose.Nodes
import io.github.prilarix.gitnote.MainActivity

/**
 * The navigation host's content: the screen of the controller's current destination. The notes
 * grid (`h20`) is `PullRefreshKt.PullRefreshWithViewModel`, in a `Screen` node, taking its
 * GridViewModel from the activity's view model store; the other screens come in with their own
 * issues and show as a `Screen` node with their name.
 */
class bd(private val activity: MainActivity, private val controller: wc1) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        val composer = first as zh0
        when (val current = controller.current) {
            is h20 -> Nodes.emit(composer.real, "Screen", mapOf("destination" to "notes"), ComposableBody { c, _ ->
                PullRefreshKt.PullRefreshWithViewModel(openSettings, openNote, ComposeContext.of(c), 0)
            })
            is i20 -> Nodes.emit(composer.real, "Screen", mapOf("destination" to "setup"), null)
            else -> Nodes.emit(composer.real, "Screen", mapOf("destination" to current.toString()), null)
        }
        return us2.a
    }

    private companion object {
        // The settings screen and the editor have no destination yet.
        val openSettings = Callback0 { us2.a }
        val openNote = Callback2 { _, _ -> }
    }
}
