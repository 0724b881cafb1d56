/*
 * Draws one panel by calling Components.renderPanel with the six values captured at construction.
 * The composer and the changed flags are supplied when the lambda is invoked with two arguments.
 * The second argument is converted to int but plays no part in the call.
 */
package unnamed;

import kotlin.Unit;

public final class ContentLambda extends ArityLambda implements BinaryFunction {
    public final ContentScope scope;
    public final UiModifier modifier;
    public final UnaryFunction anchor;
    public final ActionHandler callback;
    public final UnaryFunction ownerState;
    public final ComposableContent listener;
    public final int flags;

    public ContentLambda(final ContentScope scope, final UiModifier modifier, final UnaryFunction anchor, final ActionHandler callback, final UnaryFunction ownerState, final ComposableContent listener, final int flags) {
        super(2);
        this.scope = scope;
        this.modifier = modifier;
        this.anchor = anchor;
        this.callback = callback;
        this.ownerState = ownerState;
        this.listener = listener;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object value, final Object o2) {
        final ComposerHandle composerHandle = (ComposerHandle) value;
        ((Number) o2).intValue();
        // Bit 0x1 is set on the stored flags before they go through updateChangedFlags. For
        // example, stored flags of 0x6 go in as 0x7.
        final int changedFlags = ComposeSupport.updateChangedFlags(this.flags | 0x1);
        Components.renderPanel(this.scope, this.modifier, this.anchor, this.callback, this.ownerState, this.listener, composerHandle, changedFlags);
        return Unit.INSTANCE;
    }
}
