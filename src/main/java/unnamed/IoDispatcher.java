/*
 * Singleton executor and coroutine dispatcher that sends every dispatched block to a
 * parallelism-limited view of the shared SchedulerDispatcher. execute routes through schedule with
 * an empty context, and close is refused because the instance is shared.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class IoDispatcher extends ExecutorDispatcher implements Executor {

    /**
     * The static initializer assigns dispatcher when the class loads, before any call on instance.
     */
    public static final IoDispatcher instance = new IoDispatcher();
    public static final ParallelDispatcher dispatcher;

    @Override
    public final void dispatch(ExecutionContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }

    @Override
    public final void execute(Runnable command) {
        schedule(EmptyContext.INSTANCE, command);
    }

    @Override
    public final void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    static {
        SchedulerDispatcher base = SchedulerDispatcher.instance;
        int processors = Cpu.availableProcessors;
        // at least 64 threads unless overridden by the system property
        dispatcher = base.limitedTo(SystemProps.getInt("kotlinx.coroutines.io.parallelism", 64 >= processors ? 64 : processors, 12));
    }
}
