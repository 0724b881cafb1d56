/*
 * Holds the observable state of a text selection: the mode, host layout and text layout passed in,
 * an edit processor seeded with an empty layout, and many boolean, offset and mode values kept in
 * state holders. It also holds three handle layers and a task scope. The getters unwrap the holder
 * values, and getActiveSession hides a session that is no longer attached.
 */
package unnamed;

public final class EditorState {
    public final TextLayout textLayout;
    public final LayoutHolder editProcessor;
    public final StateHolder visibleState;
    public final StateHolder sizeState;
    public final StateHolder coordinatesState;
    public final StateHolder selectionModeState;
    public final StateHolder focusState;
    public final StateHolder hoverState;
    public final StateHolder pressedState;
    public final StateHolder scrollState;
    public boolean isInitialized = true;
    public final StateHolder cursorVisibleState;
    public final HandleHolder handleState;
    public final StateHolder dragState;
    public final StateHolder magnifierState;
    public Function1 onValueChange = new NoOpCallback((byte) 27);
    public final HandleLayer startHandle;
    public final HandleLayer endHandle;
    public final HandleLayer insertionHandle;
    public final TaskScope scope;
    /**
     * Starts as TimeUtils.UNSPECIFIED, not zero, until a touch time is stored.
     */
    public long lastTouchTime;
    public final StateHolder primaryOffsetState;
    public final StateHolder secondaryOffsetState;
    public ActiveSession activeSession;
    public ImmutableState session;
    public TextResult inputHandler;
    public final ScopeUpdater hostLayout;
    public EditorMode mode;

    public EditorState(EditorMode mode, ScopeUpdater hostLayout, TextLayout textLayout) {
        this.mode = mode;
        this.hostLayout = hostLayout;
        this.textLayout = textLayout;

        // The edit processor starts with empty geometry at offset zero, and its snapshot is built
        // from that same navigation state's position, so the two agree from the start.
        LayoutHolder layoutHolder = new LayoutHolder((byte) 8);
        NavigationState navigationState = new NavigationState(Geometry.EMPTY, OffsetValue.ZERO, null);
        layoutHolder.current = navigationState;
        layoutHolder.snapshot = new Snapshot(Geometry.EMPTY, navigationState.position);
        editProcessor = layoutHolder;
        // Starting values: not shown, no coordinates, SelectionMode.None and the cursor visible;
        // every other boolean holder starts at false.
        visibleState = ResultUtils.stateOf(false);
        sizeState = ResultUtils.stateOf(new FloatValue(0));
        coordinatesState = ResultUtils.stateOf(null);
        selectionModeState = ResultUtils.stateOf(SelectionMode.None);
        focusState = ResultUtils.stateOf(false);
        hoverState = ResultUtils.stateOf(false);
        pressedState = ResultUtils.stateOf(false);
        scrollState = ResultUtils.stateOf(false);
        cursorVisibleState = ResultUtils.stateOf(true);
        handleState = new HandleHolder(textLayout);
        dragState = ResultUtils.stateOf(false);
        magnifierState = ResultUtils.stateOf(false);
        // Each handle layer receives this object and its own byte, 1, 2 or 3, while the
        // constructor is still running. At that point scope and both offset holders are still
        // null, so anything a layer reads during its construction must be assigned above this
        // line.
        startHandle = new HandleLayer(this, (byte) 1);
        endHandle = new HandleLayer(this, (byte) 2);
        insertionHandle = new HandleLayer(this, (byte) 3);
        scope = RememberHelper.createScope();
        lastTouchTime = TimeUtils.UNSPECIFIED;
        primaryOffsetState = ResultUtils.stateOf(new OffsetValue(OffsetValue.ZERO));
        secondaryOffsetState = ResultUtils.stateOf(new OffsetValue(OffsetValue.ZERO));
    }

    /**
     * Returns the stored session only while it is attached; an absent session and a detached one
     * both give null.
     */
    public final ActiveSession getActiveSession() {
        ActiveSession session = this.activeSession;
        return (session != null && session.isAttached()) ? session : null;
    }

    public final boolean isShown() {
        // The stored Boolean is unboxed, so a null in visibleState would throw
        // NullPointerException.
        return (Boolean) visibleState.getValue();
    }

    public final LayoutCoordinates getCoordinates() {
        return (LayoutCoordinates) this.coordinatesState.getValue();
    }

    public final SelectionMode getSelectionMode() {
        return (SelectionMode) this.selectionModeState.getValue();
    }

    /**
     * Both offset setters wrap the packed long in a new OffsetValue, so each call stores a new
     * object even when the offset is unchanged.
     */
    public final void setSecondaryOffset(long offset) {
        this.secondaryOffsetState.setValue(new OffsetValue(offset));
    }

    public final void setPrimaryOffset(long offset) {
        this.primaryOffsetState.setValue(new OffsetValue(offset));
    }
}
