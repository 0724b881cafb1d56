/*
 * Records the range that contains a fixed index, acting as a RangeMatcher whose create returns the
 * instance itself.
 */
package unnamed;

//"index" filter
public final class IndexRangeFilter implements RangeMatcher {
    public final int index;
    public int matchStart;
    public int matchEnd;

    public IndexRangeFilter(int index) {
        this.index = index;
        this.matchStart = -1;
        this.matchEnd = -1;
    }

    @Override
    public final Object create() {
        return this;
    }

    @Override
    public final boolean accept(CharSequence str, int start, int end, MatchCallback callback) {
        // Index 5 with range [3,8) stores 3 and 8 and returns false; range [0,5) returns true,
        // since end 5 is not past 5; range [6,9) returns false.
        int idx = this.index;
        if (start <= idx && idx < end) {
            this.matchStart = start;
            this.matchEnd = end;
            return false;
        }
        if (end <= idx) {
            return true;
        }
        return false;
    }
}
