/*
 * Resizes an activity's content view to the visible window area, so the layout shrinks when part
 * of the screen is covered, for example by the soft keyboard. assistActivity attaches a
 * global-layout listener to the first child of android.R.id.content. On each layout pass the
 * listener measures the visible frame's bottom. When that differs from the last value, it sets the
 * child's height and requests a new layout.
 */
package com.gartavo.qiudai.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

@Deprecated
public class AndroidWorkaround {

    private View mChildOfContent;
    /**
     * Last applied height; it starts at 0, so the first nonzero measurement is always applied.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    /**
     * The new instance is kept reachable by the listener it registers, so callers need not hold a
     * reference.
     */
    public static void assistActivity(Activity activity) {
        new AndroidWorkaround(activity);
    }

    private AndroidWorkaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            possiblyResizeChildOfContent(activity);
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent(Activity mActivity) {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            // On API 20 and above the visible frame's bottom is used as is; at 19 or below the
            // status bar height is subtracted from it.
            if (Build.VERSION.SDK_INT > 19) {
                frameLayoutParams.height = usableHeightNow;
            } else {
                frameLayoutParams.height = usableHeightNow - QMUIStatusBarHelper.getStatusbarHeight(mActivity);
            }
            int rootViewHeight = mChildOfContent.getRootView().getHeight();
            int i = rootViewHeight / 4;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
