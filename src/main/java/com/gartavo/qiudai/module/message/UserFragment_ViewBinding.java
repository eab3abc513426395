/*
 * Assigns UserFragment's view fields from the inflated layout and sets them back to null on
 * unbind.
 */
package com.gartavo.qiudai.module.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserFragment_ViewBinding implements Unbinder {
    private UserFragment target;

    public UserFragment_ViewBinding(UserFragment target, View source) {
        this.target = target;

        // Each lookup throws if the layout has no view with that id or the view has the wrong
        // type, so the layout must contain all of them.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
        target.rlRecomend = Utils.findRequiredView(source, R.id.rlRecomend, "field 'rlRecomend'");
        target.rvInterested = Utils.findRequiredViewAsType(source, R.id.rvInterested, "field 'rvInterested'", RecyclerView.class);
        // tvFollow and emptyView use ids from com.solbevex.nuanting.R, matching their BindView
        // declarations; the other fields use com.gartavo.qiudai.R.
        target.tvFollow = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tvFollow, "field 'tvFollow'", TextView.class);
        target.rvFollow = Utils.findRequiredViewAsType(source, R.id.rvFollow, "field 'rvFollow'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.emptyView, "field 'emptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        UserFragment target = this.target;
        // unbind may run only once, because target is cleared here and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the fragment's references to the views.
        target.mRefreshLayout = null;
        target.tvMore = null;
        target.rlRecomend = null;
        target.rvInterested = null;
        target.tvFollow = null;
        target.rvFollow = null;
        target.emptyView = null;
    }
}
