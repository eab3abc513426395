/*
 * Shows an order card inside a chat message and lets the user act on that order. On each bind it
 * styles the card for the message direction, reads the order id from the message, requests the
 * order detail and fills the card when a matching reply arrives. setOrderBtnStatus picks the
 * action button's label from the order status and the message direction, and the click handler
 * chooses the action by comparing that label text, so the two must change together. A successful
 * status change broadcasts a refresh, then updates the local bean and label without fetching the
 * detail again.
 */
package com.gartavo.qiudai.session.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.activity.MyOrderActivity;
import com.gartavo.qiudai.widget.dialog.WriteCommentDialog;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.mode.OrderDetailBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.DaiDaiMessageUtils;
import com.netease.nim.uikit.util.Utils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 自定义订单消息项
 * 展示文本, 前面若有表情等，则进行解析，然后显示。
 */
public class MsgViewHolderOrderCustom extends MsgViewHolderBase {

    protected TextView bodyTextView;
    protected RoundedImageView categoryIv;
    protected TextView timeTextView;
    protected TextView gameTextView;
    protected TextView countTextView;
    protected TextView priceTextView;
    protected Button takeOrderBtn;
    private LinearLayout mOrderCardLayout;
    protected TextView singlePriceTv;
    private TextView statusTv;
    /**
     * Filled only by a successful detail reply for the current order id; stays null until then.
     */
    private OrderDetailBean mOrderDetailBean;
    /**
     * Re-read from Preferences on every bind; when it is null, no detail request and no status
     * change is sent.
     */
    private UserBean mUserBean;
    /**
     * Taken from the message on each bind; detail replies are checked against it.
     */
    private String mOrderId;

    QMUITipDialog mTipDialog;

    public MsgViewHolderOrderCustom(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_order;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = findViewById(R.id.nim_message_item_text_body);
        timeTextView = findViewById(R.id.tv_time);
        gameTextView = findViewById(R.id.tv_game_name);
        countTextView = findViewById(R.id.tv_order_count);
        priceTextView = findViewById(R.id.tv_price);
        takeOrderBtn = findViewById(R.id.btn_take_order);
        mOrderCardLayout = findViewById(R.id.layout_order_card);
        categoryIv = findViewById(R.id.iv_category);
        singlePriceTv = findViewById(R.id.tv_order_price);
        statusTv = findViewById(R.id.tv_stauts);
    }

    @Override
    protected void bindContentView() {

        // The user is loaded before any request so getOrderDetail and modifyOrderStatus see the
        // account of this bind.
        mUserBean = Preferences.getUser();
        layoutDirection();

        // Sent cards get a 5dp right margin and received cards a 5dp left margin, so the card
        // stays clear of the bubble edge on its own side.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mOrderCardLayout.getLayoutParams();
        if (!isReceivedMessage()) {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = Tools.dip2px(context, 5);

        } else {
            layoutParams.leftMargin = Tools.dip2px(context, 5);
            layoutParams.rightMargin = 0;
        }

        mOrderCardLayout.setLayoutParams(layoutParams);

        bodyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MsgViewHolderOrderCustom.this.onItemClick();
            }
        });

        takeOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action is chosen from the label that setOrderBtnStatus put on the button,
                // not from the order status. A label matching none of the strings below, such as
                // msg_code_order_holder_h, does nothing on click.
                Button btn = (Button) view;
                String btnText = btn.getText().toString();
                if (btnText.equals(DemoCache.getContext().getString(R.string.msg_code_order_holder_a)))
                {
                    // Labels a, b and d request statuses 3, 4 and 5 for the bound order id.
                    modifyOrderStatus(mOrderId, 3, btnText);
                } else if (btnText.equals(DemoCache.getContext().getString(R.string.msg_code_order_holder_b)))
                {
                    modifyOrderStatus(mOrderId, 4, btnText);
                } else if (btnText.equals(DemoCache.getContext().getString(R.string.msg_code_order_holder_c)))
                {
                    // isGod is true when the message was received, so the order list opens for the
                    // same side of the order as this card.
                    context.startActivity(new Intent(context, MyOrderActivity.class).putExtra("isGod", isReceivedMessage()));
                } else if (btnText.equals(DemoCache.getContext().getString(R.string.msg_code_order_holder_d)))
                {
                    modifyOrderStatus(mOrderId, 5, btnText);
                } else if (btnText.equals(DemoCache.getContext().getString(R.string.msg_code_order_holder_e)))
                {
                    writeEvaluate(mOrderId);
                }
            }
        });

        mOrderCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MyOrderActivity.class).putExtra("isGod", isReceivedMessage()));
            }
        });

        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), bodyTextView, getDisplayText(), 0);
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        bodyTextView.setOnLongClickListener(longClickListener);

        // The id is read before getOrderDetail, because the request and its staleness check both
        // use it.
        mOrderId = DaiDaiMessageUtils.getOrderId(message);
        // The detail request runs on every bind and its callback ignores a reply whose order id
        // no longer matches the one this holder is bound to.
        getOrderDetail();
        // The dialog is rebuilt on each bind; modifyOrderStatus shows the current instance and
        // dismisses the one it showed.
        mTipDialog = new QMUITipDialog
                .Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

    }

    /**
     * An empty or null order id opens no dialog. The context must be a P2PMessageActivity, because
     * its fragment manager hosts the dialog.
     */
    private void writeEvaluate(String orderId) {
        if (TextUtils.isEmpty(orderId))
            return;
        WriteCommentDialog writeCommentDialog = new WriteCommentDialog();
        writeCommentDialog.show(((P2PMessageActivity) context).getSupportFragmentManager());
        writeCommentDialog.setData(orderId);
    }

    /**
     * Both sides return 0 instead of a drawable id; the bubble backgrounds are set on bodyTextView
     * in layoutDirection.
     */
    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    /**
     * Received messages use the left bubble, dark text, extra left padding (15dp against 10dp) and
     * the white card. Sent messages mirror this with the right bubble, white text and the purple
     * card.
     */
    private void layoutDirection() {
        if (isReceivedMessage()) {
            bodyTextView.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            bodyTextView.setTextColor(context.getResources().getColor(R.color.color_333333));
            bodyTextView.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
            mOrderCardLayout.setBackgroundResource(R.drawable.bg_white_box);
        } else {
            bodyTextView.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
            bodyTextView.setTextColor(Color.WHITE);
            bodyTextView.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(15), ScreenUtil.dip2px(8));
            mOrderCardLayout.setBackgroundResource(R.drawable.bg_purpe_box);
        }
    }

    /**
     * The text comes from DaiDaiMessageUtils by the message's code rather than from the raw
     * message content.
     */
    protected String getDisplayText() {
        return DaiDaiMessageUtils.getMessageByCode(message);
    }

    /**
     * Nothing is requested without a user or an order id. A failed request is ignored, so the card
     * keeps whatever it last showed.
     */
    private void getOrderDetail() {
        if (null != mUserBean && !TextUtils.isEmpty(mOrderId)) {
            // The id is captured because a recycled holder may be rebound to another order before
            // the reply arrives.
            final String requestedOrderId = mOrderId;
            RequestClient.getOrderDetail(mUserBean.getUid(), mUserBean.getAccessToken(), mOrderId, new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {


                }


                @Override
                public void onResponse(String response, int id) {
                    if (!requestedOrderId.equals(mOrderId))
                        return;
                    // Only a success code with a parseable bean updates the card; any other reply
                    // leaves it as it was.
                    STResponse stResponse = STResponse.init(response);
                    //返回成功的结果集
                    if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                        mOrderDetailBean = stResponse.getObject(OrderDetailBean.class);
                        //返回结果异常
                        if (null == mOrderDetailBean)
                            return;
                        setOrderData();

                    }
                }
            });
        }
    }


    /**
     * Requires mOrderDetailBean to be set. For example, a count of 2 shows "2" followed by the
     * msg_code_order_unit_dan text. The pay amount goes through Utils.subZeroAndDot before the "￥"
     * prefix, and the unit price is shown as "￥" + price + "x".
     */
    private void setOrderData() {
        timeTextView.setText(Tools.fomatDate(mOrderDetailBean.getOrderBeginTime(), "MM-dd HH:mm"));
        gameTextView.setText(mOrderDetailBean.getCategoryName());
        countTextView.setText(mOrderDetailBean.getNum() + DemoCache.getContext().getString(R.string.msg_code_order_unit_dan));
        priceTextView.setText("￥" + Utils.subZeroAndDot(mOrderDetailBean.getPayAmount()));
        categoryIv.setImageUrl(mOrderDetailBean.getCategoryPic());
        singlePriceTv.setText("￥" + mOrderDetailBean.getPrice() + "x");
        setOrderBtnStatus(takeOrderBtn, mOrderDetailBean);
    }

    /**
     * The status change is sent for the given id using the current user's uid and token. The
     * loading dialog is shown first and is dismissed on both error and response.
     */
    private void modifyOrderStatus(String orderId, final int toStatus, final String btnText) {

        if (null == mUserBean)
            return;
        // The instance is kept in a local so the callback dismisses the dialog it showed, even if
        // a later bind replaces mTipDialog.
        final QMUITipDialog tipDialog = mTipDialog;
        tipDialog.show();
        RequestClient.modifyOrderStatus(mUserBean.getUid(), orderId, toStatus, mUserBean.getAccessToken(), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context.getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
                tipDialog.dismiss();
            }


            @Override
            public void onResponse(String response, int id) {
                tipDialog.dismiss();
                MLog.e("接单：" + response);
                STResponse stResponse = STResponse.init(response);
                //返回成功的结果集
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    //刷新我的订单列表界面
                    context.sendBroadcast(new Intent("action_order_refresh").putExtra("freshOrder", true).putExtra("isGod",isReceivedMessage()));
                    Toast.makeText(context.getApplicationContext(), "操作成功", Toast.LENGTH_SHORT).show();//操作成功
                    // Only the status is changed locally; the label is then picked again from it.
                    // For example, moving from 3 to 4 on a received card changes the label from b
                    // to c.
                    mOrderDetailBean.setOrderStatus(toStatus);
                    setOrderBtnStatus(takeOrderBtn, mOrderDetailBean);
                } else {
                    Toast.makeText(context.getApplicationContext(), stResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setOrderBtnStatus(Button btn, OrderDetailBean orderDetailBean) {
        // isFriend ends up true for messages this user sent and false for received ones.
        boolean isFriend = isReceivedMessage();
        isFriend = !isFriend;

        String name = "";
        MLog.e("chaisheng", "orderDetailBean.getOrderStatus() = " + orderDetailBean.getOrderStatus());
        // Sets both the status text and the button label. Example: status 4 on a sent message
        // gives label d, whose click requests status 5. On a received message it gives label c,
        // which opens the order list.
        switch (orderDetailBean.getOrderStatus()) {
            case -1: {//已过期
                name = DemoCache.getContext().getString(R.string.msg_code_order_holder_h);
                statusTv.setText(DemoCache.getContext().getString(R.string.msg_code_order_overdued));
            }
            break;
            case 2: {
                name = isFriend ? DemoCache.getContext().getString(R.string.msg_code_order_holder_h) : DemoCache.getContext().getString(R.string.msg_code_order_holder_a);
                statusTv.setText(DemoCache.getContext().getString(R.string.msg_code_order_holder_j));
            }
            break;
            case 3: {
                name = isFriend ? DemoCache.getContext().getString(R.string.msg_code_order_holder_h) : DemoCache.getContext().getString(R.string.msg_code_order_holder_b);
                statusTv.setText(DemoCache.getContext().getString(R.string.msg_code_order_holder_k));
            }
            break;
            case 4: {
                name = isFriend ? DemoCache.getContext().getString(R.string.msg_code_order_holder_d) : DemoCache.getContext().getString(R.string.msg_code_order_holder_c);
                statusTv.setText(DemoCache.getContext().getString(R.string.msg_code_order_holder_l));
            }
            break;
            case 5: {
                // Any nonzero star value means a rating exists, so both sides get label c and no
                // comment option.
                if (orderDetailBean.getStar() != 0) {//已有评价
                    name = DemoCache.getContext().getString(R.string.msg_code_order_holder_c);
                } else {
                    // Only the sender side of an unrated status-5 order gets label e, which opens
                    // the comment dialog.
                    name = isFriend ? DemoCache.getContext().getString(R.string.msg_code_order_holder_e) : DemoCache.getContext().getString(R.string.msg_code_order_holder_c);
                }

                statusTv.setText(DemoCache.getContext().getString(R.string.msg_code_order_holder_m));
            }
            break;
            // Any status not listed, including 0 and 1, clears the status text and uses label c.
            default: {
                name = DemoCache.getContext().getString(R.string.msg_code_order_holder_c);
                statusTv.setText("");
            }
            break;
        }
        btn.setText(name);
    }

}
