package unnamed;

/**
 * Forwards the captured arguments to StyledSheets.content unchanged on every call.
 */
public final class StyledContent implements eh0 {
    public final ba tokens;
    public final Job2 typography;
    public final pg0 interactionSource;
    public final ah0 onClick;
    public final e91 modifier;
    public final ExpandableSheetController shape;
    public final float elevation;
    public final boolean enabled;
    public final ShapeDefinition border;
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final eh0 leadingContent;
    public final eh0 trailingContent;
    public final ColumnSlot layoutPolicy;

    /**
     * changed is not stored. The flags passed on are FileSource.mask(71), not the caller's.
     */
    public StyledContent(ba tokens, Job2 typography, pg0 interactionSource, ah0 onClick, e91 modifier, ExpandableSheetController shape, float elevation, boolean enabled, ShapeDefinition border, long containerColor, long contentColor, float tonalElevation, eh0 leadingContent, eh0 trailingContent, ColumnSlot layoutPolicy, int changed) {
        this.tokens = tokens;
        this.typography = typography;
        this.interactionSource = interactionSource;
        this.onClick = onClick;
        this.modifier = modifier;
        this.shape = shape;
        this.elevation = elevation;
        this.enabled = enabled;
        this.border = border;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.layoutPolicy = layoutPolicy;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        // The cast below throws if changedArg is not an Integer, even though its value is never
        // used.
        zh0 composer = (zh0) composerArg;
        ((Integer) changedArg).getClass();
        StyledSheets.content(tokens, typography, interactionSource, onClick, modifier, shape, elevation, enabled, border, containerColor, contentColor, tonalElevation, leadingContent, trailingContent, layoutPolicy, composer, FileSource.mask(71));
        return us2.a;
    }
}
