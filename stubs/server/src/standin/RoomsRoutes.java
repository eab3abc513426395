// Stand-in for the app's backend server: the routes of room owners (creating a room, my rooms, the
// room's roles, black list and operation log) and of guilds (joining by code, the guild's detail,
// renewal and exit; the exit penalty answers unpaid).
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;

class RoomsRoutes {

    /** Guild statuses the guild screen reads: 19 applied, 30 renewal asked, 40 change asked, 50 quit asked. */
    static final int APPLIED = 19, RENEWAL = 30, QUIT = 50;

    /** roomId -> what was done to the room, oldest first: {fromUid, toUid, desc, time}. */
    private final Map<String, List<JSONObject>> log = new LinkedHashMap<>();
    /** uid -> the user's guild record: {sociatyId, status, time, ...}. */
    private final Map<String, JSONObject> members = new LinkedHashMap<>();
    private final VoiceRoomRoutes voice;

    private RoomsRoutes(VoiceRoomRoutes voice) {
        this.voice = voice;
    }

    static void register(StandInServer s, VoiceRoomRoutes voice) {
        RoomsRoutes r = new RoomsRoutes(voice);
        s.route("/guild/createRoom", r::createRoom);
        s.route("/guild/roomModify", r::roomModify);
        s.route("/guild/getRooms", r::getRooms);
        s.route("/guild/getMyRoom", c -> {
            String roomId = c.me().getString("roomId");
            for (JSONObject room : r.rooms(c)) {
                if (room.getString("roomid").equals(roomId)) {
                    return room;
                }
            }
            return null;
        });
        s.route("/guild/queryRoomOperateLog", c -> {
            JSONArray list = new JSONArray();
            for (JSONObject entry : r.log.getOrDefault(voice.room(c).getString("roomid"), new ArrayList<>())) {
                JSONObject item = new JSONObject(true);
                item.put("fromNickName", UserRoutes.user(c, entry.getString("fromUid")).getString("nickname"));
                JSONObject to = c.store().user(entry.getString("toUid"));
                item.put("toNickName", to == null ? "" : to.getString("nickname"));
                item.put("operation_desc", entry.getString("desc"));
                item.put("createTime", entry.getLongValue("time"));
                list.add(0, item);
            }
            JSONObject result = new JSONObject();
            result.put("list", page(list, c.i("page"), 10));
            return result;
        });
        s.route("/guild/queryUserRoomRole", c -> {
            JSONObject result = new JSONObject();
            result.put("level", voice.role(c, voice.room(c), c.me()));
            return result;
        });
        s.route("/guild/queryRoleManage", r::queryRoleManage);
        s.route("/guild/queryUserBan", c -> {
            JSONObject user = UserRoutes.user(c, c.p("roomCode"));
            JSONObject result = new JSONObject(true);
            result.put("uid", user.getString("uid"));
            result.put("nickName", user.getString("nickname"));
            result.put("avatar", user.getString("avatar"));
            // 2: the user may not be given a role (the caller itself).
            result.put("status", user.getString("uid").equals(c.me().getString("uid")) ? 2 : 1);
            return result;
        });
        s.route("/guild/queryRoomBlackList", c -> {
            JSONObject room = voice.allowed(c, 1012);
            JSONArray list = new JSONArray();
            for (String uid : c.store().roomBlacks.getOrDefault(room.getString("roomid"), java.util.Collections.emptySet())) {
                JSONObject user = UserRoutes.user(c, uid);
                JSONObject item = new JSONObject(true);
                item.put("toUid", uid);
                item.put("toNickname", user.getString("nickname"));
                item.put("toAvatar", user.getString("avatar"));
                list.add(item);
            }
            JSONObject result = new JSONObject();
            result.put("pageSize", c.i("size"));
            result.put("list", page(list, c.i("page"), c.i("size")));
            return result;
        });

        s.route("/guild/infoByCode", c -> r.guildByCode(c, c.p("inviteCode")));
        s.route("/guild/applySociaty", c -> {
            JSONObject guild = r.guildByCode(c, c.p("inviteCode"));
            JSONObject me = c.me();
            if (r.members.containsKey(me.getString("uid"))) {
                throw new Fail(400, "You are in a guild already");
            }
            JSONObject member = new JSONObject(true);
            member.put("sociatyId", guild.getString("sociatyId"));
            member.put("status", APPLIED);
            member.put("startTime", System.currentTimeMillis());
            member.put("endTime", System.currentTimeMillis() + 365L * 24 * 3600_000);
            r.members.put(me.getString("uid"), member);
            return null;
        });
        s.route("/guild/querySociatyDetail", c -> {
            JSONObject member = r.member(c);
            JSONObject guild = r.guild(c, member.getString("sociatyId"));
            JSONObject result = new JSONObject(true);
            result.put("sociatyName", guild.getString("sociatyName"));
            result.put("contact", guild.getString("contact"));
            result.put("proportion", guild.getString("proportion"));
            result.put("startTime", member.getLongValue("startTime"));
            result.put("endTime", member.getLongValue("endTime"));
            JSONArray records = new JSONArray();
            JSONObject record = new JSONObject(true);
            record.put("id", c.me().getString("uid"));
            record.put("status", member.getIntValue("status"));
            record.put("initiator", 1);
            record.put("expiredTime", member.getLongValue("startTime") + 7L * 24 * 3600_000);
            record.put("contractEtime", member.getLongValue("endTime"));
            records.add(record);
            result.put("sociatyApplyRecordList", records);
            result.put("sociatyChangeRecordsList", new JSONArray());
            return result;
        });
        s.route("/guild/godApplyRenewal", c -> {
            JSONObject member = r.member(c);
            member.put("status", RENEWAL);
            member.put("renewalTime", c.i("year"));
            return null;
        });
        s.route("/guild/auditRenewal", c -> r.audit(c, RENEWAL, 12));
        s.route("/guild/auditChange", c -> r.audit(c, 40, 12));
        s.route("/guild/godApplyQuit", c -> {
            JSONObject member = r.member(c);
            JSONObject guild = r.guild(c, member.getString("sociatyId"));
            JSONObject result = new JSONObject(true);
            if (c.i("type") == 1) {
                // Leaving at once costs a penalty, paid before the guild lets the user go.
                result.put("applayId", "quit-" + c.me().getString("uid"));
                result.put("applayPrice", guild.getString("penalty"));
            } else {
                member.put("status", QUIT);
            }
            result.put("sociatyName", guild.getString("sociatyName"));
            result.put("contact", guild.getString("contact"));
            result.put("proportion", guild.getString("proportion"));
            result.put("startTime", member.getLongValue("startTime"));
            result.put("endTime", member.getLongValue("endTime"));
            result.put("uid", c.me().getString("uid"));
            result.put("status", String.valueOf(member.getIntValue("status")));
            return result;
        });
        s.route("/guild/guildPay", c -> {
            r.member(c);
            throw new Fail(402, "Payment not completed");
        });
        s.route("/guild/cancelUserSociaty", c -> {
            JSONObject member = r.member(c);
            if (member.getIntValue("status") != QUIT) {
                throw new Fail(400, "No exit to cancel");
            }
            member.put("status", 12);
            return null;
        });
    }

    private static List<Object> page(JSONArray all, int page, int size) {
        page = Math.max(1, page);
        size = size <= 0 ? 10 : size;
        return all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
    }

    private void record(Call c, JSONObject room, String toUid, String desc) throws Fail {
        JSONObject entry = new JSONObject();
        entry.put("fromUid", c.me().getString("uid"));
        entry.put("toUid", toUid);
        entry.put("desc", desc);
        entry.put("time", System.currentTimeMillis());
        log.computeIfAbsent(room.getString("roomid"), k -> new ArrayList<>()).add(entry);
    }

    /** The seeded and created rooms as the owner's list reads them, with the caller's role. */
    private List<JSONObject> rooms(Call c) throws Fail {
        List<JSONObject> rooms = new ArrayList<>();
        for (Object o : c.store().seedList("rooms")) {
            JSONObject seed = (JSONObject) o;
            JSONObject room = new JSONObject(true);
            room.put("roomid", seed.getString("roomid"));
            room.put("name", seed.getString("roomName"));
            room.put("password", seed.getString("password"));
            room.put("roleId", voice.role(c, seed, c.me()));
            JSONObject ext = new JSONObject(true);
            ext.put("ctype", seed.getIntValue("ctype"));
            ext.put("ptype", seed.getIntValue("ptype"));
            ext.put("soundQualityType", seed.getIntValue("voiceType"));
            ext.put("icon", seed.getString("icon"));
            room.put("extInfo", ext);
            rooms.add(room);
        }
        return rooms;
    }

    private Object getRooms(Call c) throws Fail {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject room : rooms(c)) {
            if (room.getIntValue("roleId") > 0) {
                mine.add(room);
            }
        }
        JSONObject result = new JSONObject();
        result.put("content", mine);
        return result;
    }

    /** A new room of the caller's (roomId empty), or the caller's room changed (roomId given). */
    private Object createRoom(Call c) throws Fail {
        JSONObject me = c.me();
        if (!c.p("roomId").isEmpty()) {
            return roomModify(c);
        }
        if (me.getString("roomId") != null) {
            throw new Fail(400, "You have a room already");
        }
        if (c.p("roomName").trim().isEmpty()) {
            throw new Fail(400, "The room needs a name");
        }
        JSONArray rooms = c.store().seedList("rooms");
        JSONObject room = new JSONObject(true);
        room.put("roomid", String.valueOf(200001 + rooms.size()));
        room.put("roomName", c.p("roomName"));
        room.put("creator", me.getString("uid"));
        room.put("ctype", c.i("ctype"));
        room.put("ptype", VoiceRoomRoutes.CUSTOM_PTYPE);
        room.put("icon", c.p("icon"));
        room.put("password", c.p("pwd"));
        room.put("voiceType", c.i("voiceType"));
        rooms.add(room);
        me.put("roomId", room.getString("roomid"));
        JSONObject detail = new JSONObject(true);
        detail.put("roomid", room.getString("roomid"));
        detail.put("roomName", room.getString("roomName"));
        return detail;
    }

    private Object roomModify(Call c) throws Fail {
        JSONObject room = voice.allowed(c, 4);
        room.put("roomName", c.p("roomName"));
        room.put("icon", c.p("icon"));
        if (!c.p("ctype").isEmpty()) {
            room.put("ctype", c.i("ctype"));
        }
        room.put("voiceType", c.i("voiceType"));
        record(c, room, null, "修改了房间信息");
        return null;
    }

    /** The room's role holders (role 0: all; searchId: that user only), one page. */
    private Object queryRoleManage(Call c) throws Fail {
        JSONObject room = voice.room(c);
        int myRole = voice.role(c, room, c.me());
        if (myRole == 0) {
            throw new Fail(403, "You have no role in the room");
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Object> e : voice.state(room).getJSONObject("roles").entrySet()) {
            int role = (Integer) e.getValue();
            if ((c.i("role") != 0 && c.i("role") != role)
                    || (!c.p("searchId").isEmpty() && !c.p("searchId").equals(e.getKey()))) {
                continue;
            }
            JSONObject user = UserRoutes.user(c, e.getKey());
            JSONObject item = new JSONObject(true);
            item.put("uid", e.getKey());
            item.put("userName", user.getString("nickname"));
            item.put("avatar", user.getString("avatar"));
            item.put("roleId", role);
            item.put("myRoleId", myRole);
            item.put("roomId", room.getString("roomid"));
            list.add(item);
        }
        JSONObject result = new JSONObject();
        result.put("list", page(list, c.i("page"), 10));
        return result;
    }

    private JSONObject guildByCode(Call c, String code) throws Fail {
        c.me();
        for (Object o : c.store().seedList("guilds")) {
            JSONObject guild = (JSONObject) o;
            if (guild.getString("invitationCode").equalsIgnoreCase(code.trim())) {
                return guild;
            }
        }
        throw new Fail(404, "No guild has this invite code");
    }

    private JSONObject guild(Call c, String id) throws Fail {
        for (Object o : c.store().seedList("guilds")) {
            if (((JSONObject) o).getString("sociatyId").equals(id)) {
                return (JSONObject) o;
            }
        }
        throw new Fail(404, "No such guild");
    }

    private JSONObject member(Call c) throws Fail {
        JSONObject member = members.get(c.me().getString("uid"));
        if (member == null) {
            throw new Fail(404, "You are in no guild");
        }
        return member;
    }

    /** The user's answer (status 1 agree, 2 refuse) to what the guild asked while at status asked. */
    private Object audit(Call c, int asked, int signed) throws Fail {
        JSONObject member = member(c);
        if (member.getIntValue("status") != asked || !c.me().getString("uid").equals(c.p("signId"))) {
            throw new Fail(400, "Nothing to answer");
        }
        member.put("status", c.i("status") == 1 ? asked + 6 : signed);
        return null;
    }
}
