/*
 * Pointer input handler with three shared instances that differ only in a kind byte. Each invoke
 * returns Unit.INSTANCE without reading the scope or the continuation.
 */
package unnamed;

import kotlin.Unit;



public final class PointerInputHandlerKind implements PointerInputEventHandler {
    public final byte kind;
    public static final PointerInputHandlerKind Default = new PointerInputHandlerKind((byte) 0);
    public static final PointerInputHandlerKind Initial = new PointerInputHandlerKind((byte) 1);
    public static final PointerInputHandlerKind Final = new PointerInputHandlerKind((byte) 2);

    public PointerInputHandlerKind(byte kind) {
        this.kind = kind;
    }

    /**
     * kind is not used; every call returns Unit.INSTANCE at once without suspending.
     */
    @Override
    public final Object invoke(vr1 pointerScope, lv continuation) {
        return Unit.INSTANCE;
    }
}
