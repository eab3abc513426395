// Stand-in for the app's backend server: the routes of the voice room (entering, the room's detail,
// dictionary and voice token, mics and the mic queue, roles and moderation, the room's mode,
// notice and public screen, danmaku and laba, the in-room ranks). The room's live state that the
// IM cloud keeps (its queue of seats, its members' roles, its info) is changed through the IM
// stand-in's server side (NimCloud), as the real backend does through the IM server API.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NimCloud;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;

class VoiceRoomRoutes {

    /** The queue key of the room's seat settings (ChannelInfo: one ChannelConfig a seat). */
    static final String MIC_CONFIG = "MIC_CONFIG_DATA";
    /** Seats 0 (the owner's) to 8. */
    static final int SEATS = 9;
    /** The ptype of rooms users made themselves: no owner seat, everybody takes the seats. */
    static final int CUSTOM_PTYPE = 3;
    /** The key the app decrypts the voice engine's app id with (AESEncrypt). */
    static final String APP_ID_KEY = "YOUR_AES_KEY";
    static final String VOICE_APP_ID = "stand-in-voice-app";
    static final int OWNER = 1, SUPER_ADMIN = 2, ADMIN = 3, HOST = 6;
    /** Free danmakus and labas a user starts with. */
    static final int FREE_DANMU = 5, FREE_LABA = 3;

    /** The room role functions (fid) and the roles that have them. */
    static final int[] OWNER_FIDS = {4, 11, 12, 14, 1000, 1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009,
            1010, 1011, 1012, 1013, 1014};
    static final int[] SUPER_ADMIN_FIDS = {4, 11, 12, 14, 1000, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1011,
            1012, 1013, 1014};
    static final int[] ADMIN_FIDS = {11, 12, 14, 1000, 1003, 1004, 1005, 1006, 1011, 1012, 1013};
    static final int[] HOST_FIDS = {1000, 1004, 1005, 1006, 1008, 1013};

    /** roomId -> what the backend keeps of a room while it runs (pv, mode, switches, roles, mutes). */
    private final Map<String, JSONObject> live = new HashMap<>();

    static VoiceRoomRoutes register(StandInServer s) {
        VoiceRoomRoutes r = new VoiceRoomRoutes();
        s.route("/live/ifRoomPassword", c -> {
            JSONObject room = r.room(c);
            JSONObject result = new JSONObject();
            result.put("ifRoomPassword", !room.getString("password").isEmpty() && r.role(c, room, c.me()) != OWNER);
            return result;
        });
        s.route("/live/getRoomDetailByPwd", r::detail);
        s.route("/live/enterRoom", c -> {
            r.state(r.room(c)).put("pv", r.state(r.room(c)).getIntValue("pv") + 1);
            return RoomExtrasRoutes.enterReward(c);
        });
        s.route("/live/getAgoraToken", c -> {
            JSONObject token = new JSONObject();
            token.put("token", "voice-" + c.me().getString("uid") + "-" + r.room(c).getString("roomid"));
            return token;
        });
        s.route("/ops/review", c -> { // the operator's switch of the review
            c.store().inReview = "1".equals(c.p("on"));
            return null;
        });
        s.route("/live/member", r::member);
        s.route("/live/channelReport", c -> {
            r.room(c);
            return null;
        });
        s.route("/live/modifyRoom", r::modifyRoom);
        s.route("/live/modifyRoomMode", c -> {
            JSONObject room = r.allowed(c, 1007);
            r.state(room).put("rmode", c.i("mode"));
            r.state(room).put("gameId", c.i("gameId"));
            r.roomInfo(room, null, "roomChange");
            return null;
        });
        s.route("/live/modifyRoomNotice", c -> {
            JSONObject room = r.allowed(c, 12);
            r.state(room).put("notice", c.p("notice"));
            r.roomInfo(room, c.p("notice"), "roomChange");
            return null;
        });
        s.route("/live/clearPubScreen", c -> {
            JSONObject room = r.allowed(c, 14);
            r.state(room).put("screen", c.i("state") == 1 ? 1 : 0);
            r.roomInfo(room, null, "roomChange");
            return null;
        });
        s.route("/live/cleanScreen", c -> {
            JSONObject room = r.allowed(c, 1011);
            Map<String, Object> clear = new HashMap<>();
            clear.put("action", "12-5");
            NimCloud.sendRoomMessage(room.getString("roomid"), NimCloud.BACKEND_ACCOUNT, clear);
            return null;
        });
        s.route("/live/upMicrophone", r::upMicrophone);
        s.route("/live/downMicrophone", c -> {
            JSONObject room = r.room(c);
            String account = account(c.me());
            NimCloud.queuePoll(room.getString("roomid"), c.i("type") == 1 ? "queue_" + account : account);
            return null;
        });
        s.route("/live/changeAudio", r::changeAudio);
        s.route("/live/switchMic", c -> {
            JSONObject room = r.allowed(c, 1006);
            int index = seatIndex(c);
            JSONObject config = r.micConfig(room);
            seatConfig(config, index).put("enabled", !Boolean.parseBoolean(c.p("lock")));
            NimCloud.queueOffer(room.getString("roomid"), MIC_CONFIG, config.toJSONString());
            return null;
        });
        s.route("/live/inviteMicrophone", r::inviteMicrophone);
        // whoever runs the mic queue puts a user of the room on a seat
        s.route("/live/rowMicrophone", c -> {
            JSONObject room = r.allowed(c, 1000);
            JSONObject user = UserRoutes.user(c, c.p("ddid"));
            if (!NimCloud.members(room.getString("roomid")).contains(account(user))) {
                throw new Fail(404, "The user is not in the room");
            }
            return r.seat(c, room, user, c.i("position"), false);
        });
        s.route("/live/rockDice", r::rockDice);
        // a shared room's card: its name, type and icon (entering it asks for any password)
        s.route("/live/getRoomDetailCard", c -> {
            JSONObject room = r.room(c);
            JSONObject card = new JSONObject(true);
            card.put("roomid", room.getString("roomid"));
            card.put("name", room.getString("roomName"));
            JSONObject ext = new JSONObject(true);
            ext.put("icon", room.getString("icon"));
            ext.put("ctype", room.getIntValue("ctype"));
            ext.put("ptype", room.getIntValue("ptype"));
            card.put("extInfo", ext);
            return card;
        });
        s.route("/live/clearMicQueue", c -> {
            JSONObject room = r.allowed(c, 1000);
            for (String key : NimCloud.queue(room.getString("roomid")).keySet()) {
                if (key.startsWith("queue_")) {
                    NimCloud.queuePoll(room.getString("roomid"), key);
                }
            }
            return null;
        });
        s.route("/live/modifyMicrophoneStatus", c -> {
            JSONObject room = r.allowed(c, 1000);
            r.state(room).put("microphone", c.i("status") == 1 ? 1 : 0);
            r.roomInfo(room, null, "roomChange");
            return null;
        });
        s.route("/live/micManage", r::micManage);
        s.route("/live/operationRoomRole", r::operationRoomRole);
        s.route("/live/resetRoom", c -> {
            JSONObject room = r.allowed(c, 4);
            String roomId = room.getString("roomid");
            String owner = account(c.store().user(room.getString("creator")));
            for (String key : NimCloud.queue(roomId).keySet()) {
                if (key.startsWith("queue_") || (key.startsWith(UserRoutes.IM_HEAD) && !key.equals(owner))) {
                    NimCloud.queuePoll(roomId, key);
                }
            }
            return null;
        });
        s.route("/live/startCountDow", r::countDown);
        s.route("/live/userDanmuInfo", c -> {
            JSONObject info = new JSONObject();
            info.put("amount", counter(c.me(), "_danmu", FREE_DANMU));
            return info;
        });
        s.route("/live/userLabaInfo", c -> {
            JSONObject info = new JSONObject();
            info.put("quantity", counter(c.me(), "_laba", FREE_LABA));
            info.put("level", c.me().getIntValue("vipId"));
            return info;
        });
        s.route("/live/sendDanmu", r::sendDanmu);
        s.route("/live/sendLaba", r::sendLaba);
        s.route("/guild/setRoomBlack", c -> {
            JSONObject room = r.allowed(c, 1012);
            JSONObject user = UserRoutes.user(c, c.p("toUid"));
            if (r.role(c, room, user) == OWNER) {
                throw new Fail(403, "The room's owner can't be changed");
            }
            JSONObject blacks = c.store().roomBlacks.computeIfAbsent(room.getString("roomid"), k -> new JSONObject(true));
            if (c.i("black") == 1) { // kept with who did it, in which role
                JSONObject by = new JSONObject(true);
                by.put("fromUid", c.me().getString("uid"));
                by.put("role", r.role(c, room, c.me()));
                blacks.put(user.getString("uid"), by);
            } else {
                blacks.remove(user.getString("uid"));
            }
            return null;
        });
        s.route("/live/follow", c -> {
            JSONObject user = UserRoutes.user(c, c.p("toUid"));
            if (user == c.me()) {
                throw new Fail(400, "You cannot follow yourself");
            }
            c.store().follows(c.me().getString("uid")).add(user.getString("uid"));
            if (!c.p("roomId").isEmpty()) { // from a blind date's choosing step it is the guest's pick
                RoomExtrasRoutes.pick(c, c.me(), user);
            }
            return null;
        });
        s.route("/live/getGiftList", VoiceRoomRoutes::giftList);
        s.route("/live/getGiftListV2", VoiceRoomRoutes::giftList);
        // the room's magics besides the app's own (dice, finger guessing, coin), their pictures served under /files/
        s.route("/live/getMagicList", c -> c.store().seedList("magics"));
        s.route("/live/getTop", r::top);
        s.route("/rank/getRoomRankList", r::roomRank);
        s.route("/rank/getDaliyCPRank", r::cpRank);
        return r;
    }

    static String account(JSONObject user) {
        return UserRoutes.IM_HEAD + user.getString("uid");
    }

    /** The room the call names (roomId), as seeded. */
    JSONObject room(Call c) throws Fail {
        for (Object o : c.store().seedList("rooms")) {
            JSONObject room = (JSONObject) o;
            if (room.getString("roomid").equals(c.p("roomId"))) {
                return room;
            }
        }
        throw new Fail(404, "The room does not exist");
    }

    JSONObject state(JSONObject room) {
        return live.computeIfAbsent(room.getString("roomid"), id -> {
            JSONObject state = new JSONObject();
            state.put("pv", 0);
            state.put("rmode", room.getIntValue("rmode"));
            state.put("gameId", -1);
            state.put("screen", 1);
            state.put("microphone", 1); // the mic queue: 1 open, 0 closed (as the room screens read it)
            state.put("notice", room.containsKey("notice") ? room.getString("notice") : "");
            state.put("roles", new JSONObject());
            state.put("muted", new JSONArray());
            return state;
        });
    }

    /** The user's role in the room: the owner, a role given to it, or 0. */
    int role(Call c, JSONObject room, JSONObject user) {
        if (room.getString("creator").equals(user.getString("uid"))) {
            return OWNER;
        }
        return state(room).getJSONObject("roles").getIntValue(user.getString("uid"));
    }

    static boolean has(int role, int fid) {
        int[] fids = role == OWNER ? OWNER_FIDS : role == SUPER_ADMIN ? SUPER_ADMIN_FIDS
                : role == ADMIN ? ADMIN_FIDS : role == HOST ? HOST_FIDS : new int[0];
        for (int f : fids) {
            if (f == fid) {
                return true;
            }
        }
        return false;
    }

    /** The room, when the caller's role may do the function fid. */
    JSONObject allowed(Call c, int fid) throws Fail {
        JSONObject room = room(c);
        if (!has(role(c, room, c.me()), fid)) {
            throw new Fail(403, "You have no right to do this in the room");
        }
        return room;
    }

    /** The IM chat room's info: name, notice, the switches the room screens read and the background applied. */
    void roomInfo(JSONObject room, String notice, String notifyExt) {
        JSONObject state = state(room);
        Map<String, Object> ext = new HashMap<>();
        ext.put("rmode", state.getIntValue("rmode"));
        ext.put("gameId", state.getIntValue("gameId"));
        ext.put("rmodes", new ArrayList<>(Arrays.asList(0, 1, 2, 7, 20)));
        ext.put("screen", state.getIntValue("screen"));
        ext.put("microphone", state.getIntValue("microphone"));
        if (room.containsKey("_bgPic")) { // the background applied to the room (the room screen reads background_android_url)
            Map<String, Object> background = new HashMap<>();
            background.put("background_android_url", room.getString("_bgPic"));
            ext.put("background", background);
        }
        NimCloud.updateRoomInfo(room.getString("roomid"), room.getString("roomName"),
                notice != null ? notice : state.getString("notice"), ext, notifyExt);
    }

    private Object detail(Call c) throws Fail {
        JSONObject me = c.me();
        JSONObject room = room(c);
        if (!room.getString("password").isEmpty() && role(c, room, me) != OWNER
                && !room.getString("password").equals(c.p("pwd"))) {
            throw new Fail(403, "Wrong room password");
        }
        JSONObject blacks = c.store().roomBlacks.get(room.getString("roomid"));
        if (blacks != null && blacks.containsKey(me.getString("uid"))) {
            throw new Fail(13003, "You are on the room's black list");
        }
        JSONObject state = state(room);
        roomInfo(room, null, null);
        JSONObject creator = c.store().user(room.getString("creator"));
        JSONObject detail = new JSONObject(true);
        detail.put("roomid", room.getString("roomid"));
        detail.put("name", room.getString("roomName"));
        detail.put("creator", account(creator));
        JSONObject creatorInfo = new JSONObject(true);
        for (String key : new String[]{"uid", "nickname", "avatar", "wealthLevel"}) {
            creatorInfo.put(key, creator.get(key));
        }
        detail.put("creatorInfo", creatorInfo);
        JSONObject ext = new JSONObject(true);
        ext.put("icon", room.getString("icon"));
        ext.put("ctype", room.getIntValue("ctype"));
        ext.put("ptype", room.getIntValue("ptype"));
        ext.put("rmode", state.getIntValue("rmode"));
        ext.put("gameId", state.getIntValue("gameId"));
        ext.put("soundQualityType", 1);
        detail.put("extInfo", ext);
        JSONObject dynamic = new JSONObject();
        dynamic.put("pv", String.valueOf(state.getIntValue("pv")));
        detail.put("dynamicInfo", dynamic);
        Set<String> followed = c.store().roomFollows.get(me.getString("uid"));
        detail.put("follow", followed != null && followed.contains(room.getString("roomid")) ? 1 : 0);
        detail.put("systemTime", System.currentTimeMillis());
        return detail;
    }

    /**
     * The dictionary the room screens keep: roles and their functions, modes, danmaku styles, keys
     * (RoomGameRoutes' /live/getDicts answers it with the games of the game mode).
     */
    static Object dicts(Call c) {
        JSONObject dict = new JSONObject(true);
        JSONArray roles = new JSONArray();
        roles.add(role(OWNER, 1, "owner", "房主", OWNER_FIDS));
        roles.add(role(SUPER_ADMIN, 2, "superAdmin", "超级管理员", SUPER_ADMIN_FIDS));
        roles.add(role(ADMIN, 3, "admin", "管理员", ADMIN_FIDS));
        roles.add(role(HOST, 4, "host", "主持", HOST_FIDS));
        dict.put("roleList", roles);
        JSONArray funcs = new JSONArray(); // the roles' functions (fid) as the role detail screen names them
        Object[][] funcNames = {{4, "editInfo", "修改房间信息"}, {11, "kick", "踢出房间"}, {12, "notice", "修改房间公告"},
                {14, "publicScreen", "开关公屏"}, {1000, "micQueue", "管理麦序"}, {1001, "setSuperAdmin", "设置超级管理员"},
                {1002, "setAdmin", "设置管理员"}, {1003, "mute", "禁言"}, {1004, "holdMic", "抱上抱下麦"},
                {1005, "closeMic", "闭麦"}, {1006, "lockMic", "锁麦"}, {1007, "roomMode", "切换房间模式"},
                {1008, "magic", "魔法表情"}, {1009, "editRoom", "编辑房间"}, {1010, "roleManage", "管理房间角色"},
                {1011, "clearScreen", "清屏"}, {1012, "blackList", "黑名单"}, {1013, "countDown", "倒计时"},
                {1014, "setHost", "设置主持"}};
        for (Object[] f : funcNames) {
            JSONObject func = new JSONObject(true);
            func.put("id", f[0]);
            func.put("code", f[1]);
            func.put("title", f[2]);
            funcs.add(func);
        }
        dict.put("roomFuncList", funcs);
        JSONArray modes = new JSONArray();
        int[][] modeIds = {{20, 1}, {1, 2}, {2, 4}, {7, 5}, {0, 6}};
        String[] remarks = {"娱乐模式", "相亲模式", "你画我猜", "游戏模式", "普通模式"};
        for (int i = 0; i < modeIds.length; i++) {
            JSONObject mode = new JSONObject(true);
            mode.put("rmodeId", modeIds[i][0]);
            mode.put("id", modeIds[i][1]);
            mode.put("rmodeRemark", remarks[i]);
            mode.put("games", new JSONArray());
            modes.add(mode);
        }
        dict.put("roomModeList", modes);
        JSONArray styles = new JSONArray();
        String[] colours = {"#ffffff", "#ffd54f", "#4fc3f7", "#f06292"};
        for (int i = 0; i < colours.length; i++) {
            JSONObject style = new JSONObject(true);
            style.put("id", i + 1);
            style.put("style", colours[i]);
            style.put("vipId", i);
            styles.add(style);
        }
        dict.put("barrageConfig", styles);
        JSONObject third = new JSONObject();
        third.put("swAppId", encrypt(VOICE_APP_ID, APP_ID_KEY));
        dict.put("thirdConfig", third);
        JSONArray types = new JSONArray();
        Object[][] roomTypes = {{101, "唱歌"}, {102, "CP"}, {103, "情感"}, {HomeRoutes.GANG_UP_CTYPE, "开黑"}};
        for (Object[] t : roomTypes) {
            JSONObject type = new JSONObject(true);
            type.put("id", t[0]);
            type.put("text", t[1]);
            type.put("pid", 100);
            types.add(type);
        }
        dict.put("roomType", types);
        dict.put("blackList", c.store().seedList("blackWords")); // the words the chat's filter (WordInit) stars out
        dict.put("diceConfig", 0);
        dict.put("auditMode", c.store().inReview ? 1 : 0);
        dict.put("systemTime", System.currentTimeMillis());
        return dict;
    }

    /** The seeded gifts as the gift panel's one tab of gifts, priced in diamonds. */
    static Object giftList(Call c) {
        JSONArray gifts = new JSONArray();
        for (Object o : c.store().seedList("gifts")) {
            JSONObject seed = (JSONObject) o;
            JSONObject gift = new JSONObject(true);
            gift.put("giftId", seed.getIntValue("giftId"));
            gift.put("giftName", seed.getString("giftName"));
            gift.put("giftTitle", seed.getString("giftName"));
            gift.put("giftIcon", seed.getString("pic"));
            gift.put("giftPic", seed.getString("pic"));
            gift.put("giftType", 0); // a plain gift (a positive type is a box)
            gift.put("diamondAmount", seed.getIntValue("price"));
            gifts.add(gift);
        }
        JSONObject tab = new JSONObject(true);
        tab.put("giftTypeId", 1);
        tab.put("giftTypeName", "礼物");
        tab.put("giftTypeStatus", 1);
        tab.put("giftWebVoList", gifts);
        JSONArray tabs = new JSONArray();
        tabs.add(tab);
        return tabs;
    }

    /** The title the dictionary gives a room role. */
    static String roleTitle(Call c, int roleId) {
        for (Object role : ((JSONObject) dicts(c)).getJSONArray("roleList")) {
            if (((JSONObject) role).getIntValue("roleId") == roleId) {
                return ((JSONObject) role).getString("title");
            }
        }
        return "";
    }

    private static JSONObject role(int roleId, int level, String code, String title, int[] fids) {
        JSONObject role = new JSONObject(true);
        role.put("id", roleId);
        role.put("roleId", roleId);
        role.put("level", level);
        role.put("code", code);
        role.put("title", title);
        JSONArray funs = new JSONArray();
        for (int fid : fids) {
            JSONObject fun = new JSONObject();
            fun.put("fid", fid);
            fun.put("limit", 1);
            funs.add(fun);
        }
        role.put("roleFunList", funs);
        return role;
    }

    /** AES/ECB/PKCS5 of the text, Base64, with the key's UTF-8 bytes zero-padded to 16 (AESEncrypt). */
    static String encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The caller's member in the IM room gets its role, level and VIP; the room hears notifyExt. */
    private Object member(Call c) throws Fail {
        JSONObject me = c.me();
        JSONObject room = room(c);
        if (!NimCloud.updateMember(room.getString("roomid"), account(me), memberExtension(c, room, me),
                muted(room, me.getString("uid")), c.p("notifyExt"))) {
            throw new Fail(404, "You are not in the room");
        }
        return null;
    }

    private Map<String, Object> memberExtension(Call c, JSONObject room, JSONObject user) {
        Map<String, Object> ext = new HashMap<>();
        ext.put("roleId", role(c, room, user));
        ext.put("vipId", user.getIntValue("vipId"));
        ext.put("sex", user.getIntValue("sex"));
        ext.put("wealthLevel", user.getString("wealthLevel"));
        ext.put("glamourLevel", user.getString("glamourLevel"));
        ext.put("wealthHide", user.getIntValue("wealthHide"));
        ext.put("charmHide", user.getIntValue("charmHide"));
        Map<String, Object> cards = new HashMap<>(); // the IM cloud hands extensions on as plain maps
        for (Map.Entry<String, Object> card : ProfileRoutes.skillCards(user).entrySet()) {
            cards.put(card.getKey(), new HashMap<>((JSONObject) card.getValue()));
        }
        ext.put("userSkillCardList", cards);
        return ext;
    }

    private boolean muted(JSONObject room, String uid) {
        return state(room).getJSONArray("muted").contains(uid);
    }

    /** The owner's seat settings, made when the owner opens the room. */
    private Object modifyRoom(Call c) throws Fail {
        JSONObject room = room(c);
        if (role(c, room, c.me()) != OWNER) {
            throw new Fail(403, "Only the room's owner opens its seats");
        }
        JSONObject config = JSON.parseObject(c.p("channelInfo"));
        NimCloud.queueOffer(room.getString("roomid"), MIC_CONFIG, config.toJSONString());
        return null;
    }

    /** The room's seat settings, the default (all open) when nobody set them yet. */
    JSONObject micConfig(JSONObject room) {
        String saved = NimCloud.queue(room.getString("roomid")).get(MIC_CONFIG);
        if (saved != null) {
            return JSON.parseObject(saved);
        }
        JSONObject config = new JSONObject(true);
        config.put("creator", "");
        JSONArray seats = new JSONArray();
        for (int i = 0; i < SEATS; i++) {
            JSONObject seat = new JSONObject(true);
            seat.put("index", i);
            seat.put("type", i == 0 ? 0 : 1);
            seat.put("enabled", true);
            seat.put("microphone", true);
            seat.put("disAudio", false);
            seats.add(seat);
        }
        config.put("config", seats);
        return config;
    }

    static JSONObject seatConfig(JSONObject micConfig, int index) throws Fail {
        for (Object o : micConfig.getJSONArray("config")) {
            if (((JSONObject) o).getIntValue("index") == index) {
                return (JSONObject) o;
            }
        }
        throw new Fail(400, "No such seat");
    }

    static int seatIndex(Call c) throws Fail {
        int index = c.i("index");
        if (index < 0 || index >= SEATS) {
            throw new Fail(400, "No such seat");
        }
        return index;
    }

    /** account -> seat of who sits on the mics. */
    static Map<String, JSONObject> seated(String roomId) {
        Map<String, JSONObject> seated = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : NimCloud.queue(roomId).entrySet()) {
            if (e.getKey().startsWith(UserRoutes.IM_HEAD) && e.getValue() != null) {
                seated.put(e.getKey(), JSON.parseObject(e.getValue()));
            }
        }
        return seated;
    }

    /**
     * Puts the user on the seat index (-1: the first free open one, from 1); without one it goes
     * into the mic queue when wait is set. The answer is the seat given (index -1: queued).
     */
    private JSONObject seat(Call c, JSONObject room, JSONObject user, int index, boolean wait) throws Fail {
        String roomId = room.getString("roomid");
        String account = account(user);
        Map<String, JSONObject> seated = seated(roomId);
        if (seated.containsKey(account)) {
            return seated.get(account);
        }
        JSONObject micConfig = micConfig(room);
        boolean[] taken = new boolean[SEATS];
        for (JSONObject s : seated.values()) {
            int i = s.getIntValue("index");
            if (i >= 0 && i < SEATS) {
                taken[i] = true;
            }
        }
        boolean ownerSeat = room.getIntValue("ptype") != CUSTOM_PTYPE;
        if (index == 0 && ownerSeat && role(c, room, user) != OWNER) {
            throw new Fail(403, "The first seat is the room owner's");
        }
        int chosen = -1;
        if (index >= 0) {
            if (index >= SEATS || taken[index] || !seatConfig(micConfig, index).getBooleanValue("enabled")) {
                throw new Fail(400, "The seat is not free");
            }
            chosen = index;
        } else {
            for (int i = ownerSeat ? 1 : 0; i < SEATS && chosen < 0; i++) {
                if (!taken[i] && seatConfig(micConfig, i).getBooleanValue("enabled")) {
                    chosen = i;
                }
            }
        }
        if (chosen < 0) {
            if (!wait) {
                throw new Fail(400, "No seat is free");
            }
            if (state(room).getIntValue("microphone") == 0) {
                throw new Fail(400, "Asking for a mic is closed in this room");
            }
            JSONObject queued = new JSONObject(true);
            queued.put("uid", user.getString("uid"));
            queued.put("account", account);
            queued.put("index", -1);
            queued.put("state", 0);
            queued.put("time", System.currentTimeMillis());
            NimCloud.queueOffer(roomId, "queue_" + account, queued.toJSONString());
            JSONObject none = new JSONObject();
            none.put("index", -1);
            return none;
        }
        JSONObject seat = new JSONObject(true);
        seat.put("account", account);
        seat.put("nick", user.getString("nickname"));
        seat.put("index", chosen);
        seat.put("type", chosen == 0 ? 0 : 1);
        seat.put("microphone", true);
        seat.put("disAudio", seatConfig(micConfig, chosen).getBooleanValue("disAudio"));
        seat.put("enabled", true);
        seat.put("client", c.p("client"));
        NimCloud.queuePoll(roomId, "queue_" + account);
        NimCloud.queueOffer(roomId, account, seat.toJSONString());
        return seat;
    }

    private Object upMicrophone(Call c) throws Fail {
        JSONObject room = room(c);
        if (muted(room, c.me().getString("uid"))) {
            throw new Fail(403, "You are muted in this room");
        }
        return seat(c, room, c.me(), c.i("index"), true);
    }

    private Object inviteMicrophone(Call c) throws Fail {
        JSONObject room = allowed(c, 1004);
        JSONObject user = UserRoutes.user(c, c.p("toUid"));
        if (!NimCloud.members(room.getString("roomid")).contains(account(user))) {
            throw new Fail(404, "The user is not in the room");
        }
        if (c.i("index") < 0 && c.i("type") == 13) { // index -1, type 13: off her seat
            if (!NimCloud.queuePoll(room.getString("roomid"), account(user))) {
                throw new Fail(400, "The user is not on a mic");
            }
            return null;
        }
        seat(c, room, user, c.i("index"), false);
        return null;
    }

    /**
     * The room throws the dice (type shaizi, 1 to 6; maxshaizi, 1 to 9) for the seated users named
     * (userId, comma-separated); the room hears each one's number (12-3, numList: Base64 of them).
     */
    private Object rockDice(Call c) throws Fail {
        JSONObject room = room(c);
        String roomId = room.getString("roomid");
        if (!NimCloud.members(roomId).contains(account(c.me()))) {
            throw new Fail(404, "You are not in the room");
        }
        int faces = "shaizi".equals(c.p("type")) ? 6 : "maxshaizi".equals(c.p("type")) ? 9 : 0;
        if (faces == 0) {
            throw new Fail(400, "No such dice");
        }
        List<String> to = new ArrayList<>();
        List<Integer> numbers = new ArrayList<>();
        Map<String, JSONObject> seated = seated(roomId);
        for (String uid : UserRoutes.ids(c.p("userId"))) {
            if (!seated.containsKey(UserRoutes.IM_HEAD + uid)) {
                throw new Fail(400, "The dice are thrown for those on the mics");
            }
            to.add(UserRoutes.IM_HEAD + uid);
            numbers.add(c.store().random.nextInt(faces) + 1);
        }
        if (to.isEmpty()) {
            throw new Fail(400, "Nobody is on the mics");
        }
        Map<String, Object> dice = new HashMap<>();
        dice.put("action", "12-3");
        dice.put("emoji_id", c.p("type"));
        dice.put("to", to);
        dice.put("numList", Base64.getEncoder().encodeToString(JSON.toJSONString(numbers).getBytes(StandardCharsets.UTF_8)));
        NimCloud.sendRoomMessage(roomId, NimCloud.BACKEND_ACCOUNT, dice);
        return null;
    }

    /** Mutes (disAudio) a seat: index -1 the caller's own, any other needs function 1005. */
    private Object changeAudio(Call c) throws Fail {
        JSONObject room = room(c);
        String roomId = room.getString("roomid");
        boolean disAudio = Boolean.parseBoolean(c.p("disAudio"));
        int index = c.i("index");
        Map<String, JSONObject> seated = seated(roomId);
        String account = null;
        if (index < 0) {
            account = account(c.me());
            if (!seated.containsKey(account)) {
                throw new Fail(400, "You are not on a mic");
            }
            index = seated.get(account).getIntValue("index");
        } else {
            if (!has(role(c, room, c.me()), 1005)) {
                throw new Fail(403, "You have no right to do this in the room");
            }
            for (Map.Entry<String, JSONObject> e : seated.entrySet()) {
                if (e.getValue().getIntValue("index") == index) {
                    account = e.getKey();
                }
            }
        }
        JSONObject micConfig = micConfig(room);
        seatConfig(micConfig, index).put("disAudio", disAudio);
        NimCloud.queueOffer(roomId, MIC_CONFIG, micConfig.toJSONString());
        if (account != null) {
            JSONObject seat = seated.get(account);
            seat.put("disAudio", disAudio);
            NimCloud.queueOffer(roomId, account, seat.toJSONString());
        }
        return null;
    }

    /** The mic queue: type 0 takes the user out, 1 moves the user to its top. */
    private Object micManage(Call c) throws Fail {
        JSONObject room = allowed(c, 1000);
        String roomId = room.getString("roomid");
        String key = "queue_" + UserRoutes.IM_HEAD + c.p("toUid");
        Map<String, String> queue = NimCloud.queue(roomId);
        if (!queue.containsKey(key)) {
            throw new Fail(404, "The user is not in the mic queue");
        }
        if (c.i("type") == 0) {
            NimCloud.queuePoll(roomId, key);
        } else {
            long first = Long.MAX_VALUE;
            for (Map.Entry<String, String> e : queue.entrySet()) {
                if (e.getKey().startsWith("queue_")) {
                    first = Math.min(first, JSON.parseObject(e.getValue()).getLongValue("time"));
                }
            }
            JSONObject queued = JSON.parseObject(queue.get(key));
            queued.put("time", first - 1);
            NimCloud.queueOffer(roomId, key, queued.toJSONString());
        }
        return null;
    }

    /** type: 1/2 set/cancel super admin, 3/4 admin, 5/6 host, 7/8 mute/unmute, 9 kick out. */
    private Object operationRoomRole(Call c) throws Fail {
        int type = c.i("type");
        int[] fidOfType = {0, 1001, 1001, 1002, 1002, 1014, 1014, 1003, 1003, 11};
        if (type < 1 || type > 9) {
            throw new Fail(400, "No such operation");
        }
        JSONObject room = allowed(c, fidOfType[type]);
        JSONObject user = UserRoutes.user(c, c.p("toUid"));
        String uid = user.getString("uid");
        if (role(c, room, user) == OWNER) {
            throw new Fail(403, "The room's owner can't be changed");
        }
        JSONObject state = state(room);
        JSONObject roles = state.getJSONObject("roles");
        JSONArray muted = state.getJSONArray("muted");
        if (type == 1 || type == 3 || type == 5) {
            roles.put(uid, type == 1 ? SUPER_ADMIN : type == 3 ? ADMIN : HOST);
        } else if (type == 2 || type == 4 || type == 6) {
            roles.remove(uid);
        } else if (type == 7) {
            if (!muted.contains(uid)) {
                muted.add(uid);
            }
        } else if (type == 8) {
            muted.remove(uid);
        }
        if (type != 9) {
            NimCloud.updateMember(room.getString("roomid"), account(user), memberExtension(c, room, user),
                    muted.contains(uid), "updateMyRoomRole");
        }
        return null;
    }

    /** A countdown on a seat (function 1013), kept in the queue for the room to show. */
    private Object countDown(Call c) throws Fail {
        JSONObject room = allowed(c, 1013);
        int index = seatIndex(c);
        String roomId = room.getString("roomid");
        String saved = NimCloud.queue(roomId).get("POSITION_TIMER");
        JSONObject timers = saved == null ? new JSONObject() : JSON.parseObject(saved);
        JSONArray list = timers.containsKey("sdata") ? timers.getJSONArray("sdata") : new JSONArray();
        list.removeIf(o -> ((JSONObject) o).getIntValue("index") == index);
        JSONObject timer = new JSONObject(true);
        timer.put("index", index);
        timer.put("countDown", c.i("time"));
        timer.put("startTime", System.currentTimeMillis());
        list.add(timer);
        timers.put("sdata", list);
        NimCloud.queueOffer(roomId, "POSITION_TIMER", timers.toJSONString());
        return null;
    }

    /** What is left of a user's free count (kept on the user as key), starting at start. */
    static int counter(JSONObject user, String key, int start) {
        if (!user.containsKey(key)) {
            user.put(key, start);
        }
        return user.getIntValue(key);
    }

    private Object sendDanmu(Call c) throws Fail {
        JSONObject me = c.me();
        JSONObject room = room(c);
        if (counter(me, "_danmu", FREE_DANMU) <= 0) {
            throw new Fail(400, "No danmaku left");
        }
        if (!NimCloud.members(room.getString("roomid")).contains(account(me))) {
            throw new Fail(404, "You are not in the room");
        }
        me.put("_danmu", me.getIntValue("_danmu") - 1);
        Map<String, Object> danmu = new HashMap<>();
        danmu.put("action", "7-1");
        danmu.put("msg", c.p("content"));
        danmu.put("barrageId", c.i("danmuId"));
        NimCloud.sendRoomMessage(room.getString("roomid"), account(me), danmu);
        return null;
    }

    /** A laba is heard in every room open now. */
    private Object sendLaba(Call c) throws Fail {
        JSONObject me = c.me();
        JSONObject room = room(c);
        if (counter(me, "_laba", FREE_LABA) <= 0) {
            throw new Fail(400, "No laba left");
        }
        me.put("_laba", me.getIntValue("_laba") - 1);
        Map<String, Object> laba = new HashMap<>();
        laba.put("action", "8-1");
        laba.put("id", String.valueOf(System.nanoTime()));
        laba.put("msg", c.p("content"));
        laba.put("roomid", room.getString("roomid"));
        laba.put("roomname", room.getString("roomName"));
        JSONObject from = new JSONObject(true);
        for (String key : new String[]{"uid", "nickname", "avatar", "wealthLevel"}) {
            from.put(key, me.get(key));
        }
        laba.put("fromUser", from);
        for (String roomId : NimCloud.roomsInUse()) {
            NimCloud.sendRoomMessage(roomId, account(me), laba);
        }
        // the sender's labas left, which the room screen shows in place of its own
        JSONObject info = new JSONObject();
        info.put("quantity", me.getIntValue("_laba"));
        info.put("level", me.getIntValue("vipId"));
        return info;
    }

    /** The gifts given in the room (in the last dayRange days when > 0), as the store keeps them. */
    private static List<JSONObject> gifts(Call c, String roomId, int days) {
        long since = days > 0 ? System.currentTimeMillis() - days * 24L * 3600 * 1000 : 0;
        List<JSONObject> gifts = new ArrayList<>();
        for (JSONObject gift : c.store().giftRecords) {
            if (roomId.equals(gift.getString("roomId")) && gift.getLongValue("time") >= since) {
                gifts.add(gift);
            }
        }
        return gifts;
    }

    /** uid -> diamonds given (wealth) or got (charm) in the gifts, most first. */
    private static List<Map.Entry<String, Integer>> totals(List<JSONObject> gifts, boolean wealth) {
        Map<String, Integer> totals = new HashMap<>();
        for (JSONObject gift : gifts) {
            totals.merge(gift.getString(wealth ? "fromUid" : "toUid"), gift.getIntValue("diamonds"), Integer::sum);
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(totals.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        return sorted;
    }

    private static JSONObject topUser(Call c, String uid, int giftIn, int giftOut) {
        JSONObject u = c.store().user(uid);
        JSONObject top = new JSONObject(true);
        top.put("uid", uid);
        top.put("nickname", u == null ? "" : u.getString("nickname"));
        top.put("avatar", u == null ? "" : u.getString("avatar"));
        top.put("sex", u == null ? 0 : u.getIntValue("sex"));
        top.put("vipId", u == null ? 0 : u.getIntValue("vipId"));
        top.put("giftInScore", giftIn);
        top.put("giftOutScore", giftOut);
        JSONObject ext = new JSONObject(true);
        ext.put("wealthHide", u == null ? "0" : String.valueOf(u.getIntValue("wealthHide")));
        ext.put("charmHide", u == null ? "0" : String.valueOf(u.getIntValue("charmHide")));
        ext.put("weathInfo", u == null ? "" : u.getString("wealthLevel"));
        ext.put("glamourInfo", u == null ? "" : u.getString("glamourLevel"));
        top.put("extInfo", ext);
        return top;
    }

    /** type 1 wealth, 2 charm (all the room's gifts), 3 the VIP users in the room now. */
    private Object top(Call c) throws Fail {
        c.me();
        JSONObject room = room(c);
        String roomId = room.getString("roomid");
        List<JSONObject> list = new ArrayList<>();
        if (c.i("type") == 3) {
            for (String account : NimCloud.members(roomId)) {
                JSONObject u = c.store().user(account.substring(UserRoutes.IM_HEAD.length()));
                if (u != null && u.getIntValue("vipId") > 0) {
                    list.add(topUser(c, u.getString("uid"), 0, 0));
                }
            }
            list.sort((a, b) -> b.getIntValue("vipId") - a.getIntValue("vipId"));
        } else {
            boolean wealth = c.i("type") != 2;
            for (Map.Entry<String, Integer> e : totals(gifts(c, roomId, 0), wealth)) {
                list.add(topUser(c, e.getKey(), wealth ? 0 : e.getValue(), wealth ? e.getValue() : 0));
            }
        }
        int page = Math.max(1, c.i("page"));
        return list.subList(Math.min(list.size(), (page - 1) * 20), Math.min(list.size(), page * 20));
    }

    /** The room's wealth (type 1) or charm (2) rank of the day (dateRange 1) or week (3), with the caller's. */
    private Object roomRank(Call c) throws Fail {
        JSONObject room = room(c);
        boolean wealth = c.i("type") != 2;
        List<JSONObject> gifts = gifts(c, room.getString("roomid"), "1".equals(c.p("dateRange")) ? 1 : 7);
        JSONArray list = new JSONArray();
        int mine = 0;
        int place = 0;
        int i = 0;
        for (Map.Entry<String, Integer> e : totals(gifts, wealth)) {
            i++;
            list.add(topUser(c, e.getKey(), wealth ? 0 : e.getValue(), wealth ? e.getValue() : 0));
            if (e.getKey().equals(c.p("uid"))) {
                mine = e.getValue();
                place = i;
            }
        }
        JSONObject me = c.store().user(c.p("uid"));
        JSONObject own = new JSONObject(true);
        own.put("nickname", me == null ? "" : me.getString("nickname"));
        own.put("avatar", me == null ? "" : me.getString("avatar"));
        own.put("giftInScore", wealth ? 0 : mine);
        own.put("giftOutScore", wealth ? mine : 0);
        own.put("perRankDesc", place > 0 ? "第" + place + "名" : "未上榜");
        JSONObject rank = new JSONObject(true);
        rank.put("list", list);
        rank.put("roomPersonWealthGlamourVo", own);
        return rank;
    }

    /** Today's pairs in the room by the diamonds given between the two, most first. */
    private Object cpRank(Call c) throws Fail {
        c.me();
        JSONObject room = room(c);
        Map<String, Integer> pairs = new LinkedHashMap<>();
        for (JSONObject gift : gifts(c, room.getString("roomid"), 1)) {
            List<String> two = new ArrayList<>(Arrays.asList(gift.getString("fromUid"), gift.getString("toUid")));
            Collections.sort(two);
            pairs.merge(two.get(0) + "," + two.get(1), gift.getIntValue("diamonds"), Integer::sum);
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(pairs.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : sorted) {
            String[] two = e.getKey().split(",");
            JSONObject pair = new JSONObject(true);
            pair.put("user1", cpUser(c, two[0]));
            pair.put("user2", cpUser(c, two[1]));
            pair.put("total", e.getValue());
            list.add(pair);
        }
        int page = Math.max(1, c.i("page"));
        int size = c.i("size") > 0 ? c.i("size") : 10;
        return list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size));
    }

    private static JSONObject cpUser(Call c, String uid) {
        JSONObject u = c.store().user(uid);
        JSONObject user = new JSONObject(true);
        user.put("uid", uid);
        user.put("nickanme", u == null ? "" : u.getString("nickname"));
        user.put("avatar", u == null ? "" : u.getString("avatar"));
        return user;
    }
}
