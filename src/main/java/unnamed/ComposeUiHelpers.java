/*
 * Two composable functions that follow one composer protocol. Each opens a group with Y and builds
 * change flags from its parameters. N then decides whether the body runs or is skipped through Q.
 * Finally, when r() returns a scope, a restart object (m60 or dx) holding the original arguments
 * and changed value is set on its d field. Both bodies cache objects in composer slots, reading
 * with K and writing with g0.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import io.github.prilarix.gitnote.R;

public abstract class ComposeUiHelpers {

    public static final void ContextProvidedContent(final ah0 callback, zh0 composer, final int changed) {
        composer.Y(952485556);
        // Adds 4 when composer.h(callback) is true and 2 otherwise; N receives bit 0 and whether
        // bits 0–1 differ from 2.
        int flags = changed | (composer.h(callback) ? 4 : 2);
        if (composer.N(flags & 1, (flags & 3) != 2)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            x1 contract = new x1((byte) 0);
            boolean invalid = composer.h(context) | ((flags & 14) == 4);
            // The d object is rebuilt only when the context's h check or callback's flag pair (4)
            // reports a change, or the slot still holds EmptyMarker. The a3 action below is cached
            // the same way, keyed on registered.
            Object cached = composer.K();
            EmptyMarker emptyMarker = ComposerMarkers.a;
            if (invalid || cached == emptyMarker) {
                cached = new d(context, callback, (byte) 25);
                composer.g0(cached);
            }
            c41 registered = Dimens.x(contract, (ah0) cached, composer);
            boolean registeredChanged = composer.h(registered);
            Object cachedAction = composer.K();
            if (registeredChanged || cachedAction == emptyMarker) {
                cachedAction = new a3(registered, (byte) 28);
                composer.g0(cachedAction);
            }
            ComposableLambdas.g((pg0) cachedAction, null, false, null, null, null, null, null, ComposableLambdas.h, composer, 805306368, 510);
        }
        else {
            composer.Q();
        }
        // Attached only when r() returns a scope; it keeps the caller's changed value, not the
        // computed flags.
        ScopeUpdater r = composer.r();
        if (r != null) {
            r.d = new m60(callback, changed);
        }
    }

    public static final void LabeledTextInput(final pg0 onClick, final fp0 busyState, final RepoInfo repo, final String text, final CloneViewModel viewModel, final pg0 primaryAction, final pg0 secondaryAction,
            zh0 composer, final int changed) {
        // Each getClass call throws NullPointerException on a null argument before any composer
        // work; busyState is not checked.
        onClick.getClass();
        repo.getClass();
        text.getClass();
        viewModel.getClass();
        primaryAction.getClass();
        secondaryAction.getClass();
        composer.Y(2063848586);
        // Each parameter adds a flag pair: 4/2, 32/16, 256/128 and so on, using f for the String
        // and h for the others. The mask 599187 keeps bit 0 and each pair's lower bit. The body is
        // skipped only when bit 0 is clear and every check chose the lower value (2, 16, 128, …),
        // since the sum 599186 then matches.
        int flags = changed | (composer.h(onClick) ? 4 : 2) | (composer.h(busyState) ? 32 : 16) | (composer.h(repo) ? 256 : 128) | (composer.f(text) ? 2048 : 1024) | (composer.h(viewModel) ? 16384 : 8192) | (composer.h(primaryAction) ? 131072 : 65536) | (composer.h(secondaryAction) ? 1048576 : 524288);
        if (composer.N(flags & 1, (599187 & flags) != 599186)) {
            String string = StringResources.G(R.string.label_repo_url, composer);
            qh r = l2.r;
            UninitializedValue spacing = xc1.h;
            // (flags << 6) & 896 moves onClick's flag bits from 1–2 up to 7–9 (896 = 0x380);
            // 0x36000 adds fixed bits for the other arguments.
            wr0.a(string, null, onClick, !busyState.a(), spacing, r, false, null, null, null, ComposableLambdas.I(638336456, new m11(viewModel, repo, text, secondaryAction, primaryAction, (byte) 1), composer), composer,
                    (flags << 6) & 896 | 0x36000, 962);
        }
        else {
            composer.Q();
        }
        ScopeUpdater r1 = composer.r();
        if (r1 != null) {
            r1.d = new dx(onClick, busyState, repo, text, viewModel, primaryAction, secondaryAction, changed);
        }
    }
}
