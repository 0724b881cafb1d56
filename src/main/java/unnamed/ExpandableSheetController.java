package unnamed;

/**
 * Moves a sheet between Hidden, PartiallyExpanded and Expanded by anchored drags on a
 * DraggableAnchorState.
 */
public final class ExpandableSheetController {

    public final DraggableAnchorState animationSpec;

    public MotionSpec expandedAnchor;
    public MotionSpec hiddenAnchor;
    public final UnaryFunction state;

    public MotionSpec expandedOffset = SheetAnimations.DEFAULT;

    /**
     * True for every position other than Hidden, partially expanded included.
     */
    public final boolean isExpanded() {
        final boolean b;
        if (this.animationSpec.currentValue.getValue() != SheetPosition.Hidden) {
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }

    /**
     * The state function acts as a veto: if it returns false for the target, nothing moves and
     * Unit is returned. Otherwise the result is COROUTINE_SUSPENDED while suspended, else Unit.
     */
    public final Object expand(final ResumeContinuation continuation) {
        Object o;
        if (!((Boolean) this.state.invoke(SheetPosition.Expanded)).booleanValue()) {
            o = UnitValue.INSTANCE;
        }
        else {
            o = animateTo(this, SheetPosition.Expanded, this.expandedAnchor, continuation);
            if (o != SuspendMarker.COROUTINE_SUSPENDED) {
                return UnitValue.INSTANCE;
            }
        }
        return o;
    }

    public final Object hide(final ResumeContinuation continuation) {
        Object o;
        if (!((Boolean) this.state.invoke(SheetPosition.Hidden)).booleanValue()) {
            o = UnitValue.INSTANCE;
        }
        else {
            o = animateTo(this, SheetPosition.Hidden, this.hiddenAnchor, continuation);
            if (o != SuspendMarker.COROUTINE_SUSPENDED) {
                return UnitValue.INSTANCE;
            }
        }
        return o;
    }

    public final Object partiallyExpand(final ResumeContinuation continuation) {
        Object o;
        if (!((Boolean) this.state.invoke(SheetPosition.PartiallyExpanded)).booleanValue()) {
            o = UnitValue.INSTANCE;
        }
        else {
            o = animateTo(this, SheetPosition.PartiallyExpanded, this.hiddenAnchor, continuation);
            if (o != SuspendMarker.COROUTINE_SUSPENDED) {
                return UnitValue.INSTANCE;
            }
        }
        return o;
    }

    /**
     * Targets PartiallyExpanded when that anchor exists, else Expanded.
     */
    public final Object expandOrPartiallyExpand(final ResumeContinuation continuation) {
        final SheetPosition expandOrPartiallyExpand = this.animationSpec.anchors().positions.containsKey(SheetPosition.PartiallyExpanded) ? SheetPosition.PartiallyExpanded : SheetPosition.Expanded;
        Object o;
        if (!((Boolean) this.state.invoke(expandOrPartiallyExpand)).booleanValue()) {
            o = UnitValue.INSTANCE;
        }
        else {
            o = animateTo(this, expandOrPartiallyExpand, this.expandedAnchor, continuation);
            if (o != SuspendMarker.COROUTINE_SUSPENDED) {
                return UnitValue.INSTANCE;
            }
        }
        return o;
    }

    /**
     * The tag-24 supplier reads expandedOffset at call time, so assigning that field later takes
     * effect. The two motion specs are assigned only after the anchor state is built.
     */
    public ExpandableSheetController(final Producer positionalThreshold, final Producer velocityThreshold, final SheetPosition initialValue, final UnaryFunction state) {
        this.state = state;
        this.animationSpec = new DraggableAnchorState(initialValue, new DispatchingFunction(positionalThreshold, (byte) 5), velocityThreshold, new DispatchingSupplier(this, (byte) 24), state);
        this.expandedAnchor = AnimationSpecs.defaultSpec();
        this.hiddenAnchor = AnimationSpecs.defaultSpec();
    }

    /**
     * Captures the current offset before the drag starts, so the block animates from where the
     * sheet is now.
     */
    public static Object animateTo(final ExpandableSheetController controller, final SheetPosition target, final MotionSpec spec, final ResumeContinuation continuation) {
        final float g = controller.animationSpec.offset.floatValue();
        final DraggableAnchorState c = controller.animationSpec;
        final SuspendBlock block = new SuspendBlock(controller, g, spec, null, (byte) 1);
        final Object b = c.anchoredDrag(target, DragPriority.Default, block, continuation);
        if (b == SuspendMarker.COROUTINE_SUSPENDED) {
            return b;
        }
        return UnitValue.INSTANCE;
    }
}
