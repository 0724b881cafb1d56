/*
 * Collects timestamps from the Git library as a suspend block. invoke builds a fresh instance for
 * the given continuation and runs its body at once, which fills a HashMap through
 * GitManagerKt.getTimestampsLib and returns that map.
 */
package unnamed;

import kotlin.Unit;
import android.util.Log;

import io.github.prilarix.gitnote.manager.GitManagerKt;

import java.util.HashMap;

public final class TimestampFetcher extends SuspendBlock implements OneArgFunction {
    public TimestampFetcher(int i, ContinuationHandle continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultUtils.throwOnFailure(obj);
            Log.d("GitManager", "getTimestamps");
            HashMap timestamps = new HashMap<>();
            int result = GitManagerKt.getTimestampsLib(timestamps);
            // A negative return code is an error, so the map is returned only when the code is
            // zero or more.
            if (result < 0) {
                throw new Exception(Strings.concat(result, "getTimestampsLib error "));
            }
            return timestamps;
        } catch (Throwable thrown) {
            // rethrow never returns normally. Writing throw lets the method compile, and the
            // caught Throwable, checked or not, leaves unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        ContinuationHandle continuation = (ContinuationHandle) obj;
        return new TimestampFetcher(1, continuation).invokeSuspend(Unit.INSTANCE);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
