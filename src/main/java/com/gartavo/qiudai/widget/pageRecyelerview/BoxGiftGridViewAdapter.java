/*
 * List adapter that shows each BoxGiftBean as a cell with its name, icon and diamond amount. A
 * cell is inflated once and then reused through a ViewHolder kept in its tag. Each bind rewrites
 * every field, so a recycled cell shows only the current item.
 */
package com.gartavo.qiudai.widget.pageRecyelerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.util.List;

public class BoxGiftGridViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<BoxGiftBean> mData;

    public BoxGiftGridViewAdapter(Context mContext, List<BoxGiftBean> mList) {
        inflater = LayoutInflater.from(mContext);
        // The list is kept by reference, not copied, so later changes to it appear once the
        // adapter refreshes.
        mData = mList;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public BoxGiftBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.view_box_gift_item, parent, false);

            holder.tv = (TextView) convertView.findViewById(R.id.gift_name);
            holder.iv = (MImageView) convertView.findViewById(R.id.gift_image);
            holder.number = (TextView) convertView.findViewById(R.id.gift_number);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.layout_gift);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set a background, so a reused cell that moves away from position 0 loses
        // the red background.
        if (position == 0) {
            holder.layout.setBackgroundResource(R.mipmap.bg_box_gift_item_red);
        } else {
            holder.layout.setBackgroundResource(R.mipmap.bg_box_gift_item_purpe);
        }

        holder.tv.setText(mData.get(position).getGiftTitle());
        holder.iv.setImageUrl( mData.get(position).getGiftIcon());
        // Appending an empty string turns the amount into its decimal text for setText.
        holder.number.setText(mData.get(position).getDiamondAmount()+"");

        return convertView;
    }

    private class ViewHolder {
        TextView tv;
        TextView number;
        MImageView iv;
        RelativeLayout layout;
    }
}
