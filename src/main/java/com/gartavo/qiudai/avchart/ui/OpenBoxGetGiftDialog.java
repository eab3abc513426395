/*
 * Shows the gift won from opening a box as a name and a count, then closes itself after 3 seconds.
 * Constructors create and show the dialog and bind the count text. setData fills the text and
 * posts a delayed message to the handler. The handler dismisses the dialog only if it is still
 * showing and its activity is not destroyed, which needs the context to be a
 * LivePlayerBaseActivity.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LivePlayerBaseActivity;
import com.gartavo.qiudai.avchart.model.OpenBoxGiftBean;

public class OpenBoxGetGiftDialog {
    private AlertDialog mAlertDialog;
    private Context mContext;
    private TextView mCount;

    public OpenBoxGetGiftDialog(Context context) {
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
    public OpenBoxGetGiftDialog(Context context, boolean showCancel) {
        this.mContext = context;
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            mAlertDialog.setCancelable(showCancel);
            mAlertDialog.show();
            initView();
        }
    }

    private void initView() {
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.view_get_gift_open_box_dialog);
        mCount = window.findViewById(R.id.tv_gift_name_and_count);
    }

    /**
     * Expects a non-null bean; a gift named "Rose" with a count of 2 reads "Rose X2".
     */
    public void setData(OpenBoxGiftBean bean) {
        mCount.setText(bean.getGiftName() + " X" + bean.getGiftNum());
        // Each call queues another dismissal; the handler's checks make a second one do nothing
        // once the dialog is gone.
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    //从String中截取等级
    private int getIntLevel(String stringLevel) {
        if (TextUtils.isEmpty(stringLevel)) {
            return 0;
        } else if (stringLevel.contains("_")) {
            String[] strs = stringLevel.split("_");
            return Integer.parseInt(strs[0]);
        } else
            return 0;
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
        // Does nothing when the dialog is missing or already closed.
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

    /**
     * The no-argument Handler posts to the looper of the thread that builds this object, so the
     * dismissal runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Skips dismissing when the user already closed the dialog or the activity was
            // destroyed within the 3 seconds.
            if (mAlertDialog != null
                    && mAlertDialog.isShowing()
                    && mContext != null && !((LivePlayerBaseActivity) (mContext)).isDestroyed()) {
                mAlertDialog.dismiss();
            }
        }
    };
}
