// Stand-in for Chuanglan's one-key login SDK (shanyan_sdk): the carrier's number check is an outside service
// that this machine has not, so it never signs anybody in: every request reports "unavailable" to its listener.
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {

    /** Code of every answer here: no carrier service, no number, no auth page. */
    private static final int UNAVAILABLE = -1;
    private static final String UNAVAILABLE_MESSAGE = "one-key login is not available on this device";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ShanYanUIConfig mAuthThemeConfig;
    private ActionListener mActionListener;
    private OneKeyLoginListener mOneKeyLoginListener;
    private boolean mLoadingVisible;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        mMainHandler.post(() -> listener.getPhoneInfoStatus(UNAVAILABLE, UNAVAILABLE_MESSAGE));
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        mAuthThemeConfig = config;
    }

    /**
     * In this stub the listener is only stored and never called, since no auth page opens; the SDK
     * calls it for taps on the auth page's controls.
     */
    public void setActionListener(ActionListener listener) {
        mActionListener = listener;
    }

    /** The auth page can't open, so the login listener is kept but never called. */
    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        mOneKeyLoginListener = loginListener;
        mMainHandler.post(() -> openListener.getOpenLoginAuthStatus(UNAVAILABLE, UNAVAILABLE_MESSAGE));
    }

    public void setLoadingVisibility(boolean visible) {
        mLoadingVisible = visible;
    }

    public void finishAuthActivity() {
        mLoadingVisible = false;
    }

    public void removeAllListener() {
        mActionListener = null;
        mOneKeyLoginListener = null;
    }
}
