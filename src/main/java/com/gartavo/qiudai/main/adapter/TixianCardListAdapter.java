/*
 * Lists withdrawal accounts from TixianSettingBean entries, one row per account showing its kind
 * and number, with a divider between rows. Tapping a row passes its bean to the public
 * OnItemClickListener through cashTypeItemClick. setData swaps the whole list and redraws.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.TixianSettingBean;

import java.util.List;

public class TixianCardListAdapter extends RecyclerView.Adapter<TixianCardListAdapter.ViewHolder>{

    private Context mContext;
    private List<TixianSettingBean> mList;


    public TixianCardListAdapter(Context context, List<TixianSettingBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public interface OnItemClickListener {
        void cashTypeItemClick(TixianSettingBean data);
    }

    /**
     * Public, so it can be set directly or through setOnItemClickListener; while it is null, taps
     * do nothing.
     */
    public OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tixian_card, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        final TixianSettingBean data = mList.get(i);
        // A row whose bean or withdrawal settings are missing is left unbound. A recycled view
        // then keeps its previous text and its previous click listener.
        if (data == null || data.getWithdrawSetVo() == null) {
            return;
        }
        // Account type 1 gets the Alipay label; every other value falls back to the bank card
        // label.
        holder.name.setText(data.getAccountType() == 1 ? mContext.getString(R.string.msg_res_withdraw_ali) : mContext.getString(R.string.msg_res_withdraw_bank_card));
        holder.cardNo.setText(data.getWithdrawSetVo().getAccountNo());
        // Only the last row hides its divider: with 3 accounts, rows 0 and 1 show it and row 2
        // does not. The else branch restores the divider on a view recycled from a former last
        // row.
        if (i == (mList.size() - 1)) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.cashTypeItemClick(data);
                }
            }
        });
    }

    public void setData(List<TixianSettingBean> list) {
        // Null or empty lists are accepted here; getItemCount then reports 0.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView  name, cardNo;
        View line;
        ConstraintLayout layout;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            cardNo = itemView.findViewById(R.id.cardNo);
            line = itemView.findViewById(R.id.line);
            layout = itemView.findViewById(R.id.layout);
        }
    }
}
