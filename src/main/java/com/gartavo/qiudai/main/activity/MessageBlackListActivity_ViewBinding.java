/*
 * Connects MessageBlackListActivity's four view fields to views inside a root view, and later
 * clears them. The one-argument constructor uses the activity window's decor view as that root.
 * Each lookup fails when the id is missing or the view has the wrong type, and the quoted field
 * name appears in the message. unbind nulls the fields, and it can run only once per binding.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.EmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MessageBlackListActivity_ViewBinding implements Unbinder {
    private MessageBlackListActivity target;

    public MessageBlackListActivity_ViewBinding(MessageBlackListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageBlackListActivity_ViewBinding(MessageBlackListActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        target.mRecordList = Utils.findRequiredViewAsType(source, R.id.lv_tixian_list, "field 'mRecordList'", ListView.class);
        target.mTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTips'", TextView.class);
        // This id comes from a different R class than the other three, matching the activity's own
        // @BindView for this field.
        target.mEmptyView = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        MessageBlackListActivity target = this.target;
        // Because target is nulled below, a second unbind call ends up here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mRecordList = null;
        target.mTips = null;
        target.mEmptyView = null;
    }
}
