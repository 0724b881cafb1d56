package unnamed;

import io.github.prilarix.gitnote.manager.GitManagerKt;

import kotlin.Unit;

/**
 * Checks a URL and sends UrlValid or UrlInvalid on the channel. Both modes do the same thing.
 */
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
        Unit typeface = Unit.INSTANCE;
        Channel channel = this.events;
        String url = (String) obj;
        switch (mode) {
            case 0:
                url.getClass();
                // Compared with Boolean.TRUE, so a false or a null result both count as invalid.
                if (AnimationSpec.areEqual(GitManagerKt.getUrlInfoLib(url), Boolean.TRUE)) {
                    Channels.send(channel, new UrlValid(url));
                } else {
                    Channels.send(channel, new UrlInvalid(url));
                }
                return typeface;
            default:
                url.getClass();
                if (AnimationSpec.areEqual(GitManagerKt.getUrlInfoLib(url), Boolean.TRUE)) {
                    Channels.send(channel, new UrlValid(url));
                } else {
                    Channels.send(channel, new UrlInvalid(url));
                }
                return typeface;
        }
    }
}
