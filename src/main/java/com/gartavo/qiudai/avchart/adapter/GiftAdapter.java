/*
 * Serves the gift list to a grid, reusing a recycled TextView when given one and building a new
 * one otherwise. The list is held as passed, so callers change it and then notify the adapter.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gartavo.qiudai.avchart.model.Gift;

import java.util.List;

/**
 * The simple gifts a room got, each its picture over its title and count, for the gift grid.
 */
public class GiftAdapter extends BaseAdapter {
    private final List<Gift> gifts;
    private final Context context;

    public GiftAdapter(List<Gift> gifts, Context context) {
        this.gifts = gifts;
        this.context = context;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Gift getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids don't stay stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView item = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        Gift gift = gifts.get(position);
        // getImage is a drawable resource id drawn above the text; 0 draws none.
        item.setCompoundDrawablesWithIntrinsicBounds(0, gift.getImage(), 0, 0);
        // For example, a title "Rose" with count 3 reads "Rose x3".
        item.setText(gift.getTitle() + " x" + gift.getCount());
        return item;
    }
}
