/*
 * Stores the category name and the background flag, and on each rebind writes the name into
 * tvCategory and shows or removes ivBga.
 */
package com.gartavo.qiudai.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartavo.qiudai.R;

/**
 * Writes the variables of layout tab_item_play_category into its views, as the data-binding compiler does.
 */
public class TabItemPlayCategoryBindingImpl extends TabItemPlayCategoryBinding {

    public TabItemPlayCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.tvCategory), (ImageView) root.findViewById(R.id.ivBga));
        // The first rebind applies the defaults at once (no name, mShowBga false), so the picture
        // starts hidden until setShowBga(true) is called.
        requestRebind();
    }

    @Override
    public void setCategoryName(@Nullable String categoryName) {
        this.mCategoryName = categoryName;
        requestRebind();
    }

    @Override
    public void setShowBga(boolean showBga) {
        this.mShowBga = showBga;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        tvCategory.setText(mCategoryName);
        // GONE rather than INVISIBLE, so a hidden picture also gives up its space in the layout.
        ivBga.setVisibility(mShowBga ? View.VISIBLE : View.GONE);
    }
}
