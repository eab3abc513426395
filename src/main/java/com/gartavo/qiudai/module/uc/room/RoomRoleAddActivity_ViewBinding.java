/*
 * Binds the eleven views of a RoomRoleAddActivity to its fields by resource id, checking each
 * view's type, and unbind() nulls them all again. Every lookup is required, so a missing id or a
 * view of the wrong type fails while the screen is being bound instead of showing up later as a
 * null field. The target reference is held only until unbind, which can succeed once; after that,
 * further calls throw.
 */
package com.gartavo.qiudai.module.uc.room;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RoomRoleAddActivity_ViewBinding implements Unbinder {
    private RoomRoleAddActivity target;

    public RoomRoleAddActivity_ViewBinding(RoomRoleAddActivity target) {
        // Searches the window's decor view, so the activity's layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public RoomRoleAddActivity_ViewBinding(RoomRoleAddActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        target.tvRoleSet = Utils.findRequiredViewAsType(source, R.id.tvRoleSet, "field 'tvRoleSet'", TextView.class);
        target.tvRoleDetail = Utils.findRequiredViewAsType(source, R.id.tvRoleDetail, "field 'tvRoleDetail'", TextView.class);
        target.etRoomSearch = Utils.findRequiredViewAsType(source, R.id.etRoomSearch, "field 'etRoomSearch'", AppCompatEditText.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tvNickname, "field 'tvNickname'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.tvResultTip = Utils.findRequiredViewAsType(source, R.id.tvResultTip, "field 'tvResultTip'", TextView.class);
        // clResult is only shown or hidden, so it is bound as a plain View with no type cast.
        target.clResult = Utils.findRequiredView(source, R.id.clResult, "field 'clResult'");
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
    }

    @Override
    public void unbind() {
        RoomRoleAddActivity target = this.target;
        // Throws on a second unbind because the first call already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.tvRoleSet = null;
        target.tvRoleDetail = null;
        target.etRoomSearch = null;
        target.btnSearch = null;
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvState = null;
        target.tvResultTip = null;
        target.clResult = null;
        target.btnAdd = null;
    }
}
