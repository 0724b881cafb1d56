/*
 * Drives a sheet between hidden, partially expanded and expanded positions on top of a
 * DraggableAnchorState. Each move first asks confirmValueChange about its target and does nothing
 * when it answers false. Otherwise it runs an anchored drag through animateTo with a motion spec
 * chosen per target. The draggable state gets the controller's expandedOffset through a tag-24
 * DispatchingSupplier.
 */
package unnamed;

import kotlin.Unit;

public final class ExpandableSheetController {

    public final DraggableAnchorState anchoredDraggableState;

    public MotionSpec showMotionSpec;
    public MotionSpec hideMotionSpec;
    public final UnaryFunction confirmValueChange;

    /**
     * Read through the tag-24 supplier on each call, so assigning a new spec here later is seen by
     * the draggable state.
     */
    public MotionSpec expandedOffset = SheetAnimations.DEFAULT;

    /**
     * Any position other than Hidden, partially expanded included, counts as visible.
     */
    public final boolean isVisible() {
        final boolean b;
        if (this.anchoredDraggableState.currentValue.getValue() != SheetPosition.Hidden) {
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }

    /**
     * The confirmValueChange function acts as a veto: if it returns false for the target, nothing
     * moves and Unit is returned. Otherwise the result is COROUTINE_SUSPENDED while suspended,
     * else Unit.
     */
    public final Object expand(final ResumeContinuation continuation) {
        Object o;
        if (!((Boolean) this.confirmValueChange.invoke(SheetPosition.Expanded)).booleanValue()) {
            o = Unit.INSTANCE;
        }
        else {
            o = animateTo(this, SheetPosition.Expanded, this.showMotionSpec, continuation);
            if (o != SuspendMarker.COROUTINE_SUSPENDED) {
                return Unit.INSTANCE;
            }
        }
        return o;
    }

    /**
     * Same veto and suspension rules as expand, with hideMotionSpec.
     */
    public final Object hide(final ResumeContinuation continuation) {
        Object o;
        if (!((Boolean) this.confirmValueChange.invoke(SheetPosition.Hidden)).booleanValue()) {
            o = Unit.INSTANCE;
        }
        else {
            o = animateTo(this, SheetPosition.Hidden, this.hideMotionSpec, continuation);
            if (o != SuspendMarker.COROUTINE_SUSPENDED) {
                return Unit.INSTANCE;
            }
        }
        return o;
    }

    /**
     * Same veto and suspension rules as expand. It also animates with hideMotionSpec.
     */
    public final Object partiallyExpand(final ResumeContinuation continuation) {
        Object o;
        if (!((Boolean) this.confirmValueChange.invoke(SheetPosition.PartiallyExpanded)).booleanValue()) {
            o = Unit.INSTANCE;
        }
        else {
            o = animateTo(this, SheetPosition.PartiallyExpanded, this.hideMotionSpec, continuation);
            if (o != SuspendMarker.COROUTINE_SUSPENDED) {
                return Unit.INSTANCE;
            }
        }
        return o;
    }

    public final Object expandOrPartiallyExpand(final ResumeContinuation continuation) {
        // Targets PartiallyExpanded when the current anchors define that position, and Expanded
        // otherwise. For example, a sheet with only Hidden and Expanded anchors goes to Expanded.
        final SheetPosition expandOrPartiallyExpand = this.anchoredDraggableState.anchors().positions.containsKey(SheetPosition.PartiallyExpanded) ? SheetPosition.PartiallyExpanded : SheetPosition.Expanded;
        Object o;
        if (!((Boolean) this.confirmValueChange.invoke(expandOrPartiallyExpand)).booleanValue()) {
            o = Unit.INSTANCE;
        }
        else {
            o = animateTo(this, expandOrPartiallyExpand, this.showMotionSpec, continuation);
            if (o != SuspendMarker.COROUTINE_SUSPENDED) {
                return Unit.INSTANCE;
            }
        }
        return o;
    }

    public ExpandableSheetController(final Producer positionalThreshold, final Producer velocityThreshold, final SheetPosition initialValue, final UnaryFunction confirmValueChange) {
        this.confirmValueChange = confirmValueChange;
        // Passes confirmValueChange to the draggable state as well. The state is built before the
        // motion specs are set, and the supplier reads expandedOffset only when called.
        this.anchoredDraggableState = new DraggableAnchorState(initialValue, new DispatchingFunction(positionalThreshold, (byte) 5), velocityThreshold, new DispatchingSupplier(this, (byte) 24), confirmValueChange);
        this.showMotionSpec = AnimationSpecs.defaultSpec();
        this.hideMotionSpec = AnimationSpecs.defaultSpec();
    }

    /**
     * Reads the offset before the drag starts and hands it to the drag block with the spec. Any
     * non-suspended result is turned into Unit.
     */
    public static Object animateTo(final ExpandableSheetController controller, final SheetPosition target, final MotionSpec spec, final ResumeContinuation continuation) {
        final float startOffset = controller.anchoredDraggableState.offset.floatValue();
        final DraggableAnchorState draggableState = controller.anchoredDraggableState;
        final SuspendBlock block = new SuspendBlock(controller, startOffset, spec, null, (byte) 1);
        final Object result = draggableState.anchoredDrag(target, DragPriority.Default, block, continuation);
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
