/*
 * One-argument callback that ignores its argument. It calls onDismissRequest only when sheetState
 * reports the sheet is not visible, and returns Unit either way.
 */
package unnamed;

import kotlin.Unit;

public final class ResultCompletion implements Callback1 {

    public final byte mode;
    public final ExpandableSheetController sheetState;
    public final Callback0 onDismissRequest;

    public ResultCompletion(ExpandableSheetController sheetState, Callback0 onDismissRequest, byte mode) {
        this.mode = mode;
        this.sheetState = sheetState;
        this.onDismissRequest = onDismissRequest;
    }

    /**
     * Both modes behave the same way: onDismissRequest runs only while the sheet is not visible,
     * and the result is always Unit.
     */
    @Override
    public final Object invoke(Object value) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Callback0 onDismissRequest = this.onDismissRequest;
        ExpandableSheetController sheetState = this.sheetState;

        switch (mode) {
            case 0:
                // isVisible is read when the callback fires, not when it is built, so the outcome
                // follows the sheet's state at that moment.
                if (!sheetState.isVisible()) {
                    onDismissRequest.invoke();
                }

                return unit;
            default:
                if (!sheetState.isVisible()) {
                    onDismissRequest.invoke();
                }

                return unit;
        }
    }
}
