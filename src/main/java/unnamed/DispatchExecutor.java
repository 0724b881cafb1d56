/*
 * Runs each task on the executor held by TaskRunner's shared delegate when kind is 0, or directly
 * on the calling thread for any other kind.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    public final byte kind;

    public DispatchExecutor(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                TaskRunner.getInstance().delegate.executor.execute(runnable);
                break;
            default:
                runnable.run();
                break;
        }
    }
}
