/*
 * Application subclass that builds one app-wide coroutine scope when constructed, then in onCreate
 * stores a new AppContainer in a static field and launches a StartupSync task in that scope.
 */
package io.github.prilarix.gitnote;

import android.app.Application;
import android.util.Log;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import unnamed.AppContainer;
import unnamed.CoreUtils;
import unnamed.StartupSync;

public final class MyApp extends Application {

    public final CoroutineScope appScope;

    public static AppContainer appComponent;

    public MyApp() {
        // A supervisor job is the root, so a failing child coroutine does not cancel its siblings
        // or the scope itself.
        CompletableJob rootJob = SupervisorKt.SupervisorJob(null);
        CoroutineContext context = rootJob.plus(Dispatchers.getDefault());
        appScope = CoroutineScopeKt.CoroutineScope(context);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        Log.d("MyApp (Application)", "onCreate");
        // appComponent is static and first assigned here, so code reading it before
        // Application.onCreate finds null.
        appComponent = new AppContainer(this);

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
