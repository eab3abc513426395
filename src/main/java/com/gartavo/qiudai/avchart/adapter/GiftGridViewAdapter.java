/*
 * Binds the gifts of one GiftListBean into grid cells, one GiftBean per cell. Each bind picks the
 * icon and the price text from the gift's type and bag type. It then works out whether to strike
 * through the shown price and what current price to show, using coupons or the gap between
 * original and wealth amounts. Lock, multiplier, rank and label badges follow, and setDisplayOrder
 * then hides overflow corner badges. mGifts, mData and mCounpons are replaced together by setData,
 * and a click reports the whole mData plus the cell position to the registered listener.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.GiftBean;
import com.gartavo.qiudai.avchart.model.GiftCounpBean;
import com.gartavo.qiudai.avchart.model.GiftListBean;
import com.gartavo.qiudai.main.helper.WealthTitleHelper;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class GiftGridViewAdapter extends RecyclerView.Adapter<GiftGridViewAdapter.ViewHolder> {

    /**
     * In the constructor this points straight at the bean's own list; setData fills it from a copy
     * instead.
     */
    private List<GiftBean> mGifts;
    private OnGiftGridViewItemClick mClickListener;
    private GiftListBean mData;
    private GiftCounpBean mCounpons;

    /**
     * A null bean leaves mGifts null, so getItemCount reports 0 until setData supplies a list.
     */
    public GiftGridViewAdapter(Context context, GiftListBean giftListBean, GiftCounpBean counpons) {
        mData = giftListBean;
        if (mData != null) {
            mGifts = mData.getGiftWebVoList();
        }
        mCounpons = counpons;
    }

    /**
     * A null bean or a null gift list is ignored, so the grid keeps showing the previous data;
     * otherwise all three fields are replaced and the whole grid is redrawn.
     */
    public void setData(GiftListBean giftListBean, GiftCounpBean counpons) {
        if (giftListBean != null && giftListBean.getGiftWebVoList() != null) {
            // The copy has to be taken before the clear below, because mGifts can be the very list
            // held by giftListBean (the constructor stores that reference). Clearing first would
            // empty the source and add nothing back.
            List<GiftBean> list = new ArrayList<>(giftListBean.getGiftWebVoList());
            if (mGifts == null) {
                mGifts = new ArrayList<>();
            } else {
                mGifts.clear();
            }
            mGifts.addAll(list);
            mData = giftListBean;
            mCounpons = counpons;
            notifyDataSetChanged();
        }
    }

    public void setOnGiftGridViewItemClick(OnGiftGridViewItemClick mClickListener) {
        this.mClickListener = mClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_live_gift_item_v2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mGifts == null || mGifts.size() == 0) {
            return;
        }
        GiftBean gift = mGifts.get(position);
        if (gift == null) {
            return;
        }
        holder.tv.setText(gift.getGiftName());
        // A giftType above 0 marks a packaged gift. The generic price text set first stays unless
        // bagType is 1. bagType is tested before the type numbers, so a type-1 gift with bagType 1
        // takes the luxury-picture path. Types 1 to 3 fall back to fixed mipmaps when briefPic is
        // empty, and type 4 always uses the fixed drawable.
        if (gift.getGiftType() > 0) {
            holder.price.setText(DemoCache.getContext().getString(R.string.msg_code_chat_many_gift));
            //如果是礼包
            if (gift.getBagType() == 1) {
                if (TextUtils.isEmpty(gift.getLuxuryPic())) {
                    holder.iv.setImageResource(R.mipmap.nim_avatar_default);
                } else {
                    holder.iv.setImageUrl(gift.getLuxuryPic());
                }
                // onceDiamond 0 shows the free text; for example, 50 shows "50" followed by the
                // diamond suffix.
                holder.price.setText(gift.getOnceDiamond() == 0 ? DemoCache.getContext().getString(R.string.msg_code_free) : (gift.getOnceDiamond() + DemoCache.getContext().getString(R.string.msg_code_diamond)));

            } else if (gift.getGiftType() == 1) {//金袋子
                if (!TextUtils.isEmpty(gift.getBriefPic())) {
                    holder.iv.setImageUrl(gift.getBriefPic());
                } else {
                    holder.iv.setImageResource(R.mipmap.icon_jinxiangzi);
                }

            } else if (gift.getGiftType() == 2) {
                if (!TextUtils.isEmpty(gift.getBriefPic())) {
                    holder.iv.setImageUrl(gift.getBriefPic());
                } else {
                    holder.iv.setImageResource(R.mipmap.icon_yinxiangzi);
                }

            } else if (gift.getGiftType() == 3) {//铜背包
                if (!TextUtils.isEmpty(gift.getBriefPic())) {
                    holder.iv.setImageUrl(gift.getBriefPic());
                } else {
                    holder.iv.setImageResource(R.mipmap.icon_tongxiangzi);
                }
            } else if (gift.getGiftType() == 4) {//抽奖
                holder.iv.setImageResource(R.drawable.icon_lots);
            }
        } else {
            holder.iv.setImageUrl(gift.getGiftIcon());
            // For ordinary gifts, an originalAmount of 0 means there is no separate list price, so
            // diamondAmount is shown. Otherwise the original amount is shown, for example original
            // 100 and diamond 80 gives "100", which the coupon block below can strike through. A
            // diamondAmount of 0 shows the free text in both cases.
            if (gift.getOriginalAmount() == 0) {
                holder.price.setText(gift.getDiamondAmount() == 0 ? DemoCache.getContext().getString(R.string.msg_code_free) : (gift.getDiamondAmount() + DemoCache.getContext().getString(R.string.msg_code_diamond)));
            } else {
                holder.price.setText(gift.getDiamondAmount() == 0 ? DemoCache.getContext().getString(R.string.msg_code_free) : (gift.getOriginalAmount() + DemoCache.getContext().getString(R.string.msg_code_diamond)));
            }
        }

        // The checked cell gets an outline background. When broadcasting is on with a positive
        // limit, it uses the variant with a description and shows the limit count. An unchecked
        // cell clears the background with resource 0.
        if (gift.isChecked()) {
            if (gift.getBroadStatus() == 1 && gift.getBroadLimit() > 0) {
                holder.layout_gift.setBackgroundResource(R.mipmap.bg_gift_checked_outline_desc);
                holder.tvQpDesc.setVisibility(View.VISIBLE);
                holder.tvQpDesc.setText(gift.getBroadLimit() + "个触发广播");
            } else {
                holder.layout_gift.setBackgroundResource(R.mipmap.bg_gift_checked_outline);
                holder.tvQpDesc.setVisibility(View.GONE);
            }
        } else {
            holder.tvQpDesc.setVisibility(View.GONE);
            holder.layout_gift.setBackgroundResource(0);
        }

        // The bottle marker shows when typeStyle is 5 or the gift is a bag gift (giftType above 0
        // and bagType 1), and is hidden in every other case.
        if ( !(gift.getTypeStyle() == 5)  &&
                !(gift.getGiftType() > 0 && gift.getBagType() == 1)) {
            holder.iv_bottle_zy.setVisibility(View.GONE);
        } else {
            holder.iv_bottle_zy.setVisibility(View.VISIBLE);
        }

        holder.count.setText("" + gift.getGiftAmount());
        // A count of 0 or below hides the amount badge, though its text is still set.
        holder.count.setVisibility(gift.getGiftAmount() > 0 ? View.VISIBLE : View.GONE);

        holder.weekstar.setVisibility(gift.getIfWeekStar() == 1 ? View.VISIBLE : View.GONE);
        // On the backpack tab, the coupon badge, strike-through and current price are all reset
        // explicitly. Holders are recycled and could otherwise keep a strike flag or current price
        // from an earlier bind.
        if (mData != null && mData.getGiftTypeId() == StaticData.GIFT_BACKPAKE) {
            holder.coupon.setVisibility(View.GONE);
            holder.coupon.setText("");
            holder.price.getPaint().setFlags(0);
            holder.tvCurrentPrice.setText("");
        } else {
            // The coupon badge shows how many coupons the gift carries.
            if (gift.getCoupons() != null && gift.getCoupons().size() > 0) {
                holder.coupon.setVisibility(View.VISIBLE);
                holder.coupon.setText("" + gift.getCoupons().size());
                // When coupons are not in use, the price is struck through only if originalAmount
                // differs from wealthAmount, and diamondAmount is then shown as the current price.
                if (gift.isNotUseCoupon()) {
                    if (gift.getOriginalAmount() != gift.getWealthAmount()) {
                        holder.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.tvCurrentPrice.setText(gift.getDiamondAmount() + DemoCache.getContext().getString(R.string.msg_code_diamond));
                    } else {
                        holder.price.getPaint().setFlags(0);
                        holder.price.invalidate();
                        holder.tvCurrentPrice.setText("");
                    }
                } else {
                    // With a coupon in use and couponIndex inside the list, the current price is
                    // diamondAmount minus that coupon's amount, floored at 0. For example, 30
                    // minus a 50 coupon gives -20, shown as 0. An index outside the list falls
                    // back to the wealth-amount comparison.
                    holder.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    if (gift.getCouponIndex() >= 0 && gift.getCouponIndex() < gift.getCoupons().size()) {
                        int result = gift.getDiamondAmount() - gift.getCoupons().get(gift.getCouponIndex()).getAmount();
                        if (result < 0) {
                            result = 0;
                        }
                        holder.tvCurrentPrice.setText(result + DemoCache.getContext().getString(R.string.msg_code_diamond));
                    } else {
                        if (gift.getOriginalAmount() != gift.getWealthAmount()) {//有真财富
                            holder.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.tvCurrentPrice.setText(gift.getDiamondAmount() + DemoCache.getContext().getString(R.string.msg_code_diamond));
                        } else {
                            holder.price.getPaint().setFlags(0);
                            holder.price.invalidate();
                            holder.tvCurrentPrice.setText("");
                        }
                    }
                }
            } else {
                // With no coupons, the same rule applies: an originalAmount different from
                // wealthAmount counts as a discount and shows diamondAmount beside the struck
                // price.
                if (gift.getOriginalAmount() != gift.getWealthAmount()) {//有真财富
                    holder.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.tvCurrentPrice.setText(gift.getDiamondAmount() + DemoCache.getContext().getString(R.string.msg_code_diamond));
                    LogUtils.e("折扣礼物:" + gift.getGiftName());
                    holder.coupon.setVisibility(View.GONE);
                    holder.coupon.setText("");
                } else {
                    // Coupon badge is hidden here as in the discounted branch above, since no
                    // coupons exist.
                    holder.coupon.setVisibility(View.GONE);
                    holder.coupon.setText("");
                    holder.price.getPaint().setFlags(0);
                    holder.price.invalidate();
                    holder.tvCurrentPrice.setText("");
                }
            }
        }

        //触发锁
        if (DemoCache.getWealthLevel() >= gift.getWealthLevel()) {
            holder.ivLock.setVisibility(View.GONE);
        } else {
            holder.ivLock.setVisibility(View.VISIBLE); //锁标
        }
        //触发钱的倍数
        if (gift.getWealthAdditional() > 1) {
            holder.tvMultiple.setVisibility(View.VISIBLE);
            holder.tvMultiple.setText(DemoCache.getContext().getString(R.string.msg_code_chat_gift_text_a) + Utils.subZeroAndDot(String.valueOf(gift.getWealthAdditional() + 1)));
            holder.tvMultiple.setBackgroundResource(R.mipmap.icon_gift_tequan_bg);
        } else {
            holder.tvMultiple.setVisibility(View.GONE);
            holder.tvMultiple.setText("");
            holder.tvMultiple.setBackgroundResource(0);
        }
        //触发的爵位
        if (gift.getWealthLevel() > 0) {
            holder.juewei.setVisibility(View.VISIBLE);
            holder.juewei.setImageResource(WealthTitleHelper.getRes(gift.getWealthLevel()));
        } else {
            holder.juewei.setVisibility(View.GONE);
        }

        //标签
        if (gift.getGiftLabel() != null && gift.getGiftLabel().getLabelType() > 0 && gift.getGiftLabel().getLabelType() <= 6) {
            if (gift.getGiftLabel().getLabelType() == 6) {//自定义名称
                holder.labelType.setVisibility(View.GONE);
                holder.labelCustomTv.setVisibility(View.VISIBLE);
                holder.labelCustomTv.setText(gift.getGiftLabel().getCustomName());
            } else {
                holder.labelType.setVisibility(View.VISIBLE);
                holder.labelCustomTv.setVisibility(View.GONE);
                holder.labelType.setImageResource(getLabelRes(gift.getGiftLabel().getLabelType()));
            }
        } else {
            holder.labelType.setVisibility(View.GONE);
            holder.labelCustomTv.setVisibility(View.GONE);
        }
        // This must run after every badge visibility above is decided, because it reads those
        // visibilities to choose what to hide.
        setDisplayOrder(holder);
        // The listener captures the position at bind time and is replaced on every bind. It passes
        // the whole list bean, and the receiver indexes into it.
        holder.layout_gift.setOnClickListener(view -> {
            if (mClickListener != null) {
                mClickListener.giftClick(mData, position);
            }
        });
    }

    /**
     * Counts the visible corner badges among five slots: bottle, coupon, label, rank and week
     * star. With 4 visible, the week star is hidden if shown, otherwise the rank icon. With all 5
     * visible, both are hidden. For example, bottle, coupon, label and rank visible gives 4, and
     * hiding rank leaves 3.
     */
    private void setDisplayOrder(ViewHolder holder){
        int countView = 0;
        if (holder.iv_bottle_zy.getVisibility() == View.VISIBLE) {
            countView++;
        }
        if (holder.coupon.getVisibility() == View.VISIBLE) {
            countView++;
        }
        if (holder.labelType.getVisibility() == View.VISIBLE || holder.labelCustomTv.getVisibility() == View.VISIBLE) {
            countView++;
        }
        if (holder.juewei.getVisibility() == View.VISIBLE) {
            countView++;
        }
        if (holder.weekstar.getVisibility() == View.VISIBLE) {
            countView++;
        }

        if (countView == 4) {
            if (holder.weekstar.getVisibility() == View.VISIBLE) {
                holder.weekstar.setVisibility(View.GONE);
            } else {
                holder.juewei.setVisibility(View.GONE);
            }
        } else if (countView == 5) {
            holder.weekstar.setVisibility(View.GONE);
            holder.juewei.setVisibility(View.GONE);
        }
    }

    /**
     * Scales the image on both axes from 1.2 to 0.8 together. A repeat count of 2 runs each
     * animator three times, and the set's duration applies 1000 ms to each child animation.
     */
    private void startAnim(MImageView img) {
        //缩放
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(img, "scaleX", new float[]{1.2f, 0.8f});
        animator1.setRepeatCount(2);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(img, "scaleY", new float[]{1.2f, 0.8f});
        animator2.setRepeatCount(2);

        AnimatorSet animationSet = new AnimatorSet();
        animationSet.play(animator1).with(animator2);
        //整体时间控制
        animationSet.setDuration(1000);
        animationSet.start();
    }

    /**
     * Cancels and detaches any view Animation on the image, then clears it; property animators are
     * not touched here.
     */
    private void stopAnim(MImageView img) {
        if (img.getAnimation() != null) {
            img.getAnimation().cancel();
            img.setAnimation(null);
        }
        img.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return mGifts == null ? 0 : mGifts.size();
    }

    /**
     * Looks up the cell's child views once per inflated cell so binds can reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout_gift;
        TextView tv;
        MImageView iv;
        TextView price;
        TextView count;
        ImageView weekstar;
        TextView coupon;
        ImageView labelType;
        TextView labelCustomTv;
        ImageView juewei;
        TextView tvMultiple;
        ImageView ivLock;
        ImageView iv_bottle_zy;
        TextView tvCurrentPrice;
        TextView tvQpDesc;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.findViewById(R.id.gift_name);
            tv = itemView.findViewById(R.id.gift_name);
            iv = itemView.findViewById(R.id.gift_image);
            price = itemView.findViewById(R.id.gift_price);
            labelType = itemView.findViewById(R.id.labelIv);
            labelCustomTv = itemView.findViewById(R.id.labelCustomTv);
            weekstar = itemView.findViewById(R.id.iv_gift_week_star);
            coupon = itemView.findViewById(R.id.iv_gift_coupon);
            juewei = itemView.findViewById(R.id.iv_juewei);
            layout_gift = itemView.findViewById(R.id.layout_gift);
            count = itemView.findViewById(R.id.tv_gift_count);

            tvMultiple = itemView.findViewById(R.id.tvMultiple);
            ivLock = itemView.findViewById(com.solbevex.nuanting.R.id.ivLock);
            iv_bottle_zy = itemView.findViewById(R.id.iv_bottle_zy);
            tvCurrentPrice = itemView.findViewById(R.id.tv_current_price);
            tvQpDesc = itemView.findViewById(R.id.tvQpDesc);
        }
    }

    /**
     * Receives the full GiftListBean and the adapter position; the gift is found by indexing its
     * list.
     */
    public interface OnGiftGridViewItemClick {
        void giftClick(GiftListBean data, int position);
    }

    /**
     * Types 1 to 4 map to their own images, and any other value, 5 included, gets the fifth image.
     * The bind only calls this with 1 to 5.
     */
    private int getLabelRes(int labelType) {
        if (labelType == 1) {
            return R.mipmap.icon_gift_label_1;
        } else if (labelType == 2) {
            return R.mipmap.icon_gift_label_2;
        } else if (labelType == 3) {
            return R.mipmap.icon_gift_label_3;
        } else if (labelType == 4) {
            return R.mipmap.icon_gift_label_4;
        } else {
            return R.mipmap.icon_gift_label_5;
        }
    }
}
