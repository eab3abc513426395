/*
 * Sends profile field changes to the NIM SDK's UserService. update wraps one field and its value
 * in a map and hands it to update2. update2 submits the whole map as a single request and attaches
 * the caller's callback to its result.
 */
package com.gartavo.qiudai.contact.helper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.Map;

/** Sets fields of the user's IM profile (name, avatar, ...) through the IM SDK's UserService. */
public class UserUpdateHelper {

    public static void update(UserInfoFieldEnum field, Object value, RequestCallbackWrapper<Void> callback) {
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
        fields.put(field, value);
        update2(fields, callback);
    }

    public static void update2(Map<UserInfoFieldEnum, Object> fields, RequestCallbackWrapper<Void> callback) {
        NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(callback);
    }
}
