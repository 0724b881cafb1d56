/*
 * Releases a session holder's controller. release disposes it outright, and releaseIfAttached
 * detaches it only when the holder has an active session.
 */
package unnamed;

public final class ReleaseHandler implements ReleasableHandle {
    public final SessionHolder holder;

    public ReleaseHandler(SessionHolder holder) {
        this.holder = holder;
    }

    public final void release() {
        this.holder.controller.dispose();
    }

    public final void releaseIfAttached() {
        SessionHolder sessionHolder = this.holder;
        if ((ActiveSession) sessionHolder.session.get() != null) {
            sessionHolder.controller.detach();
        }
    }
}
