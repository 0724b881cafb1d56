/*
 * Final-field key made of two qq values and a list, compared field by field so that equal parts
 * give equal keys and equal hash codes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class CompositeKey {
    public final qq first;
    public final qq second;
    public final List items;

    /**
     * The getClass calls throw NullPointerException for any null argument before a field is set.
     */
    public CompositeKey(qq first, qq second, List items) {
        first.getClass();
        second.getClass();
        items.getClass();
        this.first = first;
        this.second = second;
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        CompositeKey compositeKey = obj instanceof CompositeKey ? (CompositeKey) obj : null;
        return compositeKey != null && Intrinsics.areEqual(this.first, compositeKey.first) && Intrinsics.areEqual(this.second, compositeKey.second) && Intrinsics.areEqual(this.items, compositeKey.items);
    }

    @Override
    public final int hashCode() {
        // Example: hash codes 1, 2 and 3 give (2 + 1 * 37) * 37 + 3 = 1446.
        return this.items.hashCode() + ((this.second.hashCode() + (this.first.hashCode() * 37)) * 37);
    }
}
