// Compose UI's LocalConfiguration as a composition local of the first-commit files (unnamed.CompositionKey);
// the activity provides its own configuration, the default is the system's.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.content.res.Resources
import unnamed.CompositionKey

@JvmField
val LocalConfiguration = CompositionKey { Resources.getSystem().configuration }

/** LocalContext: the same composition local as [unnamed.AndroidLocals.LOCAL_CONTEXT]. */
@JvmField
val b: CompositionKey = unnamed.AndroidLocals.LOCAL_CONTEXT

/** LocalContext under its getter name (ComposeContentRenderer). */
val LocalContext: CompositionKey get() = unnamed.AndroidLocals.LOCAL_CONTEXT

/** `noLocalProvidedFor(name)`: reading a local that nothing provided fails. */
fun a(name: String): Nothing = throw IllegalStateException("CompositionLocal $name not present")
