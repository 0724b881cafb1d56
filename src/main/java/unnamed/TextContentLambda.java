/*
 * Holds three composable bodies, chosen by kind. Kind 0 adds a remembered draw-behind callback to
 * the given modifier and returns the new modifier. Kind 1 shows a themed icon button whose click
 * action is built from the editor item and enabled. Any other kind writes a label, adding a spacer
 * and an open-in-new icon when enabled is true. payload carries the click function, the editor
 * item or the label, matching the kind.
 */
package unnamed;

import kotlin.Unit;

public final class TextContentLambda implements SuspendFunction3 {
    public final byte kind;
    public final Object payload;
    public final boolean enabled;

    /**
     * Accepts any kind; the caller must pass a payload of the type that invoke casts it to for
     * that kind.
     */
    public TextContentLambda(Object payload, boolean enabled, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.enabled = enabled;
    }

    /**
     * Shortcut for kind 2, the label body.
     */
    public TextContentLambda(String label, boolean enabled) {
        this.kind = (byte) 2;
        this.enabled = enabled;
        this.payload = label;
    }

    @Override // unnamed.SuspendFunction3
    public final Object invoke(Object arg, Object composerArg, Object flagsArg) {
        byte kind = this.kind;
        EmptyMarker empty = ComposerMarkers.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        boolean enabled = this.enabled;
        switch (kind) {
            case 0: {
                Function0 onClick = (Function0) payload;
                Modifier modifier = (Modifier) arg;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // Unlike the other kinds, this one returns the modified Modifier rather than Unit,
                // and it has no skip path.
                composer.startReplaceGroup(-196777734);
                long contentColor = ((ColorValue) composer.consume(LocalContentColor.KEY)).value;
                // The draw callback is rebuilt when the local content colour, the click function
                // or enabled changes. The non-short-circuit | makes every changed() call run on
                // each pass.
                boolean invalid = composer.changed(contentColor) | composer.changed(onClick) | composer.changed(enabled);
                Object drawCallback = composer.rememberedValue();
                if (invalid || drawCallback == empty) {
                    drawCallback = new ColorDrawCallback(contentColor, onClick, enabled);
                    composer.updateRememberedValue(drawCallback);
                }
                Modifier result = DrawModifiers.drawBehind(modifier, (Function1) drawCallback);
                composer.endReplaceGroup(false);
                return result;
            }
            case 1: {
                EditorItem editorItem = (EditorItem) payload;
                LayoutScope layoutScope = (LayoutScope) arg;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                layoutScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    LocalKey colorsKey = ThemeLocals.LOCAL_COLORS;
                    long primary = ((ColorPalette) composer.consume(colorsKey)).primary;
                    long onPrimary = ((ColorPalette) composer.consume(colorsKey)).onPrimary;
                    long unspecified = PackedColor.UNSPECIFIED;
                    // Disabled content is onPrimary at 38% alpha.
                    long disabledContent = PackedColor.copyAlpha(0.38F, onPrimary);
                    ColorPalette themeColors = (ColorPalette) composer.consume(colorsKey);
                    long localContent = ((PackedColor) composer.consume(ContentColorLocals.LOCAL)).value;
                    ActionColors defaults = themeColors.iconButtonColors;
                    // The theme's default icon-button colours are built on first use and cached on
                    // the palette: transparent containers, the local content colour, and that
                    // colour at 38% alpha for disabled content. Later calls reuse the cached
                    // object.
                    if (defaults == null) {
                        long transparent = PackedColor.TRANSPARENT;
                        defaults = new ActionColors(transparent, localContent, transparent, PackedColor.copyAlpha(0.38F, localContent));
                        themeColors.iconButtonColors = defaults;
                    }
                    // The defaults are then overridden with a primary container, onPrimary
                    // content, an unspecified disabled container and the faded disabled content.
                    ActionColors colors = defaults.copy(primary, onPrimary, unspecified, disabledContent);
                    // changedInstance compares the editor item by identity, so a new item object
                    // rebuilds the click action even when it is equal to the old one.
                    boolean invalid = composer.changedInstance(editorItem) | composer.changed(enabled);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == empty) {
                        onClick = new ToggleAction(editorItem, enabled, (byte) 3);
                        composer.updateRememberedValue(onClick);
                    }
                    IconButtons.IconButton((Function0) onClick, null, false, colors, null, ComposableLambdas.composableLambda(208119876, new IconContent(enabled), composer), composer, 1572864, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                String label = (String) payload;
                LayoutScope layoutScope = (LayoutScope) arg;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                layoutScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Enabled labels get a 5.0 spacer and an open-in-new icon after the text;
                    // disabled ones show the text alone, under a separate group key.
                    if (enabled) {
                        composer.startReplaceGroup(1042422587);
                        BasicText.text(label, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        SpacerUtils.spacer(composer, SizeModifiers.height(ModifierCompanion.INSTANCE, 5.0F));
                        TextUtils.drawIcon(0, 13, 0L, composer, ComposeUtils2.getOpenInNewIcon(), null, null);
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(1042609517);
                        BasicText.text(label, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        composer.endReplaceGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
