/*
 * Shows the profile page of the user whose uid comes in the "godUid" intent extra, with a photo
 * and video wall, header details, a two-tab area for base info and received gifts, and follow,
 * chat, room and share actions. onCreate binds the views, init wires listeners and the
 * collapsing-header effects, then getData fetches the detail. On success setUserData fills the
 * header, initViewPagerData builds the swipeable wall from pics, and getUserGiftWall loads the
 * first gift page, which initListData turns into tabs. The gift fragment later calls refresh and
 * loadmore, which reuse mPage for paging. The state shared between steps is mGodDetailBean, pics
 * and mPicList, all filled from the detail response, so handlers that read the bean check it for
 * null first.
 */
package com.gartavo.qiudai.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.adapter.MyTabFragmentPagerAdapter;
import com.gartavo.qiudai.main.adapter.UserQualificationAdapter;
import com.gartavo.qiudai.main.adapter.ViewPagerAdapter;
import com.gartavo.qiudai.main.fragment.GodCategorysFragment;
import com.gartavo.qiudai.main.fragment.GodReceiveGiftsFragment;
import com.gartavo.qiudai.main.fragment.UserBaseInfoFragment;
import com.gartavo.qiudai.main.fragment.UserFragment;
import com.gartavo.qiudai.main.helper.MyCustomTitleView;
import com.gartavo.qiudai.main.model.GodPicOrVedioBean;
import com.netease.nim.uikit.mode.UserLabelBean;
import com.gartavo.qiudai.module.widget.share.ShareDialog;
import com.gartavo.qiudai.module.widget.share.base.ShareGodInfo;
import com.gartavo.qiudai.widget.flowlayout.TagAdapter;
import com.gartavo.qiudai.widget.pictureselector.PictureVideoPlayActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.CategoryDetial;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.mode.GodDetailBean;
import com.netease.nim.uikit.mode.GodGiftPoolBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nim.uikit.util.AuditUtils;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.LoadingView;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.loader.VideoClickListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import okhttp3.Call;

/**
 * 个人信息页面
 */

public class GodInfoActivity extends UI implements ViewPager.OnPageChangeListener,
        View.OnClickListener,
        GodCategorysFragment.AdapterItemClickCallBack,
        LoadingView.OnReTryForLoadingView,
        GodReceiveGiftsFragment.GiftRefreshListener {

    /**
     * Every view field below is injected by ButterKnife.bind in onCreate, so none of them can be
     * used before that call.
     */
    @BindView(R.id.cl_content)
    CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.layout_indicator)
    LinearLayout mIndicatorLayout;

    @BindView(R.id.layout_point)
    LinearLayout mPointLayout;

    @BindView(R.id.iv_is_online)
    ImageView mIvOnLine;

    @BindView(com.solbevex.nuanting.R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.iv_link)
    ImageView mIvLink;

    @BindView(R.id.tv_copy_link)
    TextView mTvLink;

    @BindView(com.solbevex.nuanting.R.id.tv_nickname)
    TextView mNickname;

    @BindView(R.id.tv_is_online)
    TextView mTvOnLine;

    @BindView(R.id.tv_god_name)
    TextView mGodName;

    @BindView(R.id.layout_copy_link)
    LinearLayout mCopyLinkLayout;

    @BindView(com.solbevex.nuanting.R.id.iv_sex)
    ImageView mSex;

    @BindView(R.id.tv_age)
    TextView mAge;

    @BindView(R.id.tv_fans_num)
    TextView mFansNum;

    @BindView(R.id.sound)
    LinearLayout mSoundLayout;

    @BindView(R.id.soundTv)
    TextView mSoundTv;

    @BindView(R.id.yanzhi)
    LinearLayout mYanzhiLayout;

    @BindView(R.id.viewpager2)
    ViewPager mViewPager2;

    @BindView(R.id.userhead)
    RoundedImageView mUserHead;

    @BindView(R.id.iv_meili_level)
    ImageView mMeiliLevel;

    @BindView(R.id.iv_caifu_level)
    ImageView mCaifuLevel;

    @BindView(R.id.magic_indicator)
    MagicIndicator mTabLayout;

    @BindView(com.solbevex.nuanting.R.id.iv_userlevel)
    MImageView mUserAvatarMic;

    @BindView(R.id.layout_bottom)
    LinearLayout mBottomLayout;

    @BindView(R.id.layout_content)
    RelativeLayout mContent;

    @BindView(R.id.layout_god_info_top)
    LinearLayout mGodInfoLayout;

    @BindView(R.id.shiming)
    LinearLayout mShimingLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_xingzuo)
    TextView mXingzuoTv;

    @BindView(R.id.birthday)
    LinearLayout mBirthdayLayout;

    @BindView(R.id.iv_god_head)
    RoundedImageView mGodHead;

    @BindView(R.id.animVoice)
    ImageView animVoice;

    @BindView(R.id.iv_in_live_room)
    LinearLayout mGoHerRoom;

    @BindView(R.id.loadingView)
    LoadingView mLoadingView;

    @BindView(R.id.btn_order)
    Button mOrderBtn;

    @BindView(R.id.attention)
    LinearLayout mAttentionLayout;

    @BindView(R.id.ivAttention)
    ImageView mAttentionIv;
    @BindView(R.id.tvAttention)
    TextView mAttentionTv;

    @BindView(R.id.btnSayHello)
    TextView btnSayHello;

    @BindView(R.id.btnFollow)
    TextView btnFollow;

    @BindView(R.id.btnFollowArea)
    RelativeLayout btnFollowArea;

    private TagAdapter<UserLabelBean> tagAdapter;
    /**
     * One dot per wall page, created only when there are at least two pages; the disabled dot
     * marks the current page.
     */
    private ImageView[] points;
    /**
     * Page image URLs in display order: first the wall pictures from the detail, then the head
     * picture and the video cover are prepended by buildHeadPic and buildPicWall.
     */
    private String[] pics;
    private ArrayList<View> views;
    private ViewPagerAdapter mViewPagerAdapter;
    private int currentIndex; //当前图片的索引号
    /**
     * Every request method returns without contacting the server when this is empty.
     */
    private String mGodUid;
    /**
     * Set in the detail response callback and null until then.
     */
    private GodDetailBean mGodDetailBean;
    /**
     * Logged-in user read from preferences; its uid compared with mGodUid decides whether this is
     * the viewer's own profile.
     */
    private UserBean mUserBean;
    /**
     * Read from the intent and passed unchanged to the order and qualification screens.
     */
    private boolean isEightEnter;

    // 个人信息和礼物墙列表
    private List<Fragment> fragments = new ArrayList<Fragment>();

    private MyTabFragmentPagerAdapter mMyTabFragmentPagerAdapter;

    /**
     * onActivityResult closes this screen when a flow started with either of these codes returns
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_ORDER = 4353;
    private static final int REQUEST_CODE_MESSAGE = 4354;
    /**
     * Gift wall page, starting at 1. setErrorView only shows the error state while this is 1, so a
     * failed later page leaves the current list on screen.
     */
    int mPage = 1;
    int mSize = 20;

    /**
     * Items for the full-screen gallery: the video entry first when there is one, then one image
     * entry per non-video page, appended while the pages are built.
     */
    List<GodPicOrVedioBean> mPicList = new ArrayList<>();
    /**
     * Bitmap handed over by the share dialog's save action, held here while the storage permission
     * request is pending.
     */
    private Bitmap shareBitmap;
    /**
     * Storage permissions needed before saveBitmap writes to external storage.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_v3);
        // Must run before init, which reads and wires the bound views.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        // init has to run before getData and the event below, because it reads mGodUid from the
        // intent.
        init();
        getData();
        ValvaviaDataAPI.sharedInstance().onEvent(this, null, "主播主页", "open", "打开主播主页", mGodUid);
    }

    /**
     * Also reached through reload() from the loading view's retry button; the loading view stays
     * in its started state until a later callback finishes it.
     */
    private void getData() {
        mLoadingView.start();
        getGodDetail();
    }

    private void init() {
        // The status bar is translucent, so the toolbar is padded down by the status bar height to
        // keep its content below it.
        mToolbar.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(this), 0, 0);
        mIvBack.setOnClickListener(v -> finish());
        // The uid of the profile to show; every request below uses it.
        mGodUid = getIntent().getStringExtra("godUid");
        isEightEnter = getIntent().getBooleanExtra("isEightEnter", false);
        views = new ArrayList<View>();
        mUserBean = Preferences.getUser();
        btnSayHello.setOnClickListener(this);
        mOrderBtn.setOnClickListener(this);
        btnFollow.setOnClickListener(this);
        mGoHerRoom.setOnClickListener(this);
        mCopyLinkLayout.setOnClickListener(this);
        mAttentionLayout.setOnClickListener(this);
        // On the viewer's own profile the bottom action bar is hidden and the content fills the
        // parent with no margins; the link icon becomes an edit icon, and tapping it opens the
        // editor instead of the share dialog.
        if (mUserBean.getUid().equals(mGodUid)) {
            mBottomLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            mCoordinatorLayout.setLayoutParams(params);
            mIvLink.setImageResource(R.mipmap.icon_edit_n);
        } else {
            mIvLink.setImageResource(R.mipmap.btn_fx);
        }
        // dis is the scroll distance over which the toolbar fades: screen width minus 65dp.
        // Example: width 1080px at density 3 gives dis = 1080 - 195 = 885 and height = 300.
        int width = Tools.getScreenWidth(GodInfoActivity.this);
        int height = Tools.dip2px(GodInfoActivity.this, 100);
        int dis = width - Tools.dip2px(GodInfoActivity.this, 65);
        // The offset i is 0 when the header is fully expanded and negative while it collapses, so
        // only its absolute value is used.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Fully expanded: transparent toolbar, compact header hidden, large header content
                // shown.
                if (Math.abs(i) <= 0) {
                    // mutate() gives this background its own state, so changing its alpha does not
                    // affect other views that share the same drawable.
                    mToolbar.getBackground().mutate().setAlpha(0);
                    mGodInfoLayout.setVisibility(View.GONE);
                    mContent.setVisibility(View.VISIBLE);
                } else if (Math.abs(i) <= dis && Math.abs(i) > 0) {
                    // Partly collapsed: the compact header shows and the toolbar alpha grows
                    // linearly up to 125 of 255 across dis. Example: dis 885 and offset -442 give
                    // 442 / 885 * 125 ≈ 62.
                    mGodInfoLayout.setVisibility(View.VISIBLE);
                    float alpha = (float) Math.abs(i) / dis;
                    alpha = 125 * alpha;
                    // With width 1080 and height 300 the large header content hides once the
                    // offset passes 780.
                    if (width - Math.abs(i) < height) {
                        //Toolbar和头像重叠时隐藏
                        mContent.setVisibility(View.GONE);
                    } else {
                        mContent.setVisibility(View.VISIBLE);
                    }
                    mToolbar.getBackground().mutate().setAlpha((int) alpha);
                } else {
                    // Scrolled past dis: opaque toolbar, compact header only.
                    mToolbar.getBackground().mutate().setAlpha(255);
                    mGodInfoLayout.setVisibility(View.VISIBLE);
                    mContent.setVisibility(View.GONE);
                }
            }
        });

        // The photo pager is made square, with its height equal to the screen width.
        RelativeLayout.LayoutParams pagerParams = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
        pagerParams.height = Tools.getScreenWidth(GodInfoActivity.this);

        mViewPager.setLayoutParams(pagerParams);
    }

    private void setUserData() {
        if (mGodDetailBean == null) return;
        // In audit mode the shown nickname comes from the auditName extra, or a random name when
        // that extra is empty; otherwise it is the detail's own nickname.
        if (AuditUtils.INSTANCE.isAuditMode()) {
            String auditName = getIntent().getStringExtra("auditName");
            if (!TextUtils.isEmpty(auditName)) {
                mNickname.setText(auditName);
            } else {
                mNickname.setText(AuditUtils.INSTANCE.getRandomNickName());
            }
        } else {
            mNickname.setText(mGodDetailBean.getNickName());
        }


        String location = "";
        if (mGodDetailBean.getCity().equals(getString(R.string.city_sxq))) {
            location = mGodDetailBean.getProvince();
        } else {
            location = mGodDetailBean.getCity();
        }
        String online = "";
        // ifOnline 0 means offline, 2 means playing, and any other value means online; the icon
        // further down only tells 0 apart from the rest.
        if (mGodDetailBean.getIfOnline() == 0) {
            online = getString(R.string.msg_code_god_state_offline);
        } else {
            if (mGodDetailBean.getIfOnline() == 2) {
                online = getString(R.string.msg_code_god_state_playing);
            } else {
                online = getString(R.string.msg_code_god_state_online);
            }
        }

        //头部信息
        mGodHead.setImageUrl(mGodDetailBean.getHeadPic());
        // Both the compact header and the large header show the same head picture.
        mUserHead.setImageUrl(mGodDetailBean.getHeadPic());
        setUserAvatarMic();
        mGodName.setText(mGodDetailBean.getNickName());
        mIvOnLine.setImageResource(mGodDetailBean.getIfOnline() == 0 ? R.mipmap.icon_offline : R.mipmap.icon_online);
        mTvOnLine.setText(online);
        mShimingLayout.setVisibility(mGodDetailBean.getIfCertAuth() == 0 ? View.GONE : View.GONE); //实名制不显示
        // Sex 1 shows the girl icon; every other value shows the boy icon.
        mSex.setImageResource(mGodDetailBean.getSex() == 1 ? R.mipmap.icon_sex_girl : R.mipmap.icon_sex_boy);
        // Age and fan count are turned into text by concatenation, since passing a bare int to
        // setText would be read as a string resource id.
        mAge.setText(mGodDetailBean.getAge() + "");
        if (TextUtils.isEmpty(mGodDetailBean.getConstellationName())) {
            mXingzuoTv.setVisibility(View.GONE);
        } else {
            mXingzuoTv.setText(mGodDetailBean.getConstellationName());
            mXingzuoTv.setVisibility(View.VISIBLE);
        }

        // ifFollow 1 means already followed: the plus icon hides, both follow labels read
        // "followed" and the follow area gets the selected background; attention() updates these
        // same widgets after a toggle.
        mAttentionIv.setVisibility(mGodDetailBean.getIfFollow() == 1 ? View.GONE : View.VISIBLE);
        mAttentionTv.setText(mGodDetailBean.getIfFollow() == 1 ? DemoCache.getContext().getString(R.string.user_attentioned) : DemoCache.getContext().getString(R.string.attention_user));

        btnFollow.setText(mGodDetailBean.getIfFollow() == 1 ? DemoCache.getContext().getString(R.string.user_attentioned) : DemoCache.getContext().getString(R.string.attention_user));
        if (mGodDetailBean.getIfFollow() == 1) {
            btnFollowArea.setBackgroundResource(R.drawable.god_follow_select);
        } else {
            btnFollowArea.setBackgroundResource(R.drawable.god_follow_nor);
        }
        mFansNum.setText(mGodDetailBean.getFansNum() + "");
        // Only the first timbre label is shown, and only when the list is non-empty; this code
        // never hides the layout.
        if (mGodDetailBean.getMainTimbreJson() != null && mGodDetailBean.getMainTimbreJson().size() > 0) {
            mSoundLayout.setVisibility(View.VISIBLE);
            mSoundTv.setText(mGodDetailBean.getMainTimbreJson().get(0).getLabel());
        }
        mAttentionIv.setOnClickListener(this);

        // Hide flags are compared as the string "1", and a hidden level clears the image with
        // resource 0. The second argument of Tools.getResImg is 1 for the wealth level and 0 for
        // the glamour level as called here.
        if ("1".equals(mGodDetailBean.getWealthHide())) {
            //财富隐藏
            mCaifuLevel.setImageResource(0);
        } else {
            int bg = Tools.getResImg(mGodDetailBean.getWealthLevel(), 1);
            mCaifuLevel.setImageResource(bg);
        }
        if ("1".equals(mGodDetailBean.getCharmHide())) {
            //魅力隐藏
            mMeiliLevel.setImageResource(0);
        } else {
            int bg = Tools.getResImg(mGodDetailBean.getGlamourLevel(), 0);
            mMeiliLevel.setImageResource(bg);
        }

    }

    private void setUserAvatarMic() {
        // Only the mic frame under key "2" of the mic-show picture map is used; when it is
        // missing, no frame is set.
        if (mGodDetailBean.getMicShow() != null &&
                mGodDetailBean.getMicShow().getPic() != null &&
                mGodDetailBean.getMicShow().getPic().size() > 0 &&
                mGodDetailBean.getMicShow().getPic().get("2") != null) {//指定麦图
            String avatarMicUrl = mGodDetailBean.getMicShow().getPic().get("2");
            // URLs ending in ".gif" or ".GIF" are loaded by Glide as animated GIFs after
            // formatImageUrl; any other URL goes through MImageView.setImageUrl.
            if (!TextUtils.isEmpty(avatarMicUrl) && (avatarMicUrl.endsWith(".gif") || avatarMicUrl.endsWith(".GIF"))) {
                //gif麦图
                Glide.with(DemoCache.getContext())
                        .asGif()
                        .load(StaticData.formatImageUrl(avatarMicUrl))
                        .into(mUserAvatarMic);
            } else {
                mUserAvatarMic.setImageUrl(avatarMicUrl);
            }
        }
    }

    /**
     * Prepends head to pics by joining with commas and splitting again. Example: pics {a, b} and
     * head h give {h, a, b}; null or empty pics give {h}. An entry that contains a comma would
     * come out as two entries.
     */
    private void buildHeadPic(String head) {
        if (pics != null && pics.length > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(head);
            sb.append(",");
            for (int i = 0; i < pics.length; i++) {
                sb.append(pics[i]);
                if (i != pics.length - 1) {
                    sb.append(",");
                }
            }
            pics = sb.toString().split(",");
        } else {
            pics = new String[1];
            pics[0] = head;
        }
    }

    /**
     * Prepends the video cover in the same way and resets mPicList to a single video entry.
     * Example: {h, a} with cover c gives {c, h, a}. When pics is null or empty nothing changes, so
     * neither a cover page nor a video entry is added.
     */
    private void buildPicWall(String videoPic, String vedioUrl) {
        if (pics != null && pics.length > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(videoPic);
            sb.append(",");
            for (int i = 0; i < pics.length; i++) {
                sb.append(pics[i]);
                if (i != pics.length - 1) {
                    sb.append(",");
                }
            }
            pics = sb.toString().split(",");
            mPicList.clear();
            GodPicOrVedioBean godPicOrVedioBean = new GodPicOrVedioBean(StaticData.fomatVedioUrl(vedioUrl), StaticData.formatImageUrl(videoPic));
            mPicList.add(godPicOrVedioBean);
        }
    }

    private void initViewPagerData(String videoPic, String vedioUrl) {
        //放入头像
        if (mGodDetailBean != null) {
            buildHeadPic(mGodDetailBean.getHeadPic());
        }
        // The video badge layout is shown only when there is a cover picture.
        if (!TextUtils.isEmpty(videoPic)) {
            mYanzhiLayout.setVisibility(View.VISIBLE);
            buildPicWall(videoPic, vedioUrl);
        } else {
            mYanzhiLayout.setVisibility(View.GONE);
        }
        /**添加图片**/
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        RelativeLayout.LayoutParams playIconParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        RelativeLayout.LayoutParams pageParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        // The page views are rebuilt from scratch and the pager adapter is replaced below; pics
        // must be non-null by this point.
        views.clear();
        for (int i = 0; i < pics.length; i++) {
            //1.设置背景图片
            RelativeLayout r = new RelativeLayout(this);
            r.setLayoutParams(pageParams);
            ImageView iv = new ImageView(GodInfoActivity.this);
            iv.setId(i);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setLayoutParams(params);
            // Glide skips its memory cache for these page images.
            RequestOptions options = RequestOptions.skipMemoryCacheOf(true);

            Glide.with(DemoCache.getContext())
                    .applyDefaultRequestOptions(options)
                    .asDrawable()
                    .load(StaticData.formatImageUrl(pics[i]))
                    .into(iv);
            r.addView(iv);
            // A page counts as the video page when its URL equals videoPic. It gets a centered
            // play icon and no gallery entry, because buildPicWall already put the video first.
            // Every other page appends an image entry, so gallery indexes follow page indexes.
            if (pics[i].equals(videoPic)) {
                ImageView playIcon = new ImageView(GodInfoActivity.this);
                playIcon.setImageResource(R.mipmap.ic_video_play);
                playIcon.setScaleType(ImageView.ScaleType.CENTER);
                // playIconParams is shared by every overlay created in this loop; only the cover
                // page uses it.
                playIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                playIcon.setLayoutParams(playIconParams);
                r.addView(playIcon);
            } else {
                GodPicOrVedioBean pictureVedioBean = new GodPicOrVedioBean(StaticData.formatImageUrl(pics[i]));
                mPicList.add(pictureVedioBean);
            }
            // Copies the loop index into an effectively final local so the click listener can
            // capture it.
            int finalI = i;

            /**添加监听器**/
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(pics[finalI])) return;
                    // Tapping the video page plays it directly. Other pages open the gallery at
                    // the same index; for example, pages {c, h, a} with gallery {video, h, a} open
                    // item 2 when a is tapped. A video entry inside the gallery also plays through
                    // startVideo.
                    if (!TextUtils.isEmpty(pics[finalI]) && pics[finalI].equals(videoPic)) {
                        startVideo(StaticData.fomatVedioUrl(vedioUrl));
                    } else {
                        GPreviewBuilder.from(GodInfoActivity.this)
                                .setData(mPicList)
                                .setUserFragment(UserFragment.class)
                                .setCurrentIndex(finalI)
                                .setSingleFling(true)
                                .setOnVideoPlayerListener(new VideoClickListener() {
                                    @Override
                                    public void onPlayerVideo(String path) {
                                        startVideo(path);
                                    }
                                })
                                .setType(GPreviewBuilder.IndicatorType.Number)
                                .start();//启动
                    }
                }
            });
            views.add(r);
        }
        mViewPagerAdapter = new ViewPagerAdapter(views);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        // Dots are built to match the number of pages.
        initPoint(pics.length);
    }

    /**
     * Opens the player screen with the URL in the "video_path" extra; callers pass a URL already
     * formatted by fomatVedioUrl or one taken from the gallery.
     */
    private void startVideo(String path) {
        MLog.e("onPlayerVideo", path);
        Intent intent = new Intent(GodInfoActivity.this, PictureVideoPlayActivity.class);
        intent.putExtra("video_path", path);
        startActivity(intent);
    }

    private void initPoint(int size) {
        // With fewer than two pages no dots are created and points is left as it was.
        if (size < 2) return;
        // One 5dp-square LayoutParams with a 5dp right margin is shared by every dot.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Tools.dip2px(GodInfoActivity.this, 5), Tools.dip2px(GodInfoActivity.this, 5));
        points = new ImageView[size];
        for (int i = 0; i < size; ++i) {
            points[i] = new ImageView(this);
            params.rightMargin = Tools.dip2px(GodInfoActivity.this, 5);
            points[i].setLayoutParams(params);
            points[i].setImageResource(R.drawable.point_selector);
            points[i].setEnabled(true);
            points[i].setTag(i);
            mPointLayout.addView(points[i]);
        }
        // Page 0 is current at the start, so its dot is the one disabled.
        currentIndex = 0;
        points[currentIndex].setEnabled(false);
    }

    private void getGodDetail() {
        if (TextUtils.isEmpty(mGodUid)) return;
        RequestClient.getHostDetailedNew(mGodUid, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                setErrorView();
            }

            @Override
            public void onResponse(String response, int id) {
                // Only the success code and 400 are handled. On success the header is filled, the
                // wall is built, and then the first gift page is requested, which is where the
                // loading view is finished.
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    mGodDetailBean = stResponse.getObject(GodDetailBean.class);
                    if (mGodDetailBean == null) {
                        setErrorView();
                        return;
                    }
                    setUserData();
                    pics = mGodDetailBean.getWallPic();
                    initViewPagerData(mGodDetailBean.getVideoPic(), mGodDetailBean.getVideoUrl());
                    getUserGiftWall(true);
                } else if (stResponse.getCode() == 400) {
                    // A 400 response shows the server's message and then the retry state.
                    showToast(stResponse.getMessage());
                    setErrorView();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });
    }

    /**
     * With isFirst true the tabs are built from the response; with false the page is handed to the
     * existing gift fragment, which must be the last entry of fragments.
     */
    private void getUserGiftWall(boolean isFirst) {
        if (TextUtils.isEmpty(mGodUid)) return;
        RequestClient.getUserGiftWall(mGodUid, mPage, mSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                setErrorView();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    GodGiftPoolBean object = stResponse.getObject(GodGiftPoolBean.class);
                    if (isFirst) {
                        initListData(object);
                    } else {
                        // Checks that the response is non-null and that the last fragment is the
                        // gift fragment before passing it the page number and list.
                        if (object != null && fragments != null && fragments.size() > 0
                                && fragments.get(fragments.size() - 1) instanceof GodReceiveGiftsFragment) {
                            ((GodReceiveGiftsFragment) fragments.get(fragments.size() - 1)).setData(mPage, object.getUserGiftPoolDetailVoList());
                        }
                    }

                    setLightModeWhite();

                    // Hides the loading state; on the first load this is the step that completes
                    // the screen.
                    mLoadingView.finished(null, false, null);
                } else {
                    // On failure the server message is shown, and setErrorView switches to the
                    // retry state only while mPage is 1.
                    showToast(stResponse.getMessage());

                    setErrorView();
                }
            }

            @Override
            public void onAfter(int id) {
                // Runs after both success and failure, so the gift list's refresh or load-more
                // indicator always stops.
                super.onAfter(id);
                if (fragments != null && fragments.size() > 0
                        && fragments.get(fragments.size() - 1) instanceof GodReceiveGiftsFragment) {
                    ((GodReceiveGiftsFragment) fragments.get(fragments.size() - 1)).finishRefesh();
                }
            }
        });
    }

    private void getEightGodDetail() {
        // Same flow as getGodDetail but against the getEightGodDetailedV4 request, and it also
        // prints the error's stack trace.
        if (TextUtils.isEmpty(mGodUid)) return;
        RequestClient.getEightGodDetailedV4(mGodUid, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                setErrorView();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    mGodDetailBean = stResponse.getObject(GodDetailBean.class);
                    if (mGodDetailBean == null) {
                        setErrorView();
                        return;
                    }
                    setUserData();
                    pics = mGodDetailBean.getWallPic();
                    initViewPagerData(mGodDetailBean.getVideoPic(), mGodDetailBean.getVideoUrl());
                    getUserGiftWall(true);
                } else if (stResponse.getCode() == 400) {
                    showToast(stResponse.getMessage());
                    setErrorView();
                }
            }
        });
    }

    private void setErrorView() {
        // Shows the network error with a retry action, passing this activity as the retry callback
        // so that reload() runs getData again; nothing happens once paging is past page 1.
        if (mLoadingView != null && mPage == 1) {
            setLightModeWhite();
            mLoadingView.finished(DemoCache.getContext().getString(R.string.msg_code_network_error), true, this);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int p) {
        // Keeps the dots in step with the photo pager and logs a swipe event.
        setCurDot(p);
        ValvaviaDataAPI.sharedInstance().onEvent(this, null, "主播主页", "search", "滑动查看主播照片", mGodUid);
    }

    private void setCurDot(int index) {
        // Ignores indexes outside pics and the index that is already current. Example: with
        // currentIndex 0 and index 2, dot 2 is disabled, dot 0 is enabled again and currentIndex
        // becomes 2.
        if (index < 0 || index > pics.length - 1 || currentIndex == index) {
            return;
        }
        points[index].setEnabled(false);
        points[currentIndex].setEnabled(true);

        currentIndex = index;
    }

    private void initListData(GodGiftPoolBean object) {
        // Builds two tabs, base info and gift wall, and adds the total gift count to the second
        // title, e.g. "(12)"; a null response gives a count of 0 and a gift fragment created from
        // null.
        if (mGodDetailBean == null) return;
        String title[] = null;
        int giftCount = 0;
        if (object != null) {
            giftCount = object.getGiftTotalCount();
        }
        // Cleared so a repeated first load does not add duplicate tabs; the gift fragment must
        // stay the last entry, because the paging callbacks look for it there.
        fragments.clear();
        if (mGodDetailBean.getGodCategoryList() != null && mGodDetailBean.getGodCategoryList().size() > 0) {
            mOrderBtn.setVisibility(View.GONE);
            title = new String[]{
                    getString(R.string.msg_code_title_user_info),
                    getString(R.string.msg_code_gift_wall_text) + "(" + giftCount + ")"
            };
        } else {
            mOrderBtn.setVisibility(View.GONE);
            title = new String[]{
                    getString(R.string.msg_code_title_user_info),
                    getString(R.string.msg_code_gift_wall_text) + "(" + giftCount + ")"
            };
        }

        UserBaseInfoFragment userBaseInfoFragment = UserBaseInfoFragment.newInstance(mGodDetailBean);
        fragments.add(userBaseInfoFragment);

        GodReceiveGiftsFragment receiveGiftsFragment = GodReceiveGiftsFragment.newInstance(object);
        // The gift fragment reports pull-to-refresh and load-more through refresh() and loadmore()
        // here.
        receiveGiftsFragment.setGiftRefreshListener(this);
        fragments.add(receiveGiftsFragment);

        initMagicIndicator(title);


        mMyTabFragmentPagerAdapter = new MyTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, title);

        // An offscreen limit equal to the tab count keeps both fragments alive while switching
        // tabs.
        mViewPager2.setOffscreenPageLimit(fragments.size());
        mViewPager2.setAdapter(mMyTabFragmentPagerAdapter);

        // The go-to-room entry appears only when the detail has a room id, with an animated GIF
        // drawable.
        if (!TextUtils.isEmpty(mGodDetailBean.getRoomId())) {
            mGoHerRoom.setVisibility(View.VISIBLE);
            Glide.with(DemoCache.getContext())
                    .asGif()
                    .load(R.drawable.anim_voice_6)
                    .thumbnail(0.8f)
                    .into(animVoice);
        } else {
            mGoHerRoom.setVisibility(View.GONE);
        }
    }

    /**
     * Gives tags white text, removes their compound drawables and cycles six backgrounds by
     * position % 6, so position 7 gets bg_user_tag_2. The default branch can only be reached with
     * a negative position, because Java's % keeps the sign of the dividend.
     */
    private void setTagBg(int position, TextView textView) {
        textView.setCompoundDrawables(null, null, null, null);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        switch (position % 6) {
            case 0:
                textView.setBackgroundResource(R.drawable.bg_user_tag_1);
                break;
            case 1:
                textView.setBackgroundResource(R.drawable.bg_user_tag_2);
                break;
            case 2:
                textView.setBackgroundResource(R.drawable.bg_user_tag_3);
                break;
            case 3:
                textView.setBackgroundResource(R.drawable.bg_user_tag_4);
                break;
            case 4:
                textView.setBackgroundResource(R.drawable.bg_user_tag_5);
                break;
            case 5:
                textView.setBackgroundResource(R.drawable.bg_user_tag_6);
                break;
            default:
                textView.setBackgroundResource(R.drawable.bg_edit_god_tag_normal);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_order:
                // Ordering requires a non-empty category list: the first category supplies the
                // category id and the full-give status sent to the order screen.
                if (mGodDetailBean == null) return;
                CategoryDetial categoryDetial = new CategoryDetial();
                categoryDetial.setUid(mGodDetailBean.getUid());
                categoryDetial.setNickName(mGodDetailBean.getNickName());
                categoryDetial.setHeadPic(mGodDetailBean.getHeadPic());
                categoryDetial.setCategoryId(mGodDetailBean.getGodCategoryList().get(0).getCategoryId());
                categoryDetial.setGodCategoryList(mGodDetailBean.getGodCategoryList());
                categoryDetial.setFullGiveStutas(mGodDetailBean.getGodCategoryList().get(0).getFullGiveStutas());
                intent = new Intent(GodInfoActivity.this, OrderActivity.class)
                        .putExtra("CategoryDetial", categoryDetial)
                        .putExtra("isEightEnter", isEightEnter);
                startActivityForResult(intent, REQUEST_CODE_ORDER);
                ValvaviaDataAPI.sharedInstance().onEvent(this, v, "主播主页", "click", "点击下单", mGodUid);
                break;
            case R.id.btnSayHello:
            case R.id.btn_chart:
                if (mGodDetailBean == null) return;
                // The chat id is the IM prefix followed by the uid; this screen closes right after
                // the session starts.
                NimUIKit.startP2PSession(GodInfoActivity.this, StaticData.getIMHead() + mGodDetailBean.getUid(), mGodDetailBean.getNickName(), REQUEST_CODE_MESSAGE);
                ValvaviaDataAPI.sharedInstance().onEvent(this, v, "主播主页", "click", "点击聊天", mGodUid);
                finish();
                break;
            case R.id.attention:
            case R.id.btnFollow:
                if (mGodDetailBean == null) {
                    return;
                }
                // Followed (ifFollow 1) sends an unfollow request; any other value sends a follow
                // request.
                attention(mGodDetailBean.getIfFollow() == 1 ? false : true);
                break;
            case R.id.iv_in_live_room:
            case R.id.tv_enter_room:
                //进入语音房
                ChatRoomEnterUtils.getInstance().enterRoomByGame(GodInfoActivity.this, mGodDetailBean.getRoomId());
                break;
            case R.id.layout_copy_link:
                if (mGodDetailBean == null || TextUtils.isEmpty(mGodDetailBean.getUid())) {
                    return;
                }
                // On the viewer's own profile this button opens the profile editor instead of
                // sharing.
                if (mUserBean.getUid().equals(mGodUid)) {
                    startActivity(new Intent(GodInfoActivity.this, EditUserInfoV3Activity.class));
                    return;
                }
                // The share link points to the H5 profile page, with the uid as both dsid and uid,
                // plus the app channel id and a fixed app code.
                String url = UrlManager.INSTANCE.getH5Head() + "/godInfo/index.html?dsid=" + mGodDetailBean.getUid() + "&uid=" +
                        mGodDetailBean.getUid() + "&channelId=" + StaticData.APP_CHANNEL_ID + "&appCode=NT_001";
                String userId = mGodDetailBean.getUid();
                // The IM prefix is added only when the uid lacks it, so an already-prefixed uid is
                // not prefixed twice.
                if (!userId.startsWith(StaticData.getIMHead())) {
                    userId = StaticData.getIMHead() + userId;
                }
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setGodDetailBean(mGodDetailBean);
                final ShareGodInfo shareGodInfo = new ShareGodInfo(GodInfoActivity.this, userId, StaticData.formatImageUrl(mGodDetailBean.getHeadPic()),
                        url, getString(R.string.msg_res_share_user_page_title, mGodDetailBean.getNickName()), mGodDetailBean.getSpecificSign());
                shareDialog.setShareType(shareGodInfo);
                // Saving from the dialog stores the bitmap and then asks for storage permission;
                // the file is written only in the permission-granted handler.
                shareDialog.setSaveLocalListener(bitmap -> {
                    shareBitmap = bitmap;
                    requestBasicPermission();
                });
                shareDialog.setShareItemListener((type, target) -> ValvaviaDataAPI.sharedInstance().onEvent(GodInfoActivity.this, v, "主播分享", "click", "点击分享" + type + "到" + target, mGodUid));
                shareDialog.setBlackStateChangeListener(new ShareDialog.BlackStateChangeListener() {
                    @Override
                    public void onStateChange() {
                        // A change in block state sets RESULT_OK, so the caller gets that result
                        // when this screen closes.
                        setResult(RESULT_OK);
                    }
                });
                shareDialog.show(getSupportFragmentManager());
                break;
        }
    }

    private void attention(final boolean opt) {
        // Local state changes only after a successful response: the follow flag, the icon, both
        // follow labels, the follow area background and the fan count, which moves by one.
        // Example: 10 fans become 11 after a follow.
        if (opt) {
            ValvaviaDataAPI.sharedInstance().onEvent(this, null, "关注", "click", "用户", "" + mGodDetailBean.getUid());
            RequestClient.setFollower(mGodDetailBean.getUid(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    STResponse stResponse = STResponse.init(response);
                    if (stResponse.isSuccess()) {
                        showToast(getString(R.string.msg_code_chat_attention_success));
                        mGodDetailBean.setIfFollow(1);
                        mAttentionIv.setVisibility(View.GONE);
                        mAttentionTv.setText(DemoCache.getContext().getString(R.string.user_attentioned));

                        btnFollow.setText(DemoCache.getContext().getString(R.string.user_attentioned));
                        btnFollowArea.setBackgroundResource(R.drawable.god_follow_select);

                        mGodDetailBean.setFansNum(mGodDetailBean.getFansNum() + 1);
                        mFansNum.setText("" + mGodDetailBean.getFansNum());
                    } else {
                        showToast(stResponse.getMessage());
                    }
                }
            });
        } else {
            ValvaviaDataAPI.sharedInstance().onEvent(this, null, "取消关注", "click", "用户", "" + mGodDetailBean.getUid());
            RequestClient.cancelFollower(mGodDetailBean.getUid(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    STResponse stResponse = STResponse.init(response);
                    if (stResponse.isSuccess()) {
                        showToast(getString(R.string.msg_code_chat_cancel_attention_success));
                        // Reverses the follow case: flag 0, icon shown again, "follow" labels,
                        // normal background, and one fan fewer.
                        mGodDetailBean.setIfFollow(0);
                        mAttentionIv.setVisibility(View.VISIBLE);
                        mAttentionTv.setText(DemoCache.getContext().getString(R.string.attention_user));

                        btnFollow.setText(DemoCache.getContext().getString(R.string.attention_user));
                        btnFollowArea.setBackgroundResource(R.drawable.god_follow_nor);
                        mGodDetailBean.setFansNum(mGodDetailBean.getFansNum() - 1);
                        mFansNum.setText("" + mGodDetailBean.getFansNum());
                    } else {
                        showToast(stResponse.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void switchLiveRoom() {
        // Does nothing before the detail loads; otherwise it broadcasts "action_close_live" with
        // this profile's room id.
        if (mGodDetailBean == null) {
            return;
        }
        Intent intent = new Intent("action_close_live");
        intent.putExtra("roomId", mGodDetailBean.getRoomId());
        sendBroadcast(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this profile when the order flow, the chat flow or the qualification detail
        // returns RESULT_OK.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_CODE_ORDER || requestCode == REQUEST_CODE_MESSAGE)) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void adapterItemClick(UserQualificationAdapter adapter, int position) {
        // position indexes the detail's category list. Voice playback in the adapter is stopped
        // and the row redrawn before the qualification detail opens, which uses
        // REQUEST_CODE_MESSAGE so that a RESULT_OK from it also closes this screen.
        GodCategory detial = mGodDetailBean.getGodCategoryList().get(position);
        if (detial != null && adapter != null) {
            adapter.stopVoice();
            adapter.notifyItemChanged(position);
            Intent intent = new Intent(GodInfoActivity.this, GodQualificationDetailActivity.class)
                    .putExtra("uid", detial.getUid())
                    .putExtra("categoryId", detial.getCategoryId())
                    .putExtra("isEightEnter", isEightEnter);
            startActivityForResult(intent, REQUEST_CODE_MESSAGE);
            ValvaviaDataAPI.sharedInstance().onEvent(this, null, "主播主页", "open", "打开主播资质主页", detial.getCategoryId() + "&" + mGodUid);
        }
    }

    private void initMagicIndicator(final String[] data) {
        //CommonNavigator 的创建和ViewPager绑定定义顶部的控制器
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return data == null ? 0 : data.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyCustomTitleView colorTransitionPagerTitleView = new MyCustomTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#999999"));//未选中字体颜色
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#222222"));//选中字体颜色
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setText(data[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager2.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no underline indicator is drawn under the titles.
                return null;
            }
        });
        mTabLayout.setNavigator(commonNavigator);

        ViewPagerHelper.bind(mTabLayout, mViewPager2);
    }

    private void requestBasicPermission() {
        // Request code 110 ties this request to the annotated granted and denied handlers below.
        MPermission.with(GodInfoActivity.this)
                .setRequestCode(110)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null) return;
        // MPermission passes the result to whichever method is annotated with the matching request
        // code.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(110)
    public void onBasicPermissionSuccess() {
        // Writes the bitmap that the share dialog stored just before asking for permission.
        saveBitmap(shareBitmap);
    }

    @OnMPermissionDenied(110)
    @OnMPermissionNeverAskAgain(110)
    public void onBasicPermissionFailed() {
        // Both a denial and a "never ask again" answer end here with a toast, and no file is
        // written.
        Toast.makeText(
                GodInfoActivity.this,
                getString(R.string.msg_code_save_failed_for_nopermission),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 to Pictures/<currentTimeMillis>.jpg under the
     * external storage root, then broadcasts a media scan so gallery apps can see the file. Any
     * failure, including unmounted storage, which is thrown as an exception carrying the
     * create-failed message, is only printed, and no toast is shown.
     */
    private void saveBitmap(Bitmap bitmap) {
        try {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                throw new Exception(getString(R.string.msg_code_create_file_failed));
            }
            File path = Environment.getExternalStorageDirectory();
            long currentTime = System.currentTimeMillis();
            File file = new File(path, "Pictures/" + currentTime + ".jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            Uri uri = Uri.fromFile(file);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            Toast.makeText(GodInfoActivity.this, getString(R.string.msg_code_chat_blind_save_ok), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reload() {
        // Retry from the loading view's error state runs the whole first load again.
        getData();
    }

    @Override
    public void refresh() {
        // Pull-to-refresh goes back to page 1, and the response replaces the gift fragment's data.
        mPage = 1;
        getUserGiftWall(false);
    }

    @Override
    public void loadmore() {
        // The page number is advanced before the request; since mPage is then above 1, a failure
        // here does not switch to the error view.
        mPage++;
        getUserGiftWall(false);
    }

    private void getUserLabel() {
    }

    private void initTagListView(List<UserLabelBean> list, HashMap<Integer, String> labelNameMap) {
    }
}
