/*
 * Shows gold coin history rows, reusing WalletDetailAdapter's list handling, getItem and
 * ViewHolder but inflating the view_charm_detail_item layout. getView recycles cells through the
 * parent's ViewHolder tag. The overridden setData fills title and time, then adds a colored,
 * signed amount and an income or payment label to each WalletGoldDiamond record.
 */
package com.gartavo.qiudai.wallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.NumberUtils;
import com.gartavo.qiudai.wallet.mode.WalletGoldDiamond;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

/**
 * 金币明细 适配器
 *
 */

public class GoldCoinDetailAdapter extends WalletDetailAdapter {
    public GoldCoinDetailAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null root means the list's layout params are not applied to the
            // item layout's root.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_charm_detail_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WalletGoldDiamond item = (WalletGoldDiamond) getItem(position);
        setData(holder, item);

        return convertView;
    }

    @Override
    protected void setData(ViewHolder holder, WalletGoldDiamond item) {
        if (item == null)
            return;

        // The status label is not cached in the ViewHolder, so it is looked up again on every
        // bind.
        TextView statusTV = (TextView) holder.mItemVIew.findViewById(com.solbevex.nuanting.R.id.item_status);

        holder.titleTv.setText(item.getRemark());
        holder.timeTv.setText(TimeUtil.getWalletDateString(item.getCreateTime()));
        // Status 1 shows "+" before the NumberUtils-formatted amount along with the income label,
        // and status 2 shows "-" along with the payment label. Any other status leaves the amount
        // color, amount text and label untouched.
        if (item.getStatus() == 1) {
            holder.valueTv.setTextColor(Color.parseColor("#ffae00"));
            holder.valueTv.setText("+" + NumberUtils.formatTosepara(item.getGoldAmount()));
            statusTV.setText(mContext.getString(R.string.get));
        } else if (item.getStatus() == 2) {
            holder.valueTv.setTextColor(Color.parseColor("#808080"));
            holder.valueTv.setText("-" + NumberUtils.formatTosepara(item.getGoldAmount()));
            statusTV.setText(mContext.getString(R.string.payment));
        }
    }
}
