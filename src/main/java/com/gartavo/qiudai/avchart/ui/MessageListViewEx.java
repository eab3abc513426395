/*
 * Subclass of the NIM MessageListView with the same three constructors; its onMeasure passes the
 * size specs straight to the parent, so it measures exactly like MessageListView.
 */
package com.gartavo.qiudai.avchart.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.netease.nim.uikit.common.ui.listview.MessageListView;

public class MessageListViewEx extends MessageListView {

    public MessageListViewEx(Context context) {
        super(context);
    }

    public MessageListViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageListViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }
}
