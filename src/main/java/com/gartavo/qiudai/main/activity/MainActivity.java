/*
 * Main screen that hosts the home fragment and wires up the app's background links: broadcast
 * receivers, the location client, a socket.io connection stored on the application, and handling
 * of launch intents. onCreate runs the setup in order: EventBus registration, a one-time location
 * permission request, intent parsing, the home fragment, the data-sync wait dialog, three
 * receivers, the location start, the socket connection, and a delayed OpenInstall room check. When
 * the location success broadcast arrives, its receiver unregisters itself and emits a geoStatus
 * command over the shared socket. onResume reports online status, and the getTokenData override
 * runs the youth-mode check and updates the fragment's avatar.
 */
package com.gartavo.qiudai.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.gartavo.qiudai.NimApplication;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.login.LogoutHelper;
import com.gartavo.qiudai.main.fragment.HomeFragment;
import com.gartavo.qiudai.main.model.SocketIODataBean;
import com.gartavo.qiudai.module.utils.OneKeyLogin;
import com.gartavo.qiudai.session.SessionHelper;
import com.gartavo.qiudai.team.TeamCreateHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.dialog.PasswordDialog;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.LanguageUtil;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.sobot.chat.SobotApi;
import com.zhy.http.okhttp.callback.StringCallback;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 程序主界面
 */

public class MainActivity extends UI {


    public static final String ACTION_CLOSE_APP = "close_app";
    public static final String ACTION_CLOSE_LIVE = "action_close_live";
    public static final String ACTION_TO_ORDER = "action_to_order";
    private static final String TAG = MainActivity.class.getSimpleName();
    private HomeFragment mainFragment;
    private static final String EXTRA_APP_QUIT = "APP_QUIT";
    private static final int REQUEST_CODE_NORMAL = 1;
    private static final int REQUEST_CODE_ADVANCED = 2;
    private static final int BASIC_PERMISSION_REQUEST_CODE = 100;
    private QMUITipDialog mTipDialog;
    MDialog mDialog;

    private ToOrderBroadcast mToOrderBroadcast;
    private BDLocationSuccessReciver mBDLocationSuccessReciver;
    private CloseReciver mCloseReciver;
    protected boolean isCheckYouth = true;
    protected boolean isShowYouthTip = true;

    public static void start(Context context) {
        start(context, null);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing instance to the front and delivers the intent
     * to onNewIntent instead of creating a second one. Android requires NEW_TASK when starting
     * from a non-Activity context such as the application or a service.
     */
    public static void start(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    public void getTokenData(UserBean userBean) {
        super.getTokenData(userBean);
        if (isCheckYouth) checkYouthModel();
        if (mainFragment != null) {
            mainFragment.setAvatar(userBean.getAvatar());
            mainFragment.checkGuideRoom();
        }
    }

    /**
     * onParseIntent only tests whether EXTRA_APP_QUIT is present, so passing quit as either true
     * or false leads to a logout.
     */
    public static void logout(Context context, boolean quit) {
        Intent extra = new Intent();
        extra.putExtra(EXTRA_APP_QUIT, quit);
        start(context, extra);
    }

    @Override
    protected boolean displayHomeAsUpEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        EventBus.getDefault().register(this);
        QMUIStatusBarHelper.translucent(this);
        setShowFloatWindow(true);
        requestBasicPermission();//获取权限
        onParseIntent();
        showKeyboard(false);
        initView();
        // 等待同步数据完成
        boolean syncCompleted = LoginSyncDataStatusObserver.getInstance().observeSyncDataCompletedEvent(new Observer<Void>() {
            @Override
            public void onEvent(Void v) {
                DialogMaker.dismissProgressDialog();
                mTipDialog.dismiss();
            }
        });
        LogUtil.i(TAG, "sync completed = " + syncCompleted);
        mTipDialog = new QMUITipDialog.Builder(MainActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.prepare_data))
                .create();
        if (!syncCompleted)
            mTipDialog.show();
        onInit();
        mToOrderBroadcast = new ToOrderBroadcast();
        // The three receivers registered here are unregistered in onDestroy; the location one
        // normally removes itself first.
        UI.registerNotExported(this, mToOrderBroadcast, new IntentFilter(MainActivity.ACTION_TO_ORDER));
        mCloseReciver = new CloseReciver();
        UI.registerNotExported(this, mCloseReciver, new IntentFilter(MainActivity.ACTION_CLOSE_APP));
        mBDLocationSuccessReciver = new BDLocationSuccessReciver();
        UI.registerNotExported(this, mBDLocationSuccessReciver, new IntentFilter(StaticData.ACTION_BD_LOCATION_SUCCESS));
        startBDLocation();
        SobotApi.initSobotChannel(this);
        initIoSocket();
        // Waits 1500 ms before the first OpenInstall check; onNewIntent repeats it with no delay.
        checkOpenInstall(1500);
    }

    /**
     * 检查OpenInstall进入默认房间
     */
    private void checkOpenInstall(long time) {
        LogUtils.e("checkOpenInstall:" + time + ",roomId=" + StaticData.OPENINSTALL_DEFAULT_ENTER_ROOM_ID + ",是否进入=" + Preferences.shouldOpeninstallEnterRoom());
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(StaticData.OPENINSTALL_DEFAULT_ENTER_ROOM_ID) && Preferences.shouldOpeninstallEnterRoom()) {
                    LogUtils.e("OpenIntall默认进入房间:" + StaticData.OPENINSTALL_DEFAULT_ENTER_ROOM_ID);
                    ChatRoomEnterUtils.getInstance().enterRoom(StaticData.OPENINSTALL_DEFAULT_ENTER_ROOM_ID);
                    Preferences.setKeyShouldOpeninstallEnterRoom(false);
                }
            }
        }, time);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * 启动百度定位
     */
    private void startBDLocation() {
        if (NimApplication.mBDLocationClient != null) {
            NimApplication.mBDLocationClient.start();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String str) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUserOnline();
        getToken();
    }

    /**
     * 检查用户是否已开启青少年模式
     */
    private void checkYouthModel() {
        // Returns unless all three hold: system youth mode is 1, the locale is mainland Chinese,
        // and the user's youth status is 1. For example, with status 0 the method returns without
        // showing anything.
        boolean isInland = LanguageUtil.isZH_rCN();
        if (DemoCache.getSysYouth() != 1 || !isInland || DemoCache.getYouthStatus() != 1) {
            return;
        }
        PasswordDialog passwordDialog = new PasswordDialog(false, this);
        passwordDialog.setCancelable(false);
        passwordDialog.setCanceledOnTouchOutside(false);
        // If youth status is still 1 after the password dialog closes, the check is re-armed, the
        // dialog flag is set and this activity finishes.
        passwordDialog.setOnDismissListener(dialogInterface -> {
            if (DemoCache.getYouthStatus() == 1) {
                isCheckYouth = true;
                DemoCache.setIsShowYouthDialog(true);
                finish();
            }
        });
        passwordDialog.show();
        isCheckYouth = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 基本权限管理
     */
    private void requestBasicPermission() {
        // The flag is saved right after the request regardless of the answer, so location
        // permission is asked at most once per install; the grant result is ignored.
        if (!Preferences.isApplyPermissionCoarseLocation()) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            });
            Preferences.applyPermissionCoarseLocation(true);
        }
    }

    /**
     * 存储权限管理
     */
    private void requestRequisitePermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Granted closes any open settings dialog; denied builds the settings dialog unless one is
        // already showing.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            } else {
                if (mDialog != null && mDialog.isShowing()) {
                    return;
                }
                getPermissionDialogForUser();
            }
        });

    }

    private void getPermissionDialogForUser() {

        mDialog = new MDialog(this);
        mDialog.setMessage(getString(R.string.msg_code_storage_permissions));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.setPositiveButton(getString(R.string.msg_code_go_open_settings), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳系统设置权限设置页面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A package URI for this app makes the settings screen open this app's details
                // page, where storage permission can be turned on.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        }, true);
    }

    private void onInit() {
        showMainFragment();
        LogUtil.ui("NIM SDK cache path=" + NIMClient.getSdkStorageDirPath());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replacing the stored intent lets onParseIntent read the new extras rather than the ones
        // from the first launch.
        setIntent(intent);
        onParseIntent();
        checkOpenInstall(0);
    }

    @Override
    public void onBackPressed() {
        // Once the home fragment exists, back keeps the activity alive in the background instead
        // of finishing it.
        if (mainFragment != null) {
            // 直接退到后台
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 不保留任何状态
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Clearing the bundle after super drops saved fragment state too, so a recreated activity
        // starts clean and onCreate adds a fresh HomeFragment.
        savedInstanceState.clear();
    }

    private void onParseIntent() {
        Intent intent = getIntent();
        // A notification tap carries the message; P2P and Team sessions open the matching chat,
        // and any other session type does nothing.
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            IMMessage message = (IMMessage) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            switch (message.getSessionType()) {
                case P2P:
                    SessionHelper.startP2PSession(this, message.getSessionId());
                    break;
                case Team:
                    SessionHelper.startTeamSession(this, message.getSessionId());
                    break;
                default:
                    break;
            }
        } else if (intent.hasExtra(EXTRA_APP_QUIT)) {
            onLogout();
            return;
        } else if (intent.hasExtra("YOUTH_MODEL")) {
        }

    }

    /**
     * 注销
     */
    private void onLogout() {
        // 清理缓存&注销监听
        Preferences.saveUserToken("");
        // The stored token is blanked before the SDK logout so no saved token remains; the login
        // screen opens afterwards.
        LogoutHelper.logout();
        // 启动登录
        OneKeyLogin.getInstance().openLogin(this);
    }


    private void showMainFragment() {
        // Guards against adding a second HomeFragment and against fragment transactions on a
        // destroyed activity.
        if (mainFragment == null && !isDestroyedCompatible()) {
            mainFragment = new HomeFragment();
            switchFragmentContent(R.id.welcome_container, mainFragment);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A normal team needs at least one picked member or a
        // toast is shown instead; an advanced team gets the list unchecked.
        if (resultCode == RESULT_OK) {
            ArrayList<String> members;
            switch (requestCode) {
                case REQUEST_CODE_NORMAL:
                    members = data.getStringArrayListExtra("RESULT_DATA");
                    if (members != null && !members.isEmpty()) {
                        TeamCreateHelper.createNormalTeam(MainActivity.this, members, false, null);
                    } else {
                        Toast.makeText(MainActivity.this, getString(R.string.msg_code_choose_a_contact_least), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case REQUEST_CODE_ADVANCED:
                    members = data.getStringArrayListExtra("RESULT_DATA");
                    TeamCreateHelper.createAdvancedTeam(MainActivity.this, members);
                    break;
                case 4357:
                    MLog.e("MainActivity onActivityResult");
                    break;
                default:

            }
        }

    }


    private void updateUserOnline() {
        // No stored user means nobody to report, so nothing is sent.
        UserBean userBean = Preferences.getUser();
        if (userBean == null) {
            return;
        }
        long lastReportTime = DemoCache.getLastReportOnlineTime();
        long now = System.currentTimeMillis();
        // Throttles the report to once per 3 minutes (180000 ms). A stored time of 0 always
        // reports. emitLocation keeps its own timestamp, so neither call suppresses the other.
        if (lastReportTime > 0 && now - lastReportTime < 3 * 60 * 1000) {//3分钟刷新一次
            return;
        }
        // The timestamp is written before the request, so a failed request still waits out the
        // 3-minute window.
        DemoCache.setLastReportOnlineTime(System.currentTimeMillis());
        RequestClient.updateUserOnline(userBean.getUid(), userBean.getAccessToken(), 1, "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                MLog.e("上报在线状态" + response);
                stResponse.getCode();
            }
        });
    }

    /**
     * @param isGod 是否调转到上帝模式
     */
    public void setCurrentOrderItem(boolean isGod) {
        // Switches the home fragment to its first tab; requires mainFragment to have been created.
        mainFragment.setCurrentItem(0, isGod);
    }


    public class ToOrderBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Switches to the order tab only when freshOrder is false; isGod picks the mode passed
            // to the fragment.
            boolean isGod = intent.getBooleanExtra("isGod", false);
            boolean freshOrder = intent.getBooleanExtra("freshOrder", false);
            if (!freshOrder) {
                mainFragment.setCurrentItem(0, isGod);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // unregisterReceiver throws when the receiver is no longer registered, which is the usual
        // case here after a successful location.
        try {
            // 定位成功后该广播已自行注销
            unregisterReceiver(mBDLocationSuccessReciver);
        } catch (Exception e) {

        }
        try {
            unregisterReceiver(mToOrderBroadcast);
            unregisterReceiver(mCloseReciver);
        } catch (Exception e) {

        }
    }

    /**
     * All five socket listeners only log their arguments.
     */
    private Emitter.Listener onEvent = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            MLog.e("Socket", Arrays.toString(args));
        }
    };

    private Emitter.Listener onErrorEvent = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            MLog.e("Socket", Arrays.toString(args));
        }
    };
    private Emitter.Listener onTimeOutEvent = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            MLog.e("Socket", Arrays.toString(args));
        }
    };

    private Emitter.Listener onConnectEvent = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            MLog.e("Socket", Arrays.toString(args));
        }
    };

    private Emitter.Listener onDisConnectEvent = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            MLog.e("Socket", Arrays.toString(args));
        }
    };


    private void initIoSocket() {
        Socket socket;
        try {
            // The server URL comes from StaticData.getCommonArgs(); a malformed URL is rethrown
            // unchecked and ends onCreate with a crash.
            socket = IO.socket(StaticData.getCommonArgs());
            Log.e("SocketTrace", StaticData.getCommonArgs());
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
        if (socket != null) {
            // Listeners are attached before connect so early connect and error events are not
            // missed.
            socket.on("connect", onConnectEvent);
            socket.on("connect_error", onErrorEvent);
            socket.on("connect_timeout", onTimeOutEvent);
            socket.on("disconnect", onDisConnectEvent);
            socket.on("clientReceive", onEvent);
            socket.connect();
            ((NimApplication) getApplication()).setSocket(socket);

        }

    }

    public class CloseReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes only when the broadcast carries finish=true; other close broadcasts are
            // ignored.
            if (intent.getBooleanExtra("finish", false)) {
                finish();
            }
        }
    }


    /**
     * Static, so the throttle survives activity recreation within the process; it starts at 0, so
     * the first emit is never throttled.
     */
    private static long sLastEmitLocationTime;

    private void emitLocation() {
        long lastReportTime = sLastEmitLocationTime;
        long now = System.currentTimeMillis();
        if (lastReportTime > 0 && now - lastReportTime < 3 * 60 * 1000) {//3分钟刷新一次
            return;
        }
        // Set before the connection check, so a call at t=0 on a disconnected socket still blocks
        // another try at t=60 s.
        sLastEmitLocationTime = System.currentTimeMillis();
        Socket socket = ((NimApplication) getApplication()).getSocket();
        if (socket == null || !socket.connected()) {
            MLog.e("SocketTrace", "socket not connect");
            return;
        }
        SocketIODataBean commandBean = SocketIODataBean.getCommandBean();
        // The command bean is serialized to a JSON string and sent as the geoStatus event payload.
        socket.emit("geoStatus", new Gson().toJson(commandBean));
    }


    public class BDLocationSuccessReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Removing itself first means only the first location success per registration leads
            // to an emit.
            unregisterReceiver(this);
            emitLocation();
        }
    }

    @Override
    public Resources getResources() {
        // 鎖定字體
        Configuration newconf = new Configuration();
        // A default configuration carries font scale 1, so system text-size settings do not
        // enlarge the app's text; a new context is built on every call.
        newconf.setToDefaults();
        return createConfigurationContext(newconf).getResources();
    }

    private void initView() {
    }


}
