/*
 * Typed access to layout tab_item_message: a tvCategory TextView and a bindable tab name, which
 * the concrete subclass writes into that view.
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
 * The binding of layout tab_item_message, as the data-binding compiler writes it.
 */
public abstract class TabItemMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCategory;

    /**
     * Set only by setTabName; null before then.
     */
    @Bindable
    protected String mTabName;

    protected TabItemMessageBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, TextView tvCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCategory = tvCategory;
    }

    /**
     * The implementation keeps the name and queues a rebind rather than writing the view at once.
     */
    public abstract void setTabName(@Nullable String tabName);

    @NonNull
    public static TabItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the concrete binding registered for this layout id.
        return DataBindingUtil.inflate(inflater, R.layout.tab_item_message, root, attachToRoot);
    }
}
