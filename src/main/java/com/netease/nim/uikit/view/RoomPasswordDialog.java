/*
 * A centred dialog with no title that asks for a room password and reports it through
 * ResultListener. The constructor sets the window features before any content exists. onCreate
 * sets the layout, binds the views in initView, focuses the password field and opens the keyboard.
 * The field's finish listener stores the typed value in password, and the enter button passes it
 * on only when it has exactly four characters.
 */
package com.netease.nim.uikit.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.netease.nim.uikit.R;

import java.util.Objects;

public class RoomPasswordDialog extends Dialog {

    private PasswordEditText etPwd;
    private Button btnCancel, btnEnter;
    private ResultListener listener;
    /**
     * Holds the last value reported by the field's finish listener. It stays null until the field
     * reports one.
     */
    private String password;

    public interface ResultListener {
        void result(String pwd);
        void cancel();
    }

    public RoomPasswordDialog(Context context) {
        super(context, R.style.dialog_default_style);
        setDialogTheme();
    }

    private void setDialogTheme() {
        // requestWindowFeature must run before setContentView. Calling it from the constructor
        // meets this, because onCreate runs later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_password);

        Objects.requireNonNull(getWindow()).setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setCancelable(true);
        // The back key still cancels the dialog, but that path does not call listener.cancel. Only
        // the cancel button does.
        setCanceledOnTouchOutside(false);

        initView();

        etPwd.setFocus();

        showSoftInput(etPwd);
    }

    /**
     * 展示输入法
     */
    private void showSoftInput(View edText){
        // Any exception from the input method service is printed and ignored, so the dialog still
        // opens without a keyboard.
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edText, InputMethodManager.SHOW_FORCED);//强制打开键盘
            // 切换键盘打开关闭状态
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after setContentView, because findViewById looks up views in the dialog's content.
     */
    public void initView(){

        etPwd = findViewById(R.id.etPwd);
        btnCancel = findViewById(R.id.btn_cancel);
        btnEnter = findViewById(R.id.btnEnter);

        etPwd.initStyle(R.mipmap.popup_bg_edit_nor, 4,17.0F,
                Color.parseColor("#ffffff"),Color.parseColor("#333333"),
                30, R.mipmap.popup_bg_edit_nor);
        etPwd.setOnTextFinishListener(pwd -> {
            password = pwd;
        });

        btnCancel.setOnClickListener(view -> {
            hideKeyboard(etPwd);
            if (listener != null) {
                listener.cancel();
            }
            dismiss();
        });

        btnEnter.setOnClickListener(view -> {
            hideKeyboard(etPwd);
            // If there is no listener or the password is not four characters, the keyboard hides
            // but the dialog stays open. For example, an entry of 123 leaves it showing.
            if (listener != null && !TextUtils.isEmpty(password) && password.length() == 4) {
                listener.result(password);
                dismiss();
            }
        });
    }
    /**
     * 关闭键盘事件
     */
    private void hideKeyboard(View v) {
        // A null view returns early instead of failing on getContext.
        if (v == null){
            return;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // 隐藏软键盘
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Returns this for chaining, as in new RoomPasswordDialog(ctx).setListener(l).show(). The
     * listener is read only when a button is clicked, so it can also be set after show.
     */
    public RoomPasswordDialog setListener(ResultListener listener){
        this.listener = listener;
        return this;
    }
}
