/*
 * Shows diamond detail rows in a list and serves as the base for GoldCoinDetailAdapter, which
 * reuses the list handling, ViewHolder and getItem while overriding getView and setData. Data
 * arrives through addData for an appended page or refreshData for a reload. getView recycles cells
 * via the ViewHolder tag and delegates filling to setData. Neither data method notifies the list
 * view, so callers refresh it afterwards.
 */
package com.gartavo.qiudai.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.NumberUtils;
import com.gartavo.qiudai.wallet.mode.WalletGoldDiamond;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import java.util.List;

/**
 * 钻石明细 列表适配器
 *
 */

public class WalletDetailAdapter extends BaseAdapter {
    private List<WalletGoldDiamond> diamonds;
    protected Context mContext;

    public WalletDetailAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The first call adopts the caller's list itself, so later appends also change that list. Each
     * later call copies the elements in with addAll.
     */
    public void addData(List<WalletGoldDiamond> data) {
        if (diamonds == null) {
            diamonds = data;
        } else {
            diamonds.addAll(data);
        }
    }

    /**
     * With no list yet, this adopts the given list. Otherwise it empties the current list and
     * copies the new elements in, keeping the same list instance.
     */
    public void refreshData(List<WalletGoldDiamond> data)
    {
        if (diamonds == null) {
            diamonds = data;
        } else {
            diamonds.clear();
            diamonds.addAll(data);
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return diamonds == null ? 0 : diamonds.size();
    }

    @Override
    public Object getItem(int position) {
        return diamonds == null ? null : diamonds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null root means the list's layout params are not applied to the
            // item layout's root.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_diamond_detail_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WalletGoldDiamond item = (WalletGoldDiamond) getItem(position);
        setData(holder, item);

        return convertView;
    }

    /**
     * Protected so subclasses can change how a row is drawn. It fills the title from the remark
     * and the time via TimeUtil, then signs the amount by status: 1 adds "+", 2 adds "-", and any
     * other status leaves the value text untouched.
     */
    protected void setData(ViewHolder holder, WalletGoldDiamond item) {
        if (item == null)
            return;

        holder.titleTv.setText(item.getRemark());
        holder.timeTv.setText(TimeUtil.getWalletDateString(item.getCreateTime()));
        if (item.getStatus() == 1) {
            holder.valueTv.setText("+" + NumberUtils.formatTosepara(item.getGoldAmount()));
        } else if (item.getStatus() == 2) {
            holder.valueTv.setText("-" + NumberUtils.formatTosepara(item.getGoldAmount()));
        }
    }

    class ViewHolder {
        /**
         * Kept on the holder so subclasses can look up extra views in the row, as
         * GoldCoinDetailAdapter does for its status label.
         */
        View mItemVIew;

        TextView titleTv;
        TextView timeTv;
        TextView valueTv;

        public ViewHolder(View itemVIew) {
            mItemVIew = itemVIew;

            // These ids come from a different package's R class than the layout, which comes from
            // this app's R.
            titleTv = (TextView) mItemVIew.findViewById(com.solbevex.nuanting.R.id.diamond_detail_item_title);
            timeTv = (TextView) mItemVIew.findViewById(com.solbevex.nuanting.R.id.diamond_detail_item_time);
            valueTv = (TextView) mItemVIew.findViewById(com.solbevex.nuanting.R.id.diamond_detail_item_value);
        }
    }
}
