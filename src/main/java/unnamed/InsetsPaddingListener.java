/*
 * Window-insets callback for a ContainerView. When the container's p flag is false, it measures
 * the gap between the first child and each container edge. Those gaps are passed into the insets
 * through n in d, or into both animation bounds through ax2.a in e. When p is true, or all gaps
 * are zero, the input is returned as it was.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class InsetsPaddingListener extends fw2 {
    public final ContainerView container;

    public InsetsPaddingListener(ContainerView container) {
        super(1);
        this.container = container;
    }

    @Override
    public final ax2 d(ax2 insets, List list) {
        ContainerView container = this.container;
            if (container.p) {
                return insets;
            }
            // Assumes at least one child: getChildAt(0) gives null otherwise, and getLeft would
            // throw.
            View childAt = container.getChildAt(0);
            // Each gap is clamped at zero, so a child reaching past an edge adds nothing on that
            // side. For example, a child with left -5 and right equal to width + 3 gives leftGap 0
            // and rightGap 0.
            int leftGap = Math.max(0, childAt.getLeft());
            int topGap = Math.max(0, childAt.getTop());
            int rightGap = Math.max(0, container.getWidth() - childAt.getRight());
            int bottomGap = Math.max(0, container.getHeight() - childAt.getBottom());
            // With all four gaps zero, the same insets object is returned rather than a new one.
            if (leftGap != 0 || topGap != 0 || rightGap != 0 || bottomGap != 0) {
                return insets.a.n(leftGap, topGap, rightGap, bottomGap);
            }
        return insets;
    }

    @Override
    public final ct1 e(hw2 animation, ct1 bounds) {
        ContainerView container = this.container;
            if (!container.p) {
                View childAt = container.getChildAt(0);
                int leftGap = Math.max(0, childAt.getLeft());
                int topGap = Math.max(0, childAt.getTop());
                int rightGap = Math.max(0, container.getWidth() - childAt.getRight());
                int bottomGap = Math.max(0, container.getHeight() - childAt.getBottom());
                if (leftGap != 0 || topGap != 0 || rightGap != 0 || bottomGap != 0) {
                    bq0 padding = bq0.a(leftGap, topGap, rightGap, bottomGap);
                    // The same four gaps are applied to both bounds.e and bounds.f, and a new ct1
                    // is built from the two results.
                    return new ct1(ax2.a((bq0) bounds.e, padding.a, padding.b, padding.c, padding.d), ax2.a((bq0) bounds.f, padding.a, padding.b, padding.c, padding.d), (byte) 13);
                }
            }
        return bounds;
    }
}
