/*
 * Connects RoomInfoFragment's seven view fields to their views in the given source, and clears all
 * seven again on unbind, throwing if unbind is called twice.
 */
package com.gartavo.qiudai.module.chatroom.create;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

public class RoomInfoFragment_ViewBinding implements Unbinder {
  private RoomInfoFragment target;

  @UiThread
  public RoomInfoFragment_ViewBinding(RoomInfoFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if its id is missing from the layout or, for typed lookups,
    // if the view has a different class.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundedImageView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.etRoomName = Utils.findRequiredViewAsType(source, R.id.et_room_name, "field 'etRoomName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", TextView.class);
    target.scPwd = Utils.findRequiredViewAsType(source, R.id.sc_pwd, "field 'scPwd'", SwitchCompat.class);
    target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'btnCreate'", Button.class);
    // llPwd is looked up untyped and stays a plain View, since the fragment only sets a click
    // listener on it.
    target.llPwd = Utils.findRequiredView(source, R.id.linearLayout4, "field 'llPwd'");
  }

  @Override
  public void unbind() {
    RoomInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail instead of clearing the fields twice.
    this.target = null;

    target.ivCover = null;
    target.ivCamera = null;
    target.etRoomName = null;
    target.etPwd = null;
    target.scPwd = null;
    target.btnCreate = null;
    target.llPwd = null;
  }
}
