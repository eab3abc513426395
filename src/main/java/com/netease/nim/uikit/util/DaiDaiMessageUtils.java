/*
 * Turns message codes into texts by scanning R.string once for fields whose names start with
 * msg_code_, caching each name with its resource id. getMessageByCode fills the cache on first
 * use, so initMessageCode needn't be called beforehand. The other methods read an order id from a
 * message's remote extension and build share-page addresses from UrlManager's H5 head, read anew
 * at each call.
 */
package com.netease.nim.uikit.util;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's system messages and share links. A system message's content is its text, or the code
 * of one of the app's message texts (a string named "msg_code_..."), shown in the user's language.
 */
public class DaiDaiMessageUtils {

    /**
     * Maps a field name to its string resource id, and is filled by initMessageCode under the
     * class lock.
     */
    private static final Map<String, Integer> messageCodes = new HashMap<>();

    /** Reads the codes of the app's message texts; the user's screen does it as it opens. */
    public static synchronized void initMessageCode() {
        // A filled map means the scan has already run. With no msg_code_ strings the map stays
        // empty, and the scan repeats on each call.
        if (!messageCodes.isEmpty()) {
            return;
        }
        for (Field field : R.string.class.getFields()) {
            if (field.getName().startsWith("msg_code_")) {
                try {
                    // getInt(null) reads the value of the static field, which is the resource id.
                    // An access error is rethrown unchecked rather than skipped.
                    messageCodes.put(field.getName(), field.getInt(null));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** The text a message shows: the text of the code it carries, or its content as it is. */
    public static String getMessageByCode(IMMessage message) {
        String content = message.getContent();
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        initMessageCode();
        // The lookup uses the trimmed content, so " msg_code_x " finds msg_code_x. A miss returns
        // the original, untrimmed content below.
        Integer id = messageCodes.get(content.trim());
        Context context = DemoCache.getContext();
        // Without a context, a known code is shown as its raw code text.
        return id == null || context == null ? content : context.getString(id);
    }

    /** The order an order message is about (its remote extension's "orderId"). */
    public static String getOrderId(IMMessage message) {
        Map<String, Object> extension = message.getRemoteExtension();
        Object orderId = extension == null ? null : extension.get("orderId");
        // Any value type becomes text through String.valueOf. A missing extension or key gives ""
        // rather than null.
        return orderId == null ? "" : String.valueOf(orderId);
    }

    /** The web page of a room, as a shared room card links it. */
    public static String getRoomShareUrl(String roomId) {
        // Example: head H and room 88 give H/room/index.html?roomid=88&channelId= followed by the
        // channel id from StaticData.
        return UrlManager.INSTANCE.getH5Head() + "/room/index.html?roomid=" + roomId
                + "&channelId=" + StaticData.APP_CHANNEL_ID;
    }

    /** The web page of a user, as a shared player card links it. */
    public static String getShareUrl(String uid) {
        return UrlManager.INSTANCE.getH5Head() + "/godInfo/index.html?dsid=" + uid;
    }
}
