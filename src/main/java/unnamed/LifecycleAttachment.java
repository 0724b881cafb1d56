/*
 * Registers the holder's provider under a key in a ct1 registry and observes a lifecycle. On
 * ON_DESTROY it clears its attached flag and removes itself through source.g().f. Calling attach
 * again while still attached goes to vd.s instead.
 */
package unnamed;

public final class LifecycleAttachment implements qz0, AutoCloseable {
    public boolean attached;
    public final y12 holder;
    public final String key;

    public LifecycleAttachment(String key, y12 holder) {
        this.key = key;
        this.holder = holder;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void f(sz0 source, kz0 event) {
        if (event == kz0.ON_DESTROY) {
            this.attached = false;
            source.g().f(this);
        }
    }

    public final void attach(ct1 registry, vz0 lifecycle) {
        // These getClass calls serve only as null checks and throw NullPointerException on a null
        // argument.
        registry.getClass();
        lifecycle.getClass();
        if (!this.attached) {
            this.attached = true;
            lifecycle.a(this);
            br provider = (br) this.holder.a.e;
            registry.q(this.key, provider);
            return;
        }
        vd.s("Already attached to lifecycleOwner");
    }
}
