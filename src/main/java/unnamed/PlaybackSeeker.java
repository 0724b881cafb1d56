/*
 * Holds seek state for a player: an id counter, a list of items, and optional dispatcher and
 * session objects. getItems sorts items on its first call, using a comparator built from the
 * sender, then marks them loaded. dispatchPosition and seekTo forward to the dispatcher and the
 * session's player. Each does nothing when that object is null, and seekTo then returns true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class PlaybackSeeker {
    public static final SeekSpec DEFAULT_SPEC;
    public final AtomicLong nextId;
    public PendingCallback callback;
    public SeekListener listener;
    public SeekListener startListener;
    public SeekListener endListener;
    public boolean loaded;
    public final ArrayList items;
    public PositionDispatcher dispatcher;
    public SeekSession session;
    public final SeekScope seed;
    public final ValueHolder scope;

    static {
        SpecRenderer render = new SpecRenderer((byte) 24);
        LinePredicate isFirstLine = new LinePredicate((byte) 12);
        DEFAULT_SPEC = new SeekSpec(render, isFirstLine, (byte) 4);
    }

    public PlaybackSeeker(long startId) {
        this.items = new ArrayList();
        this.seed = new SeekScope();
        this.nextId = new AtomicLong(startId);
        SeekScope context = SeekScopes.DEFAULT;
        context.getClass();
        // The scope value is wrapped from SeekScopes.DEFAULT by Holders.of, and getScope reads it
        // back from that holder.
        this.scope = Holders.of(context);
    }

    public final void cancelPending() {
        PendingCallback callback = this.callback;
        if (callback != null) {
            callback.cancel();
        }
    }

    public final void dispatchPosition(SeekSource sender, long delayMs, SeekCallback callback, boolean loop) {
        PositionDispatcher plugin = this.dispatcher;
        if (plugin != null) {
            plugin.dispatch(loop, sender, new PositionValue(delayMs), callback);
        }
    }

    public final ArrayList getItems(SeekSource sender) {
        // Sorting happens once; while loaded stays true, later calls return the list as it is,
        // with no further sort.
        if (!this.loaded) {
            ListOps.sort(this.items, new ItemComparator(new DispatchFunction(sender, (byte) 2), (byte) 1));
            this.loaded = true;
        }
        return this.items;
    }

    public final SeekScope getScope() {
        return (SeekScope) this.scope.getValue();
    }

    public final boolean seekTo(SeekSource sender, long progress, long startSeconds, SeekCallback callback, boolean loop) {
        SeekSession session = this.session;
        if (session != null) {
            SeekPlayer player = (SeekPlayer) session.player;
            // Both progress and startSeconds go through the player's resolve with the same sender.
            // Looping is set before seek, and seek's result is returned.
            long position =  player.resolve(sender, progress);
            long duration =  player.resolve(sender, startSeconds);
            player.setLooping(loop);
            return player.seek(position, duration, false, callback);
        }
        return true;
    }
}
