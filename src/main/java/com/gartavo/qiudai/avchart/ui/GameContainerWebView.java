/*
 * Hosts a browser game inside a JS-bridge web view and relays messages between the page and native
 * code. startLoad configures the settings, finds the game's URL in the cached room modes by game
 * id, loads it, and registers four bridge handlers that capture the caller's role value. The page
 * calls getUserInfoByGame to pull the user's identity and device data, and that call is also the
 * ready signal. changeGameData, gameResult and changeMicState arrive as JSON and are forwarded to
 * the single OnWebGameEvent listener. reportUserMicState pushes the same user payload to the page
 * through userChange, and destroyWebView tears the view down.
 */
package com.gartavo.qiudai.avchart.ui;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.model.ChangeGameBean;
import com.gartavo.qiudai.avchart.model.GameMicStateBean;
import com.gartavo.qiudai.avchart.model.GameResultBean;
import com.gartavo.qiudai.avchart.model.GameUserInfoBean;
import com.gartavo.qiudai.widget.jsbridge.BridgeWebView;
import com.gartavo.qiudai.widget.jsbridge.CallBackFunction;
import com.gartavo.qiudai.widget.jsbridge.DefaultHandler;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.RoomGameInfoBean;
import com.netease.nim.uikit.mode.RoomModeBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.jsbridge.util.WebViewConfig;
import com.valvavia.analytics.android.sdk.util.SensorsDataUtils;

import java.util.List;

/**
 * Description 游戏容器
 */
public class GameContainerWebView extends BridgeWebView {

    /**
     * Page-to-host callbacks, each fired from inside a bridge handler registered in
     * registerHandler.
     */
    public interface OnWebGameEvent {
        void onGameChangeMicStateCallback(GameMicStateBean micStateBean);

        void onGameChangeCallback(ChangeGameBean changeGameBean);

        void onGameResultCallback(GameResultBean result);

        void onWebLoadReady();
    }

    /**
     * Only one listener is held, and setting another replaces it; every handler null-checks it, so
     * events that arrive while it is unset are dropped.
     */
    public OnWebGameEvent mGameEventListener;

    public void setOnWebGameEventListener(OnWebGameEvent gameEventListener) {
        mGameEventListener = gameEventListener;
    }

    private void init(Context context) {
    }

    /**
     * Sent as roomid in every user payload; it stays null until setRoomData runs, so call that
     * before startLoad.
     */
    private String mRoomid;

    public void setRoomData(String roomid) {
        this.mRoomid = roomid;
    }

    /**
     * micState becomes the role in getUserInfoByGame replies: negative means viewer, 0 manager,
     * positive member. When no URL is found, a toast is shown and the method returns before
     * loadUrl, so nothing is loaded and no handlers are registered.
     */
    public void startLoad(int micState, int gameId) {
        setDefaultHandler(new DefaultHandler());
        WebSettings settings = getSettings();
        settings.setMediaPlaybackRequiresUserGesture(false);
        // LOAD_NO_CACHE makes every load of the game page go to the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        WebViewConfig.setWebSettings(getContext(), settings, getContext().getApplicationInfo().dataDir);
        WebViewConfig.removeJavascriptInterfaces(this);
        WebViewConfig.setWebViewAllowDebug(false);
        WebViewConfig.setAcceptThirdPartyCookies(this);

        String url = getGameUrl(gameId);
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(DemoCache.getContext(), getContext().getString(R.string.msg_code_chat_game_get_config_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        LogUtils.e("游戏房间:" + url);

        loadUrl(url);

        registerHandler(micState);
    }

    /**
     * Scans only the room mode with id 5, marked as the game room, and returns the appUrl of the
     * first game whose id equals gameId. For example, gameId 3 with that mode listing games 1 and
     * 3 returns game 3's appUrl. A null or empty list or no match returns "", which startLoad
     * treats as failure.
     */
    private String getGameUrl(int gameId) {
        List<RoomModeBean> mRoomModes = DemoCache.getRoomModes();
        if (mRoomModes != null && mRoomModes.size() > 0) {
            for (RoomModeBean mode :
                    mRoomModes) {
                if (mode != null && mode.getId() == 5) {//游戏房间
                    if (mode.getGames() != null && mode.getGames().size() > 0) {
                        for (RoomGameInfoBean game :
                                mode.getGames()) {
                            if (game != null && game.getId() == gameId) {
                                return game.getAppUrl();
                            }
                        }
                    }
                }
                mode.getGames();
            }
        }
        return "";
    }

    /**
     * 游戏:用户信息同步
     */
    public void reportUserMicState(int type) {
        // Without a logged-in user, nothing is sent. Unlike getUserInfoByGame, which uses the role
        // captured at startLoad, this takes the current role from its argument.
        UserBean mUser = Preferences.getUser();
        if (mUser == null) return;
        GameUserInfoBean userInfoBean = new GameUserInfoBean();
        userInfoBean.setUid(mUser.getUid());
        userInfoBean.setToken(mUser.getAccessToken());
        userInfoBean.setNick(mUser.getNickname());
        userInfoBean.setClient(Tools.getPhoneBrand());
        // A null or empty avatar falls back to default.png under the image host prefix; any other
        // value goes through formatImageUrl.
        if (TextUtils.isEmpty(mUser.getAvatar())) {
            //用户未设置头像
            userInfoBean.setAvatar(UrlManager.INSTANCE.getImgHead() + "default.png");
        } else {
            userInfoBean.setAvatar(StaticData.formatImageUrl(mUser.getAvatar()));
        }
        userInfoBean.setRoomid(mRoomid);
        String userType = "";
        // Role mapping, for example: -1 gives viewer, 0 gives manager, 2 gives member.
        if (type < 0) {
            userType = "viewer";
        } else if (type == 0) {
            userType = "manager";
        } else {
            userType = "member";
        }
        userInfoBean.setType(userType);

        userInfoBean.setChannelId(StaticData.APP_CHANNEL_ID);
        //默认值 companyCode
        userInfoBean.setCompanyCode("NT_001");
        userInfoBean.setLanguage("zh_CN");//默认简体中文
        // This overwrites the phone brand set a few lines above, so the payload's client field
        // ends up as android.
        userInfoBean.setClient("android");

        String dev_id = null;
        String dev_uuid = null;
        //获取系统版本号
        try {
            // os_ver is set before the device lookups, so it is present even if they throw. On an
            // exception, dev_id and dev_uuid stay null and become "" below, so those payload
            // fields are never null.
            userInfoBean.setOs_ver(Build.VERSION.RELEASE == null ? "UNKNOWN" : Build.VERSION.RELEASE);
            if (getContext() != null) {
                dev_id = SensorsDataUtils.getIMEI(getContext());
                dev_uuid = SensorsDataUtils.getDeviceID(getContext());
            }
        } catch (Exception e) {
            MLog.e("GameContainerWebView", "获取设备信息异常");
        }

        userInfoBean.setDev_id(dev_id == null ? "" : dev_id);
        userInfoBean.setDev_uuid(dev_uuid == null ? "" : dev_uuid);
        String json = new Gson().toJson(userInfoBean);
        MLog.e("chaisheng333", "onCallBack");
        // The page's reply to userChange is ignored.
        callHandler("userChange", json, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    /**
     * type is captured once, when startLoad runs, so later getUserInfoByGame requests keep
     * reporting that role; role changes have to be pushed with reportUserMicState.
     */
    private void registerHandler(final int type) {
        // Answers the page's request through function, then fires onWebLoadReady. With no
        // logged-in user, the page gets no reply and the ready event never fires.
        registerHandler("getUserInfoByGame", (data, function) -> {// 获取用户麦位和用户信息
            UserBean mUser = Preferences.getUser();
            if (mUser == null) return;
            GameUserInfoBean userInfoBean = new GameUserInfoBean();
            userInfoBean.setUid(mUser.getUid());
            userInfoBean.setToken(mUser.getAccessToken());
            userInfoBean.setNick(mUser.getNickname());
            if (TextUtils.isEmpty(mUser.getAvatar())) {
                //用户未设置头像
                userInfoBean.setAvatar(UrlManager.INSTANCE.getImgHead() + "default.png");
            } else {
                userInfoBean.setAvatar(StaticData.formatImageUrl(mUser.getAvatar()));
            }
            userInfoBean.setRoomid(mRoomid);
            String userType = "";
            if (type < 0) {
                userType = "viewer";
            } else if (type == 0) {
                userType = "manager";
            } else {
                userType = "member";
            }
            userInfoBean.setType(userType);

            userInfoBean.setChannelId(StaticData.APP_CHANNEL_ID);
            //默认值 companyCode
            userInfoBean.setCompanyCode("NT_001");
            userInfoBean.setLanguage("zh_CN");//默认简体中文
            userInfoBean.setClient("android");

            String dev_id = null;
            String dev_uuid = null;
            //获取系统版本号
            try {
                userInfoBean.setOs_ver(Build.VERSION.RELEASE == null ? "UNKNOWN" : Build.VERSION.RELEASE);
                if (getContext() != null) {
                    dev_id = SensorsDataUtils.getIMEI(getContext());
                    dev_uuid = SensorsDataUtils.getDeviceID(getContext());
                }
            } catch (Exception e) {
                MLog.e("GameContainerWebView", "获取设备信息异常");
            }
            userInfoBean.setDev_id(dev_id == null ? "" : dev_id);
            userInfoBean.setDev_uuid(dev_uuid == null ? "" : dev_uuid);

            MLog.e("chaisheng", "getUserInfoByGame");

            function.onCallBack(new Gson().toJson(userInfoBean));

            /**
             * Web应用加载就绪状态改变
             */
            if (mGameEventListener != null) {
                mGameEventListener.onWebLoadReady();
            }
        });

        registerHandler("changeGameData", (data, function) -> {// 游戏数据变化
            MLog.e("chaisheng11", data);
            // Gson returns null for empty input; in that case the listener is not called.
            ChangeGameBean changeGameBean = new Gson().fromJson(data, new TypeToken<ChangeGameBean>() {
            }.getType());
            if (changeGameBean != null) {
                if (mGameEventListener != null) {
                    mGameEventListener.onGameChangeCallback(changeGameBean);
                }
            }
        });

        registerHandler("gameResult", (data, function) -> {// 结算 游戏结果回调
            MLog.e("chaisheng22", data);
            // As with changeGameData, a null parse result means no result callback is made.
            GameResultBean resultBean = new Gson().fromJson(data, new TypeToken<GameResultBean>() {
            }.getType());
            if (resultBean != null) {
                if (mGameEventListener != null) {
                    mGameEventListener.onGameResultCallback(resultBean);
                }
            }
        });

        registerHandler("changeMicState", (data, function) -> {// 麦位状态改变:流状态变化
            MLog.e("chaisheng33", data);
            // Empty or null data is passed on as a null bean instead of being dropped, unlike the
            // two handlers above.
            if (TextUtils.isEmpty(data)) {
                if (mGameEventListener != null) {
                    mGameEventListener.onGameChangeMicStateCallback(null);
                }
                return;
            }
            GameMicStateBean mGameMicStateBean = new Gson().fromJson(data, new TypeToken<GameMicStateBean>() {
            }.getType());
            if (mGameEventListener != null) {
                mGameEventListener.onGameChangeMicStateCallback(mGameMicStateBean);
            }
        });
    }

    /**
     * Clears history and cache, then loads about:blank so the game page stops before pauseTimers
     * and destroy. pauseTimers applies to every WebView in the process, and the view must not be
     * used after destroy.
     */
    public void destroyWebView() {
        clearHistory();
        clearCache(true);
        loadUrl("about:blank");
        freeMemory();
        pauseTimers();
        destroy();
    }

    /**
     * All constructors call init, which does nothing; all configuration happens in startLoad.
     */
    public GameContainerWebView(Context cxt) {
        super(cxt);
        this.init(cxt);
    }

    public GameContainerWebView(Context cxt, AttributeSet attrs) {
        super(cxt, attrs);
        this.init(cxt);
    }

    public GameContainerWebView(Context cxt, AttributeSet attrs, int defStyle) {
        super(cxt, attrs, defStyle);
        this.init(cxt);
    }
}
