/*
 * Connects MessageFragment's annotated fields to the views of an inflated layout and releases them
 * again. The constructor looks up each id under source, checks its type and assigns the field.
 * unbind clears the same six fields and drops the target.
 */
package com.gartavo.qiudai.module.message;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field, if the id is absent or
    // the view has another class.
    target.tabMessage = Utils.findRequiredViewAsType(source, R.id.tabMessage, "field 'tabMessage'", TabLayout.class);
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vpMessage, "field 'vpMessage'", ViewPager.class);
    // back and ivAvatar resolve through com.solbevex.nuanting.R, matching their @BindView ids in the
    // fragment.
    target.back = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.back, "field 'back'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.ivKeFu = Utils.findRequiredViewAsType(source, R.id.ivKeFu, "field 'ivKeFu'", ImageView.class);
    target.myAvatar = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.ivAvatar, "field 'myAvatar'", RoundedImageView.class);
  }

  /**
   * target is cleared before the fields, so a second unbind fails at the null check instead of
   * running again.
   */
  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMessage = null;
    target.vpMessage = null;
    target.back = null;
    target.ivSearch = null;
    target.ivKeFu = null;
    target.myAvatar = null;
  }
}
