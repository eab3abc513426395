/*
 * Binds twenty-five views of EditUserInfoV3Activity from a root view and nulls the same
 * twenty-five fields on unbind. These cover the nickname, sex, birthday, location, QQ and
 * signature fields with their row layouts, the head image and picture-wall grid with status
 * labels, the tag views, and the sound and good-at rows. Every lookup is required, so a layout
 * without one of these ids fails when binding. Unbind may run only once.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.flowlayout.TagFlowLayout;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class EditUserInfoV3Activity_ViewBinding implements Unbinder {
  private EditUserInfoV3Activity target;

  public EditUserInfoV3Activity_ViewBinding(EditUserInfoV3Activity target) {
    // Uses the window's decor view as the lookup root when no view is supplied.
    this(target, target.getWindow().getDecorView());
  }

  public EditUserInfoV3Activity_ViewBinding(EditUserInfoV3Activity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    // The submit button id comes from the com.solbevex.nuanting R class, while the other ids come from
    // com.gartavo.qiudai.R.
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    // Looked up with findRequiredView and no type check, so llTK only needs to be a View.
    target.llTK = Utils.findRequiredView(source, R.id.llTK, "field 'llTK'");
    // In this class mTagLayout is the RelativeLayout at layout_tag, and the TagFlowLayout at
    // id_flowlayout is bound to mUserTagFlow instead.
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'mTagLayout'", RelativeLayout.class);
    target.mUserTagFlow = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mUserTagFlow'", TagFlowLayout.class);
    // The picture-wall grid in this screen is a RecyclerView bound under the picWall id.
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
    target.mSoundLayout = Utils.findRequiredViewAsType(source, R.id.layout_sound, "field 'mSoundLayout'", RelativeLayout.class);
    target.mLoveSound = Utils.findRequiredViewAsType(source, R.id.sound, "field 'mLoveSound'", TextView.class);
    target.mHeadStatus = Utils.findRequiredViewAsType(source, R.id.headStatus, "field 'mHeadStatus'", TextView.class);
    target.mPicWallStatus = Utils.findRequiredViewAsType(source, R.id.picWallStatus, "field 'mPicWallStatus'", TextView.class);
    target.mTitleHeadHint = Utils.findRequiredViewAsType(source, R.id.titleHeadHint, "field 'mTitleHeadHint'", TextView.class);
    target.mGoodAtLayout = Utils.findRequiredViewAsType(source, R.id.layout_goodat, "field 'mGoodAtLayout'", RelativeLayout.class);
    target.mGoodAtText = Utils.findRequiredViewAsType(source, R.id.goodat, "field 'mGoodAtText'", TextView.class);
  }

  @Override
  public void unbind() {
    EditUserInfoV3Activity target = this.target;
    // Throws on a repeated unbind, since target is set to null below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields in the same order they were bound, so each one bound above is released.
    target.mTopBar = null;
    target.mSubmitBtn = null;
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
    target.mSoundLayout = null;
    target.mLoveSound = null;
    target.mHeadStatus = null;
    target.mPicWallStatus = null;
    target.mTitleHeadHint = null;
    target.mGoodAtLayout = null;
    target.mGoodAtText = null;
  }
}
