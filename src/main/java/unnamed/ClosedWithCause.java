/*
 * Channel result for a closed channel that carries an optional cause. Equality, hashing and the
 * text form all go through that cause.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClosedWithCause extends ChannelResult {
    public final Throwable cause;

    public ClosedWithCause(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ClosedWithCause) {
            if (Intrinsics.areEqual(this.cause, ((ClosedWithCause) o).cause)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Throwable cause = this.cause;
        // A null cause hashes to 0, which agrees with equals, where two null causes count as
        // equal.
        if (cause != null) {
            return cause.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ")";
    }
}
