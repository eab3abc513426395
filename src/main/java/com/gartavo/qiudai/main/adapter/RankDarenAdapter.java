/*
 * Shows a ranking list in a grid RecyclerView. The first three positions are podium cards for the
 * top three entries, and each later position is a full row for one entry. getItemViewType returns
 * the position, so onCreateViewHolder inflates the header layout for positions 0 to 2 and the body
 * layout otherwise. onBindViewHolder then dispatches to the matching holder's bind. getItemCount
 * reports at least three items, so the podium row exists even for a short list. Each holder keeps
 * the entry it last showed and hands it to the listener from setOnItemClickListener when clicked.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.DensityUtils;
import com.gartavo.qiudai.main.model.DarenRankListBean;
import com.gartavo.qiudai.widget.WarpLinearLayout;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RankDarenAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    /**
     * Entries in rank order; index 0 is drawn as first place. Both holders read it on every bind.
     */
    private List<DarenRankListBean.DarenRankBean> mList;
    /**
     * Null until setOnItemClickListener runs; both holders check it before forwarding a click.
     */
    private onItemClickListener mItemClickListener;

    public RankDarenAdapter(Context context, List<DarenRankListBean.DarenRankBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    private int mInt;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view;
        // viewType equals the position (see getItemViewType), so the first three positions get the
        // header layout.
        if (viewType < 3) {
            view = inflater.inflate(R.layout.item_glamour_header, parent, false);
            return new GlamourHeadHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_glamour_body, parent, false);
            return new GlamourBodyHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GlamourHeadHolder) {
            ((GlamourHeadHolder) holder).bind(position);
        } else if (holder instanceof GlamourBodyHolder) {
            ((GlamourBodyHolder) holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is replaced with an empty one, so the size and get calls elsewhere in the
        // adapter see an empty list.
        if (this.mList == null) {
            mList = new ArrayList<>();
        }

        int size = this.mList.size();
        // Padding to three keeps all podium slots. With two entries the count is 3 and position 2
        // binds a card with no entry data. With five entries the count is 5 and positions 3 and 4
        // are body rows.
        return size < 3 ? 3 : size;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Requires the RecyclerView to already use a GridLayoutManager when the adapter is
        // attached; any other layout manager makes this cast fail.
        GridLayoutManager gridlayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        gridlayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Podium positions take one span and later positions take three. On a three-span
                // grid, the three cards share one row and each later entry fills a whole row.
                if (getItemViewType(position) < 3) {
                    return 1;
                } else {
                    return 3;
                }
            }
        });
    }

    public void setOnItemClickListener(onItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, and RecyclerView pools holders by view type, so a
        // holder is only reused at the same position.
        return position;
    }

    /**
     * 排行榜第一到第三
     */
    class GlamourHeadHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_rank_avatar)
        RoundedImageView ivRankAvatar;
        @BindView(R.id.iv_rank_bg)
        ImageView ivRankBg;
        @BindView(R.id.tv_rank_name)
        TextView tvRankName;
        @BindView(R.id.tv_rank_explain)
        TextView tvRankExplain;
        @BindView(R.id.iv_rank_sex)
        TextView ivRankSex;
        @BindView(R.id.iv_rank_level)
        MImageView ivRankLevel;
        @BindView(R.id.rela_rank)
        RelativeLayout relaRank;

        private DarenRankListBean.DarenRankBean mBean;

        public GlamourHeadHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {

            // New params on every bind center the card horizontally. The side slots get a 10dp top
            // margin, so the middle card, with no margin, sits higher.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            int bgResId = 0;
            // Slots run second, first, third from left to right, and each gets the matching rank
            // background.
            switch (position) {
                case 0: // 左侧显示第二名
                    bgResId = R.drawable.rank_two;
                    params.setMargins(0, DensityUtils.dip2px(mContext, 10), 0, 0);
                    break;
                case 1: // 中间显示第一名
                    bgResId = R.drawable.rank_one;
                    params.setMargins(0, 0, 0, 0);
                    break;
                case 2: // 右侧显示第三名
                    bgResId = R.drawable.rank_three;
                    params.setMargins(0, DensityUtils.dip2px(mContext, 10), 0, 0);
                    break;
            }
            relaRank.setLayoutParams(params);
            ivRankBg.setBackgroundResource(bgResId);

            int size = mList.size();
            // With an empty list the slot keeps its background and layout but gets no entry data.
            if (size == 0) {
                return;
            }

            // Slot-to-index mapping: position 0 reads index 1, position 1 reads index 0, position
            // 2 reads index 2. Every read except index 0 has its own size guard; index 0 is
            // covered by the empty check above.
            if (position == 0) {
                if (size <= 1) {
                    return;
                }

                mBean = mList.get(1);
            } else if (position == 1) {
                mBean = mList.get(0);
            } else {
                if (size <= position) {
                    return;
                }
                mBean = mList.get(position);
            }

            if (mBean != null) {
                ivRankAvatar.setImageUrl(mBean.getAvatar());
                tvRankName.setText(mBean.getNickName());
                int countIntegral = mBean.getIntegralTotal();
                // Totals of 10000 and above are shown in units of ten thousand with at most one
                // decimal. For example, 12345 becomes 1.2345 and formats as 1.2, and 10000 formats
                // as 1. The unit text follows the number.
                if (countIntegral >= 10000) {
                    DecimalFormat decimalFormat = new DecimalFormat("#.#");
                    tvRankExplain.setText(mContext.getString(R.string.msg_code_jifen)
                            + decimalFormat.format((float) countIntegral / (float) 10000)
                            + mContext.getString(R.string.msg_code_msg_ten_thousand));
                } else {
                    tvRankExplain.setText(mContext.getString(R.string.msg_code_jifen) + countIntegral);
                }
                int age = mBean.getAge();
                // The displayed age is raised to at least 18, so a stored 16 shows as 18.
                if (age<18){
                    age = 18;
                }
                ivRankSex.setText(age + "");
                int sex = mBean.getSex();     // 性别
                // A sex value of 1 picks sex_female; any other value picks sex_male.
                ivRankSex.setBackgroundResource(sex == 1 ? R.drawable.sex_female : R.drawable.sex_male);
            }
        }

        @OnClick(R.id.rela_rank)
        public void onViewClicked() {
            // Does nothing until this slot has bound an entry and a listener has been set.
            if (mBean != null && mItemClickListener != null) {
                mItemClickListener.onItemClick(mBean);
            }
        }
    }

    /**
     * 排行从第四名开始
     */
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
        @BindView(R.id.iv_avatar_bg)
        ImageView iv_avatar_bg;

        private DarenRankListBean.DarenRankBean mBean;

        public GlamourBodyHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {

            // Body rows exist only at positions 3 and above. The count exceeds three only when the
            // list is longer, so position indexes the list directly. tvRankNum shows position + 1,
            // for example 4 at position 3.
            mBean = mList.get(position);

            iv_avatar_bg.setBackgroundResource(R.drawable.rank_frame_purple);

            tvRankNum.setText((position + 1) + "");
            ivAvatar.setImageUrl(mBean.getAvatar());
            tvName.setText(mBean.getNickName());
            int age = mBean.getAge();
            if (age<18){
                age = 18;
            }
            ivSex.setText(age + "");
            int sex = mBean.getSex();     // 性别
            ivSex.setBackgroundResource(sex == 1 ? R.drawable.sex_female : R.drawable.sex_male);

            int countIntegral = mBean.getIntegralTotal();
            // Same ten-thousand formatting as the podium cards, written to tvSign.
            if (countIntegral >= 10000) {
                DecimalFormat decimalFormat = new DecimalFormat("#.#");
                String amountString = decimalFormat.format((float) countIntegral / (float) 10000);
                tvSign.setText(mContext.getString(R.string.msg_code_jifen) + amountString + mContext.getString(R.string.msg_code_msg_ten_thousand));
            } else {
                tvSign.setText(mContext.getString(R.string.msg_code_jifen) + countIntegral);
            }

            mBean.getGodCategoryVoList();

            // The label area is emptied and refilled with a single one-line TextView showing the
            // sign, ellipsized at the end, so a repeated bind does not stack labels.
            TextView textView = new TextView(mContext);

            llRankLabel.removeAllViews();

            textView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            // The size is given in pixels, because getDimensionPixelSize has already converted the
            // dimension resource.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.text_size_12));
            textView.setText(mBean.getSign());
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            llRankLabel.addView(textView);
        }

        @OnClick(R.id.rela_item)
        public void onViewClicked() {
            // Forwards the entry set by the last bind, once a listener has been set.
            if (mBean != null && mItemClickListener != null) {
                mItemClickListener.onItemClick(mBean);
            }
        }
    }

    /**
     * Receives the entry behind a clicked podium card or body row.
     */
    public interface onItemClickListener {
        void onItemClick(DarenRankListBean.DarenRankBean bean);
    }
}
