/*
 * Static helpers that forward to Android accessibility APIs on AccessibilityEvent,
 * AccessibilityManager and AccessibilityNodeInfo, plus one helper that asks a text layout for the
 * character range covered by a rectangle. The methods keep no state and mostly call the matching
 * platform method directly. getRangeForRect first chooses a segment finder from the granularity
 * and then passes the platform query's result back.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityHelper {

    public static void setEventAccessibilityDataSensitive(
            AccessibilityEvent accessibilityEvent,
            boolean isAccessibilityDataSensitive
    ) {
        accessibilityEvent.setAccessibilityDataSensitive(isAccessibilityDataSensitive);
    }

    public static boolean isRequestFromAccessibilityTool(
            AccessibilityManager accessibilityManager
    ) {
        return accessibilityManager.isRequestFromAccessibilityTool();
    }

    public static void setAccessibilityDataSensitive(
            AccessibilityNodeInfo accessibilityNodeInfo,
            boolean isAccessibilityDataSensitive
    ) {
        accessibilityNodeInfo.setAccessibilityDataSensitive(isAccessibilityDataSensitive);
    }

    public static boolean isAccessibilityDataSensitive(
            AccessibilityNodeInfo accessibilityNodeInfo
    ) {
        return accessibilityNodeInfo.isAccessibilityDataSensitive();
    }

    /**
     * The bounds are written into the Rect the caller supplies, not returned.
     */
    public static void getBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect outBounds) {
        accessibilityNodeInfo.getBoundsInWindow(outBounds);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getContainerTitle();
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    /**
     * Pairs the layout's text with a segment finder and returns whatever range array the call on
     * layout.f produces.
     */
    public static int[] getRangeForRect(
            mm2 layout,
            RectF rectF,
            int granularity,
            p consumer
    ) {
        SegmentFinder segmentFinder;
        // Granularity 1 builds the finder from the text and layout.l(). Every other value,
        // including 0, falls back to grapheme-cluster segments over the same text, with layout.a
        // passed as the second argument.
        if (granularity == 1) {
            CharSequence text = layout.f.getText();
            gn1 lineBoundary = layout.l();
            segmentFinder = new nc(
                    new ct1(text, lineBoundary, (byte) 15)
            );
        } else {
            segmentFinder = new GraphemeClusterSegmentFinder(
                    layout.f.getText(),
                    layout.a
            );
        }
        return layout.f.getRangeForRect(
                rectF,
                segmentFinder,
                (segmentBounds, area) -> consumer.g(segmentBounds, area)
        );
    }
}
