/*
 * Packs nine composable bodies into one class: caseIndex picks the body, and invoke runs it with a
 * scope, a Composer and an Integer of change flags. The three stored objects are cast per case to
 * the types that body needs, so the constructor used must match the case it selects. Each body
 * first asks the composer whether to execute and otherwise skips to the end of its group. A body
 * that runs caches its callbacks through rememberedValue and updateRememberedValue, and rebuilds
 * one only on first composition or when a tracked input is reported as changed.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import io.github.prilarix.gitnote.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ComposeContentRenderer implements SuspendFunction3 {
    /**
     * Values 0 to 7 select their own case; any other byte falls through to the default body.
     */
    public final byte caseIndex;
    /**
     * All three holders are typed Object because each case casts them to different types; invoke
     * reads them as obj6, obj5 and obj4.
     */
    public final Object navigator;
    public final Object dataState;
    public final Object stateRef;

    /**
     * Builds the case 0 body. The second argument goes to stateRef and the third to dataState,
     * which is the reverse of the order the generic constructor uses.
     */
    public ComposeContentRenderer(Navigator navigator, MutableState mutableState, Navigator navigator2) {
        this.caseIndex = (byte) 0;
        this.navigator = navigator;
        this.stateRef = mutableState;
        this.dataState = navigator2;
    }

    // Renders the composable body selected by caseIndex
    @Override // unnamed.SuspendFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every case returns Unit.INSTANCE as its result, so callers get the same value
        // whichever body ran.
        byte caseIndex = this.caseIndex;
        Alignment alignment = Alignment.INSTANCE;
        // Only case 3 uses this value: it stays 2 unless the composer reports the BorderSpec as
        // changed, and then it becomes 4.
        int i = 2;
        // rememberedValue returns this marker when nothing is stored yet, so each cached callback
        // below is built only when the marker comes back or a tracked input has changed.
        EmptyMarker emptyMarker = ComposerMarkers.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.stateRef;
        Object obj5 = this.dataState;
        Object obj6 = this.navigator;
        switch (caseIndex) {
            case 0:
                Navigator navigator = (Navigator) obj6;
                MutableState mutableState = (MutableState) obj4;
                Navigator navigator2 = (Navigator) obj5;
                ComposeScope composeScope = (ComposeScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                composeScope.getClass();
                // The second argument is false only when, of bits 0 and 4, just bit 4 is set. For
                // flags 16, 16 & 0x11 is 16, so false is passed; for flags 17 the result is 17, so
                // true is passed.
                if (!composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier modifier = Dimens.combine(SizeModifiers.DEFAULT, navigator);
                    NavigationState navigationState = (NavigationState) mutableState.getValue();
                    IntRange intRange = new IntRange(0, 123);
                    Object remembered = composer.rememberedValue();
                    // This NavigateAction is not keyed on anything. It is created on the first
                    // composition and reused on every later one.
                    if (remembered == emptyMarker) {
                        remembered = new NavigateAction(navigator2, (byte) 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    Transition transition = new Transition(function1, 62);
                    boolean changed = composer.changed(mutableState);
                    Object remembered2 = composer.rememberedValue();
                    // Rebuilt whenever the composer reports mutableState as changed, so the
                    // LayoutState callback always wraps the current state object.
                    if (changed || remembered2 == emptyMarker) {
                        remembered2 = new LayoutState(mutableState, (byte) 5);
                        composer.updateRememberedValue(remembered2);
                    }
                    NavHost.render(navigationState, (Function1) remembered2, modifier, false, null, Dimens.DEFAULT, null, null, null, null, intRange, transition, true, 0, 0, null, null, composer, 1572864, 12779520, 8159160);
                }
                return unit;
            case 1:
                UiState uiState = (UiState) obj6;
                ConfigState configState = (ConfigState) obj5;
                Job job = (Job) obj4;
                ComposeScope composeScope2 = (ComposeScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                composeScope2.getClass();
                if (!composer2.shouldExecute(intValue2 & 1, (intValue2 & 0x11) != 16)) {
                    composer2.skipToGroupEnd();
                } else {
                    // Reads the Android Context from its composition local so that the sign-in
                    // task can be given it.
                    Context context = (Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    // The action is enabled only while uiState is neither complete nor the
                    // EmptyState singleton; a complete state gives false whatever configState
                    // holds.
                    boolean enabled = (uiState.isComplete() || uiState.equals(EmptyState.INSTANCE)) ? false : true;
                    String label;
                    // The label is uiState's own text only when configState.value is true and
                    // uiState is complete; in every other case it is the sign_in string resource.
                    if (configState.value && uiState.isComplete()) {
                        composer2.startGroup(-1705137699);
                        composer2.endGroup(false);
                        label = uiState.getText();
                    } else {
                        composer2.startGroup(-1705064570);
                        label = UiFocusUtils.getString(R.string.sign_in, composer2);
                        composer2.endGroup(false);
                    }
                    // A new DispatchTask carrying configState, job and the context is created on
                    // every run of this body, not remembered.
                    FileSource.showAction(null, label, new DispatchTask(configState, job, context, (byte) 0), enabled, false, composer2, 0, 17);
                }
                return unit;
            case 2:
                UiState uiState2 = (UiState) obj6;
                Job job2 = (Job) obj5;
                Job job3 = (Job) obj4;
                ComposeScope composeScope3 = (ComposeScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                composeScope3.getClass();
                if (!composer3.shouldExecute(intValue3 & 1, (intValue3 & 0x11) != 16)) {
                    composer3.skipToGroupEnd();
                } else {
                    // Shows the state's text first, then a 20-unit spacer ahead of the action
                    // buttons.
                    TextDefaults.text(uiState2.getText(), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                    SpacerComposables.spacer(composer3, SizeModifiers.withSize(alignment, 20.0f));
                    // The job2 action is emitted only for an ErrorState. The else branch opens an
                    // empty group with its own key, so both paths still produce a group.
                    if (uiState2 instanceof ErrorState) {
                        composer3.startGroup(-2119953019);
                        ComposableLambdas.action(job2, null, false, null, null, null, null, null, Animator.CONTENT, composer3, 805306368, 510);
                        composer3.endGroup(false);
                    } else {
                        composer3.startGroup(-2119804064);
                        composer3.endGroup(false);
                    }
                    // The job3 action is disabled while the state is a LoadingState or an
                    // IdleState and enabled for any other state, including ErrorState. Its content
                    // lambda receives uiState2.
                    ComposableLambdas.action(job3, null, !(uiState2 instanceof LoadingState) && !(uiState2 instanceof IdleState), null, null, null, null, null, ComposableLambdas.composableLambda(-972449294, new StateLambda(uiState2, (byte) 2), composer3), composer3, 805306368, 506);
                }
                return unit;
            case 3:
                List list = (List) obj6;
                Function1 function12 = (Function1) obj5;
                Function1 function16 = (Function1) obj4;
                BorderSpec borderSpec = (BorderSpec) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                borderSpec.getClass();
                // When bits 1 and 2 of the incoming flags are both clear, they are filled in from
                // the composer: 4 if borderSpec changed, else 2. For example, flags 0 with a
                // changed borderSpec become 4.
                if ((intValue4 & 6) == 0) {
                    if (composer4.changed(borderSpec)) {
                        i = 4;
                    }
                    intValue4 |= i;
                }
                // Here the test looks at bits 0, 1 and 4. Flags 18 give 18 & 19 == 18, so false is
                // passed; flags 20 give 16, so true is passed.
                if (!composer4.shouldExecute(intValue4 & 1, (intValue4 & 19) != 18)) {
                    composer4.skipToGroupEnd();
                } else {
                    TextValue listState = ThemeRx.remember(composer4);
                    Modifier modifier2 = Modifiers.apply(alignment, borderSpec);
                    // The non-short-circuit | makes all three changed checks run on every
                    // execution instead of stopping at the first one that returns true.
                    boolean changed2 = composer4.changedInstance(list) | composer4.changed(function12) | composer4.changed(function16);
                    Object remembered3 = composer4.rememberedValue();
                    if (changed2 || remembered3 == emptyMarker) {
                        // The list content callback captures the list and both functions, and it
                        // is rebuilt whenever any one of them changes.
                        remembered3 = new FocusSearchCallback(list, function12, function16, (byte) 8);
                        composer4.updateRememberedValue(remembered3);
                    }
                    ListComposables.list(modifier2, listState, null, null, null, null, false, null, (Function1) remembered3, composer4, 0, 508);
                }
                return unit;
            case 4:
                Function1 function13 = (Function1) obj6;
                Function1 function14 = (Function1) obj5;
                LocalFolder localFolder = (LocalFolder) obj4;
                ScreenScope screenScope = (ScreenScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                screenScope.getClass();
                if (!composer5.shouldExecute(intValue5 & 1, (intValue5 & 0x11) != 16)) {
                    composer5.skipToGroupEnd();
                } else {
                    Object[] objArr = new Object[0];
                    Object remembered4 = composer5.rememberedValue();
                    // The ActionHolder is created once and reused as the second argument to
                    // rememberState.
                    if (remembered4 == emptyMarker) {
                        remembered4 = new ActionHolder((byte) 15);
                        composer5.updateRememberedValue(remembered4);
                    }
                    MutableState mutableState2 = (MutableState) ChartDrawer.rememberState(objArr, (Job) remembered4, composer5, 48);
                    boolean changed3 = composer5.changed(mutableState2);
                    Object remembered5 = composer5.rememberedValue();
                    // The button's IntentAction wraps the remembered mutableState2 and is rebuilt
                    // only when that state object changes.
                    if (changed3 || remembered5 == emptyMarker) {
                        remembered5 = new IntentAction(mutableState2, (byte) 10);
                        composer5.updateRememberedValue(remembered5);
                    }
                    Animator.button((Job) remembered5, null, false, null, null, Modifiers.CONTENT, composer5, 1572864, 62);
                    String label2 = UiFocusUtils.getString(R.string.new_folder, composer5);
                    String label3 = UiFocusUtils.getString(R.string.folder_name, composer5);
                    // The dialog's result callback captures both functions and localFolder and is
                    // rebuilt when any of them changes.
                    boolean changed4 = composer5.changed(function13) | composer5.changed(function14) | composer5.changedInstance(localFolder);
                    Object remembered6 = composer5.rememberedValue();
                    if (changed4 || remembered6 == emptyMarker) {
                        remembered6 = new FocusSearchCallback(function13, function14, localFolder, (byte) 10);
                        composer5.updateRememberedValue(remembered6);
                    }
                    // The dialog receives the same mutableState2 that the button's action wraps,
                    // so the two share that state.
                    AppGraph.showDialog(mutableState2, label2, label3, null, false, false, 0, (Function1) remembered6, composer5, 0, 120);
                }
                return unit;
            case 5:
                LocalFolder localFolder2 = (LocalFolder) obj6;
                Function1 function15 = (Function1) obj5;
                List list2 = (List) obj4;
                ComposeScope composeScope4 = (ComposeScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                composeScope4.getClass();
                if (!composer6.shouldExecute(intValue6 & 1, (intValue6 & 0x11) != 16)) {
                    composer6.skipToGroupEnd();
                } else {
                    boolean changed5 = composer6.changedInstance(localFolder2) | composer6.changed(function15) | composer6.changedInstance(list2);
                    Object remembered7 = composer6.rememberedValue();
                    if (changed5 || remembered7 == emptyMarker) {
                        // In the callback, list2 comes before function15, which is not the order
                        // of the change checks above.
                        remembered7 = new FocusSearchCallback(localFolder2, list2, function15, (byte) 9);
                        composer6.updateRememberedValue(remembered7);
                    }
                    Function1 function17 = (Function1) remembered7;
                    ListComposables.list(Alignment.INSTANCE, null, null, null, null, null, false, null, function17, composer6, 6, 510);
                }
                return unit;
            case 6:
                MutableState mutableState3 = (MutableState) obj4;
                MutableState mutableState4 = (MutableState) obj6;
                MutableState mutableState5 = (MutableState) obj5;
                ScreenScope screenScope2 = (ScreenScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                screenScope2.getClass();
                if (!composer7.shouldExecute(intValue7 & 1, (intValue7 & 0x11) != 16)) {
                    composer7.skipToGroupEnd();
                } else {
                    // Both icon-button actions wrap mutableState3 and are created only once;
                    // neither is keyed on mutableState3.
                    Object remembered8 = composer7.rememberedValue();
                    if (remembered8 == emptyMarker) {
                        remembered8 = new IntentAction(mutableState3, (byte) 18);
                        composer7.updateRememberedValue(remembered8);
                    }
                    Animator.button((Job) remembered8, null, false, null, null, Closeables.PRIMARY_ICON, composer7, 1572870, 62);
                    Object remembered9 = composer7.rememberedValue();
                    if (remembered9 == emptyMarker) {
                        remembered9 = new IntentAction(mutableState3, (byte) 19);
                        composer7.updateRememberedValue(remembered9);
                    }
                    Animator.button((Job) remembered9, null, false, null, null, Closeables.SECONDARY_ICON, composer7, 1572870, 62);
                    Object remembered10 = composer7.rememberedValue();
                    if (remembered10 == emptyMarker) {
                        // A remembered flag that starts at false. It is passed to renderMenu and
                        // wrapped by the menu icon's action below.
                        remembered10 = ResultUtils.stateOf(Boolean.FALSE);
                        composer7.updateRememberedValue(remembered10);
                    }
                    MutableState mutableState6 = (MutableState) remembered10;
                    // The sort items are built inside their own group because the loop calls
                    // rememberedValue once for each entry.
                    composer7.startGroup(758750590);
                    EnumEntries enumEntries = SortMode.ENTRIES;
                    ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(enumEntries, 10));
                    for (SortMode sortMode : (Iterable<SortMode>) enumEntries) {
                        String sortModeName = sortMode.toString();
                        // Each entry's DispatchTask is keyed on that entry's ordinal. It captures
                        // mutableState4, the mode and mutableState5.
                        boolean changed6 = composer7.changedInt(sortMode.ordinal());
                        Object remembered11 = composer7.rememberedValue();
                        if (changed6 || remembered11 == emptyMarker) {
                            remembered11 = new DispatchTask(mutableState4, sortMode, mutableState5, (byte) 12);
                            composer7.updateRememberedValue(remembered11);
                        }
                        arrayList.add(new MenuItem(sortModeName, (Job) remembered11));
                    }
                    composer7.endGroup(false);
                    // The items are copied into a second list so that the copy-logs item can be
                    // appended after all sort items, which makes it the last menu entry.
                    ArrayList arrayList2 = new ArrayList(arrayList);
                    Namespace namespace = (Namespace) composer7.consume(LocalNamespace.CURRENT);
                    String label4 = UiFocusUtils.getString(R.string.copy_logs, composer7);
                    // The copy-logs task is rebuilt whenever the namespace read from
                    // LocalNamespace.CURRENT changes.
                    boolean changed7 = composer7.changedInstance(namespace);
                    Object remembered12 = composer7.rememberedValue();
                    if (changed7 || remembered12 == emptyMarker) {
                        remembered12 = new SwitchTask(mutableState5, namespace, (byte) 24);
                        composer7.updateRememberedValue(remembered12);
                    }
                    Job job4 = (Job) remembered12;
                    arrayList2.add(new MenuItem(label4, job4));
                    NavHost.renderMenu(mutableState6, null, arrayList2, 0L, 0L, null, composer7, 6, 122);
                    Object remembered13 = composer7.rememberedValue();
                    if (remembered13 == emptyMarker) {
                        remembered13 = new IntentAction(mutableState6, (byte) 20);
                        composer7.updateRememberedValue(remembered13);
                    }
                    // The menu icon's action wraps the same mutableState6 that was handed to
                    // renderMenu above.
                    Animator.button((Job) remembered13, null, false, null, null, Closeables.MENU_ICON, composer7, 1572870, 62);
                }
                return unit;
            case 7:
                Menu menu = (Menu) obj6;
                Job job5 = (Job) obj5;
                Channel channel = (Channel) obj4;
                ComposeScope composeScope5 = (ComposeScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                composeScope5.getClass();
                if (!composer8.shouldExecute(intValue8 & 1, (intValue8 & 0x11) != 16)) {
                    composer8.skipToGroupEnd();
                } else {
                    // Five items are added in a fixed order: settings, editor, appearance, logs,
                    // about. The first three get a MenuAction on menu with indexes 0 to 2, the
                    // logs item also carries job5, and the about item carries channel and is the
                    // only one passed true.
                    ResultUtils.item(UiFocusUtils.getString(R.string.settings_menu, composer8), false, ComposableLambdas.composableLambda(669089108, new MenuAction(menu, (byte) 0), composer8), composer8, 384, 2);
                    ResultUtils.item(UiFocusUtils.getString(R.string.editor_menu, composer8), false, ComposableLambdas.composableLambda(-1851876085, new MenuAction(menu, (byte) 1), composer8), composer8, 384, 2);
                    ResultUtils.item(UiFocusUtils.getString(R.string.appearance_menu, composer8), false, ComposableLambdas.composableLambda(1875118988, new MenuAction(menu, (byte) 2), composer8), composer8, 384, 2);
                    ResultUtils.item(UiFocusUtils.getString(R.string.logs_menu, composer8), false, ComposableLambdas.composableLambda(1307146765, new MenuItemAction(menu, job5, (byte) 7), composer8), composer8, 384, 2);
                    ResultUtils.item(UiFocusUtils.getString(R.string.about_menu, composer8), true, ComposableLambdas.composableLambda(739174542, new MenuItemAction(menu, channel, (byte) 8), composer8), composer8, 432, 0);
                }
                return unit;
            default:
                TaskRunner taskRunner = (TaskRunner) obj6;
                Action action = (Action) obj5;
                ResultHolder result = (ResultHolder) obj4;
                BoxScope boxScope = (BoxScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                boxScope.getClass();
                // Unlike the other cases, the run branch comes first here and the skip branch sits
                // in the else.
                if (composer9.shouldExecute(intValue9 & 1, (intValue9 & 0x11) != 16)) {
                    Object remembered14 = composer9.rememberedValue();
                    // The scope from RememberHelper.rememberScope is created on the first
                    // composition and then reused, so the ThemeAction below always gets the same
                    // scope object.
                    if (remembered14 == emptyMarker) {
                        remembered14 = RememberHelper.rememberScope(composer9);
                        composer9.updateRememberedValue(remembered14);
                    }
                    Job2 job22 = (Job2) remembered14;
                    // The ThemeAction lambda receives the remembered scope together with
                    // taskRunner, action and result, while the first lambda shows action through a
                    // StateLambda.
                    Button.show(ButtonStyles.create(2, 384, composer9), ComposableLambdas.composableLambda(-1824380822, new StateLambda(action, (byte) 13), composer9), taskRunner, null, false, ComposableLambdas.composableLambda(1371212626, new ThemeAction(job22, taskRunner, action, result, (byte) 6), composer9), composer9, 100663344);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Builds the case 6 body. The first argument goes to stateRef, where case 6 reads it as the
     * state wrapped by its two icon buttons; the other two fill navigator and dataState.
     */
    public ComposeContentRenderer(ObservableState observableState, MutableState mutableState, MutableState mutableState2) {
        this.caseIndex = (byte) 6;
        this.stateRef = observableState;
        this.navigator = mutableState;
        this.dataState = mutableState2;
    }

    /**
     * The generic constructor used by every other case: b picks the body, and the arguments fill
     * navigator, dataState and stateRef in that order.
     */
    public ComposeContentRenderer(Object obj, Object obj2, Object obj3, byte b) {
        this.caseIndex = b;
        this.navigator = obj;
        this.dataState = obj2;
        this.stateRef = obj3;
    }
}
