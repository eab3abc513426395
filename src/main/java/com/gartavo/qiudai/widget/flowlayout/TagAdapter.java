/*
 * Supplies a TagFlowLayout's tag views and the positions to select when they are built. Changing
 * the data or the preset selection calls back into the layout, which rebuilds every tag.
 */
package com.gartavo.qiudai.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The tags of a TagFlowLayout: a view for each item, and the positions selected at first. */
public abstract class TagAdapter<T> {

    private List<T> datas;
    /**
     * TagFlowLayout.changeAdapter reads this set directly to mark tags as selected when it builds
     * them.
     */
    final Set<Integer> preSelected = new HashSet<>();
    /**
     * TagFlowLayout.setAdapter sets this field; until then, notifyDataChanged does nothing.
     */
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        // A null list is replaced by an empty one, so getCount is 0.
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas.size();
    }

    /** Shows another list of items. */
    public void setMTagData(List<T> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        notifyDataChanged();
    }

    public T getItem(int position) {
        // The index must be between 0 and getCount() - 1.
        return datas.get(position);
    }

    /**
     * The given set is copied into preSelected; then every tag is rebuilt, and any selection made
     * by taps is discarded.
     */
    public TagAdapter<T> setSelectedList(Set<Integer> set) {
        preSelected.clear();
        if (set != null) {
            preSelected.addAll(set);
        }
        notifyDataChanged();
        return this;
    }

    public void notifyDataChanged() {
        if (layout != null) {
            layout.changeAdapter();
        }
    }
}
