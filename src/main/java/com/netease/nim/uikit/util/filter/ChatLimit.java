/*
 * Decides whether the stored user is barred from starting a private chat, using the global flags
 * in StaticData, the other party's flag and the user's wealth level, and builds the matching
 * notice text. getInstance hands out one lazily built shared instance. isChatLimit and getLevelStr
 * both read StaticData.lvChatLimit, so the notice names the same threshold the check uses.
 */
package com.netease.nim.uikit.util.filter;

import android.text.TextUtils;
import android.util.Log;

import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.util.DaiDaiStrUtils;
import com.netease.nim.uikit.util.StaticData;

public class ChatLimit {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ChatLimit singletonMode;

    private ChatLimit() {

    }

    public static ChatLimit getInstance() {
        if (singletonMode == null) {
            synchronized (ChatLimit.class) {
                if (singletonMode == null) {
                    singletonMode = new ChatLimit();
                }
            }
        }

        return singletonMode;
    }

    /**
     * Returns true only when chatLimit is 1, otherIsGod is not 1, lvChatLimit is positive, a
     * stored user exists and that user's parsed level is below lvChatLimit.
     */
    public boolean isChatLimit(int otherIsGod) {
        UserBean me = Preferences.getUser();
        Log.e("zmz", "chatLimit=" + StaticData.chatLimit);
        Log.e("zmz", "lvChatLimit=" + StaticData.lvChatLimit);
        Log.e("zmz", "otherIsGod=" + otherIsGod);
        if (StaticData.chatLimit == 1) {
            if (otherIsGod == 1) {
                return false;
            }

            if (StaticData.lvChatLimit > 0 && me != null) {
                String wealthlevelStr = me.getWealthLevel();
                int wealthLevel = 0;
                if (!TextUtils.isEmpty(wealthlevelStr) && !"0".equals(wealthlevelStr) && !"0_0".equals(wealthlevelStr)) {

                }
                // The level is the part before the first "_": "3_2" gives 3, and with lvChatLimit
                // 5, 3 < 5 blocks the chat. A value without "_" or with a non-numeric prefix
                // leaves the level at 0, so any positive limit blocks.
                if (!TextUtils.isEmpty(wealthlevelStr) && wealthlevelStr.contains("_")) {
                    String[] split = wealthlevelStr.split("_");
                    if (split != null) {
                        if (split.length > 0) {
                            try {
                                wealthLevel = Integer.parseInt(split[0]);
                            } catch (Exception e) {
                                wealthLevel = 0;
                            }
                        }
                    }
                }

                if (wealthLevel < StaticData.lvChatLimit) {
                    return true;
                }
            }
        }

        return false;
    }

    public String getLevelStr() {
        String param = "";
        if (StaticData.lvChatLimit > 0) {
            // The threshold gets a trailing "_" to match the level-string form parsed in
            // isChatLimit.
            param = DaiDaiStrUtils.getWealthLv(StaticData.lvChatLimit + "_") + "以下的普通用户无法向普通用户发起私聊哦";
        } else {
            param = "无法向普通用户发起私聊哦";
        }

        return param;
    }
}
