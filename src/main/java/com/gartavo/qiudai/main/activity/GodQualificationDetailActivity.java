/*
 * Shows one user's profile for a single category, with avatar, sex and age, city and online state,
 * price, level, qualification image, a voice sample and a paged comment list, and offers follow,
 * chat, order and share actions. onCreate binds the views and calls init, which reads the uid,
 * categoryId and isEightEnter extras and starts separate requests for follow state, category type
 * and category detail. The detail response goes to setData, which fills the screen, stores the
 * result in mCategoryDetial and requests the first comment page; the share, avatar, chat and order
 * handlers do nothing until that field is set. Chat and order screens are opened for a result, and
 * a RESULT_OK from either closes this screen.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.adapter.CommentAdapter;
import com.gartavo.qiudai.main.manager.MediaManager;
import com.gartavo.qiudai.module.widget.share.ShareDialog;
import com.gartavo.qiudai.module.widget.share.base.ShareDefault;
import com.gartavo.qiudai.widget.MListView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.dialog.CampaignExplandDialog;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.mode.CategoryBean;
import com.netease.nim.uikit.mode.CategoryCommentBean;
import com.netease.nim.uikit.mode.CategoryDetial;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.util.Utils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Acts as its own click listener for the avatar, follow, chat and order views; onClick tells them
 * apart by view id.
 */
public class GodQualificationDetailActivity extends UI implements View.OnClickListener {

    @BindView(R.id.ivUIcon)
    RoundedImageView mUserIcon;
    @BindView(R.id.tv_city)
    TextView mCity;
    @BindView(R.id.iv_qualification)
    ImageView mQualificationImage;
    @BindView(R.id.tv_game_name)
    TextView mGameName;
    @BindView(R.id.tv_level)
    TextView mLevel;
    @BindView(R.id.tv_unit)
    TextView mUnit;
    @BindView(R.id.tv_comment)
    TextView mComment;
    @BindView(R.id.tv_order_count)
    TextView mOrderCount;
    @BindView(R.id.tv_time)
    TextView mVoiceTime;
    @BindView(R.id.tv_score)
    TextView mScore;
    @BindView(R.id.lv_comment_list)
    MListView mCommentListView;
    @BindView(R.id.tv_price)
    TextView mPrice;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.iv_voice)
    ImageView mVoiceImage;
    @BindView(R.id.layout_voice)
    RelativeLayout mVoiceLayout;

    @BindView(R.id.anim_voice)
    SVGAImageView mAnimVoice;

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    /**
     * Starts with an empty list; getCommentList hands it each page it receives along with the
     * current page number.
     */
    private CommentAdapter mCommentAdapter;

    /**
     * One-based comment page. Pull-to-refresh resets it to 1 and load-more increments it before
     * the request, so the value sent is always the page being asked for; the detail requests also
     * send it.
     */
    private int mPage = 1;
    /**
     * Fixed page size. The hidden-comments footer compares it with the server total to tell
     * whether the first page already holds every comment.
     */
    private int mSize = 10;
    /**
     * Target user id from the intent; follow, unfollow, refresh and load-more all use this value
     * rather than the one in the loaded detail.
     */
    private String uid;
    /**
     * Request codes that let onActivityResult tell a return from the order screen from a return
     * from chat.
     */
    private static final int REQUEST_CODE_ORDER = 0x1101;
    private static final int REQUEST_CODE_MESSAGE = 0x1102;

    @BindView(com.solbevex.nuanting.R.id.emptyView)
    QMUIEmptyView mEmptyView;

    /**
     * Null until a detail response reaches setData; every handler that needs user or category data
     * returns early while it is null.
     */
    private CategoryDetial mCategoryDetial;

    @BindView(R.id.btnFollow)
    TextView btnFollow;

    /**
     * Current follow state. onClick uses it to choose between follow and unfollow, and it is
     * updated only after a successful server response.
     */
    private boolean isAttition;

    @BindView(R.id.btn_chart)
    LinearLayout mChartBtn;

    @BindView(R.id.btn_order)
    Button mOrderBtn;

    @BindView(R.id.llStarTip)
    View llStarTip;


    @BindView(R.id.llBottom)
    LinearLayout mBottomLayout;

    @BindView(R.id.layout_sex_age)
    LinearLayout mSexAgeLayout;
    @BindView(R.id.iv_sm_status)
    LinearLayout mSmStatus;
    @BindView(R.id.iv_yz_status)
    LinearLayout mYzStatus;

    @BindView(com.solbevex.nuanting.R.id.iv_sex)
    ImageView mSex;

    @BindView(R.id.tv_age)
    TextView mAge;
    @BindView(R.id.tvAre)
    TextView tvAre;
    @BindView(R.id.tvAreMore)
    TextView tvAreMore;
    @BindView(com.solbevex.nuanting.R.id.tvTime)
    TextView tvTime;
    @BindView(com.solbevex.nuanting.R.id.tvLocation)
    TextView tvLocation;


    @BindView(com.solbevex.nuanting.R.id.tv_nickname)
    TextView mNickname;
    @BindView(com.solbevex.nuanting.R.id.tv_signature)
    TextView mSignature;

    @BindView(R.id.group)
    Group group;

    /**
     * Read from the intent; chooses which detail endpoint init calls and is forwarded to the chat
     * and order screens.
     */
    private boolean isEightEnter;
    private boolean isPlaying;

    @BindView(com.solbevex.nuanting.R.id.ivFullSend)
    ImageView ivFullSend;

    /**
     * setContentView must come before ButterKnife.bind, and bind must come before init, because
     * init uses the bound views right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god_qualification_detail);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Category type from getCategoryById. It stays 1 until that response arrives, so a share made
     * earlier uses the non-2 title and text.
     */
    private int type = 1;
    /**
     * Wires the top bar, click listeners and refresh callbacks, then starts the network loads; the
     * loads finish in any order.
     */
    private void init() {
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_time_qualification_zizhi);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
            // The share button ignores taps until the detail has loaded with a non-empty uid,
            // since the link and texts are built from that detail.
            mTopBar.addRightImageButton(R.mipmap.icon_more, R.id.topbar_right_btn).setOnClickListener(v -> {
            if (mCategoryDetial == null || TextUtils.isEmpty(mCategoryDetial.getUid()))
                return;
            // The share link carries the loaded user's uid twice, once as dsid and once as uid,
            // plus the category id and the app channel id.
            String url = UrlManager.INSTANCE.getH5Head() + "/godCategoryInfo/index.html?dsid="
                    + mCategoryDetial.getUid()
                    + "&uid=" + mCategoryDetial.getUid()
                    + "&categoryId=" +  mCategoryDetial.getCategoryId()
                    + "&channelId="+ StaticData.APP_CHANNEL_ID;
            String title;
            String text;
            // Type 2 uses a title that names only the user and a fixed text; any other type names
            // the category in both title and text.
            if(type == 2){
                title = getString(R.string.msg_code_yqh_text)+mCategoryDetial.getNickName() + getString(R.string.msg_code_yq_together);
                text = getString(R.string.msg_code_yq_b);
            }else {
                title = getString(R.string.msg_code_yqh_text)+mCategoryDetial.getNickName()+getString(R.string.msg_code_yq_c)+mCategoryDetial.getCategoryName()+"！";
                text = mCategoryDetial.getCategoryName()+getString(R.string.msg_code_yq_d);
            }

            ShareDialog shareDialog = new ShareDialog();
            shareDialog.setShareType(new ShareDefault(this, StaticData.formatImageUrl(mCategoryDetial.getHeadPic()), url, title, text));
            // Each share choice logs an analytics click event with the share type, target and the
            // user's uid.
            shareDialog.setShareItemListener((shareType, shareFrom) -> {
                ValvaviaDataAPI.sharedInstance().onEvent(this, null, "主播资质分享"+mCategoryDetial.getCategoryName(), "click", "点击分享"+shareType+"到"+shareFrom, mCategoryDetial.getUid());
            });
            shareDialog.show(getSupportFragmentManager());
        });

        mChartBtn.setOnClickListener(this);
        mOrderBtn.setOnClickListener(this);

        mUserIcon.setOnClickListener(this);

        // Missing extras give null values; the request methods below then return at once because
        // TextUtils.isEmpty treats null as empty.
        uid = getIntent().getStringExtra("uid");
        String categoryId = getIntent().getStringExtra("categoryId");
        isEightEnter = getIntent().getBooleanExtra("isEightEnter", false);

        // Viewing one's own profile hides the bottom action bar and the follow button, and skips
        // the follow-state request.
        boolean isMySelf = Preferences.getUser().getUid().equals(uid);
        if(isMySelf){
            mBottomLayout.setVisibility(View.GONE);
            btnFollow.setVisibility(View.GONE);
            // With the bottom bar gone, the refresh layout is re-laid out below the top bar at
            // full size with zero margins so it takes the freed space.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.layout_topbar);
            layoutParams.setMargins(0, 0, 0, 0);
            mRefreshLayout.setLayoutParams(layoutParams);
        }else{
            getIfAttition(uid);
        }
        btnFollow.setOnClickListener(this);
        // The empty view stays in its loading state until a category or detail response hides it
        // or replaces it with an error.
        mEmptyView.show(true);

        // The category request only sets type for the share texts, so it runs alongside the detail
        // request without waiting for it.
        getCategoryById(categoryId);

        if(!isEightEnter){
            getGodCategoryDetailed(uid, categoryId);
        }else{
            getEightGodCategoryDetailed(uid, categoryId);
        }


        mCommentAdapter = new CommentAdapter(this, new ArrayList<>());
        mCommentListView.setAdapter(mCommentAdapter);

        // Refresh and load-more capture the intent's uid and categoryId, not the ones from the
        // loaded detail.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getCommentList(uid, categoryId);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                getCommentList(uid, categoryId);
            }
        });
    }

    /**
     * Asks the server whether the current user follows targetUid and styles the follow button to
     * match; network errors leave the button as it is.
     */
    private void getIfAttition(String targetUid) {
        if (TextUtils.isEmpty(targetUid)) {
            return;
        }
        RequestClient.ifAttition(targetUid, "user", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);

                if (result.isSuccess()) {
                    // The response can arrive after the screen is closed, so it returns before
                    // touching any views.
                    if (isDestroyed())
                        return;

                    // A value of 1 means already followed, and any other value means not followed;
                    // both the flag and the button style follow from it.
                    int attention = result.getObject(Integer.class);

                    isAttition = attention == 1;

                    if (attention == 1) {
                        btnFollow.setBackgroundResource(R.drawable.shape_gray_bg);
                        btnFollow.setTextColor(Color.parseColor("#666666"));
                        btnFollow.setText(
                                DemoCache.getContext().getString(R.string.msg_res_room_followed));
                        btnFollow.setPadding(24, 12, 24, 12);
                    } else {
                        btnFollow
                                .setBackgroundResource(R.drawable.btn_hollow_common_normal);
                        btnFollow.setTextColor(Color.parseColor("#9255f6"));
                        btnFollow.setText(
                                DemoCache.getContext().getString(R.string.msg_res_user_follow));
                        btnFollow.setPadding(24, 12, 24, 12);
                    }
                }
            }
        });
    }


    /**
     * Fetches the category only to read its type; an empty id skips the request, and a failed
     * request shows a network error in the empty view.
     */
    private void getCategoryById(String categoryId) {
        if (TextUtils.isEmpty(categoryId))
            return;
        RequestClient.getCategoryById(categoryId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
            }

            @Override
            public void onResponse(String response, int id) {
                // Any response that arrives hides the loading view, even if the detail request is
                // still pending; a non-success code shows its message instead.
                mEmptyView.hide();
                STResponse result = STResponse.init(response);
                if (result.getCode() != STResponse.RESPONSE_CODE_SUCCESS) {
                    mEmptyView.show(result.getMessage(), null);
                    return;
                }
                CategoryBean bean = result.getObject(CategoryBean.class);
                if (bean == null)
                    return;
                type = bean.getType();
            }
        });
    }

    /**
     * Loads the detail for the user and category. A non-success code shows the server message and
     * closes the screen; a null body leaves the screen unfilled.
     */
    private void getGodCategoryDetailed(String uid, String categoryId) {
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(categoryId))
            return;
        RequestClient.getGodCategoryDetailed(uid, categoryId, mPage, mSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
            }

            @Override
            public void onResponse(String response, int id) {
                mEmptyView.hide();
                STResponse result = STResponse.init(response);
                // Closing here keeps the user from acting on a profile that failed to load, such
                // as ordering with no detail.
                if (result.getCode() != STResponse.RESPONSE_CODE_SUCCESS) {
                   showToast(result.getMessage());
                    finish();
                    return;
                }
                CategoryDetial bean = result.getObject(CategoryDetial.class);
                if (bean == null)
                    return;
                setData(bean);
            }
        });
    }

    /**
     * Same flow as getGodCategoryDetailed against the other endpoint, chosen when isEightEnter is
     * true.
     */
    private void getEightGodCategoryDetailed(String uid, String categoryId) {

        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(categoryId))
            return;
        RequestClient.getEightGodCategoryDetailed(uid, categoryId, mPage, mSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
            }

            @Override
            public void onResponse(String response, int id) {
                mEmptyView.hide();
                STResponse result = STResponse.init(response);
                if (result.getCode() != STResponse.RESPONSE_CODE_SUCCESS) {
                    showToast(result.getMessage());
                    finish();
                    return;
                }
                CategoryDetial bean = result.getObject(CategoryDetial.class);
                if (bean == null)
                    return;
                setData(bean);
            }
        });
    }


    /**
     * Fills every profile view from the detail, sets up the voice player and the order-area
     * dialog, then starts the first comment request.
     */
    private void setData(final CategoryDetial data) {
            // The star tip is shown if any of the user's categories has a name equal to the
            // star-title string; the first match ends the loop, and nothing here hides the tip
            // again.
            for(GodCategory category : data.getGodCategoryList()){
                if(getResources().getString(R.string.msg_res_god_star_title).equals(category.getCategoryName())){
                    llStarTip.setVisibility(View.VISIBLE);
                    break;
                }
            }


        // Saved before any view is filled, so the click handlers can use it from this point on.
        mCategoryDetial = data;
        mUserIcon.setImageUrl(data.getHeadPic());
        mNickname.setText(data.getNickName());
        // Sex 1 selects the female badge, icon and voice background; every other value uses the
        // male ones.
        boolean isFemale = data.getSex() == 1;
        mSexAgeLayout.setBackgroundResource(isFemale ? R.drawable.shape_home_play_female : R.drawable.shape_home_play_male);
        mSex.setImageResource(isFemale ? R.mipmap.icon_nv : R.mipmap.icon_nan);
        mAge.setText(data.getAge());

        // Service time, order area and location each fall back to the not-filled hint string when
        // empty.
        tvTime.setText(TextUtils.isEmpty(data.getServiceTime()) ? getString(R.string.msg_res_god_service_not_input_hint) : data.getServiceTime());

        tvAre.setText(TextUtils.isEmpty(data.getOrderArea()) ? getString(R.string.msg_res_god_service_not_input_hint) : data.getOrderArea());
        // The more button is hidden when the order area is empty or 20 characters or fewer; a
        // 25-character area leaves it in its layout state so the full text can be opened.
        if(TextUtils.isEmpty(data.getOrderArea()) || data.getOrderArea().length()  <= 20){
            tvAreMore.setVisibility(View.GONE);
        }
        // The dialog shows the whole order area text with status 0 and closes on an outside touch.
        tvAreMore.setOnClickListener(v -> {
            CampaignExplandDialog campaignExplandDialog = new CampaignExplandDialog(this);
            campaignExplandDialog.setStatus(0);
            campaignExplandDialog.setContent(data.getOrderArea());
            campaignExplandDialog.setCanceledOnTouchOutside(true);
            campaignExplandDialog.show();
        });
        tvLocation.setText(TextUtils.isEmpty(data.getGoodLocation()) ? getString(R.string.msg_res_god_service_not_input_hint) : data.getGoodLocation());

        // Only game type "1" shows the group; any other type hides it and the more button, even if
        // the area text is long.
        if("1".equals(data.getGameType())) {
            group.setVisibility(View.VISIBLE);
        }else {
            group.setVisibility(View.GONE);
            tvAreMore.setVisibility(View.GONE);
        }
        String city;
        // When the city equals the city_sxq string, the province is shown in its place.
        if (this.getString(R.string.city_sxq).equals(data.getCity())) {
            city = data.getProvince();
        } else {
            city = data.getCity();
        }
        String taskTip;
        // Online value 0 gives the offline string, 2 the playing string, and any other value, such
        // as 1, the online string.
        if (data.getIfOnline() == 0) {
            taskTip = getString(R.string.msg_code_god_state_offline);
        } else if (data.getIfOnline() == 2) {
            taskTip = getString(R.string.msg_code_god_state_playing);
        } else {
            taskTip = getString(R.string.msg_code_god_state_online);
        }
        // A value of 1 shows the full-send label; any other value sets resource 0, which leaves
        // the image view with no image.
        ivFullSend.setImageResource(data.getFullGiveStutas() == 1 ? R.mipmap.icon_full_send_label_play2: 0);

        // With a city the line reads "city | state"; with an empty city only the state string is
        // shown.
        mCity.setText(TextUtils.isEmpty(city) ? taskTip : city + " | " + taskTip);
        mSignature.setText(data.getOrderRemark());
        // Skipping the memory cache makes this qualification image load through Glide's non-memory
        // path each time instead of coming from the in-memory cache.
        Glide.with(DemoCache.getContext()).applyDefaultRequestOptions(RequestOptions.skipMemoryCacheOf(true))
                .load(StaticData.formatImageUrl(data.getSkillPic())).into(mQualificationImage);
        mGameName.setText(data.getCategoryName());
        mLevel.setText(data.getLevel());
        // The price is shown after a yuan sign, passed through Utils.subZeroAndDot first, followed
        // by the unit after a slash.
        mPrice.setText("￥" + Utils.subZeroAndDot(data.getPrice()));
        mUnit.setText("/" + data.getUnit());
        mOrderCount.setText("" + data.getOrderNum());

        // The voice block is shown only when a voice URL exists; its length is shown with a
        // double-quote style seconds mark.
        boolean isVoice = !TextUtils.isEmpty(data.getVoiceUrl());
        mVoiceLayout.setVisibility(isVoice ? View.VISIBLE : View.GONE);
        mVoiceLayout.setBackgroundResource(isFemale ? R.drawable.bg_voice_girl : R.drawable.bg_voice_boy);
        mVoiceTime.setText(data.getVoiceLength() + "''");

        mSmStatus.setVisibility(data.getIfCertAuth() == 1 ? View.VISIBLE : View.GONE);
        mYzStatus.setVisibility(TextUtils.isEmpty(data.getVideoPic()) ? View.GONE : View.VISIBLE);
        // A tap swaps the static icon for the SVGA animation and starts playback; the completion
        // callback swaps them back.
        mVoiceLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while MediaManager is playing or when the clip is under 5
                // seconds, so a 3-second clip never plays from here.
                if (MediaManager.isPlaying() || data.getVoiceLength() < 5)
                    return;
                mVoiceImage.setVisibility(View.GONE);
                SVGAParser parser = new SVGAParser(GodQualificationDetailActivity.this);
                // The animation is decoded from assets asynchronously; a decode error leaves the
                // static icon hidden with no animation until playback ends.
                parser.decodeFromAssets("anim/svga_usercenter_play_voice.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        mAnimVoice.setImageDrawable(drawable);
                        mAnimVoice.setFillMode(SVGAImageView.FillMode.Forward);
                        mAnimVoice.startAnimation();
                    }

                    @Override
                    public void onError() {
                    }
                });
                isPlaying = true;
                // Any earlier player is released before the new clip starts so two sounds cannot
                // overlap.
                MediaManager.release();
                MediaManager.playSound(StaticData.formatImageUrl(data.getVoiceUrl()), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        isPlaying = false;
                        mVoiceImage.setVisibility(View.VISIBLE);
                        mAnimVoice.stopAnimation(true);
                    }
                });
            }
        });
        // Comments are requested with the uid and category id from the detail, not the intent
        // values that refresh and load-more use.
        getCommentList(data.getUid(), data.getCategoryId());
    }

    @Override
    public void onClick(View v) {
        // The avatar opens the full profile, the follow button toggles following, and chat and
        // order open their screens for a result; the data-dependent branches return while the
        // detail is null.
        switch (v.getId()) {
            case R.id.ivUIcon:
            case R.id.layout_user:

                if(mCategoryDetial == null)
                    return;

                startActivity(new Intent(this, GodInfoActivity.class)
                        .putExtra("godUid", mCategoryDetial.getUid()));
                break;
            case R.id.btnFollow:
                if (isAttition) {
                    cancelAttition();
                }else{
                    attition();
                }
                break;
            // Chat is opened with the IM account built from the IM prefix plus the uid, and the
            // detail, isEightEnter and session customization are passed along; a click event is
            // logged.
            case R.id.btn_chart:
                if (mCategoryDetial == null)
                    return;
                Intent intent = new Intent(this, P2PMessageActivity.class);
                intent.putExtra("account", StaticData.getIMHead()+ mCategoryDetial.getUid());
                intent.putExtra("nickname", mCategoryDetial.getNickName());
                intent.putExtra("fromGategoryDetail", true);
                intent.putExtra("CategoryDetial", mCategoryDetial);
                intent.putExtra("isEightEnter", isEightEnter);
                intent.putExtra("customization", NimUIKitImpl.getCommonP2PSessionCustomization());
                startActivityForResult(intent, REQUEST_CODE_MESSAGE);
                ValvaviaDataAPI.sharedInstance().onEvent(this, v, "主播主页", "click", "主播资质主页-点击聊天", mCategoryDetial.getCategoryId() + "&" + mCategoryDetial.getUid());
                break;
            // The order screen gets the whole detail and isEightEnter; a RESULT_OK from it closes
            // this screen in onActivityResult.
            case R.id.btn_order:
                if (mCategoryDetial == null)
                    return;
                startActivityForResult(new Intent(this, OrderActivity.class)
                        .putExtra("CategoryDetial", mCategoryDetial)
                        .putExtra("isEightEnter", isEightEnter), REQUEST_CODE_ORDER);
                ValvaviaDataAPI.sharedInstance().onEvent(this, v, "主播主页", "click", "主播资质主页-点击下单", mCategoryDetial.getCategoryId() + "&" + mCategoryDetial.getUid());

                break;

        }
    }

    /**
     * Logs a follow event, then asks the server to follow uid. Success sets the flag and the
     * followed button style; a server failure shows its message, and a network error changes
     * nothing.
     */
    private void attition() {
        if (TextUtils.isEmpty(uid))
            return;
        ValvaviaDataAPI.sharedInstance().onEvent(this, null, "关注", "click", "用户", uid + "");

        RequestClient.setFollower(uid, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    isAttition = true;
                    btnFollow.setBackgroundResource(R.drawable.shape_gray_bg);
                    btnFollow.setTextColor(Color.parseColor("#666666"));
                    btnFollow
                            .setText(DemoCache.getContext().getString(R.string.msg_res_room_followed));
                    btnFollow.setPadding(24, 12, 24, 12);
                    showToast(getString(R.string.msg_code_chat_attention_success));
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }

    /**
     * Mirror of attition: logs an unfollow event, then on success clears the flag and restores the
     * follow style with white text; a network error changes nothing.
     */
    private void cancelAttition() {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        ValvaviaDataAPI.sharedInstance().onEvent(this, null, "取消关注", "click", "用户", uid + "");

        RequestClient.cancelFollower(uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    isAttition = false;
                    btnFollow.setBackgroundResource(R.drawable.btn_common_selector);
                    btnFollow.setTextColor(Color.parseColor("#ffffff"));
                    btnFollow
                            .setText(DemoCache.getContext().getString(R.string.msg_res_user_follow));
                    btnFollow.setPadding(24, 12, 24, 12);
                    showToast(getString(R.string.msg_code_chat_cancel_attention_success));
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }

    /**
     * Requests page mPage of comments; returns early when either id is empty. Refresh and
     * load-more both end here, and the refresh indicators are stopped on every response and error.
     */
    private void getCommentList(String uid, String categoryId) {
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(categoryId))
            return;
        RequestClient.getCommentList(uid, categoryId, mPage, mSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                finishRefesh();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                // Indicators are stopped before the result code is checked, so a failed page still
                // ends the spinner.
                finishRefesh();

                if (result.getCode() != STResponse.RESPONSE_CODE_SUCCESS) {
                    showToast(result.getMessage());
                    return;
                }
                CategoryCommentBean bean = result.getObject(CategoryCommentBean.class);
                // An empty or missing first page shows the no-comment text and hides the score;
                // later empty pages fall through to the footer check.
                if (mPage == 1 && (bean == null || bean.getCommentList() == null || bean.getCommentList().size() == 0)) {
                    mComment.setText(getString(R.string.msg_code_empty_comment));
                    mScore.setVisibility(View.GONE);
                    return;
                }
                if (bean == null)
                    return;
                // Adapter receives the list together with mPage.
                mCommentAdapter.setData(bean.getCommentList(), mPage);

                // Show a one-time footer explaining how many comments are hidden
                if ((mPage == 1 && mSize >= bean.getTotalNum() && bean.getHideNum() > 0) ||
                        (mPage > 1 && bean.getHideNum() > 0 && (bean.getCommentList() == null || bean.getCommentList().size() == 0))) {
                    // The footer is added only when the list has none yet, so repeated pages do
                    // not stack footers; for example page 1 with 7 total and 3 hidden adds it
                    // once.
                    if (mCommentListView.getFooterViewsCount() == 0) {
                        View footerView = LayoutInflater.from(GodQualificationDetailActivity.this).inflate(R.layout.layout_hide_explain, null);
                        ((TextView) footerView.findViewById(R.id.tvTip)).setText(getString(R.string.msg_code_you) + bean.getHideNum() + getString(R.string.msg_code_comment_hided_text));
                        mCommentListView.addFooterView(footerView);
                        // Once the hidden-count footer is shown, load-more is turned off, since
                        // the remaining comments are hidden.
                        mRefreshLayout.setEnableLoadMore(false);
                        footerView.setOnClickListener((v) -> {
                            CampaignExplandDialog campaignExplandDialog = new CampaignExplandDialog(GodQualificationDetailActivity.this);
                            // Tapping the footer opens the explanation dialog with status 3.
                            campaignExplandDialog.setStatus(3);
                            campaignExplandDialog.setTitle(getString(R.string.msg_code_expland));
                            campaignExplandDialog.setCanceledOnTouchOutside(true);
                            campaignExplandDialog.show();
                        });
                    }
                }

                // A total of 0 shows the no-comment text; otherwise the comment label is followed
                // by the total and a closing parenthesis, such as 12).
                if (bean.getTotalNum() == 0) {
                    mComment.setText(getString(R.string.msg_code_empty_comment));
                } else {
                    mComment.setText(getString(R.string.msg_code_comment_text) + bean.getTotalNum() + ")");
                }
                // The score text is set from each non-empty response, followed by the score suffix
                // string.
                mScore.setText(bean.getScore() + getString(R.string.msg_code_sorce));
            }
        });

    }

    /**
     * Non-OK results are ignored. A finished order closes this screen; a chat result is passed up
     * as RESULT_OK before closing, so the screen that opened this one also sees it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_CODE_ORDER:
                finish();
                break;
            case REQUEST_CODE_MESSAGE:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Stops both the refresh and load-more indicators after 1000 ms; the null check covers calls
     * that arrive when the layout is not bound.
     */
    private void finishRefesh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(1000);
            mRefreshLayout.finishLoadMore(1000);
        }
    }

    /**
     * Releasing the shared player stops any voice clip that is still playing when the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManager.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
