/*
 * Keeps elements in an AtomicReferenceArray held in a volatile field, and swaps in a larger copy
 * when a write lands past the end. Reads past the end return null instead of throwing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableAtomicArray {
    private volatile AtomicReferenceArray<Object> array;

    public GrowableAtomicArray(int i) {
        this.array = new AtomicReferenceArray<>(i);
    }

    public final int size() {
        return this.array.length();
    }

    /**
     * A negative index is not checked here and goes on to AtomicReferenceArray.get, which throws
     * IndexOutOfBoundsException.
     */
    public final Object getOrNull(int i) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }

    public final void put(int i, Element element) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (i < length) {
            atomicReferenceArray.set(i, element);
            return;
        }
        // Grow to the larger of double the length and the required size
        int required = i + 1;
        // For length 4 and index 5 the required size is 6, below 8, so the new length is 8; index
        // 20 needs 21, which is used as is. Length 0 doubles to 0, so the required size wins.
        int newLength = length * 2;
        if (required >= newLength) {
            newLength = required;
        }
        AtomicReferenceArray<Object> grown = new AtomicReferenceArray<>(newLength);
        // The old slots are copied one at a time, and the new array is stored in the volatile
        // field only after the new element is set.
        for (int i4 = 0; i4 < length; i4++) {
            grown.set(i4, atomicReferenceArray.get(i4));
        }
        grown.set(i, element);
        this.array = grown;
    }
}
