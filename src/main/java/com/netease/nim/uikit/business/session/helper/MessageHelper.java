package com.netease.nim.uikit.business.session.helper;

import android.text.TextUtils;

import com.netease.nim.uikit.util.StaticData;

/**
 * Helpers for the IM's messages and accounts.
 */
public class MessageHelper {

    /**
     * The app's user id in an IM account (the account without the IM head); "" for no account.
     */
    public static String getDaiDaiNumberFromAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        String head = StaticData.getIMHead();
        return account.startsWith(head) ? account.substring(head.length()) : account;
    }
}
