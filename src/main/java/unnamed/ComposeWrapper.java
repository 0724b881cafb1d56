package unnamed;

/**
 * Holds every argument of one render call so the same call can be made again when invoked.
 */
public final class ComposeWrapper implements TwoArgFunction {

    public final EditableText value;
    public final OneArgFunction mainLauncher;
    public final UiModifier trailingOverlay;
    public final boolean costText;
    public final ItemStyle trailingLabel;
    public final TwoArgFunction broadcaster;
    public final TwoArgFunction endOverlay;
    public final TwoArgFunction endModifier;
    public final TwoArgFunction designConfig;
    public final TextTransform designBorder;
    public final KeyboardSettings designPadding;
    public final KeyboardCallbacks designRadius;
    public final boolean designAlignment;
    public final int designLesson;
    public final boolean designStyle;
    public final ShapeDefinition designShape;
    public final FieldColors designParams;
    public final int designPrefix;
    public final int trailingSize;
    public final int translator;

    /**
     * styleFlag becomes a boolean: 0 is false and any other value is true. Render gets back 1 or
     * 0, so a value like 5 arrives as 1.
     */
    public ComposeWrapper(EditableText editableText, OneArgFunction suspendFunction1, UiModifier modifier, boolean z, ItemStyle itemStyle, TwoArgFunction function2, TwoArgFunction function22, TwoArgFunction function23, TwoArgFunction function24, TextTransform textTransform, KeyboardSettings keyboardSettings, KeyboardCallbacks keyboardCallbacks, boolean z2, int i, int styleFlag, ShapeDefinition shapeDefinition, FieldColors fieldColors, int i2, int i3, int i4) {
        this.value = editableText;
        this.mainLauncher = suspendFunction1;
        this.trailingOverlay = modifier;
        this.costText = z;
        this.trailingLabel = itemStyle;
        this.broadcaster = function2;
        this.endOverlay = function22;
        this.endModifier = function23;
        this.designConfig = function24;
        this.designBorder = textTransform;
        this.designPadding = keyboardSettings;
        this.designRadius = keyboardCallbacks;
        this.designAlignment = z2;
        this.designLesson = i;
        this.designStyle = styleFlag != 0;
        this.designShape = shapeDefinition;
        this.designParams = fieldColors;
        this.designPrefix = i2;
        this.trailingSize = i3;
        this.translator = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on in the first flag word before conversion. For example,
        // designPrefix 6 is passed in as 7. The second word is converted unchanged.
        int iUpdateChangedFlags = FileSource.updateChangedFlags(this.designPrefix | 1);
        int iUpdateChangedFlags2 = FileSource.updateChangedFlags(this.trailingSize);
        // The order must match render's parameter list exactly. The composer sits between
        // designParams and the two converted flag words.
        ComposeSupport.render(this.value, this.mainLauncher, this.trailingOverlay, this.costText, this.trailingLabel, this.broadcaster, this.endOverlay, this.endModifier, this.designConfig, this.designBorder, this.designPadding, this.designRadius, this.designAlignment, this.designLesson, this.designStyle ? 1 : 0, this.designShape, this.designParams, composer, iUpdateChangedFlags, iUpdateChangedFlags2, this.translator);
        return UnitValue.INSTANCE;
    }
}
