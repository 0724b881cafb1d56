/*
 * Two-argument callback that unboxes two Floats, passes them to action.a, stores the first in
 * target.d and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class FloatBinaryAction implements eh0 {
    public final byte kind;
    public final a4 action;
    public final xw1 target;

    public FloatBinaryAction(a4 action, xw1 target, byte kind) {
        this.kind = kind;
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object g(Object first, Object second) {
        byte kind = this.kind;
        // A non-Float argument throws ClassCastException, and unboxing a null throws
        // NullPointerException.
        float firstValue = (Float) first;
        float secondValue = (Float) second;
        // Both branches do the same work, so kind does not change the result.
        if (kind == 0) {
            this.action.a(firstValue, secondValue);
            this.target.d = firstValue;
        } else {
            this.action.a(firstValue, secondValue);
            this.target.d = firstValue;
        }
        return Unit.INSTANCE;
    }
}
