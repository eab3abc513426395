/*
 * Fetches tvCategory by id when built. setTabName stores the name and queues a rebind, and
 * executeBindings puts mTabName into the TextView.
 */
package com.gartavo.qiudai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartavo.qiudai.R;

/**
 * Writes the variables of layout tab_item_luck_box into its views, as the data-binding compiler does.
 */
public class TabItemLuckBoxBindingImpl extends TabItemLuckBoxBinding {

    public TabItemLuckBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 local fields, so only the setter, not any observed object, triggers rebinds.
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.tvCategory));
        requestRebind();
    }

    @Override
    public void setTabName(@Nullable String tabName) {
        this.mTabName = tabName;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Null shows as empty.
        tvCategory.setText(mTabName);
    }
}
