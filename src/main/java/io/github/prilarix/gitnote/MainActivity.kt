package io.github.prilarix.gitnote

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalConfiguration
import androidx.lifecycle.ViewModelStore
import compose.ComposeHost
import compose.UiNode
import unnamed.ActivityResults
import unnamed.AndroidLocals
import unnamed.BinaryFunction
import unnamed.ComposeContext
import unnamed.CompositionKey
import unnamed.ConfigState
import unnamed.DispatchTask
import unnamed.Function0
import unnamed.FunctionAdapter
import unnamed.LocalStyleAccessor
import unnamed.SetupScreens
import unnamed.StoreOwner
import unnamed.zh0

/** The app's one screen: the view model store owner, composing the root content (FunctionAdapter's case 19). */
@OptIn(InternalComposeApi::class)
class MainActivity : Activity(), StoreOwner {
    override val viewModelStore = ViewModelStore()
    private lateinit var host: ComposeHost

    /** Set while the git host's authorization page is open (the setup's sign-in button, DispatchTask kind 0). */
    @JvmField
    val signingIn = ConfigState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        host = ComposeHost()
        host.setContent { composer, _ ->
            composer.startProviders(arrayOf(
                provide(LocalStyleAccessor.STORE_OWNER, this),
                provide(LocalConfiguration, resources.configuration),
                provide(AndroidLocals.LOCAL_CONTEXT, this),
            ))
            content(ComposeContext.of(composer), 0)
            composer.endProviders()
        }
    }

    /** The root content in a restart group of its own, so that the state it reads recomposes it. */
    private fun content(composer: zh0, changed: Int) {
        val group = composer.startRestartGroup(ROOT_KEY)
        FunctionAdapter(this, 19).invoke(group, changed)
        group.endRestartGroup()?.block = BinaryFunction { c, ch -> content(c as zh0, ch as Int or 1) }
    }

    /** Results of the activities the composition's launchers started. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!ActivityResults.deliver(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The authorization page's answer comes back here: while [signingIn] is set, DispatchTask kind 1
     * clears it and hands the answer's code to the setup's sign-in callback.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val code = intent.data?.getQueryParameter("code") ?: return
        if (signingIn.value) DispatchTask(signingIn, SetupScreens.signedIn, code, 1.toByte()).compute()
    }

    /** Back closes an open menu or dialog (a popup over the screen), else goes to the innermost enabled back handler of the screen; with none the activity ends. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val popup = host.root.find { (it.name == "DropdownMenu" || it.name == "Dialog") && it.props["onDismiss"] != null }
        if (popup != null) return (popup.props["onDismiss"] as () -> Unit)()
        val handlers = mutableListOf<UiNode>()
        host.root.find { if (it.name == "BackHandler" && it.props["enabled"] == true) handlers.add(it); false }
        val onBack = handlers.lastOrNull()?.props?.get("onBack") ?: return super.onBackPressed()
        if (onBack is Function0) onBack.invoke() else (onBack as () -> Any?).invoke()
    }

    /** What the screen shows, as the node tree's dump. */
    fun screen(): String = host.dump()

    override fun onDestroy() {
        host.dispose()
        viewModelStore.clear()
        super.onDestroy()
    }

    @Suppress("UNCHECKED_CAST")
    private fun provide(key: CompositionKey, value: Any?): ProvidedValue<*> = (key.local as ProvidableCompositionLocal<Any?>) provides value

    companion object {
        private const val ROOT_KEY = 0x6d61696e
    }
}
