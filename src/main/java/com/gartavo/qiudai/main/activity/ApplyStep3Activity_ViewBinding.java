/*
 * Binds the views of ApplyStep3Activity's form to its fields and releases them. The one-argument
 * constructor roots the lookups at the window decor view. The two-argument constructor fetches
 * each id, with a type check where the field needs a specific widget and without one for plain
 * layout pieces such as the step sections, separators and the space. Every lookup is required, so
 * the layout must contain each id with a compatible view type, or construction throws. unbind()
 * may be called only once; it clears its reference and then nulls every field it set.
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
import com.netease.nim.uikit.common.ui.widget.FlowStepViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ApplyStep3Activity_ViewBinding implements Unbinder {
  private ApplyStep3Activity target;

  public ApplyStep3Activity_ViewBinding(ApplyStep3Activity target) {
    // This must follow setContentView, since the decor view holds the form's ids only once the
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyStep3Activity_ViewBinding(ApplyStep3Activity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mFlowViewHorizontal = Utils.findRequiredViewAsType(source, R.id.flowview, "field 'mFlowViewHorizontal'", FlowViewHorizontal.class);
    target.mLevelLayout = Utils.findRequiredViewAsType(source, R.id.layout_level, "field 'mLevelLayout'", RelativeLayout.class);
    target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'mPriceLayout'", RelativeLayout.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mLevelTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
    target.mAddImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'mAddImage1'", MImageView.class);
    target.mAddImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'mAddImage2'", MImageView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'mTextCount'", TextView.class);
    target.mJiedanTipEt = Utils.findRequiredViewAsType(source, R.id.et_jiedan_tip, "field 'mJiedanTipEt'", EditText.class);
    target.mVocieTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'mVocieTime'", TextView.class);
    // The ivRecord id is checked as an ImageView, so that view must be an ImageView or a subclass
    // even though the field name says layout.
    target.mVoiceLayout = Utils.findRequiredViewAsType(source, R.id.ivRecord, "field 'mVoiceLayout'", ImageView.class);
    // This id is resolved from com.solbevex.nuanting.R, not the app's own R, so the button must exist
    // there.
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    // Untyped lookups such as the two step sections only require the id to exist; the plain View
    // field type limits what the activity can call on them.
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
    // Field space2 is filled from id space3; the lookup goes by id, so the field name does not
    // affect which view is found.
    target.space2 = Utils.findRequiredView(source, R.id.space3, "field 'space2'");
    target.mFlowviewLayout = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'mFlowviewLayout'", LinearLayout.class);
    target.mFlowviewLayout2 = Utils.findRequiredViewAsType(source, R.id.layout_navigation2, "field 'mFlowviewLayout2'", LinearLayout.class);
    // mFlowview2 is checked as a FlowStepViewHorizontal, a different widget type from
    // mFlowViewHorizontal, so the view under flowview2 must be of that type.
    target.mFlowview2 = Utils.findRequiredViewAsType(source, R.id.flowview2, "field 'mFlowview2'", FlowStepViewHorizontal.class);
  }

  @Override
  public void unbind() {
    ApplyStep3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() call fail at the check above.
    this.target = null;

    // Every field set in the constructor is cleared here; a field added to one list but not the
    // other either stays referenced after unbind() or is never bound.
    target.mTopBar = null;
    target.mFlowViewHorizontal = null;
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
    target.mFlowviewLayout = null;
    target.mFlowviewLayout2 = null;
    target.mFlowview2 = null;
  }
}
