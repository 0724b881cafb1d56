/*
 * Callback interface with one no-argument cancellation notice.
 */
package unnamed;

public interface CancelListener {
    void onCancel();
}
