/*
 * Shows a bottom-anchored payment sheet where the user picks one of two pay methods and confirms a
 * displayed amount. Callers configure it with the chained setPayMoney and setListener before
 * showing it. onCreate reads payMoney once to fill the amount text. The two row handlers swap the
 * check icons and write payWay, and the pay button hands that value to PayListener.pay before
 * closing the dialog.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;

public class RechargeDialog extends Dialog {

    private View ivClose;
    private PayListener listener;
    private View rlWeChat;
    private View rlAli;
    private ImageView ivWeChat;
    private ImageView ivAli;
    private int payWay = 1;//0是微信，1是支付宝
    /**
     * Shown after a ￥ prefix, for example "30" becomes "￥30".
     */
    private String payMoney = "0";
    private TextView tvPayMoney;
    private View btnPay;

    /**
     * Returns this so calls can be chained. Call it before the dialog is first shown, because the
     * amount is copied into tvPayMoney only in onCreate.
     */
    public RechargeDialog setPayMoney(String payMoney) {
        this.payMoney = payMoney;
        return this;
    }

    public RechargeDialog setListener(PayListener listener) {
        this.listener = listener;
        return this;
    }

    public interface PayListener {
        void pay(int payWay);
    }

    public RechargeDialog(Context context) {
        super(context, R.style.dialog_default_style);
        setDialogTheme();
    }

    /**
     * Runs from the constructor, ahead of the setContentView call in onCreate, which
     * requestWindowFeature must precede. Color 0 is fully transparent, so the layout's own
     * background shows while the dim flag darkens the screen behind.
     */
    private void setDialogTheme() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recharge);
        // Anchors the sheet to the bottom edge at full width, with its height taken from the
        // content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rlWeChat = findViewById(R.id.rlWeChat);
        rlAli = findViewById(R.id.rlAli);
        ivWeChat = findViewById(R.id.ivWeChat);
        ivAli = findViewById(R.id.ivAli);
        rlWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row sets its own icon to selected and the other to unselected, so one shows
                // as chosen; payWay follows the last tapped row.
                ivWeChat.setImageResource(R.mipmap.btn_choice_s);
                ivAli.setImageResource(R.mipmap.btn_choice_n);
                payWay = 0;
            }
        });
        rlAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivAli.setImageResource(R.mipmap.btn_choice_s);
                ivWeChat.setImageResource(R.mipmap.btn_choice_n);
                payWay = 1;
            }
        });
        btnPay = findViewById(R.id.btnPay);
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing and the dialog stays open.
                if (listener != null) {
                    listener.pay(payWay);
                    dismiss();
                }
            }
        });
        tvPayMoney = findViewById(R.id.tvPayMoney);
        tvPayMoney.setText("￥" + payMoney);
    }
}
