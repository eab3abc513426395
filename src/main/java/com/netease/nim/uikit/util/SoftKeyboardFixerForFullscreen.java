/*
 * Call assistActivity after setContentView. The constructor takes the first child of the content
 * frame and registers a global layout listener on it, and that listener holds the instance, so the
 * caller keeps no reference. On each layout the listener compares the visible window height with
 * the last one seen, and on a change it sets the child's height and requests a new layout.
 */
package com.netease.nim.uikit.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * In a full-screen window adjustResize does nothing, so the soft keyboard would cover the input:
 * this shrinks the content view to the visible area whenever that changes.
 */
public class SoftKeyboardFixerForFullscreen {

    private final View childOfContent;
    /**
     * Starts at 0, so the first layout pass runs the resize.
     */
    private int usableHeightPrevious;
    private final FrameLayout.LayoutParams frameLayoutParams;

    public static void assistActivity(Activity activity) {
        new SoftKeyboardFixerForFullscreen(activity);
    }

    private SoftKeyboardFixerForFullscreen(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Null if the content frame has no child yet, which is why the activity's layout must be
        // set before this runs.
        childOfContent = content.getChildAt(0);
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        frameLayoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap over a quarter of the root height is taken as the keyboard. With a 2000 px
            // root and 1200 px visible, the gap is 800 > 500, so the height becomes 1200. With
            // 1900 visible, the gap of 100 keeps the full 2000.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            childOfContent.requestLayout();
            // Stored only after the resize, so the layout pass that requestLayout triggers finds
            // no change and stops.
            usableHeightPrevious = usableHeightNow;
        }
    }
}
