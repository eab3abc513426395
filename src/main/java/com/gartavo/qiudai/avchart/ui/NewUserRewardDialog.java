/*
 * Pops up an AlertDialog that shows a new-user reward as a gift image and an "x"-prefixed amount.
 * Each constructor shows the dialog first and then puts the reward layout into its window, so
 * setData can only fill views after that. Tapping the reward area or the close icon dismisses it.
 * The two-argument constructor and show cast the context to LiveActivity so they can skip a
 * finishing activity.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.model.NewUserRewardBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.MImageView;

public class NewUserRewardDialog implements View.OnClickListener {

    private Context mContext;
    private AlertDialog mAlertDialog;
    private LinearLayout layout;
    private MImageView giftIcon;
    private TextView count;
    private OnNewUserRewardDialogClickListener clickListener;
    public NewUserRewardDialog(Context context) {
        this.mContext = context;
        // A new object always starts with a null dialog, so this branch always runs here.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            // An exception from show is only printed, and initView still runs on the created
            // dialog.
            try {
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            initView();
        }
    }

    public NewUserRewardDialog(Context context, boolean showCancel) {
        this.mContext = context;
        // If the context is null or its activity is finishing, nothing is created and every view
        // stays null; setData then does nothing, since it checks giftIcon.
        if (mAlertDialog == null && mContext != null && !((LiveActivity) (mContext)).isFinishing()) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            mAlertDialog.setCancelable(showCancel);
            mAlertDialog.show();
            initView();
        }
    }

    /**
     * Content is set on the dialog's window after show; the views found here are the ones setData
     * fills and onClick listens to.
     */
    private void initView() {
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.view_reward_new_user);
        layout = window.findViewById(R.id.layout_dilog);
        giftIcon = window.findViewById(R.id.iv_gift);
        count = window.findViewById(R.id.tv_count);
        close = window.findViewById(com.solbevex.nuanting.R.id.iv_close);

        layout.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    public void setData(NewUserRewardBean NewUserRewardBean) {
        // Skips quietly when the views were never bound or the bean is null; an amount of 3 reads
        // "x3".
        if (giftIcon != null && NewUserRewardBean != null) {
            giftIcon.setImageUrl(NewUserRewardBean.getGiftIcon());
            count.setText("x" + NewUserRewardBean.getRewardAmount());
        }
    }

    //设置dialog消失监听
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        mAlertDialog.setOnDismissListener(dismissListener);
    }

    //设置点击外部是否取消
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mAlertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    //设置取消监听
    public void setOnCancelLitener(DialogInterface.OnCancelListener cancelListener) {
        mAlertDialog.setOnCancelListener(cancelListener);
    }

    //关闭dialog
    public void dismiss() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    //显示dialog
    public void show() {
        // Shows the dialog again only while the LiveActivity behind the context is not finishing.
        if (mAlertDialog != null && mContext != null && !((LiveActivity) (mContext)).isFinishing()) {
            mAlertDialog.show();
        }
    }

    //设置窗口类型
    public void setDialogType(int type) {
        if (mAlertDialog != null) {
            mAlertDialog.getWindow().setType(type);
        }
    }

    /**
     * Looks up a mipmap by name in the app package; getIdentifier gives 0 when no such resource
     * exists.
     */
    public int getDrawableId(String name){
        return mContext.getResources().getIdentifier(name, "mipmap",
                DemoCache.getContext().getPackageName());
    }

    ImageView close;
    /**
     * Both the reward layout and the close icon use this listener, so either tap closes the
     * dialog.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }

    public void setUserDialogItemClickListener(OnNewUserRewardDialogClickListener listener){
        this.clickListener = listener;
    }

    public interface OnNewUserRewardDialogClickListener {
    }
}
