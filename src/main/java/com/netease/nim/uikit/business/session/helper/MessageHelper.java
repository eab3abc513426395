/*
 * Masks and checks sensitive words in text, and turns IM accounts into the app's user ids. Masking
 * matches against a nested character map that WordInit builds afresh on each call, and the check
 * compares the masked text with the original.
 */
package com.netease.nim.uikit.business.session.helper;

import android.text.TextUtils;

import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.util.filter.WordInit;

import java.util.Map;

/**
 * Helpers for the IM's messages and accounts.
 */
public class MessageHelper {
    private static final MessageHelper instance = new MessageHelper();

    public static MessageHelper getInstance() {
        return instance;
    }

    /** The text with each sensitive word (the server's black list, WordInit) masked with '*'. */
    public String checkLoclAntiSpam(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // The word map is built again on every call, and both checks pay that cost.
        Map words = new WordInit().initKeyWord();
        StringBuilder masked = new StringBuilder(text);
        // Every position is tried as a word start, and overlapping words each mask their own span.
        // With the words "ab" and "bc", "abc" becomes "***".
        for (int i = 0; i < text.length(); i++) {
            int length = sensitiveLength(words, text, i);
            for (int j = i; j < i + length; j++) {
                masked.setCharAt(j, '*');
            }
        }
        return masked.toString();
    }

    /** Whether the text holds no sensitive word. */
    public boolean checkStringAntiSpam(String text) {
        // True when masking leaves the text unchanged, that is, when no word was found.
        return TextUtils.isEmpty(text) || text.equals(checkLoclAntiSpam(text));
    }

    /** The length of the longest sensitive word starting at from, 0 for none. */
    private static int sensitiveLength(Map words, String text, int from) {
        Map node = words;
        int found = 0;
        // Steps one map level per character and keeps the last depth whose node marks a word end,
        // so the longest word wins. With "a" and "abc" listed, "abcd" from 0 gives 3.
        for (int i = from; i < text.length() && node != null; i++) {
            node = (Map) node.get(text.charAt(i));
            if (node != null && "1".equals(node.get("isEnd"))) {
                found = i - from + 1;
            }
        }
        return found;
    }

    /**
     * The app's user id in an IM account (the account without the IM head); "" for no account.
     */
    public static String getDaiDaiNumberFromAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        String head = StaticData.getIMHead();
        // With head H, the account "H123" gives "123"; an account without the head comes back
        // unchanged.
        return account.startsWith(head) ? account.substring(head.length()) : account;
    }
}
