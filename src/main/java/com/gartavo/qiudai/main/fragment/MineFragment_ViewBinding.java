/*
 * Assigns MineFragment's 35 view fields from an inflated layout in the constructor and sets each
 * of them back to null in unbind. Every lookup is required, so a layout that lacks one of these
 * ids, or holds a view of another type there, fails in the constructor instead of leaving a field
 * null. The unbind list mirrors the constructor field for field, so a field added to or removed
 * from one must change in the other as well.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.GradientColorTextView;
import com.gartavo.qiudai.widget.MGridView;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; null afterwards.
   */
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each call finds the id under source and casts the view to the given class. If the view is
    // missing or the cast fails, the quoted field text is used in the exception message, which
    // helps trace a broken layout back to the field.
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mUserIcon'", RoundedImageView.class);
    // tv_nickname, iv_sex and back are resolved through com.solbevex.nuanting.R and the rest through
    // com.gartavo.qiudai.R. Moving an id between resource sets means updating it here as well.
    target.mNickName = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tv_nickname, "field 'mNickName'", TextView.class);
    target.mDaiDaiNumber = Utils.findRequiredViewAsType(source, R.id.tv_daidai_number, "field 'mDaiDaiNumber'", TextView.class);
    target.mZiZhiLayout = Utils.findRequiredViewAsType(source, R.id.layout_zizhi, "field 'mZiZhiLayout'", LinearLayout.class);
    target.mOrderLayout = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'mOrderLayout'", LinearLayout.class);
    target.mTixianLayout = Utils.findRequiredViewAsType(source, R.id.layout_tixian, "field 'mTixianLayout'", LinearLayout.class);
    target.mLinkImage = Utils.findRequiredViewAsType(source, R.id.iv_link, "field 'mLinkImage'", ImageView.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.ivSet, "field 'ivSet'", ImageView.class);
    // Bound as ImageView despite the field name, so the view with id layout_normal_player must be
    // an ImageView or a subclass of it.
    target.mNormalPlayerLayout = Utils.findRequiredViewAsType(source, R.id.layout_normal_player, "field 'mNormalPlayerLayout'", ImageView.class);
    target.mGodLayout = Utils.findRequiredViewAsType(source, R.id.layout_god_player, "field 'mGodLayout'", LinearLayout.class);
    target.mConferenceLayout = Utils.findRequiredViewAsType(source, R.id.layout_apply_conference, "field 'mConferenceLayout'", LinearLayout.class);
    target.mConference = Utils.findRequiredViewAsType(source, R.id.tv_conference, "field 'mConference'", TextView.class);
    target.mConferenceStatus = Utils.findRequiredViewAsType(source, R.id.tv_conference_status, "field 'mConferenceStatus'", TextView.class);
    target.mActivitySettings = Utils.findRequiredViewAsType(source, R.id.layout_activity_settings, "field 'mActivitySettings'", LinearLayout.class);
    target.mRecommendSettings = Utils.findRequiredViewAsType(source, R.id.layout_recommend, "field 'mRecommendSettings'", LinearLayout.class);
    // MGridView here, and ZzHorizontalProgressBar and GradientColorTextView below, are specific
    // view classes; the layout must use these types or subclasses for the casts to succeed.
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'myGridView'", MGridView.class);
    target.mSeetings = Utils.findRequiredViewAsType(source, R.id.iv_settings, "field 'mSeetings'", ImageView.class);
    target.mCurrentRole = Utils.findRequiredViewAsType(source, R.id.iv_current_role, "field 'mCurrentRole'", ImageView.class);
    target.mNextRole = Utils.findRequiredViewAsType(source, R.id.iv_next_role, "field 'mNextRole'", ImageView.class);
    target.mNextRoleBg = Utils.findRequiredViewAsType(source, R.id.iv_next_role_bg, "field 'mNextRoleBg'", ImageView.class);
    target.mNextRoleTV = Utils.findRequiredViewAsType(source, R.id.tv_my_next_role, "field 'mNextRoleTV'", TextView.class);
    target.mCurrentRoleTV = Utils.findRequiredViewAsType(source, R.id.tv_my_current_role, "field 'mCurrentRoleTV'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mProgress'", ZzHorizontalProgressBar.class);
    target.mNeedDiamondToNextRole = Utils.findRequiredViewAsType(source, R.id.tv_need_diamond, "field 'mNeedDiamondToNextRole'", TextView.class);
    target.mMyWealthValue = Utils.findRequiredViewAsType(source, R.id.tv_caifu_value, "field 'mMyWealthValue'", TextView.class);
    target.mNeedCoastLayout = Utils.findRequiredViewAsType(source, R.id.layout_need_coast, "field 'mNeedCoastLayout'", LinearLayout.class);
    target.mGoToWealthIV = Utils.findRequiredViewAsType(source, R.id.iv_to_wealth, "field 'mGoToWealthIV'", ImageView.class);
    target.mSex = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.iv_sex, "field 'mSex'", ImageView.class);
    // Uses findRequiredView with no type, so mStatusSM is a plain View and any view class at llSm
    // is accepted.
    target.mStatusSM = Utils.findRequiredView(source, R.id.llSm, "field 'mStatusSM'");
    target.mWealthLevel = Utils.findRequiredViewAsType(source, R.id.iv_cf_level, "field 'mWealthLevel'", ImageView.class);
    target.mMeiliLevel = Utils.findRequiredViewAsType(source, R.id.iv_meili_level, "field 'mMeiliLevel'", ImageView.class);
    target.mEndLevel = Utils.findRequiredViewAsType(source, R.id.tv_end_level, "field 'mEndLevel'", GradientColorTextView.class);
    target.back = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.back, "field 'back'", ImageView.class);
    // Expects a ConstraintLayout, or a subclass of it, at layout_user_info.
    target.mUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'mUserInfoLayout'", ConstraintLayout.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_mine, "field 'mArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field cleared before any view is nulled, so a second
    // unbind reaches the null check and throws IllegalStateException.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the fragment with no references to these views after unbind, so
    // code touching them afterwards gets null.
    target.mUserIcon = null;
    target.mNickName = null;
    target.mDaiDaiNumber = null;
    target.mZiZhiLayout = null;
    target.mOrderLayout = null;
    target.mTixianLayout = null;
    target.mLinkImage = null;
    target.ivSet = null;
    target.mNormalPlayerLayout = null;
    target.mGodLayout = null;
    target.mConferenceLayout = null;
    target.mConference = null;
    target.mConferenceStatus = null;
    target.mActivitySettings = null;
    target.mRecommendSettings = null;
    target.myGridView = null;
    target.mSeetings = null;
    target.mCurrentRole = null;
    target.mNextRole = null;
    target.mNextRoleBg = null;
    target.mNextRoleTV = null;
    target.mCurrentRoleTV = null;
    target.mProgress = null;
    target.mNeedDiamondToNextRole = null;
    target.mMyWealthValue = null;
    target.mNeedCoastLayout = null;
    target.mGoToWealthIV = null;
    target.mSex = null;
    target.mStatusSM = null;
    target.mWealthLevel = null;
    target.mMeiliLevel = null;
    target.mEndLevel = null;
    target.back = null;
    target.mUserInfoLayout = null;
    target.mArrow = null;
  }
}
