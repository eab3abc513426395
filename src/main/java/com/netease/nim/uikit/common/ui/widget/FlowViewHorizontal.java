/*
 * Forwards the three usual view constructors to FlowViewV2Horizontal unchanged. It can therefore
 * be made in code or inflated from a layout, with or without a style, and it behaves exactly like
 * its parent.
 */
package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The step indicator of the apply-to-be-a-god screens: the V2 indicator (titles, numbered
 * steps, progress), which serves all its callers.
 */
public class FlowViewHorizontal extends FlowViewV2Horizontal {

    public FlowViewHorizontal(Context context) {
        super(context);
    }

    public FlowViewHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowViewHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
