/*
 * Lists recharge packages as RecyclerView cards and keeps a single selection among them. Each bind
 * shows the package amount and formatted price, picks the selected or unselected background from
 * the model's own selected flag, and installs a click listener. A click on an unselected card
 * marks exactly that model as selected, clears the others, then rebinds every card so the
 * backgrounds follow the flags.
 */
package com.gartavo.qiudai.wallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.wallet.mode.RechargeDiamondMode;
import com.netease.nim.uikit.DemoCache;

import java.util.List;

public class RechargeDiamondAdapter extends RecyclerView.Adapter {
    private List<RechargeDiamondMode> diamondModeList;
    private RechargeDiamondMode selectedPayment;

    public RechargeDiamondAdapter() {
    }

    public RechargeDiamondAdapter(List<RechargeDiamondMode> diamondModeList) {
        this.diamondModeList = diamondModeList;
    }

    public void setData(List<RechargeDiamondMode> diamondModeList) {
        // Replaces the list by reference without notifying; later binds read the new list.
        this.diamondModeList = diamondModeList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.view_rechage_diamond_item, parent, false);
        return new MViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder only ever creates MViewHolder.
        data2Ui((MViewHolder) holder, getItemData(position));
    }

    private RechargeDiamondMode getItemData(int position) {
        return diamondModeList == null ? null : diamondModeList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards.
        return diamondModeList == null ? 0 : diamondModeList.size();
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        View mItemView;

        TextView diamondNoTv;
        TextView rmbTv;

        public MViewHolder(@NonNull View itemView) {
            super(itemView);
            mItemView = itemView;
            diamondNoTv = mItemView.findViewById(R.id.recharge_diamond_no);
            rmbTv = mItemView.findViewById(R.id.recharge_diamond_rmb);
        }
    }

    private void data2Ui(MViewHolder holder, RechargeDiamondMode data) {
        // Null data leaves the recycled card as it was.
        if (data == null) {
            return;
        }
        holder.diamondNoTv.setText(data.getDiamondAmount());
        // String.format inserts the pay fee into the localized price text taken from resources.
        holder.rmbTv.setText(String.format(DemoCache.getContext().getString(R.string.msg_code_recharge_sale_value), data.getPayFee()));
        // The background follows the model flag, so a change made through setSelected only shows
        // after a rebind.
        if (data.isSelected()) {
            holder.mItemView.setBackgroundResource(R.drawable.bg_recharge_diamond_selected);
        } else {
            holder.mItemView.setBackgroundResource(R.drawable.bg_recharge_diamond_unselected);
        }
        // A new listener is set on each bind and captures the bound model, so a recycled card
        // always acts on its current item.
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the card that is already selected does nothing and skips the full
                // rebind.
                if (data.isSelected()) {
                    return;
                }
                // Models are matched by reference, not equals, so only the exact clicked instance
                // becomes selected. Every other model in the list is cleared.
                for (RechargeDiamondMode rm : diamondModeList) {
                    if (rm == data) {
                        selectedPayment = data;
                        rm.setSelected(true);
                    } else {
                        rm.setSelected(false);
                    }
                }
                // Rebinding all cards makes the previously selected card switch to the unselected
                // background too.
                notifyDataSetChanged();
            }
        });
    }
}
