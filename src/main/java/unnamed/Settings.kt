package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlinx.coroutines.flow.first

/** The app's settings, in the preferences store `files/datastore/settings.preferences_pb`. */
class Settings(context: Context) {
    val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create {
        File(context.filesDir, "datastore/settings.preferences_pb")
    }
}

/**
 * The session started at start-up (StartupSync): it loads the settings store into memory, so the
 * screens' first reads, some of them blocking, find it loaded.
 */
class AppSession(private val settings: Settings) {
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
