package com.gartavo.qiudai.main.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.activity.MyOrderActivity;
import com.gartavo.qiudai.main.activity.RightProtectionActivity;
import com.gartavo.qiudai.main.model.OrderBean;
import com.gartavo.qiudai.module.bean.CommentDetailBean;
import com.gartavo.qiudai.module.order.EvaluateDetailActivity;
import com.gartavo.qiudai.module.utils.Arith;
import com.gartavo.qiudai.module.widget.order.OrderRefuseDialog;
import com.gartavo.qiudai.module.widget.order.OrderRefuseOfRefundDialog;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.mode.OrderDetailBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ServiceUtils;
import com.netease.nim.uikit.util.StaticData;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MViewHolder> {

    private List<OrderBean> mOrderList;
    private Context mContext;
    private UserBean mUserBean;
    QMUITipDialog mTipDialog;

    public OrderAdapter(Context context, List<OrderBean> orderList,UserBean userBean) {
        mContext = context;
        mOrderList = orderList;
        mUserBean = userBean;

        // One loading dialog is shared by all requests from this adapter, so overlapping requests
        // share its visibility.
        mTipDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();
    }
    public void setUser( UserBean userBean){
        mUserBean = userBean;
    }
    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_order_item, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {

        final OrderBean orderBean = mOrderList.get(position);
        holder.mUserIcon.setImageUrl(orderBean.getAvatar());
        holder.mOrderTime.setText(Tools.fomatDate(orderBean.getCreateTime(), "MM-dd HH:mm"));
        holder.mGameName.setText(mContext.getString(R.string.msg_code_order_category_text)+orderBean.getCategoryName());
        holder.mBossName.setText(orderBean.getNickname());
        holder.mPrice.setText("¥" + orderBean.getPrice() + "/" + orderBean.getUnit());
        holder.mCount.setText("X" + orderBean.getNum() + mContext.getString(R.string.msg_code_order_unit_dan));
        holder.mTotalPrice.setText("¥" + orderBean.getPayAmount());
        setOrderBtnStatus(holder.mOrderBtn, holder.mOrderRefuseBtn, holder.mStatus, holder.mDesc, orderBean);

        // The discount line needs both amounts; an empty value on either side hides it instead of
        // letting parseDouble throw on an empty string.
        if(TextUtils.isEmpty(orderBean.getPayAmount()) || TextUtils.isEmpty(orderBean.getOrderAmount())){
            holder.tvCoupon.setVisibility(View.GONE);
        }else{
            double youhui = Double.parseDouble(orderBean.getPayAmount());
            double price = Double.parseDouble(orderBean.getOrderAmount());
            // The discount is shown only when the paid amount is below the order amount, for
            // example order 30.00 and paid 25.50 give a discount of 5.5 through Arith.sub, which
            // avoids plain double subtraction artifacts.
            if(youhui < price){
                holder.tvCoupon.setVisibility(View.VISIBLE);
                holder.tvCoupon.setText(mContext.getString(R.string.msg_code_order_youhui_text)+Arith.sub(price,youhui)+" ");
            }else{
                holder.tvCoupon.setVisibility(View.GONE);
            }
        }

        holder.mOrderRefuseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView) v;
                if(tv == null){
                    return;
                }
                String text = tv.getText().toString();
                if(TextUtils.isEmpty(text)){
                    return;
                }
                // Buttons are routed by comparing their displayed label with localized strings, so
                // the text set in setOrderBtnStatus is the only link between a status and its
                // action; changing a label string in one place and not the other silently disables
                // the button.
                if(mContext.getString(R.string.msg_code_order_comment_ss).equals(text)){//评论申诉
                    appeal(orderBean.getOrderId());
                }else if(mContext.getString(R.string.msg_code_order_rejuse_refund).equals(text)){//拒绝退款
                    new OrderRefuseOfRefundDialog(mContext,orderBean.getOrderId(),orderBean.getGodUid()).setCallBack(()->{
                        // The captured position is the bind-time index; the list is modified only
                        // after the dialog reports success, and the local status 8 makes the row
                        // render as refund refused without a reload.
                        mOrderList.get(position).setOrderStatus(8);
                        notifyDataSetChanged();
                    }).show();
                }else if(mContext.getString(R.string.reject).equals(text)){//拒绝接单
                    new OrderRefuseDialog(mContext,orderBean.getOrderId(),orderBean.getPlayUid()).setCallBack(()->{
                        // Status 14 is written locally after the rejection dialog succeeds, so the
                        // row switches to the rejected-order look before any refresh from the
                        // server.
                        mOrderList.get(position).setOrderStatus(14);
                        notifyDataSetChanged();
                    }).show();
                }
            }
        });
        holder.mOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView) v;
                if(tv == null){
                    return;
                }
                String text = tv.getText().toString();
                if(TextUtils.isEmpty(text)){
                    return;
                }
                // The number passed to the server is the target status, not the current one:
                // accepting moves status 2 to 3, starting moves 3 to 4, and agreeing to a refund
                // moves 6 to 7.
                if(text.equals(mContext.getString(R.string.msg_code_jiedan))){
                    modifyOrderStatus(orderBean.getOrderId(), 3,text);
                }else if(text.equals(mContext.getString(R.string.msg_code_order_holder_b))){
                    modifyOrderStatus(orderBean.getOrderId(), 4,text);
                }else if(text.equals(mContext.getString(R.string.msg_code_order_agree_refund))){
                    modifyOrderStatus(orderBean.getOrderId(), 7,text);
                }else if(text.equals(mContext.getString(R.string.msg_code_order_rejuse_refund))){

                }else if(text.equals(mContext.getString(R.string.msg_code_order_view_weiquan_detail))){
                    getOrderDetail(orderBean.getOrderId());
                }else if(text.equals(mContext.getString(R.string.msg_code_view_comment))){
                    getEvaluate(orderBean);
                }
            }
        });

        holder.mUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toChart(orderBean);
            }
        });

        holder.mBossName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toChart(orderBean);
            }
        });

        holder.mBossTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toChart(orderBean);
            }
        });

        holder.mChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                toChart(orderBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, although binding and setData still dereference
        // mOrderList directly.
        return mOrderList == null ? 0 : mOrderList.size();
    }

    /**
     * The chat target is the play-side uid with the IM prefix prepended, and the avatar, name,
     * title and chat button all open the same session.
     */
    private void toChart(OrderBean orderBean){
        //发起聊天
        NimUIKit.startP2PSession(mContext, StaticData.getIMHead()+orderBean.getPlayUid(),orderBean.getNickname());
    }
    /**
     * Updates the first entry with a matching id and redraws the whole list; an empty or null list
     * is a no-op.
     */
    private void upDateStatus(String orderId,int staus) {
        //更新订单状态
        if (mOrderList == null || mOrderList.size() == 0) {
            return;
        }
        for (int i = 0; i < mOrderList.size(); i++) {
            if (orderId.equals(mOrderList.get(i).getOrderId())) {
                mOrderList.get(i).setOrderStatus(staus);
                notifyDataSetChanged();
                break;
            }
        }

    }

    /**
     * Type 1 replaces the list contents, any other type appends, as for paging; an empty or null
     * batch is ignored entirely, so a refresh that returns no orders leaves the old rows on
     * screen.
     */
    public void setData(List<OrderBean> orderBeanList, int type) {
        if (orderBeanList == null || orderBeanList.size() == 0) {
            return;
        }
        if (type == 1) {
            // The list passed to the constructor is cleared and filled in place, so the caller
            // shares the same instance with this adapter.
            mOrderList.clear();
        }
        mOrderList.addAll(orderBeanList);
        notifyDataSetChanged();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {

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
            mOrderTime = itemView.findViewById(R.id.tv_time);
            mGameName = itemView.findViewById(R.id.tv_game_name);
            mBossName = itemView.findViewById(R.id.tv_boss);
            mStatus = itemView.findViewById(R.id.btn_status);
            mPrice = itemView.findViewById(R.id.tv_price);
            mCount = itemView.findViewById(R.id.tv_count);
            // This one id comes from a different R class than the others and must stay resolvable
            // in that package.
            mTotalPrice = itemView.findViewById(com.solbevex.nuanting.R.id.tv_total_price);
            mOrderBtn = itemView.findViewById(R.id.btn_order);
            mOrderRefuseBtn = itemView.findViewById(R.id.btn_order_refuse);
            mUserIcon = itemView.findViewById(R.id.iv_user_icon);
            mBossTitle = itemView.findViewById(R.id.tv_boss_title);
            mDesc = itemView.findViewById(R.id.tv_desc);
            mChat = itemView.findViewById(R.id.tv_chat);
            tvCoupon = itemView.findViewById(R.id.tvCoupon);
        }
    }

    /**
     * Every item reports id 0; this is harmless only while stable ids are not enabled on the
     * adapter.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Maps the numeric order status to the row's status text and colour, the optional description
     * and the two buttons; every call first resets all of them, because recycled holders keep the
     * previous order's state.
     */
    private void setOrderBtnStatus(TextView tvOrder, TextView tvOrderDelete, TextView tvOrderStatus, TextView tvDesc, OrderBean orderBean) {
        //-1：超时未接单  0：订单已取消，1：待支付，2：待接单，3：待开始 ，4：进行中，5：已完成
        //6：退款中', 7：退款成功', 8：拒绝退款', 9: 维权中',10:申诉完成，维权失败 11：申诉完成，完成退款 12：陪玩侧发起退款
        // 13：陪玩跟进完成，无需进行维权 14: 拒绝接单 15：陪玩已取消订单,16:陪玩已拒绝
        int status = orderBean.getOrderStatus();

        // These resets must run before the switch: cases that do not touch a view rely on it being
        // hidden and empty, and case 5 changes the left button's background and text colour, which
        // must not leak to the next order bound to this holder.
        tvOrderDelete.setVisibility(View.GONE);
        tvOrderDelete.setBackgroundResource(R.drawable.btn_order_left_bg);
        tvOrderDelete.setTextColor(Color.parseColor("#7c7c7c"));
        tvOrder.setVisibility(View.GONE);
        tvDesc.setVisibility(View.GONE);

        tvDesc.setText("");

        tvOrderStatus.setText("");
        // Statuses outside -1..16 fall through without a case and keep the reset state: empty
        // status text, both buttons and the description hidden.
        switch (status) {
            case -1:
                tvOrder.setVisibility(View.GONE);
                tvOrderStatus.setText(mContext.getString(R.string.msg_code_order_overdued));
                tvOrderStatus.setTextColor(Color.parseColor("#999999"));
                tvDesc.setText(mContext.getString(R.string.msg_code_order_timeout_notake_order));
                tvDesc.setVisibility(View.VISIBLE);
                break;
            case 0://已取消
                tvOrder.setVisibility(View.GONE);
                tvOrderStatus.setTextColor(Color.parseColor("#ff9900"));
                tvOrderStatus.setText(mContext.getString(R.string.msg_code_canceled));
                break;
            case 1://待支付
                tvOrder.setVisibility(View.GONE);
                tvOrderStatus.setTextColor(Color.parseColor("#ff9900"));
                tvOrderStatus.setText(mContext.getString(R.string.msg_code_order_unpay));
                break;
            case 2://待接单
                tvOrderDelete.setVisibility(View.VISIBLE);
                tvOrderDelete.setText(mContext.getString(R.string.reject));
                tvOrder.setVisibility(View.VISIBLE);
                tvOrder.setText(mContext.getString(R.string.msg_code_jiedan));
                tvOrderStatus.setTextColor(Color.parseColor("#ff9900"));
                tvOrderStatus.setText(mContext.getString(R.string.msg_code_order_holder_j));
                break;
            case 3://待开始
                tvOrder.setVisibility(View.VISIBLE);
                tvOrder.setText(mContext.getString(R.string.msg_code_order_holder_b));
                tvOrderStatus.setText(mContext.getString(R.string.msg_code_order_holder_k));
                tvOrderStatus.setTextColor(Color.parseColor("#ff9900"));
                break;
            case 4://进行中
                tvOrder.setVisibility(View.GONE);
                tvOrderStatus.setText(mContext.getString(R.string.msg_code_god_state_playing));
                tvOrderStatus.setTextColor(Color.parseColor("#ff9900"));
                break;
            case 5://已完成
                // Within a completed order the comment status picks the left button: 1 default
                // praise, 2 hidden, 3 deleted, and 4 or 5 add a view-comment button on the right.
                if(orderBean.getCommentStatus() == 1){//1-默认好评
                    tvOrder.setVisibility(View.GONE);
                    tvOrderDelete.setVisibility(View.VISIBLE);
                    tvOrderDelete.setText(mContext.getString(R.string.msg_code_order_default_comment));
                    tvOrderDelete.setTextColor(Color.parseColor("#ffffff"));
                    tvOrderDelete.setBackgroundResource(R.drawable.btn_gray);
                }else if(orderBean.getCommentStatus() == 2){//2-隐藏
                    tvOrder.setVisibility(View.GONE);
                    tvOrderDelete.setVisibility(View.VISIBLE);
                    tvOrderDelete.setText(mContext.getString(R.string.msg_code_order_comment_hided));
                }else if(orderBean.getCommentStatus() == 3){//3-删除
                    tvOrder.setVisibility(View.GONE);
                    tvOrderDelete.setVisibility(View.VISIBLE);
                    tvOrderDelete.setText(mContext.getString(R.string.msg_code_order_comment_deleted));
                }else if(orderBean.getCommentStatus() == 4 ||orderBean.getCommentStatus() == 5){//4-未评论，5-已评论
                    // An appeal is offered right away for a posted comment under five stars; for a
                    // missing comment it appears only once at least 3 days have passed since the
                    // order end, so the list must be rebound for the button to appear after that
                    // moment.
                    if(orderBean.getCommentStatus() == 5 && orderBean.getStar() <5){//申诉
                        tvOrderDelete.setVisibility(View.VISIBLE);
                        tvOrderDelete.setText(mContext.getString(R.string.msg_code_order_comment_ss));
                    }else{
                        //未评论时，订单结束满3天且非五星可以申诉
                        if(orderBean.getCommentStatus() == 4 && TimeUtil.betweenDays(orderBean.getOrderEndTime(), new Date().getTime()) >=3 &&orderBean.getStar() <5 ){
                            tvOrderDelete.setVisibility(View.VISIBLE);
                            tvOrderDelete.setText(mContext.getString(R.string.msg_code_order_comment_ss));
                        }else{
                            tvOrderDelete.setVisibility(View.GONE);
                        }
                    }
                    tvOrder.setVisibility(View.VISIBLE);
                    tvOrder.setText(mContext.getString(R.string.msg_code_view_comment));
                }
                tvOrderStatus.setText(mContext.getString(R.string.msg_code_order_finished));
                tvOrderStatus.setTextColor(Color.parseColor("#24b985"));
                break;
            case 6://退款中
                tvOrder.setVisibility(View.VISIBLE);
                tvOrder.setText(mContext.getString(R.string.msg_code_order_agree_refund));
                tvOrderDelete.setVisibility(View.VISIBLE);
                tvOrderDelete.setText(mContext.getString(R.string.msg_code_order_rejuse_refund));
                tvOrderStatus.setText(mContext.getString(R.string.msg_code_refunding));
                tvOrderStatus.setTextColor(Color.parseColor("#ff9900"));
                break;
            case 7://退款成功
                tvOrder.setVisibility(View.GONE);
                tvOrderStatus.setText(mContext.getString(R.string.msg_code_refunded));
                tvOrderStatus.setTextColor(Color.parseColor("#fd3753"));
                break;
            case 8://拒绝退款
                tvOrder.setVisibility(View.GONE);
                tvOrderStatus.setText(mContext.getString(R.string.msg_code_refunding));
                tvOrderStatus.setTextColor(Color.parseColor("#ff9900"));
                tvDesc.setText(mContext.getString(R.string.msg_code_order_refused_refund_apply));
                tvDesc.setVisibility(View.VISIBLE);
                break;
            case 9://维权中
                tvOrder.setVisibility(View.VISIBLE);
                tvOrder.setText(mContext.getString(R.string.msg_code_order_view_weiquan_detail));
                tvOrderStatus.setText(mContext.getString(R.string.msg_code_kefu_operating));
                tvOrderStatus.setTextColor(Color.parseColor("#ff9900"));
                break;
            case 10://申诉完成，维权失败
                tvOrder.setVisibility(View.GONE);
                tvOrderStatus.setText(mContext.getString(R.string.picture_completed));
                tvOrderStatus.setTextColor(Color.parseColor("#24b985"));
                tvDesc.setText(mContext.getString(R.string.msg_code_order_player_weiquan_faided));
                tvDesc.setVisibility(View.VISIBLE);
                break;
            case 11://申诉完成，完成退款
                tvOrder.setVisibility(View.GONE);
                tvOrderStatus.setText(mContext.getString(R.string.msg_code_refunded));
                tvOrderStatus.setTextColor(Color.parseColor("#fd3753"));
                tvDesc.setText(mContext.getString(R.string.msg_code_order_player_weiquan_ok));
                tvDesc.setVisibility(View.VISIBLE);
                break;
            case 12://陪玩发起退款，退款成功了
                tvOrder.setVisibility(View.GONE);
                tvOrderStatus.setText(mContext.getString(R.string.msg_code_refunded));
                tvOrderStatus.setTextColor(Color.parseColor("#fd3753"));
                break;
            case 13://陪玩跟进完成，无需维权了
                tvOrder.setVisibility(View.GONE);
                tvOrderStatus.setText(mContext.getString(R.string.picture_completed));
                tvOrderStatus.setTextColor(Color.parseColor("#ff9900"));
                tvDesc.setText(mContext.getString(R.string.msg_code_order_player_noweiquan));
                tvDesc.setVisibility(View.VISIBLE);
                break;
            case 14://拒绝接单
                tvOrder.setVisibility(View.GONE);
                tvOrderStatus.setText(mContext.getString(R.string.msg_code_refunded));
                tvOrderStatus.setTextColor(Color.parseColor("#fd3753"));
                break;
            case 15://陪玩已取消

                tvOrderStatus.setText(mContext.getString(R.string.msg_code_order_player_cancel));
                tvOrderStatus.setTextColor(Color.parseColor("#999999"));
                break;
            case 16://陪玩已拒绝
                tvOrderStatus.setText(mContext.getString(R.string.msg_code_refused));
                tvOrderStatus.setTextColor(Color.parseColor("#999999"));
                break;
        }
    }

    private OnRefreshOrderStatusListener mL;

    public interface OnRefreshOrderStatusListener {
        void onRefresh(boolean hasOrder);
    }
    public void setOnRefreshOrderStatus(OnRefreshOrderStatusListener l){
        mL = l;
    }

    /**
     * Sends the target status for an order and, on a 200 response, asks the hosting activity to
     * reload the list rather than patching the row locally.
     */
    private void modifyOrderStatus(String orderId, int status,String btnName) {
        //修改订单状态
        if(mUserBean == null){
            return;
        }
        mTipDialog.show();
        RequestClient.modifyOrderStatus(mUserBean.getUid(), orderId, status, mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(mContext.getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // The loading dialog is dismissed on both the success and error paths, because
                // each request shows it before sending.
                mTipDialog.dismiss();
                MLog.e("接单："+response);
                STResponse r = STResponse.init(response);
                if(r.getCode() == STResponse.RESPONSE_CODE_SUCCESS){
                    ((MyOrderActivity) mContext).refreshOrder(false);
                    Toast.makeText(mContext.getApplicationContext(), mContext.getString(R.string.msg_code_operate_success), Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(mContext.getApplicationContext(), mContext.getString(R.string.msg_code_operate_failed), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Checks the order's appeal state before entering rights protection: appeal status 2 only
     * shows a waiting-for-review notice, and anything else, including a null detail, offers to
     * open RightProtectionActivity.
     */
    private void getOrderDetail(String orderId) {
        if (mUserBean == null || TextUtils.isEmpty(orderId)) {
            return;
        }
        mTipDialog.show();
        RequestClient.getOrderDetail(mUserBean.getUid(), mUserBean.getAccessToken(), orderId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(mContext.getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse r = STResponse.init(response);
                // Responses whose code is not 200 close the loading dialog and show nothing
                // further.
                if (r.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    OrderDetailBean orderDetailBean = r.getObject(OrderDetailBean.class);
                    if(orderDetailBean != null && orderDetailBean.getAppealStatus() == 2){
                        Toast.makeText(mContext.getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_order_weiquan_wait_review), Toast.LENGTH_SHORT).show();
                    }else{
                        MDialog dialog = new MDialog(mContext);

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
                                // The target screen reads the order under the key "OrderId" and is
                                // opened in the isGod role.
                                mContext.startActivity(new Intent(mContext, RightProtectionActivity.class).putExtra("OrderId", orderId).putExtra("isGod",true));
                            }
                        });
                        dialog.show();

                    }
                }
            }
        });
    }
    /**
     * Loads the order's comment and opens the detail screen; an empty or missing comment content
     * only shows a toast.
     */
    private void getEvaluate(OrderBean orderBean) {
        String orderId = orderBean.getOrderId();
        MLog.e("获取订单详情");
        if (mUserBean == null || TextUtils.isEmpty(orderId)) {
            return;
        }
        mTipDialog.show();
        RequestClient.getOrderComment( orderId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(mContext.getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse r = STResponse.init(response);
                if (r.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    CommentDetailBean comment = r.getObject(CommentDetailBean.class);
                    if(comment == null || TextUtils.isEmpty(comment.getContent())){
                        Toast.makeText(mContext.getApplicationContext(),mContext.getString(R.string.msg_code_empty_comment), Toast.LENGTH_SHORT).show();
                    }else{
                        // The comment response lacks the order end time and comment status, so
                        // they are copied from the list item for the detail screen to use.
                        comment.setOrderEndTime(orderBean.getOrderEndTime());
                        comment.setCommentStatus(orderBean.getCommentStatus());
                        showEvaluateDialog(comment);
                    }
                }
            }
        });
    }
    private void showEvaluateDialog(CommentDetailBean comment) {
        if(comment == null){
            return;
        }
        Intent intent = new Intent(mContext, EvaluateDetailActivity.class);
        intent.putExtra("detail",comment);
        intent.putExtra("isGod",true);
        mContext.startActivity(intent);
    }
    /**
     * 订单申诉
     */
    private void appeal(String orderId) {
        // Copies the order id to the clipboard before opening customer service chat, so the user
        // can paste it there; nothing happens without a user uid.
        if (mUserBean != null && !TextUtils.isEmpty(mUserBean.getUid())) {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", orderId);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(mContext, mContext.getString(R.string.msg_code_order_id_copyed), Toast.LENGTH_SHORT).show();
            ServiceUtils.startSobotChat(mContext);
        }
    }
}
