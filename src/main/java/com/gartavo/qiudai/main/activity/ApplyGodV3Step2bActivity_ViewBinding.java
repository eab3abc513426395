/*
 * Binds the view fields of ApplyGodV3Step2bActivity to views in its layout and nulls them on
 * unbind. The single-argument constructor looks up views from the window's decor view, so
 * setContentView must already have run. Most fields use findRequiredViewAsType, which throws if
 * the id is missing or the view is of another class. The submit button id comes from
 * com.solbevex.nuanting.R and every other id from com.gartavo.qiudai.R, so changing a layout means
 * keeping these ids and the activity's field types aligned.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.FlowViewV2Horizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ApplyGodV3Step2bActivity_ViewBinding implements Unbinder {
  private ApplyGodV3Step2bActivity target;

  public ApplyGodV3Step2bActivity_ViewBinding(ApplyGodV3Step2bActivity target) {
    // Uses the decor view as the search root, so the binding covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyGodV3Step2bActivity_ViewBinding(ApplyGodV3Step2bActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mLevelLayout = Utils.findRequiredViewAsType(source, R.id.layout_level, "field 'mLevelLayout'", RelativeLayout.class);
    target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'mPriceLayout'", RelativeLayout.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mLevelTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
    target.mAddImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'mAddImage1'", MImageView.class);
    target.mAddImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'mAddImage2'", MImageView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'mTextCount'", TextView.class);
    target.mJiedanTipEt = Utils.findRequiredViewAsType(source, R.id.et_jiedan_tip, "field 'mJiedanTipEt'", EditText.class);
    target.mVocieTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'mVocieTime'", TextView.class);
    // The field mVoiceLayout is bound as an ImageView with the ivRecord id, so the layout must
    // declare that id as an ImageView or a subclass of it.
    target.mVoiceLayout = Utils.findRequiredViewAsType(source, R.id.ivRecord, "field 'mVoiceLayout'", ImageView.class);
    // The submit button is cast to Button here; the layout view with this id must therefore be a
    // Button.
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'mNavigation'", LinearLayout.class);
    target.mNavigation2 = Utils.findRequiredViewAsType(source, R.id.layout_navigation2, "field 'mNavigation2'", LinearLayout.class);
    target.mFlowview = Utils.findRequiredViewAsType(source, R.id.flowview, "field 'mFlowview'", FlowViewV2Horizontal.class);
    // findRequiredView returns a plain View with no type check, used for the step containers, llTK
    // and the divider lines, whose fields are declared only as View.
    target.layoutStepOne = Utils.findRequiredView(source, R.id.layout_step_one, "field 'layoutStepOne'");
    target.layoutStepTwo = Utils.findRequiredView(source, R.id.layout_step_two, "field 'layoutStepTwo'");
    target.llTK = Utils.findRequiredView(source, R.id.llTK, "field 'llTK'");
    target.etServiceTime = Utils.findRequiredViewAsType(source, R.id.etServiceTime, "field 'etServiceTime'", EditText.class);
    target.rlServiceArea = Utils.findRequiredViewAsType(source, R.id.rlServiceArea, "field 'rlServiceArea'", RelativeLayout.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.etServiceArea = Utils.findRequiredViewAsType(source, R.id.etServiceArea, "field 'etServiceArea'", EditText.class);
    target.etServiceLocation = Utils.findRequiredViewAsType(source, R.id.etServiceLocation, "field 'etServiceLocation'", EditText.class);
    target.rlServiceLocation = Utils.findRequiredViewAsType(source, R.id.rlServiceLocation, "field 'rlServiceLocation'", RelativeLayout.class);
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.tvClaim = Utils.findRequiredViewAsType(source, R.id.tvClaim, "field 'tvClaim'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    // The field space2 is filled from the view with id space3; renaming either one means updating
    // this lookup as well.
    target.space2 = Utils.findRequiredView(source, R.id.space3, "field 'space2'");
  }

  @Override
  public void unbind() {
    ApplyGodV3Step2bActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity must not touch these
    // views after unbind.
    target.mTopBar = null;
    target.mLevelLayout = null;
    target.mPriceLayout = null;
    target.mLevelTv = null;
    target.mPriceTv = null;
    target.mAddImage1 = null;
    target.mAddImage2 = null;
    target.mTextCount = null;
    target.mJiedanTipEt = null;
    target.mVocieTime = null;
    target.mVoiceLayout = null;
    target.mSubmitBtn = null;
    target.mNavigation = null;
    target.mNavigation2 = null;
    target.mFlowview = null;
    target.layoutStepOne = null;
    target.layoutStepTwo = null;
    target.llTK = null;
    target.etServiceTime = null;
    target.rlServiceArea = null;
    target.line4 = null;
    target.etServiceArea = null;
    target.etServiceLocation = null;
    target.rlServiceLocation = null;
    target.line5 = null;
    target.tvClaim = null;
    target.textView7 = null;
    target.space2 = null;
  }
}
