/*
 * Binds the edit screen's views into fields of a RoomManagerEditActivity. The constructor looks up
 * each view by id under a root view and assigns it with the expected type, and unbind sets every
 * one of those fields back to null. The binding holds the activity until unbind, and a second
 * unbind throws rather than clearing twice.
 */
package com.gartavo.qiudai.module.uc.room;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RoomManagerEditActivity_ViewBinding implements Unbinder {
  private RoomManagerEditActivity target;

  public RoomManagerEditActivity_ViewBinding(RoomManagerEditActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public RoomManagerEditActivity_ViewBinding(RoomManagerEditActivity target, View source) {
    this.target = target;

    // Each required lookup throws if no view with the id exists under source or if the view is not
    // of the given class; the quoted field name goes into that error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.tvRoomId = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tvRoomId, "field 'tvRoomId'", TextView.class);
    target.etRName = Utils.findRequiredViewAsType(source, R.id.etRName, "field 'etRName'", EditText.class);
    target.tvBgName = Utils.findRequiredViewAsType(source, R.id.tvBgName, "field 'tvBgName'", TextView.class);
    target.tvPType = Utils.findRequiredViewAsType(source, R.id.tvPType, "field 'tvPType'", TextView.class);
    target.tvCType = Utils.findRequiredViewAsType(source, R.id.tvCType, "field 'tvCType'", TextView.class);
    target.mPicStatus = Utils.findRequiredViewAsType(source, R.id.picStatus, "field 'mPicStatus'", TextView.class);
    target.ivRoomIcon = Utils.findRequiredViewAsType(source, R.id.ivRoomIcon, "field 'ivRoomIcon'", RoundedImageView.class);
    target.rlRoles = Utils.findRequiredViewAsType(source, R.id.rlRoles, "field 'rlRoles'", RelativeLayout.class);
    target.rlBlackList = Utils.findRequiredViewAsType(source, R.id.rlBlackList, "field 'rlBlackList'", RelativeLayout.class);
    target.rlAttr = Utils.findRequiredViewAsType(source, R.id.rl_attr, "field 'rlAttr'", RelativeLayout.class);
    target.scPwd = Utils.findRequiredViewAsType(source, R.id.sc_pwd, "field 'scPwd'", SwitchCompat.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPwd'", RelativeLayout.class);
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPwd'", TextView.class);
    target.mVoiceLayout = Utils.findRequiredViewAsType(source, R.id.rlRoomVoiceChoose, "field 'mVoiceLayout'", RelativeLayout.class);
    target.mVoiceType = Utils.findRequiredViewAsType(source, R.id.tvVoiceType, "field 'mVoiceType'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target before nulling the fields makes the binding
    // single-use, because a later call sees null and throws.
    RoomManagerEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the activity object itself
    // lives on.
    target.mTopBar = null;
    target.tvRoomId = null;
    target.etRName = null;
    target.tvBgName = null;
    target.tvPType = null;
    target.tvCType = null;
    target.mPicStatus = null;
    target.ivRoomIcon = null;
    target.rlRoles = null;
    target.rlBlackList = null;
    target.rlAttr = null;
    target.scPwd = null;
    target.rlPwd = null;
    target.tvPwd = null;
    target.mVoiceLayout = null;
    target.mVoiceType = null;
  }
}
