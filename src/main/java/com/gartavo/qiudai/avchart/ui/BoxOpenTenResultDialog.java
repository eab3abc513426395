/*
 * Wraps an AlertDialog that shows the gifts won from a ten-box opening in a grid, with an optional
 * retry button. Each constructor creates and shows the dialog at once, then replaces its window
 * content with a custom layout. setData builds a grid adapter from the given list, wires the retry
 * button and shows the dialog again. Retry acts only when an IDialogButtonClick was set, and then
 * calls it and closes the dialog.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.gartavo.qiudai.widget.pageRecyelerview.BoxGiftGridViewAdapter;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.lang.reflect.Field;
import java.util.List;

public class BoxOpenTenResultDialog {
    private Context mContext;
    private AlertDialog mAlertDialog;
    private TextView mRetryBtn;
    private ImageView mClose;
    private  MImageView mGiftIcon;
    private  TextView   mAmount;
    private  TextView   mGiftName;
    private GridView mGridview;
    private  boolean mShowRetry;
    public BoxOpenTenResultDialog(Context context) {
        this.mContext = context;
        // With a null context nothing is built, mAlertDialog stays null, and show, dismiss and
        // setDialogType do nothing.
        if (mAlertDialog == null&&context!=null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            try {
                // Shown before initView so the layout set next replaces the content the
                // AlertDialog installs on first show; errors are printed and setup goes on.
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

    /**
     * Stores showRetry before initView, which reads it for the retry button's visibility.
     */
    public BoxOpenTenResultDialog(Context context,boolean showRetry) {
        this.mContext = context;
        if (mAlertDialog == null ) {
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

    private void initView() {
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.view_box_result_ten);
        mGridview = window.findViewById(R.id.gridview);
        mRetryBtn = window.findViewById(com.solbevex.nuanting.R.id.btn_retry);
        mRetryBtn.setVisibility(mShowRetry?View.VISIBLE:View.GONE);
        mClose = window.findViewById(com.solbevex.nuanting.R.id.iv_close);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData( List<BoxGiftBean> giftBeans){
        // A new adapter is built from the given list on each call, replacing any earlier grid
        // contents.
        BoxGiftGridViewAdapter adapter = new BoxGiftGridViewAdapter(mContext,giftBeans);
        mGridview.setAdapter(adapter);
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
