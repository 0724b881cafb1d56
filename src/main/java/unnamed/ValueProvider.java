package unnamed;

import java.util.ArrayList;

/**
 * kind selects the computation. 0 derives a colour from a StyledState, and any other value groups
 * a KeyedItemGroup's items by key.
 */
public final class ValueProvider implements Thunk {
    public final byte kind;
    public final Object source;

    public ValueProvider(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0: {
                StyledState this_ = (StyledState) source;
                ColorRange node = this_.colors;
                // Blends start and end at the curve's value for progress 0.
                long gravity = ColorMath.blend(ProgressCurves.standard.transform(0.0F), node.start, node.end);
                return new ColorValue(gravity);
            }
            default: {
                // items sharing a key are collected into one list
                ArrayList topic = ((KeyedItemGroup) source).items;
                int size = topic.size();
                // Capacity is the item count, the largest possible number of distinct keys.
                IdentityMap out_map = new IdentityMap(size);
                int count = topic.size();
                for (int index = 0; index < count; index++) {
                    KeyedItem entry = (KeyedItem) topic.get(index);
                    Object value = entry;
                    Object objectKey = entry.objectKey;
                    int key = entry.key;
                    Object mapKey;
                    // The int key is paired with the object key when one is present. Items with
                    // the same int key but different object keys therefore land in separate
                    // groups.
                    if (objectKey != null) {
                        mapKey = new JoinedKey(key, entry.objectKey);
                    } else {
                        mapKey = key;
                    }
                    int slot = out_map.findSlot(mapKey);
                    boolean isNew = slot < 0;
                    Object existing;
                    if (isNew) {
                        existing = null;
                    } else {
                        existing = out_map.values[slot];
                    }
                    // The first item for a key is stored bare. A second item turns it into an
                    // ItemList of both, and later items are appended in input order.
                    if (existing != null) {
                        if (existing instanceof ItemList) {
                            ItemList list = (ItemList) existing;
                            list.add(value);
                            value = list;
                        } else {
                            Object[] emptyArray = EmptyArrays.OBJECTS;
                            ItemList list = new ItemList(2);
                            list.add(existing);
                            list.add(value);
                            value = list;
                        }
                    }
                    if (isNew) {
                        // a negative slot encodes the free position to insert at
                        int insertAt = ~slot;
                        out_map.keys[insertAt] = mapKey;
                        out_map.values[insertAt] = value;
                    } else {
                        out_map.values[slot] = value;
                    }
                }

                return new GroupedItems(out_map);
            }
        }
    }
}
