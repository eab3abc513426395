/*
 * Binds the fans fragment's refresh layout, list and empty view from a given root view, and clears
 * them on unbind. Each lookup throws if its id is missing or the view has another type, and a
 * second unbind throws.
 */
package com.gartavo.qiudai.module.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FansFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call detects this.
     */
    private FansFragment target;

    public FansFragment_ViewBinding(FansFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.rvFans = Utils.findRequiredViewAsType(source, R.id.rvFans, "field 'rvFans'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.emptyView, "field 'emptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        FansFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released when the fragment's view is torn down
        // while the fragment itself lives on.
        target.mRefreshLayout = null;
        target.rvFans = null;
        target.emptyView = null;
    }
}
