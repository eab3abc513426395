/*
 * Reads a chat-room member's extension entries through one generic getter, which converts numbers
 * and falls back to a default so callers never cast.
 */
package com.gartavo.qiudai.Utils;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.Map;

/**
 * Typed reads from a chat-room member's extension map.
 */
public class MapObjectUtil {

    /**
     * The value under key, or def when the member, its extension or the key is missing or the
     * value is of another type. A number is read as the default's number type (JSON numbers may
     * come back as Long or Double).
     */
    @SuppressWarnings("unchecked")
    public static <T> T getMapValue(ChatRoomMember member, String key, T def) {
        Map<String, Object> ext = member == null ? null : member.getExtension();
        Object value = ext == null ? null : ext.get(key);
        if (value == null) {
            return def;
        }
        // A Double 3.7 with default 0 gives 3, because intValue truncates.
        if (value instanceof Number && def instanceof Integer) {
            return (T) Integer.valueOf(((Number) value).intValue());
        }
        if (value instanceof Number && def instanceof Long) {
            return (T) Long.valueOf(((Number) value).longValue());
        }
        // For example, the String "5" with default 0 gives 0. A null default lets any value
        // through unchecked, so a wrong type surfaces at the caller's cast.
        if (def != null && !def.getClass().isInstance(value)) {
            return def;
        }
        return (T) value;
    }
}
