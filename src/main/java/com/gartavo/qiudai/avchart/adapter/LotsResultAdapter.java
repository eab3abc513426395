/*
 * Displays the gifts drawn from a box as a result list, built on BaseRecycleAdapter with the
 * item_lots_result layout. onCreateViewHolder inflates that layout into a LotsResultHolder. Its
 * bind picks a background and icon size by luck status, then fills in the price and picture.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.DisplayUtil;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.util.List;

public class LotsResultAdapter extends BaseRecycleAdapter<BoxGiftBean> {


    public LotsResultAdapter(Context context, List<BoxGiftBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_lots_result;
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the parent's layout params apply
        // while RecyclerView itself adds the view.
        return new LotsResultHolder(mLayoutInflater.inflate(getLayoutResId(), parent, false));
    }

    class LotsResultHolder extends BaseViewHolder<BoxGiftBean> {


        @BindView(R.id.iv_lots_icon)
        MImageView ivLotsIcon;
        @BindView(R.id.tv_lots_worth)
        TextView tvLotsWorth;
        @BindView(R.id.iv_lots_bg)
        RelativeLayout ivLotsBg;

        public LotsResultHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they must be set before bind runs.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(BoxGiftBean item, int position) {
            super.bind(item, position);
            // The icon's existing params object is changed in place, so both branches set width
            // and height to replace sizes left by an earlier item in a reused holder.
            ViewGroup.LayoutParams layoutParams = ivLotsIcon.getLayoutParams();
            if (item.getLuckStatus() == 1) {//中奖
                ivLotsBg.setBackgroundResource(R.drawable.lots_lucky);
                layoutParams.height = DisplayUtil.dip2px(mContext, 60);
                layoutParams.width = DisplayUtil.dip2px(mContext, 60);
            } else {
                ivLotsBg.setBackgroundResource(R.drawable.lots_common);
                layoutParams.height = DisplayUtil.dip2px(mContext, 42);
                layoutParams.width = DisplayUtil.dip2px(mContext, 42);
            }
            // The price text is the gift price followed directly by the diamond string, with no
            // separator added here.
            tvLotsWorth.setText(mList.get(position).getGiftPrice() + mContext.getString(R.string.msg_code_diamond));
            ivLotsIcon.setImageUrl(mList.get(position).getGiftPic());


        }
    }
}
