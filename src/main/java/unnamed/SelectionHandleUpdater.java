package unnamed;

import kotlin.Unit;

public final class SelectionHandleUpdater implements ah0 {
    public final tg1 offsetProvider;
    public final boolean isStartHandle;
    public final boolean isLeftHandle;

    public SelectionHandleUpdater(tg1 offsetProvider, boolean isStartHandle, boolean isLeftHandle) {
        this.offsetProvider = offsetProvider;
        this.isStartHandle = isStartHandle;
        this.isLeftHandle = isLeftHandle;
    }

    /**
     * Writes one HandleInfo: start or end type from isStartHandle, and Left or Right anchor from
     * isLeftHandle. offsetProvider.a() is read once, so the stored offset and the flag come from
     * the same reading.
     */
    @Override
    public final Object h(Object obj) {
        PropertyReceiver inspectorInfo = (PropertyReceiver) obj;
        long offset = offsetProvider.a();
        HandleType handleType = isStartHandle ? HandleType.SelectionStart : HandleType.SelectionEnd;
        // the last flag is false when both packed halves hold the unspecified (NaN) marker
        inspectorInfo.set(HandleKeys.HANDLE_INFO, new HandleInfo(handleType, offset, isLeftHandle ? HandleAnchor.Left : HandleAnchor.Right,
                (0x7fffffff7fffffffL & offset) != 9205357640488583168L));
        return Unit.INSTANCE;
    }
}
