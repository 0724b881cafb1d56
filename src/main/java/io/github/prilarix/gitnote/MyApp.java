package io.github.prilarix.gitnote;

import android.app.Application;
import android.util.Log;

import unnamed.ContextBackedScope;
import unnamed.ContextUtils;
import unnamed.CoreUtils;
import unnamed.Dispatcher;
import unnamed.DispatcherHolder;
import unnamed.DispatcherRegistry;
import unnamed.ExecutionContext;
import unnamed.JobFactory;
import unnamed.Logger;
import unnamed.RootJob;
import unnamed.StartupSync;

public final class MyApp extends Application {

    public final ContextBackedScope appScope;

    public static Logger appComponent;

    /**
     * appScope is built in the constructor, before onCreate runs, so it already exists when the
     * startup work below is launched.
     */
    public MyApp() {
        RootJob rootJob = JobFactory.create();
        Dispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        ExecutionContext context = ContextUtils.plus(rootJob, DispatcherHolder.dispatcher);
        appScope = new ContextBackedScope(context);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        Log.d("MyApp (Application)", "onCreate");
        // appComponent is assigned before the launch below, so work started there finds it set.
        appComponent = new Logger(this);

        CoreUtils.launch(
                appScope,
                null,
                null,
                new StartupSync(
                        (byte) 0
                ),
                3
        );
    }
}
