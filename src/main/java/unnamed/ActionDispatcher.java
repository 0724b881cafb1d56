/*
 * Packs many small callbacks into one SuspendFunction1: each instance stores a receiver, a
 * secondary object and a type byte, and invoke casts those two and its argument to the types that
 * branch expects before running it. Callers must pair the type with matching objects, or the casts
 * throw ClassCastException. Branches remove listeners, turn drag deltas into values, draw over
 * content, place items, set up effects that return dispose handles, build saveable state and read
 * a picked file. The result is Unit, a handle, a built object or some other value, depending on
 * the branch.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import kotlin.Pair;

public final class ActionDispatcher implements SuspendFunction1 {
    /**
     * Selects the branch in invoke; values 0 to 28 have their own case and every other value runs
     * the default branch.
     */
    public final byte type;
    /**
     * First captured object, cast per branch; for example a ListenerSet for 0 and 16, or a Context
     * for 25.
     */
    public final Object receiver;
    /**
     * Second captured object, also cast per branch; branch 22 stores it as is without a cast.
     */
    public final Object secondary;

    /**
     * Builds a type-13 dispatcher for an anchored drag; config is accepted but not stored, and
     * branch 13 reads only the state and orientation.
     */
    public ActionDispatcher(AnchoredState state, DragConfig config, ScrollOrientation orientation) {
        this.type = 13;
        this.receiver = state;
        this.secondary = orientation;
    }

    /**
     * General constructor; the caller chooses type and must supply a receiver and secondary of the
     * types that branch casts to.
     */
    public ActionDispatcher(Object receiver, Object secondary, byte type) {
        this.type = type;
        this.receiver = receiver;
        this.secondary = secondary;
    }

    @Override // unnamed.SuspendFunction1
    public final Object invoke(Object param) {
        try {
            byte kind = this.type;
            ScrollOrientation vertical = ScrollOrientation.Vertical;
            // Shared locals for the branches: empty is the fallback text in 25, index drives the
            // loop in 24, and handle is what 5 returns.
            String empty = "";
            int index = 0;
            DisposeHandle handle = null;
            Unit unit = Unit.INSTANCE;
            Object secondary = this.secondary;
            Object receiver = this.receiver;
            switch (kind) {
                // Completion callback that removes the listener from its set; the throwable cause
                // is ignored, and 16 does the same for a CancellationListener.
                case 0:
                    {
                        ListenerSet listeners = (ListenerSet) receiver;
                        CompletionListener listener = (CompletionListener) secondary;
                        Throwable cause = (Throwable) param;
                        listeners.remove(listener);
                        return unit;
                    }
                // Turns a drag delta into a value along the node's axis; a reversed node scales
                // the delta by -1.0 instead of 1.0 before the axis is read.
                case 1:
                    {
                        DragNode node = (DragNode) receiver;
                        DragSession session = (DragSession) secondary;
                        long delta = ((PackedOffset) param).packed;
                        long scaled;
                        if (node.isReversed()) {
                            scaled = OffsetMath.scale(-1.0F, delta);
                        } else {
                            scaled = OffsetMath.scale(1.0F, delta);
                        }
                        // The packed offset keeps x in the high and y in the low 32 bits
                        float value = Float.intBitsToFloat((int) (node.orientation == vertical ? scaled & 0xffffffffL : scaled >> 32));
                        // The state maps the raw axis value with valueFor before it is dispatched
                        // to the session.
                        DragSession.dispatch(session, node.state.valueFor(value));
                        return unit;
                    }
                // Builds a FocusBinding whose action is a DeferredAction over the host; the scope
                // argument is not used.
                case 2:
                    {
                        FocusTarget target = (FocusTarget) receiver;
                        FocusHost host = (FocusHost) secondary;
                        TaskScope scope = (TaskScope) param;
                        DeferredAction action = new DeferredAction(host, (byte) 1);
                        return new FocusBinding(target, action);
                    }
                // updatePosition is called only after the new positioner is set on the layout; the
                // returned handle is an EmptyDisposeHandle.
                case 3:
                    {
                        PopupWindowLayout layout = (PopupWindowLayout) receiver;
                        PopupPositioner positioner = (PopupPositioner) secondary;
                        EffectScope scope = (EffectScope) param;
                        layout.setPositionProvider(positioner);
                        layout.updatePosition();
                        return new EmptyDisposeHandle((byte) 0);
                    }
                // Disposes the current observation and completes the pending call with Unit; both
                // fields are then nulled, so a repeated call finds nothing to do.
                case 4:
                    {
                        ObservedNode node = (ObservedNode) receiver;
                        ObserverState state = (ObserverState) secondary;
                        ChangeEvent event = (ChangeEvent) param;
                        Observation observation = node.observation;
                        if (observation != null) {
                            observation.dispose();
                        }
                        node.observation = null;
                        PendingCall pending = state.pending;
                        if (pending != null) {
                            pending.complete(unit);
                        }
                        state.pending = null;
                        return unit;
                    }
                // Registers the callback with the host's own registry when it has one; otherwise
                // it wraps the owner in a CallbackLink and CallbackEntry, adds that entry to the
                // owner's list and registers the entry with the provider's registry.
                case 5:
                    {
                        HandlerHost host = (HandlerHost) receiver;
                        CallbackPair pair = (CallbackPair) secondary;
                        EffectScope scope = (EffectScope) param;
                        Registry registry = host.registry;
                        if (registry != null) {
                            Registry.register(registry, pair.callback);
                        } else {
                            RegistryProvider provider = host.registryProvider;
                            // With neither a registry nor a provider, Errors.fail is called and
                            // handle, still null, is returned if that call comes back.
                            if (provider == null) {
                                Errors.fail("Unreachable");
                                return handle;
                            }
                            CallbackOwner owner = pair.owner;
                            owner.getClass();
                            CallbackLink link = new CallbackLink(null, owner);
                            CallbackEntry entry = new CallbackEntry(owner, link);
                            owner.entries.add(entry);
                            Registry.register(provider.get(), entry);
                        }
                        // The handle keeps the host and pair together with selector 0.
                        handle = new DisposeHandle(host, pair, (byte) 0);
                        return handle;
                    }
                // Calls the callback only when the new snapshot differs from the captured one;
                // Intrinsics.areEqual also treats two nulls as equal.
                case 6:
                    {
                        ValueSnapshot previous = (ValueSnapshot) receiver;
                        SuspendFunction1 callback = (SuspendFunction1) secondary;
                        ValueSnapshot current = (ValueSnapshot) param;
                        if (!Intrinsics.areEqual(previous, current)) {
                            callback.invoke(current);
                        }
                        return unit;
                    }
                // Passes a LaunchBlock for the event and target to CoreUtils.launch in the
                // captured scope and returns Unit right after that call.
                case 7:
                    {
                        TaskScope scope = (TaskScope) receiver;
                        EventTarget target = (EventTarget) secondary;
                        EventSource event = (EventSource) param;
                        CoreUtils.launch(scope, null, null, new LaunchBlock(event, target, null, (byte) 4), 3);
                        return unit;
                    }
                // Places the measured item at (0, 0) on a layer configured by the spec's
                // layerBlock.
                case 8:
                    {
                        MeasuredItem item = (MeasuredItem) receiver;
                        LayerSpec spec = (LayerSpec) secondary;
                        PlacementContext.placeWithLayer((PlacementContext) param, item, 0, 0, spec.layerBlock, 4);
                        return unit;
                    }
                // Draws the node's content first and then the path with the fill, so the path is
                // painted over the content.
                case 9:
                    {
                        PathRef path = (PathRef) receiver;
                        FillStyle fill = (FillStyle) secondary;
                        DrawTarget target = (DrawTarget) param;
                        target.drawContent();
                        DrawUtils.drawPath(target, path, fill, 0.0F, null, 60);
                        return unit;
                    }
                // Same as 9, but the path comes from the outline holder.
                case 10:
                    {
                        OutlineHolder outline = (OutlineHolder) receiver;
                        FillStyle fill = (FillStyle) secondary;
                        DrawTarget target = (DrawTarget) param;
                        target.drawContent();
                        DrawUtils.drawPath(target, outline.path, fill, 0.0F, null, 60);
                        return unit;
                    }
                // On completion, cancels the queued task in the group's queue; the cause is
                // ignored.
                case 11:
                    {
                        TaskGroup group = (TaskGroup) receiver;
                        QueuedTask task = (QueuedTask) secondary;
                        Throwable cause = (Throwable) param;
                        group.queue.cancel(task);
                        return unit;
                    }
                // Draws the content, then a rectangle in the fill only while the indicator is
                // pressed or hovered; otherwise only the content is drawn.
                case 12:
                    {
                        InteractionIndicator indicator = (InteractionIndicator) receiver;
                        FillStyle fill = (FillStyle) secondary;
                        DrawTarget target = (DrawTarget) param;
                        target.drawContent();
                        if ((Boolean) indicator.pressed.getValue() || (Boolean) indicator.hovered.getValue()) {
                            DrawUtils.drawRect(target, fill, 0L, 0L, 0.0F, null, 126);
                        }
                        return unit;
                    }
                // Same axis extraction as branch 1 but with a fixed factor of 1.0 and no reversal;
                // the controller maps the value and it is applied in the controller's scope.
                case 13:
                    {
                        AnchoredState state = (AnchoredState) receiver;
                        ScrollOrientation orientation = (ScrollOrientation) secondary;
                        long scaled = OffsetMath.scale(1.0F, ((PackedOffset) param).packed);
                        float value = Float.intBitsToFloat((int) (orientation == vertical ? scaled & 0xffffffffL : scaled >> 32));
                        DragController controller = state.controller;
                        DragDispatch.apply(controller.scope, controller.toValue(value));
                        return unit;
                    }
                // Registers list.size() items with the builder; an ItemTypeProvider over the list
                // supplies item types and each item is rendered through content.
                case 14:
                    {
                        List list = (List) receiver;
                        SuspendFunction1 content = (SuspendFunction1) secondary;
                        LazyListBuilder builder = (LazyListBuilder) param;
                        builder.getClass();
                        int size = list.size();
                        ItemTypeProvider types = new ItemTypeProvider(list, (byte) 1);
                        ItemContent itemContent = new ItemContent(list, list, content);
                        builder.items(size, null, types, new ComposableBlock(2039820996, true, itemContent));
                        return unit;
                    }
                // Posts the producer to the runner; the position argument is only null-checked by
                // getClass.
                case 15:
                    {
                        DeferredRunner runner = (DeferredRunner) receiver;
                        Producer producer = (Producer) secondary;
                        ((PositionInfo) param).getClass();
                        runner.post(producer);
                        return unit;
                    }
                case 16:
                    {
                        ListenerSet listeners = (ListenerSet) receiver;
                        CancellationListener listener = (CancellationListener) secondary;
                        Throwable cause = (Throwable) param;
                        listeners.remove(listener);
                        return unit;
                    }
                // Removes the pending runnable from the host's handler, so it does not run after
                // the completion this callback reports.
                case 17:
                    {
                        ViewHost host = (ViewHost) receiver;
                        PendingRunnable pending = (PendingRunnable) secondary;
                        Throwable cause = (Throwable) param;
                        host.handler.removeCallbacks(pending);
                        return unit;
                    }
                // Tracks the span covered by all regex matches: start is set from the first match
                // only, since -1 marks it unset, while end is overwritten on every match and so
                // ends up as the last match's range last plus one.
                case 18:
                    {
                        IntHolder start = (IntHolder) receiver;
                        IntHolder end = (IntHolder) secondary;
                        RegexMatch match = (RegexMatch) param;
                        if (start.value == -1) {
                            Matcher matcher = match.matcher;
                            start.value = StdUtils.until(matcher.start(), matcher.end()).first;
                        }
                        Matcher matcher = match.matcher;
                        end.value = StdUtils.until(matcher.start(), matcher.end()).last + 1;
                        // Returns an empty string rather than Unit.
                        return "";
                    }
                // Reads the current color from the source's state on every draw and paints the
                // path in a new SolidFill of that color over the content.
                case 19:
                    {
                        PathRef path = (PathRef) receiver;
                        ColorSource source = (ColorSource) secondary;
                        DrawTarget target = (DrawTarget) param;
                        target.drawContent();
                        State color = source.color;
                        color.getClass();
                        long packed = ((ColorValue) color.getValue()).packed;
                        DrawUtils.drawPath(target, path, new SolidFill(packed), 0.0F, null, 60);
                        return unit;
                    }
                // Adds the listener and marks the tracker visible; the returned handle has
                // selector 3 over the tracker and listener.
                case 20:
                    {
                        VisibilityTracker tracker = (VisibilityTracker) receiver;
                        VisibilityListener listener = (VisibilityListener) secondary;
                        EffectScope scope = (EffectScope) param;
                        tracker.listeners.add(listener);
                        tracker.visible.setValue(Boolean.TRUE);
                        return new DisposeHandle(tracker, listener, (byte) 3);
                    }
                // Maps a position to a key: a null item gives a PlaceholderKey holding the
                // position, otherwise the factory's result for the item.
                case 21:
                    {
                        SuspendFunction1 factory = (SuspendFunction1) receiver;
                        LazyItems items = (LazyItems) secondary;
                        int position = (Integer) param;
                        Object item = ((IndexedItems) items.itemsState.getValue()).get(position);
                        return item == null ? new PlaceholderKey(position) : factory.invoke(item);
                    }
                // Adds the secondary key to the holder's set and returns a handle with selector 4
                // over the holder and key.
                case 22:
                    {
                        SaveableHolder holder = (SaveableHolder) receiver;
                        EffectScope scope = (EffectScope) param;
                        holder.keys.add(secondary);
                        return new DisposeHandle(holder, secondary, (byte) 4);
                    }
                // Builds a SaveableHolder from the root, the map passed in and the spec.
                case 23:
                    {
                        SaveableRegistryRoot root = (SaveableRegistryRoot) receiver;
                        SaverSpec spec = (SaverSpec) secondary;
                        Map map = (Map) param;
                        return new SaveableHolder(root, map, spec);
                    }
                // Places each item collected for the region's bounds; when collect returns null
                // nothing is placed, and an item whose offset producer is null goes at 0L.
                case 24:
                    {
                        List list = (List) receiver;
                        LayoutRegion region = (LayoutRegion) secondary;
                        PlacementContext context = (PlacementContext) param;
                        ArrayList placed = PlacementUtils.collect(list, region.bounds);
                        if (placed != null) {
                            int size = placed.size();
                            for (; index < size; index++) {
                                Pair pair = (Pair) placed.get(index);
                                MeasuredItem item = (MeasuredItem) pair.getFirst();
                                Producer offset = (Producer) pair.getSecond();
                                PlacementContext.place(context, item, offset != null ? ((PackedSize) offset.get()).packed : 0L);
                            }
                        }
                        return unit;
                    }
                // Reads the whole document behind the Uri as text with TextEncodings.DEFAULT and
                // an 8192-char buffer, then hands it to onSelected. A null Uri does nothing, and a
                // null stream gives an empty string.
                case 25:
                    {
                        Context context = (Context) receiver;
                        SuspendFunction1 onSelected = (SuspendFunction1) secondary;
                        Uri uri = (Uri) param;
                        if (uri != null) {
                            InputStream inputStream = context.getContentResolver().openInputStream(uri);
                            BufferedReader bufferedReader;
                            if (inputStream != null) {
                                Charset charset = TextEncodings.DEFAULT;
                                InputStreamReader streamReader = new InputStreamReader(inputStream, charset);
                                bufferedReader = new BufferedReader(streamReader, 8192);
                            } else {
                                bufferedReader = null;
                            }
                            String text;
                            if (bufferedReader != null) {
                                // If reading fails, the reader is closed with that error before
                                // the error propagates out of invoke.
                                try {
                                    text = StdUtils.readText(bufferedReader);
                                } catch (Throwable error) {
                                    try {
                                        throw error;
                                    } finally {
                                        CloseUtils.closeFinally(bufferedReader, error);
                                    }
                                }
                            } else {
                                text = null;
                            }
                            String result = text != null ? text : empty;
                            // Also reached with a null reader when no stream was opened.
                            CloseUtils.closeFinally(bufferedReader, null);
                            onSelected.invoke(result);
                        }
                        return unit;
                    }
                // Forwards the key string and edit value to the two-argument callback.
                case 26:
                    {
                        ((Callback2) receiver).invoke((String) secondary, (EditValue) param);
                        return unit;
                    }
                case 27:
                    {
                        // Scales the sheet layer by the fraction and sets its pivot at the
                        // horizontal centre and at (offset + height) / height vertically; with
                        // offset -100 and height 400 the pivot y is 0.75.
                        ExpandableSheetController sheet = (ExpandableSheetController) receiver;
                        State fraction = (State) secondary;
                        LayerScope layer = (LayerScope) param;
                        float offset = sheet.anchoredDraggableState.offset.floatValue();
                        // The height comes from the low 32 bits of the packed size, read as float
                        // bits.
                        float height = Float.intBitsToFloat((int) (layer.size & 0xffffffffL));
                        // Skipped when either value is NaN or the height is zero, since the pivot
                        // divides by the height.
                        if (!Float.isNaN(offset) && !Float.isNaN(height) && height != 0.0F) {
                            float scale = ((Number) fraction.getValue()).floatValue();
                            layer.setScaleX(ScaleMath.scaleX(layer, scale));
                            layer.setScaleY(ScaleMath.scaleY(layer, scale));
                            layer.setTransformOrigin(Origins.pack(0.5F, (offset + height) / height));
                        }
                        return unit;
                    }
                case 28:
                    {
                        ((ChangeRecorder) receiver).pending.add(new RecordedChange(param, (ChangeKey) secondary));
                        return unit;
                    }
                // Runs for every type not matched above: once the sheet is no longer visible, the
                // flag is cleared; the cause is ignored.
                default:
                    {
                        ExpandableSheetController sheet = (ExpandableSheetController) receiver;
                        BooleanState state = (BooleanState) secondary;
                        Throwable cause = (Throwable) param;
                        if (!sheet.isVisible()) {
                            state.setValue(Boolean.FALSE);
                        }
                        return unit;
                    }
            }
        } catch (Throwable error) {
            // Rethrows any failure unchanged, checked exceptions included, although invoke
            // declares none.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
