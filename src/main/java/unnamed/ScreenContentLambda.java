/*
 * Holds composable bodies for two screen parts, chosen by the kind each constructor sets. Kind 0
 * lays out an editor item as a padded, full-size column: a weighted box shows editing or default
 * content, and an item panel follows it. Any other kind draws a clickable, selectable surface
 * around a highlighted label. The three Object fields are cast back to the types that constructor
 * stored. Each body reads its change flags, then either emits its nodes through the composer or
 * skips to the group end, and it returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ScreenContentLambda implements SuspendFunction3 {
    /**
     * This is 0 for the editor-item constructor and 1 for the label constructor; invoke treats
     * every value other than 0 like 1.
     */
    public final byte kind;
    public final Object primary;
    public final boolean selected;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Kind 0 stores the editor item, the action handler and the dismiss callback in primary,
     * secondary and tertiary.
     */
    public ScreenContentLambda(EditorItem editorItem, boolean selected, ActionHandler actionHandler, Function0 onDismiss) {
        this.kind = (byte) 0;
        this.primary = editorItem;
        this.selected = selected;
        this.secondary = actionHandler;
        this.tertiary = onDismiss;
    }

    /**
     * Kind 1 stores the expanded state, the highlight style and the label in primary, secondary
     * and tertiary; selected drives the colours, border, elevation and click action.
     */
    public ScreenContentLambda(boolean selected, MutableState expandedState, HighlightStyle highlightStyle, String label) {
        this.kind = (byte) 1;
        this.selected = selected;
        this.primary = expandedState;
        this.secondary = highlightStyle;
        this.tertiary = label;
    }

    @Override // unnamed.SuspendFunction3
    public final Object invoke(Object arg, Object composerArg, Object flagsArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        EmptyMarker empty = ComposerMarkers.EMPTY;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0: {
                EditorItem editorItem = (EditorItem) primary;
                ActionHandler actionHandler = (ActionHandler) secondary;
                Function0 onDismiss = (Function0) tertiary;
                BorderSpec contentPadding = (BorderSpec) arg;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                // getClass() throws a NullPointerException on null padding before any composition
                // work starts.
                contentPadding.getClass();
                // When the caller left the padding's change bits clear, the composer is asked:
                // unchanged padding sets 2 and changed padding sets 4.
                if ((flags & 6) == 0) {
                    flags |= !composer.changed(contentPadding) ? 2 : 4;
                }
                // The second argument is false only when the flags masked with 0x13 equal 18, that
                // is, bits 2 and 16 set and bit 1 clear. For example, flags 18 (unchanged padding)
                // gives false, while flags 20 (changed padding) masks to 16 and gives true.
                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    // The column fills the available size, is inset by the content padding passed
                    // in as arg, and stacks its children from the top, aligned to the start.
                    Modifier columnModifier = PaddingModifiers.padding(SizeModifiers.FILL_MAX_SIZE, contentPadding);
                    LayoutPolicy columnPolicy = PanelLayout.columnMeasurePolicy(LayoutUtils.TOP_ARRANGEMENT, ComposeNodes.START, composer, 0);
                    // The key hash, current locals and materialized modifier are captured before
                    // the node starts, and the setters below write them into it.
                    int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
                    Modifier materializedColumn = ModifierMaterializer.materialize(composer, columnModifier);
                    ComposeChecks.INSTANCE.getClass();
                    composer.startReusableNode();
                    // A new layout node is created while the composer is inserting; on
                    // recomposition the existing node is reused instead.
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    SetterDescriptor setMeasurePolicy = ComposeNodes.SET_MEASURE_POLICY;
                    Updater.set(setMeasurePolicy, composer, columnPolicy);
                    SetterDescriptor setLocals = ComposeNodes.SET_RESOLVED_LOCALS;
                    Updater.set(setLocals, composer, columnLocals);
                    SetterDescriptor setKeyHash = ComposeNodes.SET_KEY_HASH;
                    Updater.set(setKeyHash, composer, columnKeyHash);
                    Updater.end(composer);
                    SetterDescriptor setModifier = ComposeNodes.SET_MODIFIER;
                    Updater.set(setModifier, composer, materializedColumn);
                    // The box gets a layout weight of 1.0 inside the column and places its content
                    // at top-start; the item panel below is passed no modifier, so only the box
                    // carries a weight.
                    LayoutWeight layoutWeight = new LayoutWeight(1.0F, true);
                    ColumnPolicy boxPolicy = PolicyFactory.boxPolicy(ComposeNodes.TOP_START, false);
                    int boxKeyHash = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                    Modifier materializedBox = ModifierMaterializer.materialize(composer, layoutWeight);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, boxPolicy);
                    Updater.set(setLocals, composer, boxLocals);
                    ExtensionHelper.setKeyHash(boxKeyHash, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, materializedBox);
                    // The current edit value is read here and handed to whichever content
                    // composable is chosen below.
                    EditValue state = (EditValue) editorItem.state.getValue();
                    // Markdown items get EditingContent with the item cast to MarkdownEditActions;
                    // every other item gets ChartDrawer.DefaultContent with the same handler,
                    // dismiss callback, selection and state. Separate replace-group keys keep the
                    // two branches' slots apart when an item changes type.
                    boolean isMarkdown = editorItem instanceof MarkdownEditActions;
                    boolean selected = this.selected;
                    if (isMarkdown) {
                        composer.startReplaceGroup(-1108901178);
                        EditorScreens.EditingContent((MarkdownEditActions) editorItem, actionHandler, onDismiss, selected, state, composer, 56);
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(-1108498395);
                        ChartDrawer.DefaultContent(editorItem, actionHandler, onDismiss, selected, state, composer, 56, 0);
                        composer.endReplaceGroup(false);
                    }
                    // This true-ended group pairs with the box's startReusableNode; the second one
                    // further down closes the column node.
                    composer.endReplaceGroup(true);
                    if (isMarkdown) {
                        composer.startReplaceGroup(298634062);
                        // selected is the only input key for the saved markdown panel flag.
                        Object[] inputs = {selected};
                        // The initializer for rememberSaveable is built only while the slot still
                        // holds the empty marker, so one instance is kept across recompositions.
                        Object init = composer.rememberedValue();
                        if (init == empty) {
                            init = new ActionStub((byte) 9);
                            composer.updateRememberedValue(init);
                        }
                        // With selected as the input key, a change of selection makes
                        // rememberSaveable run the initializer again instead of keeping the saved
                        // flag.
                        MutableState panelShown = (MutableState) SaveableHelpers.rememberSaveable(inputs, (Function0) init, composer, 48);
                        // When the flag is set, the markdown panel takes the bottom panel's place.
                        // Otherwise the panel gets a content lambda holding the same state object.
                        if ((Boolean) panelShown.getValue()) {
                            composer.startReplaceGroup(298790581);
                            EditorScreens.MarkdownPanel((MarkdownEditActions) editorItem, null, panelShown, composer, 8);
                            composer.endReplaceGroup(false);
                        } else {
                            composer.startReplaceGroup(298925617);
                            ItemPanels.ItemPanel(editorItem, null, selected, ComposableLambdas.composableLambda(-647465213, new ContentStub(selected, panelShown, (byte) 3), composer), composer, 3080, 2);
                            composer.endReplaceGroup(false);
                        }
                        composer.endReplaceGroup(false);
                    } else {
                        // Non-markdown items get the plain item panel with no extra content
                        // lambda.
                        composer.startReplaceGroup(299670485);
                        ItemPanels.ItemPanel(editorItem, null, selected, null, composer, 8, 10);
                        composer.endReplaceGroup(false);
                    }
                    composer.endReplaceGroup(true);
                } else {
                    // When the composer reports nothing to redo, the whole column group is skipped
                    // and its previous output is kept.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                MutableState expandedState = (MutableState) primary;
                HighlightStyle highlightStyle = (HighlightStyle) secondary;
                String label = (String) tertiary;
                ItemScope scope = (ItemScope) arg;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                scope.getClass();
                // Only bits 1 and 16 are checked here: the flags masked with 0x11 must not equal
                // 16, so flags 16 gives false and flags 17 gives true.
                if (composer.shouldExecute(1 & flags, (flags & 0x11) != 16)) {
                    Modifier modifier = SizeModifiers.fillWidth(ModifierCompanion.INSTANCE, 1.0F);
                    Insets shape = BorderDefaults.SHAPE;
                    boolean selected = this.selected;
                    LocalKey colorsKey;
                    long containerColor;
                    // A selected item uses the palette's primary colour as the container and
                    // onPrimary for content; an unselected one uses surface and onSurface. Each
                    // branch has its own group key, so the slot layout follows the selection.
                    if (selected) {
                        composer.startReplaceGroup(-1736373178);
                        colorsKey = ThemeLocals.LOCAL_COLORS;
                        containerColor = ((ColorPalette) composer.consume(colorsKey)).primary;
                    } else {
                        composer.startReplaceGroup(-1736371930);
                        colorsKey = ThemeLocals.LOCAL_COLORS;
                        containerColor = ((ColorPalette) composer.consume(colorsKey)).surface;
                    }
                    composer.endReplaceGroup(false);
                    long contentColor;
                    if (selected) {
                        composer.startReplaceGroup(-1736368792);
                        contentColor = ((ColorPalette) composer.consume(colorsKey)).onPrimary;
                    } else {
                        composer.startReplaceGroup(-1736367480);
                        contentColor = ((ColorPalette) composer.consume(colorsKey)).onSurface;
                    }
                    composer.endReplaceGroup(false);
                    SurfaceColors colors = BorderDefaults.colors(containerColor, contentColor, composer);
                    BorderStroke border;
                    // Only the unselected surface gets a 2.0 border in the primary colour; the
                    // selected one gets a null border.
                    if (!selected) {
                        composer.startReplaceGroup(-1736364302);
                        border = LayoutUtils.border(2.0F, ((ColorPalette) composer.consume(colorsKey)).primary);
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(2007428830);
                        composer.endReplaceGroup(false);
                        border = null;
                    }
                    // Elevation is 6.0 when selected and 2.0 otherwise.
                    ShapeSpec elevation = BorderDefaults.elevation(selected ? 6.0F : 2.0F, 30);
                    // The click action is rebuilt only when selected changes or the slot is still
                    // empty. expandedState is captured at that point and is not part of the key,
                    // so a different state object on its own does not refresh the action.
                    boolean selectedChanged = composer.changed(selected);
                    Object onClick = composer.rememberedValue();
                    if (selectedChanged || onClick == empty) {
                        onClick = new ToggleAction(selected, expandedState, (byte) 4);
                        composer.updateRememberedValue(onClick);
                    }
                    // The label content is a composable lambda that captures selected, the
                    // highlight style and the label.
                    ComposableLambdas.Surface((Function0) onClick, modifier, false, null, colors, elevation, border, null, ComposableLambdas.composableLambda(-125173137, new HighlightLabel(selected, highlightStyle, label), composer), composer,
                            805306416, 396);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
