package unnamed;

public final class OrientedMeasurePolicy extends NodeChain implements MeasurePolicy {

	public Orientation orientation;
	public Function2 contentFunction;

	@Override
	public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
		int childMinWidth;
		int childMinHeight;
		// The incoming minimum is kept only along the axis of the orientation
		if (orientation != Orientation.Vertical) {
			childMinWidth = 0;
		} else {
			childMinWidth = Constraints.minWidth(j);
		}
		if (orientation != Orientation.Horizontal) {
			childMinHeight = 0;
		} else {
			childMinHeight = Constraints.minHeight(j);
		}
		// The maximums pass through unchanged; only the minimum on the other axis is relaxed.
		final Placeable placeable = measurable.measure(ConstraintFactory.create(childMinWidth, Constraints.maxWidth(j), childMinHeight, Constraints.maxHeight(j)));
		// Clamped so the reported size always meets the incoming constraints. For example, a child
		// width of 50 with min 100 and max 300 gives 100.
		final int width = UiFocusUtils.clamp(placeable.width, Constraints.minWidth(j), Constraints.maxWidth(j));
		final int height = UiFocusUtils.clamp(placeable.height, Constraints.minHeight(j), Constraints.maxHeight(j));
		final PlacementLambda placementLambda = new PlacementLambda(this, width, placeable, height, measureScope);
		return measureScope.layout(width, height, ColorSchemeKey.NONE, placementLambda);
	}
}
