/*
 * Caches chat room members by room id and then by account in nested HashMaps, behind one shared
 * instance. Members enter the cache through fetchMember, fetchRoomMembers and saveMyMember. They
 * leave it when clearRoomCache drops a room, or when the registered message observer sees an exit
 * or kick notice for a cached room. Lookups never go to the server: a member not cached answers
 * null until it is fetched.
 */
package com.netease.nim.uikit.impl.cache;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The members of the chat rooms entered, by room and account: filled by what was fetched and by
 * the own member of each room, emptied of members that leave or are kicked out.
 */
public class ChatRoomMemberCache {

    private static final ChatRoomMemberCache instance = new ChatRoomMemberCache();

    /**
     * Maps room id to a map from account to member. A room's inner map exists only once a member
     * of it has been saved.
     */
    private final Map<String, Map<String, ChatRoomMember>> cache = new HashMap<>();

    public static ChatRoomMemberCache getInstance() {
        return instance;
    }

    public void clearRoomCache(String roomId) {
        cache.remove(roomId);
    }

    public ChatRoomMember getChatRoomMember(String roomId, String account) {
        Map<String, ChatRoomMember> members = cache.get(roomId);
        return members == null ? null : members.get(account);
    }

    public void saveMyMember(ChatRoomMember member) {
        // The member's own room id decides where it is filed.
        save(member.getRoomId(), member);
    }

    private void save(String roomId, ChatRoomMember member) {
        if (roomId == null || member == null) {
            return;
        }
        // The member is stamped with the room it is filed under, so its getRoomId always matches
        // its place in the cache.
        member.setRoomId(roomId);
        Map<String, ChatRoomMember> members = cache.get(roomId);
        if (members == null) {
            members = new HashMap<>();
            cache.put(roomId, members);
        }
        // A later save for the same account replaces the earlier member.
        members.put(member.getAccount(), member);
    }

    /** Fetches one member from the room again, caches it and hands it on. */
    public void fetchMember(final String roomId, final String account, final SimpleCallback<ChatRoomMember> callback) {
        NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(roomId, Collections.singletonList(account))
                .setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
                    @Override
                    public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                        ChatRoomMember member = null;
                        // Success needs a non-empty result. Only its first member is used, since
                        // one account was asked for.
                        if (code == ResponseCode.RES_SUCCESS && result != null && !result.isEmpty()) {
                            member = result.get(0);
                            save(roomId, member);
                        }
                        if (callback != null) {
                            // Success is judged by whether a member came back. A call that
                            // succeeded with an empty list therefore reports false together with
                            // the success code.
                            callback.onResult(member != null, member, code);
                        }
                    }
                });
    }

    public void fetchRoomMembers(final String roomId, MemberQueryType type, long time, int limit,
                                 final SimpleCallback<List<ChatRoomMember>> callback) {
        NIMClient.getService(ChatRoomService.class).fetchRoomMembers(roomId, type, time, limit)
                .setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
                    @Override
                    public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                        // Unlike fetchMember, an empty list still counts as success.
                        boolean success = code == ResponseCode.RES_SUCCESS && result != null;
                        if (success) {
                            for (ChatRoomMember member : result) {
                                save(roomId, member);
                            }
                        }
                        if (callback != null) {
                            callback.onResult(success, result, code);
                        }
                    }
                });
    }

    public void registerObservers(boolean register) {
        // Call with true to start removing members on exit and kick notices, and with false to
        // stop. The same observer field is passed both times, so unregistering matches the
        // registration.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingMessages, register);
    }

    private final Observer<List<ChatRoomMessage>> incomingMessages = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            for (ChatRoomMessage message : messages) {
                // Only notification messages with a chat room notification attachment can describe
                // members leaving.
                if (message.getMsgType() != MsgTypeEnum.notification
                        || !(message.getAttachment() instanceof ChatRoomNotificationAttachment)) {
                    continue;
                }
                ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) message.getAttachment();
                NotificationType type = attachment.getType();
                if ((type == NotificationType.ChatRoomMemberExit || type == NotificationType.ChatRoomMemberKicked)
                        && attachment.getTargets() != null && cache.containsKey(message.getSessionId())) {
                    for (String account : attachment.getTargets()) {
                        // Removing an account that was never cached does nothing.
                        cache.get(message.getSessionId()).remove(account);
                    }
                }
            }
        }
    };
}
