/*
 * Binds MineOperationBean entries to grid cells that show a local drawable and a title, reusing
 * recycled cells. Icons are resource ids set directly, so no picture loads from the network.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.MineOperationBean;

import java.util.List;

/**
 * The menu cells of the "Mine" page: an icon over its title.
 */
public class MineMenuGridAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<MineOperationBean> mList;

    public MineMenuGridAdapter(Context context, List<MineOperationBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid can exist before the menu does; getItem would
        // throw then, but a count of 0 means no position is asked for.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mine_menu_grid, parent, false);
        }
        MineOperationBean bean = mList.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_menu_icon)).setImageResource(bean.getResId());
        ((TextView) convertView.findViewById(R.id.tv_menu_title)).setText(bean.getText());
        return convertView;
    }
}
