/*
 * Wraps a d4 state. resetProgress calls h(progress) on state.i and h(0) on state.j.
 */
package unnamed;

public final class ProgressAnimator {
    public final d4 state;

    public ProgressAnimator(d4 state) {
        this.state = state;
    }

    public static void resetProgress(ProgressAnimator progressAnimator, float progress) {
        d4 state = progressAnimator.state;
        state.i.h(progress);
        state.j.h(0.0f);
    }
}
