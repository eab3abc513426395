/*
 * One shared instance; callers ask it whether to wait for a login, and if so it tells them through
 * the IM client's online status events.
 */
package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

/**
 * Tells when the data of a login is in. The IM client brings the login's data with the login
 * itself, so the sync is complete as soon as the client is logged in.
 */
public class LoginSyncDataStatusObserver {

    private static final LoginSyncDataStatusObserver instance = new LoginSyncDataStatusObserver();

    public static LoginSyncDataStatusObserver getInstance() {
        return instance;
    }

    /**
     * @return true when the sync is complete already (the observer is then not called); otherwise
     * the observer is called once, when it completes
     */
    public boolean observeSyncDataCompletedEvent(final Observer<Void> observer) {
        // Already logged in means already synced, so nothing is registered.
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            return true;
        }
        // Registers for status changes; every status reaches onEvent, but only LOGINED ends the
        // wait.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode code) {
                if (code == StatusCode.LOGINED) {
                    // Unregisters itself before calling the observer, so later logins never call
                    // it again.
                    NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(this, false);
                    observer.onEvent(null);
                }
            }
        }, true);
        return false;
    }
}
