/*
 * A composable lambda that renders one labelled item: mode 0 calls styledText, and any other mode
 * calls styledTextField. Both receive the stored label, config, style, line limit and two actions.
 * The changed value passed to the constructor is not kept.
 */
package unnamed;

import kotlin.Unit;

public final class DualModeLambda implements BiCallback {
    public final byte mode;
    public final String label;
    public final LabelConfig config;
    public final ItemStyle style;
    public final int maxLines;
    public final UnaryCallback primaryAction;
    public final UnaryCallback secondaryAction;

    public DualModeLambda(String label, LabelConfig config, ItemStyle style, int maxLines, UnaryCallback primaryAction, UnaryCallback secondaryAction, int changed, byte mode) {
        this.mode = mode;
        this.label = label;
        this.config = config;
        this.style = style;
        this.maxLines = maxLines;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                {
                    UiComposer composer = (UiComposer) first;
                    ((Integer) second).getClass();
                    int flags = ChangedFlags.update(1);
                    ComposeSupport.styledText(label, config, style, maxLines, this.primaryAction, secondaryAction, composer, flags);
                    return unit;
                }
            default:
                {
                    UiComposer composer = (UiComposer) first;
                    ((Integer) second).getClass();
                    int flags = ChangedFlags.update(1);
                    ComposeSupport.styledTextField(label, config, style, maxLines, this.primaryAction, secondaryAction, composer, flags);
                    return unit;
                }
        }
    }
}
