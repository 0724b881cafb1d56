/*
 * Supplies the body of two screens as a three-argument composable callback, chosen by mode. Mode
 * 0, set by the constructor that takes a ViewModelLayout, draws a notes grid and then a dialog
 * wrapper wired to GridViewModel actions. Mode 1, set by the constructor that takes a
 * CloneViewModel, draws a top bar whose action is a DialogAction built from the stored states.
 * Both constructors pack their arguments into the same shared fields, and invoke casts each field
 * back to the type its mode stored. In both modes the composer flag word decides whether to draw
 * or to skip the group.
 */
package unnamed;

import kotlin.Unit;
import io.github.prilarix.gitnote.R;

import java.util.List;

public final class ScreenContent implements ThreeArgFunction {
    /**
     * 0 selects the notes-grid branch and 1 the top-bar branch. Any other value also falls to the
     * top-bar branch.
     */
    public final byte mode;
    public final WritableState state;
    public final WritableState dialogState;
    public final androidx.lifecycle.ViewModel callbacks;
    /**
     * These Object fields hold different types in each mode. For example, title holds an
     * ActionRunner in mode 0 and a String in mode 1.
     */
    public final Object onEvent;
    public final Object title;
    public final Object onAction;
    public final ZeroArgFunction scaffold;
    public final Object content;

    /**
     * Argument names do not match the fields here: scaffoldAction is kept in scaffold and the
     * scaffold argument in content. DialogAction later receives them in that order.
     */
    public ScreenContent(ZeroArgFunction scaffoldAction, ZeroArgFunction scaffold, WritableState state, WritableState dialogState, WritableState onAction, CloneViewModel callbacks, RepoInfo onEvent, String title) {
        this.mode = 1;
        this.state = state;
        this.dialogState = dialogState;
        this.callbacks = callbacks;
        this.onEvent = onEvent;
        this.title = title;
        this.onAction = onAction;
        this.scaffold = scaffoldAction;
        this.content = scaffold;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                ViewModelLayout layout = (ViewModelLayout) this.dialogState;
                GridViewModel gridViewModel = (GridViewModel) this.callbacks;
                TwoArgFunction itemAction = (TwoArgFunction) this.onEvent;
                ActionRunner actionRunner = (ActionRunner) this.title;
                ScreenOptions screenOptions = (ScreenOptions) this.onAction;
                ReadableState triggerState = (ReadableState) this.content;
                InsetValues padding = (InsetValues) obj;
                UiComposer composer = (UiComposer) obj2;
                int iIntValue = (Integer) obj3;
                // getClass is called only so that a null padding throws a NullPointerException.
                padding.getClass();
                // When bits 1 and 2 are both clear, the padding check fills them in: 4 if padding
                // changed and 2 if not. For example, flags 0 with unchanged padding become 2.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= composer.changed(padding) ? 4 : 2;
                }
                // With flags 2, 2 & 19 is 2, so the second argument is true. Flags 18 give 18 & 19
                // = 18 and false. When shouldExecute returns false, the whole group is skipped.
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 19) != 18)) {
                    ViewConfig viewConfig = (ViewConfig) composer.consume(LocalNamespace.localViewConfig);
                    // The gesture state is created only while the slot holds EMPTY, so it keeps
                    // the layout and view config from its first composition.
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == ComposerMarkers.EMPTY) {
                        objRememberedValue = new GridGestureState(layout, new GestureTracker(), viewConfig);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    GridGestureState gestureState = (GridGestureState) objRememberedValue;
                    ReadableState notesState = this.state;
                    // The flag word is 8 | ((iIntValue << 12) & 57344). For example, flags 4 shift
                    // to 16384, the mask keeps 16384, and the result is 16392.
                    GridLayouts.notesGrid(gridViewModel, gestureState, itemAction, (List) notesState.getValue(), padding, (RefreshTrigger) triggerState.getValue(), composer, 8 | iIntValue << 12 & 57344);
                    // Height and note count are read after the grid call and passed to the dialog
                    // below.
                    float height = layout.measuredHeight();
                    int size = ((List) notesState.getValue()).size();
                    kotlinx.coroutines.flow.MutableStateFlow mutableEventFlow = gridViewModel.queryState;
                    AppPreferences ioDispatcher2 = gridViewModel.settings;
                    String str = (String) Helpers.collectAsState(mutableEventFlow, composer).getValue();
                    // Each lambda below is cached and rebuilt only when the GridViewModel instance
                    // changes or the slot is empty. rememberedValue takes no key, so these blocks
                    // rely on running in the same order each time.
                    boolean zChanged = composer.changedInstance(gridViewModel);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (zChanged || objRememberedValue2 == ComposerMarkers.EMPTY) {
                        objRememberedValue2 = new MethodReference0(0, gridViewModel, GridViewModel.class, "clearQuery", "clearQuery()V", 0, (byte) 4);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    ZeroArgFunction job = (ZeroArgFunction) objRememberedValue2;
                    boolean zChanged2 = composer.changedInstance(gridViewModel);
                    Object objRememberedValue3 = composer.rememberedValue();
                    if (zChanged2 || objRememberedValue3 == ComposerMarkers.EMPTY) {
                        objRememberedValue3 = new ClassReference1(1, gridViewModel, GridViewModel.class, "search", "search(Ljava/lang/String;)V", 0, (byte) 3);
                        composer.updateRememberedValue(objRememberedValue3);
                    }
                    OneArgFunction suspendFunction1 = (OneArgFunction) objRememberedValue3;
                    // The trigger and flag settings are collected from the view model's settings
                    // object, and the sync state from loadingState through collectAsState.
                    RefreshTrigger refreshTrigger = (RefreshTrigger) ioDispatcher2.triggerPreference.collect(composer).getValue();
                    SyncState syncState = (SyncState) Helpers.collectAsState(gridViewModel.loadingState, composer).getValue();
                    boolean zChanged3 = composer.changedInstance(gridViewModel);
                    Object objRememberedValue4 = composer.rememberedValue();
                    if (zChanged3 || objRememberedValue4 == ComposerMarkers.EMPTY) {
                        objRememberedValue4 = new MethodReference0(0, gridViewModel, GridViewModel.class, "consumeOkSyncState", "consumeOkSyncState()V", 0, (byte) 5);
                        composer.updateRememberedValue(objRememberedValue4);
                    }
                    ZeroArgFunction job2 = (ZeroArgFunction) objRememberedValue4;
                    boolean zBooleanValue = ((Boolean) ioDispatcher2.flagPreference.collect(composer).getValue()).booleanValue();
                    boolean zChanged4 = composer.changedInstance(gridViewModel);
                    Object objRememberedValue5 = composer.rememberedValue();
                    if (zChanged4 || objRememberedValue5 == ComposerMarkers.EMPTY) {
                        objRememberedValue5 = new ClassReference1(1, gridViewModel, GridViewModel.class, "updateSettings", "updateSettings(Lkotlin/jvm/functions/Function2;)V", 0, (byte) 4);
                        composer.updateRememberedValue(objRememberedValue5);
                    }
                    OneArgFunction suspendFunction12 = (OneArgFunction) objRememberedValue5;
                    boolean zChanged5 = composer.changedInstance(gridViewModel);
                    Object objRememberedValue6 = composer.rememberedValue();
                    if (zChanged5 || objRememberedValue6 == ComposerMarkers.EMPTY) {
                        objRememberedValue6 = new JobReference(0, gridViewModel, GridViewModel.class, "unselectAllNotes", "unselectAllNotes()Lkotlinx/coroutines/Job;", 8, (byte) 0);
                        composer.updateRememberedValue(objRememberedValue6);
                    }
                    ZeroArgFunction job3 = (ZeroArgFunction) objRememberedValue6;
                    boolean zChanged6 = composer.changedInstance(gridViewModel);
                    Object objRememberedValue7 = composer.rememberedValue();
                    if (zChanged6 || objRememberedValue7 == ComposerMarkers.EMPTY) {
                        objRememberedValue7 = new MethodReference0(0, gridViewModel, GridViewModel.class, "deleteSelectedNotes", "deleteSelectedNotes()V", 0, (byte) 6);
                        composer.updateRememberedValue(objRememberedValue7);
                    }
                    ZeroArgFunction job4 = (ZeroArgFunction) objRememberedValue7;
                    boolean zChanged7 = composer.changedInstance(gridViewModel);
                    Object objRememberedValue8 = composer.rememberedValue();
                    if (zChanged7 || objRememberedValue8 == ComposerMarkers.EMPTY) {
                        objRememberedValue8 = new ActionLambda(gridViewModel, (byte) 2);
                        composer.updateRememberedValue(objRememberedValue8);
                    }
                    // The flag word keeps bits 1 to 3 of iIntValue and sets 196608. For example,
                    // flags 6 give 196614.
                    UiFocusUtils.DialogWithContent(padding, height, size, actionRunner, this.scaffold, screenOptions, (ZeroArgFunction) objRememberedValue8, str, job, suspendFunction1, refreshTrigger, syncState, job2, zBooleanValue, suspendFunction12, job3, job4, composer, iIntValue & 14 | 196608);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                SlotScope slotScope = (SlotScope) obj;
                UiComposer composer2 = (UiComposer) obj2;
                int iIntValue2 = (Integer) obj3;
                // As with padding, getClass throws when slotScope is null.
                slotScope.getClass();
                // Here the mask is 17: flags 16 give false as the second argument, and flags 0
                // give true.
                if (composer2.shouldExecute(iIntValue2 & 1, (iIntValue2 & 17) != 16)) {
                    String strStringResource = UiFocusUtils.stringResource(R.string.clone, composer2);
                    WritableState state = this.state;
                    String str2 = ((EditableText) state.getValue()).info.url;
                    WritableState mutableState = this.dialogState;
                    String str3 = ((EditableText) mutableState.getValue()).info.url;
                    // The single | keeps every changed check running even after one returns true,
                    // so each input is compared on every pass.
                    boolean zChanged8 = composer2.changedInstance(this.callbacks) | composer2.changedInstance(this.onEvent) | composer2.changed(this.title) | composer2.changed(state) | composer2.changed(mutableState) | composer2.changed(this.onAction);
                    ZeroArgFunction job5 = this.scaffold;
                    boolean zChanged9 = composer2.changed(job5) | zChanged8 | composer2.changed(this.content);
                    Object objRememberedValue9 = composer2.rememberedValue();
                    // The DialogAction is rebuilt when any of its eight inputs changed or the slot
                    // is empty, and receives the fields cast back to their mode 1 types.
                    if (zChanged9 || objRememberedValue9 == ComposerMarkers.EMPTY) {
                        objRememberedValue9 = new DialogAction(job5, (ZeroArgFunction) this.content, state, mutableState, (WritableState) this.onAction, (CloneViewModel) this.callbacks, (RepoInfo) this.onEvent, (String) this.title);
                        composer2.updateRememberedValue(objRememberedValue9);
                    }
                    FileSource.showTopBar(null, strStringResource, (ZeroArgFunction) objRememberedValue9, true, false, composer2, 0, 17);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 0 keeps the layout in dialogState, the view model in callbacks and the trigger state in
     * content. invoke reads them back under those field names.
     */
    public ScreenContent(ViewModelLayout layout, GridViewModel gridViewModel, TwoArgFunction function2, ActionRunner actionRunner, ZeroArgFunction scaffold, ScreenOptions screenOptions, WritableState state, WritableState mutableState) {
        this.mode = 0;
        this.dialogState = layout;
        this.callbacks = gridViewModel;
        this.onEvent = function2;
        this.title = actionRunner;
        this.scaffold = scaffold;
        this.onAction = screenOptions;
        this.state = state;
        this.content = mutableState;
    }
}
