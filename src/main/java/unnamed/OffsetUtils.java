/*
 * Holds two SpecConfig constants that differ only in their mode byte, and a helper that repacks an
 * offset's x and y into one long.
 */
package unnamed;

public abstract class OffsetUtils {
    public static final SpecConfig startSpec = new SpecConfig(3, null, (byte) 1);
    public static final SpecConfig endSpec = new SpecConfig(3, null, (byte) 2);

    // Replaces NaN coordinates with zero.
    public static final long packOffset(long offset) {
        return NodeUpdater.packFloats(Float.isNaN(Offsets.getX(offset)) ? 0.0F : Offsets.getX(offset), !Float.isNaN(Offsets.getY(offset)) ? Offsets.getY(offset) : 0.0F);
    }
}
