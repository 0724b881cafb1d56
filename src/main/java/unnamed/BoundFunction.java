/*
 * Bundles one of four render calls with its receiver, five arguments and a flags word, so that it
 * can be run later as a two-argument function. Each constructor fixes the kind byte and spreads
 * its parameters over target and arg1 to arg5. invoke reads those slots back and casts each one to
 * the type that kind's call expects. It passes the composer argument along with flags run through
 * FileSource.updateFlags, and always returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class BoundFunction implements Function2 {
    /**
     * Slots target and arg1 to arg5 hold different types for each kind, so the casts in invoke
     * must stay in step with the assignments in the matching constructor.
     */
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final int flags;
    /**
     * Chooses the branch in invoke: 0, 1 and 2 have their own cases, while 3, which the last
     * constructor sets, and any other value fall to the default case.
     */
    public final byte kind;

    public BoundFunction(ColumnSlot columnSlot, Object arg1, Boolean bool, Object arg3, Object arg4, Object arg5, int flags) {
        this.kind = 1;
        this.target = columnSlot;
        this.arg1 = arg1;
        this.arg2 = bool;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte kind = this.kind;
        int flags = this.flags;
        Object arg5 = this.arg5;
        Object arg3 = this.arg3;
        Object arg1 = this.arg1;
        Object arg4 = this.arg4;
        Unit unit = Unit.INSTANCE;
        Object arg2 = this.arg2;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 passes the stored flags as an ordinary argument and uses a fixed 65 as
                // the input to updateFlags.
                Closeables.render((Job) target, (IconAsset) arg3, (String) arg4, (Job) arg1, (Job) arg2, (SuspendFunction1) arg5, flags, (Composer) composer, FileSource.updateFlags(65));
                break;
            // Kind 1 ORs the low bit in after updateFlags, while kinds 2 and 3 OR it into flags
            // before the call.
            case 1:
                ((ColumnSlot) target).render(arg1, (Boolean) arg2, arg3, arg4, arg5, (Composer) composer, FileSource.updateFlags(flags) | 1);
                break;
            case 2:
                PullRefreshKt.PullRefreshLayout((GridViewModel) target, (RefreshContext) arg1, (Callback2) arg2, (List) arg3, (BorderSpec) arg4, (RefreshTrigger) arg5, (UiComposer) composer, FileSource.updateFlags(flags | 1));
                break;
            default:
                SeriesFactory.seriesItem((String) arg4, (AbstractSource) target, (ItemStyle) arg1, (Modifier) arg2, (ItemCallbacks) arg3, (Logger) arg5, (Composer) composer, FileSource.updateFlags(flags | 1));
                break;
        }
        return unit;
    }

    public BoundFunction(Job job, IconAsset iconAsset, String str, Job job2, Job job3, SuspendFunction1 suspendFunction1, int flags, int unused) {
        this.kind = (byte) 0;
        this.target = job;
        this.arg3 = iconAsset;
        this.arg4 = str;
        this.arg1 = job2;
        this.arg2 = job3;
        this.arg5 = suspendFunction1;
        this.flags = flags;
    }

    public BoundFunction(GridViewModel gridViewModel, RefreshContext refreshContext, Function2 function2, List list, BorderSpec borderSpec, RefreshTrigger refreshTrigger, int flags) {
        this.kind = 2;
        this.target = gridViewModel;
        this.arg1 = refreshContext;
        this.arg2 = function2;
        this.arg3 = list;
        this.arg4 = borderSpec;
        this.arg5 = refreshTrigger;
        this.flags = flags;
    }

    public BoundFunction(String str, AbstractSource abstractSource, ItemStyle itemStyle, Modifier modifier, ItemCallbacks itemCallbacks, Logger logger, int flags) {
        this.kind = (byte) 3;
        // The string is stored in arg4, which the default branch passes as the first argument of
        // seriesItem.
        this.arg4 = str;
        this.target = abstractSource;
        this.arg1 = itemStyle;
        this.arg2 = modifier;
        this.arg3 = itemCallbacks;
        this.arg5 = logger;
        this.flags = flags;
    }
}
