/*
 * Measures one child with its minimum relaxed on one axis, then sizes itself to the child clamped
 * into the incoming constraints and places the child through a PlacementLambda.
 */
package unnamed;

public final class OrientedMeasurePolicy extends NodeChain implements MeasurePolicy {

	public Orientation orientation;
	public Function2 contentFunction;

	@Override
	public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
		int childMinWidth;
		int childMinHeight;
		// The incoming minimum is kept only along the axis of the orientation
		if (orientation != Orientation.Vertical) {
			childMinWidth = 0;
		} else {
			childMinWidth = Constraints.minWidth(constraints);
		}
		if (orientation != Orientation.Horizontal) {
			childMinHeight = 0;
		} else {
			childMinHeight = Constraints.minHeight(constraints);
		}
		final Placeable placeable = measurable.measure(ConstraintFactory.create(childMinWidth, Constraints.maxWidth(constraints), childMinHeight, Constraints.maxHeight(constraints)));
		// Clamping makes the result meet the original minimum even when the child comes back
		// smaller; for example, a child 50 wide with a minimum of 80 gives width 80.
		final int width = UiFocusUtils.clamp(placeable.width, Constraints.minWidth(constraints), Constraints.maxWidth(constraints));
		final int height = UiFocusUtils.clamp(placeable.height, Constraints.minHeight(constraints), Constraints.maxHeight(constraints));
		final PlacementLambda placementLambda = new PlacementLambda(this, width, placeable, height, measureScope);
		return measureScope.layout(width, height, ColorSchemeKey.NONE, placementLambda);
	}
}
