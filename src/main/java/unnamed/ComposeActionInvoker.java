package unnamed;

import kotlin.Unit;

/**
 * Restartable lambda that calls scrollableList again with the captured arguments.
 */
public final class ComposeActionInvoker implements Function2 {
    public final Modifier modifier;
    public final TextValue text;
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
    public final int minLines;
    public final int maxLines;
    public final short flags;

    public ComposeActionInvoker(Modifier modifier, TextValue text, BorderSpec colors, boolean enabled, Shape shape, boolean readOnly, TextStyle textStyle, KeyboardOptions keyboardOptions, InteractionSource interactionSource, FieldColors fieldColors, FieldValues fieldValues, Function1 onValueChange, int minLines, int maxLines, int flags) {
        this.modifier = modifier;
        this.text = text;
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
        this.minLines = minLines;
        this.maxLines = maxLines;
        // Narrowed to short, so any value above 32767 wraps. For example, 40000 becomes -25536.
        this.flags = (short) flags;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // minLines and maxLines are used here as the two changed masks. Only the first gets bit 0
        // set before updateFlags.
        int changedFlags = FileSource.updateFlags(this.minLines | 1);
        int changedFlags2 = FileSource.updateFlags(this.maxLines);
        ListComposables.scrollableList(this.modifier, this.text, this.colors, this.enabled, this.shape, this.readOnly, this.textStyle, this.keyboardOptions, this.interactionSource, this.fieldColors, this.fieldValues, this.onValueChange, composer, changedFlags, changedFlags2, this.flags);
        return Unit.INSTANCE;
    }
}
