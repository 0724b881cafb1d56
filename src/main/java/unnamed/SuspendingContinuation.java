/*
 * Continuation frame that stores the resumed result, sets the top bit of stateBits, and hands
 * itself back to its owner's resume to carry on from there.
 */
package unnamed;

public final class SuspendingContinuation extends Continuation2 {
    public MiddleState collector;
    public Object lastResult;
    public int stateBits;
    public final SuspendingOwner owner;

    public SuspendingContinuation(SuspendingOwner owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object continueWith(Object lastResult) {
        this.lastResult = lastResult;
        this.stateBits |= 0x80000000;
        return owner.resume(this);
    }
}
