package unnamed;

import java.util.Arrays;

/**
 * Stores an enum preference under its constant name, as a string.
 */
public final class EnumKeyEntry extends PreferenceEntry {
    public final PreferenceKey key;
    public final Enum[] values;

    public EnumKeyEntry(final PreferenceScope scope, final String s, final Enum defaultValue, final Enum[] values) {
        super(scope, defaultValue);
        values.getClass();
        this.values = values;
        this.key = new PreferenceKey(s);
    }

    @Override
    public final Object read(final MutablePreferences preferences) {
        preferences.getClass();
        final PreferenceKey key = this.key;
        key.getClass();
        Object o2;
        final Object o = o2 = preferences.values.get(key);
        if (o instanceof byte[]) {
            final byte[] array = (byte[]) o;
            o2 = Arrays.copyOf(array, array.length);
        }
        final String s = (String) o2;
        // A missing key, or a name matching no constant (for example after a constant is renamed),
        // yields the default value.
        if (s != null) {
            final Enum[] values = this.values;
            for (int length = values.length, i = 0; i < length; ++i) {
                final Enum enum1 = values[i];
                if (SharedHelpers.areEqual(enum1.name(), s)) {
                    return enum1;
                }
            }
        }
        return (Enum) this.defaultValue;
    }

    @Override
    public final void write(final MutablePreferences preferences, final Object o) {
        final Enum enum1 = (Enum) o;
        preferences.getClass();
        enum1.getClass();
        // Only name() is written, so renaming a constant turns existing stored values into the
        // default on the next read.
        final String name = enum1.name();
        final PreferenceKey key = this.key;
        key.getClass();
        preferences.set(key, name);
    }
}
