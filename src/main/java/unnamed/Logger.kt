package unnamed

import android.content.Context

/**
 * The app container, built once in [io.github.prilarix.gitnote.MyApp.onCreate] and read as
 * `MyApp.appComponent` and `AppGraph.instance()`.
 */
class Logger(val context: Context) {
    val settings = Settings(context)

    private val session = AppSession(settings)

    fun session(): AppSession = session
}

object AppGraph {
    @JvmStatic
    fun instance(): Logger = io.github.prilarix.gitnote.MyApp.appComponent
}
