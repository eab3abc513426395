/*
 * Binds fourteen views of EditUserInfoV2Activity, including the top bar, icon, text fields, gender
 * labels, submit button and tag flow layout, looked up by id in a root view, and clears every one
 * of those fields on unbind. Binding must run after the layout is set, because each lookup fails
 * when its id is absent.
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
import com.gartavo.qiudai.widget.flowlayout.TagFlowLayout;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class EditUserInfoV2Activity_ViewBinding implements Unbinder {
  private EditUserInfoV2Activity target;

  public EditUserInfoV2Activity_ViewBinding(EditUserInfoV2Activity target) {
    // Defaults the lookup root to the window's decor view, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditUserInfoV2Activity_ViewBinding(EditUserInfoV2Activity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws when the id is not found or the view is not of the
    // given class, naming the field in the message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mUserIcon'", MImageView.class);
    target.mNicknameEt = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mNicknameEt'", EditText.class);
    target.mBoyTv = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'mBoyTv'", TextView.class);
    target.mGirlTv = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'mGirlTv'", TextView.class);
    // This id and the submit button id come from the com.solbevex.nuanting R class, not from
    // com.gartavo.qiudai.R like the rest, so the layout must use those ids.
    target.mBirthdayTv = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tv_birthday, "field 'mBirthdayTv'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocationTv'", TextView.class);
    target.mQQEt = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'mQQEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEt'", EditText.class);
    target.mSignatureEt = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'mSignatureEt'", EditText.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    // Here the field named mTagLayout is the TagFlowLayout at id_flowlayout, while the
    // LinearLayout at layout_tag is mLevelLayout.
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mTagLayout'", TagFlowLayout.class);
    target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDeleteBtn'", ImageView.class);
    target.mLevelLayout = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'mLevelLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditUserInfoV2Activity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views after unbinding.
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
    target.mTagLayout = null;
    target.mDeleteBtn = null;
    target.mLevelLayout = null;
  }
}
