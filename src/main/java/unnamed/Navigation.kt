// The app's navigation: a back stack of destinations in Compose state that the screens drive, the
// controller remembered at the start destination, and the host that shows the content.
package unnamed

import androidx.compose.runtime.mutableStateListOf

/** A destination of the app's navigation. */
abstract class j20

/** The notes grid. */
class h20(@JvmField val screen: vc) : j20()

/** The setup screens. */
class i20(@JvmField val screen: w82) : j20()

/** The editor on [item]: a note of the grid, or a new one. */
class EditorDestination(@JvmField val item: FileItem) : j20()

/** The settings screen. */
object SettingsDestination : j20()

/** The notes grid's screen value; [d] is the one the start path uses. */
class vc private constructor() {
    companion object {
        @JvmField
        val d = vc()
    }
}

/** The setup screens' screen value; [d] is the one the start path uses. */
class w82 private constructor() {
    companion object {
        @JvmField
        val d = w82()
    }
}

/** The navigation controller: a back stack of destinations, never empty, the top being [current]. */
class wc1(start: j20) {
    private val backStack = mutableStateListOf(start)

    /** The top destination; a composition that reads it recomposes when it changes. */
    val current: j20
        get() = backStack.last()

    /** How many destinations the stack holds. */
    val depth: Int
        get() = backStack.size

    fun navigate(destination: j20) {
        backStack.add(destination)
    }

    /** Makes [destination] the only one, as when the setup ends on the notes. */
    fun replaceAll(destination: j20) {
        backStack.clear()
        backStack.add(destination)
    }

    /** Drops the top destination; false, with nothing dropped, when it is the only one. */
    fun popBackStack(): Boolean {
        if (backStack.size <= 1) return false
        backStack.removeAt(backStack.lastIndex)
        return true
    }
}

/** The controller remembered at this place of the composition, made at [start] the first time. */
fun rememberNavController(start: j20, composer: zh0): wc1 = composer.rememberOnce { wc1(start) } as wc1

private const val HOST_KEY = 0x6e617668

/**
 * Calls [content] in a restart group of its own, so that the content's reads of
 * [controller]'s `current` recompose it when the destination changes.
 */
fun navHost(controller: wc1, content: eh0, composer: zh0) {
    val group = composer.Y(HOST_KEY)
    // Back pops the stack while there is more than the start destination; a screen's own back
    // handler, emitted further in, comes first.
    compose.Nodes.emit(group.real, "BackHandler", mapOf("enabled" to (controller.depth > 1), "onBack" to { controller.popBackStack() }), null)
    content.g(group, 0)
    group.r()?.block = eh0 { next, _ -> navHost(controller, content, next as zh0) }
}
