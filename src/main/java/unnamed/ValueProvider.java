/*
 * Thunk whose invoke branches on the kind byte. Kind 0 treats source as a StyledState and returns
 * a blended color. Any other kind treats source as a KeyedItemGroup, groups its items by key into
 * an IdentityMap and wraps that map in GroupedItems.
 */
package unnamed;

import java.util.ArrayList;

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
                StyledState state = (StyledState) source;
                ColorRange colors = state.colors;
                // The blend between the range's start and end colors uses the standard curve's
                // value at 0.
                long color = ColorMath.blend(ProgressCurves.standard.transform(0.0F), colors.start, colors.end);
                return new ColorValue(color);
            }
            default: {
                // items sharing a key are collected into one list
                ArrayList items = ((KeyedItemGroup) source).items;
                int size = items.size();
                // The map is sized to the item count, which covers the case where every item has
                // its own key.
                IdentityMap groups = new IdentityMap(size);
                int count = items.size();
                for (int index = 0; index < count; index++) {
                    KeyedItem entry = (KeyedItem) items.get(index);
                    Object value = entry;
                    Object objectKey = entry.objectKey;
                    int key = entry.key;
                    Object mapKey;
                    // Items sharing an int key but holding different objectKeys land in separate
                    // groups, and an item with a null objectKey is keyed by the boxed int alone.
                    if (objectKey != null) {
                        mapKey = new JoinedKey(key, entry.objectKey);
                    } else {
                        mapKey = key;
                    }
                    // A non-negative slot means the key is already present; a negative one means
                    // it is absent.
                    int slot = groups.findSlot(mapKey);
                    boolean isNew = slot < 0;
                    Object existing;
                    if (isNew) {
                        existing = null;
                    } else {
                        existing = groups.values[slot];
                    }
                    // The first item for a key is stored as-is, the second turns it into an
                    // ItemList of two, and later ones are appended. Keys 7, 7, 7 give A, then [A,
                    // B], then [A, B, C].
                    if (existing != null) {
                        if (existing instanceof ItemList) {
                            ItemList list = (ItemList) existing;
                            list.add(value);
                            value = list;
                        } else {
                            ItemList list = new ItemList(2);
                            list.add(existing);
                            list.add(value);
                            value = list;
                        }
                    }
                    if (isNew) {
                        // a negative slot encodes the free position to insert at
                        int insertAt = ~slot;
                        // For example, findSlot returning -4 gives insertAt 3.
                        groups.keys[insertAt] = mapKey;
                        groups.values[insertAt] = value;
                    } else {
                        groups.values[slot] = value;
                    }
                }

                return new GroupedItems(groups);
            }
        }
    }
}
