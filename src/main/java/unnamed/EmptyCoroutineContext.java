/*
 * An empty coroutine context with no elements: fold returns the initial value untouched, get finds
 * nothing, minusKey returns itself, and plus returns the other context, which makes it the
 * identity when contexts are combined. The shared INSTANCE has a hash code of zero.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override // unnamed.CoroutineContext
    public final Object fold(Function2 operation, Object initial) {
        return initial;
    }

    @Override // unnamed.CoroutineContext
    public final Element get(Key key) {
        key.getClass();
        return null;
    }

    @Override // unnamed.CoroutineContext
    public final CoroutineContext minusKey(Key key) {
        key.getClass();
        return this;
    }

    @Override // unnamed.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        context.getClass();
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
