/*
 * Captures every argument for a modal sheet and, when invoked with a composer, forwards them in
 * order to StyledSheets.content. The tokens, coroutine job, dismiss callbacks, sheet state, sizes,
 * colors, shape, handle, insets and content all pass through unchanged.
 */
package unnamed;

import kotlin.Unit;

public final class StyledContent implements eh0 {
    public final ba tokens;
    public final Job2 scope;
    public final pg0 animateToDismiss;
    public final ah0 settleToDismiss;
    public final e91 modifier;
    public final ExpandableSheetController sheetState;
    public final float sheetMaxWidth;
    public final boolean enabled;
    public final ShapeDefinition shape;
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final eh0 dragHandle;
    public final eh0 windowInsets;
    public final ColumnSlot content;

    public StyledContent(ba tokens, Job2 scope, pg0 animateToDismiss, ah0 settleToDismiss, e91 modifier, ExpandableSheetController sheetState, float sheetMaxWidth, boolean enabled, ShapeDefinition shape, long containerColor, long contentColor, float tonalElevation, eh0 dragHandle, eh0 windowInsets, ColumnSlot content, int changed) {
        this.tokens = tokens;
        this.scope = scope;
        this.animateToDismiss = animateToDismiss;
        this.settleToDismiss = settleToDismiss;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.sheetMaxWidth = sheetMaxWidth;
        this.enabled = enabled;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.dragHandle = dragHandle;
        this.windowInsets = windowInsets;
        this.content = content;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        zh0 composer = (zh0) composerArg;
        ((Integer) changedArg).getClass();
        // The final flags come from FileSource.mask(71); changedArg is only cast to Integer, which
        // throws if it holds another type.
        StyledSheets.content(tokens, scope, animateToDismiss, settleToDismiss, modifier, sheetState, sheetMaxWidth, enabled, shape, containerColor, contentColor, tonalElevation, dragHandle, windowInsets, content, composer, FileSource.mask(71));
        return Unit.INSTANCE;
    }
}
