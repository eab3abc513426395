/*
 * Centered, full-width tip dialog with a transparent background and a dimmed backdrop. Its single
 * button runs an optional listener and then closes the dialog. Back presses and outside touches
 * also close it.
 */
package com.gartavo.qiudai.module.chatroom.create;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartavo.qiudai.R;

import java.util.Objects;

public class CreateRoomTipDialog extends Dialog {

    private View.OnClickListener listener;

    public CreateRoomTipDialog(@NonNull Context context) {
        super(context, R.style.dialog_default_style);
        // Window features are applied in the constructor because requestWindowFeature must run
        // before onCreate sets the content view.
        setDialogTheme();
    }

    private void setDialogTheme() {

        // 去掉Title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // dialog背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // 背景变暗的flag
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip_create_room);
        Objects.requireNonNull(getWindow()).setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        TextView textView = findViewById(R.id.btn_know);

        // The listener runs before dismiss, and with no listener the button just closes the
        // dialog.
        textView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }

    /**
     * May be set before or after show, since the click handler reads the field at click time.
     */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
