/*
 * Finds each view the step-6 apply screen needs in a given root, writes it into the screen's
 * fields, and clears them all again on unbind. Construction does every lookup at once and fails
 * fast: a missing id or a view of the wrong class throws with the field's name in the message.
 * unbind may run only once, and after it the screen holds no view references.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.netease.nim.uikit.common.ui.widget.FlowStepViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

/** Binds the views of ApplyGodV2Step6Activity (what ButterKnife's processor writes for its @BindView fields). */
public class ApplyGodV2Step6Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings cleared.
   */
  private ApplyGodV2Step6Activity target;

  public ApplyGodV2Step6Activity_ViewBinding(ApplyGodV2Step6Activity target) {
    // For an activity the search root is the window's decor view, so the content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Used directly when the views live in a root other than the window.
   */
  public ApplyGodV2Step6Activity_ViewBinding(ApplyGodV2Step6Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException carrying the quoted field text both
    // when the id isn't found and when the view isn't of the given class.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mAddImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'mAddImage1'", MImageView.class);
    target.mLevelLayout = Utils.findRequiredViewAsType(source, R.id.layout_level, "field 'mLevelLayout'", RelativeLayout.class);
    target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'mPriceLayout'", RelativeLayout.class);
    target.mAddImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'mAddImage2'", MImageView.class);
    target.mJiedanTipEt = Utils.findRequiredViewAsType(source, R.id.et_jiedan_tip, "field 'mJiedanTipEt'", EditText.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'mTextCount'", TextView.class);
    // The field mVoiceLayout is filled from the view with id ivRecord, cast to ImageView.
    target.mVoiceLayout = Utils.findRequiredViewAsType(source, R.id.ivRecord, "field 'mVoiceLayout'", ImageView.class);
    target.mVocieTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'mVocieTime'", TextView.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mLevelTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
    // Fields typed as plain View use findRequiredView, which only checks that the id exists and
    // does no cast.
    target.llTK = Utils.findRequiredView(source, R.id.llTK, "field 'llTK'");
    target.mFlowview = Utils.findRequiredViewAsType(source, R.id.flowview, "field 'mFlowview'", FlowViewHorizontal.class);
    // mFlowview2 is a FlowStepViewHorizontal while mFlowview is a FlowViewHorizontal, so the two
    // flow bars are distinct widget classes.
    target.mFlowview2 = Utils.findRequiredViewAsType(source, R.id.flowview2, "field 'mFlowview2'", FlowStepViewHorizontal.class);
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'mNavigation'", LinearLayout.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.tvClaim = Utils.findRequiredViewAsType(source, R.id.tvClaim, "field 'tvClaim'", TextView.class);
    // space2 takes the view with id space3; the field name and the id differ, so renaming either
    // side must keep this line in step.
    target.space2 = Utils.findRequiredView(source, R.id.space3, "field 'space2'");
    target.layoutStepOne = Utils.findRequiredView(source, R.id.layout_step_one, "field 'layoutStepOne'");
    target.layoutStepTwo = Utils.findRequiredView(source, R.id.layout_step_two, "field 'layoutStepTwo'");
    target.mNavigation2 = Utils.findRequiredViewAsType(source, R.id.layout_navigation2, "field 'mNavigation2'", LinearLayout.class);
    target.rlServiceArea = Utils.findRequiredViewAsType(source, R.id.rlServiceArea, "field 'rlServiceArea'", RelativeLayout.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.rlServiceLocation = Utils.findRequiredViewAsType(source, R.id.rlServiceLocation, "field 'rlServiceLocation'", RelativeLayout.class);
    target.etServiceTime = Utils.findRequiredViewAsType(source, R.id.etServiceTime, "field 'etServiceTime'", EditText.class);
    target.etServiceArea = Utils.findRequiredViewAsType(source, R.id.etServiceArea, "field 'etServiceArea'", EditText.class);
    target.etServiceLocation = Utils.findRequiredViewAsType(source, R.id.etServiceLocation, "field 'etServiceLocation'", EditText.class);
  }

  @Override
  public void unbind() {
    ApplyGodV2Step6Activity target = this.target;
    // Calling unbind a second time throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset so the screen keeps no views after unbind; this list must match
    // the fields set in the constructor.
    target.mTopBar = null;
    target.mAddImage1 = null;
    target.mLevelLayout = null;
    target.mPriceLayout = null;
    target.mAddImage2 = null;
    target.mJiedanTipEt = null;
    target.mTextCount = null;
    target.mVoiceLayout = null;
    target.mVocieTime = null;
    target.mSubmitBtn = null;
    target.mLevelTv = null;
    target.mPriceTv = null;
    target.llTK = null;
    target.mFlowview = null;
    target.mFlowview2 = null;
    target.mNavigation = null;
    target.textView7 = null;
    target.tvClaim = null;
    target.space2 = null;
    target.layoutStepOne = null;
    target.layoutStepTwo = null;
    target.mNavigation2 = null;
    target.rlServiceArea = null;
    target.line4 = null;
    target.line5 = null;
    target.rlServiceLocation = null;
    target.etServiceTime = null;
    target.etServiceArea = null;
    target.etServiceLocation = null;
  }
}
