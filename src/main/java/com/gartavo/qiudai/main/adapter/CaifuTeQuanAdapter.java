/*
 * Fills a BaseAdapter list with TequanItem entries, each inflated from item_tequan to show an
 * image resource, a title and a description. getCount fixes the row count at 15, and getView reads
 * tequanItems by that position, so the list given to the constructor must hold at least 15 items.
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
import com.gartavo.qiudai.main.model.TequanItem;

import java.util.List;

public class CaifuTeQuanAdapter extends BaseAdapter {

    private Context context;
    private List<TequanItem> tequanItems;
    private int startIndex;

    public CaifuTeQuanAdapter(Context context, List<TequanItem> tequanItems) {
        this.context = context;
        this.tequanItems = tequanItems;
    }

    @Override
    public int getCount() {
        return 15;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return startIndex + i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TequanItem item = tequanItems.get(i);
        // Inflates a new view on every call and ignores the recycled view passed in, so each row
        // is built from scratch.
        view = LayoutInflater.from(context).inflate(R.layout.item_tequan, null);
        ImageView img = view.findViewById(R.id.img);
        TextView name = view.findViewById(com.solbevex.nuanting.R.id.tvName);
        TextView desc = view.findViewById(R.id.tvDese);
        img.setImageResource(item.getRes());
        name.setText(item.getTitle());
        desc.setText(item.getDesc());
        return view;
    }
}
