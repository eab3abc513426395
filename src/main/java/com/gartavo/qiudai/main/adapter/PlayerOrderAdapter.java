/*
 * Shows a player's orders as RecyclerView rows and turns each row's two action buttons into server
 * calls, dialogs or screen changes based on the order's numeric status. onBindViewHolder fills in
 * the row text, setOrderBtnStatus decides which buttons appear and what they say, and the click
 * listeners then branch on the button's visible text, so the labels set there and the strings
 * compared in the listeners must stay in step. Status changes go through modifyOrderStatus, which
 * on success asks MyOrderActivity to reload. Payment runs getUnPayOrder, then showPayDialogRepeat,
 * then getDepositOrderId, then WeChat or Alipay. mContext must be a MyOrderActivity, because
 * several paths cast it, and the one mTipDialog is shown before most requests and dismissed in
 * both of their callbacks.
 */
package com.gartavo.qiudai.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.activity.GodQualificationDetailActivity;
import com.gartavo.qiudai.main.activity.MyOrderActivity;
import com.gartavo.qiudai.main.activity.RightProtectionActivity;
import com.gartavo.qiudai.main.model.OrderBean;
import com.gartavo.qiudai.main.model.WechatPayResult;
import com.gartavo.qiudai.module.bean.CommentDetailBean;
import com.gartavo.qiudai.module.order.EvaluateActivity;
import com.gartavo.qiudai.module.order.EvaluateDetailActivity;
import com.gartavo.qiudai.module.utils.Arith;
import com.gartavo.qiudai.module.widget.order.DialogDismissRefresh;
import com.gartavo.qiudai.module.widget.order.OrderCancelDialog;
import com.gartavo.qiudai.module.widget.order.OrderRefundDialog;
import com.gartavo.qiudai.widget.dialog.OrderProgressDialog;
import com.gartavo.qiudai.widget.dialog.PayWayDialogRepeat;
import com.gartavo.qiudai.zhifubao.PayResult;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.mode.OrderDetailBean;
import com.netease.nim.uikit.mode.OrderStatusBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PlayerOrderAdapter extends RecyclerView.Adapter <PlayerOrderAdapter.MViewHolder>{
    /**
     * Used as a plain Context for views, toasts and intents, and also cast to MyOrderActivity for
     * refreshOrder, finish and getSupportFragmentManager; any other Context type makes those casts
     * throw ClassCastException.
     */
    private Context mContext;
    /**
     * Held by reference from the constructor, so setData's clear and addAll and the in-place
     * status edits in the click callbacks change the caller's list too; getItemCount tolerates
     * null, but setData needs a non-null mutable list.
     */
    private List<OrderBean> mOrderList;
    /**
     * Supplies the uid and access token for every request; when it is null, modifyOrderStatus,
     * getOrderDetail, getEvaluate, getUnPayOrder and getDepositOrderId return at once without
     * showing any dialog.
     */
    private UserBean mUserBean;
    /**
     * Code-to-name table set through setOrderStatus and searched by getStatusStringByInt; it stays
     * null until the first call.
     */
    private List<OrderStatusBean> mOrderStatusBeans;
    /**
     * One loading dialog, built in the constructor and reused by every request method, which shows
     * it before sending and dismisses it in both onError and onResponse.
     */
    private QMUITipDialog mTipDialog;
    /**
     * Created once in the constructor and reused both for the WeChat install check and for sending
     * each PayReq.
     */
    private IWXAPI mWXapi;
    /**
     * Value of Message.what that mHandler treats as an Alipay result; messages with any other
     * value are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Holds the pay dialog most recently created by showPayDialogRepeat; the WeChat branch of
     * getDepositOrderId dismisses whichever dialog this field holds when the response arrives.
     */
    private PayWayDialogRepeat mPayDialogRepeat;
    /**
     * Maps order id to the millisecond time its pay dialog was first opened; the map is private
     * and nothing here removes entries, so the countdown base lasts as long as the adapter does.
     */
    private Map<String, Long> mPayStartTimes = new HashMap<>();
    /**
     * Created lazily by showOrderProgress; dismissOrderProgress relies on it already existing,
     * which holds because getDepositOrderId is called only right after showOrderProgress.
     */
    private OrderProgressDialog mOrderProgressDialog;
    /**
     * A Handler built with no arguments uses the Looper of the thread that constructs the adapter,
     * so handleMessage runs there and can touch views and toasts; it expects msg.obj to be a
     * Map<String, String> that PayResult can parse.
     */
    private Handler mHandler = new Handler(){
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 * 同步通知结果，建议仅用于测试支付成功场景。
                 * 建议商户依赖异步通知
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                // Any status other than exactly "9000", including null, takes the failure branch.
                // Both branches call refreshOrder(true), so the list shows whatever status the
                // server now holds; only the toast differs.
                String resultStatus = payResult.getResultStatus();
                /**
                 * 判断resultStatus 为"9000"则代表支付成功
                 */
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(mContext.getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_pay_success), Toast.LENGTH_SHORT).show();
                    ((MyOrderActivity) mContext).refreshOrder(true);
                } else {
                    ((MyOrderActivity) mContext).refreshOrder(true);
                    Toast.makeText(mContext.getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_pay_failed), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Stores the context, list and user by reference and builds the loading dialog and WeChat API;
     * because the dialog is built here, the context must be able to host a dialog, such as an
     * Activity.
     */
    public PlayerOrderAdapter(Context context, List<OrderBean> orderBeans, UserBean userBean) {
        mContext=context;
        mOrderList=orderBeans;
        mUserBean=userBean;
        mTipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();
        mWXapi= WXAPIFactory.createWXAPI(mContext,"YOUR_WECHAT_APP_ID",true);
    }

    /**
     * 检测app是否安装
     */
    private boolean checkAppInstall(boolean isWechat) {
        // isWechat true asks the WeChat SDK; false asks Tools whether Alipay is installed. The
        // caller passes the pay dialog's isWeixin() value.
        if (isWechat) {
            return mWXapi.isWXAppInstalled();
        } else {
            if (Tools.checkAliPayInstalled(mContext)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Replaces the credentials for later requests only; a request already sent keeps the uid and
     * token it read when it was built.
     */
    public void setUser(UserBean who) {
        mUserBean = who;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row takes its layout params from
        // the RecyclerView, which attaches it itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.view_player_order_item,parent,false);
        return new MViewHolder(view);
    }

    /**
     * Every bind sets fresh listeners on the recycled views, replacing the previous ones, so each
     * listener captures this bind's orderBean and position.
     */
    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        // The dialog callbacks below index mOrderList with this bound position when they run, so
        // they change whichever order sits at that index at that moment.
        final OrderBean orderBean=mOrderList.get(position);
        holder.mUserIcon.setImageUrl(orderBean.getAvatar());
        // Formats the start time as month-day hour:minute, for example "03-07 14:05".
        holder.mOrderTime.setText(Tools.fomatDate(orderBean.getOrderBeginTime(),"MM-dd HH:mm"));
        holder.mGameName.setText(mContext.getString(R.string.msg_code_order_category_text)+orderBean.getCategoryName());
        holder.mBossName.setText(orderBean.getNickname());
        // setOrderBtnStatus, called below, clears this view and writes its own label for each
        // known status, so the visible status text comes from that switch.
        holder.mStatus.setText(getStatusStringByInt(orderBean.getOrderStatus()));
        String rmb="¥";
        // Builds "¥" + price + "/" + unit; for example, price 30 with unit U gives "¥30/U".
        holder.mPrice.setText(rmb+ orderBean.getPrice()+"/"+orderBean.getUnit());
        // For example, num 2 gives "X2" followed by the localized unit string.
        holder.mCount.setText("X"+ orderBean.getNum()+mContext.getString(R.string.msg_code_order_unit_dan));
        holder.mTotalPrice.setText(rmb+ orderBean.getPayAmount());
        setOrderBtnStatus(holder.mOrderBtn,holder.mOrderRefuseBtn,holder.mStatus,holder.mDesc,orderBean);

        // 判断是否弹出优惠提示栏
        if (TextUtils.isEmpty(orderBean.getPayAmount()) || TextUtils.isEmpty(orderBean.getOrderAmount())) {
            holder.tvCoupon.setVisibility(View.GONE);
        } else {
            double pays = Double.parseDouble(orderBean.getPayAmount());
            double orderAmount = Double.parseDouble(orderBean.getOrderAmount());
            if (pays<orderAmount){
                holder.tvCoupon.setVisibility(View.VISIBLE);
                holder.tvCoupon.setText( mContext.getString(R.string.msg_code_youhui_text) + Arith.sub(orderAmount,pays)
                        + " ");
            }else{
                holder.tvCoupon.setVisibility(View.GONE);
            }
        }

        // The left button has no fixed action: it branches on the label setOrderBtnStatus gave it,
        // so any label without a matching branch here does nothing when tapped.
        holder.mOrderRefuseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView tv= (TextView) view;
                if(tv==null){
                    return;
                }
                String text=tv.getText().toString();
                if(TextUtils.isEmpty(text)) {
                    return;
                }
                // Once the refund dialog reports success, the callback marks the row as status 6
                // locally and redraws every row instead of reloading from the server.
                if(text.equals(mContext.getString(R.string.msg_code_order_apply_refund))){ //申请退款--打开对话框
                    new OrderRefundDialog(mContext,orderBean.getOrderId(),orderBean.getGodUid())
                            .setCallBack(new DialogDismissRefresh() {
                                @Override
                                public void refresh() {
                                    mOrderList.get(position).setOrderStatus(6); //设置订单状态退款中
                                    notifyDataSetChanged();
                                }
                            }).show();
                } else if(text.equals(mContext.getString(R.string.msg_code_order_rejuse_refund))){ //拒绝退款
                    // Refusing a refund sends status 8 straight to the server; on success
                    // modifyOrderStatus reloads the list.
                    modifyOrderStatus(orderBean.getOrderId(),8);
                } else if(text.equals(mContext.getString(R.string.msg_code_order_cancel_order))){
                    // An order awaiting payment (status 1) is cancelled directly with status 0;
                    // any other order goes through OrderCancelDialog, whose callback sets the
                    // local status to 0 and redraws.
                    if (orderBean.getOrderStatus()==1){
                        modifyOrderStatus(orderBean.getOrderId(),0);
                    }else {
                        new OrderCancelDialog(mContext,orderBean.getOrderId(),orderBean.getGodUid()).setCallBack(
                                () -> {
                                    mOrderList.get(position).setOrderStatus(0);
                                    notifyDataSetChanged();
                                }
                        ).show();
                    }
                } else if(text.equals(mContext.getString(R.string.msg_code_take_order_again))){
                    // Opens the detail screen with the category id as a string and the other
                    // party's uid, then finishes MyOrderActivity, so the order list is not left
                    // underneath.
                    mContext.startActivity(new Intent(mContext, GodQualificationDetailActivity.class)
                            .putExtra("categoryId",""+orderBean.getCategoryId())
                            .putExtra("uid",orderBean.getGodUid()));
                    ((MyOrderActivity)mContext).finish();
                }
            }
        });
        // The right button maps labels to target statuses: accept gives 3, start service gives 4,
        // finish service gives 5 and agree to refund gives 7. The other labels open screens or
        // start lookups.
        holder.mOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView tv= (TextView) view;
                if(tv==null){
                    return;
                }
                String text=tv.getText().toString();
                if(TextUtils.isEmpty(text)) {
                    return;
                }
                if(text.equals(mContext.getString(R.string.msg_code_jiedan))){
                    modifyOrderStatus(orderBean.getOrderId(),3);
                }else if(text.equals(mContext.getString(R.string.msg_code_order_holder_b))){ //服务中
                    modifyOrderStatus(orderBean.getOrderId(),4);
                }else if(text.equals(mContext.getString(R.string.msg_code_order_holder_d))){ //服务完成
                    modifyOrderStatus(orderBean.getOrderId(),5);
                }else if(text.equals(mContext.getString(R.string.msg_code_order_agree_refund))){ //同意退款
                    modifyOrderStatus(orderBean.getOrderId(),7);
                }else if(text.equals(mContext.getString(R.string.msg_code_title_weiquan))){ //维权
                    // The "OrderId" extra key is the same key that getOrderDetail's dialog uses to
                    // open this screen.
                    mContext.startActivity(new Intent(mContext, RightProtectionActivity.class).putExtra("OrderId",orderBean.getOrderId()));
                }else if(text.equals(mContext.getString(R.string.msg_code_order_view_weiquan_detail))){ //查看维权详情
                    // The appeal detail label does not open the screen at once; getOrderDetail
                    // first checks the appeal status on the server.
                    getOrderDetail(orderBean.getOrderId());
                }else if(text.equals(mContext.getString(R.string.msg_code_view_comment))){ //查看评价
                    getEvaluate(orderBean);
                }else if(text.equals(mContext.getString(R.string.msg_code_order_comment))){ //评价
                    writeEvaluate(orderBean.getOrderId());
                }else if(text.equals(mContext.getString(R.string.msg_code_order_go_pay))){ //去支付
                    // Going to pay does not use this row's order: getUnPayOrder asks the server
                    // for the player's orders and uses only the first one returned.
                    getUnPayOrder();
                }else if(text.equals(mContext.getString(R.string.msg_code_contact_kefu))){
                    // Opens a chat with the customer service account id from StaticData rather
                    // than with the order's other party.
                    NimUIKit.startP2PSession(mContext, StaticData.getKefuID());
                }else if(text.equals(mContext.getString(R.string.msg_code_take_order_again))){
                    mContext.startActivity(new Intent(mContext, GodQualificationDetailActivity.class)
                            .putExtra("categoryId",""+orderBean.getCategoryId())
                            .putExtra("uid",orderBean.getGodUid()));
                    ((MyOrderActivity)mContext).finish();
                }
            }
        });
        // The avatar, nickname, nickname title and chat label all open the same chat through
        // toChart.
        holder.mUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toChart(orderBean);
            }
        });
        holder.mBossName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toChart(orderBean);
            }
        });
        holder.mBossTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toChart(orderBean);
            }
        });
        holder.mChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toChart(orderBean);
            }
        });
    }

    /**
     * 跳转到聊天
     */
    private void toChart(OrderBean bean) {
        // The chat account is the StaticData IM prefix joined to the order's god uid, and the
        // nickname is passed as the session title.
        NimUIKit.startP2PSession(mContext, StaticData.getIMHead() + bean.getGodUid(), bean.getNickname());
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return mOrderList==null ? 0 :mOrderList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Stores the table only; rows already on screen do not change until they are bound again.
     */
    public void setOrderStatus(List<OrderStatusBean> orderStatusBeans) {
        mOrderStatusBeans=orderStatusBeans;
    }

    /**
     * Searches for the first order with a matching id, sets its status, redraws all rows and
     * stops; a null orderId throws on equals once the list is non-empty.
     */
    private void upDateStatus(String orderId,int status){
        if(mOrderList==null || mOrderList.size()==0){
            return;
        }
        for (int i = 0; i < mOrderList.size(); i++) {
            if(orderId.equals(mOrderList.get(i).getOrderId())){
                mOrderList.get(i).setOrderStatus(status);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * type 1 replaces the list, as on a refresh, and any other type appends, as when loading
     * another page. A null or empty data list returns before either step, so a type-1 call with no
     * data keeps the rows already shown.
     */
    public void setData(List<OrderBean> data, int type) {
        if(data==null || data.size()==0){
            return;
        }
        if(type==1){
            mOrderList.clear();
        }
        mOrderList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's child views once when the row is inflated, so binding only sets values.
     */
    public class MViewHolder extends RecyclerView.ViewHolder{
        TextView mOrderTime;
        TextView mGameName;
        TextView mBossName;
        TextView mStatus;
        TextView mPrice;
        TextView mCount;
        TextView mTotalPrice;
        TextView mOrderBtn;
        TextView mOrderRefuseBtn;
        RoundedImageView mUserIcon;
        TextView mBossTitle;
        TextView mDesc;
        TextView mChat;
        TextView tvCoupon;
        public MViewHolder(@NonNull View itemView) {
            super(itemView);
            mOrderTime=itemView.findViewById(R.id.tv_time);
            mGameName=itemView.findViewById(R.id.tv_game_name);
            mBossName=itemView.findViewById(R.id.tv_boss);
            mStatus=itemView.findViewById(R.id.btn_status);
            mPrice=itemView.findViewById(R.id.tv_price);
            mCount=itemView.findViewById(R.id.tv_count);
            mTotalPrice=itemView.findViewById(com.solbevex.nuanting.R.id.tv_total_price);
            mOrderBtn=itemView.findViewById(R.id.btn_order);
            mOrderRefuseBtn=itemView.findViewById(R.id.btn_order_refuse);
            mUserIcon=itemView.findViewById(R.id.iv_user_icon);
            mBossTitle=itemView.findViewById(R.id.tv_boss_title);
            mDesc=itemView.findViewById(R.id.tv_desc);
            mChat=itemView.findViewById(R.id.tv_chat);
            tvCoupon = itemView.findViewById(R.id.tvCoupon);
        }
    }

    /**
     * Linear search for the first entry whose code equals status; returns an empty string when no
     * table is set or no code matches.
     */
    private String getStatusStringByInt(int status){
        if(mOrderStatusBeans==null){
            return "";
        }
        for (OrderStatusBean bean:mOrderStatusBeans) {
            if(bean.getCode()==status){
                return bean.getName();
            }
        }
        return "";
    }

    /**
     * Rows are recycled, so both buttons, the description and the status text are reset first; a
     * status outside the cases below leaves both buttons hidden and the status text empty.
     */
    private void setOrderBtnStatus(TextView btn, TextView rightBtn, TextView status, TextView desc, OrderBean bean){
        btn.setVisibility(View.GONE);
        rightBtn.setVisibility(View.GONE);
        // Restores the left button's default background and grey text, because completed orders
        // with commentStatus 1 turn it grey with white text; without this, a recycled row would
        // keep that look.
        rightBtn.setBackgroundResource(R.drawable.btn_order_left_bg);
        rightBtn.setTextColor(Color.parseColor("#7c7c7c"));
        desc.setVisibility(View.GONE);
        desc.setText("");
        status.setText("");
        switch (bean.getOrderStatus()){
            // Status -1 shows only a reorder button, under the refund label.
            case -1:
                btn.setVisibility(View.VISIBLE);
                btn.setText(mContext.getString(R.string.msg_code_take_order_again));
                status.setText(mContext.getString(R.string.msg_code_order_refund));
                status.setTextColor(Color.parseColor("#999999"));
                break;
            case 0: //已取消
                btn.setVisibility(View.GONE);
                status.setTextColor(Color.parseColor("#fd3753"));
                status.setText(mContext.getString(R.string.msg_code_canceled));
                desc.setText(mContext.getString(R.string.msg_code_order_canceled_or_unpay));
                desc.setVisibility(View.VISIBLE);
                break;
            // Awaiting payment is the one state with both a cancel button and a pay button; the
            // left button's click handler cancels it directly with status 0.
            case 1: //待付款
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setText(mContext.getString(R.string.msg_code_order_cancel_order));
                btn.setVisibility(View.VISIBLE);
                btn.setText(mContext.getString(R.string.msg_code_order_go_pay));
                status.setText(mContext.getString(R.string.msg_code_order_unpay));
                status.setTextColor(Color.parseColor("#ff9933"));
                break;
            // The description text is filled in but stays hidden for this state.
            case 2: //待接单
                btn.setVisibility(View.GONE);
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setText(mContext.getString(R.string.msg_code_order_cancel_order));
                status.setText(mContext.getString(R.string.msg_code_order_holder_j));
                status.setTextColor(Color.parseColor("#999999"));
                desc.setText(mContext.getString(R.string.msg_code_order_holder_j));
                desc.setVisibility(View.GONE);
                break;
            case 3: //待开始服务
                btn.setVisibility(View.GONE);
                status.setText(mContext.getString(R.string.msg_code_order_taked));
                status.setTextColor(Color.parseColor("#ff9900"));
                break;
            // In service, the left button applies for a refund through OrderRefundDialog and the
            // right button sends status 5 to finish.
            case 4: //服务中
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setText(mContext.getString(R.string.msg_code_order_apply_refund));
                btn.setVisibility(View.VISIBLE);
                btn.setText(mContext.getString(R.string.msg_code_order_holder_d));
                status.setText(mContext.getString(R.string.msg_code_god_state_playing));
                status.setTextColor(Color.parseColor("#ff9900"));
                break;
            case 5: //已完成
                desc.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
                // commentStatus picks the buttons. 0 offers comment and reorder, 1 shows a greyed
                // default-comment label with reorder, 2 and 3 show only a hidden or deleted label,
                // 4 or 5 offer view comment and reorder, and any other value shows reorder alone.
                if (bean.getCommentStatus()==0){
                    rightBtn.setVisibility(View.VISIBLE);
                    rightBtn.setText(mContext.getString(R.string.msg_code_take_order_again));
                    btn.setVisibility(View.VISIBLE);
                    btn.setText(mContext.getString(R.string.msg_code_order_comment));
                }else if (bean.getCommentStatus()==1){
                    rightBtn.setVisibility(View.VISIBLE);
                    rightBtn.setText(mContext.getString(R.string.msg_code_order_default_comment));
                    rightBtn.setTextColor(Color.parseColor("#ffffff"));
                    rightBtn.setBackgroundResource(R.drawable.btn_gray);
                    btn.setVisibility(View.VISIBLE);
                    btn.setText(mContext.getString(R.string.msg_code_take_order_again));
                }else if (bean.getCommentStatus()==2){
                    btn.setVisibility(View.GONE);
                    rightBtn.setVisibility(View.VISIBLE);
                    rightBtn.setText(mContext.getString(R.string.msg_code_order_comment_hided));
                }else if (bean.getCommentStatus()==3){
                    btn.setVisibility(View.GONE);
                    rightBtn.setVisibility(View.VISIBLE);
                    rightBtn.setText(mContext.getString(R.string.msg_code_order_comment_deleted));
                }else if (bean.getCommentStatus() == 4 || bean.getCommentStatus() == 5){
                    rightBtn.setVisibility(View.VISIBLE);
                    rightBtn.setText(mContext.getString(R.string.msg_code_take_order_again));
                    btn.setVisibility(View.VISIBLE);
                    btn.setText(mContext.getString(R.string.msg_code_view_comment));
                } else{
                    rightBtn.setVisibility(View.GONE);
                    btn.setVisibility(View.VISIBLE);
                    btn.setText(mContext.getString(R.string.msg_code_take_order_again));
                }

                // Every comment state shares the same finished label and green colour.
                status.setText(mContext.getString(R.string.msg_code_order_finished));
                status.setTextColor(Color.parseColor("#24b985"));
                break;
            case 6: //退款中
                btn.setVisibility(View.GONE);
                status.setText(mContext.getString(R.string.msg_code_refunding));
                status.setTextColor(Color.parseColor("#ff9900"));
                desc.setVisibility(View.VISIBLE);
                desc.setText(mContext.getString(R.string.msg_code_order_wait_god_operate));
                break;
            case 7: //已退款
                btn.setVisibility(View.VISIBLE);
                btn.setText(mContext.getString(R.string.msg_code_take_order_again));
                status.setText(mContext.getString(R.string.msg_code_refunded));
                status.setTextColor(Color.parseColor("#fd3753"));
                break;
            // During an appeal, the right button opens RightProtectionActivity through the
            // rights-protection label.
            case 8: //维权中
                btn.setVisibility(View.VISIBLE);
                btn.setText(mContext.getString(R.string.msg_code_title_weiquan));
                status.setTextColor(Color.parseColor("#ff9900"));
                status.setText(mContext.getString(R.string.msg_code_weiquan_ing));
                break;
            // Statuses 9, 10, 11 and 13 show no action buttons, only an explanatory description
            // under the status.
            case 9: //客服审核中
                btn.setVisibility(View.GONE);
                status.setText(mContext.getString(R.string.msg_code_kefu_operating));
                status.setTextColor(Color.parseColor("#ff9900"));
                desc.setText(mContext.getString(R.string.msg_code_order_weiquan_writed));
                desc.setVisibility(View.VISIBLE);
                break;
            case 10: //维权失败
                btn.setVisibility(View.GONE);
                status.setText(mContext.getString(R.string.msg_code_order_finished));
                status.setTextColor(Color.parseColor("#24b985"));
                desc.setText(mContext.getString(R.string.msg_code_weiquan_failed));
                desc.setVisibility(View.VISIBLE);
                break;
            case 11: //维权成功-已退款
                btn.setVisibility(View.GONE);
                status.setText(mContext.getString(R.string.msg_code_refunded));
                status.setTextColor(Color.parseColor("#fd3753"));
                desc.setText(mContext.getString(R.string.msg_code_order_weiquan_ok));
                desc.setVisibility(View.VISIBLE);
                break;
            // A failed refund offers only the contact-customer-service button, which opens the
            // service chat.
            case 12: //退款失败 联系客服
                btn.setVisibility(View.VISIBLE);
                btn.setText(mContext.getString(R.string.msg_code_contact_kefu));
                status.setText(mContext.getString(R.string.msg_code_refund_failed));
                status.setTextColor(Color.parseColor("#fd3753"));
                break;
            case 13: //超时完成
                btn.setVisibility(View.GONE);
                status.setText(mContext.getString(R.string.msg_code_order_finished));
                status.setTextColor(Color.parseColor("#fd3753"));
                desc.setText(mContext.getString(R.string.msg_code_timeout_no_weiquan));
                desc.setVisibility(View.VISIBLE);
                break;
            case 14: //退款中
                btn.setVisibility(View.GONE);
                status.setText(mContext.getString(R.string.msg_code_refunding));
                status.setTextColor(Color.parseColor("#ff9900"));
                break;
            // Statuses 15 and 16 differ only in the status label; both offer reorder.
            case 15: //订单取消 可以再次接单
                status.setText(mContext.getString(R.string.msg_code_canceled));
                status.setTextColor(Color.parseColor("#999999"));
                btn.setVisibility(View.VISIBLE);
                btn.setText(mContext.getString(R.string.msg_code_take_order_again));
                break;
            case 16: //拒绝服务 可以再次接单
                status.setText(mContext.getString(R.string.msg_code_order_god_refused));
                status.setTextColor(Color.parseColor("#999999"));
                btn.setVisibility(View.VISIBLE);
                btn.setText(mContext.getString(R.string.msg_code_take_order_again));
                break;
        }
    }

    /**
     * 修改订单状态
     * @param orderId ：订单ID
     * @param status ：设置状态
     */
    private void modifyOrderStatus(String orderId, final int status) {
        // With no user nothing happens, not even the loading dialog.
        if(mUserBean==null){
            return;
        }
        mTipDialog.show();
        RequestClient.modifyOrderStatus(mUserBean.getUid(), orderId,status, mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(mContext.getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse res=STResponse.init(response);
                // On success the whole list is reloaded through the activity, so the row shows the
                // server's status rather than the requested one. A non-success code shows a
                // generic failure toast instead of the server's message.
                if(res.getCode()==STResponse.RESPONSE_CODE_SUCCESS){
                    ((MyOrderActivity)mContext).refreshOrder(true);
                    // Status 0 means cancel, which gets its own toast; every other status gets the
                    // generic success toast.
                    if(status == 0){
                        Toast.makeText(mContext.getApplicationContext(), mContext.getString(R.string.msg_code_order_cancel), Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(mContext.getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_operate_success), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(mContext.getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_operate_failed), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 获取订单详情信息
     * @param orderId ：订单ID
     */
    private void getOrderDetail(String orderId) {
        // Checks the order's appeal state before offering to open the appeal screen; a non-success
        // response only dismisses the loading dialog.
        MLog.e("获取订单详情");
        if(mUserBean==null){
            return;
        }
        if(TextUtils.isEmpty(orderId)){
            return;
        }
        mTipDialog.show();
        RequestClient.getOrderDetail(mUserBean.getUid(), mUserBean.getAccessToken(),orderId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(mContext.getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse res= STResponse.init(response);
                if(res.getCode()==STResponse.RESPONSE_CODE_SUCCESS){
                    OrderDetailBean detailBean=res.getObject(OrderDetailBean.class);
                    // appealStatus 2 stops here with a waiting-for-review toast; any other value,
                    // or a missing detail, goes on to build the confirmation dialog.
                    if (detailBean!=null&&detailBean.getAppealStatus()==2){
                        Toast.makeText(mContext.getApplicationContext(), mContext.getString(R.string.msg_code_order_weiquan_wait_review),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The cancel button only dismisses the dialog; the confirm button dismisses it
                    // and opens RightProtectionActivity for this orderId under the "OrderId" key.
                    MDialog dialog=new MDialog(mContext);
                    dialog.setMessage(mContext.getString(R.string.msg_code_order_targer_weiquan));
                    dialog.setNegativeButton(mContext.getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setPositiveButton(mContext.getString(R.string.msg_code_go_enter), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            mContext.startActivity(new Intent(mContext, RightProtectionActivity.class).putExtra("OrderId",orderId));
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取评价信息
     * @param orderBean ：订单
     */
    private void getEvaluate(OrderBean orderBean) {
        // The comment request itself sends only the orderId, but a null user still stops the
        // lookup here; a non-success response only dismisses the loading dialog.
        String orderId = orderBean.getOrderId();
        MLog.e("获取订单详情");
        if(mUserBean==null){
            return;
        }
        if(TextUtils.isEmpty(orderId)){
            return;
        }
        mTipDialog.show();
        RequestClient.getOrderComment(orderId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(mContext.getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse res= STResponse.init(response);
                if(res.getCode()==STResponse.RESPONSE_CODE_SUCCESS){
                    CommentDetailBean commentBean=res.getObject(CommentDetailBean.class);
                    // An empty comment counts as no comment, so a toast is shown and no screen is
                    // opened.
                    if (commentBean==null || TextUtils.isEmpty(commentBean.getContent())){
                        Toast.makeText(mContext.getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_empty_comment), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The comment response is completed with the row's end time and comment status
                    // before being handed to the detail screen.
                    commentBean.setOrderEndTime(orderBean.getOrderEndTime());
                    commentBean.setCommentStatus(orderBean.getCommentStatus());
                    showEvaluateDialog(commentBean);
                }
            }
        });
    }

    /**
     * Opens EvaluateDetailActivity and passes the bean under the "detail" key, so the bean type
     * must be one that Intent.putExtra accepts as an extra.
     */
    private void showEvaluateDialog(CommentDetailBean commentDetailBean) {
        if (commentDetailBean == null){
            return;
        }
        Intent intent = new Intent(mContext, EvaluateDetailActivity.class);
        intent.putExtra("detail", commentDetailBean);
        mContext.startActivity(intent);
    }

    /**
     * 获取未支付的订单
     */
    private void getUnPayOrder() {
        // A null user stops here; an empty result does nothing, and an error code shows the
        // server's message.
        if(mUserBean==null){
            return;
        }
        mTipDialog.show();
        RequestClient.playerOrderList(mUserBean.getUid(),mUserBean.getAccessToken(),1,1,1, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(mContext.getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse res=STResponse.init(response);
                if(res.getCode()==STResponse.RESPONSE_CODE_SUCCESS){
                    // Only the first returned order is considered, and the pay dialog opens only
                    // when that order is still awaiting payment (status 1).
                    List<OrderBean> beans=res.getList(OrderBean.class);
                    if(beans==null || beans.size()==0){
                        return;
                    }
                    //获取订单信息要求：订单状态为待付款
                    if(beans.get(0).getOrderStatus()==1){
                        OrderBean beanO=beans.get(0);
                        showPayDialogRepeat(beanO);
                    }
                }else{
                    Toast.makeText(mContext.getApplicationContext(), res.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Opens a new pay dialog for the order and wires three callbacks. The countdown's timeout
     * cancel and the cancel button both send status 0 and dismiss. The pay button checks that the
     * chosen app is installed, shows the progress dialog and requests payment data.
     */
    private void showPayDialogRepeat(OrderBean orderBean) {
        if (orderBean==null){
            return;
        }

        // Each order keeps the time its pay dialog was first opened. Later openings of the pay
        // dialog for that order count down from that first moment.
        Long startTime = mPayStartTimes.get(orderBean.getOrderId());
        // The first opening records the current time, so the countdown starts at the full 180
        // seconds.
        if (startTime == null) {
            startTime = System.currentTimeMillis();
            mPayStartTimes.put(orderBean.getOrderId(), startTime);
        }
        // The countdown is 180 seconds minus the whole seconds elapsed since the pay dialog was
        // first opened for this order, floored at 1 once 180 seconds have passed, so the dialog
        // cancels the order on its first tick (it never ends a count of 0). For example, 45
        // seconds after the first opening it gives 135.
        long time = ((System.currentTimeMillis() - startTime) / 1000 >= 180) ? 1
                : 180 - (int)((System.currentTimeMillis() - startTime) / 1000);
        MLog.e("time:" + time);
        // A new dialog is created and shown on each call, then given its order, time and
        // listeners.
        mPayDialogRepeat = new PayWayDialogRepeat();
        mPayDialogRepeat.show(((MyOrderActivity) mContext).getSupportFragmentManager());

        mPayDialogRepeat.setData(orderBean);
        mPayDialogRepeat.setTime((int)time);
        mPayDialogRepeat.setOnOrderCancelListener(new PayWayDialogRepeat.OnOrderCancelListener() {
            @Override
            public void onOrderCancel() {
                modifyOrderStatus(orderBean.getOrderId(), 0);
                mPayDialogRepeat.dismiss();
            }
        });
        mPayDialogRepeat.setPayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's isWeixin() picks which app to check; if it is missing, a toast is
                // shown and the dialog stays open.
                if (!checkAppInstall(mPayDialogRepeat.isWeixin())) {
                    Toast.makeText(mContext, mPayDialogRepeat.isWeixin() ? "您未安装微信" : "您未安装支付宝", Toast.LENGTH_SHORT).show();
                    return;
                }
                showOrderProgress();
                // getType() gives the chosen payment method as the flag; getDepositOrderId
                // dismisses the progress dialog in both of its callbacks.
                getDepositOrderId(orderBean.getOrderId(),mPayDialogRepeat.getType());
            }
        });
        mPayDialogRepeat.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyOrderStatus(orderBean.getOrderId(), 0);
                mPayDialogRepeat.dismiss();
            }
        });
    }

    /**
     * Creates the progress dialog on first use and reuses it after that.
     */
    private void showOrderProgress() {
        if (mOrderProgressDialog == null) {
            mOrderProgressDialog = new OrderProgressDialog(mContext);
        }
        mOrderProgressDialog.show();
    }

    private void dismissOrderProgress() {
        mOrderProgressDialog.dismiss();
    }

    /**
     * 获取预支付地址
     * @param orderId ：订单号
     * @param flag ：支付方式 3：支付宝  其他：微信
     */
    private void getDepositOrderId(String orderId,int flag){
        // flag 3 leads to the Alipay path and any other value to WeChat; a null user or empty
        // orderId returns before any request is sent.
        if(mUserBean==null){
            return;
        }
        if(TextUtils.isEmpty(orderId)){
            return;
        }
        RequestClient.getDepositOrderId(mUserBean.getUid(),mUserBean.getAccessToken(),orderId,flag, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(mContext.getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
                dismissOrderProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissOrderProgress();
                MLog.e("获取支付宝或者微信orderId:"+response);
                STResponse res=STResponse.init(response);
                if(res.getCode()==STResponse.RESPONSE_CODE_SUCCESS){
                    // The response data is parsed as JSON, and its "data" field is itself a JSON
                    // string that is parsed again below; if there is no "data" key, nothing
                    // further happens.
                    JSONObject json=JSON.parseObject(res.getData());
                    if(json.containsKey("data")){
                        String weixin=json.getString("data");
                        MLog.e("chaisheng",""+flag);
                        // The Alipay branch needs a non-empty "body" field before calling toPay,
                        // and it leaves the pay dialog open.
                        if(flag==3){
                            JSONObject object = JSON.parseObject(weixin);
                           String body = object.getString("body");
                           if (!TextUtils.isEmpty(body)) {
                               toPay(body);
                           }
                        }else {
                            // The WeChat branch maps the inner JSON onto WechatPayResult, sends
                            // the request, and then dismisses the current pay dialog.
                            WechatPayResult result= JSON.parseObject(weixin,WechatPayResult.class);
                            toWechatPay(result);
                            mPayDialogRepeat.dismiss();
                        }
                    }

                }else{
                    Toast.makeText(mContext.getApplicationContext(), res.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 跳转到微信支付页面
     */
    private void toWechatPay(WechatPayResult result) {
        // Copies each server-signed field one for one into a PayReq, with packageValue taken from
        // getPackageExt, and hands it to the WeChat app through mWXapi.
        PayReq payReq = new PayReq();
        payReq.appId = result.getAppid();
        payReq.partnerId = result.getPartnerid();
        payReq.prepayId = result.getPrepayid();
        payReq.packageValue = result.getPackageExt();
        payReq.nonceStr = result.getNonceStr();
        payReq.timeStamp = result.getTimeStamp();
        payReq.sign = result.getSign();
        mWXapi.sendReq(payReq);
    }

    /**
     * 跳转到支付宝
     */
    private void toPay(String map) {
        // Checks again that Alipay is installed, since this path does not use checkAppInstall; if
        // it is, the runnable runs on a new background thread, and otherwise a not-installed toast
        // is shown.
        if(Tools.checkAliPayInstalled(mContext)){
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }else{
            Toast.makeText(mContext.getApplicationContext(), mContext.getString(R.string.msg_code_noinstall_alipay), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 评价订单
     */
    private void writeEvaluate(String orderId) {
        // An empty orderId opens nothing; otherwise EvaluateActivity gets the orderId and a
        // localized title as extras.
        if(TextUtils.isEmpty(orderId)){
            return;
        }
        Intent intent = new Intent(mContext, EvaluateActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("title", DemoCache.getContext().getString(R.string.msg_code_arg_comment_god));
        mContext.startActivity(intent);
    }

}
