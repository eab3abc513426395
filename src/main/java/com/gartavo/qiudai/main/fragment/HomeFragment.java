package com.gartavo.qiudai.main.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.helper.SystemMessageUnreadManager;
import com.gartavo.qiudai.main.reminder.ReminderManager;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.NewUserAward;
import com.gartavo.qiudai.module.event.AccompanyRefreshEvent;
import com.gartavo.qiudai.module.event.EnterRoomEvent;
import com.gartavo.qiudai.module.event.MainTabEvent;
import com.gartavo.qiudai.module.event.MatchTabEvent;
import com.gartavo.qiudai.module.message.MessageFragment;
import com.gartavo.qiudai.module.utils.FirstRechargeUtil;
import com.gartavo.qiudai.module.widget.HotRecommendDialog;
import com.gartavo.qiudai.module.widget.NewGiftBagDialog;
import com.gartavo.qiudai.module.widget.WordScanDialog;
import com.gartavo.qiudai.widget.BottomNavigationViewEx;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.drop2.DropFake;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.AuditUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天室、速配、消息 3个tab页面导航容器
 */

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    public static final String ACTION_GO_TO_MESSAGE_FRAGMENT = "action_go_to_message_fragment";
    public static final String ACTION_GO_TO_MINE_FRAGMENT = "action_go_to_mine_fragment";


    public static final int LIVE = 0;
    public static final int MATCH = 1;
    public static final int MESSAGE = 2;

    private Fragment[] mFragments = new Fragment[MAIN_TAB_COUNT];

    @BindView(R.id.bottomBar)
    BottomNavigationViewEx mBottomBar;

    private static final int MAIN_TAB_COUNT = 3;

    @BindView(R.id.ivTabMatch)
    ImageButton ivTabMatch;

    @BindView(R.id.touchLayer)
    FrameLayout touchLayer;

    FloatingActionMenu mActionMenu;

    private int mMatchIndex;

    private DropFake mDropFake;

    private boolean isGuided;

    private Handler rHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                getRecommendRoom("");
            }
        }
    };

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.main_v2;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        init();
        registerSystemMessageObservers(true);
        requestSystemMessageUnreadCount();
        registerObservers(true);
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setUnreadCount();
            }
        }, 1000);
        UserBean userBean = Preferences.getUser();
        if (null != userBean && !TextUtils.isEmpty(userBean.getUid())) {
            long endTime = FirstRechargeUtil.INSTANCE.getFirstEndTime(userBean.getUid());
            if (endTime == 0 || endTime > System.currentTimeMillis()) {
                FirstRechargeUtil.INSTANCE.initConfig();
            }
        }
        showHotRecommend();
    }

    private void showHotRecommend() {
        if (getActivity().getIntent().hasExtra("isShowRecommend")) {
            boolean show = getActivity().getIntent().getBooleanExtra("isShowRecommend", false);
            if (show) {
                HotRecommendDialog dialog = new HotRecommendDialog(getContext());
                dialog.setOnDismissListener(dialog1 -> {
                    if (getActivity().getIntent().hasExtra("isShowNewBag")) {
                        boolean showNewBag = getActivity().getIntent().getBooleanExtra("isShowNewBag", false);
                        if (showNewBag) {
                            getNewUserAward();
                        }
                    }
                });
                dialog.show();
            }
        }
    }

    private void getNewUserAward() {
        RequestClient.getNewUserAward(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.isSuccess() && !TextUtils.isEmpty(res.getData())) {
                    List<NewUserAward> lists = res.getList(NewUserAward.class);
                    if (null != lists && lists.size() > 0) {
                        new NewGiftBagDialog(getContext(), lists).show();
                    }
                } else {
                    showToast(res.getMessage());
                }
            }
        });
    }

    public void setUnreadCount() {
        setupMsgUnread(NIMClient.getService(MsgService.class).getTotalUnreadCount());
    }

    private void setupMsgUnread(int unread) {
        if (mFragments == null || mFragments.length == 0) {
            MLog.e("chaisheng", "还没初始化");
            return;
        }
        if (unread <= 0) {
            mDropFake.setText(String.valueOf(0));
            mDropFake.setVisibility(View.GONE);
        } else {
            if (AuditUtils.INSTANCE.isAuditMode()) {
                return;
            }
            mDropFake.setVisibility(View.VISIBLE);
            mDropFake.setText(unread > 99 ? "…" : String.valueOf(unread));
        }
    }

    /**
     * 系统消息未读数量观察者
     */
    private Observer<Integer> sysMsgUnreadCountChangedObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer unreadCount) {
            SystemMessageUnreadManager.getInstance().setSysMsgUnreadCount(unreadCount);

            // 更新"消息盒子"未读数
            ReminderManager.getInstance().updateContactUnreadNum(unreadCount);
        }
    };

    private void init() {
        //速配菜单初始化
        initMatchMenu();

        //初始化fragment
        mFragments[LIVE] = ChatRoomHomeFragment.newInstance();
        mFragments[MATCH] = MatchFragment.newInstance();
        mFragments[MESSAGE] = MessageFragment.newInstance();

        mBottomBar.setSmallTextSize(10);
        mBottomBar.setLargeTextSize(10);
        disableAllAnimation(mBottomBar);

        mBottomBar.setSelectedItemId(R.id.navigation_chat);

        mBottomBar.setItemIconTintList(null);
        mBottomBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                if (menuItem.getItemId() != R.id.navigation_match) {
                    ((MainActivity) getActivity()).setLightMode();
                } else {
                    ((MainActivity) getActivity()).setLightModeWhite();
                }
                showFragment(menuItem.getItemId(), false);
                return true;
            }
        });

        mBottomBar.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(MenuItem item) {
                if (item.getItemId() == R.id.navigation_message) {
                    EventBus.getDefault().post(new AccompanyRefreshEvent());
                }
            }
        });

        getChildFragmentManager().beginTransaction()
                .setTransition(0)
                .add(R.id.frameLayout, mFragments[LIVE])
                .add(R.id.frameLayout, mFragments[MATCH])
                .add(R.id.frameLayout, mFragments[MESSAGE])
                .hide(mFragments[MATCH])
                .hide(mFragments[MESSAGE])
                .show(mFragments[LIVE])
                .commitAllowingStateLoss();

        mBottomBar.setCurrentItem(LIVE);

        int height = Tools.dip2px(getContext(), 20);

        mDropFake = new DropFake(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                height);
        params.leftMargin = Tools.dip2px(getContext(), 20);
        params.topMargin = Tools.dip2px(getContext(), 5);
        mDropFake.setLayoutParams(params);
        mDropFake.setVisibility(View.GONE);
        mBottomBar.getBottomNavigationItemView(MESSAGE).addView(mDropFake);

        setupMsgUnread(NIMClient.getService(MsgService.class).getTotalUnreadCount());

        clearToast();
    }

    private void clearToast() {
        List<Integer> ids = new ArrayList<>();
        ids.add(R.id.navigation_chat);
        ids.add(R.id.navigation_match);
        ids.add(R.id.navigation_message);
        ViewGroup bottomNavigationMenuView = (ViewGroup) mBottomBar.getChildAt(0);
        for (int i = 0; i < ids.size(); i++) {
            bottomNavigationMenuView.getChildAt(i).findViewById(ids.get(i)).setOnLongClickListener(view -> true);
        }
    }

    private void initMatchMenu() {
        ImageView icon1 = new ImageView(getActivity());
        icon1.setImageResource(R.mipmap.tab_icon_pdf_nor);
        ImageView icon2 = new ImageView(getActivity());
        icon2.setImageResource(R.mipmap.tab_icon_laf_nor);
        icon1.setOnClickListener(this);
        icon2.setOnClickListener(this);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        icon1.setLayoutParams(params);
        icon2.setLayoutParams(params);
        mActionMenu = new FloatingActionMenu.Builder(getActivity())
                .setStartAngle(220)
                .setEndAngle(320)
                .setRadius(200)
                .addSubActionView(icon1)
                .addSubActionView(icon2)
                .attachTo(ivTabMatch)
                .build();
        ivTabMatch.setOnClickListener(v -> {
            mBottomBar.setSelectedItemId(R.id.navigation_match);
            mActionMenu.toggle(true);
            setActionMenuSelected(mMatchIndex, false);
        });
        mActionMenu.setStateChangeListener(new FloatingActionMenu.MenuStateChangeListener() {
            @Override
            public void onMenuOpened(FloatingActionMenu menu) {
                touchLayer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMenuClosed(FloatingActionMenu menu) {
                touchLayer.setVisibility(View.GONE);
            }
        });
        icon1.setOnClickListener(v -> setActionMenuSelected(0, true));
        icon2.setOnClickListener(v -> setActionMenuSelected(1, true));
        touchLayer.setOnClickListener(v -> mActionMenu.close(true));
    }

    private void setActionMenuSelected(int position, boolean expand) {
        switch (position) {
            case 0:
                ((ImageView) mActionMenu.getSubActionItems().get(0).view).setImageResource(R.mipmap.tab_icon_pdf_sel);
                ((ImageView) mActionMenu.getSubActionItems().get(1).view).setImageResource(R.mipmap.tab_icon_laf_nor);
                ivTabMatch.setImageResource(R.mipmap.tab_btn_pdf);
                break;
            case 1:
                ((ImageView) mActionMenu.getSubActionItems().get(0).view).setImageResource(R.mipmap.tab_icon_pdf_nor);
                ((ImageView) mActionMenu.getSubActionItems().get(1).view).setImageResource(R.mipmap.tab_icon_laf_sel);
                ivTabMatch.setImageResource(R.mipmap.tab_btn_laf);
                break;
        }
        ((MatchFragment) mFragments[MATCH]).showFragment(position);
        this.mMatchIndex = position;
        mBottomBar.setSelectedItemId(R.id.navigation_match);
        if (!expand) return;
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mActionMenu.close(true);
            }
        }, 200);
    }

    private void showFragment(int selectId, boolean isNotificationClick) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setTransition(0);
        Fragment targetFrg = null;
        switch (selectId) {
            case R.id.navigation_chat:
                targetFrg = mFragments[LIVE];
                EventBus.getDefault().post(new AccompanyRefreshEvent());
                if(!isNotificationClick){
                    ValvaviaDataAPI.sharedInstance().onEvent(getActivity(), null, "首页", "click", "点击主导航栏-聊天室", "");
                }
                break;
            case R.id.navigation_match:
                targetFrg = mFragments[MATCH];
                if(!isNotificationClick){
                    ValvaviaDataAPI.sharedInstance().onEvent(getActivity(), null, "首页", "click", "点击主导航栏-速配", "");
                }
                break;
            case R.id.navigation_message:
                targetFrg = mFragments[MESSAGE];
                if(!isNotificationClick){
                    ValvaviaDataAPI.sharedInstance().onEvent(getActivity(), null, "首页", "click", "点击主导航栏-消息", "");
                }
                break;
        }

        for (int i = 0; i < mFragments.length; i++) {
            Fragment fragment = mFragments[i];
            if (fragment != targetFrg && fragment != null)
                transaction.hide(fragment);
        }

        if (!targetFrg.isAdded()) {
            transaction.add(R.id.frameLayout, targetFrg);
        }

        if (targetFrg.isHidden()) {
            transaction.show(targetFrg);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        setUnreadCount();
    }

    List<String> kocCodes;

    public void checkGuideRoom() {
        UserBean bean = Preferences.getUser();
        if (null == bean) return;
        if (!isGuided) {
            String content = getClipboardContent();
            if (TextUtils.isEmpty(content)) {
                postDelayedCheckRecommend();
            } else {
                if (Tools.isTodayForMs(bean.getRegisterTime())) {
                    checkKOLCommand();
                } else {
                    postDelayedCheckRecommend();
                }
            }
            isGuided = true;
        }
    }

    private void postDelayedCheckRecommend() {
        UserBean bean = Preferences.getUser();
        if (null != bean) {
            if (bean.getRechargeStatus() != 1) {
                if (Tools.isTodayForMs(Preferences.getLong("key_last_enter_room_time", 0L))) {
                    return;
                }
                rHandler.sendEmptyMessageDelayed(0, 10000);
            }
        }
    }

    private void getRecommendRoom(String key) {
        RequestClient.getRecommendRoom(key, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    RoomDetail room = res.getObject(RoomDetail.class);
                    if (null != room) {
                        if (getContext() != null) {
                            new WordScanDialog(getContext(), room, key).show();
                        }
                    } else {
                        if (!TextUtils.isEmpty(key)) {
                            getRecommendRoom("");
                        }
                    }
                }
            }
        });
    }

    private void checkKOLCommand() {
        RequestClient.getKOCCode(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    kocCodes = res.getList(String.class);
                    if ((null != kocCodes) && (kocCodes.size() > 0)) {
                        compareClibCode(kocCodes);
                    } else {
                        postDelayedCheckRecommend();
                    }
                }
            }
        });
    }


    private void compareClibCode(List<String> stringList) {
        boolean handle = false;
        String content = getClipboardContent();
        if (!TextUtils.isEmpty(content)) {
            for (String s : stringList) {
                if (!TextUtils.isEmpty(s) && s.equals(content)) {
                    getRecommendRoom(s);
                    handle = true;
                    break;
                }
            }
        }
        if (!handle) {
            postDelayedCheckRecommend();
        }
    }

    private String getClipboardContent() {
        String content = null;
        try {
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData cData = cmb.getPrimaryClip();
            if ((null != cData) && (cData.getItemCount() > 0)) {
                ClipData.Item item = cData.getItemAt(0);
                if (null != item) {
                    if (null != item.getText()) {
                        return item.getText().toString();
                    }
                }
            }
        } catch (Exception e) {
        }
        return content;
    }

    public void setAvatar(String avatar) {
        if (mFragments == null || mFragments.length == 0) {
            MLog.e("chaisheng", "还没初始化");
            return;
        }
        ((ChatRoomHomeFragment) mFragments[LIVE]).setMyAvatar(avatar);
        ((MatchFragment) mFragments[MATCH]).setMyAvatar(avatar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        registerSystemMessageObservers(false);
        registerObservers(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void setCurrentItem(int item, boolean isNotificationClick) {
        mBottomBar.setCurrentItem(item);
    }

    /**
     * 注册系统消息未读数量观察者
     */
    private void registerSystemMessageObservers(boolean register) {
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(sysMsgUnreadCountChangedObserver, register);
    }

    /**
     * 查询系统消息未读数
     */
    private void requestSystemMessageUnreadCount() {
        int unread = NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountBlock();
        SystemMessageUnreadManager.getInstance().setSysMsgUnreadCount(unread);
        ReminderManager.getInstance().updateContactUnreadNum(unread);
    }

    /**
     * 关闭底部导航栏的位移模式
     */
    private void disableAllAnimation(BottomNavigationViewEx view) {
        view.enableAnimation(true);
        view.enableShiftingMode(false);
        view.enableItemShiftingMode(false);
    }

    /**
     * 注册消息到达观察者
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageReceiverObserver, register);
    }

    private Observer<List<IMMessage>> messageReceiverObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            if (imMessages != null && imMessages.size() > 0) {
                setUnreadCount();
            }
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(MainTabEvent mainTabEvent) {
        if (mainTabEvent.getTabIndex() == 1) {
            setActionMenuSelected(0, false);
            EventBus.getDefault().post(new MatchTabEvent());
        } else if (mainTabEvent.getTabIndex() == 2) {
            mBottomBar.setSelectedItemId(R.id.navigation_message);
            showFragment(R.id.navigation_message, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEnterRoomEvent(EnterRoomEvent event) {
        if (null != rHandler) {
            rHandler.removeMessages(0);
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
