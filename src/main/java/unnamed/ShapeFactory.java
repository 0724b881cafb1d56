/*
 * Supplies ripple specs, returning the shared FILLED or OUTLINED instance for the default radius
 * and a new RippleSpec otherwise.
 */
package unnamed;

public abstract class ShapeFactory {
    public static final ComposeScope INSTANCE;
    public static final RippleSpec FILLED;
    public static final RippleSpec OUTLINED;

    static {
        INSTANCE = new ComposeScope(new ScopeConfig((byte) 26), (byte) 0);

        FILLED = new RippleSpec(true, Float.NaN, ColorValue.UNSPECIFIED);
        OUTLINED = new RippleSpec(false, Float.NaN, ColorValue.UNSPECIFIED);
    }

    /**
     * Bit 1 of defaults forces bounded to true and bit 2 forces radius to NaN; color is always
     * UNSPECIFIED, so the choice rests on DpMath.equal(radius, NaN) and bounded.
     */
    public static RippleSpec create(boolean bounded, float radius, int defaults) {
        if ((defaults & 1) != 0) {
            bounded = true;
        }
        if ((defaults & 2) != 0) {
            radius = Float.NaN;
        }
        long color = ColorValue.UNSPECIFIED;
        if (DpMath.equal(radius, Float.NaN) && ColorMath.equal(color, color)) {
            if (bounded) {
                return FILLED;
            }
            return OUTLINED;
        }
        return new RippleSpec(bounded, radius, color);
    }
}
