/*
 * Wraps an AlertDialog that shows a level-not-enough notice with a role text, a close icon and a
 * "know more" button. Each constructor creates and shows the dialog at once, then initView puts
 * the custom layout into the dialog window and wires both buttons to this class's onClick. The
 * host Context is cast to LiveActivity for its finishing check and to LivePlayerBaseActivity to
 * start the H5 page. Other methods pass settings to the wrapped dialog, and show, dismiss and
 * setDialogType skip their work when the dialog was never created.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.activity.LivePlayerBaseActivity;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.util.StaticData;

public class LabaLevelNotEnoughDialog implements View.OnClickListener {
    private AlertDialog mAlertDialog;
    private Context mContext;
    ImageView close;

    public LabaLevelNotEnoughDialog(Context context) {
        mContext = context;
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            try {
                // If show throws, the error is only printed and initView still runs.
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Showing first lets the dialog set up its own content before initView replaces the
            // window content with the custom layout.
            initView();
        }
    }

    public LabaLevelNotEnoughDialog(Context context, boolean cancelable) {
        mContext = context;
        if (mAlertDialog == null) {
            // When the host is missing or finishing, no dialog is built and mAlertDialog stays
            // null.
            if (context == null || ((LiveActivity)context).isFinishing()) {
                return;
            }
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            mAlertDialog.setCancelable(cancelable);
            mAlertDialog.show();
            initView();
        }
    }

    private void initView() {
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.view_laba_level_not_enough);
        close = window.findViewById(com.solbevex.nuanting.R.id.iv_close);
        close.setOnClickListener(this);
        mBtnKnowMore = window.findViewById(R.id.btn_know_wealth_tq);
        mBtnKnowMore.setOnClickListener(this);
        myRole = window.findViewById(R.id.tv_my_role);
    }

    private TextView myRole;

    /**
     * Writes into the role view that initView found, so it only works after a constructor has
     * built the dialog.
     */
    public void setData(String text) {
        myRole.setText(text);
    }

    public interface OnNewUserRewardDialogClickListener {
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mAlertDialog.setOnDismissListener(listener);
    }

    /**
     * 设置点击外部是否可取消
     *
     * @param canceledOnTouchOutside
     */
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mAlertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void setOnCancelLitener(DialogInterface.OnCancelListener listener) {
        mAlertDialog.setOnCancelListener(listener);
    }

    public void dismiss() {
        // Dismisses only a dialog that exists and is showing.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    public void show() {
        if (mAlertDialog != null) {
            // Skips showing over a host activity that is finishing.
            if (mContext == null || ((LiveActivity)mContext).isFinishing()) {
                return;
            }
            mAlertDialog.show();
        }
    }

    public void setDialogType(int type) {
        if (mAlertDialog != null) {
            mAlertDialog.getWindow().setType(type);
        }
    }

    private Button mBtnKnowMore;

    public int getDrawableId(String icon) {
        // Looks up a mipmap by name in the app package; getIdentifier returns 0 when no such
        // resource exists.
        return mContext.getResources().getIdentifier(icon, "mipmap", DemoCache.getContext().getPackageName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.solbevex.nuanting.R.id.iv_close:
                dismiss();
                break;
            // Opens the H5 page with the wealth URL and a title string resource id, using request
            // code 1, then closes this dialog.
            case R.id.btn_know_wealth_tq:
                ((LivePlayerBaseActivity)mContext).startActivityForResult(new Intent(mContext, H5CommonActivity.class).
                        putExtra("url", StaticData.wealthH5ExplandeUrl).putExtra("title", R.string.msg_code_uparge_method),1);
                dismiss();
                break;
        }
    }
}
