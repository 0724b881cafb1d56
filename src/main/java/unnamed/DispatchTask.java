/*
 * Runs one of many UI or navigation steps when computed, selected by the kind byte, with first,
 * second and third as operands that each branch casts to its own types. Kind values 0 to 20 each
 * have a branch and any other value runs the detach branch. Most branches return
 * CoroutineSingletons.INSTANCE; branches 4, 11, 14 and 16 return a computed value instead. Several
 * branches hand work to coroutines through AnimationSpec.launch instead of doing it inline, and
 * any Throwable leaves compute() unwrapped through sneakyThrow.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import io.github.prilarix.gitnote.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;

public final class DispatchTask implements Job {
    /**
     * Picks the branch of compute(); the typed constructors fix it to 15, 17, 10 or 7.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments come in the order third, first, second, kind, not in field order.
     */
    public DispatchTask(Object third, Object first, Object second, byte kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    public DispatchTask(SuspendFunction1 first, LayoutCoordinator second, BooleanHolder third) {
        kind = 15;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DispatchTask(SuspendFunction1 third, Command second, Job first) {
        kind = 17;
        this.third = third;
        this.second = second;
        this.first = first;
    }

    /**
     * Parameter names do not match fields: the parameter named third is stored in first and the
     * one named first in third, so case 10 reads its Job from first and the path state from the
     * constructor's second argument.
     */
    public DispatchTask(Job third, MutableState first, MutableState second) {
        kind = 10;
        this.first = third;
        this.second = second;
        this.third = first;
    }

    /**
     * The fourth argument is not stored; it only selects this overload.
     */
    public DispatchTask(Composer third, ProviderMap first, ContentLambda second, ComposeToken unused) {
        kind = 7;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object compute() {
        try {
            // Returned by branches that produce no result, as a plain Unit-like value.
            CoroutineSingletons marker = CoroutineSingletons.INSTANCE;
            switch (kind) {
                case 0 -> {
                    BooleanHolder holder = (BooleanHolder) third;
                    Job job = (Job) first;
                    Context ctx = (Context) second;
                    // The flag is set before the intent is built, so it stays true even if
                    // building the intent or startActivity throws.
                    holder.value = true;
                    Intent intent = (Intent) job.compute();
                    ctx.startActivity(intent);
                    return marker;
                }
                case 1 -> {
                    SuspendFunction1 callback = (SuspendFunction1) first;
                    String s = (String) second;
                    ((BooleanHolder) third).value = false;
                    callback.invoke(s);
                    return marker;
                }
                case 2 -> {
                    PendingAction pending = (PendingAction) third;
                    CounterHolder token = (CounterHolder) first;
                    IntHolder owner = (IntHolder) second;
                    // The pending action runs before the counter is touched.
                    pending.run();
                    AtomicInteger atomic = (AtomicCounter) token.counter;
                    int ownerValue = owner.value;
                    int current;
                    // Decrements the counter only while bits 27..30 still hold the owner's value.
                    do {
                        current = atomic.get();
                    } while (!atomic.compareAndSet(current, ((current >>> 27) & 0xf) == ownerValue ? current - 1 : current));
                    return marker;
                }
                case 3 -> {
                    TaskRunner2 runner = (TaskRunner2) third;
                    Job2 job = (Job2) first;
                    MutableState flag = (MutableState) second;
                    if (runner.isActive()) {
                        AnimationSpec.launch(job, null, null, new RunnerTask(runner, null, (byte) 0), 3);
                        flag.setValue(Boolean.FALSE);
                    }
                    return marker;
                }
                case 4 -> {
                    BringIntoViewNode node = (BringIntoViewNode) this.third;
                    // Yields null when there is no requested rectangle; otherwise the rectangle is
                    // translated by the scroll offset with bits 63 and 31 flipped, the sign bit of
                    // each 32-bit half.
                    RectF2 req = BringIntoViewNode.requestedRect(node, (LayoutCoordinator) first, (BoundsSource) second);
                    Object result = null;
                    if (req != null) {
                        ScrollViewportNode responder = node.responder;
                        // A viewport size of -1 means the viewport has not been placed yet, so a
                        // request at this point fails.
                        if (IntSizes.equal(responder.viewportSize, -1L)) {
                            Checks.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
                        }
                        result = req.translate(responder.computeScrollOffset(req, responder.currentViewportSize(), 0L) ^ 0x8000000080000000L);
                    }
                    return result;
                }
                case 5 -> {
                    ValueRef deltaHolder = (ValueRef) first;
                    ScrollViewportNode node = (ScrollViewportNode) third;
                    ScrollLogic logic = (ScrollLogic) second;
                    RequestQueue queue = node.requestQueue;
                    // Resumes queued requests from the end while their bounds are already visible.
                    while (true) {
                        ObjectVector pending = queue.requests;
                        int size = pending.size;
                        if (size == 0) {
                            break;
                        }
                        if (size == 0) {
                            Errors.noSuchElement("MutableVector is empty.");
                            return null;
                        }
                        size--;
                        RectF2 bounds = (RectF2) ((BringIntoViewRequest) pending.content[size]).boundsProvider.compute();
                        boolean visible;
                        if (bounds == null) {
                            visible = true;
                        } else {
                            visible = ScrollViewportNode.isFullyVisible(node, bounds, 0L, 0L, 3);
                        }
                        if (!visible) {
                            break;
                        }
                        ObjectVector remaining = queue.requests;
                        ((BringIntoViewRequest) remaining.removeAt(remaining.size - 1)).continuation.resume(marker);
                    }
                    // Focus tracking ends once the focused bounds are fully visible; missing
                    // bounds leave it on.
                    if (node.trackingFocus) {
                        RectF2 focused = (RectF2) node.focusedBounds.compute();
                        if (focused != null && ScrollViewportNode.isFullyVisible(node, focused, 0L, 0L, 3)) {
                            node.trackingFocus = false;
                        }
                    }
                    // The scroll delta is computed only after the queue and focus state are
                    // updated.
                    deltaHolder.value = node.scrollDelta(logic, 0L);
                    return marker;
                }
                case 6 -> {
                    ValueConsumer keyboard = (ValueConsumer) third;
                    KeyedItem stateHolder = (KeyedItem) first;
                    State onDone = (MutableState) second;
                    // Passes the item's key and the state's value as it is when the task runs.
                    keyboard.accept(stateHolder.key, onDone.getValue());
                    return marker;
                }
                case 7 -> {
                    Composer r = (Composer) third;
                    ProviderMap newProviders = (ProviderMap) first;
                    ContentLambda lambda = (ContentLambda) second;
                    // Providers, content, group indices, group map and skipping are each replaced
                    // for one doCompose call and put back by nested finally blocks, so a throwing
                    // compose still leaves the composer with its earlier values.
                    ComposerState comp = r.state;
                    ProviderMap saved = comp.providers;
                    try {
                        comp.providers = newProviders;
                        ContentLambda prevContent = r.content;
                        int[] prevGroupIndices = r.groupIndices;
                        GroupMap prevGroupMap = r.groupMap;
                        r.groupIndices = null;
                        r.groupMap = null;
                        try {
                            r.content = lambda;
                            boolean prevSkipping = comp.skipping;
                            try {
                                comp.skipping = false;
                                r.doCompose(null, null);
                            } finally {
                                comp.skipping = prevSkipping;
                            }
                        } finally {
                            r.content = prevContent;
                            r.groupIndices = prevGroupIndices;
                            r.groupMap = prevGroupMap;
                        }
                    } finally {
                        comp.providers = saved;
                    }
                    return marker;
                }
                case 8 -> {
                    String remote = (String) third;
                    LinkOpener handler = (LinkOpener) first;
                    GitRepoManager repoManager = (GitRepoManager) second;
                    Pattern pattern = Pattern.compile("(?:git@|ssh://git@)[\\w.-]+[:/](.+?)(?:\\.git)?$");
                    Matcher m = pattern.matcher(remote);
                    String slug = null;
                    RegexMatch res = FileSource.findMatch(m, 0, remote);
                    if (res != null) {
                        GroupMatch group = res.groups.get(1);
                        if (group != null) {
                            slug = group.value;
                        }
                    }
                    // Remotes that do not match, such as HTTPS ones, are only logged and nothing
                    // is opened.
                    if (slug == null) {
                        String msg = "can't parse full repo name: " + remote;
                        Log.e("GenerateNewKeysWithProviderScreen", msg);
                    } else {
                        repoManager.getClass();
                        // Opens GitHub's page for adding a new key under the parsed
                        // owner/repository path.
                        handler.open("https://github.com/" + slug + "/settings/keys/new");
                    }
                    return marker;
                }
                case 9 -> {
                    MutableState state = (MutableState) third;
                    CloneViewModel vm = (CloneViewModel) first;
                    ClipboardAccess cb = (ClipboardAccess) second;
                    // The key text is read when the task runs and wrapped as a plain-text clip;
                    // the clipboard write runs in a coroutine in the view model's scope.
                    CharSequence key = (CharSequence) state.getValue();
                    ClipData.Item it = new ClipData.Item(key);
                    ClipData clip = new ClipData(new ClipDescription("public ssh key", new String[]{"text/plain"}), it);
                    ClipboardTask action = new ClipboardTask(cb, clip, null, (byte) 5);
                    AnimationSpec.launch(Animator.scopeOf(vm), null, null, new TableQuery(action, null, (byte) 15), 3);
                    return marker;
                }
                case 10 -> {
                    Job param = (Job) first;
                    MutableState setter = (MutableState) third;
                    MutableState labelSetter = (MutableState) second;
                    // The Pair's first value goes to the path state and its second to the label
                    // state.
                    Pair p = (Pair) param.compute();
                    String path = (String) p.getFirst();
                    String lbl = (String) p.getSecond();
                    setter.setValue(path);
                    labelSetter.setValue(lbl);
                    return marker;
                }
                case 11 -> {
                    Observable snapshotState = (Observable) third;
                    Template template = (Template) first;
                    OptionSet options = (OptionSet) second;
                    // Builds the result from the current snapshot, the options and a change set
                    // pairing the counter's range with that snapshot.
                    Snapshot value = (Snapshot) snapshotState.getValue();
                    Counter counter = (Counter) template.config.counter;
                    Range range = (Range) counter.getValue();
                    ChangeSet afterChange = new ChangeSet(range, value);
                    return new ResolvedTemplate(template, value, options, afterChange);
                }
                case 12 -> {
                    MutableState state = (MutableState) third;
                    ScreenRoute screen = (ScreenRoute) first;
                    MutableState other = (MutableState) second;
                    // The screen is set right away; the swap with the other state runs later in a
                    // coroutine on the shared dispatcher.
                    state.setValue(screen);
                    AnimationSpec.launch(AppGraph.createScope(DispatcherPool.shared), null, null, new StateSwapTask(other, state, null, (byte) 1), 3);
                    return marker;
                }
                case 13 -> {
                    LayoutOwner owner = (LayoutOwner) ((ResultHolder) first).value;
                    ModifierNode node = (ModifierNode) second;
                    Function2 fn = (Function2) third;
                    // The cache map and each node's CachedScope are created on first use and
                    // reused afterwards; the scope is marked not dirty before fn runs with it and
                    // the node.
                    IdentityMap modifierCache = owner.modifierCache;
                    if (modifierCache == null) {
                        modifierCache = new IdentityMap();
                        owner.modifierCache = modifierCache;
                    }
                    Object cached = modifierCache.get(node);
                    if (cached == null) {
                        cached = new CachedScope(owner);
                        modifierCache.set(node, cached);
                    }
                    CachedScope wrapper = (CachedScope) cached;
                    wrapper.dirty = false;
                    fn.invoke(wrapper, node);
                    return marker;
                }
                case 14 -> {
                    ExpandableSheetController sheet = (ExpandableSheetController) third;
                    Job2 scope = (Job2) first;
                    ExpandableSheetController controller = (ExpandableSheetController) second;
                    // The sheet task is launched only when the anchors include Expanded; the
                    // branch returns true either way.
                    boolean wasExpanded = ((Boolean) sheet.anchoredDraggableState.anchors.hasAnchor(SheetPosition.Expanded)).booleanValue();
                    if (wasExpanded) {
                        AnimationSpec.launch(scope, null, null, new SheetTask(controller, null, (byte) 6), 3);
                    }
                    return true;
                }
                case 15 -> {
                    BooleanHolder changed = (BooleanHolder) third;
                    LayoutCoordinator modifier = (LayoutCoordinator) second;
                    SuspendFunction1 fn = (SuspendFunction1) first;
                    // One shared LayerScope is filled by fn and compared with the modifier's
                    // stored shape, clip and outline bounds to decide whether to update.
                    LayerScope state = LayoutCoordinator.sharedLayerScope;
                    fn.invoke(state);
                    boolean sameShape = Intrinsics.areEqual(modifier.shape, state.shape);
                    boolean clipChanged = modifier.clip != state.clip;
                    TextUtils outline = state.shape.createOutline(state.size, state.layoutDirection, state.density);
                    state.outline = outline;
                    boolean sameBounds = Intrinsics.areEqual(modifier.outlineBounds, outline != null ? outline.bounds() : null);
                    // Reports only whether the outline bounds changed, not shape or clip changes.
                    changed.value = !sameBounds;
                    if (!sameShape || clipChanged || !sameBounds) {
                        modifier.shape = state.shape;
                        modifier.clip = state.clip;
                        TextUtils current = state.outline;
                        RectF2 rounded = RectF2.ZERO;
                        RectF2 bounds;
                        // A missing outline or outline bounds stores ZERO, as does the rounded
                        // bounds below.
                        if (current == null || (bounds = current.bounds()) == null) {
                            bounds = rounded;
                        }
                        modifier.outlineBounds = bounds;
                        TextUtils latest = state.outline;
                        if (latest != null) {
                            RectF2 latestBounds = latest.bounds();
                            if (latestBounds != null) {
                                IntBounds snapped = Conversions.roundOut(latestBounds);
                                rounded = new RectF2(snapped.left, snapped.top, snapped.right, snapped.bottom);
                            }
                        }
                        modifier.roundedBounds = rounded;
                        // The layer is invalidated only after an earlier update, and only when
                        // clip toggled or clipping is on and the shape changed, so the first run
                        // never invalidates.
                        if (modifier.outlineUpdated && (clipChanged || (modifier.clip && !sameShape))) {
                            modifier.layoutNode.invalidateLayer();
                        }
                    }
                    modifier.outlineUpdated = true;
                    return marker;
                }
                case 16 -> {
                    TableModel model = (TableModel) third;
                    RowRequest request = (RowRequest) first;
                    RowRouter router = (RowRouter) second;
                    if (model != null) {
                        // With a model, the request is shifted by the model's position minus its
                        // start, so row building begins at the model.
                        request.shift(request.positionOf(model) - request.start);
                    }
                    List<Row> modelRows = AppGraph.buildRows(request, null, request.start, null);
                    Row last = (Row) Collections2.lastOrNull(modelRows);
                    Integer startMonth = last != null ? last.month : null;
                    List<Row> routerRows = router.rowsFrom(startMonth);
                    // When the model rows give a month and the router has rows, the router's first
                    // row is replaced by a stub with that row's year, a null middle field and the
                    // model's last month, so the merged list continues from that month.
                    if (startMonth != null && !routerRows.isEmpty()) {
                        Row firstRow = (Row) Collections2.first(routerRows);
                        List<Row> tail = Collections2.drop(1, routerRows);
                        Integer monthStart = startMonth;
                        int year = firstRow.year;
                        Row stub = new Row(year, null, monthStart);
                        routerRows = Collections2.plus(ComposeUtils2.singletonListOf(stub), tail);
                    }
                    List<Row> merged = Collections2.plus(modelRows, routerRows);
                    return new RowPage(merged, router.header());
                }
                case 17 -> {
                    SuspendFunction1 handler = (SuspendFunction1) third;
                    Command cmd = (Command) second;
                    Job action = (Job) first;
                    // The handler gets the command before the action runs; the action's result is
                    // discarded.
                    handler.invoke(cmd);
                    action.compute();
                    return marker;
                }
                case 18 -> {
                    MutableState flag = (MutableState) third;
                    SuspendFunction1 fn = (SuspendFunction1) first;
                    // The flag is cleared before fn runs with the second operand.
                    flag.setValue(false);
                    fn.invoke(second);
                    return marker;
                }
                case 19 -> {
                    String text = (String) third;
                    AppViewModel toaster = (AppViewModel) first;
                    ClipboardAccess cb = (ClipboardAccess) second;
                    ClipData.Item it = new ClipData.Item(text);
                    // Same clipboard flow as case 9, labelled as the app version text.
                    ClipData clip = new ClipData(new ClipDescription("version of gitnote", new String[]{"text/plain"}), it);
                    AnimationSpec.launch(Animator.scopeOf(toaster), null, null, new ClipCopyTask(cb, clip, null, (byte) 1), 3);
                    return marker;
                }
                case 20 -> {
                    LinkOpener opener = (LinkOpener) third;
                    AppViewModel toaster = (AppViewModel) first;
                    MutableState state = (MutableState) second;
                    // Any Exception from reading the URL or opening it, a cast failure included,
                    // shows the open-link-failed message instead of propagating.
                    try {
                        String url = (String) state.getValue();
                        opener.open(url);
                    } catch (Exception ignored) {
                        Toaster messages = toaster.messages;
                        int resId = messages.text(R.string.open_link_failed);
                        Toaster.show(messages, resId);
                    }
                    return marker;
                }
                default -> {
                    AttachListener listener = (AttachListener) first;
                    ViewObserver obs = (ViewObserver) second;
                    View viewTree = (HostView) third;
                    // Removes the attach listener and then the observer from the view's listener
                    // set.
                    viewTree.removeOnAttachStateChangeListener(listener);
                    FileSource.listenersOf(viewTree).observers.remove(obs);
                    return marker;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Erasure makes the cast a no-op, so the original Throwable propagates unwrapped; the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
