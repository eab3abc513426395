/*
 * Binds the views of a RoomManagerRecordActivity to its fields by resource id, and unbind()
 * releases them again. The constructor fills the top bar, refresh layout, record list and empty
 * view, and unbind() nulls the same four fields. Unbinding works only once, because the first call
 * drops the target reference.
 */
package com.gartavo.qiudai.module.uc.room;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.EmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoomManagerRecordActivity_ViewBinding implements Unbinder {
    private RoomManagerRecordActivity target;

    public RoomManagerRecordActivity_ViewBinding(RoomManagerRecordActivity target) {
        // With no explicit root, the lookups search the window's decor view, so the activity's
        // content view has to be in place before this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public RoomManagerRecordActivity_ViewBinding(RoomManagerRecordActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        RoomManagerRecordActivity target = this.target;
        // A second unbind() finds the target already nulled and throws instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mRefreshLayout = null;
        target.rvRecord = null;
        target.mEmptyView = null;
    }
}
