/*
 * Wires the account and security screen's views into GodAccountSettingsActivity. Each ID found
 * under the root view is cast to its widget class and stored in a field, and unbind sets every one
 * of those fields back to null. The one-argument constructor uses the window's decor view as the
 * root, so the content view must already be set. A missing ID or wrong widget type makes Utils
 * throw an IllegalStateException during construction, before the activity can use any field. Both
 * lists must stay in step: a view bound here but not cleared in unbind stays referenced by the
 * activity after unbinding.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

/** Binds the views of GodAccountSettingsActivity (what ButterKnife's processor writes for its @BindView fields). */
public class GodAccountSettingsActivity_ViewBinding implements Unbinder {
  private GodAccountSettingsActivity target;

  /**
   * Searching the decor view covers the whole window, the top bar included.
   */
  public GodAccountSettingsActivity_ViewBinding(GodAccountSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GodAccountSettingsActivity_ViewBinding(GodAccountSettingsActivity target, View source) {
    this.target = target;

    // A view under R.id.topbar that is not a QMUITopBar fails the type check here.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mCertNo = Utils.findRequiredViewAsType(source, R.id.tv_smrz, "field 'mCertNo'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_sjbd, "field 'mPhone'", TextView.class);
    target.mBankNo = Utils.findRequiredViewAsType(source, R.id.tv_yhk, "field 'mBankNo'", TextView.class);
    // The fourth status icon goes to mVideoStatus, while the first three use the numbered names
    // mIvStatus01 to mIvStatus03. The activity reads the field names, not the ID numbers.
    target.mVideoStatus = Utils.findRequiredViewAsType(source, R.id.iv_status_04, "field 'mVideoStatus'", ImageView.class);
    target.mIvStatus01 = Utils.findRequiredViewAsType(source, R.id.iv_status_01, "field 'mIvStatus01'", ImageView.class);
    target.mIvStatus02 = Utils.findRequiredViewAsType(source, R.id.iv_status_02, "field 'mIvStatus02'", ImageView.class);
    target.mIvStatus03 = Utils.findRequiredViewAsType(source, R.id.iv_status_03, "field 'mIvStatus03'", ImageView.class);
    target.mSJBDStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_sjbd, "field 'mSJBDStatus'", TextView.class);
    target.mRZStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_rz, "field 'mRZStatus'", TextView.class);
    target.mYHKBDStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_yhkbd, "field 'mYHKBDStatus'", TextView.class);
    target.mVideoText = Utils.findRequiredViewAsType(source, R.id.tv_status_sprz, "field 'mVideoText'", TextView.class);
    target.mUploadViedoLayout = Utils.findRequiredViewAsType(source, R.id.layout_upload_video, "field 'mUploadViedoLayout'", RelativeLayout.class);
    target.mSMRZLayout = Utils.findRequiredViewAsType(source, R.id.layout_smrz, "field 'mSMRZLayout'", RelativeLayout.class);
    target.mSJBDLayout = Utils.findRequiredViewAsType(source, R.id.layout_sjbd, "field 'mSJBDLayout'", RelativeLayout.class);
    target.mYHKBDLayout = Utils.findRequiredViewAsType(source, R.id.layout_yhkbd, "field 'mYHKBDLayout'", RelativeLayout.class);
    target.mSMRZLogo = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'mSMRZLogo'", ImageView.class);
    target.mPhoneLogo = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'mPhoneLogo'", ImageView.class);
    // Only arrows 01, 03 and 04 are bound, and the 04 arrow is stored further down as mVedioArrow.
    target.mArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_01, "field 'mArrow1'", ImageView.class);
    target.mArrow3 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_03, "field 'mArrow3'", ImageView.class);
    target.mCardLogo = Utils.findRequiredViewAsType(source, R.id.iv_03, "field 'mCardLogo'", ImageView.class);
    target.mViewLogo = Utils.findRequiredViewAsType(source, R.id.iv_04, "field 'mViewLogo'", ImageView.class);
    target.mVedioArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_04, "field 'mVedioArrow'", ImageView.class);
    target.mSafeLevelIV = Utils.findRequiredViewAsType(source, R.id.iv_safe_level, "field 'mSafeLevelIV'", ImageView.class);
    target.mSafeLevelTV = Utils.findRequiredViewAsType(source, R.id.tv_safe_level, "field 'mSafeLevelTV'", TextView.class);
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'mPasswordLayout'", RelativeLayout.class);
    // The divider lines use findRequiredView without a cast, so they can be any View subclass in
    // the layout. Only their presence is checked.
    target.linePassword = Utils.findRequiredView(source, R.id.linePassword, "field 'linePassword'");
    target.btnAccountCancel = Utils.findRequiredViewAsType(source, R.id.btnAccountCancel, "field 'btnAccountCancel'", Button.class);
    target.lineName = Utils.findRequiredView(source, R.id.lineName, "field 'lineName'");
    target.lineBank = Utils.findRequiredView(source, R.id.lineBank, "field 'lineBank'");
    target.lineVideo = Utils.findRequiredView(source, R.id.lineVideo, "field 'lineVideo'");
  }

  @Override
  public void unbind() {
    GodAccountSettingsActivity target = this.target;
    // A null target means unbind already ran, and throwing here stops a second call from silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so once the fields below are cleared it holds
    // nothing from the activity.
    this.target = null;

    target.mTopBar = null;
    target.mCertNo = null;
    target.mPhone = null;
    target.mBankNo = null;
    target.mVideoStatus = null;
    target.mIvStatus01 = null;
    target.mIvStatus02 = null;
    target.mIvStatus03 = null;
    target.mSJBDStatus = null;
    target.mRZStatus = null;
    target.mYHKBDStatus = null;
    target.mVideoText = null;
    target.mUploadViedoLayout = null;
    target.mSMRZLayout = null;
    target.mSJBDLayout = null;
    target.mYHKBDLayout = null;
    target.mSMRZLogo = null;
    target.mPhoneLogo = null;
    target.mArrow1 = null;
    target.mArrow3 = null;
    target.mCardLogo = null;
    target.mViewLogo = null;
    target.mVedioArrow = null;
    target.mSafeLevelIV = null;
    target.mSafeLevelTV = null;
    target.mPasswordLayout = null;
    target.linePassword = null;
    target.btnAccountCancel = null;
    target.lineName = null;
    target.lineBank = null;
    target.lineVideo = null;
  }
}
