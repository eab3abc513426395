/*
 * Assigns the fragment's annotated view fields by looking up each id in the inflated view and
 * checking its type, then clears those same fields again on unbind.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class RecommendChatRoomFragment_ViewBinding implements Unbinder {
    private RecommendChatRoomFragment target;

    /**
     * Each lookup throws an exception naming the field if the id is absent or the view has a
     * different type, so the layout must contain all eleven views.
     */
    public RecommendChatRoomFragment_ViewBinding(RecommendChatRoomFragment target, View source) {
        this.target = target;

        target.mBannerImage = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mBannerImage'", Banner.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mIVRankLeftGirl = Utils.findRequiredViewAsType(source, R.id.iv_user_left_girl, "field 'mIVRankLeftGirl'", RoundedImageView.class);
        target.mIVRankLeftBoy = Utils.findRequiredViewAsType(source, R.id.iv_user_left_boy, "field 'mIVRankLeftBoy'", RoundedImageView.class);
        target.mIVRankCenterLeft = Utils.findRequiredViewAsType(source, R.id.iv_user_center_left, "field 'mIVRankCenterLeft'", RoundedImageView.class);
        target.mIVRankCenterRight = Utils.findRequiredViewAsType(source, R.id.iv_user_center_right, "field 'mIVRankCenterRight'", RoundedImageView.class);
        target.mIVRankRight = Utils.findRequiredViewAsType(source, R.id.iv_user_right, "field 'mIVRankRight'", RoundedImageView.class);
        target.layoutTopHeadOne = Utils.findRequiredViewAsType(source, R.id.layout_head_01, "field 'layoutTopHeadOne'", RelativeLayout.class);
        target.layoutTopHeadTwo = Utils.findRequiredViewAsType(source, R.id.layout_head_02, "field 'layoutTopHeadTwo'", RelativeLayout.class);
        target.layoutTopHeadThree = Utils.findRequiredViewAsType(source, R.id.layout_head_03, "field 'layoutTopHeadThree'", RelativeLayout.class);
        target.layoutTopHeadFour = Utils.findRequiredViewAsType(source, R.id.layout_head_04, "field 'layoutTopHeadFour'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RecommendChatRoomFragment target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the annotated fields are cleared; mEmptyView, mListView and the other fields set by
        // hand keep their references.
        target.mBannerImage = null;
        target.mRefreshLayout = null;
        target.mIVRankLeftGirl = null;
        target.mIVRankLeftBoy = null;
        target.mIVRankCenterLeft = null;
        target.mIVRankCenterRight = null;
        target.mIVRankRight = null;
        target.layoutTopHeadOne = null;
        target.layoutTopHeadTwo = null;
        target.layoutTopHeadThree = null;
        target.layoutTopHeadFour = null;
    }
}
