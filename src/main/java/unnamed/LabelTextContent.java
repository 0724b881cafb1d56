/*
 * Composable bodies that each draw a single label; the selector fixed at construction picks which
 * of three variants invoke runs. Variants 0 and 1 expect a box scope and the default variant a
 * column scope. Each draws the label only when the composer's change check asks for it, and
 * otherwise skips to its group end.
 */
package unnamed;

import kotlin.Unit;

public final class LabelTextContent implements SuspendFunction3 {
    public final byte selector;
    public final String label;

    public LabelTextContent(String label, byte selector) {
        this.selector = selector;
        this.label = label;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte selector = this.selector;
        Unit unit = Unit.INSTANCE;
        // Any selector other than 0 or 1 falls through to the column variant, so no value is
        // rejected.
        switch (selector) {
            case 0:
                {
                    BoxScope scope = (BoxScope) first;
                    Composer composer = (Composer) second;
                    int intValue = ((Number) third).intValue();
                    scope.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                        // Variant 0 takes the ambient LocalTextStyle and passes it through
                        // ItemStyle.merge before drawing.
                        ItemStyle style = ItemStyle.merge((ItemStyle) composer.consume(TextKt.LocalTextStyle), 0L, 0L, null,
                            null, 0L, 0L, 0L, null, 16744447);
                        TextKt.Text(this.label, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, style, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    BoxScope scope = (BoxScope) first;
                    Composer composer = (Composer) second;
                    int intValue = ((Number) third).intValue();
                    scope.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                        // Variant 1 passes no modifier and a null style, so the label gets no
                        // styling of its own here.
                        TextKt.Text(this.label, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    ColumnScope scope = (ColumnScope) first;
                    Composer composer = (Composer) second;
                    int intValue = ((Number) third).intValue();
                    scope.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                        // The column variant sizes the text with a 20 size modifier and takes its
                        // style from the typography's color entry.
                        Modifier modifier = ModifierKt.sizeOf(Alignment.INSTANCE, 20.0f);
                        ItemStyle style = ItemStyle.merge(
                            ((Typography) composer.consume(LocalStyles.typography)).color, 0L, 0L, null, null, 0L, 0L, 0L, null, 16744447);
                        TextKt.Text(this.label, modifier, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, style, composer, 48, 0, 131068);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
