/*
 * Connects GodInfoActivity's view fields to views in its layout when ButterKnife binds the
 * activity, and sets the same fields back to null in unbind. The constructor looks up each id in
 * the source view and casts the result to the listed class. Every lookup is required, so a missing
 * id or a mismatched type fails the bind with an exception naming the field from the quoted
 * description. A field added to one method needs its matching line in the other.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.view.LoadingView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GodInfoActivity_ViewBinding implements Unbinder {
  private GodInfoActivity target;

  /**
   * Binds against the window's decor view, so it works only after the activity's content view is
   * set.
   */
  public GodInfoActivity_ViewBinding(GodInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, and the first failure stops binding, leaving the later
   * fields unassigned.
   */
  public GodInfoActivity_ViewBinding(GodInfoActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Some ids here come from com.solbevex.nuanting.R instead of com.gartavo.qiudai.R; both must resolve
    // to views in the same inflated layout.
    target.mNickname = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tv_nickname, "field 'mNickname'", TextView.class);
    target.mPointLayout = Utils.findRequiredViewAsType(source, R.id.layout_point, "field 'mPointLayout'", LinearLayout.class);
    // The class argument must be the view's real type or a supertype of it: btnSayHello and
    // btnFollow are read as TextView, while mOrderBtn requires a Button.
    target.btnSayHello = Utils.findRequiredViewAsType(source, R.id.btnSayHello, "field 'btnSayHello'", TextView.class);
    target.mOrderBtn = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'mOrderBtn'", Button.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", TextView.class);
    // btnFollowArea and mContent are taken as RelativeLayout and many container fields as
    // LinearLayout. Changing a container's type in the layout XML means changing the class here
    // and the field type in the activity.
    target.btnFollowArea = Utils.findRequiredViewAsType(source, R.id.btnFollowArea, "field 'btnFollowArea'", RelativeLayout.class);
    target.mCopyLinkLayout = Utils.findRequiredViewAsType(source, R.id.layout_copy_link, "field 'mCopyLinkLayout'", LinearLayout.class);
    target.mGoHerRoom = Utils.findRequiredViewAsType(source, R.id.iv_in_live_room, "field 'mGoHerRoom'", LinearLayout.class);
    target.animVoice = Utils.findRequiredViewAsType(source, R.id.animVoice, "field 'animVoice'", ImageView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mBottomLayout'", LinearLayout.class);
    // Two ViewPager fields are bound, from the viewpager and viewpager2 ids, and both use the same
    // androidx ViewPager class.
    target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'mViewPager2'", ViewPager.class);
    // The magic_indicator view is assigned to mTabLayout as a MagicIndicator, so the field's type
    // in the activity must be MagicIndicator or a supertype.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mTabLayout'", MagicIndicator.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvLink = Utils.findRequiredViewAsType(source, R.id.iv_link, "field 'mIvLink'", ImageView.class);
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_copy_link, "field 'mTvLink'", TextView.class);
    // The avatar fields mGodHead and mUserHead use the uikit RoundedImageView class, so a plain
    // ImageView in the layout would fail the cast.
    target.mGodHead = Utils.findRequiredViewAsType(source, R.id.iv_god_head, "field 'mGodHead'", RoundedImageView.class);
    target.mGodName = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'mGodName'", TextView.class);
    target.mIvOnLine = Utils.findRequiredViewAsType(source, R.id.iv_is_online, "field 'mIvOnLine'", ImageView.class);
    target.mTvOnLine = Utils.findRequiredViewAsType(source, R.id.tv_is_online, "field 'mTvOnLine'", TextView.class);
    target.mGodInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_god_info_top, "field 'mGodInfoLayout'", LinearLayout.class);
    target.mSoundLayout = Utils.findRequiredViewAsType(source, R.id.sound, "field 'mSoundLayout'", LinearLayout.class);
    target.mYanzhiLayout = Utils.findRequiredViewAsType(source, R.id.yanzhi, "field 'mYanzhiLayout'", LinearLayout.class);
    target.mShimingLayout = Utils.findRequiredViewAsType(source, R.id.shiming, "field 'mShimingLayout'", LinearLayout.class);
    target.mBirthdayLayout = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'mBirthdayLayout'", LinearLayout.class);
    target.mXingzuoTv = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'mXingzuoTv'", TextView.class);
    target.mAttentionLayout = Utils.findRequiredViewAsType(source, R.id.attention, "field 'mAttentionLayout'", LinearLayout.class);
    target.mAttentionIv = Utils.findRequiredViewAsType(source, R.id.ivAttention, "field 'mAttentionIv'", ImageView.class);
    target.mAttentionTv = Utils.findRequiredViewAsType(source, R.id.tvAttention, "field 'mAttentionTv'", TextView.class);
    target.mUserHead = Utils.findRequiredViewAsType(source, R.id.userhead, "field 'mUserHead'", RoundedImageView.class);
    target.mSoundTv = Utils.findRequiredViewAsType(source, R.id.soundTv, "field 'mSoundTv'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.iv_sex, "field 'mSex'", ImageView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mAge'", TextView.class);
    target.mMeiliLevel = Utils.findRequiredViewAsType(source, R.id.iv_meili_level, "field 'mMeiliLevel'", ImageView.class);
    target.mCaifuLevel = Utils.findRequiredViewAsType(source, R.id.iv_caifu_level, "field 'mCaifuLevel'", ImageView.class);
    target.mFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mFansNum'", TextView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
    target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'mIndicatorLayout'", LinearLayout.class);
    // The iv_userlevel id is read into mUserAvatarMic as the uikit MImageView class.
    target.mUserAvatarMic = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.iv_userlevel, "field 'mUserAvatarMic'", MImageView.class);
    // This is the last lookup; reaching the end of the constructor means every field above was
    // found and cast.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GodInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the guard above trips on any later call; then
    // every bound field is nulled to drop the activity's view references.
    this.target = null;

    target.mViewPager = null;
    target.mToolbar = null;
    target.mNickname = null;
    target.mPointLayout = null;
    target.btnSayHello = null;
    target.mOrderBtn = null;
    target.btnFollow = null;
    target.btnFollowArea = null;
    target.mCopyLinkLayout = null;
    target.mGoHerRoom = null;
    target.animVoice = null;
    target.mBottomLayout = null;
    target.mViewPager2 = null;
    target.mTabLayout = null;
    target.mAppBarLayout = null;
    target.mIvBack = null;
    target.mIvLink = null;
    target.mTvLink = null;
    target.mGodHead = null;
    target.mGodName = null;
    target.mIvOnLine = null;
    target.mTvOnLine = null;
    target.mGodInfoLayout = null;
    target.mSoundLayout = null;
    target.mYanzhiLayout = null;
    target.mShimingLayout = null;
    target.mBirthdayLayout = null;
    target.mXingzuoTv = null;
    target.mAttentionLayout = null;
    target.mAttentionIv = null;
    target.mAttentionTv = null;
    target.mUserHead = null;
    target.mSoundTv = null;
    target.mSex = null;
    target.mAge = null;
    target.mMeiliLevel = null;
    target.mCaifuLevel = null;
    target.mFansNum = null;
    target.mCoordinatorLayout = null;
    target.mLoadingView = null;
    target.mIndicatorLayout = null;
    target.mUserAvatarMic = null;
    target.mContent = null;
  }
}
