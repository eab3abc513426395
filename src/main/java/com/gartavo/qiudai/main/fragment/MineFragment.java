/*
 * Drives the signed-in user's profile page: header (avatar, nickname, id, level badges), a
 * wealth-level progress bar, guild status, and a menu grid whose entries depend on the user's
 * verification and guild state. The cached UserBean read from Preferences in init is drawn at
 * once. getToken then refreshes it from the server, saves it back and redraws it. A separate
 * UserCenterInfo fetch (getUserInfoV4) feeds the guild label, which onClick later reads to choose
 * a screen. AuthCheck results rebuild the grid on each resume. A local broadcast receiver,
 * EventBus subscriptions and an IM online-status observer push later changes into the same cached
 * bean and views.
 */
package com.gartavo.qiudai.main.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.model.MineOperationBean;
import com.gartavo.qiudai.contact.helper.UserUpdateHelper;
import com.gartavo.qiudai.main.activity.ApplyGodUtils;
import com.gartavo.qiudai.main.activity.ApplyStep4Activity;
import com.gartavo.qiudai.main.activity.EditUserInfoV3Activity;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.main.activity.MessageActivity;
import com.gartavo.qiudai.main.activity.MyOrderActivity;
import com.gartavo.qiudai.main.activity.QualificationActivity;
import com.gartavo.qiudai.main.activity.SettingsActivity;
import com.gartavo.qiudai.main.activity.TixianV2Activity;
import com.gartavo.qiudai.main.activity.authentication.AuthenticationActivity;
import com.gartavo.qiudai.main.activity.authentication.model.AuditSociaty;
import com.gartavo.qiudai.main.activity.authentication.model.AuthenticationStatus;
import com.gartavo.qiudai.main.activity.authentication.model.VerifyStateChange;
import com.gartavo.qiudai.main.activity.authentication.v2.AuthCheck;
import com.gartavo.qiudai.main.activity.authentication.v2.AuthMainActivity;
import com.gartavo.qiudai.main.activity.authentication.v2.AuthResultActivity;
import com.gartavo.qiudai.main.adapter.MineMenuGridAdapter;
import com.gartavo.qiudai.main.helper.WealthTitleHelper;
import com.gartavo.qiudai.main.model.UserCenterInfo;
import com.gartavo.qiudai.main.model.UserSocaiatyReviewBean;
import com.gartavo.qiudai.module.camaign.CampaignSetActivity;
import com.gartavo.qiudai.module.camaign.RecommendSetActivity;
import com.gartavo.qiudai.module.coupon.MyCouponActivity;
import com.gartavo.qiudai.module.event.AvatarChangeEvent;
import com.gartavo.qiudai.module.event.MineRefreshEvent;
import com.gartavo.qiudai.module.help.UserHelpActivity;
import com.gartavo.qiudai.module.uc.dress.PersonalityDressActivity;
import com.gartavo.qiudai.module.uc.guild.GuildEnterActivity;
import com.gartavo.qiudai.module.uc.guild.GuildManagerActivity;
import com.gartavo.qiudai.module.uc.guild.GuildResultActivity;
import com.gartavo.qiudai.module.uc.room.RoomManagerV2Activity;
import com.gartavo.qiudai.module.widget.share.ShareDialog;
import com.gartavo.qiudai.module.widget.share.base.ShareGodInfo;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.gartavo.qiudai.wallet.activity.GiftDetailActivity;
import com.gartavo.qiudai.wallet.activity.MyTeQuanActivity;
import com.gartavo.qiudai.wallet.activity.MyWalletActivity;
import com.gartavo.qiudai.widget.GradientColorTextView;
import com.gartavo.qiudai.widget.MGridView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.mode.GodDetailBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nim.uikit.util.DaiDaiMessageUtils;
import com.netease.nim.uikit.util.ServiceUtils;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is itself the click listener for every fixed view wired in addClicklistener, and
 * onClick tells them apart by view id.
 */
public class MineFragment extends TFragment implements View.OnClickListener {

    @BindView(R.id.layout_user_info)
    ConstraintLayout mUserInfoLayout;
    /**
     * Binds from a second generated R class; the tv_nickname case in onClick uses the same class
     * so the id values match.
     */
    @BindView(com.solbevex.nuanting.R.id.back)
    ImageView back;
    @BindView(com.solbevex.nuanting.R.id.tv_nickname)
    TextView mNickName;
    @BindView(com.solbevex.nuanting.R.id.iv_sex)
    ImageView mSex;
    @BindView(R.id.layout_order)
    LinearLayout mOrderLayout;
    @BindView(R.id.layout_zizhi)
    LinearLayout mZiZhiLayout;
    @BindView(R.id.iv_user_icon)
    RoundedImageView mUserIcon;
    @BindView(R.id.iv_cf_level)
    ImageView mWealthLevel;
    @BindView(R.id.iv_meili_level)
    ImageView mMeiliLevel;
    @BindView(R.id.gridview)
    MGridView myGridView;
    @BindView(R.id.tv_caifu_value)
    TextView mMyWealthValue;
    @BindView(R.id.tv_my_current_role)
    TextView mCurrentRoleTV;
    @BindView(R.id.tv_my_next_role)
    TextView mNextRoleTV;
    @BindView(R.id.layout_tixian)
    LinearLayout mTixianLayout;
    @BindView(R.id.iv_current_role)
    ImageView mCurrentRole;
    @BindView(R.id.iv_next_role)
    ImageView mNextRole;
    @BindView(R.id.tv_daidai_number)
    TextView mDaiDaiNumber;
    @BindView(R.id.tv_conference)
    TextView mConference;
    @BindView(R.id.iv_link)
    ImageView mLinkImage;
    @BindView(R.id.layout_apply_conference)
    LinearLayout mConferenceLayout;
    @BindView(R.id.layout_god_player)
    LinearLayout mGodLayout;
    /**
     * Tap target that starts the god-apply flow through getGodApplyInfo, not a container layout.
     */
    @BindView(R.id.layout_normal_player)
    ImageView mNormalPlayerLayout;
    @BindView(R.id.pb)
    ZzHorizontalProgressBar mProgress;
    @BindView(R.id.tv_need_diamond)
    TextView mNeedDiamondToNextRole;
    @BindView(R.id.iv_next_role_bg)
    ImageView mNextRoleBg;
    @BindView(R.id.iv_settings)
    ImageView mSeetings;
    @BindView(R.id.layout_need_coast)
    LinearLayout mNeedCoastLayout;
    @BindView(R.id.tv_conference_status)
    TextView mConferenceStatus;
    /**
     * Shown only when the parsed wealth level is 10 or more, in place of the amount-needed row.
     */
    @BindView(R.id.tv_end_level)
    GradientColorTextView mEndLevel;
    @BindView(R.id.layout_activity_settings)
    LinearLayout mActivitySettings;
    @BindView(R.id.layout_recommend)
    LinearLayout mRecommendSettings;
    @BindView(R.id.iv_arrow_mine)
    ImageView mArrow;
    /**
     * Hidden once a user-center response carries a cert record; nothing in this class shows it
     * again.
     */
    @BindView(R.id.llSm)
    View mStatusSM;
    @BindView(R.id.ivSet)
    ImageView ivSet;
    @BindView(R.id.iv_to_wealth)
    ImageView mGoToWealthIV;

    /**
     * Recreated on every initGridView call, so it always holds the list built for the latest auth
     * status.
     */
    MineMenuGridAdapter gridAdapter;

    /**
     * Cache of the god detail response; once set, later link taps share straight away without
     * another request.
     */
    private GodDetailBean mGodDetailBean;

    /**
     * Loading dialog built in init; getGodApplyInfo shows it and the apply callback dismisses it.
     */
    QMUITipDialog mTipDialog;
    /**
     * Static and public, so it is shared by all instances and readable from other classes. In this
     * class it is written only in updateSociaty, and it is not cleared when a later response lacks
     * a guild record.
     */
    public static String UNION_ID = "";

    /**
     * Storage permissions checked before saving a share image and requested under request code 110
     * when any is missing.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Null when Preferences holds no user, and most methods then return early. getToken and the
     * broadcast receiver change it in place and write it back with Preferences.saveUser.
     */
    private UserBean mSTUserBean;

    /**
     * Parallel to mMenuTitle by index; both arrays have 13 entries. The drawable id also serves as
     * each entry's identity, both for filtering in initGridView and for dispatching grid taps.
     */
    private int[] mMenuImageRes = new int[]{
            R.mipmap.icon_my_wallet,
            R.mipmap.icon_mine_gift,
            R.mipmap.icon_mine_gxzb,
            R.mipmap.icon_mine_room,
            R.mipmap.icon_my_coupon,
            R.mipmap.icon_my_tequan,
            R.mipmap.icon_help,
            R.mipmap.icon_peiwan,
            R.mipmap.icon_enter_guild,
            R.mipmap.icon_my_guild,
            R.mipmap.icon_mine_voice,
            R.mipmap.icon_mine_recommend,
            R.mipmap.icon_mine_account_settings
    };

    /**
     * Resolved once, when the fragment instance is constructed, through the application context
     * from DemoCache, so that context must exist before newInstance runs.
     */
    private String[] mMenuTitle = new String[]{
            DemoCache.getContext().getString(R.string.msg_code_title_my_wallet),
            DemoCache.getContext().getString(R.string.msg_code_my_gift),
            DemoCache.getContext().getString(R.string.msg_code_title_gxz),// 个性装扮
            DemoCache.getContext().getString(R.string.msg_code_room_manager),
            DemoCache.getContext().getString(R.string.msg_code_title_coupon),
            DemoCache.getContext().getString(R.string.msg_code_title_caifu_level),
            DemoCache.getContext().getString(R.string.msg_code_title_user_help),
            DemoCache.getContext().getString(R.string.peiwan_tip3),
            DemoCache.getContext().getString(R.string.msg_res_mine_gh_join),
            DemoCache.getContext().getString(R.string.str_my_guild),
            DemoCache.getContext().getString(R.string.msg_code_voice_jianding),
            DemoCache.getContext().getString(R.string.msg_res_mine_go_recommond),
            DemoCache.getContext().getString(R.string.settings)
    };

    /**
     * Passes an empty argument Bundle; the fragment reads nothing from its arguments.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills every @BindView field here, so those fields can only be used from
        // onViewCreated onward.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Fragments switched with show/hide get this callback instead of onResume, so the server
     * refresh is repeated here whenever the page becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getToken();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before init so events posted during setup are delivered; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        init();
    }

    /**
     * Order matters here: mSTUserBean must be loaded before getToken and updataUser, which both
     * return early or draw nothing while it is null.
     */
    private void init() {
        mTipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();
        mSTUserBean = Preferences.getUser();
        DaiDaiMessageUtils.initMessageCode();
        addClicklistener();
        mUserBroadcastRecever = new UserBroadcastRecever();
        // The receiver is not exported (below Android 13 it requires the app's own signature
        // permission), so only broadcasts from this app reach it.
        UI.registerNotExported(getContext(), mUserBroadcastRecever, new IntentFilter(ACTION_USER));
        getToken();
        // Draws the cached values immediately; getToken's response redraws them once the server
        // copy arrives.
        updataUser();
        // Starts the IM status observer that pushes the profile to the IM service after each
        // login.
        observeOnlinStatus();
        back.setOnClickListener(v -> getActivity().finish());
        // Gives the back button the initial focus and takes focus away from the grid, so the grid
        // does not claim it when it is filled.
        back.requestFocus();
        back.setFocusable(true);
        myGridView.setFocusable(false);
    }

    /**
     * Every view registered here is handled in onClick; a view added here without a matching case
     * there does nothing when tapped.
     */
    private void addClicklistener() {
        mOrderLayout.setOnClickListener(this);
        mZiZhiLayout.setOnClickListener(this);
        mTixianLayout.setOnClickListener(this);
        mLinkImage.setOnClickListener(this);
        ivSet.setOnClickListener(this);
        mUserIcon.setOnClickListener(this);
        mNickName.setOnClickListener(this);
        mUserInfoLayout.setOnClickListener(this);
        mDaiDaiNumber.setOnClickListener(this);
        mConferenceLayout.setOnClickListener(this);
        mSeetings.setOnClickListener(this);
        mNormalPlayerLayout.setOnClickListener(this);
        mActivitySettings.setOnClickListener(this);
        mRecommendSettings.setOnClickListener(this);
        mGoToWealthIV.setOnClickListener(this);
    }

    /**
     * Reads the level string as "level_sub" and uses only the part before the underscore. An empty
     * level, "0" or "0_0" takes the level-0 default branch. A level without an underscore, such as
     * "5", updates only the amount text. Example: "3_2" parses to 3, showing icons small_3 and
     * small_4 with the titles for level 3.
     */
    private void updateWealthBar() {
        if (mSTUserBean == null) {
            return;
        }
        String level = mSTUserBean.getWealthLevel();
        // The raw wealth amount is shown as plain text; the level icons and texts below come only
        // from the level string.
        mMyWealthValue.setText(mSTUserBean.getWealthAmount() + "");
        if (!TextUtils.isEmpty(level) && !"0".equals(level) && !"0_0".equals(level)) {
            if (level.contains("_")) {
                String[] ss = level.split("_");
                if (ss != null && ss.length > 0) {
                    String s = ss[0];
                    try {
                        // A non-numeric first part, such as "x_1", throws here and is swallowed,
                        // so the level widgets keep whatever they showed before.
                        int l = Integer.parseInt(s);
                        // Below 10 there is a next level. Icons are looked up by name through
                        // Tools.getResId on R.mipmap, so level 9 needs a drawable named
                        // icon_tequan_small_10.
                        if (l < 10) {
                            mCurrentRole.setImageResource(Tools.getResId("icon_tequan_small_" + s, R.mipmap.class));
                            //当前特权值
                            mNextRole.setImageResource(Tools.getResId("icon_tequan_small_" + (l + 1), R.mipmap.class));
                            //下个特权值
                            mCurrentRoleTV.setText(WealthTitleHelper.getCurrentTitle(l));
                            //当前等级称号
                            mNextRoleTV.setText(WealthTitleHelper.getNextLevelTitel(l));
                            //下个等级称号
                            mNeedCoastLayout.setVisibility(View.VISIBLE);
                            mEndLevel.setVisibility(View.GONE);
                        } else {
                            // Level 10 or above is treated as the top: the next-level icon and
                            // title are hidden, the background changes and the end-level label
                            // replaces the cost row.
                            mCurrentRole.setImageResource(R.mipmap.icon_tequan_small_10);
                            mCurrentRoleTV.setText(WealthTitleHelper.getCurrentTitle(l));
                            mNextRoleBg.setImageResource(R.mipmap.me_medal_bg2);
                            mNextRoleTV.setVisibility(View.INVISIBLE);
                            mNextRole.setVisibility(View.INVISIBLE);
                            mNeedCoastLayout.setVisibility(View.GONE);
                            mEndLevel.setVisibility(View.VISIBLE);
                        }
                        // Both branches show the amount still needed plus a suffix string and set
                        // the bar from WealthTitleHelper, which receives the level and the current
                        // amount.
                        mNeedDiamondToNextRole.setText(WealthTitleHelper.getNeedWealthForUpgradeLevel(l, mSTUserBean.getWealthAmount()) + DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_c));
                        mProgress.setProgress(WealthTitleHelper.upgradeProgress(l, mSTUserBean.getWealthAmount()));
                    } catch (Exception e) {

                    }
                }
            }
        } else {
            // Default display for a user with no level: level 0 and 1 icons and titles, and a
            // fixed string for the cost instead of a computed amount.
            mCurrentRole.setImageResource(Tools.getResId("icon_tequan_small_" + 0, R.mipmap.class));
            //当前特权值
            mNextRole.setImageResource(Tools.getResId("icon_tequan_small_" + 1, R.mipmap.class));
            //下个特权值
            mCurrentRoleTV.setText(WealthTitleHelper.getCurrentTitle(0));
            //当前等级称号
            mNextRoleTV.setText(WealthTitleHelper.getNextLevelTitel(0));
            //下个等级称号
            mNeedDiamondToNextRole.setText(DemoCache.getContext().getString(R.string.msg_code_one_diamond));
        }

    }

    /**
     * Fills the header from the cached bean only, without a network call. It ends in
     * updateWealthBar whether or not the bean is null.
     */
    private void updataUser() {
        if (mSTUserBean != null) {
            mUserIcon.setImageUrl(mSTUserBean.getAvatar());
            LogUtils.e("我的头像:" + mSTUserBean.getAvatar());
            mNickName.setText(mSTUserBean.getNickname());
            mDaiDaiNumber.setText(DemoCache.getContext().getString(R.string.msg_code_app_id_number) + mSTUserBean.getUid());
            mSTUserBean.getIfGod();
            // Sex value 1 selects the girl icon; any other value, including 0, selects the boy
            // icon.
            mSex.setImageResource(mSTUserBean.getSex() == 1 ? R.mipmap.me_girl : R.mipmap.me_boy);
            try {
                // Tools.getResImg receives flag 1 for the wealth badge and 0 for the glamour badge
                // below; any exception while resolving hides that badge instead of leaving a stale
                // image.
                int wealthLevel = Tools.getResImg(mSTUserBean.getWealthLevel(), 1);
                mWealthLevel.setImageResource(wealthLevel);
            } catch (Exception e) {
                mWealthLevel.setVisibility(View.GONE);
            }

            try {
                int meiliLevel = Tools.getResImg(mSTUserBean.getGlamourLevel(), 0);
                mMeiliLevel.setImageResource(meiliLevel);
            } catch (Exception e) {
                mMeiliLevel.setVisibility(View.GONE);
            }
        }
        updateWealthBar();
    }

    /**
     * The callback from AuthCheck rebuilds the grid and sets the guild link views. A null status
     * leaves everything unchanged, so the grid stays empty if the first check fails.
     */
    private void initUserInfo() {
        AuthCheck.INSTANCE.authInfo(new Function1<AuthenticationStatus, Unit>() {
            @Override
            public Unit invoke(AuthenticationStatus status) {
                if (status == null) {
                    return null;
                }
                boolean identity = status.getIdentityAuth();
                // Defaults to 0 when there is no user-auth record; initGridView receives it as
                // auditGod, and 0 opens the start of the auth flow.
                int authStatus = 0;
                if (status.getUserAuth() != null) {
                    authStatus = status.getUserAuth().getStatus();
                }
                boolean isSociaty = status.getSociatyUser();
                initGridView(authStatus, identity, isSociaty, status.getAuditSociaty());
                boolean isPeiWan = identity;
                // Only identity-verified users who are also guild members see the share link and
                // the guild row; mGodLayout is hidden in both branches.
                if (isPeiWan) {
                    mGodLayout.setVisibility(View.GONE);
                    mLinkImage.setVisibility(isSociaty ? View.VISIBLE : View.GONE);
                    mConferenceLayout.setVisibility(isSociaty ? View.VISIBLE : View.GONE);
                } else {
                    mGodLayout.setVisibility(View.GONE);
                    mLinkImage.setVisibility(View.GONE);
                    mConferenceLayout.setVisibility(View.GONE);
                }
                return null;
            }
        });
    }

    /**
     * Sets the guild label from mUserCenterInfo. Statuses 1, 2, 4 and 6 show the guild name, and
     * only status 1 adds the apply-status text. Any other status, or no record, shows the join
     * prompt. onClick compares the label text with that prompt, so changing the prompt string here
     * changes which screen a tap opens.
     */
    private void updateSociaty() {
        if (mUserCenterInfo != null) {
            UserSocaiatyReviewBean userSociatyVo = mUserCenterInfo.getUserSociatyVo();
            if (userSociatyVo != null) {
                UNION_ID = userSociatyVo.getSociatyId();
                LogUtils.e("MASTER_STATUS=" + UNION_ID);
            }
            if (userSociatyVo != null && (userSociatyVo.getSociatyStatus() == 1 || userSociatyVo.getSociatyStatus() == 2
                    || userSociatyVo.getSociatyStatus() == 4 || userSociatyVo.getSociatyStatus() == 6)) {
                // Removing the background resource shows the guild name as plain text rather than
                // styled as a join button.
                mConference.setBackgroundResource(0);
                mConference.setText(userSociatyVo.getSociatyName());
                if (userSociatyVo.getSociatyStatus() == 1) {
                    mConferenceStatus.setVisibility(View.VISIBLE);
                    mConferenceStatus.setText(userSociatyVo.getSociatyApplyStatusString());
                } else {
                    mConferenceStatus.setVisibility(View.GONE);
                }
            } else { //未加入
                mConference.setText(DemoCache.getContext().getString(R.string.msg_code_join_union));
                mConferenceStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null until the first successful user-center response; a failed or unsuccessful fetch keeps
     * the previous value.
     */
    private UserCenterInfo mUserCenterInfo;

    /**
     * Called on each resume, on both refresh events and after a guild cancellation reply. A
     * network error shows a toast; a non-success reply changes nothing.
     */
    private void getUserInfoV4() {
        if (mSTUserBean == null) {
            return;
        }
        RequestClient.getUserCenterInfoV4(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    mUserCenterInfo = stResponse.getObject(UserCenterInfo.class);
                    if (mUserCenterInfo != null && mUserCenterInfo.getUserCertVo() != null) {
                        mUserCenterInfo.getUserCertVo().getCertStatus();
                        mStatusSM.setVisibility(View.GONE);
                    }
                    if (mUserCenterInfo != null) {
                        updateSociaty();
                    }
                }
            }
        });
    }

    /**
     * Guild row taps branch on the record. With a guild name, status 2 opens guild management,
     * status 3 offers a re-apply dialog, and status 4 asks whether to agree to the termination.
     * Otherwise the label is checked. Status 2 has no break, so it also reaches the label check,
     * which only matches while the join prompt is shown.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_order:
                startActivity(new Intent(getContext(), MyOrderActivity.class).putExtra("isGod", true));
                break;
            case R.id.layout_tixian:
                startActivity(new Intent(getContext(), TixianV2Activity.class));
                break;
            case R.id.layout_activity_settings:
                startActivity(new Intent(getContext(), CampaignSetActivity.class));
                break;
            case R.id.layout_recommend:
                startActivity(new Intent(getContext(), RecommendSetActivity.class));
                break;
            case R.id.layout_apply_conference:
                if (mUserCenterInfo != null && mUserCenterInfo.getUserSociatyVo() != null) {
                    UserSocaiatyReviewBean userSociatyVo = mUserCenterInfo.getUserSociatyVo();
                    if (!TextUtils.isEmpty(userSociatyVo.getSociatyName())) {
                        if (userSociatyVo.getSociatyStatus() == 2) {
                            startActivity(new Intent(getContext(), GuildManagerActivity.class).putExtra("isFromMine", true));
                        }
                        // Status 3 breaks after showing the dialog, so the label check below never
                        // runs for it; only the OK button leads to the apply screen.
                        if (userSociatyVo.getSociatyStatus() == 3) {
                            EasyAlertDialogHelper.OnDialogActionListener actionListener = new EasyAlertDialogHelper.OnDialogActionListener() {
                                @Override
                                public void doCancelAction() {

                                }

                                @Override
                                public void doOkAction() {
                                    startActivity(new Intent(getContext(), ApplyStep4Activity.class).putExtra("isFromMine", true));
                                }
                            };
                            EasyAlertDialogHelper.createOkCancelDiolag(getContext(), null,
                                    getString(R.string.msg_code_union_apply_unpass),
                                    getString(R.string.msg_code_union_reapply), getString(R.string.cancel), true, actionListener).show();
                            break;
                        }
                        // Both dialog buttons send the response to the server: agree sends "1" and
                        // disagree sends "2" to cancelUserSociaty, which then refetches the user
                        // center.
                        if (userSociatyVo.getSociatyStatus() == 4) {  //解约通知
                            EasyAlertDialogHelper.OnDialogActionListener actionListener = new EasyAlertDialogHelper.OnDialogActionListener() {
                                @Override
                                public void doCancelAction() {
                                    cancelUserSociaty(userSociatyVo.getSociatyId(), "2");
                                }

                                @Override
                                public void doOkAction() {
                                    cancelUserSociaty(userSociatyVo.getSociatyId(), "1");
                                }
                            };
                            String pleaseCallAdmin = getString(R.string.msg_code_please_contact_union_admin);
                            SpannableString spanText = new SpannableString(pleaseCallAdmin);
                            // Grays the entire hint text; the span covers index 0 up to the full
                            // length.
                            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, pleaseCallAdmin.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            EasyAlertDialogHelper.createOkCancelDiolag2(getContext(), null,
                                    getString(R.string.msg_code_confirm_union_jieyue), spanText,
                                    getString(R.string.agree), getString(R.string.msg_code_disagree), true, actionListener).show();
                            break;
                        }
                        if (mConference.getText().toString().equals(getString(R.string.msg_code_join_union))) {
                            startActivity(new Intent(getContext(), ApplyStep4Activity.class).putExtra("isFromMine", true));
                        }
                    } else {
                        if (mConference.getText().toString().equals(getString(R.string.msg_code_join_union))) {
                            startActivity(new Intent(getContext(), ApplyStep4Activity.class).putExtra("isFromMine", true));
                        } else {
                            startActivity(new Intent(getContext(), GuildManagerActivity.class).putExtra("isFromMine", true));
                        }
                    }
                } else {
                    if (mConference.getText().toString().equals(getString(R.string.msg_code_join_union))) {
                        startActivity(new Intent(getContext(), ApplyStep4Activity.class).putExtra("isFromMine", true));
                    }
                }
                break;
            case R.id.iv_link:
                // Needs an attached activity and a uid, because both the share path and the
                // clipboard fallback build links from the uid.
                if (getActivity() == null || mSTUserBean == null || TextUtils.isEmpty(mSTUserBean.getUid())) {
                    return;
                }
                getGodDetail();
                break;
            case R.id.iv_settings:
                startActivity(new Intent(getContext(), SettingsActivity.class));
                break;
            case R.id.layout_zizhi:
                startActivity(new Intent(getContext(), QualificationActivity.class));
                break;
            case R.id.layout_normal_player:
                getGodApplyInfo();
                break;
            case R.id.iv_to_wealth:
                toTeQuanActivity();
                break;
            // Every profile view opens the editor. The user-center data is added as an extra only
            // once it has loaded, so the editor also opens before the first fetch completes.
            case R.id.ivSet:
            case R.id.iv_user_icon:
            case com.solbevex.nuanting.R.id.tv_nickname:
            case R.id.layout_user_info:
            case R.id.tv_daidai_number:
                if (mUserCenterInfo == null) {
                    getActivity().startActivity(new Intent(getContext(), EditUserInfoV3Activity.class));
                    return;
                }
                getActivity().startActivity(new Intent(getContext(), EditUserInfoV3Activity.class).putExtra("userCenterInfo", mUserCenterInfo));
                break;
        }
    }

    /**
     * Any failure falls back to copying a share link to the clipboard: a network error, a
     * non-success reply, or a reply that parses to null. The response path also returns early if
     * the fragment has been detached or destroyed.
     */
    private void getGodDetail() {
        if (mGodDetailBean != null) {
            share();
            return;
        }
        RequestClient.getHostDetailedNew(mSTUserBean.getUid(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                copyShareLink();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null || getContext() == null || isDestroyed()) {
                    return;
                }
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    mGodDetailBean = stResponse.getObject(GodDetailBean.class);
                    if (mGodDetailBean == null) {
                        copyShareLink();
                        return;
                    }
                    share();
                } else {
                    copyShareLink();
                }
            }
        });
    }

    /**
     * Holds the bitmap from the share dialog while storage permission is requested, so
     * onBasicPermissionSuccess can save it after the grant.
     */
    private Bitmap shareBitmap;

    /**
     * 分享
     */
    private void share() {
        if (getActivity() == null) {
            return;
        }

        // The page URL carries the same uid twice, as dsid and as uid, plus the app channel id and
        // a fixed app code.
        String url = UrlManager.INSTANCE.getH5Head() + "/godInfo/index.html?dsid="
                + mGodDetailBean.getUid() + "&uid=" + mGodDetailBean.getUid() + "&channelId=" + StaticData.APP_CHANNEL_ID + "&appCode=NT_001";

        String uid = mGodDetailBean.getUid();
        // Adds the IM account prefix only when it is missing, so a uid that already carries it is
        // not prefixed twice.
        if (!uid.startsWith(StaticData.getIMHead())) {
            uid = StaticData.getIMHead() + uid;
        }

        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setGodDetailBean(mGodDetailBean);
        shareDialog.setShareType(new ShareGodInfo(getActivity(),
                uid,
                StaticData.formatImageUrl(mGodDetailBean.getHeadPic()),
                url,
                getString(R.string.msg_res_share_user_page_title, mGodDetailBean.getNickName()),
                mGodDetailBean.getSpecificSign()
        ));
        // If all storage permissions are held, the image is saved at once; otherwise the request
        // goes out and the save happens in the grant callback.
        shareDialog.setSaveLocalListener((bitmap) -> {
            shareBitmap = bitmap;
            if (!lacksPermissions(getContext(), BASIC_PERMISSIONS)) {
                saveBitmap(shareBitmap);
            } else {
                requestBasicPermission();
            }
        });
        // Records an analytics event for each share, naming the target and channel and tagged with
        // the god's uid.
        shareDialog.setShareItemListener((target, channel) -> {
            ValvaviaDataAPI.sharedInstance().onEvent(getActivity(), null, "主播分享", "click", "点击分享" + target + "到" + channel, mGodDetailBean.getUid());
        });
        shareDialog.show(getFragmentManager());
    }

    /**
     * True only when the check returns PERMISSION_DENIED.
     */
    private static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * Returns true at the first missing permission without checking the rest. It returns false
     * only when every entry is granted, and also for an empty array.
     */
    public boolean lacksPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                Log.e("TAG", "-------没有开启权限");
                return true;
            }
        }
        Log.e("TAG", "-------权限已开启");
        return false;
    }

    /**
     * Builds the link from the user's own uid and places it on the clipboard as plain text, then
     * confirms with a toast.
     */
    private void copyShareLink() {
        String link = DaiDaiMessageUtils.getShareUrl(mSTUserBean.getUid());
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", link);
        cmb.setPrimaryClip(clipData);
        showToast(getString(R.string.msg_code_copy_room_link_ok));
    }

    private void requestBasicPermission() {
        // Request code 110 must match the values in the @OnMPermission annotations below, or the
        // result reaches no handler.
        MPermission.with(getActivity())
                .setRequestCode(110)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A null permissions array is ignored; otherwise MPermission routes the result to the
        // annotated methods by request code.
        if (permissions == null) {
            return;
        }
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(110)
    public void onBasicPermissionSuccess() {
        saveBitmap(shareBitmap);
    }

    /**
     * Denial and "never ask again" share one handler, which only shows a toast; the pending bitmap
     * stays in shareBitmap.
     */
    @OnMPermissionDenied(110)
    @OnMPermissionNeverAskAgain(110)
    public void onBasicPermissionFailed() {
        Toast.makeText(getContext(), getString(R.string.msg_code_save_failed_for_nopermission), Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes a JPEG at quality 90 into the Pictures folder of external storage, named by the
     * current time in milliseconds, then broadcasts a media-scan request so gallery apps list it.
     * Unmounted storage and write errors both end in the catch block, which only prints the stack
     * trace, so no failure toast appears.
     */
    private void saveBitmap(Bitmap bitmap) {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdcardDir = Environment.getExternalStorageDirectory();
                String path = sdcardDir.getPath() + "/Pictures";
                File path1 = new File(path);
                long time = System.currentTimeMillis();
                File file = new File(path1, time + ".jpg");
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();
                Uri uri = Uri.fromFile(file);
                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                Toast.makeText(getContext(), getString(R.string.msg_code_save_success), Toast.LENGTH_SHORT).show();
            } else {
                throw new Exception(getString(R.string.msg_code_create_file_failed));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from the wealth arrow and from the grid entry. An amount of 0 or less shows the
     * recharge prompt instead of opening the privilege screen; an amount of 1 opens it.
     */
    private void toTeQuanActivity() {
        if (mSTUserBean.getWealthAmount() <= 0) {
            showGuideRechargeDilog();
            return;
        }
        startActivity(new Intent(getContext(), MyTeQuanActivity.class));
    }

    /**
     * The positive button opens diamond recharge and dismisses the dialog; the negative button
     * only dismisses it.
     */
    private void showGuideRechargeDilog() {
        MDialog mDialog = new MDialog(getActivity());
        mDialog.setMessage(getString(R.string.msg_code_toast_chongzhi_one_diamond));
        mDialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.setPositiveButton(getString(R.string.msg_code_chongzhi_now), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), DiamondRechargeActivity.class));
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Reused across rebuilds; initGridView clears it before refilling so entries do not pile up
     * between resumes.
     */
    List<MineOperationBean> operationList = new ArrayList<>();

    /**
     * Filters the 13 menu entries by verification and guild state. Verified guild members lose the
     * peiwan and join-guild entries, leaving 11. Verified users outside a guild lose peiwan,
     * my-guild and recommend, leaving 10. Unverified users lose join-guild, my-guild and
     * recommend, also leaving 10.
     */
    private void initGridView(int auditGod, boolean isPeiwan, boolean isSociaty, AuditSociaty auditSociaty) {
        operationList.clear();
        for (int i = 0; i < mMenuImageRes.length; i++) {
            if (isPeiwan) {
                if (mMenuImageRes[i] == R.mipmap.icon_peiwan) {
                    continue;
                }
                if (isSociaty) {
                    if (mMenuImageRes[i] == R.mipmap.icon_enter_guild) {
                        continue;
                    }
                } else {
                    if (mMenuImageRes[i] == R.mipmap.icon_my_guild || mMenuImageRes[i] == R.mipmap.icon_mine_recommend) {
                        continue;
                    }
                }
            } else {
                if (mMenuImageRes[i] == R.mipmap.icon_enter_guild || mMenuImageRes[i] == R.mipmap.icon_my_guild || mMenuImageRes[i] == R.mipmap.icon_mine_recommend) {
                    continue;
                }
            }
            // The title is taken by the same index as the icon, so the two arrays must stay
            // aligned when an entry is added or moved.
            MineOperationBean operationBean = new MineOperationBean(mMenuImageRes[i], mMenuTitle[i], false);
            operationList.add(operationBean);
        }
        gridAdapter = new MineMenuGridAdapter(getContext(), operationList);
        myGridView.setAdapter(gridAdapter);
        // The listener captures auditGod and auditSociaty from this call, so a tap always acts on
        // the status of the latest rebuild. Dispatch compares the tapped item's drawable id, not
        // its position.
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MineOperationBean bean = (MineOperationBean) parent.getAdapter().getItem(position);
                if (bean.getResId() == R.mipmap.icon_my_wallet) {
                    startActivity(new Intent(getContext(), MyWalletActivity.class));
                } else if (bean.getResId() == R.mipmap.icon_mine_gift) {
                    startActivity(new Intent(getContext(), GiftDetailActivity.class));
                } else if (bean.getResId() == R.mipmap.icon_my_order) {
                    startActivity(new Intent(getContext(), MyOrderActivity.class).putExtra("isGod", false));
                } else if (bean.getResId() == R.mipmap.icon_my_coupon) {
                    startActivity(new Intent(getContext(), MyCouponActivity.class));
                } else if (bean.getResId() == R.mipmap.icon_mine_gxzb) {
                    startActivity(new Intent(getContext(), PersonalityDressActivity.class));
                } else if (bean.getResId() == R.mipmap.icon_mine_account_settings) {
                    startActivity(new Intent(getContext(), SettingsActivity.class));
                } else if (bean.getResId() == R.mipmap.icon_mine_room) {
                    startActivity(new Intent(getContext(), RoomManagerV2Activity.class));
                } else if (bean.getResId() == R.mipmap.icon_my_tequan) {
                    toTeQuanActivity();
                } else if (bean.getResId() == R.mipmap.icon_online_kefu) {
                    ServiceUtils.startSobotChat(getContext());
                } else if (bean.getResId() == R.mipmap.icon_help) {
                    startActivity(new Intent(getContext(), UserHelpActivity.class));
                } else if (bean.getResId() == R.mipmap.icon_mine_voice) {
                    Intent intent = new Intent(getContext(), H5CommonActivity.class);
                    intent.putExtra("url", StaticData.voiceReportUrl);
                    intent.putExtra("title", getString(R.string.msg_code_voice_jianding));
                    intent.putExtra("voiceReport", true);
                    startActivity(intent);
                } else if (bean.getResId() == R.mipmap.icon_mine_game) {
                    getThirdToken();
                } else if (bean.getResId() == R.mipmap.icon_mine_recommend) {//推荐设置
                    startActivity(new Intent(getContext(), RecommendSetActivity.class));
                } else if (bean.getResId() == R.mipmap.icon_mine_invite) {
                    Intent intent = new Intent(getContext(), H5CommonActivity.class);
                    intent.putExtra("url", StaticData.inviteShareUrl);
                    intent.putExtra("title", getString(R.string.msg_res_mine_invite_title));
                    intent.putExtra("voiceReport", false);
                    intent.putExtra("showShare", false);
                    startActivity(intent);
                } else if (bean.getResId() == R.mipmap.icon_mine_msg) {
                    getContext().startActivity(new Intent(getContext(), MessageActivity.class));
                } else if (bean.getResId() == R.mipmap.icon_peiwan) {
                    // Auth status 0 opens the auth start screen. Statuses 1 and 3 open the result
                    // screen with the third argument true and false respectively. Any other status
                    // does nothing.
                    if (auditGod == 0) {
                        AuthMainActivity.Companion.launch(getActivity(), false);
                    } else if (auditGod == 1) {
                        AuthResultActivity.Companion.launch(getContext(), false, true, "", "", false);
                    } else if (auditGod == 3) {
                        AuthResultActivity.Companion.launch(getContext(), false, false, "", "", false);
                    }
                } else if (bean.getResId() == R.mipmap.icon_enter_guild) {
                    // An audit record with status 1 opens the result screen for that guild name; a
                    // missing record or any other status opens the guild entry screen.
                    if (auditSociaty != null && auditSociaty.getStatus() == 1) {
                        GuildResultActivity.Companion.launch(getContext(), auditSociaty.getSociatyName());
                    } else {
                        GuildEnterActivity.Companion.launch(getContext());
                    }
                } else if (bean.getResId() == R.mipmap.icon_my_guild) {
                    startActivity(new Intent(getContext(), GuildManagerActivity.class).putExtra("isFromMine", true));
                }
            }
        });
    }

    private void goAuthentication() {
        startActivity(new Intent(getActivity(), AuthenticationActivity.class));
    }

    /**
     * A network error and a non-success reply each show a toast; a success builds the redirect URL
     * from the uid.
     */
    private void getThirdToken() {
        if (mSTUserBean == null) {
            return;
        }
        RequestClient.getThirdToken(mSTUserBean.getUid(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_interface_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    String token = stResponse.getData();
                    // the token itself is kept out of the log
                    String url = "http://account.game.example/thirdParty/way/redirect/daidai?game_code=&pid=&dd_uid=" + mSTUserBean.getUid() + "&dd_token=" + (TextUtils.isEmpty(token) ? "" : "***");
                    Log.e("H5Game", url);
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * A status of "1" agrees and "2" disagrees, as sent by the status-4 dialog. Both outcomes
     * refetch the user center so the label and mUserCenterInfo show the new state, but only
     * agreement shows a toast.
     */
    private void cancelUserSociaty(String sociatyId, String status) {
        RequestClient.cancelUserSociaty(sociatyId, status, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_interface_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    if ("1".equals(status)) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_gonghui_jieyue_ok));
                    }
                    getUserInfoV4();
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both unregister calls sit in one try block with an empty catch. An exception from the
        // first, such as when the fragment was never registered, also skips the receiver
        // unregister.
        try {
            EventBus.getDefault().unregister(this);
            getContext().unregisterReceiver(mUserBroadcastRecever);
        } catch (Exception e) {

        }
    }

    /**
     * Each resume starts three independent requests: the user center for the guild label, the
     * token refresh for the header and wealth bar, and the auth check that rebuilds the grid.
     * Their replies can arrive in any order.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfoV4();
        LogUtils.e("zmz onResume");
        getToken();

        initUserInfo();
    }

    /**
     * Copies nine profile fields from the server reply into the cached bean and leaves the rest,
     * such as uid and access token, untouched. It then saves the bean and redraws. Success is
     * checked by comparing the response code; other codes and network errors leave the cache as it
     * was.
     */
    private void getToken() {
        if (mSTUserBean == null) {
            return;
        }
        RequestClient.getToken(mSTUserBean.getUid(), mSTUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    UserBean bean = stResponse.getObject(UserBean.class);
                    LogUtils.e("GetToken Avatar:" + bean.getAvatar());
                    mSTUserBean.setAvatar(bean.getAvatar());
                    mSTUserBean.setNickname(bean.getNickname());
                    mSTUserBean.setIfGod(bean.getIfGod());
                    mSTUserBean.setWealthAmount(bean.getWealthAmount());
                    mSTUserBean.setWealthLevel(bean.getWealthLevel());
                    mSTUserBean.setSex(bean.getSex());
                    mSTUserBean.setGlamourLevel(bean.getGlamourLevel());
                    mSTUserBean.setRisk(bean.isRisk());
                    mSTUserBean.setSign(bean.getSign());
                    Preferences.saveUser(mSTUserBean);
                    updataUser();
                } else {
                    stResponse.getCode();
                }
            }
        });
    }

    /**
     * The observer is registered with true, and each status event equal to LOGINED pushes the
     * cached profile to the IM service, so this runs again after every reconnect.
     */
    private void observeOnlinStatus() {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode status) {
                if (status.getValue() == StatusCode.LOGINED.getValue()) {
                    updateIMUserInfo();
                }
            }
        }, true);
    }

    /**
     * An empty avatar or nickname is sent as an empty string rather than left out, so the IM
     * profile is overwritten in both cases. The extension map carries the uid, the god flag and
     * the risk flag, with sys set to false. The update result is ignored.
     */
    private void updateIMUserInfo() {
        if (mSTUserBean == null) {
            return;
        }
        Map<UserInfoFieldEnum, Object> userInfoMap = new HashMap<>();
        if (!TextUtils.isEmpty(mSTUserBean.getAvatar())) {
            userInfoMap.put(UserInfoFieldEnum.AVATAR, mSTUserBean.getAvatar());
        } else {
            userInfoMap.put(UserInfoFieldEnum.AVATAR, "");
        }
        if (!TextUtils.isEmpty(mSTUserBean.getNickname())) {
            userInfoMap.put(UserInfoFieldEnum.Name, mSTUserBean.getNickname());
        } else {
            userInfoMap.put(UserInfoFieldEnum.Name, "");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("sys", false);
        map.put("uid", mSTUserBean.getUid());
        map.put("ifGod", mSTUserBean.getIfGod());
        map.put("isRisk", mSTUserBean.isRisk());
        userInfoMap.put(UserInfoFieldEnum.EXTEND, map);
        UserUpdateHelper.update2(userInfoMap, new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {

            }
        });
    }

    /**
     * Each extra is optional: missing strings come back null and are skipped, and -1 marks a
     * missing sex or perfect status. A true freshGod flag triggers a full getToken refresh. The
     * bean is saved whenever the intent and the cached user are both non-null.
     */
    public class UserBroadcastRecever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && mSTUserBean != null) {
                String nickName = intent.getStringExtra("nickName");
                String userIcon = intent.getStringExtra("userIcon");
                int sex = intent.getIntExtra("sex", -1);
                int perfect = intent.getIntExtra("perfectStatus", -1);
                boolean isGod = intent.getBooleanExtra("freshGod", false);
                if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(userIcon)) {
                    if (nickName.equals(mSTUserBean.getNickname())) {
                        if (userIcon.equals(mSTUserBean.getAvatar())) {

                        }
                    }
                }
                if (!TextUtils.isEmpty(nickName)) {
                    mSTUserBean.setNickname(nickName);
                    mNickName.setText(nickName);
                    MLog.e("Mine nickName" + nickName);
                }
                if (!TextUtils.isEmpty(userIcon)) {
                    mSTUserBean.setAvatar(userIcon);
                    mUserIcon.setImageUrl(userIcon);
                    MLog.e("Mine " + "设置usericon" + userIcon);

                }
                if (sex != -1) {
                    mSTUserBean.setSex(sex);
                    mSex.setImageResource(sex == 1 ? R.mipmap.me_girl : R.mipmap.me_boy);
                }
                if (isGod) {
                    getToken();
                }
                if (perfect != -1) {
                    mSTUserBean.setPerfectStatus(perfect);
                }
                Preferences.saveUser(mSTUserBean);
            }
        }
    }

    private UserBroadcastRecever mUserBroadcastRecever;
    public static final int REQUEST_CODE_EDIT_USER = 0x1105;
    /**
     * Broadcasts must use this action to reach the receiver registered in init.
     */
    public static final String ACTION_USER = "action_user";


    /**
     * Shows the loading dialog before handing off to ApplyGodUtils, which decides the next screen
     * from the last apply status; onFinish dismisses it.
     */
    private void getGodApplyInfo() {
        mTipDialog.show();
        ApplyGodUtils.toApplyGodForLastStatus(getContext(), new ApplyGodUtils.OnToApplyResultListener() {
            @Override
            public void onFinish() {
                if (mTipDialog != null) {
                    mTipDialog.dismiss();
                }
            }
        });
    }


    /**
     * Both refresh events refetch only the user center, on the main thread because the handlers
     * touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRefreshEvent(MineRefreshEvent event) {
        getUserInfoV4();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthenticationStateChange(VerifyStateChange verifyStateChange) {
        getUserInfoV4();
    }

    /**
     * Updates only the avatar view; the cached bean and Preferences keep the old URL until
     * getToken or the broadcast receiver replaces it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAvatarEvent(AvatarChangeEvent avatarChangeEvent) {
        LogUtils.e("MineFragment:" + avatarChangeEvent.getNewAvatar());
        mUserIcon.setImageUrl(avatarChangeEvent.getNewAvatar());
    }
}
