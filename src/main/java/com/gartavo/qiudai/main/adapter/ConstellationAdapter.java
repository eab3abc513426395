/*
 * Feeds a list of option strings to a grid as plain TextViews and colours one chosen position
 * differently from the rest. The adapter keeps the caller's list object and refills it in place.
 * The checked position is a plain index kept apart from the data, so a data change neither moves
 * nor clears it.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gartavo.qiudai.R;

import java.util.List;

/**
 * The options of GodListActivity's filter menu (sort, sex or level) in a grid; the checked one is
 * marked in purple.
 */
public class ConstellationAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> mList;
    /**
     * Starts at 0, so the first option is drawn as checked until setCheckItem is called; an index
     * outside the list checks no row.
     */
    private int mCheckItem;

    public ConstellationAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setData(List<String> list) {
        // Clears and refills the list given to the constructor, so that list must be mutable, and
        // the caller's own copy of it changes too.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setCheckItem(int position) {
        mCheckItem = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; the cast holds only if the root of item_constellation
        // is a TextView.
        TextView text = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_constellation, parent, false));
        text.setText(mList.get(position));
        text.setTextColor(Color.parseColor(position == mCheckItem ? "#9c60f8" : "#666666"));
        return text;
    }
}
