/*
 * A grid adapter that shows each wallet gift as an icon, a name with the free-gift marker removed,
 * and a count prefixed with "x". The caller supplies the list reference, which can later be
 * replaced or appended to. A null list gives an empty grid. Cells reuse their views through a
 * tagged ViewHolder and are bound by data2UI.
 */
package com.gartavo.qiudai.wallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.wallet.mode.WalletGift;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.util.List;

/**
 * 钱包礼物展示 的gridview适配器
 **/
public class GiftGridAdapter extends BaseAdapter {

    private List<WalletGift> giftList = null;

    public GiftGridAdapter(List<WalletGift> giftList){
        this.giftList = giftList;
    }

    public void setGiftList(List<WalletGift> giftList){
        this.giftList = giftList;
    }

    /**
     * 追加数据，ignoreList 为 1 时先清空
     */
    public void setGiftList(List<WalletGift> giftList, int ignoreList){
        // Both branches use this.giftList, so a list must have been set first.
        if(ignoreList == 1){
            this.giftList.clear();
        }
        this.giftList.addAll(giftList);
    }

    @Override
    public int getCount() {
        return giftList == null ? 0 : giftList.size();
    }

    @Override
    public WalletGift getItem(int position) {
        return giftList == null ? null : giftList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if(convertView == null){
            // Unlike the detail adapters, this inflates against the parent without attaching to
            // it, so the cell keeps the layout parameters from its XML.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gift_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        data2UI(getItem(position), viewHolder);
        return convertView;
    }

    /**
     * Looks up the icon, name and count views once for each inflated cell.
     */
    class ViewHolder{

        View itemView;
        MImageView imageView;
        TextView nameTv;
        TextView valueTv;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            imageView = this.itemView.findViewById(R.id.gift_image);
            nameTv = this.itemView.findViewById(R.id.gift_name);
            valueTv = this.itemView.findViewById(R.id.gift_number);
        }
    }

    private void data2UI(WalletGift gift, ViewHolder viewHolder){
        // A null gift leaves a reused cell showing what it showed before.
        if(gift != null){
            viewHolder.imageView.setImageUrl(gift.getGiftIcon());
            // This adapter holds no Context, so the marker text is read through
            // DemoCache.getContext(). A gift named "Rose" with amount 2 shows "Rose" and "x2".
            String giftName = gift.getGiftName().replace(DemoCache.getContext().getString(R.string.msg_code_god_gift_pool_free_gift_text),"");
            viewHolder.nameTv.setText(giftName);
            viewHolder.valueTv.setText("x" + gift.getGiftAmount());
        }
    }
}
