package com.netease.nim.uikit.common.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.DensityUtils;
import com.netease.nim.uikit.util.StaticData;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

/**
 * The base of the app's screens: toasts and view lookup, the status bar, the keyboard, the
 * "login expired" notice (on the broadcast STResponse sends for a 401), and the room's floating
 * icon, shown on screens that ask for it while the user is in a voice room.
 */
public class UI extends AppCompatActivity {
    private static final String LIVE_ACTIVITY = "com.gartavo.qiudai.avchart.activity.LiveActivity";
    private static final String MAIN_ACTIVITY = "com.gartavo.qiudai.main.activity.MainActivity";

    private boolean destroyed;
    private boolean showFloatWindow;
    private View floatWindow;
    private AlertDialog userDisableDialog;
    private Handler handler;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (StaticData.ACTION_USER_TOKEN_DISABLED.equals(intent.getAction())) {
                showUserDisableTips();
            } else if (StaticData.ACTION_CLOSE_FLOAT_WINDOW_FOR_KICKOUT.equals(intent.getAction())) {
                DemoCache.setRoomId(null);
                hideFloatWindow();
            }
        }
    };

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter(StaticData.ACTION_USER_TOKEN_DISABLED);
        filter.addAction(StaticData.ACTION_CLOSE_FLOAT_WINDOW_FOR_KICKOUT);
        registerNotExported(this, receiver, filter);
    }

    /**
     * Registers a receiver that only this app's broadcasts reach: not exported on Android 13 and
     * later, and below that held to the app's own signature permission (declared in the manifest).
     */
    public static void registerNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (showFloatWindow && !TextUtils.isEmpty(DemoCache.getRoomId())) {
            showFloatWindow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideFloatWindow();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Whether the screen shows the Up arrow; the main screen has none.
     */
    protected boolean displayHomeAsUpEnabled() {
        return true;
    }

    /** The user's data as the server has it now, for a screen that shows it; nothing by default. */
    public void getTokenData(UserBean userBean) {
    }

    /** A handler on the main thread, for the screen's delayed work. */
    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getMainLooper());
        }
        return handler;
    }

    /** Asks the server for the user's data now: keeps its youth-mode state and hands it to getTokenData. */
    public void getToken() {
        UserBean user = Preferences.getUser();
        if (user == null) {
            return;
        }
        RequestClient.getToken(user.getUid(), user.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                UserBean bean = stResponse.isSuccess() ? stResponse.getObject(UserBean.class) : null;
                if (bean != null) {
                    DemoCache.setYouthStatus(bean.getYouthStatus());
                    DemoCache.setIsSetYouth(bean.getIsSetYouth());
                    DemoCache.setSysYouth(bean.getSysYouth());
                    getTokenData(bean);
                }
            }
        });
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int resId) {
        return (T) findViewById(resId);
    }

    /**
     * Screens draw under a translucent status bar: the top bar (R.id.topbar) is moved down by the
     * status bar's height.
     */
    protected void initTopBarHeight() {
        View topBar = findViewById(R.id.topbar);
        if (topBar != null && topBar.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topBar.getLayoutParams();
            params.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this);
            topBar.setLayoutParams(params);
        }
    }

    /**
     * Translucent status bar, with dark icons (black) or light ones.
     */
    protected void setBlackSystemUI(boolean black) {
        QMUIStatusBarHelper.translucent(this);
        if (black) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
    }

    /**
     * Light status bar icons, for a dark or coloured screen top.
     */
    public void setLightMode() {
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    /**
     * Dark status bar icons, for a white screen top.
     */
    public void setLightModeWhite() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    protected void showKeyboard(boolean isShow) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (isShow) {
            View focus = getCurrentFocus();
            imm.showSoftInput(focus != null ? focus : getWindow().getDecorView(), InputMethodManager.SHOW_IMPLICIT);
        } else if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void switchFragmentContent(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * Shows the fragment in its container (TFragment.setContainerId).
     */
    public void switchContent(TFragment fragment) {
        switchFragmentContent(fragment.getContainerId(), fragment);
    }

    public boolean isDestroyedCompatible() {
        return destroyed || isFinishing();
    }

    /**
     * The login has expired or the account is disabled: once told, the user goes back to the
     * main screen, which logs out and opens the login.
     */
    public void showUserDisableTips() {
        if (isDestroyedCompatible() || (userDisableDialog != null && userDisableDialog.isShowing())) {
            return;
        }
        userDisableDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.login_exception)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    DemoCache.setTokenBlock(false);
                    Intent intent = new Intent().setClassName(this, MAIN_ACTIVITY)
                            .putExtra("APP_QUIT", true)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                })
                .show();
    }

    public boolean isShowFloatWindow() {
        return showFloatWindow;
    }

    /**
     * Whether this screen shows the floating icon of the room the user is in.
     */
    public void setShowFloatWindow(boolean showFloatWindow) {
        this.showFloatWindow = showFloatWindow;
    }

    /**
     * The room's icon over the screen, where the user last left it; a tap goes back into the
     * room, a drag moves it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showFloatWindow() {
        if (floatWindow != null) {
            return;
        }
        int size = DensityUtils.dip2px(this, 56);
        RoundedImageView icon = new RoundedImageView(this);
        icon.setOval(true);
        icon.setImageUrl(DemoCache.getRoomIcon());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        icon.setX(DemoCache.getFloatWindowX() > 0 ? DemoCache.getFloatWindowX()
                : getResources().getDisplayMetrics().widthPixels - size * 1.5f);
        icon.setY(DemoCache.getFloatWindowY() > 0 ? DemoCache.getFloatWindowY()
                : getResources().getDisplayMetrics().heightPixels * 0.7f);
        icon.setOnClickListener(v -> {
            Intent intent = new Intent().setClassName(this, LIVE_ACTIVITY)
                    .putExtra("roomId", DemoCache.getRoomId())
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        });
        icon.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY, startX, startY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = v.getX();
                        startY = v.getY();
                        moved = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        moved = moved || Math.abs(dx) > 10 || Math.abs(dy) > 10;
                        v.setX(startX + dx);
                        v.setY(startY + dy);
                        return true;
                    case MotionEvent.ACTION_UP:
                        DemoCache.setFloatWindowX(v.getX());
                        DemoCache.setFloatWindowY(v.getY());
                        if (!moved) {
                            v.performClick();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
        ((FrameLayout) findViewById(android.R.id.content)).addView(icon, params);
        floatWindow = icon;
    }

    private void hideFloatWindow() {
        if (floatWindow != null) {
            ((ViewGroup) floatWindow.getParent()).removeView(floatWindow);
            floatWindow = null;
        }
    }
}
