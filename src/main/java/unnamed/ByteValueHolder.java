/*
 * Holds one immutable byte, set once at construction.
 */
package unnamed;

public final class ByteValueHolder extends k21 {
    public final byte value;

    public ByteValueHolder(int value) {
        // The narrowing cast keeps only the low 8 bits, so 200 is stored as -56.
        this.value = (byte) value;
    }
}
