/*
 * Binds the follow fragment's tab bar, pager and search text from a root view, and clears them on
 * unbind. A missing or mistyped view throws during lookup, and a second unbind throws.
 */
package com.gartavo.qiudai.module.message;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;

public class FollowFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call detects this.
     */
    private FollowFragment target;

    public FollowFragment_ViewBinding(FollowFragment target, View source) {
        this.target = target;

        target.tabFollow = Utils.findRequiredViewAsType(source, R.id.tabFollow, "field 'tabFollow'", TabLayout.class);
        target.vpFollow = Utils.findRequiredViewAsType(source, R.id.vpFollow, "field 'vpFollow'", ViewPager.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    }

    @Override
    public void unbind() {
        FollowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the fragment itself lives on.
        target.tabFollow = null;
        target.vpFollow = null;
        target.tvSearch = null;
    }
}
