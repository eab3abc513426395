/*
 * Finds each view the certification activity uses under a root view, assigns it to the matching
 * activity field, and nulls those fields again on unbind. The one-argument constructor uses the
 * window's decor view as that root. Each lookup uses ButterKnife's findRequiredViewAsType, which
 * throws when the id is missing or the view has another type. Binding must therefore run after
 * setContentView.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class UserCertificationActivity_ViewBinding implements Unbinder {
  private UserCertificationActivity target;

  public UserCertificationActivity_ViewBinding(UserCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCertificationActivity_ViewBinding(UserCertificationActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    // Ids come from both com.gartavo.qiudai.R and com.solbevex.nuanting.R, and must match the classes
    // used in the activity's @BindView annotations.
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    // mORC is bound like the card images, though onClick starts no action for it.
    target.mORC = Utils.findRequiredViewAsType(source, R.id.iv_orc, "field 'mORC'", ImageView.class);
    target.mCardFont = Utils.findRequiredViewAsType(source, R.id.iv_card_font, "field 'mCardFont'", MImageView.class);
    target.mCardBack = Utils.findRequiredViewAsType(source, R.id.iv_card_back, "field 'mCardBack'", MImageView.class);
    target.mCardHand = Utils.findRequiredViewAsType(source, R.id.iv_card_hand, "field 'mCardHand'", MImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.et_real_name, "field 'mName'", EditText.class);
    target.mIdCard = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.et_idcard, "field 'mIdCard'", EditText.class);
  }

  @Override
  public void unbind() {
    UserCertificationActivity target = this.target;
    // unbind may run only once per binding; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast instead of touching the
    // activity again.
    this.target = null;

    target.mTopBar = null;
    target.mBtnSubmit = null;
    target.mORC = null;
    target.mCardFont = null;
    target.mCardBack = null;
    target.mCardHand = null;
    target.mName = null;
    target.mIdCard = null;
  }
}
