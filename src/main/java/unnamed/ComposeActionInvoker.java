/*
 * Captures every argument of one ListComposables.scrollableList call and replays that call each
 * time it is invoked with a Composer. Both stored change masks pass through FileSource.updateFlags
 * just before the replay, and the call always returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeActionInvoker implements Function2 {
    public final Modifier modifier;
    public final TextValue state;
    public final BorderSpec colors;
    public final boolean enabled;
    public final Shape shape;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final InteractionSource interactionSource;
    public final FieldColors fieldColors;
    public final FieldValues fieldValues;
    public final Function1 onValueChange;
    public final int changed;
    public final int changed1;
    /**
     * Kept as a short because the constructor narrows the int argument, so bits above the low 16
     * are dropped; for example 0x10003 is stored as 3.
     */
    public final short defaults;

    public ComposeActionInvoker(Modifier modifier, TextValue state, BorderSpec colors, boolean enabled, Shape shape, boolean readOnly, TextStyle textStyle, KeyboardOptions keyboardOptions, InteractionSource interactionSource, FieldColors fieldColors, FieldValues fieldValues, Function1 onValueChange, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.colors = colors;
        this.enabled = enabled;
        this.shape = shape;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.interactionSource = interactionSource;
        this.fieldColors = fieldColors;
        this.fieldValues = fieldValues;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = (short) defaults;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer; any other type fails
        // with ClassCastException before the replay starts.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first of the two changed masks gets bit 0 set before updateFlags.
        int changedFlags = FileSource.updateFlags(this.changed | 1);
        int changedFlags2 = FileSource.updateFlags(this.changed1);
        // The replay passes the captured fields in constructor order, then the composer, the two
        // recomputed masks and defaults, so a new parameter has to be added in the same position
        // on both sides.
        ListComposables.scrollableList(this.modifier, this.state, this.colors, this.enabled, this.shape, this.readOnly, this.textStyle, this.keyboardOptions, this.interactionSource, this.fieldColors, this.fieldValues, this.onValueChange, composer, changedFlags, changedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
