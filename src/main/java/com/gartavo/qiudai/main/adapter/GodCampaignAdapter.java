/*
 * Binds GodCategory entries to grid cells with an icon, a name and a switch picture, reusing
 * recycled cells. Each icon URL passes through StaticData.formatImageUrl before Glide loads it.
 * The adapter holds one list object for its whole life and setData refills it in place, so getItem
 * reads the new entries after a refill.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.util.StaticData;

import java.util.List;

/**
 * The god's approved categories in GodCampaignActivity's grid: icon, name and whether the category
 * is in the campaign (eightStutas 1: switch open).
 */
public class GodCampaignAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<GodCategory> mList;

    public GodCampaignAdapter(Context context, List<GodCategory> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setData(List<GodCategory> list) {
        // The constructor's list must be mutable, and setData must not be given that same list:
        // clearing it first would leave nothing to copy back.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public GodCategory getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_god_campaign, parent, false);
        }
        GodCategory bean = mList.get(position);
        Glide.with(mContext).load(StaticData.formatImageUrl(bean.getIcon())).into((ImageView) convertView.findViewById(R.id.ivPic));
        ((TextView) convertView.findViewById(R.id.tvName)).setText(bean.getCategoryName());
        ((ImageView) convertView.findViewById(R.id.ivSwitch)).setImageResource(bean.getEightStutas() == 1
                ? R.mipmap.icon_switch_open_msg : R.mipmap.icon_switch_close_msg);
        return convertView;
    }
}
