/*
 * Stores an enum preference under a string key by saving the constant's name(), and reads it back
 * by matching that name against the given constants. A missing name, or a name that matches none
 * of the constants, yields the entry's default value. For example, a stored name removed from the
 * enum falls back to the default.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class EnumKeyEntry extends PreferenceEntry {
    public final PreferenceKey key;
    public final Enum[] values;

    public EnumKeyEntry(final PreferenceScope scope, final String name, final Enum defaultValue, final Enum[] values) {
        super(scope, defaultValue);
        values.getClass();
        this.values = values;
        this.key = new PreferenceKey(name);
    }

    @Override
    public final Object read(final MutablePreferences preferences) {
        preferences.getClass();
        Object stored = preferences.values.get(this.key);
        if (stored instanceof byte[]) {
            final byte[] array = (byte[]) stored;
            stored = Arrays.copyOf(array, array.length);
        }
        final String name = (String) stored;
        // The scan is linear and returns the first constant whose name equals the stored string.
        if (name != null) {
            for (final Enum value : this.values) {
                if (Intrinsics.areEqual(value.name(), name)) {
                    return value;
                }
            }
        }
        return (Enum) this.defaultValue;
    }

    @Override
    public final void write(final MutablePreferences preferences, final Object o) {
        final Enum value = (Enum) o;
        preferences.getClass();
        value.getClass();
        preferences.set(this.key, value.name());
    }
}
