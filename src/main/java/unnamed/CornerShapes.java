/*
 * Builds CornersShape values that use one size object for all four corners.
 */
package unnamed;

public abstract class CornerShapes {
    public static final CornersShape defaultCorners;

    static {
        RelativeCornerSize half = new RelativeCornerSize(50.0F);
        // One RelativeCornerSize of 50 is shared by the four corners of the static default.
        defaultCorners = new CornersShape(half, half, half, half);
    }

    /**
     * The radius becomes a FixedCornerSize applied to every corner.
     */
    public static final CornersShape createCorners(float radius) {
        FixedCornerSize corner = new FixedCornerSize(radius);
        return new CornersShape(corner, corner, corner, corner);
    }
}
