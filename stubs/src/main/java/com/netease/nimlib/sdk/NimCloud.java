// Stand-in for NetEase's IM SDK: its cloud and its clients, in this process (NIMClient hands out the services).
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent.ChatRoomKickOutReason;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomPartClearAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.ChatRoomQueueChangeType;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.util.Entry;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All the state of the IM stand-in, in one place that a test can see and {@link #reset()}.
 * <p>
 * The cloud part is shared: chat rooms (members, info, messages, queue), user infos, black lists, the
 * one-to-one messages and their unread counts. A {@link Client} is one running app: its logged-in
 * account, its observers and its services. {@link NIMClient#getService} hands out the services of the
 * current client, so one process is one app; a test that plays two apps talking to each other makes
 * the second with {@link #newClient()} and picks which one the app's code talks through with
 * {@link #use(Client)}. Logging an account in on one client logs it out (KICKOUT) on any other.
 * <p>
 * The work is done at once, under one lock; every result callback and observer event is then posted
 * to the main looper, as the SDK does: callers' UI code runs on the main thread (also for calls made
 * from a timer thread), and only after the call that asked for it has returned. Under Robolectric
 * (paused looper) a test runs them with {@code shadowOf(Looper.getMainLooper()).idle()}.
 */
public final class NimCloud {

    /** A chat room as the cloud keeps it. Made when the first client enters it (or by a test). */
    public static final class Room {
        public final ChatRoomInfo info;
        public final Map<String, ChatRoomMember> members = new LinkedHashMap<>();
        public final Map<String, String> queue = new LinkedHashMap<>();
        /** keys put into the queue as transient, with the account that put them: they go when it leaves */
        public final Map<String, String> transientKeys = new HashMap<>();
        public final List<ChatRoomMessage> messages = new ArrayList<>();

        Room(String roomId) {
            info = new ChatRoomInfo(roomId);
        }
    }

    public static final Map<String, Room> rooms = new HashMap<>();
    public static final Map<String, NimUserInfo> users = new HashMap<>();
    /** The IM accounts the backend made through the server API, with the token (IM password) of each. */
    public static final Map<String, String> accounts = new HashMap<>();
    public static final Map<String, Set<String>> blackLists = new HashMap<>();
    /** one-to-one messages, by the account they were sent to */
    public static final Map<String, List<IMMessage>> inboxes = new HashMap<>();
    /** unread one-to-one messages: receiving account, then sending account, then count */
    public static final Map<String, Map<String, Integer>> unread = new HashMap<>();
    private static final List<Client> clients = new ArrayList<>();
    private static Client current;
    static android.content.Context context;

    private NimCloud() {
    }

    /** Empties the rooms, messages, black lists and clients; the accounts the backend made stay, with their user infos. */
    public static synchronized void reset() {
        rooms.clear();
        blackLists.clear();
        inboxes.clear();
        unread.clear();
        clients.clear();
        current = null;
        context = null;
    }

    /** The client the app's code talks through; the first call makes it. */
    public static synchronized Client current() {
        return current != null ? current : newClient();
    }

    /** Another running app, made the current client. */
    public static synchronized Client newClient() {
        current = new Client();
        clients.add(current);
        return current;
    }

    public static synchronized void use(Client client) {
        current = client;
    }

    public static synchronized Room room(String roomId) {
        Room room = rooms.get(roomId);
        if (room == null) {
            room = new Room(roomId);
            rooms.put(roomId, room);
        }
        return room;
    }

    /** One running app: the account it is logged in as, its observers and its services. */
    public static final class Client {
        private String account;
        private StatusCode status = StatusCode.UNLOGIN;
        private final Set<String> enteredRooms = new HashSet<>();
        final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
        final List<Observer<List<IMMessage>>> messageObservers = new ArrayList<>();
        final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();
        final List<Observer<Integer>> systemUnreadObservers = new ArrayList<>();
        final List<Observer<List<ChatRoomMessage>>> roomMessageObservers = new ArrayList<>();
        final List<Observer<ChatRoomStatusChangeData>> roomStatusObservers = new ArrayList<>();
        final List<Observer<ChatRoomKickOutEvent>> kickOutObservers = new ArrayList<>();
        private final Map<Class<?>, Object> services = new HashMap<>();

        Client() {
            services.put(AuthService.class, new Auth());
            services.put(AuthServiceObserver.class,
                    (AuthServiceObserver) (observer, register) -> register(statusObservers, observer, register));
            services.put(MsgService.class, new Msg());
            services.put(MsgServiceObserve.class, new MsgServiceObserve() {
                @Override
                public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
                    register(messageObservers, observer, register);
                }

                @Override
                public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
                    register(recentObservers, observer, register);
                }
            });
            services.put(SystemMessageService.class, (SystemMessageService) () -> 0); // nobody here sends any
            services.put(SystemMessageObserver.class,
                    (SystemMessageObserver) (observer, register) -> register(systemUnreadObservers, observer, register));
            services.put(ChatRoomService.class, new Rooms());
            services.put(ChatRoomServiceObserver.class, new RoomObservers());
            services.put(FriendService.class, new Friends());
            services.put(UserService.class, new Users());
        }

        public String getAccount() {
            return account;
        }

        public StatusCode getStatus() {
            return status;
        }

        <T> T service(Class<T> type) {
            Object service = services.get(type);
            if (service == null) {
                // A service this stub does not build makes the call throw here, whereas the SDK
                // hands out each of its service interfaces.
                throw new IllegalArgumentException("the IM stand-in has no " + type.getName());
            }
            return type.cast(service);
        }

        private String loggedIn() {
            if (account == null) {
                throw new Failed(ResponseCode.RES_EFORBIDDEN);
            }
            return account;
        }

        private Room inRoom(String roomId) {
            if (!enteredRooms.contains(roomId)) {
                throw new Failed(ResponseCode.RES_EFORBIDDEN);
            }
            return rooms.get(roomId);
        }

        private void setStatus(StatusCode code) {
            status = code;
            tell(statusObservers, code);
        }

        /** Leaves every room and drops the account; the observers hear {@code code}. */
        private void drop(StatusCode code, ChatRoomKickOutReason reason) {
            for (String roomId : new ArrayList<>(enteredRooms)) {
                leave(this, roomId, NotificationType.ChatRoomMemberExit, account, null);
                if (reason != null) {
                    tell(kickOutObservers, new ChatRoomKickOutEvent(roomId, reason, null));
                }
            }
            account = null;
            setStatus(code);
        }

        private class Auth implements AuthService {
            @Override
            public AbortableFuture<LoginInfo> login(LoginInfo info) {
                return answer(() -> {
                    // an account the backend made takes only the token it was given
                    if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())
                            || accounts.containsKey(info.getAccount()) && !info.getToken().equals(accounts.get(info.getAccount()))) {
                        throw new Failed(ResponseCode.RES_EPASSWORD);
                    }
                    if (account != null) {
                        drop(StatusCode.UNLOGIN, null);
                    }
                    for (Client other : clients) {
                        if (other != Client.this && info.getAccount().equals(other.account)) {
                            other.drop(StatusCode.KICKOUT, ChatRoomKickOutReason.KICK_OUT_BY_CONFLICT_LOGIN);
                        }
                    }
                    account = info.getAccount();
                    if (!users.containsKey(account)) {
                        users.put(account, new NimUserInfo(account));
                    }
                    setStatus(StatusCode.LOGINED);
                    return info;
                });
            }

            @Override
            public void logout() {
                synchronized (NimCloud.class) {
                    drop(StatusCode.UNLOGIN, null);
                }
            }
        }

        private class Msg implements MsgService {
            @Override
            public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
                return answer(() -> {
                    String from = loggedIn();
                    String to = message.getSessionId();
                    if (message.getSessionType() != SessionTypeEnum.P2P) {
                        throw new Failed(ResponseCode.RES_ENONEXIST); // only one-to-one sessions here
                    }
                    if (isBlocked(to, from)) {
                        throw new Failed(ResponseCode.RES_EFORBIDDEN);
                    }
                    deliver(from, message);
                    return null;
                });
            }

            @Override
            public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                        int limit, boolean asc) {
                return answer(() -> {
                    boolean old = direction == QueryDirectionEnum.QUERY_OLD;
                    List<IMMessage> side = new ArrayList<>();
                    for (IMMessage message : between(loggedIn(), anchor.getSessionId())) {
                        // an anchor at time 0 reads from the latest message
                        if (old ? anchor.getTime() == 0 || message.getTime() < anchor.getTime()
                                : message.getTime() > anchor.getTime()) {
                            side.add(message.getFromAccount().equals(account) ? message.copy() : message.receivedCopy());
                        }
                    }
                    // the limit keeps the messages nearest the anchor
                    List<IMMessage> found = old ? side.subList(Math.max(0, side.size() - limit), side.size())
                            : side.subList(0, Math.min(limit, side.size()));
                    found = new ArrayList<>(found);
                    if (!asc) {
                        Collections.reverse(found);
                    }
                    return found;
                });
            }

            @Override
            public InvocationFuture<List<RecentContact>> queryRecentContacts() {
                return answer(() -> {
                    String me = loggedIn();
                    Map<String, IMMessage> latest = new HashMap<>();
                    for (Map.Entry<String, List<IMMessage>> inbox : inboxes.entrySet()) {
                        for (IMMessage message : inbox.getValue()) {
                            String other = me.equals(inbox.getKey()) ? message.getFromAccount()
                                    : me.equals(message.getFromAccount()) ? inbox.getKey() : null;
                            if (other != null && (!latest.containsKey(other)
                                    || latest.get(other).getTime() <= message.getTime())) {
                                latest.put(other, message);
                            }
                        }
                    }
                    List<RecentContact> contacts = new ArrayList<>();
                    for (Map.Entry<String, IMMessage> e : latest.entrySet()) {
                        contacts.add(new RecentContact(e.getKey(), e.getValue().copy(), unreadOf(me, e.getKey())));
                    }
                    Collections.sort(contacts, (a, b) -> Long.compare(b.getTime(), a.getTime()));
                    return contacts;
                });
            }

            @Override
            public int getTotalUnreadCount() {
                synchronized (NimCloud.class) {
                    int total = 0;
                    if (account != null) {
                        for (int count : mapOf(unread, account).values()) {
                            total += count;
                        }
                    }
                    return total;
                }
            }

            /** The conversation, now read, is told to the recent-contact observers again. */
            @Override
            public void clearUnreadCount(String from, SessionTypeEnum sessionType) {
                synchronized (NimCloud.class) {
                    if (account != null && mapOf(unread, account).remove(from) != null) {
                        List<IMMessage> talk = between(account, from);
                        tell(recentObservers, Collections.singletonList(new RecentContact(from, talk.get(talk.size() - 1).copy(), 0)));
                    }
                }
            }
        }

        private class Rooms implements ChatRoomService {
            @Override
            public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
                // The retryCount is ignored, and the entry succeeds or fails at once; the SDK
                // retries a failed entry up to that many times.
                return answer(() -> {
                    String me = loggedIn();
                    String roomId = data.getRoomId();
                    Room room = room(roomId);
                    ChatRoomMember member = new ChatRoomMember();
                    member.setRoomId(roomId);
                    member.setAccount(me);
                    member.setNick(nickOf(me));
                    member.setAvatar(users.get(me).getAvatar());
                    // Every entrant is a GUEST here, whatever its role; in the SDK a room's
                    // creator, managers and fixed members come in with their own member type.
                    member.setMemberType(MemberType.GUEST);
                    room.members.put(me, member);
                    room.info.setOnlineUserCount(room.members.size());
                    enteredRooms.add(roomId);
                    notifyRoom(roomId, notification(NotificationType.ChatRoomMemberIn, me, me, null));
                    tell(roomStatusObservers, new ChatRoomStatusChangeData(roomId, StatusCode.LOGINED));
                    return new EnterChatRoomResultData(roomId, copyOf(member), copyOf(room.info));
                });
            }

            @Override
            public void exitChatRoom(String roomId) {
                synchronized (NimCloud.class) {
                    if (enteredRooms.contains(roomId)) {
                        leave(Client.this, roomId, NotificationType.ChatRoomMemberExit, account, null);
                    }
                }
            }

            @Override
            public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
                return answer(() -> {
                    // A member muted with tempMuted (set through updateMember) can still send
                    // here, while the SDK turns down a muted member's room messages.
                    Room room = inRoom(message.getSessionId());
                    ChatRoomMember member = room.members.get(account);
                    message.setSender(account, member.getNick());
                    message.setChatRoomMessageExtension(new ChatRoomMessageExtension(member.getNick(),
                            member.getAvatar(), member.getExtension()));
                    room.messages.add(message);
                    for (Client client : clients) {
                        if (client != Client.this && client.enteredRooms.contains(message.getSessionId())) {
                            tell(client.roomMessageObservers,
                                    Collections.singletonList((ChatRoomMessage) message.copy()));
                        }
                    }
                    return null;
                });
            }

            @Override
            public InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
                return answer(() -> {
                    Room room = rooms.get(roomId);
                    if (room == null) {
                        throw new Failed(ResponseCode.RES_ENONEXIST);
                    }
                    return copyOf(room.info);
                });
            }

            /** {@code time} pages back from the newest member; every caller here asks from the newest (0). */
            @Override
            public InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId, MemberQueryType type,
                                                                          long time, int limit) {
                return answer(() -> {
                    MemberType wanted = type == MemberQueryType.GUEST ? MemberType.GUEST : MemberType.NORMAL;
                    List<ChatRoomMember> found = new ArrayList<>();
                    for (ChatRoomMember member : inRoom(roomId).members.values()) {
                        if (member.getMemberType() == wanted && found.size() < limit) {
                            found.add(copyOf(member));
                        }
                    }
                    return found;
                });
            }

            @Override
            public InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts) {
                return answer(() -> {
                    Room room = inRoom(roomId);
                    List<ChatRoomMember> found = new ArrayList<>();
                    for (String id : accounts) {
                        if (room.members.containsKey(id)) {
                            found.add(copyOf(room.members.get(id)));
                        }
                    }
                    return found;
                });
            }

            @Override
            public InvocationFuture<Void> kickMember(String roomId, String target, Map<String, Object> extension) {
                return answer(() -> {
                    // Any account in the room may kick any member here, as no rank is checked; the
                    // SDK lets only the room's creator or managers kick, and not a member of equal
                    // or higher rank.
                    if (!inRoom(roomId).members.containsKey(target)) {
                        throw new Failed(ResponseCode.RES_ENONEXIST);
                    }
                    for (Client client : clients) {
                        if (target.equals(client.account) && client.enteredRooms.contains(roomId)) {
                            leave(client, roomId, NotificationType.ChatRoomMemberKicked, account, extension);
                            tell(client.kickOutObservers, new ChatRoomKickOutEvent(roomId,
                                    ChatRoomKickOutReason.KICK_OUT_BY_MANAGER, extension));
                        }
                    }
                    return null;
                });
            }

            @Override
            public InvocationFuture<Void> updateQueueEx(String roomId, String key, String value, boolean isTransient) {
                return answer(() -> {
                    Room room = inRoom(roomId);
                    room.queue.put(key, value);
                    if (isTransient) {
                        room.transientKeys.put(key, account);
                    } else {
                        room.transientKeys.remove(key);
                    }
                    notifyRoom(roomId, new ChatRoomQueueChangeAttachment(NotificationType.ChatRoomQueueChange, account,
                            nickOf(account), ChatRoomQueueChangeType.OFFER, key, value));
                    return null;
                });
            }

            /** An empty key takes the first one out. */
            @Override
            public InvocationFuture<Entry<String, String>> pollQueue(String roomId, String key) {
                return answer(() -> {
                    Room room = inRoom(roomId);
                    String taken = TextUtils.isEmpty(key) && !room.queue.isEmpty()
                            ? room.queue.keySet().iterator().next() : key;
                    if (taken == null || !room.queue.containsKey(taken)) {
                        throw new Failed(ResponseCode.RES_ENONEXIST);
                    }
                    String value = room.queue.remove(taken);
                    room.transientKeys.remove(taken);
                    notifyRoom(roomId, new ChatRoomQueueChangeAttachment(NotificationType.ChatRoomQueueChange, account,
                            nickOf(account), ChatRoomQueueChangeType.POLL, taken, value));
                    return new Entry<>(taken, value);
                });
            }

            @Override
            public InvocationFuture<List<Entry<String, String>>> fetchQueue(String roomId) {
                return answer(() -> {
                    List<Entry<String, String>> entries = new ArrayList<>();
                    for (Map.Entry<String, String> item : inRoom(roomId).queue.entrySet()) {
                        entries.add(new Entry<>(item.getKey(), item.getValue()));
                    }
                    return entries;
                });
            }
        }

        private class RoomObservers implements ChatRoomServiceObserver {
            @Override
            public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
                register(roomMessageObservers, observer, register);
            }

            @Override
            public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
                register(roomStatusObservers, observer, register);
            }

            @Override
            public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
                register(kickOutObservers, observer, register);
            }
        }

        private class Friends implements FriendService {
            @Override
            public InvocationFuture<Void> addToBlackList(String other) {
                return answer(() -> {
                    Set<String> list = blackLists.get(loggedIn());
                    if (list == null) {
                        blackLists.put(account, list = new HashSet<>());
                    }
                    list.add(other);
                    return null;
                });
            }

            @Override
            public InvocationFuture<Void> removeFromBlackList(String other) {
                return answer(() -> {
                    Set<String> list = blackLists.get(loggedIn());
                    if (list != null) {
                        list.remove(other);
                    }
                    return null;
                });
            }

            @Override
            public boolean isInBlackList(String other) {
                synchronized (NimCloud.class) {
                    return isBlocked(account, other);
                }
            }
        }

        private class Users implements UserService {
            @Override
            public NimUserInfo getUserInfo(String id) {
                synchronized (NimCloud.class) {
                    return users.get(id);
                }
            }

            @Override
            public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
                return answer(() -> {
                    List<NimUserInfo> found = new ArrayList<>();
                    for (String id : accounts) {
                        if (users.containsKey(id)) {
                            found.add(users.get(id));
                        }
                    }
                    return found;
                });
            }

            @Override
            public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
                return answer(() -> {
                    NimUserInfo info = users.get(loggedIn());
                    for (Map.Entry<UserInfoFieldEnum, Object> field : fields.entrySet()) {
                        Object value = field.getValue();
                        if (field.getKey() == UserInfoFieldEnum.Name) {
                            info.setName((String) value);
                        } else if (field.getKey() == UserInfoFieldEnum.AVATAR) {
                            info.setAvatar((String) value);
                        } else {
                            // Every field other than Name and AVATAR is read as EXTEND here, so
                            // setting any other field replaces the whole extension map, which the
                            // SDK keeps apart from its other fields. A value whose text is no JSON
                            // object, such as the Integer 1, makes extensionOf throw
                            // IllegalArgumentException, and the caller's callback then hears
                            // onException.
                            info.setExtensionMap(extensionOf(value));
                        }
                    }
                    return null;
                });
            }
        }
    }

    /** Takes the client out of the room; the members left hear {@code type} from {@code operator}. */
    private static void leave(Client client, String roomId, NotificationType type, String operator,
                              Map<String, Object> extension) {
        Room room = rooms.get(roomId);
        client.enteredRooms.remove(roomId);
        room.members.remove(client.account);
        room.info.setOnlineUserCount(room.members.size());
        Map<String, String> cleared = new LinkedHashMap<>();
        for (Iterator<Map.Entry<String, String>> it = room.transientKeys.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> key = it.next();
            if (key.getValue().equals(client.account)) {
                cleared.put(key.getKey(), room.queue.remove(key.getKey()));
                it.remove();
            }
        }
        notifyRoom(roomId, notification(type, operator, client.account, extension));
        if (!cleared.isEmpty()) {
            notifyRoom(roomId, new ChatRoomPartClearAttachment(client.account, nickOf(client.account), cleared));
        }
    }

    private static ChatRoomNotificationAttachment notification(NotificationType type, String operator, String target,
                                                               Map<String, Object> extension) {
        return new ChatRoomNotificationAttachment(type, operator, nickOf(operator),
                new ArrayList<>(Collections.singletonList(target)),
                new ArrayList<>(Collections.singletonList(nickOf(target))), extension);
    }

    /** A notification message, kept with the room's messages and told to every client in the room. */
    private static void notifyRoom(String roomId, ChatRoomNotificationAttachment attachment) {
        ChatRoomMessage message = new ChatRoomMessage(roomId, MsgTypeEnum.notification, null, attachment);
        message.setSender(attachment.getOperator(), attachment.getOperatorNick());
        rooms.get(roomId).messages.add(message);
        for (Client client : clients) {
            if (client.enteredRooms.contains(roomId)) {
                tell(client.roomMessageObservers, Collections.singletonList((ChatRoomMessage) message.copy()));
            }
        }
    }

    private static String nickOf(String account) {
        NimUserInfo info = account == null ? null : users.get(account);
        return info == null ? null : info.getName();
    }

    /** Stores a one-to-one message from the account, counts it unread and tells both sides' clients. */
    private static void deliver(String from, IMMessage message) {
        String to = message.getSessionId();
        message.setSender(from, nickOf(from));
        listOf(inboxes, to).add(message);
        Map<String, Integer> counts = mapOf(unread, to);
        counts.put(from, counts.containsKey(from) ? counts.get(from) + 1 : 1);
        for (Client client : clients) {
            if (to.equals(client.account)) {
                tell(client.messageObservers, Collections.singletonList(message.receivedCopy()));
            }
            if (to.equals(client.account) || from.equals(client.account)) {
                String other = to.equals(client.account) ? from : to;
                tell(client.recentObservers, Collections.singletonList(
                        new RecentContact(other, message.copy(), unreadOf(client.account, other))));
            }
        }
    }

    /** The one-to-one messages between two accounts, oldest first. */
    private static List<IMMessage> between(String me, String other) {
        List<IMMessage> messages = new ArrayList<>();
        for (IMMessage message : listOf(inboxes, me)) {
            if (other.equals(message.getFromAccount())) {
                messages.add(message);
            }
        }
        for (IMMessage message : listOf(inboxes, other)) {
            if (me.equals(message.getFromAccount())) {
                messages.add(message);
            }
        }
        Collections.sort(messages, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        return messages;
    }

    private static int unreadOf(String account, String from) {
        Integer count = mapOf(unread, account).get(from);
        return count == null ? 0 : count;
    }

    private static boolean isBlocked(String owner, String other) {
        Set<String> list = owner == null ? null : blackLists.get(owner);
        return list != null && list.contains(other);
    }

    private static <T> List<T> listOf(Map<String, List<T>> map, String key) {
        List<T> list = map.get(key);
        if (list == null) {
            map.put(key, list = new ArrayList<>());
        }
        return list;
    }

    private static <V> Map<String, V> mapOf(Map<String, Map<String, V>> map, String key) {
        Map<String, V> inner = map.get(key);
        if (inner == null) {
            map.put(key, inner = new HashMap<>());
        }
        return inner;
    }

    /** EXTEND is a JSON object, as a String or as a Map. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> extensionOf(Object value) {
        if (value instanceof Map) {
            return new HashMap<>((Map<String, Object>) value);
        }
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(value == null ? "{}" : value.toString());
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("EXTEND is no JSON object: " + value, e);
        }
        return map;
    }

    private static ChatRoomMember copyOf(ChatRoomMember member) {
        ChatRoomMember copy = new ChatRoomMember();
        copy.setRoomId(member.getRoomId());
        copy.setAccount(member.getAccount());
        copy.setNick(member.getNick());
        copy.setAvatar(member.getAvatar());
        copy.setExtension(member.getExtension() == null ? null : new HashMap<>(member.getExtension()));
        copy.setMemberType(member.getMemberType());
        copy.setTempMuted(member.isTempMuted());
        return copy;
    }

    private static ChatRoomInfo copyOf(ChatRoomInfo info) {
        ChatRoomInfo copy = new ChatRoomInfo(info.getRoomId());
        copy.setName(info.getName());
        copy.setAnnouncement(info.getAnnouncement());
        copy.setOnlineUserCount(info.getOnlineUserCount());
        copy.setExtension(new HashMap<>(info.getExtension()));
        return copy;
    }

    private static <T> void register(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        synchronized (NimCloud.class) {
            observers.remove(observer);
            if (register) {
                observers.add(observer);
            }
        }
    }

    /** Tells the observers registered when the event runs on the main looper. */
    private static <T> void tell(List<Observer<T>> observers, T event) {
        post(() -> {
            List<Observer<T>> now;
            synchronized (NimCloud.class) {
                now = new ArrayList<>(observers);
            }
            for (Observer<T> observer : now) {
                observer.onEvent(event);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A request's outcome: a result code other than success. */
    private static final class Failed extends RuntimeException {
        final int code;

        Failed(int code) {
            super("IM stand-in: " + code);
            this.code = code;
        }
    }

    private interface Work<T> {
        T run();
    }

    /** Does the work now, under the lock; the callback hears the outcome on the main looper. */
    private static <T> AbortableFuture<T> answer(Work<T> work) {
        Future<T> future = new Future<>();
        synchronized (NimCloud.class) {
            try {
                future.result = work.run();
                future.code = ResponseCode.RES_SUCCESS;
            } catch (Failed e) {
                future.code = e.code;
            } catch (RuntimeException e) {
                future.exception = e;
            }
        }
        return future;
    }

    private static final class Future<T> implements AbortableFuture<T> {
        T result;
        int code;
        Throwable exception;
        volatile boolean aborted;

        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            post(() -> {
                if (aborted) {
                    return;
                }
                if (exception != null) {
                    callback.onException(exception);
                } else if (code == ResponseCode.RES_SUCCESS) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            });
        }

        @Override
        public boolean abort() {
            // The work has already run when answer returns the future, so abort here only stops a
            // callback that is posted but has not run yet, and always returns true; in the SDK it
            // can also call off a request still in flight.
            aborted = true;
            return true;
        }
    }
    // What the app's backend does in the cloud through its server API: the rooms' queues, members
    // and info, and messages from the backend; each change is told to the room as the cloud does.

    /** The sender of the backend's room messages. */
    public static final String BACKEND_ACCOUNT = "backend";

    /**
     * Makes the account with its token (user/create) or changes its token and its user info's name
     * and avatar (user/update, user/updateUinfo); a null leaves that value as it is.
     */
    public static synchronized void account(String account, String token, String name, String avatar) {
        if (token != null) {
            accounts.put(account, token);
        }
        NimUserInfo info = users.get(account);
        if (info == null) {
            users.put(account, info = new NimUserInfo(account));
        }
        if (name != null) {
            info.setName(name);
        }
        if (avatar != null) {
            info.setAvatar(avatar);
        }
    }

    /** A copy of the room's queue (seats, mic queue, the room's mic config), in the order put. */
    public static synchronized Map<String, String> queue(String roomId) {
        return new LinkedHashMap<>(room(roomId).queue);
    }

    /** Puts (or replaces) a key in the room's queue; the room hears an OFFER. */
    public static synchronized void queueOffer(String roomId, String key, String value) {
        room(roomId).queue.put(key, value);
        notifyRoom(roomId, new ChatRoomQueueChangeAttachment(NotificationType.ChatRoomQueueChange, BACKEND_ACCOUNT,
                null, ChatRoomQueueChangeType.OFFER, key, value));
    }

    /** Takes a key out of the room's queue; the room hears a POLL. False when it was not there. */
    public static synchronized boolean queuePoll(String roomId, String key) {
        Room room = room(roomId);
        if (!room.queue.containsKey(key)) {
            return false;
        }
        String value = room.queue.remove(key);
        room.transientKeys.remove(key);
        notifyRoom(roomId, new ChatRoomQueueChangeAttachment(NotificationType.ChatRoomQueueChange, BACKEND_ACCOUNT,
                null, ChatRoomQueueChangeType.POLL, key, value));
        return true;
    }

    /** The accounts in the room now. */
    public static synchronized List<String> members(String roomId) {
        return new ArrayList<>(room(roomId).members.keySet());
    }

    /**
     * Sets a member's extension (merged into what it has) and mute; the room hears the member's
     * ChatRoomMyRoomRoleUpdated with the extension {"ext": notifyExt}. False when it is not in the room.
     */
    public static synchronized boolean updateMember(String roomId, String account, Map<String, Object> extension,
                                                    boolean tempMuted, String notifyExt) {
        ChatRoomMember member = room(roomId).members.get(account);
        if (member == null) {
            return false;
        }
        Map<String, Object> merged = member.getExtension() == null ? new HashMap<>() : new HashMap<>(member.getExtension());
        merged.putAll(extension);
        member.setExtension(merged);
        member.setTempMuted(tempMuted);
        Map<String, Object> notify = new HashMap<>();
        notify.put("ext", notifyExt);
        notifyRoom(roomId, notification(NotificationType.ChatRoomMyRoomRoleUpdated, account, account, notify));
        return true;
    }

    /**
     * Sets the room info's name, announcement (null: unchanged) and extension (merged); the room
     * hears ChatRoomInfoUpdated with the extension {"ext": notifyExt} when notifyExt is given.
     */
    public static synchronized void updateRoomInfo(String roomId, String name, String announcement,
                                                   Map<String, Object> extension, String notifyExt) {
        ChatRoomInfo info = room(roomId).info;
        if (name != null) {
            info.setName(name);
        }
        if (announcement != null) {
            info.setAnnouncement(announcement);
        }
        Map<String, Object> merged = info.getExtension() == null ? new HashMap<>() : new HashMap<>(info.getExtension());
        merged.putAll(extension);
        info.setExtension(merged);
        if (notifyExt != null) {
            Map<String, Object> notify = new HashMap<>();
            notify.put("ext", notifyExt);
            notifyRoom(roomId, new ChatRoomNotificationAttachment(NotificationType.ChatRoomInfoUpdated, BACKEND_ACCOUNT,
                    null, new ArrayList<>(), new ArrayList<>(), notify));
        }
    }

    /** The rooms somebody is in. */
    public static synchronized List<String> roomsInUse() {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, Room> room : rooms.entrySet()) {
            if (!room.getValue().members.isEmpty()) {
                ids.add(room.getKey());
            }
        }
        return ids;
    }

    /** A one-to-one message the backend sends from one of its own accounts (service, dispatch), as a client's is delivered. */
    public static synchronized void sendMessage(String fromAccount, IMMessage message) {
        deliver(fromAccount, message);
    }

    /**
     * A custom message sent by the backend in the name of an account (BACKEND_ACCOUNT: its own),
     * its content in the remote extension, to everyone in the room.
     */
    public static synchronized void sendRoomMessage(String roomId, String fromAccount, Map<String, Object> remoteExtension) {
        ChatRoomMessage message = new ChatRoomMessage(roomId, MsgTypeEnum.custom, "", null);
        message.setSender(fromAccount, nickOf(fromAccount));
        message.setRemoteExtension(new HashMap<>(remoteExtension));
        room(roomId).messages.add(message);
        for (Client client : clients) {
            if (client.enteredRooms.contains(roomId)) {
                tell(client.roomMessageObservers, Collections.singletonList((ChatRoomMessage) message.copy()));
            }
        }
    }
}
