package com.netease.nim.uikit.business.session.helper;

import android.text.TextUtils;

import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.util.filter.WordInit;

import java.util.Map;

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

    private static final MessageHelper instance = new MessageHelper();

    public static MessageHelper getInstance() {
        return instance;
    }

    /**
     * Whether the text holds none of the sensitive words of the cached dictionary ("dic").
     */
    public boolean checkStringAntiSpam(String text) {
        Map words = new WordInit().initKeyWord();
        for (int i = 0; i < text.length(); i++) {
            Map node = words;
            for (int j = i; j < text.length() && (node = (Map) node.get(text.charAt(j))) != null; j++) {
                if ("1".equals(node.get("isEnd"))) {
                    return false;
                }
            }
        }
        return true;
    }
}
