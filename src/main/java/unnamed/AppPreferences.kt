package unnamed

import android.content.Context
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import io.github.prilarix.gitnote.ui.model.Cred
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** Where the repository lives: in a folder picked through the system (SAF) or by path (all files). */
enum class StorageMode { SAF, ALL_FILES }

enum class ThemeMode { SYSTEM, LIGHT, DARK }

/** The grid's cell size: its smallest width, in dp. */
enum class GridSize(@JvmField val minSize: Float) { Small(100f), Medium(160f), Large(240f) }

/** The notes' view: a grid, or a staggered list. */
enum class RefreshTrigger { Grid, List }

/** The store that the preference entries read and write. */
class PreferenceScope(val dataStore: DataStore<Preferences>)

data class PreferenceKey(@JvmField val name: String)

/** A view of the stored preferences by [PreferenceKey]; [set] writes through to the store. */
class MutablePreferences(private val preferences: androidx.datastore.preferences.core.MutablePreferences) {
    @JvmField
    val values: Map<PreferenceKey, Any?> = preferences.asMap().mapKeys { PreferenceKey(it.key.name) }

    @Suppress("UNCHECKED_CAST")
    fun set(key: PreferenceKey, value: Any?) {
        val stored: Preferences.Key<Any> = when (value) {
            is Boolean -> booleanPreferencesKey(key.name)
            is Set<*> -> stringSetPreferencesKey(key.name)
            else -> stringPreferencesKey(key.name)
        } as Preferences.Key<Any>
        if (value == null) preferences.remove(stored) else preferences[stored] = value
    }
}

/** One setting: read from and written to the store, by its own rule. */
abstract class PreferenceEntry<T>(private val scope: PreferenceScope, @JvmField val defaultValue: T) {
    abstract fun read(preferences: MutablePreferences): T
    abstract fun write(preferences: MutablePreferences, value: T)

    val flow: Flow<T> = scope.dataStore.data
        .map { read(MutablePreferences(it.toMutablePreferences())) }
        .distinctUntilChanged()

    suspend fun update(value: T) {
        scope.dataStore.edit { write(MutablePreferences(it), value) }
    }

    fun getBlocking(): T = runBlocking { flow.first() }

    fun get(): T = getBlocking()

    /** The value as a State that follows the store (collectAsState), remembered at this place of the composition. */
    @Suppress("UNCHECKED_CAST")
    fun collect(composer: zh0): ObservedState<T> {
        composer.startReplaceGroup(COLLECT_KEY)
        var followed = composer.rememberedValue()
        if (followed === ComposerMarkers.EMPTY) {
            followed = FollowedEntry(this)
            composer.updateRememberedValue(followed)
        }
        composer.endReplaceGroup(false)
        return followed as ObservedState<T>
    }

    /** [collect] as a MutableState: a write updates the store. */
    @Suppress("UNCHECKED_CAST")
    fun observe(composer: zh0): MutableObservedState<T> = collect(composer) as MutableObservedState<T>

    /** [collect] under the name the editor uses. */
    fun collectAsState(composer: zh0): ObservedState<T> = collect(composer)

    private companion object {
        const val COLLECT_KEY = 0x636f6c6c
    }
}

/** An entry's value as State: read once, then written by a collection of the entry's flow while remembered. */
private class FollowedEntry<T>(private val entry: PreferenceEntry<T>) : MutableObservedState<T>, RememberObserver {
    private val state = mutableStateOf(entry.getBlocking())
    private var collection: Job? = null

    override var value: T
        get() = state.value
        set(value) {
            state.value = value
            CoroutineScope(Dispatchers.IO).launch { entry.update(value) }
        }

    override fun component1() = value
    override fun component2(): (T) -> Unit = { value = it }

    override fun onRemembered() {
        collection = CoroutineScope(Dispatchers.Main).launch { entry.flow.collect { state.value = it } }
    }

    override fun onForgotten() {
        collection?.cancel()
    }

    override fun onAbandoned() {
        collection?.cancel()
    }
}

/** A setting stored as it is, under [name]. */
class KeyEntry<T>(scope: PreferenceScope, name: String, defaultValue: T) : PreferenceEntry<T>(scope, defaultValue) {
    private val key = PreferenceKey(name)

    @Suppress("UNCHECKED_CAST")
    override fun read(preferences: MutablePreferences) = (preferences.values[key] ?: defaultValue) as T

    override fun write(preferences: MutablePreferences, value: T) = preferences.set(key, value)
}

/** The settings store's spec, which DispatchingSupplier's settings-file constructor takes and drops. */
class SettingsSpec

/** The app's settings, in the preferences store `files/datastore/settings.preferences_pb`. */
class AppPreferences(context: Context) {
    // The file comes from DispatchingSupplier's case 10 (checks the preferences_pb extension,
    // makes it absolute) over case 11 (files/datastore/settings.preferences_pb).
    val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create {
        DispatchingSupplier(DispatchingSupplier(context, null as SettingsSpec?), 10.toByte()).compute() as File
    }
    private val scope = PreferenceScope(dataStore)

    val appFirstInitComplete = KeyEntry(scope, "appFirstInitComplete", false)
    val storageMode = EnumKeyEntry(scope, "storageMode", StorageMode.SAF, StorageMode.values()) as PreferenceEntry<StorageMode>
    val rootPath = KeyEntry(scope, "rootPath", "")
    val remoteUrl = KeyEntry(scope, "remoteUrl", "")
    val authToken = KeyEntry(scope, "authToken", "")
    val hostApiUrl = KeyEntry(scope, "hostApiUrl", "https://api.github.com")
    val repoState = KeyEntry(scope, "repoState", "")
    val credentials = KeyEntry(scope, "credentials", emptySet<String>())
    val rememberLastOpenedFolder = KeyEntry(scope, "rememberLastOpenedFolder", true)
    val lastOpenedFolder = KeyEntry(scope, "lastOpenedFolder", "")
    val sortOrder = EnumKeyEntry(scope, "sortOrder", SortOrder.AZ, SortOrder.values()) as PreferenceEntry<SortOrder>
    val folderSortOrder = EnumKeyEntry(scope, "folderSortOrder", FolderSortOrder.AZ, FolderSortOrder.values()) as PreferenceEntry<FolderSortOrder>
    @JvmField val gridSize = EnumKeyEntry(scope, "gridSize", GridSize.Medium, GridSize.values()) as PreferenceEntry<GridSize>
    @JvmField val listOption = EnumKeyEntry(scope, "listOption", RefreshTrigger.Grid, RefreshTrigger.values()) as PreferenceEntry<RefreshTrigger>
    @JvmField val showLabels = KeyEntry(scope, "showLabels", true)
    @JvmField val theme = EnumKeyEntry(scope, "theme", ThemeMode.SYSTEM, ThemeMode.values()) as PreferenceEntry<ThemeMode>
    @JvmField val dynamicColor = KeyEntry(scope, "dynamicColor", true)
    val defaultExtension = KeyEntry(scope, "defaultExtension", "md")
    @JvmField val readOnlyPreference = KeyEntry(scope, "readOnlyPreference", false)

    /** The grid's display (grid or list), as ScreenContent names it. */
    @JvmField val triggerPreference = listOption

    /** ScreenContent's boolean setting of the grid bars; taken to be showLabels (unverified). */
    @JvmField val flagPreference = showLabels

    /** The ignore list's entries. */
    val itemSet = KeyEntry<Set<*>>(scope, "itemSet", emptySet<String>())
    val enabledKeys get() = itemSet

    /** The repository's path in all-files mode; throws when none was saved. */
    suspend fun allFilesRepoPath(): String = rootPath.flow.first().ifEmpty { throw IllegalStateException("No repository path") }

    suspend fun saveRepoState(repoSettings: RepoSettings?, state: String) = repoState.update(state)

    /** The saved credentials: none, user and password, or an SSH key. */
    suspend fun cred(): Cred? {
        val fields = credentials.flow.first().associate { it.substringBefore('=') to it.substringAfter('=') }
        return when (fields["kind"]) {
            "password" -> Cred.UserPassPlainText(fields["username"]!!, fields["password"]!!)
            "ssh" -> Cred.Ssh(fields["publicKey"]!!, fields["privateKey"]!!, fields["passphrase"])
            else -> null
        }
    }

    suspend fun updateCred(cred: Cred?) = credentials.update(
        when (cred) {
            is Cred.UserPassPlainText -> setOf("kind=password", "username=${cred.username}", "password=${cred.password}")
            is Cred.Ssh -> setOfNotNull("kind=ssh", "publicKey=${cred.publicKey}", "privateKey=${cred.privateKey}",
                cred.passphrase?.let { "passphrase=$it" })
            null -> emptySet()
        }
    )
}

/** What the clone screen keeps of the repository's settings. */
class RepoSettings

/**
 * The session started at start-up (StartupSync): it loads the settings store into memory, so the
 * screens' first reads, some of them blocking, find it loaded.
 */
class AppSession(private val settings: AppPreferences) {
    /** The settings as last read; null until the session has started. */
    @Volatile
    var loaded: Preferences? = null
        private set

    val client: AppSession get() = this

    /** Follows the store for the app's lifetime. */
    suspend fun start() = settings.dataStore.data.collect { loaded = it }

    /** Reads the store once; the app has one store, so [name] may stay empty. */
    suspend fun connect(name: String) {
        loaded = settings.dataStore.data.first()
    }
}
