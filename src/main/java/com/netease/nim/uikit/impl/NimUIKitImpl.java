/*
 * Holds the UI kit's process-wide state in static fields: the IM account in use, the shared
 * options and session customization, and the observables that tell listeners about online state,
 * contacts and user info. login wraps the SDK login so the account is recorded before the caller
 * hears of success. logout and an independent chat room entry change the same account field.
 * startP2PSession opens a one-to-one chat with the shared customization.
 */
package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObservable;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

/**
 * The UI kit's state (the logged-in IM account, its options) and its ways into the IM: login,
 * logout, the one-to-one chat screen.
 */
public final class NimUIKitImpl {

    private static final UIKitOptions options = new UIKitOptions();
    private static final SessionCustomization commonP2PSessionCustomization = new SessionCustomization();
    /**
     * The account the kit treats as the current user. It is null before login and after logout.
     */
    private static String account;
    /** The app shows online state from its own backend (ifOnline), so it gives the kit no provider. */
    private static OnlineStateContentProvider onlineStateContentProvider;
    private static final OnlineStateChangeObservable onlineStateChangeObservable = new OnlineStateChangeObservable();
    private static final ContactChangedObservable contactChangedObservable = new ContactChangedObservable();
    private static final UserInfoObservable userInfoObservable = new UserInfoObservable();

    public static UIKitOptions getOptions() {
        return options;
    }

    public static SessionCustomization getCommonP2PSessionCustomization() {
        return commonP2PSessionCustomization;
    }

    public static String getAccount() {
        return account;
    }

    public static boolean enableOnlineState() {
        // Depends only on whether a provider was given; while the field stays null, online state
        // is reported as off.
        return onlineStateContentProvider != null;
    }

    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return onlineStateContentProvider;
    }

    public static OnlineStateChangeObservable getOnlineStateChangeObservable() {
        return onlineStateChangeObservable;
    }

    public static ContactChangedObservable getContactChangedObservable() {
        return contactChangedObservable;
    }

    public static UserInfoObservable getUserInfoObservable() {
        return userInfoObservable;
    }

    public static void setAccount(String account) {
        NimUIKitImpl.account = account;
    }

    /**
     * Logs the IM client in; on success the account becomes the kit's, then the callback is told.
     */
    public static AbortableFuture<LoginInfo> login(final LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        // callback must be non-null, since each outcome of the SDK login is passed on to it.
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // The account is set before the caller's onSuccess, so code run there already sees
                // it through getAccount.
                setAccount(param.getAccount());
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
        return future;
    }

    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
        // Cleared after the SDK logout request, so getAccount answers null from here on.
        account = null;
    }

    /**
     * An entered chat room: one entered without an IM login (independent) makes its member the
     * kit's account.
     */
    public static void enterChatRoomSuccess(EnterChatRoomResultData data, boolean independent) {
        // Entries made while logged in keep the login account. A result without a member leaves
        // the account as it is.
        if (independent && data.getMember() != null) {
            setAccount(data.getMember().getAccount());
        }
    }

    /**
     * Opens the one-to-one chat with account; a requestCode other than 0 asks the calling
     * activity for the result.
     */
    public static void startP2PSession(Context context, String account, String nickname, int requestCode) {
        // Every one-to-one chat opened here shares commonP2PSessionCustomization, so changing that
        // object affects all of them.
        P2PMessageActivity.start(context, account, commonP2PSessionCustomization, null, nickname, requestCode);
    }
}
