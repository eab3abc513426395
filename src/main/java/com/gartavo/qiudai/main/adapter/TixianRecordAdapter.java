/*
 * Feeds a ListView with withdrawal records, one row each showing destination, amount, time and
 * status. getView reuses convert views through a holder stored in the view's tag. setData either
 * replaces or appends records, depending on the action type, and then redraws.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.TixianRecord;
import com.netease.nim.uikit.util.Utils;

import java.util.List;

public class TixianRecordAdapter extends BaseAdapter {
    private Context mContext;
    private List<TixianRecord> mList;

    public TixianRecordAdapter(Context context, List<TixianRecord> data) {
        this.mContext = context;
        this.mList = data;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList == null ? null : mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell records apart.
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Viewholder holder;
        TixianRecord data = mList.get(i);
        // A new view is inflated only when no view is offered for reuse; otherwise the holder in
        // its tag saves repeated findViewById calls.
        if (view == null) {
            holder = new Viewholder();
            view = LayoutInflater.from(mContext).inflate(R.layout.view_tixian_item, null);
            holder.zhifubao = view.findViewById(R.id.tv_zhifubao);
            holder.money = view.findViewById(R.id.tv_money);
            holder.date = view.findViewById(R.id.tv_date);
            holder.status = view.findViewById(R.id.tv_status);
            view.setTag(holder);
        } else {
            holder = (Viewholder) view.getTag();
        }

        // The destination label depends on the account type: 1 is Alipay, 3 is a bank card, and
        // anything else uses the generic label. Each label is followed by the stored account.
        if (data.getAccountType() == 1) {
            holder.zhifubao.setText(mContext.getString(R.string.msg_code_tixian_to_alipay) + data.getAlipayAccount());
        } else if (data.getAccountType() == 3) {
            // Card numbers longer than 8 characters show only their last 4, so "6222021234567890"
            // becomes the card label plus " **** **** **** 7890". Shorter or empty values are
            // shown as stored.
            if (!TextUtils.isEmpty(data.getAlipayAccount()) && data.getAlipayAccount().length() > 8) {
                holder.zhifubao.setText(mContext.getString(R.string.msg_code_tixian_to_card) + " **** **** **** " + data.getAlipayAccount().substring(data.getAlipayAccount().length() - 4));
            } else {
                holder.zhifubao.setText(mContext.getString(R.string.msg_code_tixian_to_card) + data.getAlipayAccount());
            }
        } else {
            holder.zhifubao.setText(mContext.getString(R.string.msg_code_tiqudao) + data.getAlipayAccount());
        }
        holder.money.setText(Utils.subZeroAndDot(data.getAmount()));
        holder.date.setText(Tools.fomatDate(data.getCreateTime(),"MM-dd HH:mm"));
        holder.status.setText(data.getStatusString());
        // getStatusColor supplies a color resource id, which is resolved to a color here.
        holder.status.setTextColor(mContext.getResources().getColor(data.getStatusColor()));
        return view;
    }

    public void setData(List<TixianRecord> list, int actionType) {
        // Null or empty input returns early, so even a refresh that brings no results keeps the
        // old records.
        if (list == null || list.size() == 0) {
            return;
        }
        // action type 1 is a refresh: replace the current items
        if (actionType == 1) {
            mList.clear();
        }
        // Any action type other than 1 appends and leaves existing records in place. Both clear
        // and addAll act on the list passed to the constructor, so the caller's list changes too.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    private class Viewholder {
        TextView zhifubao, date, money,status;
    }
}
