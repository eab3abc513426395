/*
 * Static methods that pass straight through to NimUIKitImpl, except getContext, which comes from
 * DemoCache; the class keeps no state of its own. login returns the SDK's AbortableFuture, so a
 * caller can cancel a pending login, and the callback gets the outcome.
 */
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

/**
 * The UI kit's entry for the app (see NimUIKitImpl).
 */
public final class NimUIKit {

    public static Context getContext() {
        return DemoCache.getContext();
    }

    public static void setAccount(String account) {
        NimUIKitImpl.setAccount(account);
    }

    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        return NimUIKitImpl.login(loginInfo, callback);
    }

    public static void logout() {
        NimUIKitImpl.logout();
    }

    public static void enterChatRoomSuccess(EnterChatRoomResultData data, boolean independent) {
        NimUIKitImpl.enterChatRoomSuccess(data, independent);
    }

    /**
     * Opens a one-to-one chat with no nickname and request code 0.
     */
    public static void startP2PSession(Context context, String account) {
        NimUIKitImpl.startP2PSession(context, account, null, 0);
    }

    /**
     * Same, with a nickname and request code 0.
     */
    public static void startP2PSession(Context context, String account, String nickname) {
        NimUIKitImpl.startP2PSession(context, account, nickname, 0);
    }

    /**
     * The request code goes to NimUIKitImpl unchanged.
     */
    public static void startP2PSession(Context context, String account, String nickname, int requestCode) {
        NimUIKitImpl.startP2PSession(context, account, nickname, requestCode);
    }

    /**
     * Returns NimUIKitImpl's observable itself, so observers registered on it see its changes.
     */
    public static ContactChangedObservable getContactChangedObservable() {
        return NimUIKitImpl.getContactChangedObservable();
    }

    public static UserInfoObservable getUserInfoObservable() {
        return NimUIKitImpl.getUserInfoObservable();
    }
}
