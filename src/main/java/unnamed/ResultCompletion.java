package unnamed;

public final class ResultCompletion implements Callback1 {

    public final byte mode;
    public final ExpandableSheetController flow;
    public final Callback0 job;

    public ResultCompletion(ExpandableSheetController flow, Callback0 job, byte mode) {
        this.mode = mode;
        this.flow = flow;
        this.job = job;
    }

    /**
     * Both modes behave the same way: the job runs only while the sheet is not expanded, and the
     * result is always Unit.
     */
    @Override
    public final Object invoke(Object value) {
        byte mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        Callback0 job = this.job;
        ExpandableSheetController flow = this.flow;

        switch (mode) {
            case 0:
                if (!flow.isVisible()) {
                    job.invoke();
                }

                return unit;
            default:
                if (!flow.isVisible()) {
                    job.invoke();
                }

                return unit;
        }
    }
}
