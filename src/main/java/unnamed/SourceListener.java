/*
 * Three ListenerSource callbacks whose defaults do nothing, so implementers override only what
 * they need.
 */
package unnamed;

public interface SourceListener extends ListenerBase {
    default void onAttached(ListenerSource source) {
    }

    default void onDetached(ListenerSource source) {
    }

    default void onUpdated(ListenerSource source) {
    }
}
