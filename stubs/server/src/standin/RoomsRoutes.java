// Stand-in for the app's backend server: the routes of room owners (creating a room, my rooms, the
// room's roles, black list and operation log) and of guilds (joining by code, the guild's detail,
// renewal, change and exit; the exit penalty is taken from the balance, or paid through a payment
// provider whose notice lets the member go) and the global ranks, summed from the gifts
// and orders the server recorded (day: since midnight, week: since Monday).
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;

class RoomsRoutes {

    /** Guild statuses the guild screen reads: 12 signed, 19 applied, 30 renewal asked (36 renewed), 40 change asked (45 changed), 50 quit asked. */
    static final int SIGNED = 12, APPLIED = 19, RENEWAL = 30, CHANGE = 40, QUIT = 50;

    /** roomId -> what was done to the room, oldest first: {fromUid, toUid, desc, time}. */
    private final Map<String, List<JSONObject>> log = new LinkedHashMap<>();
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
            for (Map.Entry<String, Object> black : c.store().roomBlacks.getOrDefault(room.getString("roomid"), new JSONObject()).entrySet()) {
                JSONObject user = UserRoutes.user(c, black.getKey());
                JSONObject by = (JSONObject) black.getValue();
                JSONObject item = new JSONObject(true);
                item.put("toUid", black.getKey());
                item.put("toNickname", user.getString("nickname"));
                item.put("toAvatar", user.getString("avatar"));
                item.put("fromNickname", UserRoutes.user(c, by.getString("fromUid")).getString("nickname"));
                item.put("operFromRoleTitle", VoiceRoomRoutes.roleTitle(c, by.getIntValue("role")));
                list.add(item);
            }
            JSONObject result = new JSONObject();
            result.put("pageSize", c.i("size"));
            result.put("list", page(list, c.i("page"), c.i("size")));
            return result;
        });

        s.route("/rank/getWealthRankMessage", c -> ranks(c, "wealth", "fromUid", "wealthTotal"));
        s.route("/rank/getGlamourRankMessage", c -> ranks(c, "glamour", "toUid", "glamourTotal"));
        s.route("/rank/getLoveRankMesage", c -> {
            c.me();
            List<JSONObject> gifts = since(c.store().giftRecords, dayStart());
            gifts.sort((a, b) -> Long.compare(b.getLongValue("diamonds"), a.getLongValue("diamonds")));
            JSONArray list = new JSONArray();
            for (JSONObject gift : gifts.subList(0, Math.min(10, gifts.size()))) {
                JSONObject item = person(c, gift.getString("fromUid"), "nickName");
                JSONObject to = UserRoutes.user(c, gift.getString("toUid"));
                item.put("recipientAvatar", to.getString("avatar"));
                item.put("recipientName", to.getString("nickname"));
                item.put("roomid", gift.getString("roomId"));
                item.put("createTime", gift.getLongValue("time"));
                list.add(item);
            }
            return list;
        });
        s.route("/rank/getLuckRankMessage", c -> {
            c.me();
            JSONArray list = new JSONArray();
            for (JSONObject gift : since(c.store().giftRecords, dayStart())) {
                if (gift.containsKey("boxName")) {
                    JSONObject item = person(c, gift.getString("fromUid"), "nickName");
                    item.put("roomid", gift.getString("roomId"));
                    item.put("boxName", gift.getString("boxName"));
                    item.put("giftNum", gift.getIntValue("count"));
                    list.add(0, item);
                }
            }
            return list;
        });
        s.route("/rank/getDarenRankMessage", c -> {
            JSONObject me = c.me();
            JSONObject result = new JSONObject(true);
            for (String span : new String[]{"Day", "Week"}) {
                Map<String, Long> totals = new LinkedHashMap<>();
                for (JSONObject order : c.store().orders) {
                    if (order.getLongValue("createTime") >= (span.equals("Day") ? dayStart() : weekStart())) {
                        totals.merge(order.getString("godUid"), order.getLongValue("num"), Long::sum);
                    }
                }
                result.put("daren" + span + "List", top(c, totals, "integralTotal", "nickName"));
                result.put("per" + span + "Rank", place(totals, me.getString("uid")));
            }
            result.put("perUid", me.getString("uid"));
            result.put("perName", me.getString("nickname"));
            result.put("perAvatar", me.getString("avatar"));
            return result;
        });
        s.route("/rank/getWeekRankMessage", c -> {
            JSONObject me = c.me();
            // The week's star gift is the gift given most this week; hosts got it, "solid" fans gave it.
            List<JSONObject> week = since(c.store().giftRecords, weekStart());
            Map<Integer, Long> counts = new LinkedHashMap<>();
            for (JSONObject gift : week) {
                counts.merge(gift.getIntValue("giftId"), gift.getLongValue("count"), Long::sum);
            }
            int star = counts.isEmpty() ? 0 : java.util.Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey();
            Map<String, Long> hosts = new LinkedHashMap<>(), fans = new LinkedHashMap<>();
            for (JSONObject gift : week) {
                if (gift.getIntValue("giftId") == star) {
                    hosts.merge(gift.getString("toUid"), gift.getLongValue("count"), Long::sum);
                    fans.merge(gift.getString("fromUid"), gift.getLongValue("count"), Long::sum);
                }
            }
            JSONObject vo = new JSONObject(true);
            vo.put("giftId", star);
            String giftName = star == 0 ? "" : RoomExtrasRoutes.gift(c, star).getString("giftName");
            vo.put("giftName", giftName);
            vo.put("giftIcon", star == 0 ? "" : RoomExtrasRoutes.gift(c, star).getString("pic"));
            vo.put("currentBeginTime", weekStart());
            vo.put("currentEndTime", weekStart() + 7 * DAY);
            JSONArray hostList = top(c, hosts, "giftTotal", "nickname");
            JSONArray solidList = top(c, fans, "giftTotal", "nickname");
            for (Object item : hostList) { // each row reads "giftName x giftTotal"
                ((JSONObject) item).put("giftName", giftName);
            }
            for (Object item : solidList) {
                ((JSONObject) item).put("giftName", giftName);
            }
            vo.put("hostManList", hostList);
            vo.put("solidManList", solidList);
            vo.put("lastHostManList", new JSONArray());
            vo.put("lastSolidManList", new JSONArray());
            JSONObject result = new JSONObject(true);
            result.put("weekStarVo", vo);
            result.put("perUid", me.getIntValue("uid"));
            result.put("perName", me.getString("nickname"));
            result.put("perAvatar", me.getString("avatar"));
            result.put("perHostRank", place(hosts, me.getString("uid")));
            result.put("perSolidRank", place(fans, me.getString("uid")));
            return result;
        });

        s.route("/guild/infoByCode", c -> r.guildByCode(c, c.p("inviteCode")));
        s.route("/guild/applySociaty", c -> {
            JSONObject guild = r.guildByCode(c, c.p("inviteCode"));
            JSONObject me = c.me();
            if (me.containsKey("_guild") || me.containsKey("sociatyId")) {
                throw new Fail(400, "You are in a guild already");
            }
            JSONObject member = new JSONObject(true);
            member.put("sociatyId", guild.getString("sociatyId"));
            member.put("status", APPLIED);
            member.put("startTime", System.currentTimeMillis());
            member.put("endTime", System.currentTimeMillis() + 365 * DAY);
            me.put("_guild", member);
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
            record.put("initiator", member.containsKey("initiator") ? member.getIntValue("initiator") : 1);
            // the guild answers within 7 days of the ask (a renewal the member asked) or of the contract's start
            long asked = member.getLongValue(member.containsKey("askedTime") ? "askedTime" : "startTime");
            record.put("expiredTime", asked + 7 * DAY);
            // a renewal runs on from the contract's end when it was asked (renewalTime years)
            record.put("contractEtime", member.getLongValue(member.containsKey("contractEtime") ? "contractEtime" : "endTime"));
            record.put("renewalTime", member.getIntValue("renewalTime"));
            record.put("renewalTimeType", 5);
            record.put("renewalTimeTypeStr", "年");
            if (member.getIntValue("status") == QUIT) { // the title of a record the screen has no steps for
                record.put("ver", "申请退出公会 " + guild.getString("sociatyName"));
            }
            if (member.getIntValue("status") != SIGNED) {
                records.add(record);
            }
            result.put("sociatyApplyRecordList", records);
            JSONArray changes = new JSONArray();
            JSONObject change = member.getJSONObject("change");
            if (change != null) { // another guild asks to take the user over
                JSONObject to = r.guild(c, change.getString("sociatyId"));
                JSONObject item = new JSONObject(true);
                item.put("id", c.me().getString("uid"));
                item.put("status", change.getIntValue("status"));
                item.put("initiator", change.getIntValue("initiator"));
                item.put("newSociatyName", to.getString("sociatyName"));
                changes.add(item);
                result.put("newPhone", to.getString("contact"));
            }
            result.put("sociatyChangeRecordsList", changes);
            return result;
        });
        s.route("/guild/godApplyRenewal", c -> {
            JSONObject member = r.member(c);
            member.put("status", RENEWAL);
            member.put("initiator", 1);
            member.put("renewalTime", c.i("year"));
            member.put("askedTime", System.currentTimeMillis());
            return null;
        });
        s.route("/guild/auditRenewal", c -> {
            JSONObject member = r.member(c);
            if (r.audit(c, member, RENEWAL)) { // renewed: the contract runs renewalTime years longer
                java.util.Calendar end = java.util.Calendar.getInstance();
                end.setTimeInMillis(member.getLongValue("endTime"));
                end.add(java.util.Calendar.YEAR, member.getIntValue("renewalTime"));
                member.put("contractEtime", member.getLongValue("endTime"));
                member.put("endTime", end.getTimeInMillis());
                member.put("status", RENEWAL + 6);
            } else {
                member.put("status", SIGNED);
            }
            return null;
        });
        s.route("/guild/auditChange", c -> {
            JSONObject member = r.member(c);
            JSONObject change = member.getJSONObject("change");
            if (r.audit(c, change, CHANGE)) { // changed: the user is the other guild's now
                change.put("status", CHANGE + 5);
                member.put("sociatyId", change.getString("sociatyId"));
                c.me().put("sociatyId", change.getString("sociatyId"));
            } else {
                member.remove("change");
            }
            return null;
        });
        s.route("/guild/godApplyQuit", c -> {
            JSONObject member = r.member(c);
            JSONObject guild = r.guild(c, member.getString("sociatyId"));
            JSONObject result = new JSONObject(true);
            if (c.i("type") == 1) {
                // Leaving at once costs a penalty, paid before the guild lets the user go.
                result.put("applayId", "quit-" + c.me().getString("uid"));
                result.put("applayPrice", guild.getString("penalty"));
                result.put("procedureFee", guild.getString("penalty"));
                result.put("serviceFee", "0");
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
            JSONObject me = c.me();
            JSONObject guild = r.guild(c, r.member(c).getString("sociatyId"));
            if (!("quit-" + me.getString("uid")).equals(c.p("applyId"))) {
                throw new Fail(400, "No such exit");
            }
            BigDecimal penalty = new BigDecimal(guild.getString("penalty"));
            if (c.i("payType") == WalletRoutes.ALIPAY || c.i("payType") == WalletRoutes.WECHAT) {
                JSONObject order = new JSONObject(true);
                order.put("guildExit", guild.getString("sociatyId"));
                return WalletRoutes.payment(c, me, order, penalty, c.i("payType"), "Guild+exit");
            }
            if (c.i("payType") != BALANCE) {
                throw new Fail(400, "Unknown payment method");
            }
            // the balance pays in diamonds, at the withdrawal rate the screen shows (yuan per diamonds)
            JSONObject rate = c.store().seed.getJSONObject("withdrawConfig");
            int diamonds = penalty.divide(rate.getBigDecimal("withdrawRmb"), 5, RoundingMode.HALF_UP)
                    .multiply(BigDecimal.valueOf(rate.getIntValue("diamond"))).intValue();
            if (me.getIntValue("diamonds") < diamonds) {
                throw new Fail(402, "Not enough diamonds");
            }
            me.put("diamonds", me.getIntValue("diamonds") - diamonds);
            WalletRoutes.ledger(me, WalletRoutes.DIAMOND, WalletRoutes.PAY, "Guild exit: " + guild.getString("sociatyName"), diamonds);
            left(me);
            return null;
        });
        s.route("/guild/cancelUserSociaty", c -> {
            JSONObject member = r.member(c);
            if (member.getIntValue("status") != QUIT) {
                throw new Fail(400, "No exit to cancel");
            }
            member.put("status", SIGNED);
            return null;
        });
    }

    static final long DAY = 24 * 3600_000L;
    /** The guild penalty's payType of the balance (diamonds). */
    static final int BALANCE = 99;

    /** The user's exit penalty is paid: the user is in no guild. */
    static void left(JSONObject user) {
        user.remove("_guild");
        user.remove("sociatyId");
    }

    static long dayStart() {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        day.set(java.util.Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    static long weekStart() {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(dayStart());
        int back = (day.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7; // days since Monday
        return dayStart() - back * DAY;
    }

    static List<JSONObject> since(List<JSONObject> records, long from) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : records) {
            if (record.getLongValue("time") >= from) {
                found.add(record);
            }
        }
        return found;
    }

    /** A ranked user as the rank beans read one (the name under the key that bean uses). */
    static JSONObject person(Call c, String uid, String nameKey) throws Fail {
        JSONObject user = UserRoutes.user(c, uid);
        JSONObject item = new JSONObject(true);
        item.put("uid", uid);
        item.put(nameKey, user.getString("nickname"));
        item.put("avatar", user.getString("avatar"));
        item.put("sex", user.getIntValue("sex"));
        item.put("sign", user.getString("sign"));
        item.put("ifGod", user.getIntValue("ifGod"));
        item.put("wealthLevel", user.getString("wealthLevel"));
        item.put("glamourLevel", user.getString("glamourLevel"));
        String roomId = user.getString("roomId");
        item.put("ifRoom", roomId == null ? 0 : 1);
        item.put("roomid", roomId);
        return item;
    }

    /** The ten highest totals, highest first. */
    static JSONArray top(Call c, Map<String, Long> totals, String totalKey, String nameKey) throws Fail {
        List<Map.Entry<String, Long>> sorted = new ArrayList<>(totals.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Long> e : sorted.subList(0, Math.min(10, sorted.size()))) {
            JSONObject item = person(c, e.getKey(), nameKey);
            item.put(totalKey, e.getValue());
            list.add(item);
        }
        return list;
    }

    /**
     * The user's place as the boards read it, "place_gap": the gap to the next total above (0 for
     * the first); "0_gap" when not among the ten shown (the gap to the tenth; unranked, what the
     * tenth has, or 1 while fewer are ranked).
     */
    static String place(Map<String, Long> totals, String uid) {
        List<Long> sorted = new ArrayList<>(totals.values());
        sorted.sort(java.util.Collections.reverseOrder());
        if (!totals.containsKey(uid)) {
            return "0_" + (sorted.size() < 10 ? 1 : sorted.get(9));
        }
        long mine = totals.get(uid), above = mine;
        int place = 1;
        for (long total : sorted) {
            if (total > mine) {
                place++;
                above = total;
            }
        }
        return place > 10 ? "0_" + (sorted.get(9) - mine) : place + "_" + (above - mine);
    }

    /** Wealth (diamonds given) or glamour (diamonds received) ranks of the day and the week. */
    static Object ranks(Call c, String name, String who, String totalKey) throws Fail {
        JSONObject me = c.me();
        JSONObject result = new JSONObject(true);
        for (String span : new String[]{"Day", "Weeek"}) {
            Map<String, Long> totals = new LinkedHashMap<>();
            for (JSONObject gift : since(c.store().giftRecords, span.equals("Day") ? dayStart() : weekStart())) {
                totals.merge(gift.getString(who), gift.getLongValue("diamonds"), Long::sum);
            }
            result.put(name + span + "List", top(c, totals, totalKey, "nickName"));
            result.put("per" + (span.equals("Day") ? "Day" : "Week") + "Rank", place(totals, me.getString("uid")));
        }
        result.put("perUid", me.getString("uid"));
        result.put("perName", me.getString("nickname"));
        result.put("perAvatar", me.getString("avatar"));
        return result;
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
            room.put("lockStatus", seed.getString("password").isEmpty() ? 0 : 1);
            room.put("roleId", voice.role(c, seed, c.me()));
            room.put("owners", java.util.Collections.singletonList(seed.getString("creator")));
            if (seed.getIntValue("ctype") == HomeRoutes.GANG_UP_CTYPE) {
                JSONObject team = HomeRoutes.teamInfo(c, seed);
                team.put("password", seed.getString("password"));
                team.put("ifRecommend", seed.getIntValue("recommend"));
                room.put("blackTeamRoomInfo", team);
            }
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
        if (c.params.containsKey("pwd")) { // rooms users made are changed through createRoom, which sends the password
            room.put("password", c.p("pwd"));
        }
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

    /** The user's guild record (kept on the user): {sociatyId, status, startTime, endTime, ...}. */
    private JSONObject member(Call c) throws Fail {
        JSONObject member = c.me().getJSONObject("_guild");
        if (c.me().containsKey("sociatyId") && (member == null || !member.containsKey("startTime"))) {
            // a seeded member (with what the guild asked of it and when its contract started and ends, seeded):
            // unless seeded otherwise, signed a month ago for a year
            member = member == null ? new JSONObject(true) : member;
            member.put("sociatyId", c.me().getString("sociatyId"));
            member.putIfAbsent("status", SIGNED);
            member.putIfAbsent("startedDaysAgo", 30);
            member.putIfAbsent("endsInDays", 335);
            member.put("startTime", System.currentTimeMillis() - member.getIntValue("startedDaysAgo") * DAY);
            member.put("endTime", System.currentTimeMillis() + member.getIntValue("endsInDays") * DAY);
            c.me().put("_guild", member);
        }
        if (member == null) {
            throw new Fail(404, "You are in no guild");
        }
        return member;
    }

    /** Whether the user agrees (status 1; 2 refuses) to what a guild asked in the record, at status asked. */
    private boolean audit(Call c, JSONObject record, int asked) throws Fail {
        if (record == null || record.getIntValue("status") != asked || record.getIntValue("initiator") != 2
                || !c.me().getString("uid").equals(c.p("signId"))) {
            throw new Fail(400, "Nothing to answer");
        }
        return c.i("status") == 1;
    }
}
