/*
 * Runs the one-to-one chat screen. onCreate reads the peer account and optional category extras
 * from the intent, binds the top bar and the order bar, and registers its observers. For accounts
 * outside the fixed service-account set, it then fetches the peer's profile, the follow state and
 * a risk flag from the server and the IM SDK. Those callbacks fill shared fields such as
 * godDetailBean, isAttition, isBlack and isGod, which later taps on the top bar, the action sheet
 * and the order bar read. The chat list itself lives in a MessageFragment built from the same
 * intent extras, and onDestroy removes every observer that onCreate registered.
 */
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.popupmenu.NIMPopupMenu;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.mode.CategoryDetial;
import com.netease.nim.uikit.mode.FocuseEachBean;
import com.netease.nim.uikit.mode.GodDetailBean;
import com.netease.nim.uikit.mode.OrderDetailBean;
import com.netease.nim.uikit.mode.SkillBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.util.AuditUtils;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.DensityUtils;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.util.SoftKeyboardFixerForFullscreen;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.util.Utils;
import com.netease.nim.uikit.view.ActionSheet;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

/**
 * 点对点聊天界面
 */
public class P2PMessageActivity extends BaseMessageActivity implements ActionSheet.ActionSheetListener {

    //陪陪其他操作
    private static final int ACTION_VIEW_INFO = 8;//查看资料界面
    /**
     * Tags for popup menu items. The popup listener acts only on ACTION_BLACKLIST and
     * ACTION_CLEAR_BLACKLIST; items with any other tag fall through its switch and do nothing.
     */
    private static final int ACTION_ATTITION = 6;//关注
    private static final int ACTION_CANCEL_ATTITION = 7;//取消关注
    private static final int ACTION_BLACKLIST = 3;
    private static final int ACTION_CLEAR_BLACKLIST = 4;
    private static final int ACTION_ACCUSATION = 7;//举报
    private static final int ACTION_CANCEL = 5;//取消

    /**
     * Starts from the SDK blacklist in onCreate and is read again when the profile screen returns
     * RESULT_OK for request 0x11. addBlackList flips it on success and addToBlacklist sets it
     * directly. It chooses which blacklist label the action sheet and the popup show.
     */
    private boolean isBlack;//是否在黑名单内
    /**
     * Four slots, allocated in onCreate and refilled on every tap of the more button, so the
     * labels always reflect the current follow and blacklist flags.
     */
    private String[] mActionSheetStrings_add;
    private String[] mActionSheetStrings_remove;
    /**
     * Set only by getIfAttition from the server's mutual-follow response; together with isOtherDnd
     * it decides whether the do-not-disturb bar shows.
     */
    private boolean isOtherFocusedMe;//对方关注我
    private boolean isAttition;//判断是否关注
    private boolean isOtherDnd;//对方是否勿扰
    /**
     * True between onResume and onStop; showCommandMessage ignores commands while it is false.
     */
    private boolean isResume = false;
    /**
     * Peer IM account from the "account" extra. onCreate calls equals on it, so the extra must be
     * present; it is also split in getGodDetail to derive the uid.
     */
    private String mAccount;
    /**
     * Starts as the number MessageHelper derives from the account. It is replaced by the uid in
     * the getGodDetail response and is the target id that addBlackList sends.
     */
    private String mGodUid;
    private UserBean mUserBean;
    TextView mEnterLiveRoom;
    RelativeLayout livingLayout;
    LottieAnimationView mTvAnimation;
    //陪陪需要信息
    private RoundedImageView mGodHead;
    private TextView mCategoryTv;
    /**
     * Order quantity, starting at 1. Minus stops at 1, and plus refuses once the value is above
     * 22, so the range is 1..23: at 22 the check fails and the count becomes 23; at 23 plus
     * returns.
     */
    private int mCount = 1;
    private TextView mCategoryPrice;
    /**
     * Optional serialized extra; null when absent. When present it fills the price, unit and name
     * in onCreate; when null, the order button does nothing.
     */
    private CategoryDetial mCategoryDetial;
    private TextView mUnit;
    private ImageView mMinusIV;
    private ImageView mPlusIv;
    private TextView mCountTV;
    private Button mBtnToOrder;
    private String mPlayterId;
    private QMUITipDialog mTipDialog;
    /**
     * When true, the plus button is inert, so the count stays where minus leaves it; the flag is
     * also forwarded to the order screen.
     */
    private boolean isEightEnter;
    /**
     * Set from ifGod == 1 in getGodDetail's response and false until that response arrives; only
     * then are skill chips fetched.
     */
    private boolean isGod;

    /**
     * Anchor and nickname are added only when present. CLEAR_TOP with SINGLE_TOP means an instance
     * already in the task is brought forward with the activities above it cleared, instead of a
     * second chat being stacked. A non-zero requestCode needs context to be an Activity because of
     * the cast; zero uses plain startActivity.
     */
    public static void start(Context context, String account, SessionCustomization customization, IMMessage anchor, String tonickname, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("account", account);
        intent.putExtra("customization", customization);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        if (!TextUtils.isEmpty(tonickname)) {
            intent.putExtra("nickname", tonickname);
        }
        intent.setClass(context, P2PMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (requestCode != 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * False for the fixed service accounts checked in onCreate. It gates the more and follow
     * buttons, the online icon, the network lookups at the end of onCreate and the message
     * observer.
     */
    private boolean isMoreShow;//陪陪
    private RelativeLayout mTopBar;
    private String mNickname;
    /**
     * Read from the "fromGategoryDetail" extra; updateLiveingView uses it to show the order bar
     * when the peer has no live room.
     */
    private boolean mFromGategoryDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent; initTopbar compensates by giving the top bar a top
        // margin equal to the status bar height.
        QMUIStatusBarHelper.translucent(this);
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        mTopBar = findView(R.id.layout_topbar);
        mAccount = getIntent().getStringExtra("account");
        mGodUid = MessageHelper.getDaiDaiNumberFromAccount(mAccount);
        mNickname = getIntent().getStringExtra("nickname");
        mFromGategoryDetail = getIntent().getBooleanExtra("fromGategoryDetail", false);
        mCategoryDetial = (CategoryDetial) getIntent().getSerializableExtra("CategoryDetial");
        isEightEnter = getIntent().getBooleanExtra("isEightEnter", false);
        setTheme(R.style.ActionSheetStyleIOS7);
        mEnterLiveRoom = findView(R.id.tv_enter_room);
        mClose = findView(R.id.iv_close);
        livingLayout = findView(R.id.layout_living);
        mTvAnimation = findView(R.id.tv_animation);
        mCategoryTv = findView(R.id.tv_cagetory_name);
        ivFullSend = findView(R.id.ivFullSend);
        mOrderLayout = findView(R.id.layout_order);
        mGodHead = findView(R.id.iv_user_icon);
        mCategoryPrice = findView(R.id.tv_price_top);
        mUnit = findView(R.id.tv_unit);
        mMinusIV = findView(R.id.iv_minus);
        mPlusIv = findView(R.id.iv_add);
        mCountTV = findView(R.id.tv_count);
        // Shows the initial count of 1 before any plus or minus tap.
        mCountTV.setText("" + mCount);
        mBtnToOrder = findView(R.id.btn_submit_order);
        mHeadImg = findView(R.id.headImg);
        mSkillContainer = findView(R.id.skillContainer);
        mDndLayout = findView(R.id.layout_dnd);
        mTvDnd = findView(R.id.tv_request_attention);
        // Fills the top order bar only when a category was passed; otherwise these views keep
        // their layout defaults.
        if (mCategoryDetial != null) {
            mCategoryPrice.setText("¥" + Utils.subZeroAndDot(mCategoryDetial.getPrice()));
            mUnit.setText("/" + mCategoryDetial.getUnit());
            mCategoryTv.setText("" + mCategoryDetial.getCategoryName());
            // Resource 0 clears the label image, so the full-send badge appears only when the
            // status equals 1.
            ivFullSend.setImageResource(mCategoryDetial.getFullGiveStutas() == 1 ? R.mipmap.icon_full_send_label_play2 : 0);
        }
        addClickListenr();
        // Sized for the four labels the more button writes: follow toggle, view info, blacklist
        // toggle and report.
        mActionSheetStrings_add = new String[4];
        // Service accounts get no more menu, follow icon, online icon, profile lookups or message
        // observer.
        if (mAccount.equals(StaticData.getGirlID()) || mAccount.equals(StaticData.getSystemID()) || mAccount.equals(StaticData.getKefuID()) || mAccount.equals(StaticData.getPaiDanID()) || mAccount.equals(StaticData.getNoticeID()) || mAccount.equals(StaticData.getAttentionID())) {
            isMoreShow = false;
        } else {
            isMoreShow = true;
        }
        // Must run after isMoreShow is set, because it reads that flag for visibility and for
        // whether to attach the more-button listener.
        initTopbar();
        // Initial blacklist state comes from the local SDK list, not the server; later toggles
        // keep it in step.
        isBlack = NIMClient.getService(FriendService.class).isInBlackList(mAccount);
        // Only clears the window title; the visible name is set by initTopbar.
        requestBuddyInfo();
        // 显示聊天状态
        displayOnlineState();
        // 注册各种事件监听
        registerObservers(true);

        // 注册/注销在线客户端的状态监听
        registerOnlineStateChangeListener(true);

        // Service accounts stop here, so godDetailBean stays null and the follow and peer flags
        // keep their defaults.
        if (!isMoreShow) return;
        getGodDetail();
        getIfAttition();
        // Posts a one-second-delayed SDK user-info fetch for this single account; if its extension
        // map holds isRisk set to true, the fragment shows the risk tips.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                List<String> accounts = new ArrayList<>();
                accounts.add(mAccount);
                NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> nimUserInfos) {
                        // Only one account was requested, so only the first entry is inspected; an
                        // empty or null list does nothing.
                        if (nimUserInfos != null && nimUserInfos.size() > 0) {
                            NimUserInfo info = nimUserInfos.get(0);
                            //检测是否为高风险用户
                            if (info != null && info.getExtensionMap() != null && info.getExtensionMap().get("isRisk") != null) {
                                boolean isRiskUser = (boolean) info.getExtensionMap().get("isRisk");
                                if (isRiskUser) {
                                    messageFragment.setRiskTips();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(int i) {

                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }
                });
            }
        }, 1000);

    }

    /**
     * Fetches the peer's skill list and appends one small centered chip per skill to
     * mSkillContainer. It is called from getGodDetail only when the peer is a god. Chips are
     * appended without clearing the container, so each successful call adds another set.
     */
    private void getGodSkill() {
        RequestClient.getMySkillList(MessageHelper.getDaiDaiNumberFromAccount(mAccount), 5, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    List<SkillBean> list = stResponse.getList(SkillBean.class);
                    int titleColor = ContextCompat.getColor(P2PMessageActivity.this, R.color.color_b3b3b3);
                    // An empty list adds nothing; the color fetched above is then unused.
                    if (list.size() == 0) return;

                    for (int i = 0; i < list.size(); i++) {
                        TextView tv = new TextView(P2PMessageActivity.this);
                        tv.setText(list.get(i).getName());
                        tv.setTextColor(titleColor);
                        tv.setTextSize(9);
                        // Each chip is 27 by 12 with a right margin of 4, all passed through
                        // DensityUtils.dip2sp before use.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dip2sp(P2PMessageActivity.this, 27), DensityUtils.dip2sp(P2PMessageActivity.this, 12));
                        layoutParams.rightMargin = DensityUtils.dip2sp(P2PMessageActivity.this, 4);
                        tv.setLayoutParams(layoutParams);
                        tv.setGravity(Gravity.CENTER);
                        tv.setBackgroundResource(R.drawable.shape_p2p_skill);
                        mSkillContainer.addView(tv);
                    }
                }
            }
        });
    }

    /**
     * Null until getGodDetail succeeds. The live bar click and switchLiveRoom read its room id,
     * and getIfAttition checks it for null to decide whether to hide the order and live bars.
     */
    GodDetailBean godDetailBean;
    private LinearLayout mSkillContainer;
    private RelativeLayout mDndLayout;
    private TextView mTvDnd;

    /**
     * Wires the quantity buttons, the order button, the live bar, its close icon and the
     * do-not-disturb bar; called once from onCreate after all of those views are bound.
     */
    private void addClickListenr() {
        mMinusIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MLog.e("减号点击");
                // Keeps the count at least 1: at 1 the check returns before decrementing.
                if (mCount < 2) return;
                mCount--;
                mCountTV.setText("" + mCount);
            }
        });

        mPlusIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEightEnter) {
                    return;
                }
                MLog.e("加号点击");
                // At 22 the check passes and the count becomes 23; from 23 on, taps are ignored.
                if (mCount > 22) return;
                mCount++;
                mCountTV.setText("" + mCount);
            }
        });
        mBtnToOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCategoryDetial == null) {
                    return;
                }
                // The order screen is resolved by name through getCls; it receives the category,
                // the current count and the isEightEnter flag.
                startActivity(new Intent(P2PMessageActivity.this, getCls("com.gartavo.qiudai.main.activity.OrderActivity"))
                        .putExtra("CategoryDetial", mCategoryDetial)
                        .putExtra("count", mCount)
                        .putExtra("isEightEnter", isEightEnter)
                );
            }
        });
        // Enters the peer's live room using godDetailBean's room id; updateLiveingView makes this
        // bar visible only after godDetailBean has been set with a non-empty room id.
        livingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatRoomEnterUtils.getInstance().enterRoomByGame(P2PMessageActivity.this, godDetailBean.getRoomId());
            }
        });
        // Hides the live bar for this screen only; a later updateLiveingView call can show it
        // again.
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                livingLayout.setVisibility(View.GONE);
            }
        });
        mTvDnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAttention();
            }
        });
    }

    /**
     * Sends a follow request for the peer and shows the server message or a success toast. It
     * changes neither isAttition nor the do-not-disturb bar; getIfAttition refreshes those.
     */
    private void requestAttention() {
        RequestClient.requestFocus(MessageHelper.getDaiDaiNumberFromAccount(mAccount), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_request_attention_success));
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Hides the keyboard only when some view has focus and the input method is active; called from
     * onPause.
     */
    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void doFinish() {
        finish();
    }

    ImageView mClose;

    /**
     * Broadcasts "action_close_live" with the peer's room id; this screen only sends it, and
     * godDetailBean must already be loaded.
     */
    @Override
    public void switchLiveRoom() {
        Intent intent = new Intent("action_close_live");
        intent.putExtra("roomId", godDetailBean.getRoomId());
        sendBroadcast(intent);
    }

    /**
     * Resolves a class by name at runtime. When the class is absent it prints the stack trace and
     * returns null, which callers pass straight to the Intent constructor.
     */
    private Class getCls(String className) {
        Class cls = null;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return cls;
    }

    /**
     * Nickname from the "nickname" extra; null when start was given an empty one.
     */
    public String getNickname() {
        return mNickname;
    }

    /**
     * Created lazily by initPopuptWindow and bound to menuItemList, which is refilled in place on
     * each show.
     */
    private NIMPopupMenu popupMenu;
    private List<PopupMenuItem> menuItemList;
    /**
     * Tag 3 blacklists the peer on the server (opt 1), and tag 4 lifts it (opt 0).
     */
    private NIMPopupMenu.MenuItemClickListener listener = new NIMPopupMenu.MenuItemClickListener() {
        @Override
        public void onItemClick(PopupMenuItem item) {
            int tag = item.getTag();
            switch (tag) {
                case ACTION_BLACKLIST://无法下单
                    addBlackList(1);
                    break;
                case ACTION_CLEAR_BLACKLIST://解除禁令
                    addBlackList(0);
                    break;
            }
        }
    };

    /**
     * The first call creates the menu around menuItemList. Each call refills that same list from
     * getMoreMenuItems, so labels match the current follow and blacklist flags, then notifies the
     * menu and shows it at the anchor.
     */
    private void initPopuptWindow(Context context, View anchor) {
        if (popupMenu == null) {
            menuItemList = new ArrayList<>();
            popupMenu = new NIMPopupMenu(context, menuItemList, listener);
        }
        menuItemList.clear();
        menuItemList.addAll(getMoreMenuItems());
        popupMenu.notifyData();
        popupMenu.show(anchor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing false unregisters the same observer instances registered in onCreate; the
        // observer fields must not be replaced in between.
        registerObservers(false);
        registerOnlineStateChangeListener(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;

    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }

    /**
     * Clears the window title; called on start and on user-info changes for this session.
     */
    private void requestBuddyInfo() {
        setTitle("");
    }

    /**
     * 注册各种事件监听
     */
    private void registerObservers(boolean register) {
        if (register) {
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageReceiverObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register);
    }

    /**
     * Online-state updates are used only when the UI kit enables them; displayOnlineState makes
     * the same check.
     */
    private void registerOnlineStateChangeListener(boolean register) {
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }
        NimUIKitImpl.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateChangeObserver, register);
    }

    /**
     * Shows the online icon only when the provider's detail text for sessionId ends with the
     * online-state string; empty text or any other ending shows offline. getGodDetail later
     * overwrites the icon from the server's ifOnline value.
     */
    private void displayOnlineState() {
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }
        String detailContent = NimUIKitImpl.getOnlineStateContentProvider().getDetailDisplay(sessionId);

        if (!TextUtils.isEmpty(detailContent)) {
            if (detailContent.endsWith(getString(R.string.msg_code_god_state_online))) {
                mOnLineIv.setImageResource(R.mipmap.icon_online);
            } else {
                mOnLineIv.setImageResource(R.mipmap.icon_offline);
            }
        } else {
            mOnLineIv.setImageResource(R.mipmap.icon_offline);
        }
    }

    /**
     * Contact changes only clear the window title; the visible name in mUserName is not touched.
     */
    ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            setTitle("");
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            setTitle("");
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
            setTitle("");
        }
    };

    OnlineStateChangeObserver onlineStateChangeObserver = new OnlineStateChangeObserver() {
        @Override
        public void onlineStateChange(Set<String> accounts) {
            // 更新 toolbar
            if (accounts.contains(sessionId)) {
                displayOnlineState();
            }
        }
    };

    /**
     * Scans each incoming batch. On the first message whose remote extension action is one of
     * three codes, it re-fetches the follow state once and stops, so a batch with several such
     * messages costs one request.
     */
    private Observer<List<IMMessage>> messageReceiverObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            if (messages != null && messages.size() > 0) {
                for (IMMessage message : messages) {
                    // Service accounts leave at the first message without looking at any of them.
                    if (!isMoreShow) {
                        return;
                    }
                    Map<String, Object> remoteExtension = message.getRemoteExtension();
                    if (remoteExtension != null && remoteExtension.get("action") != null && (remoteExtension.get("action").equals("40-2") || remoteExtension.get("action").equals("40-3") || remoteExtension.get("action").equals("40-1"))) {
                        // 关注状态变化只需刷新一次
                        getIfAttition();
                        return;
                    }
                }
            }
        }
    };

    /**
     * The observer is created once and reused, so re-registering never creates a second instance;
     * a change for this session calls requestBuddyInfo.
     */
    private void registerUserInfoObserver() {
        if (uinfoObserver == null) {
            uinfoObserver = new UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    if (accounts.contains(sessionId)) {
                        requestBuddyInfo();
                    }
                }
            };
        }
        NimUIKit.getUserInfoObservable().registerObserver(uinfoObserver, true);
    }

    /**
     * Skips unregistering when the observer was never created.
     */
    private void unregisterUserInfoObserver() {
        if (uinfoObserver != null) {
            NimUIKit.getUserInfoObservable().registerObserver(uinfoObserver, false);
        }
    }

    protected void showCommandMessage(CustomNotification message) {
        // Commands are handled only while the screen is between onResume and onStop.
        if (!isResume) {
            return;
        }

        String content = message.getContent();
        try {
            JSON.parseObject(content).getIntValue("id");
        } catch (Exception e) {

        }
    }

    private UserInfoObserver uinfoObserver;

    @Override
    protected MessageFragment fragment() {

        // Intent.getExtras returns a copy, so adding "type" leaves the intent unchanged; account,
        // customization, anchor and nickname reach the fragment through this bundle. The intent
        // must carry extras, as start always does.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.nim_message_activity;
    }

    /**
     * Needs mUserBean; without it nothing is requested. A success response with a non-empty
     * orderId makes the top order bar visible; a missing bean or empty id leaves it as it is.
     */
    private void getMessageOrder() {
        if (mUserBean == null) return;
        RequestClient.getMessageOrder(mUserBean.getUid(), mPlayterId, new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                MLog.e("title order:" + response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    OrderDetailBean orderDetailBean = stResponse.getObject(OrderDetailBean.class);
                    if (orderDetailBean == null || TextUtils.isEmpty(orderDetailBean.getOrderId())) {
                        return;
                    }
                    orderDetailBean.getOrderStatus();
                    mTopOrderLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Returns at once without mUserBean. Otherwise it shows the tip dialog and posts the new
     * status with the user's token; the dialog is dismissed on both error and response. On success
     * the toast depends on whether text equals the holder_a string, and the button then shows the
     * status 3 label.
     */
    private void modifyOrderStatus(String orderId, int status, final String text) {
        if (mUserBean == null) {
            return;
        }
        mTipDialog.show();
        RequestClient.modifyOrderStatus(mUserBean.getUid(), orderId, status, mUserBean.getAccessToken(), new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(P2PMessageActivity.this.getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                MLog.e("接单：" + response);
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    if (text.equals(getString(R.string.msg_code_order_holder_a))) {
                        Toast.makeText(P2PMessageActivity.this.getApplicationContext(), getString(R.string.msg_code_order_holder_g), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(P2PMessageActivity.this.getApplicationContext(), getString(R.string.msg_code_operate_success), Toast.LENGTH_SHORT).show();
                    }
                    setOrderBtnStatus(3);
                } else {
                    Toast.makeText(P2PMessageActivity.this.getApplicationContext(), stResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Maps an order status to the button label. 1 leaves the text unchanged; 2, 3 and 4 each have
     * their own label; -1, 6 and any other value show the overdue label, so status 5 falls to the
     * default.
     */
    private void setOrderBtnStatus(int status) {
        switch (status) {
            case -1:
            case 6:
                mOrderBtn.setText(getString(R.string.msg_code_order_overdued));
                break;
            case 1:
                break;
            case 2:
                mOrderBtn.setText(getString(R.string.msg_code_order_holder_a));
                break;
            case 3:
                mOrderBtn.setText(getString(R.string.msg_code_order_holder_b));
                break;
            case 4:
                mOrderBtn.setText(getString(R.string.msg_code_order_holder_l));
                break;
            default:
                mOrderBtn.setText(getString(R.string.msg_code_order_overdued));
                break;
        }
    }

    /**
     * Builds the items in a fixed order: follow or unfollow by isAttition, view info, add or
     * remove blacklist by isBlack, report, and cancel.
     */
    private List<PopupMenuItem> getMoreMenuItems() {
        List<PopupMenuItem> list = new ArrayList<PopupMenuItem>();
        if (isAttition) {
            list.add(new PopupMenuItem(ACTION_CANCEL_ATTITION, getString(R.string.msg_code_cancel_attention)));
        } else {
            list.add(new PopupMenuItem(ACTION_ATTITION, getString(R.string.msg_code_chat_attention)));
        }
        list.add(new PopupMenuItem(ACTION_VIEW_INFO, getString(R.string.msg_code_title_view_userinfo)));
        if (isBlack) {
            list.add(new PopupMenuItem(ACTION_CLEAR_BLACKLIST, DemoCache.getContext().getString(R.string.remove_from_blacklist)));
        } else {
            list.add(new PopupMenuItem(ACTION_BLACKLIST, DemoCache.getContext().getString(R.string.add_to_blacklist)));
        }
        list.add(new PopupMenuItem(ACTION_ACCUSATION, getString(R.string.msg_code_title_jubao)));
        list.add(new PopupMenuItem(ACTION_CANCEL, DemoCache.getContext().getString(R.string.cancel)));
        return list;
    }

    /**
     * Server-side blacklist: the first id is derived from the logged-in account and the second is
     * mGodUid; opt 1 adds and 0 removes. On success isBlack is flipped, and opt itself only
     * chooses the toast text.
     */
    private void addBlackList(int opt) {
        RequestClient.addBlackList(MessageHelper.getDaiDaiNumberFromAccount(DemoCache.getAccount()), mGodUid, opt, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    showToast(opt == 1 ? getString(R.string.msg_code_add_black_ok) : getString(R.string.msg_code_remove_black_ok));
                    isBlack = !isBlack;
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * 拉黑/取消拉黑
     */
    private void addToBlacklist(boolean add) {
        // SDK-side blacklist, separate from addBlackList's server call. Success sets isBlack to
        // true or false outright; onException shows nothing.
        if (add) {
            NIMClient.getService(FriendService.class).addToBlackList(mAccount)
                    .setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Toast.makeText(getApplicationContext(), getString(R.string.msg_code_add_black_ok), Toast.LENGTH_SHORT).show();
                            isBlack = true;
                        }

                        @Override
                        public void onFailed(int code) {
                            // Code 408 gets the network-unavailable toast; any other code is
                            // appended to the failure text, so code 500 shows that text followed
                            // by 500.
                            if (code == 408) {
                                Toast.makeText(getApplicationContext(), R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), getString(R.string.msg_code_join_failed) + code, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onException(Throwable exception) {

                        }
                    });
        } else {
            NIMClient.getService(FriendService.class).removeFromBlackList(mAccount)
                    .setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Toast.makeText(getApplicationContext(), getString(R.string.msg_code_detach_black_list_ok), Toast.LENGTH_SHORT).show();
                            isBlack = false;
                        }

                        @Override
                        public void onFailed(int code) {
                            if (code == 408) {
                                Toast.makeText(getApplicationContext(), R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), getString(R.string.msg_code_remove_failed) + code, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onException(Throwable exception) {

                        }
                    });
        }
    }

    /**
     * This activity receives the button callbacks; a touch outside the sheet cancels it.
     */
    private void showActionSheet(String[] moreButtonTitles) {

        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle(getString(R.string.cancel))
                .setOtherButtonTitles(moreButtonTitles)
                .setCancelableOnTouchOutside(true)
                .setListener(this).show();
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }

    /**
     * Dispatches by comparing the tapped label with resource strings rather than by index, because
     * the labels change with the follow and blacklist flags. Report opens the report screen with
     * the peer id and type "1". Add-to-blacklist asks for confirmation, and the follow labels call
     * attition or cancelAttition. View info opens the profile screen for request 0x11. The
     * remaining label from mActionSheetStrings_add, remove-from-blacklist, reaches the else
     * branch.
     */
    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        String[] otherButtonTitles = actionSheet.getOtherButtonTitles();
        if (otherButtonTitles != null && index <= otherButtonTitles.length) {
            String s = otherButtonTitles[index];
            if (getString(R.string.msg_code_title_jubao).equals(s)) {
                Intent intent = new Intent(this, getCls("com.gartavo.qiudai.main.activity.AccusationActivity"));
                intent.putExtra("toReportId", MessageHelper.getDaiDaiNumberFromAccount(mAccount));
                intent.putExtra("toReportType", "1");
                startActivity(intent);
            } else if (getString(R.string.add_to_blacklist).equals(s)) {//无法下单
                showBlackDialog();
            } else if (getString(R.string.msg_code_chat_attention).equals(s)) {
                attition();
            } else if (getString(R.string.msg_code_cancel_attention).equals(s)) {
                cancelAttition();
            } else if (getString(R.string.msg_code_title_view_userinfo).equals(s)) {
                startActivityForResult(
                        new Intent(this, getCls("com.gartavo.qiudai.main.activity.GodInfoActivity"))
                                .putExtra("godUid", MessageHelper.getDaiDaiNumberFromAccount(mAccount))
                        , 0x11);
            } else {
                addBlackList(0);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result goes straight to the base class.
        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        switch (requestCode) {
            case 0x11:
                // The profile screen may have changed the blacklist, so isBlack is re-read from
                // the SDK.
                isBlack = NIMClient.getService(FriendService.class).isInBlackList(mAccount);
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Confirmation before blacklisting: cancel only closes the dialog, while OK closes it and
     * calls addBlackList(1).
     */
    private void showBlackDialog() {
        final MDialog dialog = new MDialog(this);
        dialog.setMessage(getString(R.string.msg_code_move_to_blacklist_cannot_order_you));
        dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                addBlackList(1);
            }
        });
    }

    private ImageView mBack;
    private TextView mUserName;
    private Button mOrderBtn;
    private ImageView mOnLineIv;

    private ImageView mMoreIv;
    private ImageView mAttition;
    private RelativeLayout mTopOrderLayout;
    private LinearLayout mOrderLayout;
    private ImageView ivFullSend;
    private RoundedImageView mHeadImg;
    private TextView mUidTv;

    /**
     * Binds the top bar views; isMoreShow must already be set, because it decides the visibility
     * of the more, follow and online icons and whether the more button gets a listener.
     */
    private void initTopbar() {
        mBack = findView(R.id.iv_back);
        mUserName = findView(R.id.tv_god_name);
        mUidTv = findView(R.id.tv_uid);
        mOnLineIv = findView(R.id.iv_is_online);
        mMoreIv = findView(R.id.iv_more);
        mAttition = findView(R.id.iv_follow);

        mMoreIv.setVisibility(isMoreShow ? View.VISIBLE : View.GONE);
        mAttition.setVisibility(isMoreShow ? View.VISIBLE : View.GONE);
        mOnLineIv.setVisibility(isMoreShow ? View.VISIBLE : View.GONE);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lets the fragment handle back first, then finishes whatever the fragment did.
                if (messageFragment != null)
                    messageFragment.onBackPressed();
                P2PMessageActivity.this.finish();

            }
        });

        if (isMoreShow) {
            mMoreIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Labels are rebuilt on every tap so the sheet reflects the latest isAttition
                    // and isBlack values.
                    mActionSheetStrings_add[0] = isAttition ? getString(R.string.msg_code_cancel_attention) : getString(R.string.msg_code_chat_attention);
                    mActionSheetStrings_add[1] = getString(R.string.msg_code_title_view_userinfo);
                    mActionSheetStrings_add[2] = isBlack ? getString(R.string.remove_from_blacklist) : getString(R.string.add_to_blacklist);
                    mActionSheetStrings_add[3] = getString(R.string.msg_code_title_jubao);
                    showActionSheet(mActionSheetStrings_add);
                }
            });
        }

        // Chooses follow or unfollow from the current isAttition; the listener is attached even
        // when the icon is hidden.
        mAttition.setOnClickListener(view -> {
            if (isAttition) {
                cancelAttition();
            } else {
                attition();
            }
        });

        String title = UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P);
        // Audit mode shows a random nickname. Otherwise the nickname extra wins and the UI kit
        // title is the fallback; the "" concatenation turns a null title into the text "null".
        if (AuditUtils.INSTANCE.isAuditMode()) {
            mUserName.setText(AuditUtils.INSTANCE.getRandomNickName());
        } else {
            mUserName.setText(TextUtils.isEmpty(mNickname) ? "" + title : "" + mNickname);
        }
        mUidTv.setText("ID：" + MessageHelper.getDaiDaiNumberFromAccount(mAccount));
        LinearLayout.LayoutParams topBarParams = (LinearLayout.LayoutParams) mTopBar.getLayoutParams();
        // Pushes the top bar below the translucent status bar and clears its background so the
        // status area shows through.
        topBarParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this);
        mTopBar.setLayoutParams(topBarParams);
        mTopBar.setBackgroundResource(0);
    }

    /**
     * Derives the uid by splitting the account on "_": non-release builds take the third segment
     * and release builds the second, so "a_b_c" gives "c" or "b". The account must have enough
     * segments for the chosen index. The response drives the category icon, the head picture,
     * isGod, skill chips, mGodUid, the online icon and the live bar.
     */
    private void getGodDetail() {
        if (TextUtils.isEmpty(mAccount)) return;
        String[] split = mAccount.split("_");
        String uid = "";
        if (!UrlManager.INSTANCE.isRelease()) {
            uid = split[2];
        } else {
            uid = split[1];
        }
        if (TextUtils.isEmpty(uid)) return;
        RequestClient.getHostDetailedNew(uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    godDetailBean = stResponse.getObject(GodDetailBean.class);
                    if (godDetailBean == null) return;
                    // Uses the icon of the first of the peer's categories whose id matches the
                    // passed category; without a passed category the head icon is left as it is.
                    if (mCategoryDetial != null && !TextUtils.isEmpty(mCategoryDetial.getCategoryId()) && godDetailBean.getGodCategoryList() != null && godDetailBean.getGodCategoryList().size() > 0) {
                        for (int i = 0; i < godDetailBean.getGodCategoryList().size(); i++) {
                            if (mCategoryDetial.getCategoryId().equals(godDetailBean.getGodCategoryList().get(i).getCategoryId())) {
                                mGodHead.setImageUrl(godDetailBean.getGodCategoryList().get(i).getIcon());
                                break;
                            }
                        }
                    }
                    mHeadImg.setImageUrl(godDetailBean.getHeadPic());
                    // Skill chips are fetched only for gods, and the fragment is told the raw
                    // flag.
                    isGod = godDetailBean.getIfGod() == 1;
                    messageFragment.setOtherIfGod(godDetailBean.getIfGod());
                    if (isGod) {
                        getGodSkill();
                    }

                    // From here on, addBlackList and getGodUid use the server's uid instead of the
                    // one derived from the account.
                    mGodUid = godDetailBean.getUid();
                    // ifOnline 0 shows offline and any other value online, overriding what
                    // displayOnlineState drew.
                    mOnLineIv.setImageResource(godDetailBean.getIfOnline() == 0 ? R.mipmap.icon_offline : R.mipmap.icon_online);
                    updateLiveingView(godDetailBean);
                }
            }
        });

    }

    /**
     * Fetches the mutual follow state and sets isAttition, isOtherFocusedMe and isOtherDnd from
     * 1-valued flags. It passes the do-not-disturb and follows-me values to the fragment and
     * stores the chat limit in the static StaticData.chatLimit, which is shared beyond this
     * screen.
     */
    private void getIfAttition() {
        if (TextUtils.isEmpty(mAccount)) return;
        RequestClient.ifFocusedEach(MessageHelper.getDaiDaiNumberFromAccount(mAccount), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    FocuseEachBean focuseEachBean = stResponse.getObject(FocuseEachBean.class);
                    if (focuseEachBean != null) {
                        isAttition = focuseEachBean.getMeToOther() == 1;
                        isOtherFocusedMe = focuseEachBean.getOtherToMe() == 1;
                        isOtherDnd = focuseEachBean.getOtherIfDnd() == 1;
                        if (messageFragment != null) {
                            messageFragment.setData(focuseEachBean.getOtherIfDnd(), focuseEachBean.getOtherToMe());
                        }
                        LogUtils.e("当前私聊限制：" + StaticData.chatLimit + ",接口获取的私聊限制:" + focuseEachBean.getChatLimit());
                        StaticData.chatLimit = focuseEachBean.getChatLimit();
                        // The order and live bars are hidden on refresh only until getGodDetail
                        // has set them, so a bar it showed stays visible.
                        if (godDetailBean == null) {
                            mOrderLayout.setVisibility(View.GONE);
                            livingLayout.setVisibility(View.GONE);
                        }
                        // The do-not-disturb bar shows only when the peer is in do-not-disturb and
                        // does not follow the user: dnd 1 with otherToMe 0 shows it, while dnd 1
                        // with otherToMe 1 or dnd 0 hides it.
                        mDndLayout.setVisibility(!isOtherDnd || isOtherFocusedMe ? View.GONE : View.VISIBLE);
                    }
                    // Runs on any successful response, so a null bean redraws the icon from the
                    // previous isAttition.
                    mAttition.setImageResource(isAttition ? R.mipmap.btn_fos_sel1 : R.mipmap.btn_fos_nor1);
                }
            }
        });
    }

    /**
     * Logs an analytics click event, then asks the server to follow the peer; on success the flag
     * and icon switch to followed, and network errors are silent.
     */
    private void attition() {
        if (TextUtils.isEmpty(mAccount)) return;
        ValvaviaDataAPI.sharedInstance().onEvent(this, null, "关注", "click", "用户", MessageHelper.getDaiDaiNumberFromAccount(mAccount) + "");
        RequestClient.setFollower(MessageHelper.getDaiDaiNumberFromAccount(mAccount), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    isAttition = true;
                    mAttition.setImageResource(R.mipmap.btn_fos_sel1);

                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Mirror of attition: logs the event, asks the server to unfollow, and on success sets the
     * flag and icon back; network errors are silent.
     */
    private void cancelAttition() {
        if (TextUtils.isEmpty(mAccount)) return;
        ValvaviaDataAPI.sharedInstance().onEvent(this, null, "取消关注", "click", "用户", MessageHelper.getDaiDaiNumberFromAccount(mAccount) + "");
        RequestClient.cancelFollower(MessageHelper.getDaiDaiNumberFromAccount(mAccount), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    isAttition = false;
                    mAttition.setImageResource(R.mipmap.btn_fos_nor1);
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * With no room id, the live bar is hidden and the order bar shows only when the screen came
     * from category detail. With a room id, the live bar shows and its animation starts, and the
     * order bar is left unchanged.
     */
    private void updateLiveingView(GodDetailBean godDetailBean) {
        if (TextUtils.isEmpty(godDetailBean.getRoomId())) {
            livingLayout.setVisibility(View.GONE);
            mOrderLayout.setVisibility(mFromGategoryDetail ? View.VISIBLE : View.GONE);
        } else {
            livingLayout.setVisibility(View.VISIBLE);
            mTvAnimation.playAnimation();
        }
    }

    /**
     * Returns the account-derived number until getGodDetail replaces it with the server uid.
     */
    public String getGodUid() {
        return mGodUid;
    }

    public boolean isMoreShow() {
        return isMoreShow;
    }

    /**
     * Changes only the flag; views and listeners already set in initTopbar are not updated.
     */
    public void setMoreShow(boolean moreShow) {
        isMoreShow = moreShow;
    }

    public boolean isGod() {
        return isGod;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen is paused.
        hideKeyBoard();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Strips "wp_test_" (8 characters) before "wp_" (3 characters): "wp_test_123" gives "123" and
     * "wp_456" gives "456", while any other account is returned as is and null or empty gives "".
     * The order matters, since checking "wp_" first would leave "test_123".
     */
    public String getDDIDForAccount(String account) {
        if (TextUtils.isEmpty(account)) return "";
        if (account.startsWith("wp_test_")) {
            return account.substring(8);
        }
        if (account.startsWith("wp_")) {
            return account.substring(3);
        }
        return account;
    }

    @Override
    protected boolean enableSensor() {
        return true;
    }

    /**
     * Left empty; the custom top bar is set up in initTopbar instead.
     */
    @Override
    protected void initToolBar() {
    }
}
