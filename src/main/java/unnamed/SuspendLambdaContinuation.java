/*
 * Continuation frame that stores the resumed result, sets the high bit of labelBits and re-enters
 * yr1.f with itself.
 */
package unnamed;

public final class SuspendLambdaContinuation extends mv {
    public mh2 collector;
    public Object result;
    public int labelBits;

    public SuspendLambdaContinuation(lv completion) {
        super(completion);
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        // OR with 0x80000000 sets only the sign bit and leaves the lower 31 bits unchanged.
        this.labelBits |= 0x80000000;
        return yr1.f(null, this);
    }
}
