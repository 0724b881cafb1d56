// Names the settings, logs and about screens use that nothing else declared: the switch row's content and colours (ToggleContentLambda), a snapshot state under both state names, and the ignore list's store over the settings.
package unnamed

import androidx.compose.runtime.mutableStateOf

/** What a switch row shows and changes: its checked state, followed at the row's place of the composition. */
fun interface ToggleContent {
    fun state(composer: zh0): MutableObservedState<Boolean>
}

/** A switch's colours (SwitchColors): the defaults only. */
class ToggleColors

/** `mutableStateOf(initial)` under both state names the files cast to ([ObservableState] and [xb1]). */
class ScreenState(initial: Any?) : ObservableState, xb1 {
    private val state = mutableStateOf(initial)
    override var value: Any?
        get() = state.value
        set(v) {
            state.value = v
        }

    override fun component1(): Any? = state.value
    override fun component2(): (Any?) -> Unit = { state.value = it }
}

/** The ignore list's store: the settings' string set, as State at the section's place of the composition. */
class SettingsIgnoreList(@JvmField val settings: AppPreferences) : IgnoreListStore {
    @Suppress("UNCHECKED_CAST")
    override fun remember(composer: zh0): ObservedState<Any?> = settings.itemSet.collect(composer) as ObservedState<Any?>
}

/** The settings screen's receiver, under the name IgnoreListSection takes. */
object SettingsScreenHandle : ScreenHandle
