/*
 * Returns a column measure policy, reusing the shared DEFAULT when alignment is START and
 * arrangement is TOP, and otherwise keeping a policy in the composer's remembered slot. Each path
 * opens and closes its own composer group.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class LayoutDefaults {
    public static final LayoutPolicy DEFAULT = new LayoutPolicy(Alignments.START, Arrangements.TOP);

    public static final LayoutPolicy columnMeasurePolicy(HorizontalAlignment horizontalAlignment, VerticalArrangement verticalArrangement, ComposerHandle composer, int changedFlags) {
        // The default pair skips the remembered slot entirely and returns the shared instance.
        if (horizontalAlignment.equals(Alignments.START) && Intrinsics.areEqual(verticalArrangement, Arrangements.TOP)) {
            composer.startGroup(-1073830487);
            composer.endGroup(false);
            return DEFAULT;
        }
        composer.startGroup(-1073779616);
        // invalid is 1 when either argument counts as changed, decided by its bits in changedFlags
        // and, where those bits leave it open, by composer.changed.
        int invalid$iv = ((changedFlags & 0xe ^ 6) > 4 && composer.changed(horizontalAlignment) || (changedFlags & 6) == 4 ? 1 : 0)
                | (((changedFlags & 0x70 ^ 0x30) <= 32 || !composer.changed(verticalArrangement)) && (changedFlags & 0x30) != 32 ? 0 : 1);
        Object it$iv = composer.rememberedValue();
        // A new policy is built and remembered when an input changed or the slot is still EMPTY;
        // otherwise the remembered one is reused.
        if (invalid$iv != 0 || it$iv == ComposerMarkers.EMPTY) {
            it$iv = new LayoutPolicy(horizontalAlignment, verticalArrangement);
            composer.updateRememberedValue(it$iv);
        }
        LayoutPolicy policy = (LayoutPolicy) it$iv;
        composer.endGroup(false);
        return policy;
    }
}
