/*
 * Renders the rows of a diamond transaction list on top of WalletDetailAdapter. getView inflates a
 * row or reuses one, then setData fills in the remark, the formatted creation time and the diamond
 * amount with a sign. The item's status code picks the sign and the text colour.
 */
package com.gartavo.qiudai.wallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.NumberUtils;
import com.gartavo.qiudai.wallet.mode.WalletGoldDiamond;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

public class DiamondDetailAdapter extends WalletDetailAdapter {

    public DiamondDetailAdapter(Context context) {
        super(context);
    }

    /**
     * When convertView is given, it is reused along with its tagged ViewHolder. Otherwise the
     * diamond row layout is inflated with no parent and the new holder is stored as its tag, so
     * each row view keeps a single holder.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_diamond_detail_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setData(viewHolder, (WalletGoldDiamond) getItem(position));
        return convertView;
    }

    @Override
    protected void setData(ViewHolder holder, WalletGoldDiamond item) {
        // A null item returns early, so a recycled row keeps whatever it showed last.
        if(item == null){
            return;
        }
        holder.titleTv.setText(item.getRemark());
        holder.timeTv.setText(TimeUtil.getWalletDateString(item.getCreateTime()));
            /*
            变动类型，1:钻石增加，2:钻石减少
             */
        if(item.getStatus() == 1) {
            // For status 1 the amount gets a "+" prefix after NumberUtils.formatTosepara. Any
            // status other than 1 or 2 leaves valueTv exactly as the previous binding set it.
            holder.valueTv.setText("+" + NumberUtils.formatTosepara(item.getDiamondAmount()));
            holder.valueTv.setTextColor(Color.parseColor("#8564f2"));//紫色
        } else if(item.getStatus() == 2) {
            holder.valueTv.setText("-"+NumberUtils.formatTosepara(item.getDiamondAmount()));
            holder.valueTv.setTextColor(Color.parseColor("#999999"));//灰色
        }
    }
}
