/*
 * Connects MatchFragment's view fields to the views in its layout and releases them again. The
 * constructor looks up each required view by id and assigns it, and unbind clears the fields.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.widget.MainTopBar;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

public class MatchFragment_ViewBinding implements Unbinder {
  private MatchFragment target;

  public MatchFragment_ViewBinding(MatchFragment target, View source) {
    this.target = target;

    target.barMain = Utils.findRequiredViewAsType(source, R.id.barMain, "field 'barMain'", MainTopBar.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.ivMsg, "field 'ivMsg'", ImageView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tvMsgNum, "field 'tvMsgNum'", TextView.class);
    // The avatar id comes from a different R class than the other three views.
    target.myAvatar = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.ivAvatar, "field 'myAvatar'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    MatchFragment target = this.target;
    // A second unbind fails at once, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barMain = null;
    target.ivMsg = null;
    target.tvMsgNum = null;
    target.myAvatar = null;
  }
}
