/*
 * Bottom sheet that shows an order amount, an optional coupon and a yue amount, works out what
 * remains to pay, and lets the user pick between two payment layouts. Callers must call setData
 * and setPayClickListener before the view is bound, because bindView reads those fields once to
 * fill the texts and attach the pay listener. The chosen option is read back afterwards through
 * getType or isWeixin.
 */
package com.gartavo.qiudai.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.Coupon;
import com.netease.nim.uikit.util.Utils;

import java.text.DecimalFormat;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * 支付方式控件弹层类
 */
public class PayWayDialog extends BaseBottomDialog implements View.OnClickListener {
    private RelativeLayout mWeixinLayout;
    private RelativeLayout mZhifubaoLayout;
    private ImageView mWeixinMark;
    private ImageView mZhifubaoMark;
    /**
     * Starts true, so getType reports 6 until the zhifubao layout is tapped.
     */
    private boolean isWeixin = true;//默认支付方式
    private Button mPayBtn;
    private float mAmount;
    private float mYue;
    private TextView mAmountTv;
    private TextView mCouponTv;
    private TextView mActualAmount;
    private String mCouponText;
    private TextView mYueTv;
    private View mLine;

    private Coupon mCoupon;
    private View.OnClickListener mPayClickListener;

    @Override
    public void bindView(View v) {
        mAmountTv = v.findViewById(R.id.tv_amount);
        mCouponTv = v.findViewById(R.id.tv_coupon);
        mActualAmount = v.findViewById(R.id.tv_actual_amount);
        mWeixinLayout = v.findViewById(R.id.layout_weixin);
        mZhifubaoLayout = v.findViewById(R.id.layout_zhifubao);
        mWeixinMark = v.findViewById(R.id.iv_weixin_mark);
        mZhifubaoMark = v.findViewById(R.id.iv_zhifubao_mark);
        mPayBtn = v.findViewById(R.id.btn_pay);
        mYueTv = v.findViewById(R.id.tv_yue);
        mLine = v.findViewById(R.id.view_line_zhifubao);
        mWeixinLayout.setOnClickListener(this);
        mZhifubaoLayout.setOnClickListener(this);
        mAmountTv.setText("¥"+ Utils.subZeroAndDot(mAmount+""));
        mYueTv.setText(String.format(getString(R.string.msg_code_account_yue), Utils.subZeroAndDot(mYue+"")));

        float act = mAmount;
        if (mCoupon != null){
            // Below the coupon's minimum, the coupon is only described and not applied: an amount
            // of 40 with a minimum of 50 leaves act at 40.
            if (mAmount < mCoupon.getRuleAmountMin()){
                mCouponText = mCoupon.getName()+ Utils.subZeroAndDot(mCoupon.getAmount()+"")+getString(R.string.msg_code_pay_order_price);
                mCouponText += mCoupon.getRuleAmountMin()+getString(R.string.msg_code_pay_order_price_a);
                act = mAmount;
            }
            else{
                mCouponText = mCoupon.getName()+ Utils.subZeroAndDot(mCoupon.getAmount()+"")+ getString(R.string.msg_code_rmb_unit_yuan);
                // Otherwise the coupon value comes off the amount, e.g. 100 minus 10 gives 90.
                act = mAmount-mCoupon.getAmount();
            }
        }
        else
            mCouponText = getString(R.string.msg_code_no_coupon_use);
        mCouponTv.setText(mCouponText);
        // This field shows the price after the coupon only. The yue deduction below changes act
        // but not this text.
        mActualAmount.setText(Utils.subZeroAndDot(String.format("%.2f", act)));

        // When yue covers the price, both payment layouts are hidden and act is kept whole. With
        // act 90, a yue of 100 hides them and the button shows 90, while a yue of 30 leaves them
        // visible and the button shows 60. A yue of 0 or less changes nothing.
        if (mYue >= act){
            mZhifubaoLayout.setVisibility(View.GONE);
            mWeixinLayout.setVisibility(View.GONE);
        }
        else if (mYue > 0 && mYue < act){
            act -= mYue;
        }

        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        decimalFormat.format(act);
        mPayBtn.setText(getString(R.string.msg_code_pay_rightnow) + Utils.subZeroAndDot(String.format("%.2f", act)));

        // The pay button gets a listener only if one was set before binding; setting it later does
        // not reach an open sheet.
        if (mPayClickListener != null)
            mPayBtn.setOnClickListener(mPayClickListener);
    }

    /**
     * 设置数据
     * @param amount 原始金额
     * @param coupon 优惠券
     */
    public void setData(float amount, float yue, Coupon coupon){
        mAmount = amount;
        mCoupon = coupon;
        mYue = yue;
    }

    /**
     * 设置支付事件
     * @param payClickListener
     */
    public void setPayClickListener(View.OnClickListener payClickListener) {
        mPayClickListener = payClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_weixin:
                isWeixin = true;
                mWeixinMark.setVisibility(View.VISIBLE);
                mZhifubaoMark.setVisibility(View.GONE);
                break;
            case R.id.layout_zhifubao:
                isWeixin = false;
                mWeixinMark.setVisibility(View.GONE);
                mZhifubaoMark.setVisibility(View.VISIBLE);
                break;
            case com.sobot.chat.R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    public int getType(){
        // Maps the selection to a code: 6 for the weixin layout, 3 for the zhifubao layout.
        return isWeixin ? 6 : 3;
    }


    public boolean isWeixin(){
        return isWeixin ;
    }

    @Override
    public float getDimAmount() {
        return 0.6f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_pay_way;
    }
}
