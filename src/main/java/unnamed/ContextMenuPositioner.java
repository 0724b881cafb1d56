/*
 * Positions a context menu from the anchor held in AnchorState. The stored offset is resolved
 * inside the anchor, then mapped to root coordinates through the coordinates passed in.
 */
package unnamed;

public final class ContextMenuPositioner implements OffsetProvider {
    public final AnchorState anchorState;
    public final long offset;

    public ContextMenuPositioner(AnchorState anchorState, long offset) {
        this.anchorState = anchorState;
        this.offset = offset;
    }

    @Override
    public final long calculatePosition(LayoutCoords coordinates) {
        LayoutCoords anchor = (LayoutCoords) this.anchorState.anchor.getValue();
        // With no anchor yet, a warning is logged, CoroutineUtils.fail runs, and 0 is returned if
        // it comes back. A detached anchor also yields 0.
        if (anchor != null) {
            return !anchor.isAttached() ? 0L : coordinates.localToRoot(anchor.positionOf(this.offset));
        }
        DebugLog.warn("Tried to open context menu before the anchor was placed.");
        CoroutineUtils.fail();
        return 0L;
    }

    @Override
    public final RectF2 calculateOffset(LayoutCoords coordinates) {
        return Helpers.of(calculatePosition(coordinates), 0L);
    }

    @Override
    public final PopupPlacer getPopupPositionProvider() {
        return FileSource.toProvider(this.anchorState);
    }
}
