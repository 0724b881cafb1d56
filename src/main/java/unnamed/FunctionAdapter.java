/*
 * A single two-argument callback type that runs one of many unrelated behaviors, chosen by the
 * kind byte set at construction. The target object and both invoke arguments are cast to whatever
 * types the chosen branch expects, so kind and target must be paired correctly or invoke throws
 * ClassCastException. Many branches are composable bodies that take a GroupComposer and a
 * changed-flags int, and either draw content or skip the group. Other branches launch a scroll,
 * match rectangles, send cache events, check saveable lists, compute sheet anchors, notify
 * snapshot observers under a lock, or check a flow's coroutine context.
 */
package unnamed;

import kotlin.Unit;
import android.content.res.Configuration;
import android.graphics.RectF;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import io.github.prilarix.gitnote.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class FunctionAdapter implements Lambda2 {
    /**
     * Chooses the branch in invoke. Values 0 to 28 have their own case, and any other value,
     * negative bytes included, falls to the flow-context check.
     */
    public final byte kind;
    /**
     * Receiver of the behavior. Its runtime type must match the class the branch for kind casts it
     * to.
     */
    public final Object target;

    public FunctionAdapter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Default return value. It stays null in the branches that have nothing to return, such as
        // a refused seek, an empty saved list or an unknown sheet position.
        Object result = null;
        // Shared loop index, used only by the save-check loop and the waiter-resume loop.
        int i = 0;
        switch (kind) {
            case 0:
                {
                    RootContent content = (RootContent) this.target;
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    // The low bit and a "low two bits are not 2" test of the changed flags decide
                    // whether the body runs. For example, changed = 2 passes (0, false), changed =
                    // 0 passes (0, true) and changed = 3 passes (1, true). When shouldExecute says
                    // no, the group is skipped.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        content.content(0, composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ScrollableNode node = (ScrollableNode) this.target;
                    float x = (Float) first;
                    float y = (Float) second;
                    // The scroll runs as a coroutine on the node's scope, and TRUE is returned at
                    // once, before the scroll has finished.
                    KotlinSupport.launch(node.coroutineScope(), null, null, new ScrollByTask(node, x, y, null), 3);
                    return Boolean.TRUE;
                }
            case 2:
                {
                    RectInclusion inclusion = (RectInclusion) this.target;
                    Bounds firstBounds = RectConversions.toBounds((RectF) first);
                    Bounds secondBounds = RectConversions.toBounds((RectF) second);
                    boolean matches;
                    // Mode 1 asks whether the two rectangles overlap at all. Any other mode asks
                    // whether the centre of the first lies inside the second. For example, first
                    // (0,0,10,10) and second (8,8,20,20) overlap, but the first centre (5,5) is
                    // outside the second.
                    switch (inclusion.mode) {
                        case 1:
                            matches = firstBounds.overlaps(secondBounds);
                            break;
                        default:
                            matches = secondBounds.contains(firstBounds.getCenter());
                            break;
                    }
                    return matches;
                }
            case 3:
                {
                    EventSink sink = (EventSink) this.target;
                    CacheRecord record = (CacheRecord) first;
                    CacheEntry entry = (CacheEntry) second;
                    // The update takes the entry first and the record second, the reverse of the
                    // order in which invoke receives them.
                    CacheUpdate update = new CacheUpdate(entry, record);
                    EventSinks.send(sink, new UpdateEvent(update));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    PlaybackSeeker seeker = (PlaybackSeeker) this.target;
                    Long position = (Long) second;
                    // The first argument is ignored. The position is returned only when the seeker
                    // accepts it, and null otherwise.
                    return PlaybackSeekers.canSeekTo(seeker, position.longValue()) ? position : result;
                }
            case 5:
                {
                    UiModifier modifier = (UiModifier) this.target;
                    GroupComposer composer = (GroupComposer) first;
                    // Like the other composable-forwarding branches, this runs the target's
                    // content again with updateChangedFlags(1) in place of the incoming flags.
                    Spacers.render(modifier, composer, ComposeSupport.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    SectionContent content = (SectionContent) this.target;
                    GroupComposer composer = (GroupComposer) first;
                    content.content(ComposeSupport.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    GroupComposer composer = (GroupComposer) this.target;
                    UiModifier modifier = (UiModifier) first;
                    UiModifier element = (UiModifierElement) second;
                    // A composed element is turned into a concrete modifier by calling its factory
                    // with this composer before chaining. Every other element is chained
                    // unchanged.
                    if (element instanceof ComposedElement) {
                        Lambda3 factory = ((ComposedElement) element).factory;
                        // Checks that the factory takes three arguments before it is called with
                        // exactly three.
                        RuntimeHelpers.checkArity(3, factory);
                        element = ComposeHelpers.materialize(composer, (UiModifier) factory.invoke(EmptyModifier.INSTANCE, composer, 0));
                    }
                    return modifier.then(element);
                }
            case 8:
                {
                    SlotReleaser releaser = (SlotReleaser) this.target;
                    if (second instanceof RememberHolder) {
                        RememberHolder holder = (RememberHolder) second;
                        FlatObjectSet abandoning = releaser.abandoning;
                        // The abandoning set is created only on first use and then kept on the
                        // releaser, so later calls add to the same set.
                        if (abandoning == null) {
                            abandoning = new FlatObjectSet();
                            releaser.abandoning = abandoning;
                        }
                        abandoning.include(holder);
                        releaser.forgetting.add(holder);
                    }
                    // These checks are independent, so one object that is several of these types
                    // is handled by each matching branch.
                    if (second instanceof NodeLifecycle) {
                        releaser.releasing((NodeLifecycle) second);
                    }
                    if (second instanceof RestartScope) {
                        ((RestartScope) second).release();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    ContentState state = (ContentState) this.target;
                    GroupComposer composer = (GroupComposer) first;
                    ComposeHelpers.display(state, composer, ComposeSupport.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    TextLabel label = (TextLabel) this.target;
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextViews.text(label.text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    CircularIntPicker circularIntPicker = (CircularIntPicker) this.target;
                    GroupComposer composer = (GroupComposer) first;
                    // The empty replace group must be opened and closed around the read so that
                    // the group structure stays balanced. The label is returned as this lambda's
                    // value.
                    composer.startReplaceGroup(666084174);
                    String label = circularIntPicker.label;
                    composer.endReplaceGroup(false);
                    return label;
                }
            case 12:
                {
                    CoordinatesProvider coordinatesProvider = (CoordinatesProvider) this.target;
                    GroupComposer composer = (GroupComposer) first;
                    coordinatesProvider.content(ComposeSupport.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        throw null;
                    }
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    AccessHint hint = (AccessHint) this.target;
                    HintChannel startChannel = (HintChannel) first;
                    HintChannel endChannel = (HintChannel) second;
                    // Each channel is checked on its own, against PREPEND for the start and APPEND
                    // for the end, so one hint may replace both, one or neither. The stored value
                    // is set before the emit.
                    if (SeriesFactory.shouldReplace(hint, startChannel.value, LoadDirection.PREPEND)) {
                        startChannel.value = hint;
                        startChannel.flow.emit(hint);
                    }
                    if (SeriesFactory.shouldReplace(hint, endChannel.value, LoadDirection.APPEND)) {
                        endChannel.value = hint;
                        endChannel.flow.emit(hint);
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    OverlayContent content = (OverlayContent) this.target;
                    GroupComposer composer = (GroupComposer) first;
                    content.content(ComposeSupport.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Lambda2 save = (Lambda2) this.target;
                    SaveScope scope = (SaveScope) first;
                    // The wrapped save lambda produces the list, and every non-null item is then
                    // checked against the scope's registry.
                    List list = (List) save.invoke(scope, second);
                    int size = list.size();
                    for (; i < size; i++) {
                        Object item = list.get(i);
                        if (item != null) {
                            SaveRegistry registry = scope.registry;
                            // With no registry, nothing is checked. Otherwise the first unsaveable
                            // item stops the loop, e.g. [a, null, b] with b refused throws "item
                            // at index 2 can't be saved".
                            if (registry != null && !registry.canBeSaved(item)) {
                                throw new IllegalArgumentException("item at index " + i + " can't be saved: " + item);
                            }
                        }
                    }
                    // An empty list is saved as null, and a non-empty one as a new ArrayList copy.
                    return !list.isEmpty() ? new ArrayList<>(list) : result;
                }
            case 17:
                {
                    DialogState state = (DialogState) this.target;
                    GroupComposer composer = (GroupComposer) first;
                    Dialogs.show(state, composer, ComposeSupport.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    DragHandler handler = (DragHandler) this.target;
                    // Only the packed offset value of the second argument reaches the handler, and
                    // the first argument is ignored.
                    handler.onDrag(((PointOffset) second).packedValue);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    MainActivity activity = (MainActivity) this.target;
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The view model lookup needs a store owner. Without one, fail is called
                        // before any lookup is attempted.
                        StoreOwner owner = LocalStoreOwner.current(composer);
                        if (owner == null) {
                            CoroutineUtils.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return result;
                        }
                        ViewModelExtras extras = ChartDrawer.extrasFor(owner);
                        StoragePermissionChecker storagePermissionChecker = (StoragePermissionChecker) ComposeSupport.resolveViewModel(
                                ClassReferences.of(StoragePermissionChecker.class), owner, null, null, extras, composer);
                        AppPreferences settings = storagePermissionChecker.settings;
                        ObservedState theme = settings.theme.collect(composer);
                        ObservedState dynamicColor = settings.dynamicColor.collect(composer);
                        boolean systemDark;
                        // Only SYSTEM mode reads the configuration. For example, uiMode 0x21 masks
                        // to 0x20 (32), giving systemDark = true.
                        if ((ThemeMode) theme.getValue() == ThemeMode.SYSTEM) {
                            composer.startReplaceGroup(-1059706363);
                            // Night mode bits of the current configuration
                            systemDark = (((Configuration) composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration)).uiMode & 0x30) == 32;
                            composer.endReplaceGroup(false);
                        } else {
                            // A different group key from the SYSTEM branch keeps the two branches
                            // as separate groups.
                            composer.startReplaceGroup(1508842352);
                            composer.endReplaceGroup(false);
                            systemDark = false;
                        }
                        // The dark theme is used when the system is dark under SYSTEM mode or when
                        // the mode is DARK. The themed content is a lambda that captures the
                        // permission checker and the activity.
                        AppThemes.theme(systemDark || (ThemeMode) theme.getValue() == ThemeMode.DARK, (Boolean) dynamicColor.getValue(),
                                RuntimeHelpers.composableLambda(2094314588, new LambdaDispatcher(storagePermissionChecker, activity, (byte) 25), composer),
                                composer, 384);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    result = Unit.INSTANCE;
                    return result;
                }
            case 20:
                {
                    LabeledItem item = (LabeledItem) this.target;
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The item's content is shown inside a 15-unit padding on an otherwise
                        // empty modifier.
                        UiModifier padded = Paddings.padding(EmptyModifier.INSTANCE, 15.0F);
                        ContentViews.show(item.data.content, null, null, padded, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, composer, 3072);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    QuoteToggle toggle = (QuoteToggle) this.target;
                    String line = (String) first;
                    // When enabled, "> " is added only if it is not already there, so "abc"
                    // becomes "> abc" and "> abc" stays as it is.
                    if (toggle.enabled) {
                        if (!line.startsWith("> ")) {
                            line = "> ".concat(line);
                        }
                    } else {
                        // When disabled, the first two characters are dropped whatever they are,
                        // so the line must have at least two characters or substring throws.
                        line = line.substring(2);
                    }
                    return line;
                }
            case 22:
                {
                    ListContent content = (ListContent) this.target;
                    GroupComposer composer = (GroupComposer) first;
                    content.content(ComposeSupport.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    SheetPosition partial = SheetPosition.PartiallyExpanded;
                    SheetPosition expanded = SheetPosition.Expanded;
                    ExpandableSheetController controller = (ExpandableSheetController) this.target;
                    PixelSize size = (PixelSize) first;
                    // Anchors are offsets measured against the maximum height of the layout
                    // constraints. Hidden always sits at that full height.
                    float fullHeight = LayoutConstraints.maxHeight(((LayoutConstraints) second).value);
                    Map map = new LinkedHashMap<>();
                    SheetPosition hidden = SheetPosition.Hidden;
                    map.put(hidden, fullHeight);
                    // The low 32 bits of the packed size are read as the sheet's height.
                    float sheetHeight = (int) (size.packed & 0xffffffffL);
                    float halfHeight = fullHeight / 2.0F;
                    // A half-height anchor exists only when the sheet is taller than half the
                    // space. For example, with full 1000 and sheet 700 the anchors are hidden
                    // 1000, partial 500 and expanded 300, while with sheet 400 there is no partial
                    // anchor and expanded is 600.
                    if (sheetHeight > halfHeight) {
                        map.put(partial, halfHeight);
                    }
                    int sheetHeightPx = (int) (size.packed & 0xffffffffL);
                    // A zero-height sheet gets no expanded anchor. The offset is clamped at 0 when
                    // the sheet is taller than the space.
                    if (sheetHeightPx != 0) {
                        map.put(expanded, Math.max(0.0F, fullHeight - sheetHeightPx));
                    }
                    AnchorMap anchors = new AnchorMap(map);
                    // The current position's ordinal picks the target. Ordinal 0 becomes hidden,
                    // ordinal 1 becomes expanded or falls back to hidden, and ordinal 2 becomes
                    // partial, falling back to expanded and then hidden. The variable expanded
                    // ends up holding that choice.
                    int ordinal = ((SheetPosition) controller.anchoredDraggableState.currentValue.getValue()).ordinal();
                    // Pick the closest anchor that still exists for the current position
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                CoroutineUtils.unreachable();
                                return result;
                            }
                            if (!map.containsKey(partial)) {
                                if (map.containsKey(expanded)) {
                                    partial = expanded;
                                } else {
                                    partial = hidden;
                                }
                            }
                            expanded = partial;
                        } else if (!map.containsKey(expanded)) {
                            expanded = hidden;
                        }
                    } else {
                        expanded = hidden;
                    }
                    result = new Pair(anchors, expanded);
                    return result;
                }
            case 24:
                {
                    SelectionDirection direction = (SelectionDirection) this.target;
                    TextEditor editor = (TextEditor) first;
                    // Selects all the text. When reversed, the selection starts at the end and
                    // runs back to 0.
                    return direction.reversed ? editor.select(editor.value.text.annotated.chars.length(), 0)
                            : editor.select(0, editor.value.text.annotated.chars.length());
                }
            case 25:
                {
                    StateObserverRegistry registry = (StateObserverRegistry) this.target;
                    Set set = (Set) first;
                    ValueHolder holder = new ValueHolder();
                    // The whole table walk and the resuming of waiters both happen while holding
                    // the registry lock.
                    synchronized (registry.lock) {
                        KeyedTable observers = registry.observers;
                        ChangeVisitor visitor = new ChangeVisitor(set, registry, holder, (byte) 15);
                        RuntimeHelpers.checkArity(1, visitor);
                        Object[] keys = observers.keys;
                        long[] metadata = observers.metadata;
                        // Each metadata long packs eight one-byte slot states, and a byte below
                        // 128 marks an occupied slot whose key is at group*8+slot. A metadata
                        // array shorter than 2 means nothing is visited.
                        int lastGroup = metadata.length - 2;
                        // Visit every occupied slot of the open-addressing table
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // This is 8 for each group before lastGroup and 7 for
                                    // lastGroup itself, since the sign bit of ~(group - lastGroup)
                                    // is set only when they are equal. For example, metadata of
                                    // length 3 scans 8 slots in group 0 and 7 in group 1.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((word & 0xffL) < 128L) {
                                            visitor.invoke(keys[(group << 3) + slot]);
                                        }
                                        word >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // The visitor may collect waiters into the holder. Each one is resumed
                        // with Unit after the walk.
                        List waiters = (List) holder.value;
                        if (waiters != null) {
                            int size = waiters.size();
                            for (; i < size; i++) {
                                ((Waiter) waiters.get(i)).resume(Unit.INSTANCE);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    RowContent content = (RowContent) this.target;
                    GroupComposer composer = (GroupComposer) first;
                    content.content(ComposeSupport.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    DragTracker tracker = (DragTracker) this.target;
                    float delta = (Float) first;
                    tracker.offset.update(delta);
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    RecomposeCoordinator coordinator = (RecomposeCoordinator) this.target;
                    Set set = (Set) first;
                    synchronized (coordinator.stateLock) {
                        // Changes are recorded only while the state is Idle or later. Otherwise
                        // nothing is recorded, result stays null and no work is resumed.
                        if (((CoordinatorState) coordinator.state.getValue()).compareTo(CoordinatorState.Idle) >= 0) {
                            FlatObjectSet pending = coordinator.pendingInvalidations;
                            // A wrapped flat set is read straight from its backing table using the
                            // same slot scan as the observer walk, and any other Set is iterated
                            // normally. Both paths apply the same filter.
                            if (set instanceof ScatterSetWrapper) {
                                FlatObjectSet changedSet = ((ScatterSetWrapper) set).set;
                                Object[] elements = changedSet.elements;
                                long[] metadata = changedSet.metadata;
                                int lastGroup = metadata.length - 2;
                                // Visit every occupied slot of the open-addressing table
                                if (lastGroup >= 0) {
                                    int group = 0;
                                    while (true) {
                                        long word = metadata[group];
                                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                            for (int slot = 0; slot < slotCount; slot++) {
                                                if ((word & 0xffL) < 128L) {
                                                    Object changedObject = elements[(group << 3) + slot];
                                                    // A state record holder is queued only if
                                                    // isReadIn(1) is true, while all other objects are
                                                    // always queued.
                                                    if (!(changedObject instanceof StateRecordHolder) || ((StateRecordHolder) changedObject).isReadIn(1)) {
                                                        pending.add(changedObject);
                                                    }
                                                }
                                                word >>= 8;
                                            }
                                            if (slotCount != 8) {
                                                break;
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break;
                                        }
                                        group++;
                                    }
                                }
                            } else {
                                for (Object changedObject : set) {
                                    if (changedObject instanceof StateRecordHolder && !((StateRecordHolder) changedObject).isReadIn(1)) {
                                        continue;
                                    }
                                    pending.add(changedObject);
                                }
                            }
                            // Pending work is taken while the lock is held and resumed only after
                            // the lock is released.
                            result = coordinator.takePendingWork();
                        }
                    }
                    if (result != null) {
                        Unit unit = Unit.INSTANCE;
                        ((PendingContinuation) result).resume(unit);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Folds over the elements of an emission context and compares each one with
                    // the collector's own context. The count grows by one per matching element.
                    FlowCollectorGuard guard = (FlowCollectorGuard) this.target;
                    int count = (Integer) first;
                    ContextElement element = (ContextElement) second;
                    ContextKey key = element.getKey();
                    // The collector's element for the same key, or null when the collector's
                    // context has none.
                    ContextElement collectElement = guard.collectContext.get(key);
                    if (key == ContextKeys.JOB) {
                        TaskHandle collectJob = (TaskHandle) collectElement;
                        TaskHandle emissionJob = (TaskHandle) element;
                        // Walk up past scoped tasks to the job that actually emits
                        while (emissionJob != null) {
                            if (emissionJob == collectJob || !(emissionJob instanceof ScopedTask)) {
                                result = emissionJob;
                                break;
                            }
                            ScopedTask scoped = (ScopedTask) emissionJob;
                            // The parent handle is read with a volatile read at a fixed field
                            // offset. A missing parent ends the walk with result null.
                            ParentLink parent = (ParentLink) UnsafeAccess.UNSAFE.getObjectVolatile(scoped, JobFields.PARENT_HANDLE_OFFSET);
                            if (parent != null) {
                                emissionJob = parent.getParent();
                                continue;
                            }
                            emissionJob = null;
                        }
                        // The job reached by the walk must be the collector's job itself. For
                        // example, an emission job whose parent chain never reaches the
                        // collector's job throws here.
                        if (result != collectJob) {
                            throw new IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + result + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                        }
                        // The job key adds to the count only when the collector has a job.
                        if (collectJob != null) {
                            count++;
                        }
                    } else if (element != collectElement) {
                        count = Integer.MIN_VALUE;
                    } else {
                        count++;
                    }
                    return count;
                }
        }
    }

    /**
     * Builds the same adapter as the two-argument constructor, and the flags argument is not
     * stored.
     */
    public FunctionAdapter(Object target, int flags, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
