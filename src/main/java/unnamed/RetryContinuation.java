/*
 * Resumes a suspended Owner.execute call: it saves the resumed result, marks its state as resuming
 * and calls execute again with itself as the continuation.
 */
package unnamed;

public final class RetryContinuation extends Continuation2 {
    public Object result;
    public int stateBits;
    public ScanProgress collector;
    public final Owner owner;

    public RetryContinuation(Owner owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.execute(null, false, this);
    }
}
