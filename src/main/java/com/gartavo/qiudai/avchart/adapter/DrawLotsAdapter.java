/*
 * Lays out the gift list of one BoxTypeBean as draw-lot cells, inflating item_draw_lots and
 * wrapping each cell in a DrawLotsHolder whose views ButterKnife fills. Binding styles the cell at
 * index 4 as the lucky cell with a larger icon and every other cell as a common one. It then shows
 * the gift's icon and diamond amount.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.DisplayUtil;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.netease.nim.uikit.common.ui.widget.MImageView;

public class DrawLotsAdapter extends BaseRecycleAdapter<BoxGiftBean> {


    public DrawLotsAdapter(BoxTypeBean typeBean, Context context) {
        super(context, typeBean.getBoxGiftVoList());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new DrawLotsHolder(mLayoutInflater.inflate(getLayoutResId(),parent,false));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_draw_lots;
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return null;
    }


    class DrawLotsHolder extends BaseViewHolder<BoxGiftBean> {

        @BindView(com.gartavo.qiudai.R.id.iv_lots_bg)
        RelativeLayout ivLotsBg;
        @BindView(R.id.iv_lots_icon)
        MImageView ivLotsIcon;
        @BindView(R.id.tv_lots_worth)
        TextView tvLotsWorth;

        public DrawLotsHolder(View itemView) {
            super(itemView);
            // Must run before bind, which uses the three @BindView fields.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(BoxGiftBean data, int pos) {
            super.bind(data, pos);


            ViewGroup.LayoutParams layoutParams = ivLotsIcon.getLayoutParams();
            // Index 4 is the only lucky cell and gets a 60dp icon; all other indexes get the
            // common background and a 42dp icon. The icon's layout params object is changed in
            // place.
            if (pos==4){
                ivLotsBg.setBackgroundResource(R.drawable.lots_lucky);
                layoutParams.height = DisplayUtil.dip2px(mContext, 60);
                layoutParams.width = DisplayUtil.dip2px(mContext, 60);
            }else {
                ivLotsBg.setBackgroundResource(R.drawable.lots_common);
                layoutParams.height = DisplayUtil.dip2px(mContext, 42);
                layoutParams.width = DisplayUtil.dip2px(mContext, 42);
            }
            // The text is the diamond amount followed by the msg_code_diamond string; an amount of
            // 100 gives "100" followed by that string.
            tvLotsWorth.setText(mList.get(pos).getDiamondAmount() + mContext.getString(R.string.msg_code_diamond));
            ivLotsIcon.setImageUrl(mList.get(pos).getGiftIcon());
        }
    }
}
