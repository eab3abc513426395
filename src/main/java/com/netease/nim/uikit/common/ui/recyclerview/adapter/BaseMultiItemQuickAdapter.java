/*
 * Subclasses register a layout and a RecyclerViewHolder class for each int type with addItemType,
 * then say each item's type and key. Rows are inflated from the type's layout through getLayoutId.
 * convert passes the item to a RecyclerViewHolder chosen by type and key, built by reflection the
 * first time that pair is seen and reused afterwards.
 */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A BaseQuickAdapter whose items are of several types: each type has its layout and the
 * RecyclerViewHolder that fills it (one made for each item key).
 */
public abstract class BaseMultiItemQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final Map<Integer, Integer> layouts = new HashMap<>();
    private final Map<Integer, Class<? extends RecyclerViewHolder>> holderClasses = new HashMap<>();
    /**
     * Holders keyed by type, an underscore and the item key. Example: type 2 with key "abc" gives
     * "2_abc". There is one holder per distinct pair, kept for the adapter's life.
     */
    private final Map<String, RecyclerViewHolder> holders = new HashMap<>();

    public BaseMultiItemQuickAdapter(RecyclerView recyclerView, List<T> data) {
        // Layout 0 goes to the parent because getLayoutId below replaces the single layout with
        // the per-type ones.
        super(recyclerView, 0, data);
    }

    protected void addItemType(int type, int layoutResId, Class<? extends RecyclerViewHolder> viewHolderClass) {
        layouts.put(type, layoutResId);
        holderClasses.put(type, viewHolderClass);
    }

    protected abstract int getViewType(T item);

    protected abstract String getItemKey(T item);

    @Override
    public int getItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Every type that getViewType returns must first be registered with addItemType. Otherwise
        // get returns null, and unboxing it throws.
        return layouts.get(viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(K helper, T item, int position, boolean isScrolling) {
        String key = getViewType(item) + "_" + getItemKey(item);
        RecyclerViewHolder holder = holders.get(key);
        if (holder == null) {
            try {
                // The class needs a public constructor taking exactly BaseMultiItemQuickAdapter.
                holder = holderClasses.get(getViewType(item)).getConstructor(BaseMultiItemQuickAdapter.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            holders.put(key, holder);
        }
        holder.convert(helper, item, position, isScrolling);
    }
}
