/*
 * Shows a wealth leaderboard in a grid: the first three list entries as a podium of header cells,
 * the rest as full-width body rows. getItemViewType returns the position itself, so
 * onCreateViewHolder uses the header layout for positions 0 to 2 and the body layout for every
 * later one. The span lookup set in onAttachedToRecyclerView gives headers one span and body rows
 * three. Each holder reads mList in its bind method and shows the wealth gap to the entry ranked
 * just above it through setWealthValueTv. Clicks on a filled cell pass its entry to the listener
 * set by setOnItemClickListener.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.DensityUtils;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.WealthRankBean;
import com.gartavo.qiudai.widget.WarpLinearLayout;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RankWealthAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    private onItemClickListener mItemClickListener;
    /**
     * Entries in rank order, with index 0 as first place. getItemCount replaces a null list with
     * an empty one.
     */
    private List<WealthRankBean> mList;

    public RankWealthAdapter(Context mContext, List<WealthRankBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the adapter's context. The parent is passed with attach false, so
        // the row's root layout params are applied.
        LayoutInflater inflater=LayoutInflater.from(mContext);
        RecyclerView.ViewHolder holder=null;
        // viewType equals the position, so this test splits by rank: 0, 1 and 2 become podium
        // cells and anything else becomes a body row.
        if(viewType<3) {
            View view=inflater.inflate(R.layout.item_wealth_header,parent,false);
            holder=new WealthHeadHolder(view);
        }else{
            View view=inflater.inflate(R.layout.item_wealth_body,parent,false);
            holder=new WealthBodyHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
         // Each holder fetches its own entry from mList using the position.
         if(holder instanceof WealthHeadHolder){
             ((WealthHeadHolder)holder).bind(position);

        }else if(holder instanceof WealthBodyHolder){
            ((WealthBodyHolder) holder).bind(position);
         }
    }

    @Override
    public int getItemCount() {
        // The count is never below three, so the podium always has three cells. With 2 entries the
        // count is 3 and the third cell binds empty. With 5 entries the count is 5: three podium
        // cells plus body rows at positions 3 and 4.
        if(mList==null){
            mList=new ArrayList<>();
        }
        int size = mList.size();
        return size<3?3:size;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast assumes the RecyclerView already has a GridLayoutManager when the adapter is
        // attached. Any other manager, or none, fails here.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers take one span and body rows three, so on a three-span grid the podium
                // shares one line and each later entry gets a whole line.
                return getItemViewType(position)<3?1:3;
            }
        });
    }

    public void setOnItemClickListener(onItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * 显示与上一名的财富差值，没有上一名时隐藏
     * @param textView
     * @param currentBean
     * @param afterBean
     */
    private void setWealthValueTv(TextView textView, WealthRankBean currentBean, WealthRankBean afterBean) {
        // With no entry above, there is no gap to show, so the text view is hidden.
        if (afterBean==null){
            textView.setVisibility(View.GONE);
            return ;
        }
        // The absolute value makes the order of the two totals irrelevant. From 10000 up, the
        // value is divided by 10000, shown with at most one decimal, and followed by a unit string
        // from resources: 12345 gives "1.2", 15000 gives "1.5", 10000 gives "1". Below that the
        // plain integer is shown, such as "9999".
        int value = Math.abs(currentBean.getWealthTotal() - afterBean.getWealthTotal());
        DecimalFormat mdf = new DecimalFormat("#.#");
        if (value>=10000){
            textView.setText(mdf.format(value/10000f)+mContext.getString(R.string.msg_code_msg_ten_thousand));
        }else{
            textView.setText(value+"");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type. This is what lets onCreateViewHolder and the span
        // lookup compare the type with 3 to tell podium cells from body rows.
        return position;
    }

    class WealthBodyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rank_num)
        TextView tvRankNum;
        @BindView(R.id.iv_avatar)
        RoundedImageView ivAvatar;
        @BindView(R.id.rela_avatar)
        RelativeLayout relaAvatar;
        @BindView(com.solbevex.nuanting.R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_rank_label)
        WarpLinearLayout llRankLabel;
        @BindView(com.solbevex.nuanting.R.id.iv_sex)
        TextView ivSex;
        @BindView(R.id.iv_level)
        MImageView ivLevel;
        @BindView(R.id.tvValue)
        TextView tvValue;
        @BindView(R.id.iv_avatar_bg)
        ImageView iv_avatar_bg;
        @BindView(R.id.iv_stars_arrow)
        ImageView iv_stars_arrow;
        /**
         * mBean is the entry a click reports. mPreBean is the entry ranked one place higher, used
         * for the gap.
         */
        private WealthRankBean mBean;
        private WealthRankBean mPreBean;
        public WealthBodyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(int position) {
            mBean = mList.get(position);
            // Body rows start at position 3, so this test always holds and the gap is measured
            // against the entry one place higher; for example, index 3 is compared with index 2.
            if(position>1) {
                mPreBean=mList.get(position-1);
            }

            iv_avatar_bg.setBackgroundResource(R.drawable.rank_frame_blue);
            // The rank shown is one-based, so index 3 reads "4".
            tvRankNum.setText((position + 1) + "");
            tvRankNum.setTextColor(mContext.getResources().getColor(R.color.wealth_checked));
            ivAvatar.setImageUrl(mBean.getAvatar());
            tvName.setText(mBean.getNickName());

            // Ages under 18 are shown as 18, so an age of 16 reads "18". A sex value of 1 picks
            // the female badge; any other value picks the male one.
            int age = mBean.getAge()>=18 ? mBean.getAge() : 18;
            ivSex.setText(age + "");
            ivSex.setBackgroundResource(mBean.getSex() == 1 ? R.drawable.sex_female : R.drawable.sex_male);

            tvValue.setTextColor(mContext.getResources().getColor(R.color.wealth_checked));
            // A hide flag of "1" clears the image. Otherwise the level drawable chosen by
            // Tools.getResImg is set as the background.
            if ("1".equals(mBean.getWealthHide())){
                ivLevel.setImageResource(0);
            }else{
                ivLevel.setBackgroundResource(Tools.getResImg(mBean.getWealthLevel(),1));

            }
            setWealthValueTv(tvValue,mBean,mPreBean);
            // The label row is emptied before the new view is added, so a recycled holder does not
            // pile up views. The row then holds one single-line, ellipsized view with the sign
            // text, sized in pixels from a dimension resource.
            TextView tv = new TextView(mContext);
            llRankLabel.removeAllViews();
            tv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.text_size_12));
            tv.setText(mBean.getSign());
            tv.setMaxLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            llRankLabel.addView(tv);

        }

        @OnClick(R.id.rela_item)
        public void onViewClicked() {
            // The click is forwarded only when an entry is bound and a listener is set.
            if (mBean!=null) {
                if (mItemClickListener!=null){
                    mItemClickListener.onItemClick(mBean);
                }
            }
        }
    }

    class WealthHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_rank_bg)
        ImageView ivRankBg;
        @BindView(R.id.iv_rank_avatar)
        RoundedImageView ivRankAvatar;
        @BindView(R.id.rela_rank)
        RelativeLayout relaRank;
        @BindView(R.id.iv_rank_sex)
        TextView ivRankSex;
        @BindView(R.id.iv_rank_level)
        MImageView ivRankLevel;
        @BindView(R.id.tv_rank_name)
        TextView tvRankName;
        @BindView(R.id.tv_rank_explain)
        TextView tvRankExplain;
        @BindView(R.id.wealthLayout)
        LinearLayout wealthLayout;
        /**
         * Unlike in body rows, these can stay null when a podium slot has no entry, and
         * onViewClicked then ignores the click.
         */
        private WealthRankBean mBean;
        private WealthRankBean mPreBean;
        public WealthHeadHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(int posion) {
            // Each bind builds new horizontally centered params. Slots 0 and 2 get a 10dp top
            // margin, while the middle slot 1 has none, so it sits higher.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            // resId stays 0 only for a position outside 0 to 2, and header holders are created
            // only for positions 0 to 2.
            int resId  =0;

            // 第一名居中显示，第二名在左，第三名在右
            switch (posion) {
                case 0:
                    resId = R.drawable.rank_two;
                    layoutParams.setMargins(0, DensityUtils.dip2px(mContext, 10), 0, 0);
                    break;
                case 1:
                    resId = R.drawable.rank_one;
                    layoutParams.setMargins(0, 0, 0, 0);
                    break;
                case 2:
                    resId = R.drawable.rank_three;
                    layoutParams.setMargins(0, DensityUtils.dip2px(mContext, 10), 0, 0);
                    break;
            }
            relaRank.setLayoutParams(layoutParams);

            ivRankBg.setBackgroundResource(resId);

            // Everything is reset before the early returns below. A slot without an entry
            // therefore shows a blank avatar, name and sex badge, with the level and wealth views
            // hidden.
            mBean=null;
            mPreBean=null;
            ivRankAvatar.setImageDrawable(null);
            tvRankName.setText("");
            ivRankSex.setText("");
            ivRankSex.setBackgroundResource(0);
            ivRankLevel.setVisibility(View.GONE);
            wealthLayout.setVisibility(View.GONE);

            int size = mList.size();
            if (size==0){
                return;
            }

            // Slot 0 shows index 1 with index 0 as the entry above. Slot 1 shows index 0 with no
            // entry above. Slot 2 shows index 2 against index 1. With a 2-entry list, slots 0 and
            // 1 are filled and slot 2 stays blank.
            if(posion==0) {
                if(size<=1){
                    return;
                }
                mBean=mList.get(1);
                mPreBean=mList.get(0);
            }else if(posion==1){
                mBean=mList.get(0);

            }else{
                if(size<=posion){
                    return;
                }
                mBean=mList.get(posion);
                mPreBean=mList.get(posion-1);
            }

            if(mBean!=null) {
                ivRankAvatar.setImageUrl(mBean.getAvatar());
                tvRankName.setText(mBean.getNickName());

                tvRankExplain.setTextColor(mContext.getResources().getColor(R.color.wealth_checked));

                int age = mBean.getAge()>=18 ? mBean.getAge() : 18;
                ivRankSex.setText(age + "");
                ivRankSex.setBackgroundResource(mBean.getSex() == 1 ? R.drawable.sex_female : R.drawable.sex_male);
                // The wealth block is hidden for slot 1, the leader, which has no entry above.
                // setWealthValueTv also hides its text there, because mPreBean is null.
                wealthLayout.setVisibility(posion==1?View.GONE:View.VISIBLE);
                if ("1".equals(mBean.getWealthHide())){
                    ivRankLevel.setImageResource(0);
                    ivRankLevel.setVisibility(View.GONE);
                }else{
                    ivRankLevel.setBackgroundResource(Tools.getResImg(mBean.getWealthLevel(),1));
                    ivRankLevel.setVisibility(View.VISIBLE);
                }
                setWealthValueTv(tvRankExplain,mBean,mPreBean);

            }
        }

        @OnClick(R.id.rela_rank)
        public void onViewClicked() {
            if (mBean!=null) {
                if (mItemClickListener!=null){
                    mItemClickListener.onItemClick(mBean);
                }
            }
        }
    }

    /**
     * Receives the bound entry of a clicked podium cell or body row; empty podium cells never call
     * it.
     */
    public interface onItemClickListener {
        void onItemClick(WealthRankBean rankBean);
    }
}
