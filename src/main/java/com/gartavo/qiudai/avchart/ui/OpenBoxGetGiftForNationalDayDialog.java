/*
 * Shows what a box opening gave: an optional diamond row, an optional gift row with icon, name,
 * count and a type badge, and a title. It then closes itself after 2 seconds. Constructors create
 * and show the dialog and bind all views, and setData fills them and posts the delayed dismissal
 * to the handler. The handler only dismisses while the dialog is showing and the
 * LivePlayerBaseActivity behind the context is not destroyed.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LivePlayerBaseActivity;
import com.gartavo.qiudai.avchart.model.NationalDayGiftBean;
import com.netease.nim.uikit.common.ui.widget.MImageView;

public class OpenBoxGetGiftForNationalDayDialog {
    private Context mContext;
    private AlertDialog mAlertDialog;

    private TextView mGiftNameTv;
    private MImageView mGiftIconIv;
    private TextView mGiftNum;
    private TextView mDiamondNum;
    private LinearLayout mGiftLayout;
    private LinearLayout mDiamondLayout;
    private ImageView mGiftType;
    private TextView mTtitle;

    public OpenBoxGetGiftForNationalDayDialog(Context context) {
        this.mContext = context;
        // A new object's dialog field is null, so this block always runs.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            try {
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            initView();
        }
    }

    //可传入是否点击window其他区域取消
    public OpenBoxGetGiftForNationalDayDialog(Context context, boolean showCancel) {
        this.mContext = context;
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            mAlertDialog.setCancelable(showCancel);
            mAlertDialog.show();
            initView();
        }
    }

    /**
     * Every view that setData touches is found here, so setData needs a constructor that ran
     * initView.
     */
    private void initView() {
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.view_get_gift_open_box_for_national_day_dialog);
        mGiftNameTv = window.findViewById(com.solbevex.nuanting.R.id.tv_gift_name);
        mGiftIconIv = window.findViewById(R.id.iv_gift);
        mGiftNum = window.findViewById(R.id.tv_gift_num);
        mDiamondNum = window.findViewById(R.id.tv_diamond_num);
        mGiftLayout = window.findViewById(R.id.layout_gift);
        mDiamondLayout = window.findViewById(R.id.layout_diamond);
        mGiftType = window.findViewById(R.id.iv_gift_type);
        mTtitle = window.findViewById(R.id.tv_title);
    }

    /**
     * A null bean leaves the views untouched but still starts the 2 second timer.
     */
    public void setData(NationalDayGiftBean bean) {
        if (bean != null) {
            // Rows are only made visible here, never hidden, so a row's visibility otherwise comes
            // from the layout.
            if (bean.getDiamondInfo() != null) {
                mDiamondLayout.setVisibility(View.VISIBLE);
                // The count sits between two resource strings; with 50 diamonds it reads the
                // prefix, then "50", then the diamond unit.
                mDiamondNum.setText(mContext.getString(R.string.msg_code_give_mh) + bean.getDiamondInfo().getDiamondNum() + mContext.getString(R.string.msg_code_diamond));
            }
            if (bean.getGiftInfo() != null) {
                mGiftLayout.setVisibility(View.VISIBLE);
                mGiftNum.setText(mContext.getString(R.string.msg_code_give_mh) + bean.getGiftInfo().getGiftNum() + mContext.getString(R.string.msg_code_wallet_unit_ge));
                mGiftIconIv.setImageUrl(bean.getGiftInfo().getGiftIcon());
                mGiftNameTv.setText(bean.getGiftInfo().getGiftName());
                // The type badge shows only when the gift's isSyn flag is true.
                mGiftType.setVisibility(bean.getGiftInfo().isSyn() ? View.VISIBLE : View.GONE);
            }
            mTtitle.setText(bean.getTitle());
        }
        // Each call queues another dismissal; the handler's checks make the extra ones do nothing.
        handler.sendEmptyMessageDelayed(0, 2000);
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
        if (mAlertDialog != null) {
            mAlertDialog.show();
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Skips dismissing when the user already closed the dialog or the activity was
            // destroyed within the 2 seconds.
            if (mAlertDialog != null
                    && mAlertDialog.isShowing()
                    && mContext != null && !((LivePlayerBaseActivity) (mContext)).isDestroyed()) {
                mAlertDialog.dismiss();
            }
        }
    };
}
