/*
 * Only a constructor from context and attributes exists, so this view is made by inflating a
 * layout. Everything it draws comes from FlowViewV2Horizontal.
 */
package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The step indicator of the password screens: the numbered circles of FlowViewV2Horizontal.
 */
public class FlowStepViewHorizontal extends FlowViewV2Horizontal {

    public FlowStepViewHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
