/*
 * Connects ResetPwdActivity's view fields to the views with matching ids under a root view, and
 * clears them again in unbind. Each field is assigned by a required lookup, so a missing or
 * wrongly typed view fails during construction rather than as a later null.
 */
package com.gartavo.qiudai.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.FlowStepViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private ResetPwdActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every field under source; the order does not matter because each lookup is
   * independent.
   */
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mFlowview2 = Utils.findRequiredViewAsType(source, R.id.flowview2, "field 'mFlowview2'", FlowStepViewHorizontal.class);
    target.loginAccountEdit = Utils.findRequiredViewAsType(source, R.id.edit_login_account, "field 'loginAccountEdit'", AppCompatEditText.class);
    target.mPicCodeEt = Utils.findRequiredViewAsType(source, R.id.edit_login_pic_code, "field 'mPicCodeEt'", AppCompatEditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.edit_login_code, "field 'mCodeEt'", AppCompatEditText.class);
    target.mPicCode = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.picCode, "field 'mPicCode'", MImageView.class);
    target.btnCode = Utils.findRequiredViewAsType(source, R.id.btnCode, "field 'btnCode'", Button.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.llCheck, "field 'llCheck'", LinearLayout.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.llSet, "field 'llSet'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    target.ivLook = Utils.findRequiredViewAsType(source, R.id.ivLook, "field 'ivLook'", ImageView.class);
    target.ivLook2 = Utils.findRequiredViewAsType(source, R.id.ivLook2, "field 'ivLook2'", ImageView.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.edit_login_password, "field 'mPwdEt'", AppCompatEditText.class);
    target.mPwdEt2 = Utils.findRequiredViewAsType(source, R.id.edit_login_password2, "field 'mPwdEt2'", AppCompatEditText.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.rlPicCode = Utils.findRequiredViewAsType(source, R.id.rlPicCode, "field 'rlPicCode'", RelativeLayout.class);
    // linePicCode is typed as a plain View, so it needs no cast type.
    target.linePicCode = Utils.findRequiredView(source, R.id.linePicCode, "field 'linePicCode'");
  }

  @Override
  public void unbind() {
    ResetPwdActivity target = this.target;
    // Clears target before the fields, so a second call always throws "Bindings already cleared"
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mFlowview2 = null;
    target.loginAccountEdit = null;
    target.mPicCodeEt = null;
    target.mCodeEt = null;
    target.mPicCode = null;
    target.btnCode = null;
    target.llCheck = null;
    target.llSet = null;
    target.btnNext = null;
    target.ivLook = null;
    target.ivLook2 = null;
    target.mPwdEt = null;
    target.mPwdEt2 = null;
    target.tvCountry = null;
    target.rlPicCode = null;
    target.linePicCode = null;
  }
}
