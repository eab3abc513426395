/*
 * ButterKnife-style binder for the first step screen. The constructor looks up each required view
 * by id in a root view and stores it in the matching field of the screen. unbind hands those
 * fields back as null and works once per binder. Most ids come from com.gartavo.qiudai.R, but the
 * birthday and submit ids are read from com.solbevex.nuanting.R, so the layout must hold ids from
 * both resource classes.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ApplyGodV2Step1Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private ApplyGodV2Step1Activity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the screen has called
   * setContentView, or the lookups find nothing.
   */
  public ApplyGodV2Step1Activity_ViewBinding(ApplyGodV2Step1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyGodV2Step1Activity_ViewBinding(ApplyGodV2Step1Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the given field text if the id is missing
    // or the view is of another type, so a layout change surfaces here rather than as a later
    // null.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mUserIcon'", MImageView.class);
    target.mNicknameEt = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mNicknameEt'", EditText.class);
    target.mBoyTv = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'mBoyTv'", TextView.class);
    target.mGirlTv = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'mGirlTv'", TextView.class);
    // This id comes from a different R class than its neighbours, so it resolves only if that
    // package's resources define tv_birthday in the same layout.
    target.mBirthdayTv = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tv_birthday, "field 'mBirthdayTv'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocationTv'", TextView.class);
    target.mQQEt = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'mQQEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEt'", EditText.class);
    target.mSignatureEt = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'mSignatureEt'", EditText.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'mNavigation'", LinearLayout.class);
    target.mFlowview = Utils.findRequiredViewAsType(source, R.id.flowview, "field 'mFlowview'", FlowViewHorizontal.class);
    target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDeleteBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    ApplyGodV2Step1Activity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binder no longer holds the screen even
    // while its fields are being nulled.
    this.target = null;

    target.mTopBar = null;
    target.mUserIcon = null;
    target.mNicknameEt = null;
    target.mBoyTv = null;
    target.mGirlTv = null;
    target.mBirthdayTv = null;
    target.mLocationTv = null;
    target.mQQEt = null;
    target.mPhoneEt = null;
    target.mSignatureEt = null;
    target.mSubmitBtn = null;
    target.mNavigation = null;
    target.mFlowview = null;
    target.mDeleteBtn = null;
  }
}
