/*
 * Typed access to layout tab_item_home_category: the tvCategory TextView, the ivBga ImageView and
 * two bindable values. The category name goes into the text, and a flag decides whether ivBga is
 * shown; the concrete subclass applies both.
 */
package com.gartavo.qiudai.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartavo.qiudai.R;

/**
 * The binding of layout tab_item_home_category, as the data-binding compiler writes it.
 */
public abstract class TabItemHomeCategoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final ImageView ivBga;

    /**
     * Last value given to setCategoryName; null until then.
     */
    @Bindable
    protected String mCategoryName;

    /**
     * Defaults to false, so ivBga stays hidden until setShowBga(true) is called.
     */
    @Bindable
    protected boolean mShowBga;

    protected TabItemHomeCategoryBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, TextView tvCategory, ImageView ivBga) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCategory = tvCategory;
        this.ivBga = ivBga;
    }

    public abstract void setCategoryName(@Nullable String categoryName);

    public abstract void setShowBga(boolean showBga);

    @NonNull
    public static TabItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the concrete binding for this layout id; attachToRoot decides
        // whether root receives the view.
        return DataBindingUtil.inflate(inflater, R.layout.tab_item_home_category, root, attachToRoot);
    }
}
