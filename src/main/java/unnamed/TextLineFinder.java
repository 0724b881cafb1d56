/*
 * Finds line ranges around an offset in getText(), with '\n' as separator; isLineEnd marks offsets
 * that follow a non-newline character and sit at the end of the text or before a newline.
 */
package unnamed;

public final class TextLineFinder extends TextSegmentIterator {
    public static TextLineFinder instance;

    @Override // unnamed.TextSegmentIterator
    public final int[] getLineRangeAfter(int i) {
        int length = getText().length();
        if (length <= 0 || i >= length) {
            return null;
        }
        if (i < 0) {
            i = 0;
        }
        while (i < length && getText().charAt(i) == '\n' && (getText().charAt(i) == '\n' || (i != 0 && getText().charAt(i - 1) != '\n'))) {
            i++;
        }
        if (i >= length) {
            return null;
        }
        int i2 = i + 1;
        while (i2 < length && !isLineEnd(i2)) {
            i2++;
        }
        return makeRange(i, i2);
    }

    @Override // unnamed.TextSegmentIterator
    public final int[] getLineRangeBefore(int i) {
        int length = getText().length();
        if (length <= 0 || i <= 0) {
            return null;
        }
        if (i > length) {
            i = length;
        }
        while (i > 0 && getText().charAt(i - 1) == '\n' && !isLineEnd(i)) {
            i--;
        }
        if (i <= 0) {
            return null;
        }
        int i2 = i - 1;
        while (i2 > 0 && (getText().charAt(i2) == '\n' || (i2 != 0 && getText().charAt(i2 - 1) != '\n'))) {
            i2--;
        }
        return makeRange(i2, i);
    }

    public final boolean isLineEnd(int i) {
        return i > 0 && getText().charAt(i - 1) != '\n' && (i == getText().length() || getText().charAt(i) == '\n');
    }
}
