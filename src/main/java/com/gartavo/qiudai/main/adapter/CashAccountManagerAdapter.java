/*
 * Lists withdrawal accounts (TixianSettingBean) as item_account_manager_view rows. accountType 1
 * gets the msg_res_withdraw_ali label and background, and any other value gets the bank-card ones.
 * The account number comes from the nested withdraw setting. The fromWithDraw flag decides whether
 * the select mark may appear. Clicks, long clicks and the set-default action all go to one
 * OnCashCardClickListener, which receives the bound bean.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.TixianSettingBean;

import java.util.List;

public class CashAccountManagerAdapter extends RecyclerView.Adapter<CashAccountManagerAdapter.MViewHolder> {
    private List<TixianSettingBean> mList;
    private Context mContext;
    /**
     * Read only during binding, so after changing it the rows already shown update only when they
     * are bound again.
     */
    private boolean fromWithDraw = false;
    private OnCashCardClickListener listener;

    public CashAccountManagerAdapter(Context context, List<TixianSettingBean> list) {
        this.mList = list;
        this.mContext = context;
    }

    public boolean isFromWithDraw() {
        return fromWithDraw;
    }

    public void setFromWithDraw(boolean fromWithDraw) {
        this.fromWithDraw = fromWithDraw;
    }

    public void setOnCashCardClickListener(OnCashCardClickListener listeners) {
        this.listener = listeners;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView type, number, setDefault;
        ConstraintLayout layout;
        ImageView imgSelect;

        public MViewHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.type);
            number = itemView.findViewById(R.id.number);
            layout = itemView.findViewById(R.id.layout);
            setDefault = itemView.findViewById(R.id.setDefault);
            imgSelect = itemView.findViewById(R.id.select);
        }
    }

    @NonNull
    @Override
    public CashAccountManagerAdapter.MViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //加载布局
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_account_manager_view, viewGroup, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CashAccountManagerAdapter.MViewHolder holder, int i) {
        // A null bean returns before any view is reset, so the recycled row keeps its old text and
        // listeners.
        TixianSettingBean bean = mList.get(i);
        if (bean == null) {
            return;
        }
        holder.type.setText(bean.getAccountType() == 1 ? mContext.getString(R.string.msg_res_withdraw_ali) : mContext.getString(R.string.msg_res_withdraw_bank_card));
        holder.number.setText(bean.getWithdrawSetVo() == null ? "" : bean.getWithdrawSetVo().getAccountNo());
        // Hidden first on every bind so a recycled row does not keep the mark.
        holder.imgSelect.setVisibility(View.GONE);
        // Like the account number above, this and the next line treat a bean with no withdraw
        // setting as unselected and not the default.
        if (isFromWithDraw() && bean.getWithdrawSetVo() != null && bean.getWithdrawSetVo().isSelect()) {
            holder.imgSelect.setVisibility(View.VISIBLE);
        }
        // isDefault 1 shows the default_account text. Any other value, or no withdraw setting,
        // shows set_default.
        holder.setDefault.setText(StringUtils.getString(bean.getWithdrawSetVo() != null && bean.getWithdrawSetVo().getIsDefault() == 1 ? R.string.default_account : R.string.set_default));
        holder.setDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The displayed text decides the action. Only a row showing set_default calls
                // setDefaultWithdraw, so tapping the label of the current default account does
                // nothing.
                if (StringUtils.getString(R.string.set_default).equals(holder.setDefault.getText().toString())) {
                    listener.setDefaultWithdraw(bean);
                }
            }
        });
        // Uses the same accountType 1 test as the label to pick the background.
        holder.layout.setBackgroundResource(bean.getAccountType() == 1 ? R.mipmap.bg_cash_add_alipay : R.mipmap.bg_cash_add_card);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.cardClick(bean);
            }
        });
        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null)
                    listener.cardLongClick(bean);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setData(List<TixianSettingBean> list) {
        if (list == null) {
            return;
        }
        // A null list is ignored and the current items stay. Otherwise the reference is replaced,
        // not copied.
        mList = list;
        notifyDataSetChanged();
    }

    public interface OnCashCardClickListener {
        void cardClick(TixianSettingBean bean);

        void cardLongClick(TixianSettingBean bean);

        void setDefaultWithdraw(TixianSettingBean bean);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
}
