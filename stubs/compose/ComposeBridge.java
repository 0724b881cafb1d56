// Composition.setContent takes a composable lambda, on the JVM a Function2<Composer, Integer, Unit>;
// Kotlin compiled without the Compose plugin sees it as () -> Unit, so the call is made from Java.
package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeBridge {
    private ComposeBridge() {}

    public static void setContent(Composition composition, ComposableBody body) {
        composition.setContent((Function2<Composer, Integer, Unit>) (composer, changed) -> {
            body.invoke(composer, changed);
            return Unit.INSTANCE;
        });
    }
}
