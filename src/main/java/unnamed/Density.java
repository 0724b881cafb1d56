/*
 * Converts between dp, px and sp using a density and a font scale supplied by the implementer.
 * Packed long sizes hold one float in each 32-bit half, and one sentinel long passes through both
 * size conversions unchanged. Sp methods check the unit of the packed value first and call mp0.b
 * with a message when that check fails. At font scales of 1.03 and above they use a converter from
 * zf0.a when one exists.
 */
package unnamed;

public interface Density {
    float getDensity();

    float getFontScale();

    /**
     * Multiplies by the density, so 10 dp at density 2.5 gives 25 px.
     */
    default float toPx(float value) {
        return getDensity() * value;
    }

    default long toPxSize(long size) {
        if (size != 9205357640488583168L) {
            float width = toPx(g40.b(size));
            float height = toPx(g40.a(size));
            // Packs the first value into the high 32 bits and the second into the low 32 bits
            return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        }
        return 9205357640488583168L;
    }

    default float spToPx(long sp) {
        if (!jn2.a(in2.b(sp), 4294967296L)) {
            mp0.b("Only Sp can convert to Px");
        }
        return toPx(spToDp(sp));
    }

    default float spToDp(long sp) {
        if (!jn2.a(in2.b(sp), 4294967296L)) {
            mp0.b("Only Sp can convert to Px");
        }
        // Large font scales use a non-linear converter when one is available
        if (getFontScale() >= 1.03f) {
            yf0 converter = zf0.a(getFontScale());
            // With no converter for this scale the conversion stays linear, so 14 sp at scale 1.5
            // gives 21.
            if (converter == null) {
                float value = in2.c(sp);
                return getFontScale() * value;
            }
            return converter.b(in2.c(sp));
        }
        float value = in2.c(sp);
        return getFontScale() * value;
    }

    default long dpToSp(float value) {
        if (getFontScale() >= 1.03f) {
            yf0 converter = zf0.a(getFontScale());
            // Inverse of spToDp, using the converter's reverse mapping or dividing by the font
            // scale.
            float scaled = converter != null ? converter.a(value) : value / getFontScale();
            return ns1.y(scaled, 4294967296L);
        }
        return ns1.y(value / getFontScale(), 4294967296L);
    }

    default long toDpSize(long size) {
        if (size != 9205357640488583168L) {
            // Takes the width from the high 32 bits and the height from the low 32 bits, divides
            // each by the density, and packs the pair through t80.b.
            return t80.b(pxToDp(Float.intBitsToFloat((int) (size >> 32))), pxToDp(Float.intBitsToFloat((int) (size & 4294967295L))));
        }
        return 9205357640488583168L;
    }

    default int roundToPx(float value) {
        float px = toPx(value);
        // An infinite px value of either sign maps to Integer.MAX_VALUE.
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        // Math.round rounds halves up, so 1.25 dp at density 2 is 2.5 px and gives 3.
        return Math.round(px);
    }

    default long pxToSp(float value) {
        // Goes through dp first, so the result depends on both the density and the font scale.
        return dpToSp(pxToDp(value));
    }

    default float pxToDp(float value) {
        return value / getDensity();
    }

    default float toDpFromInt(int px) {
        return px / getDensity();
    }
}
