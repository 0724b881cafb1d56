package unnamed

import android.content.Context
import android.util.Log
import io.github.prilarix.gitnote.data.room.RepoDatabase_Impl
import io.github.prilarix.gitnote.manager.GitManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The app container, built once in [io.github.prilarix.gitnote.MyApp.onCreate] and read as
 * `MyApp.appComponent` and `AppGraph.instance()`.
 */
class AppContainer(val context: Context) {
    val settings = AppPreferences(context)

    /** The settings that the screens observe. */
    val preferencesFlow get() = settings

    val database = RepoDatabase_Impl().apply {
        init(DatabaseFactory(this@AppContainer.context.getDatabasePath("notes.db").apply { parentFile?.mkdirs() }.path), "notes.db")
    }

    /** Built on first use by IndexedDefaultProvider's case 14, pointed at the host API that the settings name. */
    val gitManager: Lazy<GitManager> = lazy {
        (IndexedDefaultProvider(14.toByte()).a() as GitManager).apply { hostApiUrl = settings.hostApiUrl.getBlocking() }
    }

    val storage = Storage()

    val storageManager = StorageManager(settings, database.noteDao())

    /** What note writes need: the DAO, the repository root and the app's strings. */
    val storageContext = StorageContext(database.noteDao(), { settings.rootPath.getBlocking() }, Toaster(context))

    val repository = AppRepository(settings, database.noteDao(), gitManager, storageManager)

    private val session = AppSession(settings)

    fun session(): AppSession = session
}

object AppGraph {
    /** A text-input dialog (ComposeContentRenderer c4's new folder): [textInputDialog]. */
    @JvmStatic
    fun showDialog(shown: MutableState, title: String, label: String, initial: Any?, a: Boolean, b: Boolean, c: Int, onConfirm: Function1, composer: zh0, changed: Int, defaults: Int): Unit =
        textInputDialog(shown, title, label, onConfirm, composer)

    @JvmStatic
    fun instance(): AppContainer = io.github.prilarix.gitnote.MyApp.appComponent

    suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()

    /** `CoroutineScope(dispatcher)`: a scope whose jobs run on [dispatcher]. */
    @JvmStatic
    fun scopeOf(dispatcher: Dispatcher): kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.CoroutineScope(dispatcher)

    /** `CoroutineScope(dispatcher)` (DispatchTask's name). */
    @JvmStatic
    fun createScope(dispatcher: Dispatcher): kotlinx.coroutines.CoroutineScope = scopeOf(dispatcher)

    /** A paging trace's rows (library, not served). */
    @JvmStatic
    fun buildRows(request: RowRequest, a: Any?, start: Int, b: Any?): List<Row> = TODO("library part, not served")
}

/** Logs a trace line. */
inline fun traceLog(message: () -> String) {
    Log.v("GitNote", message())
}

/** Runs a compiled suspend block that finishes without suspending, such as [TimestampFetcher]. */
suspend fun runSuspend(block: OneArgFunction): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { block.invoke(ContinuationHandle(it)) }

/** The DAO that the database builds. */
class RepoDaoImpl(database: RepoDatabase_Impl) : NoteImporter(database)

