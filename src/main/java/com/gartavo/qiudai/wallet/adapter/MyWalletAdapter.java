/*
 * Drives the wallet page list, where each row is a WalletItemView that renders one WalletItem
 * itself. getView creates a row only when none is recycled and otherwise casts the recycled view
 * back, then passes the item at that position to the row's setData.
 */
package com.gartavo.qiudai.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.gartavo.qiudai.wallet.view.WalletItemView;

import java.util.List;

/**
 * 我的钱包页面列表 适配器
 *
 */

public class MyWalletAdapter extends BaseAdapter {
    private List<WalletItem> data;
    private Context context;

    public MyWalletAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as an empty list.
        return data == null ? 0 : data.size();
    }

    @Override
    public WalletItem getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new WalletItemView(context);
        }
        WalletItemView itemView = (WalletItemView) convertView;
        itemView.setData(getItem(position));
        return itemView;
    }


    /**
     * Swaps the list by reference without notifying the ListView, so callers trigger the refresh
     * after this call.
     */
    public void setData(List<WalletItem> data) {
        this.data = data;
    }
}
