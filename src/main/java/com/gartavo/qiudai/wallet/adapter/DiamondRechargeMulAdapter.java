/*
 * A recycler adapter with several item types for diamond recharge options. Items of type 1 bind
 * through DiamondNormalViewHolder and items of type 2 through DiamondEditViewHolder, each with its
 * own layout. Both holders report taps through the single listener stored here.
 */
package com.gartavo.qiudai.wallet.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.wallet.mode.DiamondInfoBean;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class DiamondRechargeMulAdapter extends BaseMultiItemQuickAdapter<DiamondInfoBean, BaseViewHolder> {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_EDIT = 2;

    /**
     * Only the beans' check flags are cleared. Nothing here asks the view to rebind, so rows
     * change only when they are bound again.
     */
    public void clearClick() {
        if (mData != null) {
            for (DiamondInfoBean bean : mData) {
                bean.setCheck(false);
            }
        }
    }

    public DiamondRechargeMulAdapter(RecyclerView recyclerView, List<DiamondInfoBean> data) {
        super(recyclerView, data);

        addItemType(TYPE_NORMAL, R.layout.item_recharge_diamond, DiamondNormalViewHolder.class);
        addItemType(TYPE_EDIT, R.layout.item_recharge_edit_diamond, DiamondEditViewHolder.class);
    }

    @Override
    protected int getViewType(DiamondInfoBean item) {
        // An item's type is taken straight from its bean. It has to be TYPE_NORMAL or TYPE_EDIT,
        // the two types registered in the constructor.
        return item.getItemType();
    }

    @Override
    protected String getItemKey(DiamondInfoBean item) {
        // The key is just the type as text, so every item of the same type shares one key, such as
        // "1".
        return item.getItemType() + "";
    }

    public interface OnAdapterClickListener {
        void click(DiamondInfoBean data);
    }

    /**
     * Holds the tap listener that both view holders call with the tapped bean.
     */
    private OnAdapterClickListener mListener;

    public OnAdapterClickListener getListener() {
        return mListener;
    }

    public void setListener(OnAdapterClickListener listener) {
        this.mListener = listener;
    }
}
