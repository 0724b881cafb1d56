/*
 * Value type whose only constructor sets color to ColorValue.UNSPECIFIED. equals compares colors
 * with UnsignedLongs.areEqual, and toString always prints rippleAlpha as null.
 */
package unnamed;

public final class RippleConfiguration {

    public final long color;

    public RippleConfiguration() {
        this.color = ColorValue.UNSPECIFIED;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof RippleConfiguration)) {
            return false;
        } else {
            long otherColor = ((RippleConfiguration)other).color;
            return UnsignedLongs.areEqual(color, otherColor);
        }
    }

    @Override
    public int hashCode() {
        // The hash is the color's Long hash multiplied by 31, so equal colors give equal hashes.
        int result = Long.hashCode(color);
        result *= 31;
        return result;
    }

    @Override
    public String toString() {
        return "RippleConfiguration(color=" + ColorValue.describe(color) + ", rippleAlpha=" + "null" + ')';
    }
}
