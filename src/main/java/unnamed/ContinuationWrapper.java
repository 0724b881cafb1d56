/*
 * A suspend continuation for SuspendOwner.run: it stores the resumed result, sets the high bit of
 * label and re-enters run with itself.
 */
package unnamed;

public final class ContinuationWrapper extends Continuation2 {
    public StateSnapshot savedState;
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public ContinuationWrapper(SuspendOwner owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.run(this);
    }
}
