/*
 * Feeds a glamour ranking into a RecyclerView on a GridLayoutManager, as a three-slot podium
 * followed by full-width rows. getItemViewType returns the position itself, so positions 0 to 2
 * get header holders and every later position gets a body holder. The span lookup set in
 * onAttachedToRecyclerView gives those headers one span each and the rows three. Both holders read
 * the shared mList, show the glamour gap to the entry ranked just above through setWealthValueTv,
 * and pass their bean to the listener from setOnItemClickListener when tapped. getItemCount
 * reports at least three items so the podium always renders.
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
import com.gartavo.qiudai.main.model.GlamourRankBean;
import com.gartavo.qiudai.widget.WarpLinearLayout;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RankGlamourAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    /**
     * May be null at construction; getItemCount replaces a null list with an empty one, and both
     * holders index into it directly.
     */
    private List<GlamourRankBean> mList;
    /**
     * Label padding in pixels, recomputed from 2dp on each body bind that has category labels.
     */
    private int mLabelPadding;

    public RankGlamourAdapter(Context context, List<GlamourRankBean> data) {
        this.mContext = context;
        this.mList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(mContext);
        // View types equal positions, so a value below 3 means one of the three podium slots.
        if (viewType < 3) {
            View view = from.inflate(R.layout.item_glamour_meili_header, parent, false);
            return new GlamourHeadHolder(view);
        }
        View view = from.inflate(R.layout.item_glamour_meili_body, parent, false);
        return new GlamourBodyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GlamourHeadHolder) {
            GlamourHeadHolder glamourHeadHolder = (GlamourHeadHolder) holder;
            glamourHeadHolder.bind(position);
        } else if (holder instanceof GlamourBodyHolder) {
            GlamourBodyHolder glamourBodyHolder = (GlamourBodyHolder) holder;
            glamourBodyHolder.bind(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list becomes an empty one here, before its size is read.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        int size = mList.size();
        // A list of 0, 1 or 2 entries still yields three items; the header holders check the real
        // size and leave missing slots blank. For example, with two entries position 2 shows only
        // its background.
        if (size < 3) {
            return 3;
        }
        return size;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast assumes the RecyclerView already has a GridLayoutManager when the adapter is
        // attached.
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = getItemViewType(position);
                // Header slots take one span and body rows take three, since the view type is the
                // position.
                if (itemViewType < 3) {
                    return 1;
                }
                return 3;
            }
        });
    }


    class GlamourHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_rank_bg)
        ImageView ivRankBg;
        @BindView(R.id.iv_rank_avatar)
        RoundedImageView ivRankAvatar;
        @BindView(R.id.rela_rank)
        RelativeLayout relaRank;
        @BindView(R.id.iv_rank_level)
        MImageView ivRankLevel;
        @BindView(R.id.tv_rank_name)
        TextView tvRankName;
        @BindView(R.id.glamourLayout)
        LinearLayout glamourLayout;
        @BindView(R.id.tv_rank_explain)
        TextView tvRankExplain;
        @BindView(R.id.iv_rank_sex)
        TextView ivRankSex;

        /**
         * mBean is the entry shown in this slot and mPreBean is the one ranked directly above it,
         * used for the gap text; both are cleared at the start of each bind.
         */
        private GlamourRankBean mBean;
        private GlamourRankBean mPreBean;


        public GlamourHeadHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            int bgId = 0;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // On-screen slot order is second, first, third: position 0 uses the rank_two art and
            // sits 10dp lower, position 1 uses rank_one with no margin, and position 2 uses
            // rank_three, also 10dp lower.
            switch (position) {
                case 0:
                    bgId = R.drawable.rank_two;
                    params.setMargins(0, DensityUtils.dip2px(mContext, 10), 0, 0);
                    break;
                case 1:
                    bgId = R.drawable.rank_one;
                    params.setMargins(0, 0, 0, 0);
                    break;
                case 2:
                    bgId = R.drawable.rank_three;
                    params.setMargins(0, DensityUtils.dip2px(mContext, 10), 0, 0);
                    break;
            }
            relaRank.setLayoutParams(params);
            ivRankBg.setBackgroundResource(bgId);

            // Every text, image and level view is reset before data is applied, so a slot with no
            // entry shows none of its previous values.
            int size = mList.size();
            mBean = null;
            mPreBean = null;
            ivRankAvatar.setImageDrawable(null);
            tvRankName.setText("");
            tvRankExplain.setText("");
            ivRankSex.setText("");
            ivRankSex.setBackgroundResource(0);
            ivRankLevel.setBackgroundResource(0);
            ivRankLevel.setVisibility(View.GONE);
            // With an empty list only the background and layout are applied; the user fields stay
            // cleared.
            if (size == 0) return;
            // Position 0 holds the second-ranked entry (index 1) compared with the first (index
            // 0), position 1 holds the first with nothing above it, and position 2 holds index 2
            // compared with index 1. With a list of size 1, only position 1 is filled.
            if (position == 0) {
                if (size <= 1) return;
                mBean = mList.get(1);
                mPreBean = mList.get(0);
            } else if (position == 1) {
                mBean = mList.get(0);
            } else {
                if (size <= position) return;
                mBean = mList.get(position);
                mPreBean = mList.get(position - 1);
            }
            if(mBean!=null){
                ivRankAvatar.setImageUrl(mBean.getAvatar());
                tvRankName.setText(mBean.getNickName());
                int glamourTotal = mBean.getGlamourTotal();
                // Totals of 10000 or more are shown in units of ten thousand with one optional
                // decimal. For example, 123456 becomes 12.3456 and formats as 12.3 before the
                // ten-thousand string.
                if (glamourTotal >= 10000) {
                    DecimalFormat df = new DecimalFormat("#.#");
                    String format = df.format(glamourTotal / 10000F);
                    tvRankExplain.setText(mContext.getString(R.string.msg_code_meili_a) + format + mContext.getString(R.string.msg_code_msg_ten_thousand));
                } else {
                    tvRankExplain.setText(mContext.getString(R.string.msg_code_meili_a) + glamourTotal);
                }
                int age = mBean.getAge();
                // Ages below 18 are displayed as 18.
                if (age < 18) {
                    age = 18;
                }
                ivRankSex.setText(age + "");
                ivRankSex.setBackgroundResource(mBean.getSex() == 1 ? R.drawable.sex_female : R.drawable.sex_male);
                // The glamour block is hidden only in the first-ranked slot.
                glamourLayout.setVisibility(position == 1 ? View.GONE:View.VISIBLE);
                if ("1".equals(mBean.getCharmHide())) {
                    ivRankLevel.setBackgroundResource(0);
                    ivRankLevel.setVisibility(View.GONE);
                }else {
                    ivRankLevel.setBackgroundResource(Tools.getResImg(mBean.getGlamourLevel(), 2));
                    ivRankLevel.setVisibility(View.VISIBLE);
                }
                // This replaces the total written to tvRankExplain above with the gap to the entry
                // above; for position 1, where mPreBean is null, it hides tvRankExplain instead.
                setWealthValueTv(tvRankExplain,mBean,mPreBean);
            }
        }

        @OnClick(R.id.rela_rank)
        public void onViewClicked() {
            // Nothing happens for an empty slot or when no listener has been set.
            if(mBean!=null&& mItemClickListener!=null){
                mItemClickListener.onItemClick(mBean);
            }
        }
    }


    class GlamourBodyHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.tvValue)
        TextView tvValue;
        @BindView(R.id.iv_avatar_bg)
        ImageView iv_avatar_bg;
        private GlamourRankBean mBean;
        private GlamourRankBean mPreBean;

        public GlamourBodyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // Body rows start at position 3, so mPreBean is always taken from the entry at
            // position - 1.
            mBean = mList.get(position);
            if (position > 1) {
                mPreBean = mList.get(position-1);
            }

            // The displayed rank is one-based, so position 3 shows 4.
            int currentPosition = position + 1;
            iv_avatar_bg.setBackgroundResource(R.drawable.rank_frame_purple);
            tvRankNum.setText(currentPosition + "");
            ivAvatar.setImageUrl(mBean.getAvatar());
            tvName.setText(mBean.getNickName());
            int age = mBean.getAge();
            if (age < 18) {
                age = 18;
            }
            ivSex.setText(age + "");
            ivSex.setBackgroundResource(mBean.getSex() == 1 ? R.drawable.sex_female : R.drawable.sex_male);
            tvValue.setTextColor(mContext.getResources().getColor(R.color.wealth_checked));
            if ("1".equals(mBean.getCharmHide())) {
                ivLevel.setBackgroundResource(0);
            }else {
                ivLevel.setBackgroundResource(Tools.getResImg(mBean.getGlamourLevel(), 2));
            }
            setWealthValueTv(tvValue,mBean,mPreBean);

            String[] godCategoryVoList = mBean.getGodCategoryVoList();
            // With category labels, one padded chip is added per label; otherwise the row falls
            // back to the user's sign on one ellipsized line.
            if(godCategoryVoList!=null&&godCategoryVoList.length!=0){
                mLabelPadding = DensityUtils.dip2px(mContext, 2);
                // Clearing first keeps a rebound row from keeping the labels of the entry it
                // showed before.
                llRankLabel.removeAllViews();
                for (int i = 0; i < godCategoryVoList.length; i++) {
                    TextView textView = new TextView(mContext);
                    textView.setTextColor(mContext.getResources().getColor(R.color.glamour_theme));
                    textView.setLayoutParams(new LinearLayout.LayoutParams(-2,-2));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.text_size_10));
                    textView.setText(godCategoryVoList[i]);
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_glamour_label));
                    textView.setPadding(mLabelPadding,mLabelPadding,mLabelPadding,mLabelPadding);
                    llRankLabel.addView(textView);
                }
            }else {
                TextView textView = new TextView(mContext);
                llRankLabel.removeAllViews();
                textView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.text_size_12));
                textView.setText(mBean.getSign());
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                llRankLabel.addView(textView);
            }
        }
        @OnClick(R.id.rela_item)
        public void onViewClicked() {
            if(mBean!=null&& mItemClickListener!=null){
                mItemClickListener.onItemClick(mBean);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each position its own view type, which drives both the
        // header/body split in onCreateViewHolder and the span lookup.
        return position;
    }

    /**
     * Writes the absolute difference between the two totals into tvValue, or hides tvValue when
     * there is no entry above. For example, 50000 and 38000 give 12000, shown as 1.2 plus the
     * ten-thousand string, while 38000 and 37500 give 500, shown as 500.
     */
    private void setWealthValueTv(TextView tvValue, GlamourRankBean mBean,GlamourRankBean mPreBean) {
        if(mPreBean==null){
            tvValue.setVisibility(View.GONE);
            return;
        }else {
            int glamourTotal =Math.abs(mBean.getGlamourTotal()-mPreBean.getGlamourTotal());
            DecimalFormat df = new DecimalFormat("#.#");
            if (glamourTotal >= 10000) {
                String format = df.format(glamourTotal/ 10000F);
                tvValue.setText(format+mContext.getString(R.string.msg_code_msg_ten_thousand));
            } else {
                tvValue.setText(glamourTotal+ "");
            }
        }
    }

    /**
     * Stays null until setOnItemClickListener is called; both holders check for null before using
     * it.
     */
    private onItemClickListener mItemClickListener;

    public void setOnItemClickListener(onItemClickListener listener){
        mItemClickListener = listener;
    }

    public interface onItemClickListener{
        void onItemClick(GlamourRankBean bean);
    }
}
