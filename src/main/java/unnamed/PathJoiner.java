/*
 * On each a() call, joins a stored list of string segments up to maxIndex and passes the text to
 * the consumer. Nothing is cached, so every call rebuilds the string from the list as it stands.
 */
package unnamed;

import kotlin.Unit;
import java.util.Iterator;
import java.util.List;

/**
 * Joins the leading path segments with "/" and hands the result to consumer; returns Unit.INSTANCE.
 */
public final class PathJoiner implements pg0 {
    public final List segments;
    public final int maxIndex;
    public final ah0 consumer;

    public PathJoiner(List segments, int maxIndex, ah0 consumer) {
        this.segments = segments;
        this.maxIndex = maxIndex;
        this.consumer = consumer;
    }

    @Override
    public final Object a() {
        List subSegments;
        // An empty range joins z80.d; otherwise the sublist ends at index range.e inclusive.
        uq0 range = new uq0(0, this.maxIndex, 1);
        if (range.isEmpty()) {
            subSegments = z80.d;
        } else {
            subSegments = ro.r0(this.segments.subList(0, range.e + 1));
        }
        Iterator it = subSegments.iterator();
        String accumulated = "";
        while (it.hasNext()) {
            String segment = (String) it.next();
            // A slash follows every segment but the last: "a" and "b" give "a/b", and an empty
            // list gives an empty string.
            if (it.hasNext()) {
                segment = segment + "/";
            }
            StringBuilder sb = new StringBuilder(accumulated);
            sb.append(segment);
            accumulated = sb.toString();
        }
        this.consumer.h(accumulated);
        return Unit.INSTANCE;
    }
}
