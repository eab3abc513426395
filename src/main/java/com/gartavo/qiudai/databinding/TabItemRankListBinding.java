/*
 * Declares the binding for a ranking tab whose only variable is its title. The TextView is stored
 * here, and TabItemRankListBindingImpl puts the title into it when setTitle triggers a rebind.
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
 * The binding of layout tab_item_rank_list, as the data-binding compiler writes it.
 */
public abstract class TabItemRankListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCategory;

    @Bindable
    protected String mTitle;

    protected TabItemRankListBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, TextView tvCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCategory = tvCategory;
    }

    public abstract void setTitle(@Nullable String title);

    @NonNull
    public static TabItemRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates tab_item_rank_list and returns the binding that DataBindingUtil maps to it;
        // with attachToRoot false, adding the view to a parent is left to the caller.
        return DataBindingUtil.inflate(inflater, R.layout.tab_item_rank_list, root, attachToRoot);
    }
}
