/*
 * Tracks which scopes read which state objects, including derived observables, and turns a set of
 * changed objects into a set of stale scopes. addDependency records each read: pendingDeps keeps
 * each scope's reads with a snapshot hash, and directDeps maps objects to the scopes that read
 * them. For observables, addDependency also stores the last value in lastSeen and indexes the
 * observable's own dependencies in dependencyIndex. invalidateAll walks a change set, marks direct
 * readers stale, re-checks derived observables against lastSeen, and re-records unchanged ones at
 * the end. removeMatching drops chosen scopes from these maps.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

public final class DependencyGraph {
    public final SuspendFunction1 evaluator;
    public int version;
    /**
     * True only while the observables that depend on one changed object are being compared.
     * invalidateAll resets it in a finally block, and while it is set, a nested call skips that
     * comparison and the dirty-queue flush.
     */
    public boolean notifying;
    /**
     * Maps each observable to its value as of the last time addDependency saw a new hash for it.
     * invalidateAll compares against this value, and removeMatching drops the entry once no scope
     * reads the observable.
     */
    public final HashMap lastSeen;
    /**
     * While this is above zero, addDependency returns without recording anything.
     */
    public int suspendDepth;
    /**
     * Maps a state object either to the one scope that read it or to an ObjectSet when several
     * scopes did; every lookup below handles both shapes.
     */
    public final IdentityMap directDeps;
    /**
     * Maps each scope to a DependentSet of the objects it read, each paired with the snapshot hash
     * of that read. removeMatching walks this map to undo a scope's registrations.
     */
    public final IdentityMap pendingDeps;
    /**
     * Receives every scope found to be invalidated; invalidateAll only adds to it, and nothing in
     * this class clears it.
     */
    public final ObjectSet staleSet;
    /**
     * Holds observables whose dependency changed but whose value stayed equivalent, until
     * invalidateAll re-records them at its end.
     */
    public final DirtyStack dirtyQueue;
    public final FlushCallback flushTask;
    /**
     * Reverse index from a dependency of an observable to that observable, or to an ObjectSet of
     * them, so that a change to the dependency finds the observables to re-check.
     */
    public final IdentityMap dependencyIndex;
    public Object scope;
    public DependentSet pendingSet;

    public DependencyGraph(SuspendFunction1 evaluator) {
        this.evaluator = evaluator;
        this.version = -1;
        this.directDeps = ScopeMaps.newMap();
        this.pendingDeps = new IdentityMap();
        this.staleSet = new ObjectSet();
        // The dirty queue's backing array starts with 16 slots; version starts at -1.
        this.dirtyQueue = new DirtyStack(new Observable[16]);
        this.flushTask = new FlushCallback(this, (byte) 1);
        this.dependencyIndex = ScopeMaps.newMap();
        this.lastSeen = new HashMap();
    }

    /**
     * Returns true if any scope was passed to staleSet.add during this call, even one that was
     * already present. Each changed object is handled in turn: first the observables derived from
     * it are re-checked, then its direct readers are marked stale. Observables queued along the
     * way are re-recorded only after the whole set has been handled.
     */
    public final boolean invalidateAll(Set set) {
        EqualityPolicy defaultPolicy = Policies.defaultPolicy;
        boolean z;
        // For a WrappedSet, the delegate's slot arrays are walked directly instead of through the
        // Set iterator; the body repeats the generic branch further down, step for step.
        if (set instanceof WrappedSet) {
            ObjectSet objectSet = ((WrappedSet) set).delegate;
            Object[] elements = objectSet.elements;
            long[] metadata = objectSet.metadata;
            // Metadata holds one long per group of eight slots, and length is the index of the
            // last word walked. With three metadata words, length is 1, so words 0 and 1 are read.
            int length = metadata.length - 2;
            z = false;
            if (length >= 0) {
                int i = 0;
                while (true) {
                    long j = metadata[i];
                    // The mask test on the whole word decides whether its control bytes are
                    // examined at all; a word that fails the test is skipped without checking any
                    // slot.
                    if ((((~j) << 7) & j & (-9187201950435737472L)) != (-9187201950435737472L)) {
                        // Gives 8 for every word before the last and 7 for the last one. For i
                        // below length, ~(i - length) is non-negative, so its top bit is 0. At i
                        // == length it is -1, so its top bit is 1.
                        int i2 = 8 - ((~(i - length)) >>> 31);
                        for (int i3 = 0; i3 < i2; i3++) {
                            // a control byte below 0x80 marks an occupied slot
                            if ((255 & j) < 128) {
                                // The element index is the word index times eight plus the byte
                                // position, so the third byte of word 1 is element 10.
                                Object changed = elements[(i << 3) + i3];
                                // A ReadTrackedState is handled only if isReadIn(2) is true, which
                                // addDependency arranges through recordReadIn(2); any other object
                                // is always handled.
                                if (!(changed instanceof ReadTrackedState) || ((ReadTrackedState) changed).isReadIn(2)) {
                                    // notifying is cleared before the next element, so within one
                                    // call this guard matters only when invalidateAll is entered
                                    // while another call has the flag set. Such a call still
                                    // collects direct readers but skips derived observables.
                                    if (!this.notifying) {
                                        IdentityMap identityMap = this.dependencyIndex;
                                        if (identityMap.containsKey(changed)) {
                                            // Set before the comparisons and reset in the finally
                                            // block, so an exception from a policy or from
                                            // currentRecord does not leave it true.
                                            this.notifying = true;
                                            try {
                                                // The entry is either a single Observable or an
                                                // ObjectSet of them; null means nothing is indexed
                                                // under this key.
                                                Object dependents = identityMap.get(changed);
                                                if (dependents != null) {
                                                    // The set of dependent observables is walked slot by
                                                    // slot, with the same eight-per-word layout as the
                                                    // outer set.
                                                    if (dependents instanceof ObjectSet) {
                                                        ObjectSet objectSet2 = (ObjectSet) dependents;
                                                        Object[] elements2 = objectSet2.elements;
                                                        long[] metadata2 = objectSet2.metadata;
                                                        int length2 = metadata2.length - 2;
                                                        if (length2 >= 0) {
                                                            int i4 = 0;
                                                            while (true) {
                                                                long j2 = metadata2[i4];
                                                                if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                                                    int i5 = 8 - ((~(i4 - length2)) >>> 31);
                                                                    for (int i6 = 0; i6 < i5; i6++) {
                                                                        if ((255 & j2) < 128) {
                                                                            Observable observable = (Observable) elements2[(i4 << 3) + i6];
                                                                            // With no lastSeen entry this is null, and the
                                                                            // policy then compares the current value against
                                                                            // null.
                                                                            Object previous = this.lastSeen.get(observable);
                                                                            // An observable without its own policy falls back to
                                                                            // Policies.defaultPolicy.
                                                                            EqualityPolicy policy = observable.policy;
                                                                            if (policy == null) {
                                                                                policy = defaultPolicy;
                                                                            }
                                                                            // If the value differs from the one last seen, every
                                                                            // scope reading the observable becomes stale. If it
                                                                            // is equivalent, the observable goes to dirtyQueue
                                                                            // instead, so that its dependencies are re-recorded
                                                                            // at the end.
                                                                            if (!policy.equivalent(observable.currentRecord().value, previous)) {
                                                                                // Readers of the observable come from directDeps,
                                                                                // where a lone reader is stored bare and several
                                                                                // readers as an ObjectSet.
                                                                                Object scopes = this.directDeps.get(observable);
                                                                                if (scopes != null) {
                                                                                    if (scopes instanceof ObjectSet) {
                                                                                        ObjectSet objectSet3 = (ObjectSet) scopes;
                                                                                        Object[] elements3 = objectSet3.elements;
                                                                                        long[] metadata3 = objectSet3.metadata;
                                                                                        int length3 = metadata3.length - 2;
                                                                                        if (length3 >= 0) {
                                                                                            int i7 = 0;
                                                                                            while (true) {
                                                                                                long j3 = metadata3[i7];
                                                                                                if ((((~j3) << 7) & j3 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                                                                                    int i8 = 8 - ((~(i7 - length3)) >>> 31);
                                                                                                    for (int i9 = 0; i9 < i8; i9++) {
                                                                                                        if ((255 & j3) < 128) {
                                                                                                            // z turns true on each add, whether or not the scope
                                                                                                            // was already in staleSet.
                                                                                                            this.staleSet.add(elements3[(i7 << 3) + i9]);
                                                                                                            z = true;
                                                                                                        }
                                                                                                        // Shifts the next slot's control byte into the low
                                                                                                        // eight bits.
                                                                                                        j3 >>= 8;
                                                                                                    }
                                                                                                    // Only the last word scans fewer than eight slots,
                                                                                                    // so a short scan ends this walk.
                                                                                                    if (i8 != 8) {
                                                                                                        break;
                                                                                                    }
                                                                                                }
                                                                                                // The walk stops after the last word; otherwise it
                                                                                                // moves to the next group of eight slots.
                                                                                                if (i7 == length3) {
                                                                                                    break;
                                                                                                } else {
                                                                                                    i7++;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    } else {
                                                                                        // A non-set entry is the single scope that reads
                                                                                        // this observable.
                                                                                        this.staleSet.add(scopes);
                                                                                        z = true;
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                this.dirtyQueue.add(observable);
                                                                            }
                                                                        }
                                                                        j2 >>= 8;
                                                                    }
                                                                    // A partial word was the last one, so the walk over
                                                                    // the dependent observables ends here.
                                                                    if (i5 != 8) {
                                                                        break;
                                                                    }
                                                                }
                                                                if (i4 == length2) {
                                                                    break;
                                                                } else {
                                                                    i4++;
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        // A single dependent observable gets the same
                                                        // comparison as each member of a set above.
                                                        Observable observable2 = (Observable) dependents;
                                                        Object previous2 = this.lastSeen.get(observable2);
                                                        EqualityPolicy policy2 = observable2.policy;
                                                        if (policy2 == null) {
                                                            policy2 = defaultPolicy;
                                                        }
                                                        if (!policy2.equivalent(observable2.currentRecord().value, previous2)) {
                                                            Object scopes2 = this.directDeps.get(observable2);
                                                            if (scopes2 != null) {
                                                                if (scopes2 instanceof ObjectSet) {
                                                                    ObjectSet objectSet4 = (ObjectSet) scopes2;
                                                                    Object[] elements4 = objectSet4.elements;
                                                                    long[] metadata4 = objectSet4.metadata;
                                                                    int length4 = metadata4.length - 2;
                                                                    if (length4 >= 0) {
                                                                        int i10 = 0;
                                                                        while (true) {
                                                                            long j4 = metadata4[i10];
                                                                            if ((((~j4) << 7) & j4 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                                                                int i11 = 8 - ((~(i10 - length4)) >>> 31);
                                                                                for (int i12 = 0; i12 < i11; i12++) {
                                                                                    if ((255 & j4) < 128) {
                                                                                        this.staleSet.add(elements4[(i10 << 3) + i12]);
                                                                                        z = true;
                                                                                    }
                                                                                    j4 >>= 8;
                                                                                }
                                                                                if (i11 != 8) {
                                                                                    break;
                                                                                }
                                                                            }
                                                                            if (i10 == length4) {
                                                                                break;
                                                                            } else {
                                                                                i10++;
                                                                            }
                                                                        }
                                                                    }
                                                                } else {
                                                                    this.staleSet.add(scopes2);
                                                                    z = true;
                                                                }
                                                            }
                                                        } else {
                                                            // An unchanged single observable is queued for
                                                            // re-recording, just like a member of a set.
                                                            this.dirtyQueue.add(observable2);
                                                        }
                                                    }
                                                }
                                            } finally {
                                                this.notifying = false;
                                            }
                                        }
                                    }
                                    // Direct readers of the changed object are marked stale
                                    // whether or not the derived check ran, including inside a
                                    // nested call.
                                    Object scopes3 = this.directDeps.get(changed);
                                    if (scopes3 != null) {
                                        if (scopes3 instanceof ObjectSet) {
                                            ObjectSet objectSet5 = (ObjectSet) scopes3;
                                            Object[] elements5 = objectSet5.elements;
                                            long[] metadata5 = objectSet5.metadata;
                                            int length5 = metadata5.length - 2;
                                            if (length5 >= 0) {
                                                int i13 = 0;
                                                while (true) {
                                                    long j5 = metadata5[i13];
                                                    if ((((~j5) << 7) & j5 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                                        int i14 = 8 - ((~(i13 - length5)) >>> 31);
                                                        for (int i15 = 0; i15 < i14; i15++) {
                                                            if ((255 & j5) < 128) {
                                                                // Each scope that read the changed object directly
                                                                // goes into staleSet.
                                                                this.staleSet.add(elements5[(i13 << 3) + i15]);
                                                                z = true;
                                                            }
                                                            j5 >>= 8;
                                                        }
                                                        if (i14 != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (i13 == length5) {
                                                        break;
                                                    } else {
                                                        i13++;
                                                    }
                                                }
                                            }
                                        } else {
                                            this.staleSet.add(scopes3);
                                            z = true;
                                        }
                                    }
                                }
                            }
                            j >>= 8;
                        }
                        if (i2 != 8) {
                            break;
                        }
                    }
                    if (i == length) {
                        break;
                    } else {
                        i++;
                    }
                }
            }
        } else {
            // The generic path for any other Set uses its iterator, with the same steps for each
            // element as the WrappedSet branch.
            z = false;
            for (Object changed : set) {
                // Same read filter as in the fast path: a ReadTrackedState that is not marked is
                // skipped before any lookup.
                if (changed instanceof ReadTrackedState && !((ReadTrackedState) changed).isReadIn(2)) {
                    continue;
                }
                if (!this.notifying) {
                    IdentityMap identityMap2 = this.dependencyIndex;
                    if (identityMap2.containsKey(changed)) {
                        this.notifying = true;
                        try {
                            Object dependents2 = identityMap2.get(changed);
                            if (dependents2 != null) {
                                if (dependents2 instanceof ObjectSet) {
                                    ObjectSet objectSet6 = (ObjectSet) dependents2;
                                    Object[] elements6 = objectSet6.elements;
                                    long[] metadata6 = objectSet6.metadata;
                                    int length6 = metadata6.length - 2;
                                    if (length6 >= 0) {
                                        int i16 = 0;
                                        while (true) {
                                            long j6 = metadata6[i16];
                                            if ((((~j6) << 7) & j6 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                                int i17 = 8 - ((~(i16 - length6)) >>> 31);
                                                for (int i18 = 0; i18 < i17; i18++) {
                                                    if ((255 & j6) < 128) {
                                                        // Members of a dependencyIndex entry are cast to
                                                        // Observable, which matches what addDependency
                                                        // stores there.
                                                        Observable observable3 = (Observable) elements6[(i16 << 3) + i18];
                                                        Object previous3 = this.lastSeen.get(observable3);
                                                        EqualityPolicy policy3 = observable3.policy;
                                                        if (policy3 == null) {
                                                            policy3 = defaultPolicy;
                                                        }
                                                        if (!policy3.equivalent(observable3.currentRecord().value, previous3)) {
                                                            Object scopes4 = this.directDeps.get(observable3);
                                                            if (scopes4 != null) {
                                                                if (scopes4 instanceof ObjectSet) {
                                                                    ObjectSet objectSet7 = (ObjectSet) scopes4;
                                                                    Object[] elements7 = objectSet7.elements;
                                                                    long[] metadata7 = objectSet7.metadata;
                                                                    int length7 = metadata7.length - 2;
                                                                    if (length7 >= 0) {
                                                                        int i19 = 0;
                                                                        while (true) {
                                                                            long j7 = metadata7[i19];
                                                                            if ((((~j7) << 7) & j7 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                                                                int i20 = 8 - ((~(i19 - length7)) >>> 31);
                                                                                for (int i21 = 0; i21 < i20; i21++) {
                                                                                    if ((255 & j7) < 128) {
                                                                                        this.staleSet.add(elements7[(i19 << 3) + i21]);
                                                                                        z = true;
                                                                                    }
                                                                                    j7 >>= 8;
                                                                                }
                                                                                if (i20 != 8) {
                                                                                    break;
                                                                                }
                                                                            }
                                                                            if (i19 == length7) {
                                                                                break;
                                                                            } else {
                                                                                i19++;
                                                                            }
                                                                        }
                                                                    }
                                                                } else {
                                                                    this.staleSet.add(scopes4);
                                                                    z = true;
                                                                }
                                                            }
                                                        } else {
                                                            this.dirtyQueue.add(observable3);
                                                        }
                                                    }
                                                    j6 >>= 8;
                                                }
                                                if (i17 != 8) {
                                                    break;
                                                }
                                            }
                                            if (i16 == length6) {
                                                break;
                                            } else {
                                                i16++;
                                            }
                                        }
                                    }
                                } else {
                                    Observable observable4 = (Observable) dependents2;
                                    Object previous4 = this.lastSeen.get(observable4);
                                    EqualityPolicy policy4 = observable4.policy;
                                    if (policy4 == null) {
                                        policy4 = defaultPolicy;
                                    }
                                    if (!policy4.equivalent(observable4.currentRecord().value, previous4)) {
                                        Object scopes5 = this.directDeps.get(observable4);
                                        if (scopes5 != null) {
                                            if (scopes5 instanceof ObjectSet) {
                                                ObjectSet objectSet8 = (ObjectSet) scopes5;
                                                Object[] elements8 = objectSet8.elements;
                                                long[] metadata8 = objectSet8.metadata;
                                                int length8 = metadata8.length - 2;
                                                if (length8 >= 0) {
                                                    int i22 = 0;
                                                    while (true) {
                                                        long j8 = metadata8[i22];
                                                        if ((((~j8) << 7) & j8 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                                            int i23 = 8 - ((~(i22 - length8)) >>> 31);
                                                            for (int i24 = 0; i24 < i23; i24++) {
                                                                if ((255 & j8) < 128) {
                                                                    this.staleSet.add(elements8[(i22 << 3) + i24]);
                                                                    z = true;
                                                                }
                                                                j8 >>= 8;
                                                            }
                                                            if (i23 != 8) {
                                                                break;
                                                            }
                                                        }
                                                        if (i22 == length8) {
                                                            break;
                                                        } else {
                                                            i22++;
                                                        }
                                                    }
                                                }
                                            } else {
                                                this.staleSet.add(scopes5);
                                                z = true;
                                            }
                                        }
                                    } else {
                                        this.dirtyQueue.add(observable4);
                                    }
                                }
                            }
                        } finally {
                            // Reset for each element, so the next changed object gets its own
                            // derived check.
                            this.notifying = false;
                        }
                    }
                }
                Object scopes6 = this.directDeps.get(changed);
                if (scopes6 != null) {
                    if (scopes6 instanceof ObjectSet) {
                        ObjectSet objectSet9 = (ObjectSet) scopes6;
                        Object[] elements9 = objectSet9.elements;
                        long[] metadata9 = objectSet9.metadata;
                        int length9 = metadata9.length - 2;
                        if (length9 >= 0) {
                            int i25 = 0;
                            while (true) {
                                long j9 = metadata9[i25];
                                if ((((~j9) << 7) & j9 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                    int i26 = 8 - ((~(i25 - length9)) >>> 31);
                                    for (int i27 = 0; i27 < i26; i27++) {
                                        if ((255 & j9) < 128) {
                                            this.staleSet.add(elements9[(i25 << 3) + i27]);
                                            z = true;
                                        }
                                        j9 >>= 8;
                                    }
                                    if (i26 != 8) {
                                        break;
                                    }
                                }
                                if (i25 == length9) {
                                    break;
                                } else {
                                    i25++;
                                }
                            }
                        }
                    } else {
                        this.staleSet.add(scopes6);
                        z = true;
                    }
                }
            }
        }
        // Only a call that is not running inside another call's comparison flushes dirtyQueue, so
        // queued observables are re-recorded once, after every changed object has been handled.
        if (!this.notifying) {
            DirtyStack dirtyStack = this.dirtyQueue;
            // An empty queue skips both the flush and the clear.
            int i28 = dirtyStack.size;
            if (i28 != 0) {
                Object[] dirty = dirtyStack.content;
                for (int i29 = 0; i29 < i28; i29++) {
                    Observable observable5 = (Observable) dirty[i29];
                    // Long.hashCode folds the snapshot id to an int by XOR of its high and low 32
                    // bits, so id 5 gives hash 5. The same hash is used for every scope that reads
                    // this observable.
                    int snapshotHash = Long.hashCode(Snapshots.current().id());
                    // Scopes reading the queued observable are looked up in directDeps, in either
                    // of its two shapes.
                    Object scopes7 = this.directDeps.get(observable5);
                    if (scopes7 != null) {
                        if (scopes7 instanceof ObjectSet) {
                            ObjectSet objectSet10 = (ObjectSet) scopes7;
                            Object[] elements10 = objectSet10.elements;
                            long[] metadata10 = objectSet10.metadata;
                            int length10 = metadata10.length - 2;
                            if (length10 >= 0) {
                                int i30 = 0;
                                while (true) {
                                    long j10 = metadata10[i30];
                                    if ((((~j10) << 7) & j10 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                        int i31 = 8 - ((~(i30 - length10)) >>> 31);
                                        for (int i32 = 0; i32 < i31; i32++) {
                                            if ((255 & j10) < 128) {
                                                // Each reading scope has its own DependentSet, so
                                                // the observable is re-recorded once per scope.
                                                Object scope = elements10[(i30 << 3) + i32];
                                                IdentityMap identityMap3 = this.pendingDeps;
                                                // Gets or creates this scope's DependentSet in
                                                // pendingDeps, so addDependency always has a set to
                                                // write into.
                                                DependentSet dependentSet = (DependentSet) identityMap3.get(scope);
                                                if (dependentSet == null) {
                                                    dependentSet = new DependentSet();
                                                    identityMap3.set(scope, dependentSet);
                                                }
                                                // If the scope's set already holds the observable
                                                // under a different hash, addDependency refreshes
                                                // lastSeen and dependencyIndex from the current
                                                // record. Under the same hash, only the key and hash
                                                // are rewritten. An observable not yet in the set is
                                                // also added to directDeps.
                                                addDependency(observable5, snapshotHash, scope, dependentSet);
                                            }
                                            j10 >>= 8;
                                        }
                                        if (i31 != 8) {
                                            break;
                                        }
                                    }
                                    if (i30 == length10) {
                                        break;
                                    } else {
                                        i30++;
                                    }
                                }
                            }
                        } else {
                            IdentityMap identityMap4 = this.pendingDeps;
                            // Single-reader case, with the same get-or-create and re-record steps
                            // as for each member of a set above.
                            DependentSet dependentSet2 = (DependentSet) identityMap4.get(scopes7);
                            if (dependentSet2 == null) {
                                dependentSet2 = new DependentSet();
                                identityMap4.set(scopes7, dependentSet2);
                            }
                            addDependency(observable5, snapshotHash, scopes7, dependentSet2);
                        }
                    }
                }
                // Cleared after the loop; addDependency does not touch dirtyQueue, so the size
                // read before the loop stays accurate throughout.
                dirtyStack.clear();
            }
        }
        return z;
    }

    /**
     * Records that observingScope read stateObject, storing hash as that read's snapshot hash in
     * dependentSet. Nothing is recorded while suspendDepth is above zero.
     */
    public final void addDependency(Object stateObject, int hash, Object observingScope, DependentSet dependentSet) {
        if (this.suspendDepth <= 0) {
            // A non-negative index means stateObject is already present, and its stored hash is
            // read below.
            int index = dependentSet.findKeyIndex(stateObject);
            // -1 marks a first read, so an existing entry whose stored hash is itself -1 is also
            // treated below as a first read.
            int previousHash = -1;
            if (index < 0) {
                // a negative index encodes the free slot to insert into
                index ^= -1;
            } else {
                // The existing entry's stored hash, which is compared with the new hash below.
                previousHash = dependentSet.values[index];
            }
            // Key and hash are written in both cases, which replaces the previous hash of an
            // existing entry.
            dependentSet.keys[index] = stateObject;
            dependentSet.values[index] = hash;
            // Runs for a first read and for a read under a new hash; a repeat read under the same
            // hash skips it. A first read with hash -1 also skips it, because previousHash then
            // equals hash.
            if ((stateObject instanceof Observable) && previousHash != hash) {
                ObservableRecord record = ((Observable) stateObject).currentRecord();
                // The value stored here is what invalidateAll later compares against to decide
                // whether readers are stale.
                this.lastSeen.put(stateObject, record.value);
                // The record's dependencies are the objects this observable itself read; they
                // become keys in dependencyIndex that point back to it.
                DependentSet dependentSet2 = record.dependencies;
                IdentityMap identityMap = this.dependencyIndex;
                // ScopeMaps.removeKey is called with the observable before its index entries are
                // added again from the current record.
                ScopeMaps.removeKey(identityMap, stateObject);
                Object[] elements = dependentSet2.keys;
                long[] metadata = dependentSet2.metadata;
                // Walks the DependentSet's slot metadata with the same eight-per-word layout used
                // in invalidateAll.
                int length = metadata.length - 2;
                if (length >= 0) {
                    int i3 = 0;
                    while (true) {
                        long j = metadata[i3];
                        if ((((~j) << 7) & j & (-9187201950435737472L)) != (-9187201950435737472L)) {
                            int i4 = 8 - ((~(i3 - length)) >>> 31);
                            for (int i5 = 0; i5 < i4; i5++) {
                                if ((255 & j) < 128) {
                                    TrackedState dependency = (TrackedState) elements[(i3 << 3) + i5];
                                    // Marking the dependency as read in 2 lets invalidateAll's
                                    // ReadTrackedState filter pass it when it changes.
                                    if (dependency instanceof ReadTrackedState) {
                                        ((ReadTrackedState) dependency).recordReadIn(2);
                                    }
                                    // Adds the observable to the dependency's entry in
                                    // dependencyIndex.
                                    ScopeMaps.add(identityMap, dependency, stateObject);
                                }
                                j >>= 8;
                            }
                            if (i4 != 8) {
                                break;
                            }
                        }
                        if (i3 == length) {
                            break;
                        } else {
                            i3++;
                        }
                    }
                }
            }
            // Only a first read registers the scope in directDeps; a repeat read leaves that map
            // unchanged.
            if (previousHash == -1) {
                if (stateObject instanceof ReadTrackedState) {
                    ((ReadTrackedState) stateObject).recordReadIn(2);
                }
                ScopeMaps.add(this.directDeps, stateObject, observingScope);
            }
        }
    }

    /**
     * Removes every scope in pendingDeps for which filter returns true and undoes that scope's
     * directDeps registrations. For observables that no scope reads any more, it also removes
     * their dependencyIndex and lastSeen entries.
     */
    public final void removeMatching(ScopeFilter filter) {
        IdentityMap identityMap = this.pendingDeps;
        // Slots are scanned with the same metadata layout as the other walks: one long per eight
        // slots, with seven slots in the last word.
        long[] metadata = identityMap.metadata;
        int length = metadata.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = metadata[i];
                if ((((~j) << 7) & j & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if ((j & 255) < 128) {
                            // Keys and values share the slot index, so the scope and its
                            // DependentSet are read from the same position.
                            int i4 = (i << 3) + i3;
                            Object scope = identityMap.keys[i4];
                            DependentSet dependentSet = (DependentSet) identityMap.values[i4];
                            // The filter runs once per scope, and its result decides both the
                            // cleanup and the removal below.
                            Boolean matches = (Boolean) filter.invoke(scope);
                            if (matches.booleanValue()) {
                                // keys and hashes are parallel arrays indexed by the same slot.
                                Object[] keys = dependentSet.keys;
                                int[] hashes = dependentSet.values;
                                long[] metadata2 = dependentSet.metadata;
                                int length2 = metadata2.length - 2;
                                if (length2 >= 0) {
                                    int i5 = 0;
                                    while (true) {
                                        long j2 = metadata2[i5];
                                        if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                            int i6 = 8 - ((~(i5 - length2)) >>> 31);
                                            for (int i7 = 0; i7 < i6; i7++) {
                                                if ((255 & j2) < 128) {
                                                    int i8 = (i5 << 3) + i7;
                                                    Object stateObject = keys[i8];
                                                    int i9 = hashes[i8];
                                                    IdentityMap identityMap2 = this.directDeps;
                                                    // Removes this scope from the state object's reader
                                                    // entry in directDeps.
                                                    ScopeMaps.remove(identityMap2, stateObject, scope);
                                                    // Once an observable has no reader left in
                                                    // directDeps, ScopeMaps.removeKey is applied to it
                                                    // in dependencyIndex and its lastSeen value is
                                                    // dropped.
                                                    if ((stateObject instanceof Observable) && !identityMap2.containsKey(stateObject)) {
                                                        ScopeMaps.removeKey(this.dependencyIndex, stateObject);
                                                        this.lastSeen.remove(stateObject);
                                                    }
                                                }
                                                j2 >>= 8;
                                            }
                                            if (i6 != 8) {
                                                break;
                                            }
                                        }
                                        if (i5 == length2) {
                                            break;
                                        } else {
                                            i5++;
                                        }
                                    }
                                }
                            }
                            // The entry is removed only after its DependentSet has been walked.
                            // The word j was copied into a local beforehand, so clearing this slot
                            // does not change which later slots in the word are visited.
                            if (matches.booleanValue()) {
                                identityMap.removeValueAt(i4);
                            }
                        }
                        j >>= 8;
                    }
                    if (i2 != 8) {
                        // A word with fewer than eight scanned slots is the last one, so the
                        // method returns.
                        return;
                    }
                }
                if (i == length) {
                    return;
                } else {
                    i++;
                }
            }
        }
    }
}
