/*
 * A thin subclass of QMUIEmptyView that adds nothing of its own. Each constructor passes straight
 * to the matching superclass constructor, so all behaviour comes from QMUIEmptyView.
 */
package com.netease.nim.uikit.view;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.QMUIEmptyView;

/**
 * The app's empty / loading state of a list: QMUI's empty view (show(loading), show(title,
 * detail), hide, setTitleText, setLoadingShowing).
 */
public class EmptyView extends QMUIEmptyView {

    public EmptyView(Context context) {
        super(context);
    }

    /**
     * This is the constructor layout inflation calls; attrs carries the XML attributes on to
     * QMUIEmptyView.
     */
    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
