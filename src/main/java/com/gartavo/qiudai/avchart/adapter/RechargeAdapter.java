/*
 * Lists recharge packages, each showing a diamond amount and a price with a ¥ prefix, and lets a
 * tap make one package the selected one. Selection lives in each package's own selected flag. A
 * tap clears the flag on the others, sets it on the tapped one, records it, tells an optional
 * listener and redraws the list.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.wallet.mode.RechargeDiamondMode;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter {

    private List<RechargeDiamondMode> diamondModeList;
    private ItemSelected mItemSelected;
    /**
     * Set only by the tap handler, not by setData or by flags already set in the data.
     */
    private RechargeDiamondMode selectedPayment;

    public RechargeAdapter() {
    }

    public RechargeAdapter(List<RechargeDiamondMode> diamondModeList) {

        this.diamondModeList = diamondModeList;
    }

    /**
     * Replaces the list without notifying; rows redraw once the caller calls notifyDataSetChanged
     * or a tap triggers it.
     */
    public void setData(List<RechargeDiamondMode> diamondModeList) {
        this.diamondModeList = diamondModeList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new MViewHolder(layoutInflater.inflate(R.layout.view_rechage_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RechargeDiamondMode dataBean = getItemData(position);
        MViewHolder mViewHolder = (MViewHolder) holder;
        data2Ui(mViewHolder, dataBean);
    }

    /**
     * Returns null when no list is set; otherwise the position must be within the list.
     */
    private RechargeDiamondMode getItemData(int position) {
        return diamondModeList == null ? null : diamondModeList.get(position);
    }

    @Override
    public int getItemCount() {
        return diamondModeList == null ? 0 : diamondModeList.size();
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        View mItemView;
        TextView diamondNoTv;
        TextView rmbTv;

        public MViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            diamondNoTv = mItemView.findViewById(R.id.recharge_diamond_no);
            rmbTv = mItemView.findViewById(R.id.recharge_diamond_rmb);

        }
    }

    private void data2Ui(MViewHolder holder, RechargeDiamondMode data) {

        if (data == null) {
            return;
        }
        holder.diamondNoTv.setText(data.getDiamondAmount());
        holder.rmbTv.setText("¥" + data.getPayFee());
        // Selected rows get the selected background and white amount text; others get the
        // unselected background and the color_4196ff color.
        if (data.isSelected()) {
            holder.mItemView.setBackgroundResource(R.mipmap.bg_recharge_selected);
            holder.diamondNoTv.setTextColor(Color.WHITE);
        } else {
            holder.mItemView.setBackgroundResource(R.drawable.bg_recharge_unselected);
            holder.diamondNoTv.setTextColor(holder.diamondNoTv.getContext().getResources().getColor(R.color.color_4196ff));
        }
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing, so the listener fires
                // only when the selection changes.
                if (data.isSelected()) {
                    return;
                } else {
                    // Matches by reference, not equals: with three packages and the second tapped,
                    // the flags become false, true, false, and the listener receives the second.
                    for (RechargeDiamondMode diamondMode : diamondModeList) {
                        if (diamondMode == data) {
                            selectedPayment = data;
                            diamondMode.setSelected(true);
                            if (mItemSelected != null) {
                                mItemSelected.onSelected(data);
                            }
                        } else {
                            diamondMode.setSelected(false);
                        }
                    }
                    // Redraws all rows so both the old and the new selection repaint.
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setOnItemSelectedListener(ItemSelected selectionListener) {
        this.mItemSelected = selectionListener;
    }

    /**
     * Called when a tap changes the selection, with the newly selected package.
     */
    public interface ItemSelected {
        void onSelected(RechargeDiamondMode dataBean);
    }
}
