/*
 * Computes a value at most once per stored result and caches it in the volatile value field, where
 * UninitializedValue.v marks "not yet computed". Concurrent callers may each run the initializer,
 * but a compare-and-set keeps only the first stored result.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicLazy implements nv0, Serializable {
    public volatile pg0 initializer;
    public volatile Object value;
    public static final AtomicReferenceFieldUpdater<AtomicLazy, Object> VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicLazy.class, Object.class, "value");

    @Override
    public final Object getValue() {
        Object current = this.value;
        UninitializedValue uninitialized = UninitializedValue.v;
        if (current != uninitialized) {
            return current;
        }
        pg0 init = this.initializer;
        if (init != null) {
            Object computed = init.a();
            // Retries only while value still holds the sentinel; if another thread stored first,
            // this thread's computed object is dropped and the stored one is returned, so every
            // caller gets the same object.
            while (!VALUE_UPDATER.compareAndSet(this, uninitialized, computed)) {
                if (VALUE_UPDATER.get(this) != uninitialized) {
                    return this.value;
                }
            }
            // Cleared only after this thread's store succeeds, so the initializer is not called
            // again.
            this.initializer = null;
            return computed;
        }
        return this.value;
    }

    @Override
    public final String toString() {
        // Reads value directly, so toString never triggers initialization.
        return this.value != UninitializedValue.v ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
