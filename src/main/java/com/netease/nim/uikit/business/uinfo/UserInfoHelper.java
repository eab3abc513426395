/*
 * Turns an IM account into the name a screen shows, reading the user record from the NIM
 * UserService and falling back to the account string.
 */
package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * Names of IM users as the chat screens show them.
 */
public class UserInfoHelper {

    /**
     * The nickname the IM keeps for a one-to-one session's account, or the account when it has
     * none.
     */
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(id);
        // A missing record and an empty name both give the account itself, e.g. "a1" with no
        // nickname gives "a1".
        return info == null || TextUtils.isEmpty(info.getName()) ? id : info.getName();
    }
}
