/*
 * Runs one cleanup step when disposed, chosen by the kind byte, with first and second as operands
 * that each branch casts to the types it needs. Branches close or clear registered resources,
 * reset back-stack entry lifecycles from a set held in state, remove a listener, callback, child,
 * key or queued item from an owner, clear hover or pending-press state, or detach insets listeners
 * once the last attach is released. Any Throwable, checked or not, leaves run() unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ActionRunnable implements DisposeAction {
    /**
     * Values 0 to 10 each have a branch in run(); any other value runs the insets-detach branch,
     * so the operands must match the branch or run() fails with ClassCastException.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Arguments come in the order first, second, kind.
     */
    public ActionRunnable(Object a, Object b, byte kind) {
        this.kind = kind;
        this.first = a;
        this.second = b;
    }

    @Override
    public final void run() {
        // The try lets checked exceptions from close() and other calls escape run(), which
        // declares none, by rethrowing them unwrapped in the catch.
        try {
            switch (kind) {
                case 0 -> {
                    OwnerRef item = (OwnerRef) first;
                    ClearTarget sink = (ClearTarget) second;
                    Object internal = item.primary;
                    // A non-null primary only clears the handle; otherwise a non-null secondary
                    // tears down the registry; both null ends in illegalState.
                    if (internal != null) {
                        sink.handle.clear();
                    } else {
                        Object external = item.secondary;
                        if (external != null) {
                            CloseableRegistry legacy = sink.registry;
                            ArrayList list = legacy.clearables;
                            CopyOnWriteArrayList set = legacy.closeables;
                            for (Iterator it = set.iterator(); it.hasNext(); ) {
                                Object handle = it.next();

                                // Each closeable is handled by its runtime type; an unknown type
                                // throws IllegalArgumentException, so later entries and the clear
                                // steps below are not reached.
                                if (handle instanceof AutoCloseable closer) {
                                    closer.close();
                                } else if (handle instanceof ExecutorService exec) {
                                    // The common pool is skipped because its awaitTermination
                                    // always returns false, so the wait loop below would never
                                    // end.
                                    ExecutorService shared = ForkJoinPool.commonPool();
                                    if (exec == shared) {
                                        continue;
                                    }
                                    boolean done = exec.isTerminated();
                                    if (!done) {
                                        exec.shutdown();
                                        // Waits in day-long slices until terminated; the first
                                        // interrupt forces shutdownNow, later ones are ignored,
                                        // and the thread's interrupt flag is set again once the
                                        // wait is over.
                                        boolean interrupted = false;
                                        while (!done) {
                                            try {
                                                done = exec.awaitTermination(1L, TimeUnit.DAYS);
                                            } catch (InterruptedException ie) {
                                                if (!interrupted) {
                                                    exec.shutdownNow();
                                                    interrupted = true;
                                                }
                                            }
                                        }
                                        if (interrupted) Thread.currentThread().interrupt();
                                    }
                                } else if (handle instanceof TypedArray arr) {
                                    arr.recycle();
                                } else {
                                    throw new IllegalArgumentException();
                                }
                            }
                            // Emptied only after every entry is handled, so a later run finds
                            // nothing left to close.
                            set.clear();

                            // Clearables run in list order, then the list is emptied.
                            int i = 0;
                            int n = list.size();
                            while (i < n) {
                                ((Clearable) list.get(i)).clear();
                                i++;
                            }
                            list.clear();
                        } else {
                            Errors.illegalState("Unreachable");
                        }
                    }
                }
                // The destination is read from the state when the action runs, not when it was
                // built.
                case 1 -> ((EntryRegistry) this.first).select((Destination) ((State)this.second).getValue());
                case 2 -> {
                    EntryRegistry registry = (EntryRegistry) this.first;
                    Set raw = (Set)((MutableState)this.second).getValue();
                    // A null set fails here with NullPointerException before any entry is changed.
                    raw.getClass();
                    Set mutable = Conversions.toMutableSet(raw);
                    // Two passes over the same entry list: entries not in the set are lowered
                    // first, then entries in the set are moved to STARTED.
                    ArrayList ordered = registry.entries();
                    ArrayList<BackStackEntry> toHide = new ArrayList<>();
                    int a0 = 0, a1 = ordered.size();
                    while (a0 < a1) {
                        Object candidate = ordered.get(a0);
                        if (!mutable.contains((BackStackEntry) candidate)) {
                            toHide.add((BackStackEntry) candidate);
                        }
                        a0++;
                    }

                    int s0 = 0, s1 = toHide.size();
                    while (s0 < s1) {
                        BackStackEntry node = toHide.get(s0);
                        StateDelegate bridge = node.maxStateDelegate;
                        PropertyRef prop = BackStackEntry.PROPERTIES[1];
                        bridge.getClass();
                        prop.getClass();
                        Object state = bridge.value;
                        // Caps the entry at STARTED while keeping a lower stage.
                        LifecycleStage wanted = LifecycleStage.STARTED;
                        // Uses the stages' natural order; an entry already at STARTED takes either
                        // path and stays at STARTED.
                        if (((Comparable)state).compareTo(wanted) <= 0) {
                            wanted = (LifecycleStage) state;
                        }
                        node.moveTo(wanted);
                        s0++;
                    }

                    ArrayList<BackStackEntry> toShow = new ArrayList<>();
                    int b0 = 0, b1 = ordered.size();
                    while (b0 < b1) {
                        Object c = ordered.get(b0);
                        if (mutable.contains((BackStackEntry) c)) {
                            toShow.add((BackStackEntry) c);
                        }
                        b0++;
                    }
                    int r0 = 0, r1 = toShow.size();
                    while (r0 < r1) {
                        BackStackEntry item = toShow.get(r0);
                        // Entries in the set are moved to STARTED whatever stage they held, so a
                        // lower one is raised.
                        item.moveTo(LifecycleStage.STARTED);
                        r0++;
                    }
                }
                case 3 -> ((ListenerOwner) this.first).registry.remove((Listener) this.second);
                case 4 -> ((QueueOwner) this.first).pending.remove(this.second);
                case 5 -> {
                    HoverTracker hoverOwner = (HoverTracker) this.first;
                    HoverTarget target = (HoverTarget) second;
                    // Clears only while the tracker still points at this target, so a hover
                    // recorded for a newer target is left alone.
                    if (hoverOwner.current == target) {
                        hoverOwner.current = null;
                        hoverOwner.state.setValue(null);
                    }
                }
                case 6 -> {
                    MutableState holder = (MutableState) this.first;
                    // With a pending start, a CancelState wrapping it is emitted to the sink if
                    // there is one, and the holder is cleared even when the sink is null; a null
                    // holder value does nothing.
                    StartState st = (StartState) holder.getValue();
                    if (st != null) {
                        CancelState synthesized = new CancelState(st);
                        InteractionSink cb = (InteractionSink) second;
                        if (cb != null) {
                            cb.emit(synthesized);
                        }
                        holder.setValue(null);
                    }
                }
                case 7 -> ((CallbackOwner)this.first).callbacks.remove((SuspendFunction1)second);
                case 8 -> {
                    ItemRegistry a = (ItemRegistry)this.first;
                    ItemRegistry b = (ItemRegistry)this.second;
                    a.children.remove(b);
                }
                case 9 -> {
                    ItemRegistry obj = (ItemRegistry) this.first;
                    KeyedStore store = (KeyedStore) second;
                    // Removes the key of the store's current entry; when the store holds null, no
                    // key is removed.
                    Object current = store.state.getValue();
                    if (current != null) {
                        StoredEntry entry = (StoredEntry) current;
                        ItemKey key = entry.key;
                        obj.keys.remove(key);
                    }
                }
                case 10 -> {
                    ItemRegistry registry = (ItemRegistry) this.first;
					ItemKey key = (ItemKey) this.second;
					registry.keys.remove(key);
                }
                default -> {
                    InsetsHolder holder = (InsetsHolder) this.first;
                    View v = (View) this.second;
                    // Attaches are counted, so only the release that brings the count to zero
                    // removes the listeners; with two attaches the first run leaves 1 and changes
                    // nothing, and the second reaches 0 and detaches.
                    holder.attachCount = holder.attachCount - 1;
                    if (holder.attachCount == 0) {
                        // The window-insets animation callback exists only from API 30, so it is
                        // cleared only when this version value is at least 30.
                        int tag = InsetsCompat.version;
                        ViewInsets.setListener(v, null);
                        if (tag >= 30) {
                            v.setWindowInsetsAnimationCallback(null);
                        }
                        v.removeOnAttachStateChangeListener(holder.attachListener);
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * With erasure the cast to T does nothing at run time, so the original Throwable is thrown
     * without wrapping; the RuntimeException return type only lets callers write throw, and the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
