/*
 * Two composable functions share one restart-group pattern. Each builds a dirty bit set recording
 * which arguments changed, runs its body unless the composer lets it skip, and stores its resolved
 * arguments on the returned updater so the scope can run again with them. AnimatedPanel keeps a
 * remembered visibility state whose target follows expanded. While that state is visible, it shows
 * a popup through PopupHost, anchored by a remembered TransformState and filled by PanelContent.
 * PanelFrame resolves its defaults and passes everything to PanelLayout.frame.
 */
package unnamed;

public abstract class AnimatedPanels {

    /**
     * The default popup properties shared by every panel that receives none of its own.
     */
    public static final EnterState alwaysVisible = new EnterState(true);

    public static final void AnimatedPanel(boolean expanded, Callback0 onDismiss, UiModifier modifier, long anchor,
            TransitionSpec scrollState, EnterState properties, ShapeDefinition shape,
            long containerColor, float tonalElevation, ColumnSlot content, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(1725609375);
        // Each compared argument sets the upper bit of its three-bit slot when the composer
        // reports a change (expanded 4, onDismiss 32, modifier 256, anchor 2048) and the lower bit
        // otherwise; 0x364b2000 fills the remaining slots with fixed bits.
        int dirty = changedFlags | (composer.changedBoolean(expanded) ? 4 : 2)
                | (composer.changedInstance(onDismiss) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128)
                | (composer.changedLong(anchor) ? 2048 : 1024)
                | 0x364b2000;
        EnterState currentProperties;
        TransitionSpec currentScrollState;
        ShapeDefinition currentShape;
        // The second argument is false only when the masked bits equal 306783378, which is
        // 0x12492492, the mask without bit 0.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.startDefaults();
            int flags;
            // With bit 0 of changedFlags set and the composer not skipping, the defaults block is
            // skipped and the caller's scroll state, properties and shape are kept.
            if ((changedFlags & 1) != 0 && !composer.isSkipping()) {
                composer.skipToGroupEnd();
                flags = dirty & 0xfe071fff;
                currentScrollState = scrollState;
                currentProperties = properties;
                currentShape = shape;
            } else {
                // On a fresh run, the scroll state, shape, container colour, tonal elevation and
                // properties are all taken from defaults, overriding the passed values.
                currentScrollState = SpecDefaults.rememberSpec(0, 1, composer);
                currentShape = ThemeProvider.shape(Dimens.panelShapeKey, composer);
                containerColor = Curves.resolveColor(Dimens.panelColorKey, composer);
                flags = dirty & 0xfe071fff;
                tonalElevation = DefaultSpacing.defaultElevation;
                currentProperties = alwaysVisible;
            }

            composer.endDefaults();
            // The visibility state is created with FALSE on the first run and reused afterwards;
            // on each run only its target is set from expanded.
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerMarkers.empty;
            if (remembered == empty) {
                remembered = new BooleanState(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }

            BooleanState visibility = (BooleanState) remembered;
            Boolean target = expanded;
            visibility.targetState.setValue(expanded);
            // Stay composed while either the current or the target state is visible
            if (!(Boolean) visibility.currentState.getValue() && !(Boolean) visibility.targetState.getValue()) {
                // An empty replace group keeps a group at this position when nothing is shown.
                composer.startReplaceGroup(1166965571);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1165905588);
                Object sizeState = composer.rememberedValue();
                if (sizeState == empty) {
                    long initial = ColorRef.DEFAULT;
                    sizeState = ResultUtils.stateOf(new ColorRef(initial));
                    composer.updateRememberedValue(sizeState);
                }

                ObservableState transformOrigin = (ObservableState) sizeState;
                DensityInfo density = (DensityInfo) composer.consume(LocalNamespace.density);
                // The anchor slot reads 2048 only when changedLong(anchor) reported a change, so
                // the TransformState is rebuilt for a new anchor or density and is otherwise kept.
                boolean changed = (flags & 0x1c00) == 2048 | composer.changed(density);
                Object transform = composer.rememberedValue();
                if (changed || transform == empty) {
                    // transformOrigin is shared: the transform receives a setter bound to it, and
                    // PanelContent receives the same state.
                    transform = new TransformState(anchor, density, new StateSetter(transformOrigin, (byte) 1));
                    composer.updateRememberedValue(transform);
                }

                // flags & 0x70 forwards the onDismiss slot (32 or 16 from above), which matches
                // onDismiss's second position in show; 0xd80 fixes the later slots.
                PopupHost.show((TransformState) transform,
                        onDismiss, currentProperties,
                        ComposableLambdas.composableLambda(
                                -917492520,
                                new PanelContent(modifier, visibility, transformOrigin, currentScrollState, currentShape, containerColor, tonalElevation, content),
                                composer),
                        composer, flags & 0x70 | 0xd80, 0);

                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
            currentScrollState = scrollState;
            currentProperties = properties;
            currentShape = shape;
        }

        ScopeUpdater updater = composer.endRestartGroup();
        if (updater != null) {
            updater.block = new AnimatedPanelArgs(
                    expanded, onDismiss, modifier, anchor, currentScrollState, currentProperties, currentShape,
                    containerColor, tonalElevation, content, changedFlags);
        }
    }

    /**
     * Frames a titled panel. When defaults apply, it uses an empty modifier, the shared default
     * padding and enabled set to true.
     */
    public static final void PanelFrame(ColumnSlot text, Callback0 onClick, UiModifier modifier,
            boolean enabled, PanelStyle colors, BorderSpec contentPadding, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(-532959117);
        // Only onClick and colors are compared; 0x36d80 and 0x6c00000 set fixed bits for the other
        // slots.
        int dirty = changedFlags | (composer.changedInstance(onClick) ? 32 : 16) | 0x36d80
                | (composer.changed(colors) ? 1048576 : 524288) | 0x6c00000;
        UiModifier frameModifier;
        BorderSpec padding;
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            composer.startDefaults();
            if ((changedFlags & 1) != 0 && !composer.isSkipping()) {
                composer.skipToGroupEnd();
                frameModifier = modifier;
                padding = contentPadding;
            } else {
                PaddingInsets defaultPadding = DefaultSpacing.defaultPadding;
                EmptyModifier base = EmptyModifier.INSTANCE;
                padding = defaultPadding;
                frameModifier = base;
                enabled = true;
            }
            composer.endDefaults();
            // 0xffffffe & dirty clears bit 0 and every bit above bit 27 before the flags are
            // forwarded.
            PanelLayout.frame(text, onClick, frameModifier, enabled, colors, padding, composer,
                    0xffffffe & dirty);
        } else {
            composer.skipToGroupEnd();
            frameModifier = modifier;
            padding = contentPadding;
        }

        ScopeUpdater updater = composer.endRestartGroup();
        if (updater != null) {
            updater.block = new PanelFrameArgs(text, onClick, frameModifier, enabled, colors, padding,
                    changedFlags);
        }
    }
}
