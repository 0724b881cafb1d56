/*
 * Immutable pair of longs with value equality: first is compared through Offsets.equal and second
 * with ==.
 */
package unnamed;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongPair)) {
            return false;
        }
        LongPair pair = (LongPair) obj;
        if (Offsets.equal(this.first, pair.first)) {
            return this.second == pair.second;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the halves as 31 * hash(first) + hash(second).
        int result = Long.hashCode(this.first);
        return Long.hashCode(this.second) + (result * 31);
    }
}
