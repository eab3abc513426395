/*
 * Lists the gifts the user has sent. It keeps the parent's list handling and GiftViewHolder but
 * inflates the give-row layout. Each row shows a "gift to" tip and the wealth gained instead of
 * charm.
 */
package com.gartavo.qiudai.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.wallet.mode.WalletGift;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

public class GiftDetailGiveAdapter extends GiftDetailAdapter {

    public GiftDetailGiveAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Uses the same reuse scheme as the parent with only the layout changed, so the give
        // layout must contain every id that GiftViewHolder looks up.
        GiftViewHolder viewHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gift_detail_give_item, null);
            viewHolder = new GiftViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (GiftViewHolder) convertView.getTag();
        }

        gift2Ui(viewHolder, getItem(position));
        return convertView;
    }

    @Override
    protected void gift2Ui(GiftViewHolder holder, WalletGift gift) {
        holder.userIconView.setImageUrl(gift.getFreeManAvatar());
        holder.userNameTv.setText(gift.getFreeManName());
        //赠送给
        holder.tipTv.setText(mContext.getString(R.string.msg_code_gift_title_text));
        holder.giftIconView.setImageUrl(gift.getGiftIcon());
        // The name is cleaned up the same way as for received gifts: the free-gift marker is
        // stripped, then "x" and the amount are appended.
        String giftName = gift.getGiftName().replace(mContext.getString(R.string.msg_code_god_gift_pool_free_gift_text),"");
        holder.giftNameView.setText(giftName+"x"+gift.getGiftAmount());      //x1
        //财富值
        holder.meilizhiTv.setText(mContext.getString(R.string.msg_code_wealth_plus) + gift.getWealthAmount());
        //时间
        holder.timeTv.setText(TimeUtil.getWalletDateString(gift.getCreateTime()));
    }

}
