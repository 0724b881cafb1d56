/*
 * Exposes the shared DefaultValues instance as a constant of this interface.
 */
package unnamed;

public interface DefaultSettings {
    DefaultValues defaults = DefaultValues.INSTANCE;
}
