/*
 * Builds a notes screen through a composer, with one static function per screen piece. NotesScreen
 * gets a GridViewModel from the current view-model owner and sets up a modal drawer.
 * PullRefreshLayout wraps a notes list in a pull-to-refresh box and, by the trigger's ordinal,
 * shows either NotesGrid or a staggered grid. NotesGrid lays the items out in adaptive columns,
 * NoteCard draws one note card with its border and click handling, and NoteCardMenu shows a dialog
 * with one or two buttons. Each function starts a restart group, builds a dirty bitmask from the
 * caller's flags and change checks, then runs or skips its body and registers a restart lambda.
 */
package unnamed;

import io.github.prilarix.gitnote.R;

import java.util.List;

/**
 * Holds only static members: the indicator height constant and the composable functions, which
 * share the same dirty-bit protocol.
 */
public abstract class PullRefreshKt {

    /**
     * Combined height used for the refresh indicator.
     */
    public static final float IndicatorHeight;

    static {
        // Evaluates to 135.0F. The 80 part equals the refresh threshold and indicator offset used
        // in PullRefreshLayout.
        IndicatorHeight = 80.0F + 40.0F + 15.0F;
    }

    /**
     * Shows the paged items in a grid whose minimum column size comes from the grid-size
     * preference. It is called with items, selection, openNote and viewModel slots already filled
     * in by PullRefreshLayout. Parameters map to 3-bit dirty slots in order: state bits 1-3, spec
     * 4-6, modifier 7-9, selection 10-12, isLabelVisible 13-15, openNote 16-18 and viewModel
     * 19-21.
     */
    public static final void NotesGrid(
            final PagedItems state,
            final PullRefreshSpec spec,
            final UiModifier modifier,
            final List selection,
            final boolean isLabelVisible,
            final Callback2 openNote,
            final GridViewModel viewModel,
            final UiComposer currentChapter,
            final int flags
    ) {
        // The group key must match between this start and endRestartGroup below, whether the body
        // runs or is skipped.
        currentChapter.startRestartGroup(385385511);
        // Bits of dirty record which parameters changed since the last composition.
        int dirty;
        // If the caller left both low bits of slot 0 clear, the state is checked here: bit 3 (8)
        // selects an instance check instead of an equality check. The result writes 4 for changed
        // or 2 for unchanged, and the caller's other bits are kept by ORing in flags.
        if ((flags & 6) == 0) {
            dirty = (((flags & 8) == 0 ? currentChapter.changed(state) : currentChapter.changedInstance(state)) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        // Each later slot follows the same rule three bits higher: for spec, 32 means changed and
        // 16 unchanged. A slot the caller already filled is trusted as given.
        if ((flags & 0x30) == 0) {
            dirty |= currentChapter.changed(spec) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= currentChapter.changed(modifier) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= ((flags & 0x1000) == 0 ? currentChapter.changed(selection) : currentChapter.changedInstance(selection)) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= currentChapter.changedBoolean(isLabelVisible) ? 16384 : 8192;
        }
        // openNote is always compared by instance, so a new lambda object counts as a change even
        // if it behaves the same.
        if ((0x30000 & flags) == 0) {
            dirty |= currentChapter.changedInstance(openNote) ? 131072 : 65536;
        }
        // The viewModel slot sits at bits 19-21: 1048576 marks changed, 524288 unchanged, and bit
        // 21 (0x200000) selects an instance check.
        int fullDirty = (0x180000 & flags) == 0
                ? dirty | (((flags & 0x200000) == 0 ? currentChapter.changed(viewModel) : currentChapter.changedInstance(viewModel)) ? 1048576 : 524288)
                : dirty;
        // 0x92493 keeps bit 0 and the "unchanged" bit of each of the seven slots, and 599186 is
        // those unchanged bits with bit 0 clear. For example, if only spec changed, its slot reads
        // 32 rather than 16, the masked value differs and the body runs.
        if (currentChapter.shouldExecute(fullDirty & 1, (0x92493 & fullDirty) != 599186)) {
            // Both preferences are observed through the composer, so a change to either one
            // recomposes this function.
            ObservedState gridSize = viewModel.preferences.gridSize.observe(currentChapter);
            MutableObservedState listOption = viewModel.preferences.listOption.observe(currentChapter);
            PaddingSpec padding = LayoutUtils.uniformPadding(2);
            // The column count adapts to available width, with each column at least the current
            // grid size's minSize.
            AdaptiveColumns columns = new AdaptiveColumns(((GridSize) gridSize.getValue()).minSize);
            // The remembered items lambda captures state, viewModel, openNote, selection,
            // isLabelVisible and listOption. It is rebuilt when any of their slots reads
            // "changed", when an instance-compared one reports a new instance, or when listOption
            // changes, so it never holds stale captures.
            boolean contentChanged = ((fullDirty & 0xe) == 4 || (fullDirty & 8) != 0 && currentChapter.changedInstance(state))
                    | ((0x380000 & fullDirty) == 1048576 || (fullDirty & 0x200000) != 0 && currentChapter.changedInstance(viewModel)) | (0x70000 & fullDirty) == 131072
                    | ((fullDirty & 0x1c00) == 2048 || (fullDirty & 0x1000) != 0 && currentChapter.changedInstance(selection)) | ((0xe000 & fullDirty) == 16384)
                    | currentChapter.changed(listOption);
            // The remembered slot holds the items lambda across recompositions. The sentinel marks
            // a first composition with nothing stored yet.
            Object content = currentChapter.rememberedValue();
            if (contentChanged || content == RememberSentinel.EMPTY) {
                GridItemsLambda itemsLambda = new GridItemsLambda(state, viewModel, openNote, selection, isLabelVisible, listOption);
                currentChapter.updateRememberedValue(itemsLambda);
                content = itemsLambda;
            }
            // Only grid slots 1 and 2 are forwarded. Modifier bits 7-9 shift down into slot 1, and
            // spec bits 4-6 shift up into slot 2. 0xc00 fills the padding slot with a fixed value,
            // and slot 0 (columns) is left for the callee to check.
            GridLayouts.grid(columns, modifier, spec, padding, null, null, false, null, (Callback1) content, currentChapter,
                    fullDirty >> 3 & 0x70 | 0xc00 | fullDirty << 3 & 0x380);
        } else {
            // When skipped, the composer keeps the previously emitted content for this group
            // unchanged.
            currentChapter.skipToGroupEnd();
        }
        // A handle is returned when this call can be restarted on its own. The restart lambda
        // keeps every argument and the original flags so it can re-enter with the same inputs.
        RecomposeHandle handle = currentChapter.endRestartGroup();
        if (handle != null) {
            handle.onRestart = new GridRestartLambda(state, spec, modifier, selection, isLabelVisible, openNote, viewModel, flags, (byte) 1);
        }
    }

    /**
     * Screen root that resolves the view model and wraps its content in a modal drawer. Only two
     * parameters are tracked: onSettings in slot 0 and openNote in slot 1, both compared by
     * instance.
     */
    public static final void NotesScreen(
            final Callback0 onSettings,
            final Callback2 openNote,
            final UiComposer composer,
            final int flags
    ) {
        composer.startRestartGroup(1122167265);
        // Both checks are ORed with flags unconditionally, so bits supplied by the caller are
        // combined with the fresh results rather than replacing them.
        int dirty = (composer.changedInstance(onSettings) ? 4 : 2) | flags | (composer.changedInstance(openNote) ? 32 : 16);
        // 0x13 keeps bit 0 and the two "unchanged" bits (2 and 16). 18 means both arguments are
        // unchanged and bit 0 is clear, which lets the body be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ViewModelOwner owner = LocalViewModelOwner.current(composer);
            // Without a view-model owner in the composition, an illegal-state error is raised and
            // the function returns before any drawer is built.
            if (owner == null) {
                Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelExtras extras = SavedStates.creationExtras(owner);
            // The view model is looked up by its class for this owner, using the creation extras
            // from the owner's saved state.
            GridViewModel viewModel = (GridViewModel) ViewModels.get(ClassRefs.kotlinClass(GridViewModel.class), owner, null, null, extras, composer);
            DrawerPanelState drawerState = Drawers.rememberState(composer);
            // The drawer state is created once and passed both to the drawer and to the two
            // remembered lambdas, so the drawer and its content share the same state. The integer
            // keys keep each lambda's slot stable across recompositions.
            Drawers.modalDrawer(ComposableLambdas.remember(1602175080, new DrawerLambda(drawerState, viewModel, (byte) 19), composer), null, drawerState, false, 0L,
                    ComposableLambdas.remember(-1590049277, new DrawerContentLambda(viewModel, openNote, drawerState, onSettings, (byte) 1), composer), composer, 196614);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeHandle handle = composer.endRestartGroup();
        if (handle != null) {
            // Mode 20 of DrawerLambda carries the restart arguments and the original flags, unlike
            // mode 19 used above for drawer content.
            handle.onRestart = new DrawerLambda((byte) 20, flags, onSettings, openNote);
        }
    }

    /**
     * Pull-to-refresh container around the notes list. It remembers paged items from the view
     * model's paging flow, collects the refreshing flag while the lifecycle is at least STARTED,
     * and wires a PullRefreshController into the content modifier. Slots, in order: viewModel,
     * controller (bit 6 for an instance check), openNote, selection (bit 12 for an instance
     * check), borderSpec and trigger.
     */
    public static final void PullRefreshLayout(
            final GridViewModel viewModel,
            final MountError controller,
            final Callback2 openNote,
            final List selection,
            final BorderSpec borderSpec,
            final RefreshTrigger trigger,
            final UiComposer element2,
            final int flags
    ) {
        element2.startRestartGroup(1426437254);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (((flags & 8) == 0 ? element2.changed(viewModel) : element2.changedInstance(viewModel)) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= ((flags & 0x40) == 0 ? element2.changed(controller) : element2.changedInstance(controller)) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= element2.changedInstance(openNote) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= ((flags & 0x1000) == 0 ? element2.changed(selection) : element2.changedInstance(selection)) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= element2.changed(borderSpec) ? 16384 : 8192;
        }
        if ((0x30000 & flags) == 0) {
            // The trigger enum is compared by its ordinal, so only a switch to another constant
            // counts as a change.
            dirty |= element2.changedInt(trigger.ordinal()) ? 131072 : 65536;
        }
        // Same skip test as in NotesGrid, but over six slots: 0x12493 keeps bit 0 and six
        // unchanged bits, and 74898 is those bits alone.
        if (element2.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            ObservableFlow pagingData = viewModel.pagingData;
            PagingLoadStates loadStates = PagingDefaults.LOAD_STATES;
            boolean pagingChanged = element2.changed(pagingData);
            Object remembered = element2.rememberedValue();
            EmptyMarker empty = RememberSentinel.EMPTY;
            // PagedItems is rebuilt only when the paging flow object changes. Otherwise every
            // recomposition reuses the same items instance.
            if (pagingChanged || remembered == empty) {
                remembered = new PagedItems(pagingData);
                element2.updateRememberedValue(remembered);
            }
            PagedItems items = (PagedItems) remembered;
            EmptyContext context = EmptyContext.INSTANCE;
            // The two effects below are keyed on items. A new items instance relaunches both, and
            // modes 0 and 1 of PagingCollectLambda select what each one collects.
            boolean collectDataChanged = element2.changedInstance(context) | element2.changedInstance(items);
            Object collectData = element2.rememberedValue();
            if (collectDataChanged || collectData == empty) {
                collectData = new PagingCollectLambda(context, items, null, (byte) 0);
                element2.updateRememberedValue(collectData);
            }
            Effects.launched((Callback2) collectData, element2, items);
            boolean collectStatesChanged = element2.changedInstance(context) | element2.changedInstance(items);
            Object collectStates = element2.rememberedValue();
            if (collectStatesChanged || collectStates == empty) {
                collectStates = new PagingCollectLambda(context, items, null, (byte) 1);
                element2.updateRememberedValue(collectStates);
            }
            Effects.launched((Callback2) collectStates, element2, items);
            ObservedState scrollEvent = StateUtils.collectAsState(viewModel.scrollEvent, element2);
            ObservableFlow refreshing = viewModel.refreshing;
            LifecycleHost lifecycleHost = (LifecycleHost) element2.consume(LifecycleLocals.OWNER);
            // The initial value is read straight from the flow's source, so the first frame
            // already shows the current refreshing flag before collection starts.
            ObservedState refreshingState = UiHelpers.collectWithLifecycle(refreshing, refreshing.source.getValue(), lifecycleHost.lifecycle(), LifecycleState.STARTED, context, element2);
            boolean isRefreshing = (Boolean) refreshingState.getValue();
            // Reads 1 when the viewModel slot says changed, or when instance checking is requested
            // and a new instance arrived. Only then is the refresh lambda rebuilt.
            int viewModelChanged = (dirty & 0xe) != 4 && ((dirty & 8) == 0 || !element2.changedInstance(viewModel)) ? 0 : 1;
            Object refreshAction = element2.rememberedValue();
            if (viewModelChanged != 0 || refreshAction == empty) {
                refreshAction = new RefreshLambda(viewModel, (byte) 0);
                element2.updateRememberedValue(refreshAction);
            }
            Callback0 onRefresh = (Callback0) refreshAction;
            // Checks that the 80 threshold is positive before any pull state is built. If the
            // check fails, an illegal-argument error is raised and the function returns.
            if (DpUtils.compare(80.0F, 0.0F) <= 0) {
                Errors.illegalArgument("The refresh trigger must be greater than zero!");
                return;
            }
            Object scopeValue = element2.rememberedValue();
            // The coroutine scope has no key, so it is created once and kept for the life of this
            // call site.
            if (scopeValue == empty) {
                scopeValue = Effects.rememberScope(element2);
                element2.updateRememberedValue(scopeValue);
            }
            EffectScope scope = (EffectScope) scopeValue;
            // Wrapping onRefresh in an updated state lets the controller call the latest refresh
            // action without being rebuilt when the action changes.
            MutableObservedState onRefreshState = StateFactory.rememberUpdated(onRefresh, element2);
            // The holders let RefreshSyncLambda capture the pixel values by reference. Both are
            // recomputed from the current density on every run.
            FloatHolder thresholdPx = new FloatHolder();
            FloatHolder offsetPx = new FloatHolder();
            ScreenDensity density = (ScreenDensity) element2.consume(UiLocals.DENSITY);
            thresholdPx.value = density.toPx(80.0F);
            offsetPx.value = density.toPx(56.0F);
            boolean scopeChanged = element2.changed(scope);
            Object controllerValue = element2.rememberedValue();
            // The controller is rebuilt only when the scope changes. Later threshold and offset
            // changes reach it through the side effect below.
            if (scopeChanged || controllerValue == empty) {
                controllerValue = new PullRefreshController(scope, onRefreshState, offsetPx.value, thresholdPx.value);
                element2.updateRememberedValue(controllerValue);
            }
            PullRefreshController pullState = (PullRefreshController) controllerValue;
            // The sync lambda is rebuilt whenever the controller, the refreshing flag or either
            // pixel value changes, and it runs as a side effect after each successful composition.
            boolean syncChanged = element2.changedInstance(pullState) | element2.changedBoolean(isRefreshing)
                    | element2.changedFloat(thresholdPx.value) | element2.changedFloat(offsetPx.value);
            Object syncValue = element2.rememberedValue();
            if (syncChanged || syncValue == empty) {
                syncValue = new RefreshSyncLambda(pullState, isRefreshing, thresholdPx, offsetPx, (byte) 1);
                element2.updateRememberedValue(syncValue);
            }
            Effects.side((Callback0) syncValue, element2);
            ObservedState showLabels = viewModel.preferences.showLabels.observe(element2);
            LayoutPolicy policy = BoxLayouts.measurePolicy(LayoutNodes.TOP_START, false);
            int keyHash = Long.hashCode(element2.compoundKeyHash);
            LocalsMap locals = element2.currentLocals();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier materialized = ModifierMaterializer.materialize(element2, emptyModifier);
            // Opens the box layout node. A new node is created on first insertion and the existing
            // one is reused after that, and the property setters below apply to that node.
            element2.startReusableNode();
            if (element2.inserting) {
                element2.createNode();
            } else {
                element2.useNode();
            }
            StateUtils.setProperty(LayoutNodes.SET_MEASURE_POLICY, element2, policy);
            StateUtils.setProperty(LayoutNodes.SET_LOCALS, element2, locals);
            StateUtils.setProperty(LayoutNodes.SET_KEY_HASH, element2, keyHash);
            // Runs after the key hash is set, so the composite key reflects the current compound
            // key.
            StateUtils.updateCompositeKey(element2);
            StateUtils.setProperty(LayoutNodes.SET_MODIFIER, element2, materialized);
            LayoutNodes boxScope = LayoutNodes.BOX_SCOPE;
            FillSizeModifier fillSize = SizeModifiers.FILL_MAX_SIZE;
            // References to the controller's onPull and onRelease are handed to PullScrollElement,
            // which calls them with the pull delta as a float.
            PullRefFunction onPull = new PullRefFunction(1, pullState, PullRefreshController.class, "onPull", "onPull$material(F)F", 0, (byte) 9);
            ReleaseRefFunction onRelease = new ReleaseRefFunction(2, pullState, PullRefreshController.class, "onRelease", "onRelease$material(F)F", 4, (byte) 1);
            // Modifier order: fill max size, then the pull-scroll element, then the caller's
            // controller modifier.
            UiModifier contentModifier = UiBuilders.chain(UiBuilders.chain(fillSize, new PullScrollElement(onPull, onRelease)), controller);
            int ordinal = trigger.ordinal();
            // Ordinal 0 shows NotesGrid and ordinal 1 the staggered grid. Any other ordinal opens
            // and closes an empty replace group and then raises a no-branch error.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    element2.startReplaceGroup(-1933633748);
                    element2.endGroup(false);
                    Errors.noWhenBranch();
                    return;
                }
                // Each branch uses its own replace-group key, so switching layouts drops the other
                // branch's remembered slots.
                element2.startReplaceGroup(187544323);
                StaggeredGridState staggeredState = StaggeredStates.remember(element2);
                Object scrollKey = scrollEvent.getValue();
                boolean staggeredChanged = element2.changed(staggeredState);
                Object resetValue = element2.rememberedValue();
                if (staggeredChanged || resetValue == empty) {
                    resetValue = new ScrollResetLambda(staggeredState, null, (byte) 6);
                    element2.updateRememberedValue(resetValue);
                }
                // Keyed on the current scroll event value, so a new event relaunches the reset
                // effect on the staggered state.
                Effects.launched((Callback2) resetValue, element2, scrollKey);
                // viewModel's slot (0xe) moves to bits 19-21 and openNote's slot (0x380) to bits
                // 16-18, while selection stays at 0x1c00. Bit 3 and 0x200000 make the callee compare
                // items and viewModel by instance.
                GridLayouts.staggeredGrid(items, staggeredState, contentModifier, selection, (Boolean) showLabels.getValue(), openNote, viewModel, element2,
                        dirty << 18 & 0x380000 | (8 | dirty & 0x1c00 | dirty << 9 & 0x70000 | 0x200000));
                element2.endGroup(false);
            } else {
                element2.startReplaceGroup(186929593);
                Object[] inputs = new Object[0];
                StateSaver saver = PullRefreshSpec.SAVER;
                // Both checks compare constant zeros, so in practice the init lambda is created
                // only on first composition.
                boolean initChanged = element2.changedInt(0) | element2.changedInt(0);
                Object initValue = element2.rememberedValue();
                if (initChanged || initValue == empty) {
                    initValue = new SaveableInitLambda((byte) 29);
                    element2.updateRememberedValue(initValue);
                }
                // With no inputs and the spec's saver, the grid state is restored from saved state
                // when available and built by the init lambda otherwise.
                PullRefreshSpec gridState = (PullRefreshSpec) SavedStates.rememberSaveable(inputs, saver, (Callback0) initValue, element2, 0);
                Object scrollKey = scrollEvent.getValue();
                boolean gridChanged = element2.changed(gridState);
                Object resetValue = element2.rememberedValue();
                if (gridChanged || resetValue == empty) {
                    resetValue = new ScrollResetLambda(gridState, null, (byte) 5);
                    element2.updateRememberedValue(resetValue);
                }
                Effects.launched((Callback2) resetValue, element2, scrollKey);
                // This uses the same mapping as the staggered branch, so items, selection, openNote
                // and viewModel land in the slots of state, selection, openNote and
                // viewModel that NotesGrid reads.
                NotesGrid(items, gridState, contentModifier, selection, (Boolean) showLabels.getValue(), openNote, viewModel, element2,
                        8 | dirty & 0x1c00 | dirty << 9 & 0x70000 | 0x200000 | dirty << 18 & 0x380000);
                element2.endGroup(false);
            }
            // The refreshing flag is read again here for the indicator, after the list has been
            // emitted.
            boolean refreshingNow = (Boolean) refreshingState.getValue();
            // Centers the indicator at the top, pushed down by the border's top padding plus 80.
            UiModifier indicatorModifier = LayoutUtils.paddingWithDefaults(boxScope.align(emptyModifier, LayoutNodes.TOP_CENTER), 0.0F, borderSpec.topPadding() + 80.0F, 0.0F, 0.0F, 13);
            ThemeLocal colorsLocal = ThemeColors.LOCAL_COLORS;
            RefreshIndicators.indicator(refreshingNow, pullState, indicatorModifier, ((ColorPalette) element2.consume(colorsLocal)).primary,
                    ((ColorPalette) element2.consume(colorsLocal)).onPrimary, true, element2, 196672);
            // Closes the node opened by startReusableNode. The earlier endGroup(false) calls only
            // close replace groups.
            element2.endGroup(true);
        } else {
            element2.skipToGroupEnd();
        }
        RecomposeHandle handle = element2.endRestartGroup();
        if (handle != null) {
            // The restart lambda stores all six arguments and the original flags so the layout can
            // be recomposed in isolation.
            handle.onRestart = new LayoutRestartLambda(viewModel, controller, openNote, selection, borderSpec, trigger, flags);
        }
    }

    /**
     * Shows a card menu dialog bound to menuOpen. The first button always exists and uses the
     * delete label. A second button, with the select label, is added only when nothing is
     * selected. Slots: viewModel (bit 3 for an instance check), item (bit 6), selection (bit 9),
     * menuOpen and cardSize.
     */
    public static final void NoteCardMenu(
            final GridViewModel viewModel,
            final PullRefreshStatus item,
            final List selection,
            final MutableObservedState menuOpen,
            final MutableObservedState cardSize,
            final UiComposer animationController,
            final int flags
    ) {
        animationController.startRestartGroup(746940757);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (((flags & 8) == 0 ? animationController.changed(viewModel) : animationController.changedInstance(viewModel)) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= ((flags & 0x40) == 0 ? animationController.changed(item) : animationController.changedInstance(item)) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= ((flags & 0x200) == 0 ? animationController.changed(selection) : animationController.changedInstance(selection)) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= animationController.changed(menuOpen) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= animationController.changed(cardSize) ? 16384 : 8192;
        }
        // Skip test over five slots: 0x2493 keeps bit 0 and five unchanged bits, and 9362 is those
        // bits alone.
        if (animationController.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Opens a box node in the same way as PullRefreshLayout, and it is closed by
            // endGroup(true) at the end of the body.
            LayoutPolicy policy = BoxLayouts.measurePolicy(LayoutNodes.TOP_START, false);
            int keyHash = Long.hashCode(animationController.compoundKeyHash);
            LocalsMap locals = animationController.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(animationController, EmptyModifier.INSTANCE);
            animationController.startReusableNode();
            if (animationController.inserting) {
                animationController.createNode();
            } else {
                animationController.useNode();
            }
            StateUtils.setProperty(LayoutNodes.SET_MEASURE_POLICY, animationController, policy);
            StateUtils.setProperty(LayoutNodes.SET_LOCALS, animationController, locals);
            StateUtils.setProperty(LayoutNodes.SET_KEY_HASH, animationController, keyHash);
            StateUtils.updateCompositeKey(animationController);
            StateUtils.setProperty(LayoutNodes.SET_MODIFIER, animationController, materialized);
            TextLook bodyStyle = ((TextStyles) animationController.consume(TextStyleLocals.LOCAL)).body;
            String firstLabel = ComposeHelpers.stringResource(R.string.card_menu_delete, animationController);
            int viewModelBits = dirty & 0xe;
            // Reads 1 when viewModel's slot says changed (4), or when instance checking is
            // requested and a new instance arrived.
            int viewModelChanged = viewModelBits != 4 && ((dirty & 8) == 0 || !animationController.changedInstance(viewModel)) ? 0 : 1;
            int statusBits = dirty & 0x70;
            // The first button's action is rebuilt when either viewModel or item reports a
            // change.
            int firstChanged = viewModelChanged | (statusBits != 32 && ((dirty & 0x40) == 0 || !animationController.changedInstance(item)) ? 0 : 1);
            Object firstAction = animationController.rememberedValue();
            EmptyMarker empty = RememberSentinel.EMPTY;
            if (firstChanged != 0 || firstAction == empty) {
                // Mode 0 of DialogActionLambda builds the first button's action from viewModel and
                // item.
                firstAction = new DialogActionLambda(viewModel, item, (byte) 0);
                animationController.updateRememberedValue(firstAction);
            }
            Callback0 onFirst = (Callback0) firstAction;
            DialogButton firstButton = new DialogButton(firstLabel, onFirst);
            DialogButton secondButton;
            // The second button exists only when selection is empty. Otherwise it stays null
            // and Lists.ofNotNull drops it, so the dialog shows one button.
            if (selection.isEmpty()) {
                // Separate replace-group keys for the two cases keep the second button's
                // remembered action from shifting slots when selection flips between empty and
                // non-empty.
                animationController.startReplaceGroup(1019668948);
                String secondLabel = ComposeHelpers.stringResource(R.string.select_note, animationController);
                // Same rebuild rule as the first button, but the lambda is built in mode 1.
                int secondChanged = (viewModelBits != 4 && ((dirty & 8) == 0 || !animationController.changedInstance(viewModel)) ? 0 : 1)
                        | (statusBits != 32 && ((dirty & 0x40) == 0 || !animationController.changedInstance(item)) ? 0 : 1);
                Object secondAction = animationController.rememberedValue();
                if (secondChanged != 0 || secondAction == empty) {
                    secondAction = new DialogActionLambda(viewModel, item, (byte) 1);
                    animationController.updateRememberedValue(secondAction);
                }
                Callback0 onSecond = (Callback0) secondAction;
                secondButton = new DialogButton(secondLabel, onSecond);
                animationController.endGroup(false);
            } else {
                animationController.startReplaceGroup(1545130958);
                animationController.endGroup(false);
                secondButton = null;
            }
            // menuOpen's slot (bits 10-12) shifts into slot 1, and cardSize's slot
            // (bits 13-15) shifts to bits 19-21.
            UiHelpers.dialog(menuOpen, bodyStyle, Lists.ofNotNull(new DialogButton[]{firstButton, secondButton}), 0L, 0L, cardSize, animationController,
                    dirty >> 9 & 0xe | dirty << 6 & 0x380000, 56);
            animationController.endGroup(true);
        } else {
            animationController.skipToGroupEnd();
        }
        RecomposeHandle handle = animationController.endRestartGroup();
        if (handle != null) {
            handle.onRestart = new DialogRestartLambda(viewModel, item, selection, menuOpen, cardSize, flags, (byte) 1);
        }
    }

    /**
     * Draws one note card. It remembers a highlighted flag (starting false) and a card size
     * (starting at 0), picks a border by state, caps the height unless fullHeight is set, and
     * installs two click callbacks. The content lambda receives viewModel, status, selection, the
     * highlight state, cardSize, showLabels and openNote.
     */
    public static final void NoteCard(
            final PullRefreshStatus status,
            final GridViewModel viewModel,
            final Callback2 openNote,
            final List selection,
            final boolean showLabels,
            final boolean fullHeight,
            final UiModifier modifier,
            final UiComposer doubleCell,
            final int flags
    ) {
        doubleCell.startRestartGroup(1025601390);
        // All six tracked slots are computed unconditionally and ORed with flags. The seventh
        // slot, modifier at bits 19-21, comes only from the caller's flags.
        int dirty = flags | (doubleCell.changed(status) ? 4 : 2) | (doubleCell.changedInstance(viewModel) ? 32 : 16)
                | (doubleCell.changedInstance(openNote) ? 256 : 128) | (doubleCell.changed(selection) ? 2048 : 1024)
                | (doubleCell.changedBoolean(showLabels) ? 16384 : 8192) | (doubleCell.changedBoolean(fullHeight) ? 131072 : 65536);
        // The skip test covers seven slots, so skipping also needs the caller to have marked
        // modifier as unchanged in bits 19-21.
        if (doubleCell.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            Object highlightedValue = doubleCell.rememberedValue();
            EmptyMarker empty = RememberSentinel.EMPTY;
            // Neither state has a key, so highlighted and cardSize survive recompositions of this
            // card and are created only on first composition.
            if (highlightedValue == empty) {
                highlightedValue = StateFactory.mutable(Boolean.FALSE);
                doubleCell.updateRememberedValue(highlightedValue);
            }
            MutableObservedState highlighted = (MutableObservedState) highlightedValue;
            Object sizeValue = doubleCell.rememberedValue();
            if (sizeValue == empty) {
                sizeValue = StateFactory.mutable(new IntDimensions(0L));
                doubleCell.updateRememberedValue(sizeValue);
            }
            MutableObservedState cardSize = (MutableObservedState) sizeValue;
            ThemeLocal colorsLocal = ThemeColors.LOCAL_COLORS;
            long containerColor = ((ColorPalette) doubleCell.consume(colorsLocal)).surface;
            long contentColor = ThemeColors.contentColorFor(containerColor, doubleCell);
            long disabledContainer = ColorMath.TRANSPARENT;
            // Disabled content uses the content color at 38% alpha, and the disabled container is
            // transparent.
            long disabledContent = ColorMath.withAlpha(0.38F, contentColor);
            CardColorSet defaults = LayoutUtils.defaultCardColors((ColorPalette) doubleCell.consume(colorsLocal));
            // 16L marks an unspecified color; such entries fall back to the defaults.
            long resolvedContainer = containerColor == 16L ? defaults.container : containerColor;
            long resolvedContent = contentColor == 16L ? defaults.content : contentColor;
            long resolvedDisabledContainer = disabledContainer != 16L ? disabledContainer : defaults.disabledContainer;
            long resolvedDisabledContent = disabledContent != 16L ? disabledContent : defaults.disabledContent;
            CardColorSet cardColors = new CardColorSet(resolvedContainer, resolvedContent, resolvedDisabledContainer, resolvedDisabledContent);
            StrokeSpec border;
            // Highlighted takes precedence over selected: a highlighted card gets a 2.0 primary
            // border even when status.selected is true. A card that is neither gets a 1.0 border
            // in the surface color at elevation 1000.
            if ((Boolean) highlighted.getValue()) {
                doubleCell.startReplaceGroup(-705769959);
                border = Decorations.stroke(2.0F, ((ColorPalette) doubleCell.consume(colorsLocal)).primary);
                doubleCell.endGroup(false);
            } else if (status.selected) {
                doubleCell.startReplaceGroup(-705619113);
                border = Decorations.stroke(2.0F, ((ColorPalette) doubleCell.consume(colorsLocal)).highlight);
                doubleCell.endGroup(false);
            } else {
                doubleCell.startReplaceGroup(-705487952);
                border = Decorations.stroke(1.0F, ThemeColors.surfaceAtElevation((ColorPalette) doubleCell.consume(colorsLocal), 1000.0F));
                doubleCell.endGroup(false);
            }
            // The 500 max-height cap applies only when fullHeight is false;
            // otherwise NaN is passed.
            UiModifier sized = SizeModifiers.sizeIn(modifier, 0.0F, 0.0F, 0.0F, fullHeight ? Float.NaN : 500.0F, 7);
            Object toggleValue = doubleCell.rememberedValue();
            MutableObservedState highlightedRef;
            // The toggle lambda is created once and keeps the same highlighted state object.
            // highlightedRef is the reference that is then passed to the content lambda.
            if (toggleValue == empty) {
                toggleValue = new ToggleLambda(highlightedRef = highlighted, (byte) 13);
                doubleCell.updateRememberedValue(toggleValue);
            } else {
                highlightedRef = highlighted;
            }
            Callback0 toggleAction = (Callback0) toggleValue;
            // The click handler is rebuilt when openNote, selection, status or viewModel change.
            // viewModel is also checked by instance even when its slot reads unchanged.
            int clickChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00) != 2048 ? 0 : 1) | ((dirty & 0xe) != 4 ? 0 : 1)
                    | ((dirty & 0x70) != 32 && !doubleCell.changedInstance(viewModel) ? 0 : 1);
            Object clickValue = doubleCell.rememberedValue();
            if (clickChanged != 0 || clickValue == empty) {
                // Mode 1 of ItemClickLambda combines selection, openNote, status and viewModel to
                // build the card's click action.
                ItemClickLambda itemClick = new ItemClickLambda(selection, openNote, status, viewModel, (byte) 1);
                doubleCell.updateRememberedValue(itemClick);
                clickValue = itemClick;
            }
            // The toggle is passed first and the item click second, both wrapping the
            // height-limited modifier.
            UiModifier clickable = Decorations.clickable(sized, toggleAction, (Callback0) clickValue);
            Object sizeCapture = doubleCell.rememberedValue();
            if (sizeCapture == empty) {
                // The size callback is created once and captures cardSize, the same state passed
                // to the card content.
                sizeCapture = new SizeCaptureLambda(cardSize, (byte) 9);
                doubleCell.updateRememberedValue(sizeCapture);
            }
            UiBuilders.card(ComposeHelpers.onSized(clickable, (Callback1) sizeCapture), null, cardColors, null, border,
                    ComposableLambdas.remember(-156520132, new CardContentLambda(viewModel, status, selection, highlightedRef, cardSize, showLabels, openNote), doubleCell),
                    doubleCell, 196608, 10);
        } else {
            doubleCell.skipToGroupEnd();
        }
        RecomposeHandle handle = doubleCell.endRestartGroup();
        if (handle != null) {
            // The restart lambda keeps all seven arguments and the original flags, including the
            // modifier slot that this call never checks itself.
            handle.onRestart = new CardRestartLambda(status, viewModel, openNote, selection, showLabels, fullHeight, modifier, flags);
        }
    }
}
