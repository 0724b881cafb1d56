/*
 * Runs queued Runnables in batches on the handler thread, with a matching choreographer frame
 * callback. dispatch adds a runnable to pending under the lock. On the first enqueue since the
 * last drain finished, it posts postRunnable to the handler. If no frame callback is marked
 * outstanding, it also registers postRunnable with the choreographer. drainQueue removes and runs
 * tasks one at a time. It clears scheduled only after it sees pending empty while holding the
 * lock, so a dispatch that races with the end of a drain is either picked up by the loop or causes
 * a fresh post.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;

public final class ChoreographerDispatcher extends TaskDispatcher {
    public static final LazyValue SCHEDULER;
    public static final DispatcherHolder NOOP_CALLBACK;

    public final Choreographer choreographer;
    public final Handler handler;
    /**
     * Guards pending, scheduled and frameScheduled; dispatch and drainQueue read and change them
     * only while holding it.
     */
    public final Object lock;
    public final ce pending;
    public ArrayList frameCallbacks;
    public ArrayList nextFrameCallbacks;
    public final DispatchCallback postRunnable;
    public final FrameClock frameRunnable;
    /**
     * Set by the first dispatch after an empty drain and cleared only by drainQueue, so later
     * dispatches in the same batch enqueue without posting again.
     */
    public boolean scheduled;
    /**
     * Stops a second postFrameCallback call while the flag is set.
     */
    public boolean frameScheduled;

    static {
        SCHEDULER = new LazyValue(new ValueFactory((byte) 10));
        NOOP_CALLBACK = new DispatcherHolder((byte) 0);
    }

    public ChoreographerDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.lock = new Object();
        this.pending = new ce();
        this.frameCallbacks = new ArrayList();
        this.nextFrameCallbacks = new ArrayList();
        this.postRunnable = new DispatchCallback(this);
        this.frameRunnable = new FrameClock(choreographer, this);
    }

    @Override
    public final void dispatch(TaskContext context, Runnable runnable) {
        synchronized (this.lock) {
            this.pending.addLast(runnable);
            if (!this.scheduled) {
                this.scheduled = true;
                this.handler.post(this.postRunnable);
                if (!this.frameScheduled) {
                    this.frameScheduled = true;
                    this.choreographer.postFrameCallback(this.postRunnable);
                }
            }
        }
    }

    public final void drainQueue() {
        boolean shouldScheduleFrame;
        do {
            Runnable task;
            Object lock = this.lock;
            synchronized (lock) {
                ce queue = this.pending;
                task = (Runnable) (queue.isEmpty() ? null : queue.removeFirst());
            }
            // Only the removal holds the lock; each task runs outside it, so other threads can
            // keep enqueueing meanwhile, and a task that calls dispatch appends to the same queue
            // being drained.
            while (task != null) {
                task.run();
                synchronized (lock) {
                    ce queue = this.pending;
                    task = (Runnable) (queue.isEmpty() ? null : queue.removeFirst());
                }
            }
            // A dispatch can land after the last removal returned null; it saw scheduled still
            // true and did not post. Checking pending again here sends the outer loop round once
            // more instead of clearing the flag and stranding that task.
            synchronized (lock) {
                ce queue = this.pending;
                if (queue.isEmpty()) {
                    shouldScheduleFrame = false;
                    this.scheduled = false;
                } else {
                    shouldScheduleFrame = true;
                }
            }
        } while (shouldScheduleFrame);
    }
}
