/*
 * Adapts a stored value and action into a two-argument callback that receives a composer and an
 * integer flag word. Each call either runs the action through ResultUtils.runAction or tells the
 * composer to skip its group, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ActionInvoker implements TwoArgFunction {
    public final byte kind;
    public final long value;
    public final TwoArgFunction action;

    public ActionInvoker(long value, TwoArgFunction action, byte kind) {
        this.kind = kind;
        this.value = value;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Number) obj2).intValue();
                // The first argument is bit 0 of the flags and the second asks whether the two
                // lowest bits differ from 2. For example, flags 2 give 0 and false, and flags 3
                // give 1 and true.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ResultUtils.runAction(this.value, this.action, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                UiComposer composer2 = (UiComposer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ResultUtils.runAction(this.value, this.action, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
