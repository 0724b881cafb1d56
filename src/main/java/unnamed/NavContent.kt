package unnamed

import compose.Nodes
import io.github.prilarix.gitnote.MainActivity

/**
 * The navigation host's content: the screen of the controller's current destination. The screens
 * come in with their own issues (the grid's `PullRefreshKt.PullRefreshWithViewModel`, the setup
 * screens); until then a destination shows as a `Screen` node with its name.
 */
class bd(private val activity: MainActivity, private val controller: wc1) : eh0 {
    override fun g(first: Any?, second: Any?): Any? {
        val composer = first as zh0
        val destination = when (controller.current) {
            is h20 -> "notes"
            is i20 -> "setup"
            else -> controller.current.toString()
        }
        Nodes.emit(composer.real, "Screen", mapOf("destination" to destination), null)
        return us2.a
    }
}
