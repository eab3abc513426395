/*
 * Lays out a weekly star ranking as a grid with a three-card podium on top and full-width rows
 * below. The view type equals the position, and positions 0-2 get header cards while later
 * positions get body rows. onAttachedToRecyclerView maps those types to span sizes 1 and 3. Header
 * cards show ranks 2, 1 and 3 from left to right, and body rows show rank position+1. Both holders
 * report taps on their bean to the shared listener.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.WeekStarRankListBean;
import com.gartavo.qiudai.widget.WarpLinearLayout;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.util.ArrayList;
import java.util.List;

public class WeekStarsAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    private List<WeekStarRankListBean.WeekStarVoBean.HostManListBean> mList;
    /**
     * Chooses the label for body rows: 1 selects the receive label, and any other value selects
     * the send label.
     */
    private int mIndex;
    private onItemClickListener mItemClickListener;

    public WeekStarsAdapter(Context context, List<WeekStarRankListBean.WeekStarVoBean.HostManListBean> list,int index) {
        this.mContext = context;
        this.mList = list;
        this.mIndex = index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder =null;
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        // Types 0-2 are podium cards and all larger types are body rows, which works because
        // getItemViewType returns the position.
        if (viewType < 3) {
            View view = mLayoutInflater.inflate(R.layout.item_glamour_header, parent, false);
            viewHolder = new WeekStarsHeadHolder(view);
        }else{
            View view = mLayoutInflater.inflate(R.layout.item_glamour_body, parent, false);
            viewHolder = new WeekStarsBodyHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, not the position, chooses the bind path, and each holder reads mList
        // for its own position.
        if(holder instanceof WeekStarsHeadHolder){
            ((WeekStarsHeadHolder)holder).bind(position);
        }else if(holder instanceof WeekStarsBodyHolder){
            ((WeekStarsBodyHolder)holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is replaced with an empty one here, so later binds can call mList.size()
        // safely.
        if (mList == null)
            mList = new ArrayList<>();
        int size = mList.size();
        // Pads the count to 3 so the podium always shows. With 2 entries there are 3 items and the
        // third card stays empty. With 5 entries there are 5 items: 3 cards and body rows for
        // ranks 4 and 5.
        if(size < 3)
        {
            size = 3;
        }
        return size;
    }

    class WeekStarsHeadHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_rank_bg)
        ImageView ivRankBg;
        @BindView(R.id.iv_rank_avatar)
        RoundedImageView ivRankAvatar;
        @BindView(R.id.rela_rank)
        RelativeLayout relaRank;
        @BindView(R.id.tv_rank_name)
        TextView tvRankName;
        @BindView(R.id.tv_rank_explain)
        TextView tvRankExplain;
        @BindView(R.id.iv_rank_sex)
        TextView ivRankSex;
        @BindView(R.id.iv_rank_level)
        MImageView ivRankLevel;
        @BindView(R.id.iv_rank_level2)
        MImageView iv_rank_level2;

        /**
         * Holds the entry last bound to this card, and a tap reports this entry.
         */
        private WeekStarRankListBean.WeekStarVoBean.HostManListBean mBean;

        public WeekStarsHeadHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
        /**
         * Sets the card's background and position before reading data, so an empty or short list
         * still shows the podium frame.
         */
        public void bind(int position){
            int bgRes = 0;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            int margin ;
            // Side cards (0 and 2) get a 10dp top margin and the centre card gets none, so first
            // place sits higher.
            switch (position){
                case 0:
                    bgRes = R.drawable.rank_two;
                    margin = DensityUtils.dip2px(mContext, 10.0F);
                    params.setMargins(0, margin, 0, 0);
                    break;
                case 1:
                    bgRes = R.drawable.rank_one;
                    params.setMargins(0, 0, 0, 0);
                    break;
                case 2:
                    bgRes = R.drawable.rank_three;
                    margin = DensityUtils.dip2px(mContext, 10.0F);
                    params.setMargins(0, margin, 0, 0);
                    break;
            }
            relaRank.setLayoutParams(params);
            ivRankBg.setBackgroundResource(bgRes);
            int size = mList.size();
            if(size == 0)
                return;
            // Swaps the first two entries: card 0 shows list[1] (second place), card 1 shows
            // list[0], and card 2 shows list[2] when it exists.
            if(position == 0)
            {
                if(size>1)
                mBean = mList.get(1);
                else
                    return;
            }else if(position == 1){
                mBean = mList.get(0);
            }else{
                if(size>position)
                mBean = mList.get(position);
                else
                    return;
            }
            if(mBean != null) {
                ivRankAvatar.setImageUrl(mBean.getAvatar());
                tvRankName.setText(mBean.getNickname());
                // Header cards always use the receive label, whatever mIndex is.
                String text = mContext.getString(R.string.msg_code_receive);
                text += mBean.getGiftName() + "x" + mBean.getGiftTotal();
                tvRankExplain.setTextColor(mContext.getResources().getColor(R.color.grey));
                SpannableString message = new SpannableString(text);
                // Everything from character index 3 to the end takes the highlight colour, and the
                // text before it stays grey.
                message.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.stars_checked)
                ), 3, message.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                tvRankExplain.setText(message);
                // Ages below 18 are shown as 18: 16 displays "18", and 25 displays "25".
                int age;
                if(mBean.getAge()>=18){
                    age = mBean.getAge();
                }else{
                    age = 18;
                }
                ivRankSex.setText(""+age);
                // Sex value 1 selects the female badge, and any other value selects the male
                // badge.
                ivRankSex.setBackgroundResource(mBean.getSex()==1?R.drawable.sex_female : R.drawable.sex_male);
                iv_rank_level2.setVisibility(View.VISIBLE);
                // A wealth-hide value of "1" clears the icon and removes it from the layout. Any
                // other value looks up level art with type 1.
                if ("1".equals(mBean.getWealthHide())){
                    ivRankLevel.setImageResource(0);
                    ivRankLevel.setVisibility(View.GONE);
                }else{
                    ivRankLevel.setImageResource(Tools.getResImg(mBean.getWealthLevel(),1));
                    ivRankLevel.setVisibility(View.VISIBLE);
                }

                // A charm-hide value of "1" only clears the image. The view stays visible and
                // keeps its space.
                if ("1".equals(mBean.getCharmHide())){
                    iv_rank_level2.setImageResource(0);
                }else{
                    iv_rank_level2.setImageResource(Tools.getResImg(mBean.getGlamourLevel(),2));
                }
            }
        }
        /**
         * Called through the binding's debounced listener, and does nothing until a bean is bound
         * and a listener is set.
         */
        @OnClick(R.id.rela_rank)
        public void onViewClicked() {
            if(mBean != null && mItemClickListener!=null) {
                mItemClickListener.onItemClick(mBean);
            }
        }
    }

    /**
     * Full-width row for ranks 4 and below.
     */
    class WeekStarsBodyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_rank_num)
        TextView tvRankNum;
        @BindView(R.id.iv_avatar)
        RoundedImageView ivAvatar;
        @BindView(R.id.iv_level)
        MImageView ivLevel;
        @BindView(R.id.iv_level2)
        MImageView iv_level2;
        @BindView(R.id.rela_avatar)
        RelativeLayout relaAvatar;
        @BindView(com.solbevex.nuanting.R.id.tv_name)
        TextView tvName;
        @BindView(com.solbevex.nuanting.R.id.iv_sex)
        TextView ivSex;
        @BindView(R.id.ll_rank_label)
        WarpLinearLayout llRankLabel;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.iv_avatar_bg)
        ImageView iv_avatar_bg;
        @BindView(R.id.iv_stars_arrow)
        ImageView iv_stars_arrow;

        private WeekStarRankListBean.WeekStarVoBean.HostManListBean mBean;
        public WeekStarsBodyHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
        public void bind(int position){
            // Body rows exist only at positions 3 to size-1, so this lookup is always in range.
            mBean = mList.get(position);
            iv_stars_arrow.setVisibility(View.VISIBLE);
            iv_avatar_bg.setBackgroundResource(R.drawable.rank_frame_orange);
            // Converts the zero-based position to a rank: position 3 shows "4".
            tvRankNum.setText(position +1 +"");
            tvRankNum.setTextColor(mContext.getResources().getColor(R.color.stars_checked));
            ivAvatar.setImageUrl(mBean.getAvatar());
            tvName.setText(mBean.getNickname());
            int age;
            if(mBean.getAge()>=18){
                age = mBean.getAge();
            }else{
                age = 18;
            }
            ivSex.setText(""+age);
            ivSex.setBackgroundResource(mBean.getSex()==1?R.drawable.sex_female : R.drawable.sex_male);
            iv_level2.setVisibility(View.VISIBLE);
            // Unlike the header, a hidden wealth level keeps the icon view visible and only clears
            // its image.
            if ("1".equals(mBean.getWealthHide())){
                ivLevel.setImageResource(0);
            }else{
                ivLevel.setImageResource(Tools.getResImg(mBean.getWealthLevel(),1));
            }

            if ("1".equals(mBean.getCharmHide())){
                iv_level2.setImageResource(0);
            }else{
                iv_level2.setImageResource(Tools.getResImg(mBean.getGlamourLevel(),2));
            }

            String text;
            // Earlier labels are removed and a new label is added on every bind, so the row
            // shows only the current one.
            TextView giveTv = new TextView(mContext);
            // The same colouring as the header applies here: grey text, with the highlight colour
            // from index 3 to the end.
            if (mIndex == 1) {
                text = mContext.getString(R.string.msg_code_receive);
            }else{
                text = mContext.getString(R.string.msg_code_send);
            }
            text += mBean.getGiftName() + "x" + mBean.getGiftTotal();
            giveTv.setTextColor(mContext.getResources().getColor(R.color.grey));
            SpannableString message = new SpannableString(text);
            message.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.stars_checked)
            ), 3, message.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            giveTv.setText(message);
            llRankLabel.removeAllViews();
            llRankLabel.addView(giveTv);
        }
        /**
         * Fires for taps anywhere on the row container rela_item, and reports this row's bean.
         */
        @OnClick(R.id.rela_item)
        public void onViewClicked() {
            if(mBean != null && mItemClickListener!=null) {
                mItemClickListener.onItemClick(mBean);
            }
        }
    }

    public void setOnItemClickListener(onItemClickListener listener){
        this.mItemClickListener = listener;
    }
    public interface onItemClickListener {
        void onItemClick(WeekStarRankListBean.WeekStarVoBean.HostManListBean rank);// 点击回调方法
    }

    /**
     * Requires a GridLayoutManager to be set before the adapter attaches, because the cast fails
     * with any other layout manager.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header types take 1 span each and body types take 3, so each body row needs
                // three spans' width.
                if(getItemViewType(position)<3){
                    return 1;
                }else {
                    return 3;
                }
            }
        });
    }
    /**
     * Every position gets its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
