package unnamed;

public abstract class AnimatedPanels {

    /**
     * The default visible state shared by every panel that receives no visible state of its own.
     */
    public static final EnterState alwaysVisible = new EnterState(true);

    /**
     * A popup panel that stays composed until its hide transition finishes. Its position is
     * derived from the anchor and the current density.
     */
    public static final void AnimatedPanel(boolean isExpanded, Callback0 onDismiss, UiModifier modifier, long anchor,
            TransitionSpec eventSpec, EnterState visibleState, ShapeDefinition exitInterpolator,
            long exitDuration, float minHeight, ColumnSlot title, UiComposer panelScope, int changedFlags) {
        panelScope.startRestartGroup(1725609375);
        int dirty = changedFlags | (panelScope.changedBoolean(isExpanded) ? 4 : 2)
                | (panelScope.changedInstance(onDismiss) ? 32 : 16)
                | (panelScope.changed(modifier) ? 256 : 128)
                | (panelScope.changedLong(anchor) ? 2048 : 1024)
                | 0x364b2000;
        EnterState var15;
        TransitionSpec var14;
        ShapeDefinition var17;
        // The body is skipped only when bit 0 is clear and every parameter slot reports unchanged.
        if (panelScope.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            panelScope.startDefaults();
            int flags;
            if ((changedFlags & 1) != 0 && !panelScope.isSkipping()) {
                panelScope.skipToGroupEnd();
                flags = dirty & 0xfe071fff;
                var14 = eventSpec;
                var15 = visibleState;
                var17 = exitInterpolator;
            } else {
                // On a fresh run, the spec, shape, exitDuration, minHeight and visible state are
                // all taken from defaults, overriding the passed values.
                var14 = SpecDefaults.rememberSpec(0, 1, panelScope);
                float spacing = DefaultSpacing.defaultSpacing;
                var17 = ThemeProvider.shape(Dimens.panelShapeKey, panelScope);
                exitDuration = Curves.resolveColor(Dimens.panelColorKey, panelScope);
                // Clears the slots of the parameters that the defaults just replaced.
                flags = dirty & 0xfe071fff;
                minHeight = DefaultSpacing.defaultSpacing;
                var15 = alwaysVisible;
            }

            panelScope.endDefaults();
            Object remembered = panelScope.rememberedValue();
            EmptyMarker isAnimated = ComposerMarkers.empty;
            if (remembered == isAnimated) {
                // This starts hidden, so the first expansion animates from the hidden state.
                remembered = new BooleanState(Boolean.FALSE);
                panelScope.updateRememberedValue(remembered);
            }

            BooleanState visibility = (BooleanState) remembered;
            Boolean expanded = isExpanded;
            visibility.targetState.setValue(expanded);
            // Stay composed while either the current or the target state is visible
            if (!(Boolean) visibility.currentState.getValue() && !(Boolean) visibility.targetState.getValue()) {
                // An empty group with its own key keeps the group structure distinct from the
                // shown branch.
                panelScope.startReplaceGroup(1166965571);
                panelScope.endGroup(false);
            } else {
                panelScope.startReplaceGroup(1165905588);
                Object sizeState = panelScope.rememberedValue();
                if (sizeState == isAnimated) {
                    long initial = ColorRef.DEFAULT;
                    sizeState = ResultUtils.stateOf(new ColorRef(initial));
                    panelScope.updateRememberedValue(sizeState);
                }

                ObservableState path = (ObservableState) sizeState;
                DensityInfo density = (DensityInfo) panelScope.consume(LocalNamespace.density);
                // A value of 2048 in the anchor slot means the anchor changed. The transform is
                // rebuilt when the anchor or the density changes.
                boolean changed = (flags & 0x1c00) == 2048 | panelScope.changed(density);
                Object transform = panelScope.rememberedValue();
                if (changed || transform == isAnimated) {
                    transform = new TransformState(anchor, density, new StateSetter(path, (byte) 1));
                    panelScope.updateRememberedValue(transform);
                }

                PopupHost.show((TransformState) transform,
                        onDismiss, var15,
                        ComposableLambdas.composableLambda(
                                -917492520,
                                new PanelContent(modifier, visibility, path, var14, var17, exitDuration, minHeight, title),
                                panelScope),
                        panelScope, flags & 0x70 | 0xd80, 0);

                panelScope.endGroup(false);
            }
        } else {
            panelScope.skipToGroupEnd();
            var14 = eventSpec;
            var15 = visibleState;
            var17 = exitInterpolator;
        }

        ScopeUpdater updater = panelScope.endRestartGroup();
        if (updater != null) {
            updater.block = new AnimatedPanelArgs(
                    isExpanded, onDismiss, modifier, anchor, var14, var15, var17,
                    exitDuration, minHeight, title, changedFlags);
        }
    }

    /**
     * Frames a titled panel. When defaults apply, it uses an empty modifier, the shared default
     * padding and expanded set to true.
     */
    public static final void PanelFrame(ColumnSlot titleBlock, Callback0 headerBlock, UiModifier modifier,
            boolean expanded, PanelStyle insets, BorderSpec shape, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(-532959117);
        int dirty = changedFlags | (composer.changedInstance(headerBlock) ? 32 : 16) | 0x36d80
                | (composer.changed(insets) ? 1048576 : 524288) | 0x6c00000;
        UiModifier frameModifier;
        BorderSpec padding;
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            composer.startDefaults();
            if ((changedFlags & 1) != 0 && !composer.isSkipping()) {
                composer.skipToGroupEnd();
                frameModifier = modifier;
                padding = shape;
            } else {
                PaddingInsets defaultPadding = DefaultSpacing.defaultPadding;
                EmptyModifier base = EmptyModifier.INSTANCE;
                padding = defaultPadding;
                frameModifier = base;
                expanded = true;
            }
            composer.endDefaults();
            // Bit 0 is cleared from the flags before they are passed on.
            PanelLayout.frame(titleBlock, headerBlock, frameModifier, expanded, insets, padding, composer,
                    0xffffffe & dirty);
        } else {
            composer.skipToGroupEnd();
            frameModifier = modifier;
            padding = shape;
        }

        ScopeUpdater updater = composer.endRestartGroup();
        if (updater != null) {
            updater.block = new PanelFrameArgs(titleBlock, headerBlock, frameModifier, expanded, insets, padding,
                    changedFlags);
        }
    }
}
