/*
 * Binds each annotated view field of ApplyGodV3Step1Activity to its view in the layout and clears
 * the fields again on unbind. The one-argument constructor searches the activity window's decor
 * view. findRequiredViewAsType throws when an id is absent or the view has a different type, so
 * layout ids and field types must stay in step with the activity. The submit button and the two
 * text fields use ids from com.solbevex.nuanting.R and the rest come from com.gartavo.qiudai.R,
 * matching the activity's annotations.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.FlowViewV2Horizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ApplyGodV3Step1Activity_ViewBinding implements Unbinder {
  private ApplyGodV3Step1Activity target;

  public ApplyGodV3Step1Activity_ViewBinding(ApplyGodV3Step1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyGodV3Step1Activity_ViewBinding(ApplyGodV3Step1Activity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    target.mORC = Utils.findRequiredViewAsType(source, R.id.iv_orc, "field 'mORC'", ImageView.class);
    target.mCardFont = Utils.findRequiredViewAsType(source, R.id.iv_card_font, "field 'mCardFont'", MImageView.class);
    target.mCardBack = Utils.findRequiredViewAsType(source, R.id.iv_card_back, "field 'mCardBack'", MImageView.class);
    target.mCardHand = Utils.findRequiredViewAsType(source, R.id.iv_card_hand, "field 'mCardHand'", MImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.et_real_name, "field 'mName'", EditText.class);
    target.mIdCard = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.et_idcard, "field 'mIdCard'", EditText.class);
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'mNavigation'", LinearLayout.class);
    target.mFlowview = Utils.findRequiredViewAsType(source, R.id.flowview, "field 'mFlowview'", FlowViewV2Horizontal.class);
  }

  @Override
  public void unbind() {
    ApplyGodV3Step1Activity target = this.target;
    // A second unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first stops this binder from holding the activity after unbinding.
    this.target = null;

    target.mTopBar = null;
    target.mBtnSubmit = null;
    target.mORC = null;
    target.mCardFont = null;
    target.mCardBack = null;
    target.mCardHand = null;
    target.mName = null;
    target.mIdCard = null;
    target.mNavigation = null;
    target.mFlowview = null;
  }
}
