/*
 * A bottom sheet with three actions that reports the tapped one to an ItemClickListener as an
 * index and then closes. The constructor removes the title, clears the window background and dims
 * what is behind. onCreate places the sheet at the bottom at full width and wires the three views:
 * 0 for tvCancel, 1 for tvShare and 2 for tvShareUser.
 */
package com.gartavo.qiudai.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.gartavo.qiudai.R;

import java.util.Objects;

public class RoomMoreDialog extends Dialog {

    /**
     * When this is null, taps on any of the three views do nothing and the dialog stays open.
     */
    private ItemClickListener listener;

    public interface ItemClickListener {
        void itemClick(int idx);
    }


    private View tvCancel;
    private View tvShare;
    private View tvShareUser;

    public RoomMoreDialog setListener(ItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public RoomMoreDialog(Context context) {
        super(context, R.style.dialog_default_style);
        setDialogTheme();
    }

    /**
     * Transparent color 0 lets the layout's background show, with the dim flag darkening the
     * screen behind.
     */
    private void setDialogTheme() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_more);
        // requireNonNull throws a NullPointerException right here if the dialog has no window.
        Objects.requireNonNull(getWindow()).setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        tvCancel = findViewById(R.id.tvCancel);
        tvShare = findViewById(R.id.tvShare);
        tvShareUser = findViewById(R.id.tvShareUser);
        // Cancel also goes through the listener, with index 0, instead of only dismissing, so the
        // caller learns of it.
        tvCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.itemClick(0);
                dismiss();
            }
        });
        tvShare.setOnClickListener(v -> {
            if (listener != null) {
                listener.itemClick(1);
                dismiss();
            }
        });
        tvShareUser.setOnClickListener(v -> {
            if (listener != null) {
                listener.itemClick(2);
                dismiss();
            }
        });
    }
}
