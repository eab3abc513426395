/*
 * Static helper that logs a phone in through the SMS login and stores the result as the app's
 * current user, in that order, so the profile screens read it.
 */
package com.gartavo.qiudai;

import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;

/** The profile tests' way to the running stand-in: logging in by SMS code. */
public final class ProfileBackend {

    /**
     * No instances: only the static method is meant to be used.
     */
    private ProfileBackend() {
    }

    /** Logs the phone in (registering it the first time) and stores it as the app's user. */
    public static UserBean loginAs(String phone) throws Exception {
        UserBean user = LoginTestSupport.smsLogin(phone);
        // Saved after the login so the stored user carries the access token the backend issued.
        Preferences.saveUser(user);
        return user;
    }
}
