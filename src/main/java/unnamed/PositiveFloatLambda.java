/*
 * Suspend predicate that reports whether a float is strictly positive: invoke builds a fresh
 * instance holding the argument through create and runs it at once, so zero, negative values and
 * NaN give false.
 */
package unnamed;

import kotlin.Unit;

public final class PositiveFloatLambda extends SuspendLambda implements Function2 {
    public float value;

    public PositiveFloatLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        float floatValue = ((Number) p1).floatValue();
        return ((PositiveFloatLambda) create((Continuation) p2, floatValue)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation $completion, Object value) {
        PositiveFloatLambda positiveFloatLambda = new PositiveFloatLambda(2, $completion);
        positiveFloatLambda.value = ((Number) value).floatValue();
        return positiveFloatLambda;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed result is rethrown before the comparison is made.
        ResultUtils.throwOnFailure($result);
        return this.value > 0.0f;
    }
}
