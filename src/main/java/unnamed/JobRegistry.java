/*
 * Holds a va1 of entry lists. d() walks every in-use slot of the va1's backing arrays and stops
 * each entry in each list. For each entry, any pending ml is cancelled and cleared, and the
 * entry's d41 state gets e set, d cleared and a() called. The scan reads one metadata long per
 * group of eight slots and reads the values at the same slot index.
 */
package unnamed;

public final class JobRegistry extends gv2 {
    public final va1 jobs;

    public JobRegistry() {
        jobs = new va1();
    }

    @Override
    public final void d() {
        pq0 map = this.jobs;
        Object[] values = map.c;
        long[] metadata = map.a;
        // lastGroup is two below the metadata length, so an array shorter than 2 gives a negative
        // value and nothing is scanned.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // Skip groups in which no slot is in use
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // Before the last group this is 8: for group 0 and lastGroup 2, ~(-2) is 1 and
                    // shifting right 31 gives 0. At the last group ~0 is -1, which shifts to 1 and
                    // gives a count of 7.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // Only slots whose low metadata byte is below 128 hold a list to process.
                        if ((0xffL & slots) < 128L) {
                            int index = (group << 3) + slot;
                            jb1 entries = (jb1) values[index];
                            Object[] items = entries.a;
                            int size = entries.b;
                            for (int j = 0; j < size; j++) {
                                xz0 entry = (xz0) items[j];
                                ml pending = entry.d;
                                if (pending != null) {
                                    pending.cancel();
                                }
                                // Cleared even when it is already null, so no entry keeps a
                                // cancelled ml.
                                entry.d = null;
                                d41 state = (d41) entry.a.e;
                                state.e = true;
                                state.d = false;
                                state.a();
                            }
                        }
                        // Moves the next slot's byte into the low position.
                        slots >>= 8;
                    }
                    // Only the last group has fewer than 8 slots, so the scan ends there.
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }
}
