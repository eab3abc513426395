/*
 * Binds one fixed-amount diamond package row in the recharge list. The row shows the amount and,
 * when present, the price. A checked package gets the highlight colour and the selected
 * background. Tapping the item passes the bean to the listener of the owning
 * DiamondRechargeMulAdapter.
 */
package com.gartavo.qiudai.wallet.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.extend.NumberUtils;
import com.gartavo.qiudai.wallet.mode.DiamondInfoBean;
import com.gartavo.qiudai.widget.RechargeItemView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;

/**
 * NormalViewHolder
 */
public class DiamondNormalViewHolder extends RecyclerViewHolder<BaseMultiItemQuickAdapter, BaseViewHolder, DiamondInfoBean> {

    TextView diamond;

    TextView tvMoney;

    LinearLayout root;
    RechargeItemView item;

    public DiamondNormalViewHolder(BaseMultiItemQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, DiamondInfoBean data, int position, boolean isScrolling) {
        // inflateViewHolder must run before fillViewHolder, because fillViewHolder reads the view
        // fields it sets.
        inflateViewHolder(holder);
        fillViewHolder(data);
    }

    private void fillViewHolder(DiamondInfoBean data) {
        if (data == null) {
            return;
        }
        diamond.setText(data.getAmount() + "");
        // The checked and unchecked styles are both set on every bind, so a recycled row never
        // keeps an old highlight.
        diamond.setTextColor(Color.parseColor(data.isCheck() ? "#627cf8" : "#424242"));
        root.setBackgroundResource(data.isCheck() ? R.drawable.bg_recharge_item_sel : R.drawable.bg_recharge_item_normal);
        // showBga gets the bean's isShowBga flag on every bind.
        item.showBga(data.isShowBga());

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is forwarded only when the holder's adapter is a
                // DiamondRechargeMulAdapter.
                if (getAdapter() instanceof DiamondRechargeMulAdapter) {
                    ((DiamondRechargeMulAdapter) getAdapter()).getListener().click(data);
                }
            }
        });
        String price = data.getPrice();
        // A null or empty price hides the money label. Otherwise the label shows "￥" followed by
        // the price after NumberUtils.cutZero.
        if (!TextUtils.isEmpty(price)) {
           tvMoney.setVisibility(View.VISIBLE);
            tvMoney.setText("￥" + NumberUtils.cutZero(price));
        } else {
            tvMoney.setVisibility(View.GONE);
        }
    }

    private void inflateViewHolder(BaseViewHolder holder) {
        item = holder.getView(R.id.item);
        // tvDiamond and llRoot come from a different package's R class, while the item and tvMoney
        // ids come from this app's R.
        diamond = item.findViewById(com.solbevex.nuanting.R.id.tvDiamond);
        tvMoney = item.findViewById(R.id.tvMoney);
        root = item.findViewById(com.solbevex.nuanting.R.id.llRoot);
    }
}
