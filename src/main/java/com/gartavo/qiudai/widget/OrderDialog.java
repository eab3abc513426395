/*
 * Shows a bottom dialog listing the price and the diamond balance, with one button per way to pay.
 * The caller calls setPayMoney and setListener before the first show, because onCreate reads the
 * amounts only once. A tap on a button closes the dialog and passes the matching constant to the
 * listener.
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
import android.widget.TextView;

import com.gartavo.qiudai.R;

/**
 * Bottom sheet confirming how an order is paid: WeChat (0), Alipay (1) or the diamond balance (2);
 * the caller gets the choice through PayListener.
 */
public class OrderDialog extends Dialog {

    /**
     * These values are what PayListener.pay receives; each one is bound to its button in onCreate.
     */
    public static final int PAY_WECHAT = 0;
    public static final int PAY_ALIPAY = 1;
    public static final int PAY_DIAMOND = 2;

    private PayListener listener;
    private int diamond;
    private int price;

    public interface PayListener {
        void pay(int payType);
    }

    public OrderDialog(Context context) {
        super(context, R.style.dialog_default_style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window background is made transparent so that only the layout's own background
        // shows, and the screen behind the dialog is dimmed.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /** The balance and the order's price, both in diamonds; read when the dialog is first shown. */
    public void setPayMoney(int diamond, int price) {
        this.diamond = diamond;
        this.price = price;
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_price)).setText(price + getContext().getString(R.string.msg_code_diamond));
        ((TextView) findViewById(R.id.tv_yue)).setText(String.format(getContext().getString(R.string.msg_code_account_yue), diamond + ""));
        findViewById(R.id.btn_wechat).setOnClickListener(v -> pay(PAY_WECHAT));
        findViewById(R.id.btn_alipay).setOnClickListener(v -> pay(PAY_ALIPAY));
        findViewById(R.id.btn_diamond).setOnClickListener(v -> pay(PAY_DIAMOND));
    }

    /**
     * Dismisses the dialog before telling the listener. With no listener set, a tap only closes
     * the dialog.
     */
    private void pay(int payType) {
        dismiss();
        if (listener != null) {
            listener.pay(payType);
        }
    }
}
