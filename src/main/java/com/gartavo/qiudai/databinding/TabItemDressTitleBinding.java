/*
 * Typed access to layout tab_item_dress_title: the tvTitle TextView and a bindable title. The
 * concrete subclass puts the title into the view, and getTitle reads it back.
 */
package com.gartavo.qiudai.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartavo.qiudai.R;

/**
 * The binding of layout tab_item_dress_title, as the data-binding compiler writes it.
 */
public abstract class TabItemDressTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

    /**
     * Set only through setTitle; getTitle returns it as-is, which is null before the first call.
     */
    @Bindable
    protected String mTitle;

    protected TabItemDressTitleBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static TabItemDressTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil resolves the concrete binding from the layout id. attachToRoot decides
        // whether the view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.tab_item_dress_title, root, attachToRoot);
    }
}
