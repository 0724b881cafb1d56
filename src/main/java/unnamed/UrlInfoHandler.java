/*
 * Checks a URL string with GitManagerKt.getUrlInfoLib, sends UrlValid to the channel when that
 * returns Boolean.TRUE and UrlInvalid otherwise. Both mode branches do exactly the same thing.
 */
package unnamed;

import io.github.prilarix.gitnote.manager.GitManagerKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UrlInfoHandler implements Function1 {
    public final byte mode;
    public final Channel events;

    public UrlInfoHandler(Channel events, byte mode) {
        this.mode = mode;
        this.events = events;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Channel channel = this.events;
        String url = (String) obj;
        switch (mode) {
            case 0:
                // A null URL throws NullPointerException here, before any check or send.
                url.getClass();
                // areEqual against Boolean.TRUE treats false and null the same way, so any result
                // other than true sends UrlInvalid.
                if (Intrinsics.areEqual(GitManagerKt.getUrlInfoLib(url), Boolean.TRUE)) {
                    Channels.send(channel, new UrlValid(url));
                } else {
                    Channels.send(channel, new UrlInvalid(url));
                }
                return unit;
            default:
                url.getClass();
                if (Intrinsics.areEqual(GitManagerKt.getUrlInfoLib(url), Boolean.TRUE)) {
                    Channels.send(channel, new UrlValid(url));
                } else {
                    Channels.send(channel, new UrlInvalid(url));
                }
                return unit;
        }
    }
}
