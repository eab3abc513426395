/*
 * Fills the view fields of GodQualificationDetailActivity from a root view and clears them again
 * in unbind. The constructor looks up each id with Utils.findRequiredViewAsType, which throws if
 * the view is absent or not of the stated class. Because every lookup is required, the layout must
 * contain every listed id before binding. The activity-only constructor uses the window's decor
 * view as the root, so the activity's content has to be set first.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.MListView;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GodQualificationDetailActivity_ViewBinding implements Unbinder {
  private GodQualificationDetailActivity target;

  public GodQualificationDetailActivity_ViewBinding(GodQualificationDetailActivity target) {
    // Binding against the decor view means lookups search the whole window, so the ids must be
    // unique within the content the activity set.
    this(target, target.getWindow().getDecorView());
  }

  public GodQualificationDetailActivity_ViewBinding(GodQualificationDetailActivity target,
      View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUIcon, "field 'mUserIcon'", RoundedImageView.class);
    // Several ids, this one included, are read from com.solbevex.nuanting.R rather than this
    // module's R. Both the lookup and the field must agree on that source.
    target.mNickname = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tv_nickname, "field 'mNickname'", TextView.class);
    target.mSexAgeLayout = Utils.findRequiredViewAsType(source, R.id.layout_sex_age, "field 'mSexAgeLayout'", LinearLayout.class);
    target.mSex = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.iv_sex, "field 'mSex'", ImageView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mAge'", TextView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mCity'", TextView.class);
    target.mSignature = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tv_signature, "field 'mSignature'", TextView.class);
    target.mQualificationImage = Utils.findRequiredViewAsType(source, R.id.iv_qualification, "field 'mQualificationImage'", ImageView.class);
    target.ivFullSend = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.ivFullSend, "field 'ivFullSend'", ImageView.class);
    target.mGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mGameName'", TextView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mLevel'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mUnit'", TextView.class);
    target.mVoiceLayout = Utils.findRequiredViewAsType(source, R.id.layout_voice, "field 'mVoiceLayout'", RelativeLayout.class);
    target.mVoiceImage = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'mVoiceImage'", ImageView.class);
    target.mAnimVoice = Utils.findRequiredViewAsType(source, R.id.anim_voice, "field 'mAnimVoice'", SVGAImageView.class);
    target.mVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mVoiceTime'", TextView.class);
    target.mOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mOrderCount'", TextView.class);
    // The comment list is bound as the project's MListView class, so the lookup fails unless the
    // layout declares that exact widget type or a subclass.
    target.mCommentListView = Utils.findRequiredViewAsType(source, R.id.lv_comment_list, "field 'mCommentListView'", MListView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mComment'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mScore'", TextView.class);
    // The chart button is bound as a LinearLayout, not a Button, so code using it can only rely on
    // LinearLayout and View methods.
    target.mChartBtn = Utils.findRequiredViewAsType(source, R.id.btn_chart, "field 'mChartBtn'", LinearLayout.class);
    target.mOrderBtn = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'mOrderBtn'", Button.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'mBottomLayout'", LinearLayout.class);
    // Both status views are bound as LinearLayouts despite their iv_ ids; casting them to
    // ImageView elsewhere would fail.
    target.mSmStatus = Utils.findRequiredViewAsType(source, R.id.iv_sm_status, "field 'mSmStatus'", LinearLayout.class);
    target.mYzStatus = Utils.findRequiredViewAsType(source, R.id.iv_yz_status, "field 'mYzStatus'", LinearLayout.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvAre = Utils.findRequiredViewAsType(source, R.id.tvAre, "field 'tvAre'", TextView.class);
    target.tvAreMore = Utils.findRequiredViewAsType(source, R.id.tvAreMore, "field 'tvAreMore'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tvLocation, "field 'tvLocation'", TextView.class);
    // A ConstraintLayout Group, which applies the same visibility to all the views it references.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    // The refresh layout is bound as the concrete SmartRefreshLayout class, whereas
    // GodListActivity's binding uses the RefreshLayout interface.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.emptyView, "field 'mEmptyView'", QMUIEmptyView.class);
    // llStarTip uses findRequiredView with no type check, so the field only needs to accept a
    // plain View. A missing id still throws.
    target.llStarTip = Utils.findRequiredView(source, R.id.llStarTip, "field 'llStarTip'");
  }

  @Override
  public void unbind() {
    GodQualificationDetailActivity target = this.target;
    // A second call throws because target has already been cleared, so unbind must run at most
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null in the same order it was bound, releasing the activity's
    // references to the detached views.
    target.mTopBar = null;
    target.mUserIcon = null;
    target.mNickname = null;
    target.mSexAgeLayout = null;
    target.mSex = null;
    target.mAge = null;
    target.mCity = null;
    target.mSignature = null;
    target.mQualificationImage = null;
    target.ivFullSend = null;
    target.mGameName = null;
    target.mLevel = null;
    target.mPrice = null;
    target.mUnit = null;
    target.mVoiceLayout = null;
    target.mVoiceImage = null;
    target.mAnimVoice = null;
    target.mVoiceTime = null;
    target.mOrderCount = null;
    target.mCommentListView = null;
    target.mComment = null;
    target.mScore = null;
    target.mChartBtn = null;
    target.mOrderBtn = null;
    target.mBottomLayout = null;
    target.mSmStatus = null;
    target.mYzStatus = null;
    target.btnFollow = null;
    target.tvTime = null;
    target.tvAre = null;
    target.tvAreMore = null;
    target.tvLocation = null;
    target.group = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.llStarTip = null;
  }
}
