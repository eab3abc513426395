/*
 * Shows a list of order coupons as RecyclerView rows built from item_order_coupon, with one
 * OrderCoupon per row. onBindViewHolder picks each row's texts and images from the coupon's type
 * codes: couponType for the limit line, discountType for the amount, timeType for the expiry and
 * useStatus for the background. Taps go to an OnAdapterClickListener only for coupons that are
 * unselected and have useStatus 0. The adapter reads isSelected but never changes it, so the
 * caller must update the model and refresh through setData to move the check icon.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.OrderCoupon;
import com.gartavo.qiudai.module.extend.NumberUtils;

import java.util.List;

public class OrderCouponAdapter extends RecyclerView.Adapter<OrderCouponAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<OrderCoupon> mList;
    /**
     * Optional; the click handler checks it for null before calling it.
     */
    public OnAdapterClickListener listener;

    public OrderCouponAdapter(Context context, List<OrderCoupon> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnAdapterClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderCoupon info = mList.get(position);
        // A null entry returns before any view is touched, so that row is not bound.
        if (info == null) return;

        // Sets the limit line from couponType. Type 2 with any discountType other than 2, and type
        // 3, wrap discountLimit in the same b/c strings. An unknown type clears the line.
        switch (info.getCouponType()) {
            case 1:
                holder.tvLimit.setText(mContext.getString(R.string.msg_code_coupon_a));
                break;
            case 2:
                if (info.getDiscountType() == 1) {
                    holder.tvLimit.setText(mContext.getString(R.string.msg_code_coupon_b) + info.getDiscountLimit() + mContext.getString(R.string.msg_code_coupon_c));
                } else if (info.getDiscountType() == 2) {
                    holder.tvLimit.setText(mContext.getString(R.string.msg_code_coupon_d) + info.getDiscountLimit() + mContext.getString(R.string.msg_code_coupon_e));
                } else {
                    holder.tvLimit.setText(mContext.getString(R.string.msg_code_coupon_b) + info.getDiscountLimit() + mContext.getString(R.string.msg_code_coupon_c));
                }
                break;
            case 3:
                holder.tvLimit.setText(mContext.getString(R.string.msg_code_coupon_b) + info.getDiscountLimit() + mContext.getString(R.string.msg_code_coupon_c));
                break;
            default:
                holder.tvLimit.setText("");
        }
        // Sets the two amount views from discountType. Text sizes are set in the numbered branches
        // because recycled rows keep their earlier sizes; the default branch clears only the text.
        // For example, type 1 with discountSub 5.0 shows "￥" at size 17 and the result of
        // cutZero("5.0") at size 27. Type 2 puts the whole phrase into tvContent1 and empties
        // tvContent2.
        switch (info.getDiscountType()) {
            case 1:
                holder.tvContent1.setTextSize(17);
                holder.tvContent2.setTextSize(27);
                holder.tvContent1.setText("￥");
                holder.tvContent2.setText(NumberUtils.cutZero("" + info.getDiscountSub()));
                break;
            case 2:
                holder.tvContent1.setTextSize(23);
                holder.tvContent1.setText(mContext.getString(R.string.msg_code_coupon_f) + info.getDiscountLimit() +
                        mContext.getString(R.string.msg_code_coupon_g) + NumberUtils.cutZero("" + info.getDiscountSub()));
                holder.tvContent2.setText("");
                break;
            case 3:
                holder.tvContent1.setTextSize(27);
                holder.tvContent2.setTextSize(17);
                holder.tvContent1.setText(NumberUtils.cutZero("" + info.getDiscountSub()));
                holder.tvContent2.setText(mContext.getString(R.string.msg_code_coupon_h));
                break;
            default:
                holder.tvContent1.setText("");
                holder.tvContent2.setText("");
        }
        if (!TextUtils.isEmpty(info.getGoodName())) {
            holder.tvGoodsType.setText(mContext.getString(R.string.msg_code_coupon_i) + info.getGoodName() + mContext.getString(R.string.order));
        } else {
            // With no goods name, categoryType 1 picks the game-order label and every other value
            // picks the fun-order label.
            holder.tvGoodsType.setText(mContext.getString(R.string.msg_code_coupon_i) + (info.getCategoryType() == 1 ? mContext.getString(R.string.msg_code_text_game_order) : mContext.getString(R.string.msg_code_text_fun_order)));
        }
        // timeType 1 shows a fixed string, while 2 and 3 show endTime formatted with the given
        // pattern. Any other value leaves the view's earlier text unchanged.
        switch (info.getTimeType()) {
            case 1:
                holder.tvEndTime.setText(mContext.getString(R.string.msg_code_coupon_m));
                break;
            case 2:
            case 3:
                holder.tvEndTime.setText(mContext.getString(R.string.msg_code_coupon_n) + Tools.fomatDate(info.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
                break;
        }
        // useStatus -1 picks the overdue image and 1 picks bg_coupon_item_04. Every discountType
        // under status 0 uses bg_coupon_item_01. Other statuses leave the image unchanged.
        if (info.getUseStatus() == -1) {
            holder.ivBg.setImageResource(R.mipmap.btn_coupon_overdue);
        } else if (info.getUseStatus() == 0) {
            if (info.getDiscountType() == 1) {
                holder.ivBg.setImageResource(R.mipmap.bg_coupon_item_01);
            } else if (info.getDiscountType() == 2) {
                holder.ivBg.setImageResource(R.mipmap.bg_coupon_item_01);
            } else if (info.getDiscountType() == 3) {
                holder.ivBg.setImageResource(R.mipmap.bg_coupon_item_01);
            } else {
                holder.ivBg.setImageResource(R.mipmap.bg_coupon_item_01);
            }
        } else if (info.getUseStatus() == 1) {
            holder.ivBg.setImageResource(R.mipmap.bg_coupon_item_04);
        }
        holder.tvName.setText(info.getName());
        holder.btnStatus.setImageResource(info.isSelected() ? R.mipmap.icon_coupon_pitch_on : R.mipmap.icon_coupon_pitch_not);
        // The tap only reports the coupon; the icon changes after the listener updates the model
        // and the list is rebound.
        holder.layout.setOnClickListener(v -> {
            // 未选中且使用状态为 0 的优惠券才能选中
            if(!info.isSelected() && info.getUseStatus() == 0 && listener != null){
                listener.selected(info);
            }
        });
    }

    /**
     * Replaces the list reference and rebinds every row. A null list is allowed and shows nothing.
     */
    public void setData(List<OrderCoupon> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the row's views once per inflated layout so that binding does not search the view
     * tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBg;
        TextView tvContent1;
        TextView tvContent2;
        TextView tvLimit;
        TextView tvName;
        TextView tvGoodsType;
        TextView tvEndTime;
        ImageView btnStatus;
        ConstraintLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(com.solbevex.nuanting.R.id.ivBg);
            tvContent1 = itemView.findViewById(com.solbevex.nuanting.R.id.tvContent1);
            tvContent2 = itemView.findViewById(com.solbevex.nuanting.R.id.tvContent2);
            tvLimit = itemView.findViewById(com.solbevex.nuanting.R.id.tvLimit);
            tvName = itemView.findViewById(com.solbevex.nuanting.R.id.tvName);
            tvGoodsType = itemView.findViewById(com.solbevex.nuanting.R.id.tvGoodsType);
            tvEndTime = itemView.findViewById(com.solbevex.nuanting.R.id.tvEndTime);
            btnStatus = itemView.findViewById(com.solbevex.nuanting.R.id.btnStatus);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    public interface OnAdapterClickListener {
        /**
         * Receives the tapped coupon. It is called only when that coupon is unselected and its
         * useStatus is 0.
         */
        void selected(OrderCoupon info);
    }
}
