/*
 * Looks up tvTitle in the constructor. setTitle stores the title and queues a rebind, and
 * executeBindings copies mTitle into the TextView.
 */
package com.gartavo.qiudai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartavo.qiudai.R;

/**
 * Writes the variables of layout tab_item_dress_title into its views, as the data-binding compiler does.
 */
public class TabItemDressTitleBindingImpl extends TabItemDressTitleBinding {

    public TabItemDressTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.tvTitle));
        // Initial rebind, so the view is bound once without waiting for a setter.
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // A null title shows as empty.
        tvTitle.setText(mTitle);
    }
}
