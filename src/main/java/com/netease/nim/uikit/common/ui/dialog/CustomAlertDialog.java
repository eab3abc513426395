/*
 * Builds a plain dialog whose whole content is one vertical LinearLayout: the title TextView
 * first, then one TextView for each addItem call, in call order.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list of choices under a title; a tap on one closes the dialog and runs that item's listener.
 */
public class CustomAlertDialog extends Dialog {

    public interface onSeparateItemClickListener {
        void onClick();
    }

    private final LinearLayout mItems;
    private final TextView mTitle;

    public CustomAlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp in pixels; items copy the title's padding, so every row has the same inset, and an
        // unset title still takes a padded row.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.VERTICAL);
        mTitle = new TextView(context);
        mTitle.setPadding(pad, pad, pad, pad);
        mItems.addView(mTitle);
        setContentView(mItems);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void addItem(String name, onSeparateItemClickListener listener) {
        TextView item = new TextView(getContext());
        int pad = mTitle.getPaddingLeft();
        item.setPadding(pad, pad, pad, pad);
        item.setText(name);
        item.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so the listener may open another
            // dialog; a null listener just closes it.
            dismiss();
            if (listener != null) {
                listener.onClick();
            }
        });
        mItems.addView(item);
    }
}
