/*
 * Binds a list of GameBean to grid cells that hold a name and an icon, reusing recycled cells. The
 * icon comes from the bean's icon URL through Glide, except for a bean whose category id is "-1",
 * which gets the bundled default picture instead. The list is kept as given and is never changed
 * here; GameGridAdapter refills it in place.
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
import com.gartavo.qiudai.main.model.GameBean;
import com.netease.nim.uikit.util.StaticData;

import java.util.List;

/**
 * The game categories of the home grid: an icon and a name each.
 */
public class GameAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<GameBean> mList;

    public GameAdapter(Context context, List<GameBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public GameBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_game, parent, false);
        }
        GameBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tvGameName)).setText(bean.getName());
        ImageView icon = convertView.findViewById(R.id.ivGameIcon);
        // The constant is written first, so a null category id takes the Glide branch instead of
        // throwing.
        if ("-1".equals(bean.getCategoryId())) {
            icon.setImageResource(R.mipmap.ic_default);
        } else {
            // Glide cancels any load still pending on this recycled ImageView, so a fast scroll
            // cannot leave an earlier cell's icon in place.
            Glide.with(mContext).load(StaticData.formatImageUrl(bean.getIcon())).into(icon);
        }
        return convertView;
    }
}
