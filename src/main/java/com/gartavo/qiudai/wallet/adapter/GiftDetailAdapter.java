/*
 * Lists the gifts received in the wallet. Each row shows the sender's avatar and name, a fixed
 * tip, the gift icon, the gift name with its count, the charm gained and the time. The backing
 * list can be replaced, appended to or refreshed through several methods. getCount and getItem
 * treat a null list as empty. gift2Ui is the binding step that GiftDetailGiveAdapter overrides.
 */
package com.gartavo.qiudai.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.wallet.mode.WalletGift;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import java.util.List;

public class GiftDetailAdapter extends WalletDetailAdapter {


    /**
     * Null until a list is supplied. The list object passed in is kept as is, so later appends and
     * refreshes change the caller's list too.
     */
    private List<WalletGift> giftList = null;

    public GiftDetailAdapter(Context context) {
        super(context);
    }

    public GiftDetailAdapter(Context context, List<WalletGift> giftList) {
        super(context);

        this.giftList = giftList;
    }

    public void setGiftList(List<WalletGift> giftList){
        this.giftList = giftList;
    }

    /**
     * 追加数据，ignoreList 为 1 时先清空
     */
    public void setGiftList(List<WalletGift> giftList, int ignoreList){
        // Both branches use this.giftList, so a list must already have been set before this method
        // is called.
        if(ignoreList == 1){
            this.giftList.clear();
        }
        this.giftList.addAll(giftList);
    }

    public void addGiftList(List<WalletGift> giftList){
        // With no list yet, the given list itself becomes the backing list.
        if(this.giftList == null){
            this.giftList = giftList;
        }else{
            this.giftList.addAll(giftList);
        }
    }

    public void refreshGiftList(List<WalletGift> giftList){
        if(this.giftList == null){
            this.giftList = giftList;
        }else{
            // A refresh clears and refills the existing list object in place, so anything holding
            // a reference to it sees the new contents.
            this.giftList.clear();
            this.giftList.addAll(giftList);
        }
    }

    @Override
    public WalletGift getItem(int position) {
        // When a list is set, the position must be within its bounds.
        return giftList == null ? null : giftList.get(position);
    }

    @Override
    public int getCount() {
        return giftList == null ? 0 : giftList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftViewHolder viewHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gift_detail_item, null);
            viewHolder = new GiftViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (GiftViewHolder) convertView.getTag();
        }

        gift2Ui(viewHolder, getItem(position));
        return convertView;
    }

    /**
     * Looks up each child view once per inflated row, so rebinding a reused row needs no further
     * lookups.
     */
    class GiftViewHolder{

        View itemView;
        RoundedImageView userIconView;
        TextView userNameTv;
        TextView tipTv;
        TextView meilizhiTv;
        TextView timeTv;
        MImageView giftIconView;
        TextView giftNameView;

        public GiftViewHolder(View itemView){
            this.itemView = itemView;
            userIconView = itemView.findViewById(R.id.iv_user_icon);
            userNameTv = itemView.findViewById(R.id.gift_detail_item_user_name);
            tipTv = itemView.findViewById(R.id.gift_detail_item_tip);
            meilizhiTv = itemView.findViewById(R.id.gift_detail_item_meilizhi);
            timeTv = itemView.findViewById(R.id.gift_detail_item_time);
            giftIconView = itemView.findViewById(R.id.gift_detail_gift_icon);
            giftNameView = itemView.findViewById(R.id.gift_detail_gift_name);
        }
    }

    protected void gift2Ui(GiftViewHolder holder, WalletGift gift){
        holder.userIconView.setImageUrl(gift.getFreeManAvatar());
        holder.userNameTv.setText(gift.getFreeManName());
        holder.tipTv.setText(mContext.getString(R.string.msg_code_give_you_text));
        holder.giftIconView.setImageUrl(gift.getGiftIcon());
        // The free-gift marker text from resources is removed from the name, then "x" and the
        // amount are appended. A gift named "Rose" with amount 3 shows "Rosex3".
        String giftName = gift.getGiftName().replace(mContext.getString(R.string.msg_code_god_gift_pool_free_gift_text),"");
        holder.giftNameView.setText(giftName+"x"+gift.getGiftAmount());      //x1
        //魅值
        holder.meilizhiTv.setText(mContext.getString(R.string.msg_code_meili_plus) + gift.getGlamourAmount());
        //时间
        holder.timeTv.setText(TimeUtil.getWalletDateString(gift.getCreateTime()));

    }
}
