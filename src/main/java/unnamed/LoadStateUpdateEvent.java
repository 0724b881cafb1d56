/*
 * Event value holding source load states and optional mediator load states. It has value equality,
 * a combined hash and a multi-line text form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LoadStateUpdateEvent extends FallbackHolder {
    public final LoadState sourceLoadStates;
    public final LoadState mediatorLoadStates;

    public LoadStateUpdateEvent(LoadState sourceLoadStates, LoadState mediatorLoadStates) {
        this.sourceLoadStates = sourceLoadStates;
        this.mediatorLoadStates = mediatorLoadStates;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LoadStateUpdateEvent) {
                LoadStateUpdateEvent other = (LoadStateUpdateEvent) o;
                // sourceLoadStates is dereferenced directly, so it must be non-null. The mediator
                // may be null, and two null mediators compare equal.
                if (sourceLoadStates.equals(other.sourceLoadStates) && Intrinsics.areEqual(mediatorLoadStates, other.mediatorLoadStates)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with the usual 31 multiplier; a null mediator adds 0.
        int i = sourceLoadStates.hashCode() * 31;
        LoadState mediator = this.mediatorLoadStates;
        return i + (mediator == null ? 0 : mediator.hashCode());
    }

    @Override
    public final String toString() {
        String s = "PageEvent.LoadStateUpdate (\n                    |   sourceLoadStates: " + sourceLoadStates + "\n                    ";
        LoadState mediator = this.mediatorLoadStates;
        // The mediator line is appended only when a mediator is present. trimMargin then removes
        // each line's leading blanks up to the | marker, so the text ends with a "|)" line turned
        // into ")".
        return Strings.trimMargin((mediator != null ? new StringBuilder(s).append("|   mediatorLoadStates: ").append(mediator).append('\n').toString() : s).concat("|)"));
    }
}
