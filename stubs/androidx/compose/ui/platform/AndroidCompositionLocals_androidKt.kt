// Compose UI's Android composition locals as composition locals of the first-commit files (unnamed.CompositionKey):
// LocalConfiguration (the activity provides its own configuration, the default is the system's), LocalContext (b),
// and the resources (c, which UiFocusUtils.kt's stringResource reads). An object, so Kotlin files can name it too.
package androidx.compose.ui.platform

import android.content.res.Resources
import unnamed.CompositionKey

object AndroidCompositionLocals_androidKt {
    @JvmField
    val LocalConfiguration = CompositionKey { Resources.getSystem().configuration }

    /** LocalContext: the same composition local as [unnamed.AndroidLocals.LOCAL_CONTEXT]. */
    @JvmField
    val b: CompositionKey = unnamed.AndroidLocals.LOCAL_CONTEXT

    /** LocalContext under its getter name (ComposeContentRenderer). */
    @JvmStatic
    val LocalContext: CompositionKey get() = unnamed.AndroidLocals.LOCAL_CONTEXT

    /** The resources: those of the context [b] provides. */
    @JvmField
    val c: CompositionKey = unnamed.ResourceLocals.RESOURCES

    /** `noLocalProvidedFor(name)`: reading a local that nothing provided fails. */
    @JvmStatic
    fun a(name: String): Nothing = throw IllegalStateException("CompositionLocal $name not present")
}
