// Stand-in for the app's backend server: the routes of search, matching and settings (privilege
// switches, youth mode with its password, cancelling the account), and the analytics collector.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;

class SettingsRoutes {

    private static final int PAGE_SIZE = 20;
    /** The privilege switches and the wealth grade (the first part of "grade_step") that unlocks them. */
    private static final String[] PRIVILEGES = {"enterRoom", "wealth", "charm", "chat"};
    private static final int PRIVILEGE_GRADE = 2;

    static void register(StandInServer s) {
        s.route("/search/getKOLActivityList", c -> {
            JSONArray kols = new JSONArray();
            for (JSONObject room : HomeRoutes.rooms(c, c.me())) {
                if (room.containsKey("roomAlias")) {
                    kols.add(room);
                }
            }
            return kols;
        });
        s.route("/search/getSearch", SettingsRoutes::search);
        s.route("/search/getSearchHotPlayer", c -> {
            JSONObject me = c.me();
            JSONArray players = new JSONArray();
            for (JSONObject u : c.store().users.values()) {
                if (u != me && (u.getIntValue("ifOnline") == 1 || u.getIntValue("ifGod") == 1)) {
                    players.add(listed(u));
                }
            }
            return players;
        });
        s.route("/search/getSearchHotRoom", c -> HomeRoutes.rooms(c, c.me()));
        s.route("/search/matchingOnline", c -> {
            JSONObject me = c.me();
            List<JSONObject> online = others(c, me, true);
            if (online.isEmpty()) {
                throw new Fail(400, "Nobody is online to match with, try again later");
            }
            JSONObject other = online.get(c.store().random.nextInt(online.size()));
            JSONObject match = new JSONObject(true);
            match.put("uid", other.getString("uid"));
            match.put("nickName", other.getString("nickname"));
            match.put("avatar", me.getString("avatar"));
            JSONArray avatars = new JSONArray();
            for (JSONObject u : online) {
                avatars.add(u.getString("avatar"));
            }
            match.put("avatarList", avatars);
            return match;
        });
        s.route("/search/matchingSound", c -> {
            JSONObject me = c.me();
            JSONArray cards = new JSONArray();
            for (JSONObject u : others(c, me, false)) {
                if (u.getIntValue("sex") != me.getIntValue("sex")) {
                    JSONObject card = new JSONObject(true);
                    card.put("uid", u.getString("uid"));
                    card.put("nickName", u.getString("nickname"));
                    card.put("avatar", u.getString("avatar"));
                    card.put("sex", u.getIntValue("sex"));
                    card.put("age", UserRoutes.age(u));
                    card.put("city", u.getString("city"));
                    card.put("isOnline", u.getIntValue("ifOnline"));
                    card.put("voiceUrl", u.getString("voiceUrl"));
                    cards.add(card);
                }
            }
            return cards;
        });
        s.route("/search/sayHelloUser", c -> {
            JSONObject me = c.me();
            JSONObject other = UserRoutes.user(c, c.p("toUid"));
            if (other == me) {
                throw new Fail(400, "You cannot greet yourself");
            }
            JSONArray greeted = list(me, "_greeted");
            if (!greeted.contains(other.getString("uid"))) {
                greeted.add(other.getString("uid"));
            }
            return null;
        });

        // the party room types (the dictionary's types under 100) that have a room, each with the room to enter
        s.route("/home/queryRoomTypeList", c -> {
            c.me();
            JSONArray types = new JSONArray();
            for (Object t : ((JSONObject) VoiceRoomRoutes.dicts(c)).getJSONArray("roomType")) {
                int ctype = ((JSONObject) t).getIntValue("id");
                for (JSONObject room : HomeRoutes.rooms(c, c.me())) {
                    if (room.getJSONObject("extInfo").getIntValue("ctype") == ctype) {
                        JSONObject type = new JSONObject(true);
                        type.put("ctype", ctype);
                        type.put("roomId", room.getString("roomid"));
                        type.put("avatar", room.getJSONObject("creatorInfo").getString("avatar"));
                        type.put("onLineCount", String.valueOf(com.netease.nimlib.sdk.NimCloud.members(room.getString("roomid")).size()));
                        types.add(type);
                        break;
                    }
                }
            }
            return types;
        });
        // the fast-matching panel's counts: 1 users online, 2 users with a voice card, 3 visitors of my page
        s.route("/search/queryPairList", c -> {
            JSONObject me = c.me();
            List<JSONObject> online = others(c, me, true);
            List<JSONObject> voiced = new ArrayList<>();
            for (JSONObject u : others(c, me, false)) {
                if (u.getString("voiceUrl") != null) {
                    voiced.add(u);
                }
            }
            List<JSONObject> visitors = new ArrayList<>();
            for (JSONObject visit : c.store().visits) {
                JSONObject u = c.store().user(visit.getString("fromUid"));
                if (me.getString("uid").equals(visit.getString("toUid")) && u != null && !visitors.contains(u)) {
                    visitors.add(u);
                }
            }
            JSONArray pairs = new JSONArray();
            List<List<JSONObject>> groups = java.util.Arrays.asList(online, voiced, visitors);
            for (int i = 0; i < groups.size(); i++) {
                JSONObject pair = new JSONObject(true);
                pair.put("ctype", i + 1);
                pair.put("countPeople", groups.get(i).size());
                JSONArray avatars = new JSONArray();
                for (JSONObject u : groups.get(i)) {
                    avatars.add(u.getString("avatar"));
                }
                pair.put("avatar", avatars);
                pairs.add(pair);
            }
            return pairs;
        });

        // the analytics collector: {"para": [{"mq": table, "data": [record...]}]}
        s.route("/collector", c -> {
            JSONObject sent = JSONObject.parseObject(c.body);
            if (sent == null || sent.getJSONArray("para") == null) {
                throw new Fail(400, "No records");
            }
            for (Object o : sent.getJSONArray("para")) {
                JSONObject item = (JSONObject) o;
                for (Object r : item.getJSONArray("data")) {
                    JSONObject record = (JSONObject) r;
                    record.put("mq", item.getString("mq"));
                    c.store().collected.add(record);
                }
            }
            return null;
        });
        s.route("/collector/records", c -> new ArrayList<>(c.store().collected));

        s.route("/settings/getPrivilege", c -> {
            JSONObject me = c.me();
            JSONObject config = new JSONObject(true);
            for (String key : PRIVILEGES) {
                config.put(key, me.getIntValue("_privilege_" + key) == 1 ? "1" : "0");
            }
            return config;
        });
        // "stealth" names the switch, "online" is its new state ("1" or "0")
        s.route("/settings/privilegeUpdate", c -> {
            JSONObject me = c.me();
            String key = c.p("stealth");
            if (!java.util.Arrays.asList(PRIVILEGES).contains(key)) {
                throw new Fail(400, "Unknown privilege");
            }
            boolean on = "1".equals(c.p("online"));
            if (on && wealthGrade(me) < PRIVILEGE_GRADE) {
                throw new Fail(400, "This privilege unlocks at wealth level " + PRIVILEGE_GRADE);
            }
            me.put("_privilege_" + key, on ? 1 : 0);
            return null;
        });

        s.route("/settings/setYouthAccount", c -> {
            JSONObject me = c.me();
            String password = c.p("password");
            if (!password.matches("\\d{4}")) {
                throw new Fail(400, "The password is 4 digits");
            }
            me.put("_youthPassword", password);
            me.put("isSetYouth", 1);
            return null;
        });
        s.route("/settings/checkYouthAccount", c -> {
            JSONObject me = c.me();
            if (!me.containsKey("_youthPassword")) {
                throw new Fail(400, "No youth mode password is set");
            }
            if (!me.getString("_youthPassword").equals(c.p("password"))) {
                throw new Fail(400, "Wrong password");
            }
            return null;
        });
        s.route("/settings/setYouthStatus", c -> {
            JSONObject me = c.me();
            int status = c.i("status");
            if (status != 0 && status != 1) {
                throw new Fail(400, "Unknown youth mode state");
            }
            if (status == 1 && !me.containsKey("_youthPassword")) {
                throw new Fail(400, "Set a password before turning youth mode on");
            }
            me.put("youthStatus", status);
            return null;
        });

        // the code is the last SMS code sent to the account's phone; the account and its logins go
        s.route("/settings/accountCancel", c -> {
            JSONObject me = c.me();
            UserRoutes.checkSmsCode(c, me.getString("phone"), c.p("code"));
            String uid = me.getString("uid");
            c.store().users.remove(uid);
            c.store().tokens.values().removeIf(uid::equals);
            return null;
        });
    }

    /**
     * Users and rooms whose name holds the key, or whose id is the key; type -1 users only, 2 rooms
     * only. Players (gods) and the other users come in lists of their own.
     */
    private static Object search(Call c) throws Fail {
        JSONObject me = c.me();
        String key = c.p("key").trim();
        if (key.isEmpty()) {
            throw new Fail(400, "Please enter a keyword");
        }
        String type = c.p("type");
        int page = Math.max(1, c.i("page"));
        JSONObject result = new JSONObject(true);
        JSONArray gods = new JSONArray();
        JSONArray users = new JSONArray();
        if (!"2".equals(type)) {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject u : c.store().users.values()) {
                if (u != me && (key.equals(u.getString("uid")) || contains(u.getString("nickname"), key))) {
                    found.add(u);
                }
            }
            for (JSONObject u : page(found, page)) {
                JSONObject item = listed(u);
                item.put("roomid", u.getString("roomId"));
                (u.getIntValue("ifGod") == 1 ? gods : users).add(item);
            }
        }
        JSONArray rooms = new JSONArray();
        if (!"-1".equals(type)) {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject room : HomeRoutes.rooms(c, me)) {
                if (key.equals(room.getString("roomid")) || contains(room.getString("name"), key)) {
                    found.add(room);
                }
            }
            rooms.addAll(page(found, page));
        }
        result.put("chatrooms", rooms);
        result.put("godShows", gods);
        result.put("userShows", users);
        return result;
    }

    /** A user as the search lists show one; no location is kept, so no distance or last-seen time. */
    private static JSONObject listed(JSONObject u) {
        JSONObject item = UserRoutes.brief(u);
        item.put("distance", "");
        item.put("dateDiff", "");
        return item;
    }

    private static List<JSONObject> others(Call c, JSONObject me, boolean onlineOnly) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject u : c.store().users.values()) {
            if (u != me && (!onlineOnly || u.getIntValue("ifOnline") == 1)) {
                list.add(u);
            }
        }
        return list;
    }

    private static int wealthGrade(JSONObject u) {
        String level = u.getString("wealthLevel");
        try {
            return level == null ? 0 : Integer.parseInt(level.split("_")[0]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean contains(String text, String key) {
        return text != null && text.toLowerCase().contains(key.toLowerCase());
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static JSONArray list(JSONObject user, String key) {
        JSONArray list = user.getJSONArray(key);
        if (list == null) {
            user.put(key, list = new JSONArray());
        }
        return list;
    }
}
