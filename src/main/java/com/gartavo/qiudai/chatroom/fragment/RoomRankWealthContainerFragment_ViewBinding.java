/*
 * Connects RoomRankWealthContainerFragment's annotated view fields to views in the inflated
 * layout, and later releases them. The constructor looks up each id in source with
 * Utils.findRequiredViewAsType, which fails at once if the view is absent or of another type.
 * unbind clears the same fields, so the fragment stops holding the views.
 */
package com.gartavo.qiudai.chatroom.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoomRankWealthContainerFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null afterwards marks the bindings as released.
     */
    private RoomRankWealthContainerFragment target;


    public RoomRankWealthContainerFragment_ViewBinding(RoomRankWealthContainerFragment target, View source) {
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // The empty view id comes from a different R class than the other ids, matching the
        // annotation on the field.
        target.emptyView = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.emptyView, "field 'emptyView'", QMUIEmptyView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", ConstraintLayout.class);
        target.myAvatar = Utils.findRequiredViewAsType(source, R.id.myAvatar, "field 'myAvatar'", RoundedImageView.class);
        target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
        target.cfValue = Utils.findRequiredViewAsType(source, R.id.cfValue, "field 'cfValue'", TextView.class);
        target.rankTip = Utils.findRequiredViewAsType(source, R.id.rank_tip, "field 'rankTip'", TextView.class);
        target.rankNote = Utils.findRequiredViewAsType(source, R.id.cfTip, "field 'rankNote'", TextView.class);

        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RoomRankWealthContainerFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind reaches the check above and throws.
        this.target = null;

        target.list = null;
        target.emptyView = null;
        target.bottomLayout = null;
        target.myAvatar = null;
        target.nick = null;
        target.cfValue = null;
        target.rankTip = null;
        target.rankNote = null;

        target.smartRefresh = null;
    }
}
