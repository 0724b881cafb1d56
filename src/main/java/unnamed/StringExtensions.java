/*
 * Static string helpers: repetition, replacing every match, prefix, suffix and region tests with
 * optional case folding, and decimal parsing that returns null instead of throwing.
 */
package unnamed;

public abstract
class StringExtensions extends StringBase {
  /**
   * Returns an empty string for n of 0 or an empty str, str for n of 1, a filled char array for a
   * one-character str, and otherwise str appended n times; repeat(3, "ab") gives "ababab". A
   * negative n throws.
   */
  public static String
  repeat(int n, String str) {
    str.getClass();
    {
      if (n < 0) {
        String string = "Count 'n' must be non-negative, but was " + n + '.';
        throw new IllegalArgumentException(string.toString());
      }
      if (n != 0) {
        if (n == 1) return str.toString();
      } else {
        return "";
      }
      int length = str.length();
      if (length != 0) {
        if (length != 1) {
          StringBuilder sb = new StringBuilder(str.length() * n);
          int count = 1;
          if (1 <= n) {
            while (true) {
              sb.append(str);
              if (count == n) {
                break;
              }
              count++;
            }
          }
          return sb.toString();
        }
        char single = str.charAt(0);
        char[] chars = new char[n];
        for (int i0 = 0; i0 < n; i0++) chars[i0] = single;
        return new String(chars);
      }
      return "";
    }
  }

  /**
   * Replaces every non-overlapping match of oldValue in text with newValue, so
   * replace("a.b.c", ".", "-") gives "a-b-c". Returns text itself when there is no match.
   */
  public static String
  replace(String text, String oldValue, String newValue) {
    text.getClass();
    int start = 0;
    {
      int index = StringSearch.indexOf(start, text, oldValue, false);
      if (index < 0) {
        return text;
      }
      // With an empty pattern the search still advances one character. So newValue goes before
      // every character and after the last one.
      int step = 1;
      int oldLength = oldValue.length();
      if (oldLength >= 1) step = oldLength;
      // Capacity is sized for one replacement; an int overflow that turns it negative throws
      // OutOfMemoryError.
      int extra = text.length() + (newValue.length() - oldLength);
      if (extra < 0) throw new OutOfMemoryError();
      StringBuilder dst = new StringBuilder(extra);
      do {
        dst = dst.append(text, start, index).append(newValue);
        start = index + oldLength;
        // Stops once a match sits at the end of text, which only an empty pattern can do.
        if (index >= text.length()) break;
        // With an empty pattern, replace("ab", "", "-") finds 0, 1 and 2 and gives "-a-b-".
        index = StringSearch.indexOf(index + step, text, oldValue, false);
      } while (index > 0);
      return dst.append(text, start, text.length()).toString();
    }
  }

  public static boolean
  startsWithAt(int startIndex, String str, String prefix) {
    str.getClass();
    return str.startsWith(prefix, startIndex);
  }

  public static boolean
  startsWith(String str, String prefix) {
    str.getClass();
    prefix.getClass();
    return str.startsWith(prefix);
  }

  /**
   * Returns null for an empty string, a lone sign, any non-digit or a value outside int range.
   */
  public static Integer
  parseIntOrNull(String str) {
    str.getClass();
    Dimens.checkRadix(10);
    int length = str.length();
    if (length == 0) {
      return null;
    }
    // Digits are accumulated as a negative number so that Integer.MIN_VALUE fits.
    int result = 0;
    char first = str.charAt(0);
    int limit = -2147483647;
    int start;
    boolean negative;
    // A first character below '0' may only be '+' or '-'; anything else returns null, and for '-'
    // the limit drops to Integer.MIN_VALUE.
    if (first < '0') {
      start = 1;
      if (length == 1) {
        return null;
      }
      if (first != '+') {
        if (first != '-') {
          return null;
        }
        limit = Integer.MIN_VALUE;
        negative = true;
      } else {
        negative = false;
      }
    } else {
      negative = false;
      start = 0;
    }
    int limitBeforeMul = -59652323;
    for (; start < length; start++) {
      int digit = Character.digit((int)str.charAt(start), 10);
      if (digit < 0) return null;
      // Once result passes the first threshold, the check tightens to limit / 10; for a positive
      // number that is -214748364.
      if (result < limitBeforeMul) {
        if (limitBeforeMul != -59652323) return null;
        limitBeforeMul = limit / 10;
        if (result < limitBeforeMul) return null;
      }
      int scaled = result * 10;
      // For "2147483648", nine digits give -214748364 and scaled is -2147483640, below limit + 8 =
      // -2147483639, so null; with a leading '-', the limit + 8 check passes and Integer.MIN_VALUE
      // is returned.
      if (scaled < limit + digit) return null;
      result = scaled - digit;
    }
    return negative ? result : -result;
  }

  public static boolean
  endsWith(String str, String suffix, boolean ignoreCase) {
    // When the suffix is longer than str, the start offset is negative and the case-insensitive
    // regionMatches returns false.
    return !ignoreCase ? str.endsWith(suffix)
               : str.regionMatches(
                     true, str.length() - suffix.length(), suffix, 0, suffix.length());
  }

  public static boolean
  regionMatches(
      String str, int start, String other, int offset, int len, boolean ignoreCase) {
    {
      str.getClass();
      other.getClass();
      // Case-sensitive matching uses the plain overload; otherwise the overload that takes
      // ignoreCase is used.
      return !ignoreCase ? str.regionMatches(start, other, offset, len)
                         : str.regionMatches(ignoreCase, start, other, offset, len);
    }
  }
}
