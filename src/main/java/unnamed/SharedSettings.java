/*
 * Builds one shared ThemeSettings when the class loads, and gives it a delegate only when
 * PlatformInfo reports availability.
 */
package unnamed;

public final class SharedSettings {

    public static final ThemeSettings settings;

    static {
        ThemeSettings config = new ThemeSettings((byte) 12, false);
        config.delegate = PlatformInfo.isAvailable() ? config.createDelegate() : null;
        settings = config;
    }
}
