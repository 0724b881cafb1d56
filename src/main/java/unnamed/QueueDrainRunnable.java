/*
 * Runnable with two modes: mode 0 drains a SerialExecutor's queue on one worker, and mode 1 hands
 * a queued work item to its dispatcher's process method. The constructor used sets the mode, and
 * task is rewritten as mode 0 moves through the queue.
 */
package unnamed;

public final class QueueDrainRunnable implements Runnable {
    public final byte mode;
    public final Object owner;
    public Object task;

    public QueueDrainRunnable(SerialExecutor owner, Runnable task) {
        this.mode = 0;
        this.owner = owner;
        this.task = task;
    }

    public QueueDrainRunnable(QueuedWork task, WorkDispatcher owner) {
        this.mode = 1;
        this.task = task;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    // Counts tasks run in this pass; it is never reset, so after 16 every further
                    // task checks again whether to re-dispatch.
                    int drained = 0;
                    while (true) {
                        try {
                            ((Runnable) this.task).run();
                        } catch (Throwable th) {
                            // A task's failure is reported and draining continues with the next
                            // task.
                            ExceptionHandlers.handle(EmptyContext.INSTANCE, th);
                        }
                        Runnable nextTask = ((SerialExecutor) this.owner).poll();
                        // Draining ends once poll gives null.
                        if (nextTask == null) {
                            return;
                        }
                        this.task = nextTask;
                        // After 16 tasks, hand the rest back to the dispatcher so other work can run
                        if (++drained >= 16) {
                            SerialExecutor executor = (SerialExecutor) this.owner;
                            // When no dispatch is needed, draining just continues in this run.
                            if (DispatchUtils.isDispatchNeeded(executor.dispatcher, executor)) {
                                DispatchUtils.dispatch(executor.dispatcher, executor, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable th) {
                    // Anything thrown outside a task, such as by poll or dispatch, lowers the
                    // running worker count under the executor's lock before it is rethrown.
                    SerialExecutor executor = (SerialExecutor) this.owner;
                    synchronized (executor.lock) {
                        SerialExecutor.RUNNING_WORKERS.decrementAndGet(executor);
                    }
                    throw th;
                }
            default:
                ((WorkDispatcher) this.owner).process((QueuedWork) this.task);
                return;
        }
    }
}
