/*
 * Abstract read-only Map whose contents come from three hooks: computeSize, backingEntries and
 * backingKeys. Lookups, equality, hashing and printing are derived from those hooks, values
 * returns a fresh MapView over this map, and every mutator throws UnsupportedOperationException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class ReadOnlyMap implements Map, ReadOnlyMarker {

    @Override
    public boolean containsValue(Object value) {
        // A linear scan over the entries; Intrinsics.areEqual handles nulls, so a null argument
        // matches an entry whose value is null.
        Set set = backingEntries();
        if (set.isEmpty()) {
            return false;
        }

        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            if (Intrinsics.areEqual(((Map.Entry) iterator.next()).getValue(), value)) {
                return true;
            }
        }

        return false;
    }

    public Collection createValues() {
        // Each call builds a new MapView bound to this map.
        return new MapView(this, (byte) 1);
    }

    @Override
    public final Set entrySet() {
        return backingEntries();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // Sizes must match first, and then every entry of the other map must be matched here.
        if ((o instanceof Map) &&
                computeSize() == ((Map) o).size()) {

            Iterable entries = ((Map) o).entrySet();
            // Equal sizes with an empty entry set mean both maps are empty.
            if ((entries instanceof Collection) && ((Collection) entries).isEmpty()) {
                return true;
            }

            Iterator iterator = entries.iterator();
            Object key;
            Object value;
            Object ownValue;
            // The loop continues while values match and, when this map's value is null, the key is
            // truly present. For example, other {k=null} against this {j=1}: get(k) is null and
            // equals null, but containsKey(k) is false, so the maps are unequal.
            do {
                if (!iterator.hasNext()) {
                    return true;
                }

                Map.Entry entry = (Map.Entry) iterator.next();
                if (entry == null) {
                    return false;
                }
                key = entry.getKey();
                value = entry.getValue();
                ownValue = get(key);
            } while (Intrinsics.areEqual(value, ownValue) && (ownValue != null || containsKey(key)));

            return false;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is computed from backingEntries on each call and not cached.
        return backingEntries().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        // isEmpty and size both depend on computeSize, not on the entry set.
        return computeSize() == 0;
    }

    @Override
    public final Set keySet() {
        return backingKeys();
    }

    /**
     * This and the other three mutators always throw, so callers cannot change the map through the
     * Map interface.
     */
    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return computeSize();
    }

    @Override
    public final String toString() {
        // Entries are joined with ", " between braces, each rendered by an EntryRenderer for this
        // map.
        return IterableUtils.joinToString(backingEntries(), ", ", "{", "}", new EntryRenderer(this, (byte) 1), 24);
    }

    @Override
    public final Collection values() {
        return createValues();
    }

    public abstract int computeSize();

    public abstract Set backingEntries();

    public abstract Set backingKeys();
}
