/*
 * Wraps a compiled java.util.regex.Pattern and offers a first-match search and a replace-all. The
 * replace-all builds its output from the text between matches plus whatever the transform returns
 * for each match, and each later search starts a fresh matcher just after the previous match.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PatternMatcher implements Serializable {
    public final Pattern nativePattern;

    public PatternMatcher(String pattern, int flags) {
        // Compiling in the constructor means an invalid pattern fails here, with
        // PatternSyntaxException.
        Pattern pattern2 = Pattern.compile(pattern, flags);
        pattern2.getClass();
        this.nativePattern = pattern2;
    }

    public PatternMatcher(String pattern) {
        Pattern compile = Pattern.compile(pattern);
        compile.getClass();
        this.nativePattern = compile;
    }

    /**
     * Searches from index 0. replaceMatches treats a null result as no match at all.
     */
    public static MatchData find(PatternMatcher patternMatcher, CharSequence input) {
        patternMatcher.getClass();
        input.getClass();
        Matcher matcher = patternMatcher.nativePattern.matcher(input);
        matcher.getClass();
        return FileSource.findFrom(matcher, 0, input);
    }

    public final String replaceMatches(String input, Function1 transform) {
        input.getClass();
        MatchData matchData = find(this, input);
        if (matchData == null) {
            // With no match the input is returned unchanged and the transform is never called.
            return input.toString();
        }
        int length = input.length();
        StringBuilder sb = new StringBuilder(length);
        int end = 0;
        do {
            Matcher matcher = matchData.matcher;
            sb.append(input, end, UiFocusUtils.range(matcher.start(), matcher.end()).start);
            sb.append((CharSequence) transform.invoke(matchData));
            end = UiFocusUtils.range(matcher.start(), matcher.end()).end + 1;
            MatchData nextMatch = null;
            CharSequence charSequence = matchData.input;
            // Step past an empty match so the next search advances
            int end2 = matcher.end() == matcher.start() ? matcher.end() + 1 : matcher.end();
            // A restart position past the input's end stops the search; for example, an empty
            // match at the end of a 5-character string restarts at 6, so no further search is
            // made.
            if (end2 <= charSequence.length()) {
                Matcher matcher2 = matcher.pattern().matcher(charSequence);
                matcher2.getClass();
                nextMatch = FileSource.findFrom(matcher2, end2, charSequence);
            }
            matchData = nextMatch;
        } while (end < length && matchData != null);
        if (end < length) {
            sb.append(input, end, length);
        }
        return sb.toString();
    }

    @Override
    public final String toString() {
        // Pattern.toString gives the source pattern text; the flags are not included.
        String pattern = this.nativePattern.toString();
        pattern.getClass();
        return pattern;
    }
}
