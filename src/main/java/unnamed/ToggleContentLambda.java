/*
 * Draws a labeled toggle by calling Helpers.labeledToggle with the values captured at construction
 * and the composer supplied on each invoke. The changed flags come from a fixed constant, so every
 * call passes the same value through updateChangedFlags, and the int argument is converted but not
 * used.
 */
package unnamed;

import kotlin.Unit;

public final class ToggleContentLambda extends ArityLambda implements BinaryFunction {
    public final boolean enabled;
    public final UiModifier modifier;
    public final ToggleContent content;
    public final ToggleColors colors;
    public final String label;
    public final ComposableContent slot;

    public ToggleContentLambda(final boolean enabled, final UiModifier modifier, final ToggleContent content, final ToggleColors colors, final String label, final ComposableContent slot, final int changed) {
        super(2);
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
        this.colors = colors;
        this.label = label;
        this.slot = slot;
    }

    @Override
    public final Object invoke(final Object value, final Object o2) {
        final ComposerHandle composerHandle = (ComposerHandle) value;
        ((Number) o2).intValue();
        // The constant is not taken from the instance, so the changed value given to the
        // constructor does not affect the flags used here.
        final int changedFlags = ComposeSupport.updateChangedFlags(199681);
        Helpers.labeledToggle(this.enabled, this.modifier, this.content, this.colors, this.label, this.slot, composerHandle, changedFlags);
        return Unit.INSTANCE;
    }
}
