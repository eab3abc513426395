/*
 * Wraps an AlertDialog that shows one gift won from opening a box: its picture, price and title,
 * with an optional retry button. Each constructor creates and shows the dialog at once, then
 * replaces its window content with a custom layout. setData fills the views, wires the retry
 * button and shows the dialog again. Retry acts only when an IDialogButtonClick was set, and then
 * calls it and closes the dialog.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.lang.reflect.Field;

public class BoxOpenOneResultDialog {
    private Context mContext;
    private AlertDialog mAlertDialog;
    private TextView mRetryBtn;
    private ImageView mClose;
    private  MImageView mGiftIcon;
    private  TextView   mAmount;
    private  TextView   mGiftName;
    private  boolean mShowRetry;
    public BoxOpenOneResultDialog(Context context) {
        this.mContext = context;
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            try {
                // Showing before initView matters: the AlertDialog installs its own content when
                // first shown, so the custom layout set afterwards is the one that stays.
                // Exceptions from show are printed and the layout is still set.
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            initView();
        }

    }
    /**
     * Stores showRetry before initView, which reads it to set the retry button's visibility.
     */
    public BoxOpenOneResultDialog(Context context,boolean showRetry) {
        this.mContext = context;
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            mShowRetry = showRetry;
            try {
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            initView();
        }

    }
    private IDialogButtonClick click;
    public void setOnDialogClickListener(IDialogButtonClick click){
        this.click = click;
    }

    private void initView() {
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.view_box_result_one);
        mGiftIcon = window.findViewById(R.id.iv_gift);
        mAmount = window.findViewById(R.id.tv_one_count);
        mGiftName = window.findViewById(com.solbevex.nuanting.R.id.tv_gift_name);
        mRetryBtn = window.findViewById(com.solbevex.nuanting.R.id.btn_retry);
        // GONE removes the button from the layout, so it takes no space when retry is off.
        mRetryBtn.setVisibility(mShowRetry?View.VISIBLE:View.GONE);
        mClose = window.findViewById(com.solbevex.nuanting.R.id.iv_close);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(BoxGiftBean giftBean ){
        mGiftIcon.setImageUrl(giftBean.getGiftPic());
        // Appending to an empty string gives a String, so the price is shown as text rather than
        // read as a resource id.
        mAmount.setText(giftBean.getGiftPrice()+"");
        mGiftName.setText(giftBean.getGiftTitle());
        mRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing and the dialog stays open.
                if(click!=null){
                    click.OnDialogClick();
                    dismiss();
                }
            }
        });
        show();
    }
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mAlertDialog.setOnDismissListener(listener);
    }

    public void setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        mAlertDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
    }

    public void setOnCancelLitener(DialogInterface.OnCancelListener listener) {
        mAlertDialog.setOnCancelListener(listener);
    }

    public void dismiss() {
        // Dismisses only a showing dialog, so a second call does nothing.
        if (mAlertDialog != null  && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    public void show() {
        if (mAlertDialog != null ) {
            mAlertDialog.show();
        }
    }

    public void setDialogType(int type){
        if(mAlertDialog != null){
            mAlertDialog.getWindow().setType(type);
        }
    }

    /**
     * Looks the name up among mipmap resources of the package that DemoCache's context reports;
     * getIdentifier returns 0 when no such resource exists.
     */
    public int getDrawableId(String imageName) {
        return mContext.getResources().getIdentifier(imageName, "mipmap", DemoCache.getContext().getPackageName());
    }


    /**
     * Reads a static int field by name through reflection; getInt ignores its argument for static
     * fields. Any failure, such as a missing or non-static field, is printed and gives 0.
     */
    public  int getResId(String variableName, Class<?> c) {

        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

}
