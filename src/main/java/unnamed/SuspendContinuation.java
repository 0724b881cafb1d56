/*
 * Resumes a suspended call: invokeSuspend stores the incoming result, sets the sign bit of
 * stateFlags, and calls owner.invoke again with null as the first argument and this continuation
 * as the second.
 */
package unnamed;

public final class SuspendContinuation extends Continuation2 {
    public final ContinuationOwner owner;
    public Object argument;
    public int stateFlags;
    public PendingResult resultHolder;

    public SuspendContinuation(ContinuationOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.argument = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
