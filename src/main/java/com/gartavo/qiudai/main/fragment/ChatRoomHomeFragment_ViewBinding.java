/*
 * Connects ChatRoomHomeFragment's view fields to the views in its inflated layout. The constructor
 * looks up each id in source and casts the view to the field's type; findRequiredViewAsType fails
 * when a view is missing or has another type, so every listed id must exist in the fragment's
 * layout. unbind clears target first, so a second call throws IllegalStateException, and then
 * nulls each field so the fragment keeps no view references after its views are discarded.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

public class ChatRoomHomeFragment_ViewBinding implements Unbinder {
  private ChatRoomHomeFragment target;

  @UiThread
  public ChatRoomHomeFragment_ViewBinding(ChatRoomHomeFragment target, View source) {
    this.target = target;

    // Each id and type here must match the @BindView annotation on the same field in the fragment;
    // renaming an id means changing it in both places.
    target.tabChatRoom = Utils.findRequiredViewAsType(source, R.id.tabChatRoom, "field 'tabChatRoom'", TabLayout.class);
    target.vpChatRoom = Utils.findRequiredViewAsType(source, R.id.vpChatRoom, "field 'vpChatRoom'", ViewPager.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.ivMsg, "field 'ivMsg'", ImageView.class);
    // ivAvatar and ivDel come from the com.solbevex.nuanting R class, not the app's own R.
    target.myAvatar = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.ivAvatar, "field 'myAvatar'", RoundedImageView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tvMsgNum, "field 'tvMsgNum'", TextView.class);
    target.ivMyRoom = Utils.findRequiredViewAsType(source, R.id.ivMyRoom, "field 'ivMyRoom'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.ivDel, "field 'ivDel'", AppCompatImageView.class);
    target.clGuildHome = Utils.findRequiredViewAsType(source, R.id.cl_guild_home, "field 'clGuildHome'", ConstraintLayout.class);
    target.ivGuildClose = Utils.findRequiredViewAsType(source, R.id.iv_guild_close, "field 'ivGuildClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read into a local before being cleared, so the fields can still be nulled through
    // it.
    ChatRoomHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabChatRoom = null;
    target.vpChatRoom = null;
    target.ivSearch = null;
    target.ivMsg = null;
    target.myAvatar = null;
    target.tvMsgNum = null;
    target.ivMyRoom = null;
    target.etSearch = null;
    target.ivDel = null;
    target.clGuildHome = null;
    target.ivGuildClose = null;
  }
}
