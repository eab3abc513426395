/*
 * Binds the views of ApplyGodV3Step3Activity's layout to its fields and releases them again. The
 * one-argument constructor uses the window's decor view as the root and hands it to the
 * two-argument constructor. That constructor looks up each id with Utils.findRequiredViewAsType or
 * Utils.findRequiredView, and it throws if a view is missing or has the wrong type, naming the
 * field in the message. unbind() may run only once after binding: it drops its own reference first
 * and then nulls every field it set, so a second call throws IllegalStateException.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.flowlayout.TagFlowLayout;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.FlowViewV2Horizontal;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ApplyGodV3Step3Activity_ViewBinding implements Unbinder {
  /**
   * This is set only between construction and unbind(); its being null afterwards is how unbind()
   * detects a repeated call.
   */
  private ApplyGodV3Step3Activity target;

  public ApplyGodV3Step3Activity_ViewBinding(ApplyGodV3Step3Activity target) {
    // The decor view holds the activity's content only after setContentView, so this constructor
    // must run after the layout is set, or every lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyGodV3Step3Activity_ViewBinding(ApplyGodV3Step3Activity target, View source) {
    this.target = target;

    // Each lookup passes a field description that appears in the exception when the id is absent
    // or the view has another type, which shows which field and id to check.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    // This one id comes from com.solbevex.nuanting.R rather than the app's own R, so the button must
    // exist under that package's resources for the lookup to succeed.
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'mNavigation'", LinearLayout.class);
    target.mFlowview = Utils.findRequiredViewAsType(source, R.id.flowview, "field 'mFlowview'", FlowViewV2Horizontal.class);
    // llTK is fetched without a type check, so any kind of View under that id satisfies it.
    target.llTK = Utils.findRequiredView(source, R.id.llTK, "field 'llTK'");
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'mTagLayout'", RelativeLayout.class);
    target.mUserTagFlow = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mUserTagFlow'", TagFlowLayout.class);
    target.mPicWallGridList = Utils.findRequiredViewAsType(source, R.id.picWall, "field 'mPicWallGridList'", RecyclerView.class);
    target.mUserHeadLayout = Utils.findRequiredViewAsType(source, R.id.userHeadLayout, "field 'mUserHeadLayout'", ConstraintLayout.class);
    target.mUserHeadIv = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'mUserHeadIv'", RoundedImageView.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.etNick, "field 'etNick'", EditText.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", EditText.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", EditText.class);
    target.mSexLayout = Utils.findRequiredViewAsType(source, R.id.layout_sex, "field 'mSexLayout'", RelativeLayout.class);
    target.mBirthdayLayout = Utils.findRequiredViewAsType(source, R.id.layout_birthday, "field 'mBirthdayLayout'", RelativeLayout.class);
    target.mLocationLayout = Utils.findRequiredViewAsType(source, R.id.layout_location, "field 'mLocationLayout'", RelativeLayout.class);
    target.mSoundAndGameLayout = Utils.findRequiredViewAsType(source, R.id.soundAndGameLayout, "field 'mSoundAndGameLayout'", ConstraintLayout.class);
    target.mGameLayout = Utils.findRequiredViewAsType(source, R.id.layout_game, "field 'mGameLayout'", RelativeLayout.class);
    target.mSoundLayout = Utils.findRequiredViewAsType(source, R.id.layout_sound, "field 'mSoundLayout'", RelativeLayout.class);
    target.mTitleHeadHint = Utils.findRequiredViewAsType(source, R.id.titleHeadHint, "field 'mTitleHeadHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyGodV3Step3Activity target = this.target;
    // A second unbind() ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on; any code
    // that reads these fields after unbind() gets null.
    target.mTopBar = null;
    target.mSubmitBtn = null;
    target.mNavigation = null;
    target.mFlowview = null;
    target.llTK = null;
    target.mTagLayout = null;
    target.mUserTagFlow = null;
    target.mPicWallGridList = null;
    target.mUserHeadLayout = null;
    target.mUserHeadIv = null;
    target.etNick = null;
    target.sex = null;
    target.birthday = null;
    target.location = null;
    target.qq = null;
    target.sign = null;
    target.mSexLayout = null;
    target.mBirthdayLayout = null;
    target.mLocationLayout = null;
    target.mSoundAndGameLayout = null;
    target.mGameLayout = null;
    target.mSoundLayout = null;
    target.mTitleHeadHint = null;
  }
}
