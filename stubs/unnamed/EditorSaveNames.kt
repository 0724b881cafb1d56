// The editor's save helpers (a note's name without its extension, its path after a rename, the scope its writes run on) and the editor destination's own view model store.
package unnamed

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.RememberObserver
import androidx.lifecycle.ViewModelStore
import io.github.prilarix.gitnote.MyApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object EditorSaves {
    private val fallbackScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The note's file name without its extension. */
    @JvmStatic
    fun baseName(note: CacheRecord): String = note.name.substringBeforeLast('.')

    /**
     * The note's path once named [name]: same folder, same extension. A blank name, or one holding a
     * character file names may not hold (the new-note rule), keeps the note's own name.
     */
    @JvmStatic
    fun path(note: CacheRecord, name: String): String {
        val base = name.trim().takeUnless { it.isEmpty() || it.any { c -> c in NameRules.forbiddenChars } } ?: baseName(note)
        val folder = note.relativePath.substringBeforeLast('/', "")
        val extension = note.name.substringAfterLast('.', "")
        val file = if (extension.isEmpty()) base else "$base.$extension"
        return if (folder.isEmpty()) file else "$folder/$file"
    }

    /** Runs a storage write on the app's scope (IO), so it outlives the editor screen. */
    @JvmStatic
    fun launch(write: suspend () -> Unit): Job =
        ((MyApp.appComponent.context as? MyApp)?.appScope ?: fallbackScope).launch(Dispatchers.IO) { write() }
}

/**
 * A destination's own view model store owner, as a navigation back-stack entry is: the editor's view
 * models live while its destination is on screen and are cleared when it leaves (so a note opened
 * again, or another note, gets a fresh view model instead of the last one's text).
 */
class DestinationStore(@JvmField val destination: Any) : StoreOwner, RememberObserver {
    override val viewModelStore = ViewModelStore()

    override fun onRemembered() {}

    override fun onForgotten() = viewModelStore.clear()

    override fun onAbandoned() = viewModelStore.clear()
}

@OptIn(InternalComposeApi::class)
object EditorStores {
    /** Composes [content] with [destination]'s own store as the view model store owner (LocalViewModelStoreOwner). */
    @JvmStatic
    fun withStore(destination: Any, composer: ComposeContext, content: (ComposeContext) -> Unit) {
        val real = composer.real
        val remembered = real.rememberedValue()
        val owner = if (remembered is DestinationStore && remembered.destination === destination) remembered
        else DestinationStore(destination).also { real.updateRememberedValue(it) }
        @Suppress("UNCHECKED_CAST")
        real.startProviders(arrayOf((LocalStyleAccessor.STORE_OWNER.local as ProvidableCompositionLocal<Any?>) provides owner))
        content(composer)
        real.endProviders()
    }
}
