/*
 * Abstract Map whose entrySet, keySet, values and size are final and forward to createEntrySet,
 * createKeySet, createValues and the abstract computeSize, so subclasses customise only through
 * those hooks. Each default view wraps this map; values passes selector 1 while the other two
 * views pass 0.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class AbstractViewMap extends AbstractMap implements Map, MapMarker {
    public Set createEntrySet() {
        return new MapEntryViewSet(this, (byte) 0);
    }

    public Set createKeySet() {
        return new MapKeySetView(this, (byte) 0);
    }

    public Collection createValues() {
        return new MapValuesView(this, (byte) 1);
    }

    /**
     * Each call builds a new view through the hook rather than returning a cached one.
     */
    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        return createEntrySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set keySet() {
        return createKeySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return computeSize();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Collection values() {
        return createValues();
    }

    public abstract int computeSize();
}
