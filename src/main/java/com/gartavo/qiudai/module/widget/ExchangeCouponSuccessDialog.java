/*
 * Builds a transparent, dimmed dialog from the dialog_coupon_exchange_success layout and looks up
 * its text views for a coupon returned by an exchange. The constructor stores the
 * CouponBean.ListBean and sets up the window. onCreate inflates the layout and finds the views,
 * while show() and dismiss() pass straight to the base dialog.
 */
package com.gartavo.qiudai.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.bean.CouponBean;

public class ExchangeCouponSuccessDialog extends AppCompatDialog {

    private TextView tvLimit;
    private TextView tvName;
    private TextView tvGoodsType;
    private TextView tvContent1;
    private TextView tvContent2;
    private TextView tvEndTime;
    private TextView tvTip;
    /**
     * The coupon passed in by the caller; ExchangeCouponDialog passes the object parsed from a
     * successful exchange reply.
     */
    private CouponBean.ListBean result;

    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public ExchangeCouponSuccessDialog(@NonNull Context context, CouponBean.ListBean result) {
        super(context);
        this.result = result;
        // result is assigned before setDialogTheme. Window features are requested here because
        // onCreate sets the content later.
        setDialogTheme();
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_exchange_success);

        tvContent1 = findViewById(com.solbevex.nuanting.R.id.tvContent1);
        tvContent2 = findViewById(com.solbevex.nuanting.R.id.tvContent2);
        tvLimit = findViewById(com.solbevex.nuanting.R.id.tvLimit);
        tvName = findViewById(com.solbevex.nuanting.R.id.tvName);
        tvGoodsType = findViewById(com.solbevex.nuanting.R.id.tvGoodsType);
        tvEndTime = findViewById(com.solbevex.nuanting.R.id.tvEndTime);
        tvTip = findViewById(R.id.tvTip);
    }

    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
