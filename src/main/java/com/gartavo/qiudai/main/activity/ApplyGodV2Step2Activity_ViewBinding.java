/*
 * ButterKnife-style binder for the phone-binding screen. The constructor looks up each required
 * view by id in a root view and assigns it to the matching field; unbind sets them all back to
 * null. Ids come from two resource classes, com.gartavo.qiudai.R and com.solbevex.nuanting.R, so
 * the layout must hold ids from both.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ApplyGodV2Step2Activity_ViewBinding implements Unbinder {
  private ApplyGodV2Step2Activity target;

  /**
   * Searches the window's decor view, so it only works after setContentView; the screen reaches it
   * through ButterKnife.bind in onCreate.
   */
  public ApplyGodV2Step2Activity_ViewBinding(ApplyGodV2Step2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyGodV2Step2Activity_ViewBinding(ApplyGodV2Step2Activity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    // The submit button, the code field and the captcha image use com.solbevex.nuanting.R ids,
    // while the others use com.gartavo.qiudai.R.
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    target.mSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_yzm, "field 'mSendCode'", TextView.class);
    target.mValidEdit = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.et_code, "field 'mValidEdit'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhone'", EditText.class);
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'mNavigation'", LinearLayout.class);
    target.mFlowview = Utils.findRequiredViewAsType(source, R.id.flowview, "field 'mFlowview'", FlowViewHorizontal.class);
    // A missing id or a view of another type fails at once, with the quoted field name in the
    // error.
    target.mLogoLayout = Utils.findRequiredViewAsType(source, R.id.layout_logo, "field 'mLogoLayout'", RelativeLayout.class);
    target.mPicCodeEt = Utils.findRequiredViewAsType(source, R.id.edit_login_pic_code, "field 'mPicCodeEt'", ClearableEditTextWithIcon.class);
    target.mPicCode = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.picCode, "field 'mPicCode'", MImageView.class);
  }

  @Override
  public void unbind() {
    ApplyGodV2Step2Activity target = this.target;
    // Calling unbind twice fails, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields in the screen sees null, so unbind must only run once
    // the screen no longer uses its views.
    target.mTopBar = null;
    target.mBtnSubmit = null;
    target.mSendCode = null;
    target.mValidEdit = null;
    target.mPhone = null;
    target.mNavigation = null;
    target.mFlowview = null;
    target.mLogoLayout = null;
    target.mPicCodeEt = null;
    target.mPicCode = null;
  }
}
