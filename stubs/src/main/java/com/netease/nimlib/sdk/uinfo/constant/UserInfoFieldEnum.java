// Stand-in for NetEase's IM SDK: the fields of a user info that UserService.updateUserInfo sets.
package com.netease.nimlib.sdk.uinfo.constant;

/**
 * Fewer constants than the real enum.
 */
public enum UserInfoFieldEnum {
    Name,
    AVATAR,
    /** a JSON object (as a String or a Map) read back by NimUserInfo.getExtensionMap */
    EXTEND
}
