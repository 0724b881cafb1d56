package unnamed;

import kotlin.Unit;

/**
 * Holds every argument of one render call so the same call can be made again when invoked.
 */
public final class ComposeWrapper implements TwoArgFunction {

    public final EditableText value;
    public final OneArgFunction onValueChange;
    public final UiModifier modifier;
    public final boolean enabled;
    public final ItemStyle textStyle;
    public final TwoArgFunction label;
    public final TwoArgFunction placeholder;
    public final TwoArgFunction leadingIcon;
    public final TwoArgFunction trailingIcon;
    public final TextTransform visualTransformation;
    public final KeyboardSettings keyboardOptions;
    public final KeyboardCallbacks keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final boolean minLines;
    public final ShapeDefinition shape;
    public final FieldColors colors;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * minLines becomes a boolean: 0 is false and any other value is true. Render gets back 1 or
     * 0, so a value like 5 arrives as 1.
     */
    public ComposeWrapper(EditableText value, OneArgFunction onValueChange, UiModifier modifier, boolean enabled, ItemStyle textStyle, TwoArgFunction label, TwoArgFunction placeholder, TwoArgFunction leadingIcon, TwoArgFunction trailingIcon, TextTransform visualTransformation, KeyboardSettings keyboardOptions, KeyboardCallbacks keyboardActions, boolean singleLine, int maxLines, int minLines, ShapeDefinition shape, FieldColors colors, int changed, int changed1, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines != 0;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on in the first flag word before conversion. For example,
        // changed 6 is passed in as 7. The second word is converted unchanged.
        int iUpdateChangedFlags = FileSource.updateChangedFlags(this.changed | 1);
        int iUpdateChangedFlags2 = FileSource.updateChangedFlags(this.changed1);
        // The order must match render's parameter list exactly. The composer sits between
        // colors and the two converted flag words.
        ComposeSupport.render(this.value, this.onValueChange, this.modifier, this.enabled, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines ? 1 : 0, this.shape, this.colors, composer, iUpdateChangedFlags, iUpdateChangedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
