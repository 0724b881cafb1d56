package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(final MultiInstanceInvalidationService service) {
        super();
        this.service = service;
    }

    /**
     * When a client's process dies, its cookie, which must be an Integer, is removed from the
     * service's client names.
     */
    @Override
    public final void onCallbackDied(final IInterface callback, final Object cookie) {
        callback.getClass();
        cookie.getClass();
        final int intValue = (int) cookie;
        this.service.clientNames.remove(Integer.valueOf(intValue));
    }
}
