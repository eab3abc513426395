/*
 * Feeds a grid of gift cells from a list of GodGiftDetailBean, using the BaseAdapter recycling
 * pattern. getView inflates view_gift_item only when no cell is recycled, caches its child views
 * in a ViewHolder stored as the view tag, and hands each bean to data2UI to fill in icon, name and
 * count. The list is held by reference, so the setters change what later getCount and getView
 * calls see. None of them refreshes the grid; that is left to the caller.
 */
package com.gartavo.qiudai.wallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.mode.GodGiftDetailBean;
import com.netease.nim.uikit.util.StaticData;

import java.util.List;

public class GodGiftPoolGridAdapter extends BaseAdapter {
    private List<GodGiftDetailBean> giftList = null;

    public GodGiftPoolGridAdapter(List<GodGiftDetailBean> dataList) {
        giftList = dataList;
    }

    public void setGiftList(List<GodGiftDetailBean> giftList) {
        this.giftList = giftList;
    }

    /**
     * Both modes need a non-null, modifiable held list, because it is cleared or extended in
     * place.
     */
    public void setGiftList(List<GodGiftDetailBean> list, int refreshMode) {
        // mode 1 replaces the current items, any other mode appends
        if (refreshMode == 1) {
            giftList.clear();
        }
        giftList.addAll(list);
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so the grid can be attached before any data arrives.
        return giftList == null ? 0 : giftList.size();
    }

    @Override
    public GodGiftDetailBean getItem(int position) {
        return giftList == null ? null : giftList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Passing the parent with attachToRoot false lets the grid's layout params apply,
            // while the grid itself attaches the cell.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gift_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GodGiftDetailBean bean = getItem(position);
        data2UI(bean, holder);

        return convertView;
    }

    private void data2UI(GodGiftDetailBean bean, ViewHolder holder) {
        // A null bean leaves the recycled cell's views as they were.
        if (bean != null) {
            // skipMemoryCacheOf(true) makes Glide bypass its memory cache for this load on every
            // bind.
            Glide.with(holder.imageView.getContext())
                    .applyDefaultRequestOptions(RequestOptions.skipMemoryCacheOf(true))
                    .load(StaticData.formatImageUrl(bean.getGiftIcon()))
                    .into(holder.imageView);
            // Every occurrence of the localized free-gift text is removed from the name. The count
            // is shown as "x" plus the amount, so an amount of 3 reads "x3".
            holder.nameTv.setText(bean.getGiftName().replace(
                    DemoCache.getContext().getString(R.string.msg_code_god_gift_pool_free_gift_text), ""));
            holder.valueTv.setText("x" + bean.getGiftAmount());
        }
    }

    class ViewHolder {
        View itemView;
        MImageView imageView;
        TextView nameTv;
        TextView valueTv;

        public ViewHolder(View view) {
            itemView = view;
            imageView = itemView.findViewById(R.id.gift_image);
            nameTv = itemView.findViewById(R.id.gift_name);
            valueTv = itemView.findViewById(R.id.gift_number);
        }
    }
}
