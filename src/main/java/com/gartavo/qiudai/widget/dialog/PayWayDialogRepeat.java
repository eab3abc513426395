/*
 * Bottom sheet for paying an existing order again. It shows the order's avatar, nickname, item
 * count and amount, lets the user pick between two payment layouts, and runs a countdown that
 * closes the sheet. setData, setTime and the listener setters store values that bindView reads
 * once when the view is bound, so they must be called before that. When the countdown ends, the
 * order-cancel listener fires and the sheet is dismissed.
 */
package com.gartavo.qiudai.widget.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.activity.OrderActivity;
import com.gartavo.qiudai.main.model.OrderBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.Utils;
import com.zhy.http.okhttp.callback.StringCallback;

import me.shaohui.bottomdialog.BaseBottomDialog;

import okhttp3.Call;

/**
 * 重新选择支付方式控件弹层类
 */
public class PayWayDialogRepeat extends BaseBottomDialog implements View.OnClickListener {
    private RelativeLayout mWeixinLayout;
    private RelativeLayout mZhifubaoLayout;
    private ImageView mWeixinMark;
    private ImageView mZhifubaoMark;
    private boolean isWeixin = true;//默认支付方式
    private Button mPayBtn;
    private Button mCancelBtn;
    private TextView mGameName;
    private TextView mAmountTv;
    private RoundedImageView mUserIcon;
    private TextView mNickName;
    private Chronometer mTime;

    private OrderBean mOrderBean;
    private View.OnClickListener mPayClickListener;
    private View.OnClickListener mCancelListener;
    private OnOrderCancelListener mOnOrderCancelListener;
    /**
     * Seconds left on the countdown; 60 unless setTime changes it before binding.
     */
    private int mTimeCount = 60;


    @Override
    public void bindView(View v) {
        mAmountTv = v.findViewById(R.id.tv_amount);
        mUserIcon = v.findViewById(R.id.iv_user_icon);
        mNickName = v.findViewById(com.solbevex.nuanting.R.id.tv_nickname);
        mGameName = v.findViewById(R.id.tv_game_name);
        mTime = v.findViewById(R.id.tv_time);
        mWeixinLayout = v.findViewById(R.id.layout_weixin);
        mZhifubaoLayout = v.findViewById(R.id.layout_zhifubao);
        mWeixinMark = v.findViewById(R.id.iv_weixin_mark);
        mZhifubaoMark = v.findViewById(R.id.iv_zhifubao_mark);
        mPayBtn = v.findViewById(R.id.btn_pay);
        mCancelBtn = v.findViewById(com.sobot.chat.R.id.btn_cancel);
        // By default this dialog handles cancel, which dismisses it. A listener set through
        // setCancelClickListener replaces this below.
        mCancelBtn.setOnClickListener(this);
        mWeixinLayout.setOnClickListener(this);
        mZhifubaoLayout.setOnClickListener(this);

        // mOrderBean must be set through setData before binding, since these lines read it without
        // a null check.
        mUserIcon.setImageUrl(mOrderBean.getAvatar());
        mNickName.setText(mOrderBean.getNickname());
        // Reads as the category name, "x", the count, then a unit string, e.g. a count of 2 gives
        // the name plus "x2" plus the unit.
        mGameName.setText(mOrderBean.getCategoryName() + "x" + mOrderBean.getNum() + getString(R.string.msg_code_order_unit_dan));
        mAmountTv.setText(Utils.subZeroAndDot(mOrderBean.getPayAmount())+getString(R.string.msg_code_rmb_unit_yuan));

        if (mPayClickListener != null)
            mPayBtn.setOnClickListener(mPayClickListener);

        if (mCancelListener != null)
            mCancelBtn.setOnClickListener(mCancelListener);

        // The count is converted to milliseconds and passed to Tools.fomatDate with an mm:ss
        // pattern.
        mTime.setText(Tools.fomatDate(mTimeCount * 1000, "mm:ss"));
        mTime.start();
        mTime.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                if(mTimeCount == 1){
                    mTime.stop();
                    if (mOnOrderCancelListener != null)
                        mOnOrderCancelListener.onOrderCancel();
                    dismiss();
                }
                else{
                    mTimeCount -= 1;
                    mTime.setText(Tools.fomatDate(mTimeCount * 1000, "mm:ss"));
                }
            }
        });
    }

    /**
     * 设置时间
     * @param time 秒数
     */
    public void setTime(int time){
        // Must be called before binding, because the value is read when bindView shows the first
        // text.
        mTimeCount = time;
    }

    /**
     * 设置数据
     * @param bean 订单数据
     */
    public void setData(OrderBean bean){
        mOrderBean = bean;
    }

    /**
     * 设置支付事件
     * @param payClickListener
     */
    public void setPayClickListener(View.OnClickListener payClickListener) {
        mPayClickListener = payClickListener;
    }

    public void setCancelClickListener(View.OnClickListener cancelClickListener) {
        mCancelListener = cancelClickListener;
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
            // Reached only while this dialog is still the cancel button's listener, that is, when
            // no cancel listener was set.
            case com.sobot.chat.R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Returns 6 while the weixin layout is selected, which is the default, and 3 after the
     * zhifubao layout is tapped.
     */
    public int getType() {
        return isWeixin ? 6 : 3;
    }

    public boolean isWeixin() {
        return isWeixin;
    }

    /**
     * 修改订单状态
     * @param oid
     * @param type
     */
    private void modifyOrderStatus(String oid, int type) {
        UserBean userBean  = Preferences.getUser();
        if (userBean == null)
            return;
        RequestClient.modifyOrderStatus(userBean.getUid(), oid, type, userBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if(stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS && getContext() instanceof OrderActivity){
                    getContext().sendBroadcast(new Intent("action_order_refresh").putExtra("freshOrder",true).putExtra("isGod",false));
                }
            }
        });
    }

    public void setOnOrderCancelListener(OnOrderCancelListener listener){
        mOnOrderCancelListener = listener;
    }

    @Override
    public float getDimAmount() {
        return 0.6f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_pay_way2;
    }

    /**
     * Notified when the countdown ends, just before the sheet dismisses itself.
     */
    public interface OnOrderCancelListener{
        void onOrderCancel();
    }
}
