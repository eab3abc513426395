// Stand-in for the app's backend server: the routes of home and rooms (room lists by type and
// followed, the user's own room, banners, coupons, the new-user gift, room codes, the player feed,
// gang-up room categories). Rooms come from seed.json, the rest of the home data from home.json; the
// banners' pages are served on the H5 address (type 2 on the home tab, type 3 over the room, as popups).
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;

class HomeRoutes {

    /** Room type of the game ("gang-up") team rooms. */
    static final int GANG_UP_CTYPE = 104;
    private static final int PAGE_SIZE = 20;

    private final JSONObject home;
    private int nextCouponId = 1;

    private HomeRoutes(JSONObject home) {
        this.home = home;
    }

    static void register(StandInServer s) {
        HomeRoutes r;
        try (InputStream in = HomeRoutes.class.getResourceAsStream("home.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            r = new HomeRoutes(JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.route("/home/getRoomList", r::roomList);
        s.route("/home/getFolloweRoom", r::followedRooms);
        s.route("/home/setFolloweRoom", c -> r.followRoom(c, true));
        s.route("/home/cancelFolloweRoom", c -> r.followRoom(c, false));
        s.route("/home/existRoom", c -> {
            String roomId = c.me().getString("roomId");
            return roomId == null ? "" : roomId;
        });
        s.route("/home/ifCreateRoom", c -> {
            JSONObject result = new JSONObject();
            result.put("ifCreateRoom", c.me().getString("roomId") == null);
            return result;
        });
        s.route("/home/getHomeConfig", r::banners);
        for (Object o : r.home.getJSONArray("banners")) { // each banner's page on the H5 address
            JSONObject banner = (JSONObject) o;
            s.route("/h5" + banner.getString("url"), c -> new StandInServer.Raw("text/html;charset=utf-8",
                    ("<html><body><h3>" + banner.getString("bannerName") + "</h3></body></html>").getBytes(StandardCharsets.UTF_8)));
        }
        s.route("/home/getCoupon", c -> r.coupons(c.me(), "_coupons"));
        s.route("/home/getCouponAmount", c -> r.coupons(c.me(), "_couponOffers"));
        s.route("/wallet/receiveCoupon", r::receiveCoupon);
        s.route("/home/getNewUserAward", r::newUserAward);
        s.route("/home/getKOCCode", c -> new ArrayList<>(r.home.getJSONObject("kocCodes").keySet()));
        s.route("/home/getRecommendRoom", r::recommendRoom);
        s.route("/home/getPlayList", c -> r.playList(c, u -> true));
        // the players of the caller's city, gods only when the call asks for them
        s.route("/home/getNearbyList", c -> {
            String city = c.me().getString("city");
            return r.playList(c, u -> city != null && !city.isEmpty() && city.equals(u.getString("city"))
                    && (!"1".equals(c.p("god")) || u.getIntValue("ifGod") == 1));
        });
        s.route("/home/queryUserOnlineData", r::onlineUsers);
        s.route("/home/getGodStar", r::godStar);
        s.route("/home/getAllCategory", c -> c.store().seedList("categories"));
        s.route("/home/getAllCategoryV2", c -> c.store().seedList("categories"));
        // how many are in the voice rooms now
        s.route("/home/getRoomAnalysis", c -> {
            int people = 0;
            for (Object o : c.store().seedList("rooms")) {
                people += com.netease.nimlib.sdk.NimCloud.members(((JSONObject) o).getString("roomid")).size();
            }
            JSONObject analysis = new JSONObject();
            analysis.put("totalPv", String.valueOf(people));
            return analysis;
        });
        // the newest orders, as the home marquee tells them: who ordered which god's skill
        s.route("/home/getMessage", c -> {
            JSONArray messages = new JSONArray();
            for (JSONObject order : c.store().orders) {
                if (messages.size() < 20) {
                    JSONObject message = new JSONObject(true);
                    message.put("categoryName", order.getString("categoryName"));
                    message.put("godNick", c.store().user(order.getString("godUid")).getString("nickname"));
                    message.put("playerNick", c.store().user(order.getString("playUid")).getString("nickname"));
                    messages.add(message);
                }
            }
            return messages;
        });
        s.route("/home/getBlackTeamCategoryList", HomeRoutes::gangUpCategories);
        s.route("/home/getBlackTeamRecoomendCategoryList", c -> games(c)); // the games strip: one flat list
        s.route("/home/getblackRoomList", r::gangUpRooms);
        s.route("/search/matchingGameRoom", HomeRoutes::matchGangUpRoom);
        s.route("/guild/createBlackRoom", HomeRoutes::createGangUpRoom);
        s.route("/home/newHomeRecommend", c -> skillCards(c, skill -> true, false));
        s.route("/home/newRecommend", c -> skillCards(c, skill -> true, true));
        s.route("/home/fullGiveRecommend", c -> skillCards(c, skill -> skill.getIntValue("fullGiveStutas") == 1, false));
        s.route("/home/getEightRecommend", c -> skillCards(c, skill -> skill.getIntValue("eightStutas") == 1, false));
        s.route("/home/videoRecommend", c -> skillCards(c, skill -> video(c.store().user(skill.getString("uid"))), false));
        s.route("/home/getRecommendById", c -> skillCards(c, skill -> c.p("categoryId").equals(skill.getString("categoryId")), false));
    }

    /** Whether the user has a video approved (the one videoAuth keeps). */
    private static boolean video(JSONObject user) {
        return user.containsKey("_video") && user.getJSONObject("_video").getIntValue("videoStatus") == 2;
    }

    /** The seeded rooms as the room lists read them (RoomDetail), marked followed for the caller. */
    static List<JSONObject> rooms(Call c, JSONObject me) {
        Set<String> followed = c.store().roomFollows.get(me.getString("uid"));
        List<JSONObject> rooms = new ArrayList<>();
        for (Object o : c.store().seedList("rooms")) {
            JSONObject seed = (JSONObject) o;
            JSONObject room = new JSONObject(true);
            room.put("roomid", seed.getString("roomid"));
            room.put("name", seed.getString("roomName"));
            room.put("creator", seed.getString("creator"));
            JSONObject ext = new JSONObject(true);
            ext.put("ctype", seed.getIntValue("ctype"));
            ext.put("icon", seed.getString("icon"));
            room.put("extInfo", ext);
            JSONObject creator = c.store().user(seed.getString("creator"));
            if (creator != null) {
                JSONObject info = new JSONObject(true);
                for (String key : new String[]{"uid", "nickname", "avatar", "wealthLevel"}) {
                    info.put(key, creator.get(key));
                }
                room.put("creatorInfo", info);
            }
            room.put("follow", followed != null && followed.contains(seed.getString("roomid")) ? 1 : 0);
            if (seed.getIntValue("ctype") == GANG_UP_CTYPE) {
                room.put("blackTeamRoomInfo", teamInfo(c, seed));
            }
            rooms.add(room);
        }
        return rooms;
    }

    /** A team room's game and settings (BlackRoomAttrBean), from its seed. */
    static JSONObject teamInfo(Call c, JSONObject seed) {
        JSONObject team = new JSONObject(true);
        team.put("categoryId", seed.getIntValue("categoryId"));
        for (Object category : c.store().seedList("categories")) {
            if (((JSONObject) category).getString("categoryId").equals(seed.getString("categoryId"))) {
                team.put("categoryName", ((JSONObject) category).getString("name"));
                team.put("appCategoryPic", ((JSONObject) category).getString("icon"));
            }
        }
        String[][] keys = {{"svr", "server"}, {"level", "grade"}, {"mode", "mode"}, {"people", "size"}};
        for (String[] key : keys) {
            team.put(key[0], seed.getString(key[1]));
        }
        team.put("lockStatus", seed.getString("password").isEmpty() ? 0 : 1);
        return team;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        page = Math.max(1, page);
        size = size <= 0 ? PAGE_SIZE : size;
        return all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
    }

    /** Rooms of a type (ctype; 0 is every room), one page. */
    private Object roomList(Call c) throws Fail {
        int ctype = c.i("ctype");
        List<JSONObject> rooms = new ArrayList<>();
        for (JSONObject room : rooms(c, c.me())) {
            if (ctype == 0 || room.getJSONObject("extInfo").getIntValue("ctype") == ctype) {
                rooms.add(room);
            }
        }
        return page(rooms, c.i("page"), c.i("size"));
    }

    /** The rooms the caller follows, one page (type 3: the gang-up ones only). */
    private Object followedRooms(Call c) throws Fail {
        List<JSONObject> rooms = new ArrayList<>();
        for (JSONObject room : rooms(c, c.me())) {
            if (room.getIntValue("follow") == 1 && (c.i("type") != 3
                    || room.getJSONObject("extInfo").getIntValue("ctype") == GANG_UP_CTYPE)) {
                rooms.add(room);
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("content", page(rooms, c.i("page"), c.i("size")));
        return result;
    }

    private Object followRoom(Call c, boolean follow) throws Fail {
        String uid = c.me().getString("uid");
        String roomId = c.p("roomId");
        if (!roomIds(c).contains(roomId)) {
            throw new Fail(404, "No such room");
        }
        Set<String> mine = c.store().roomFollows.computeIfAbsent(uid, k -> new java.util.LinkedHashSet<>());
        if (follow ? !mine.add(roomId) : !mine.remove(roomId)) {
            throw new Fail(400, follow ? "You follow this room already" : "You do not follow this room");
        }
        return null;
    }

    private static List<String> roomIds(Call c) {
        List<String> ids = new ArrayList<>();
        for (Object o : c.store().seedList("rooms")) {
            ids.add(((JSONObject) o).getString("roomid"));
        }
        return ids;
    }

    /** Whether the seeded room has a password. */
    private static boolean locked(Call c, String roomId) {
        for (Object o : c.store().seedList("rooms")) {
            JSONObject seed = (JSONObject) o;
            if (roomId.equals(seed.getString("roomid"))) {
                return !seed.getString("password").isEmpty();
            }
        }
        return false;
    }

    private Object banners(Call c) throws Fail {
        c.me();
        JSONArray banners = new JSONArray();
        for (Object o : home.getJSONArray("banners")) {
            JSONObject banner = (JSONObject) o;
            if (banner.getIntValue("type") == c.i("type")) {
                JSONObject shown = banner.clone();
                shown.put("url", c.base() + "/h5" + banner.getString("url"));
                shown.put("pic", c.base() + Store.FILES + banner.getString("pic")); // the app loads it as it comes
                banners.add(shown);
            }
        }
        return banners;
    }

    /**
     * A user's coupons (_coupons) and the coupons offered to them and not yet taken (_couponOffers):
     * a new user is offered the new-user coupons once. Taking one (the wallet's receiveCoupon)
     * moves it from the offers to the coupons.
     */
    private JSONArray coupons(JSONObject me, String key) {
        if (!me.containsKey("_couponOffers")) {
            JSONArray offers = new JSONArray();
            for (Object o : home.getJSONArray("newUserCoupons")) {
                JSONObject coupon = ((JSONObject) o).clone();
                coupon.put("id", nextCouponId++);
                offers.add(coupon);
            }
            me.put("_couponOffers", offers);
        }
        if (!me.containsKey("_coupons")) {
            me.put("_coupons", new JSONArray());
        }
        return me.getJSONArray(key);
    }

    /** Takes an offered coupon (couponId): it moves from the caller's offers to their coupons. */
    private Object receiveCoupon(Call c) throws Fail {
        JSONObject me = c.me();
        JSONArray offers = coupons(me, "_couponOffers");
        for (int i = 0; i < offers.size(); i++) {
            if (offers.getJSONObject(i).getIntValue("id") == c.i("couponId")) {
                coupons(me, "_coupons").add(offers.remove(i));
                return null;
            }
        }
        throw new Fail(400, "This coupon is not offered to you");
    }

    /** The new-user gift bag: handed out once, with the first call. */
    private Object newUserAward(Call c) throws Fail {
        JSONObject me = c.me();
        if (me.getBooleanValue("_newUserAwarded")) {
            return new JSONArray();
        }
        me.put("_newUserAwarded", true);
        return home.getJSONArray("newUserAwards");
    }

    /**
     * The room a room code (key) stands for; without a key, a room of someone else that the caller
     * does not follow yet and that has no password. No data when there is none (or the key is no code).
     */
    private Object recommendRoom(Call c) throws Fail {
        JSONObject me = c.me();
        String wanted = c.p("key").isEmpty() ? null : home.getJSONObject("kocCodes").getString(c.p("key"));
        if (!c.p("key").isEmpty() && wanted == null) {
            return null;
        }
        for (JSONObject room : rooms(c, me)) {
            boolean match = wanted != null ? wanted.equals(room.getString("roomid"))
                    : !me.getString("uid").equals(room.getString("creator")) && room.getIntValue("follow") == 0
                    && !locked(c, room.getString("roomid"));
            if (match) {
                return room;
            }
        }
        return null;
    }

    /** Other users with sex (-1 or empty: any), age range and video filters, one page. */
    private Object playList(Call c, Predicate<JSONObject> shown) throws Fail {
        JSONObject me = c.me();
        int minAge = c.p("minAge").isEmpty() ? 0 : c.i("minAge");
        int maxAge = c.p("maxAge").isEmpty() ? Integer.MAX_VALUE : c.i("maxAge");
        List<JSONObject> players = new ArrayList<>();
        for (JSONObject u : c.store().users.values()) {
            int age = UserRoutes.age(u);
            if (u == me || (!c.p("sex").isEmpty() && c.i("sex") >= 0 && u.getIntValue("sex") != c.i("sex"))
                    || age < minAge || age > maxAge || ("1".equals(c.p("video")) && !video(u)) || !shown.test(u)) {
                continue;
            }
            JSONObject player = new JSONObject(true);
            for (String key : new String[]{"uid", "avatar", "nickname", "sign", "sex", "ifGod"}) {
                player.put(key, u.get(key));
            }
            player.put("age", age);
            JSONObject status = new JSONObject(true);
            status.put("ifOnline", u.getIntValue("ifOnline"));
            player.put("userStatus", status);
            players.add(player);
        }
        return page(players, c.i("page"), PAGE_SIZE);
    }

    /** The users online now (as updateUserOnline reported them), but the caller. */
    private Object onlineUsers(Call c) throws Fail {
        JSONObject me = c.me();
        JSONArray list = new JSONArray();
        for (JSONObject u : c.store().users.values()) {
            if (u != me && u.getIntValue("ifOnline") == 1) {
                JSONObject item = new JSONObject(true);
                item.put("uid", u.getString("uid"));
                item.put("avatar", u.getString("avatar"));
                list.add(item);
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("userList", list);
        return result;
    }

    /** The gods (paid players) to recommend, with whether the caller follows each. */
    private Object godStar(Call c) throws Fail {
        JSONObject me = c.me();
        Set<String> mine = c.store().follows(me.getString("uid"));
        JSONArray gods = new JSONArray();
        for (JSONObject u : c.store().users.values()) {
            if (u != me && u.getIntValue("ifGod") == 1) {
                JSONObject god = new JSONObject(true);
                for (String key : new String[]{"uid", "avatar", "nickname", "sex"}) {
                    god.put(key, u.get(key));
                }
                god.put("age", UserRoutes.age(u));
                god.put("focusStatus", mine.contains(u.getString("uid")) ? 1 : 0);
                gods.add(god);
            }
        }
        return gods;
    }

    /** The game categories that gang-up rooms are made for, under one group. */
    private static Object gangUpCategories(Call c) {
        JSONObject group = new JSONObject(true);
        group.put("typeName", "Games");
        group.put("blackTeamCategorys", games(c));
        JSONArray groups = new JSONArray();
        groups.add(group);
        return groups;
    }

    /** The game categories (BlackTeamCategoryBean), with their levels and servers. */
    static JSONArray games(Call c) {
        JSONArray games = new JSONArray();
        for (Object o : c.store().seedList("categories")) {
            JSONObject category = (JSONObject) o;
            if (category.getIntValue("type") == 1) {
                JSONObject game = new JSONObject(true);
                game.put("categoryId", category.getIntValue("categoryId"));
                for (String key : new String[]{"name", "icon", "level", "svrs"}) {
                    game.put(key, category.getString(key));
                }
                games.add(game);
            }
        }
        return games;
    }

    /** A new gang-up room of the caller's for a game (roomId empty), or the caller's own one changed (roomId given). */
    private static Object createGangUpRoom(Call c) throws Fail {
        JSONObject me = c.me();
        if (c.p("roomName").trim().isEmpty()) {
            throw new Fail(400, "The room needs a name");
        }
        JSONArray rooms = c.store().seedList("rooms");
        JSONObject room = null;
        if (!c.p("roomId").isEmpty()) {
            for (Object o : rooms) {
                JSONObject seed = (JSONObject) o;
                if (c.p("roomId").equals(seed.getString("roomid")) && me.getString("uid").equals(seed.getString("creator"))) {
                    room = seed;
                }
            }
            if (room == null) {
                throw new Fail(403, "That is not your room");
            }
        } else if (me.getString("roomId") != null) {
            throw new Fail(400, "You have a room already");
        } else {
            room = new JSONObject(true);
            room.put("roomid", String.valueOf(200001 + rooms.size()));
            room.put("creator", me.getString("uid"));
            room.put("ctype", GANG_UP_CTYPE);
            room.put("ptype", VoiceRoomRoutes.CUSTOM_PTYPE);
            rooms.add(room);
            me.put("roomId", room.getString("roomid"));
        }
        room.put("roomName", c.p("roomName"));
        room.put("categoryId", c.p("categoryId"));
        room.put("password", c.p("pwd"));
        for (String key : new String[]{"server", "grade", "mode", "size", "recommend"}) {
            room.put(key, c.p(key));
        }
        JSONObject detail = new JSONObject(true);
        detail.put("roomid", room.getString("roomid"));
        detail.put("roomName", room.getString("roomName"));
        return detail;
    }

    /** The gang-up rooms (of the game categoryId; 0 is every game), one page. */
    private Object gangUpRooms(Call c) throws Fail {
        List<JSONObject> rooms = new ArrayList<>();
        for (JSONObject room : rooms(c, c.me())) {
            if (room.getJSONObject("extInfo").getIntValue("ctype") == GANG_UP_CTYPE && (c.i("categoryId") == 0
                    || room.getJSONObject("blackTeamRoomInfo").getIntValue("categoryId") == c.i("categoryId"))) {
                rooms.add(room);
            }
        }
        return page(rooms, c.i("page"), c.i("size"));
    }

    /** A gang-up room of the game (categoryId) that the caller may walk into: not their own, not locked; none if no such room. */
    private static Object matchGangUpRoom(Call c) throws Fail {
        JSONObject me = c.me();
        String categoryId = c.p("categoryId");
        for (Object o : c.store().seedList("rooms")) {
            JSONObject seed = (JSONObject) o;
            if (seed.getIntValue("ctype") == GANG_UP_CTYPE && categoryId.equals(seed.getString("categoryId"))
                    && !me.getString("uid").equals(seed.getString("creator")) && !locked(c, seed.getString("roomid"))) {
                for (JSONObject room : rooms(c, me)) {
                    if (room.getString("roomid").equals(seed.getString("roomid"))) {
                        return room;
                    }
                }
            }
        }
        return null;
    }

    /** The gods' listed skills (open and approved, not the caller's) that keep holds, as the home feeds' cards; one page. */
    private static Object skillCards(Call c, java.util.function.Predicate<JSONObject> keep, boolean newestFirst) throws Fail {
        String me = c.me().getString("uid");
        List<JSONObject> cards = new ArrayList<>();
        for (Object o : c.store().seedList("godSkills")) {
            JSONObject skill = (JSONObject) o;
            JSONObject god = c.store().user(skill.getString("uid"));
            if (god == null || me.equals(god.getString("uid")) || skill.getIntValue("status") != 1
                    || skill.getIntValue("auditStatus") != 2 || !keep.test(skill)) {
                continue;
            }
            JSONObject card = new JSONObject(true);
            for (String key : new String[]{"uid", "nickname", "sex", "sign", "ifOnline"}) {
                card.put(key, god.get(key));
            }
            card.put("headPic", god.getString("avatar"));
            card.put("age", UserRoutes.age(god));
            card.put("ifVideo", video(god) ? 1 : 0);
            for (Object cat : c.store().seedList("categories")) {
                if (skill.getString("categoryId").equals(((JSONObject) cat).getString("categoryId"))) {
                    card.put("categoryName", ((JSONObject) cat).getString("name"));
                }
            }
            for (String key : new String[]{"categoryId", "level", "price", "unit", "fullGiveStutas"}) {
                card.put(key, skill.get(key));
            }
            cards.add(card);
        }
        if (newestFirst) {
            java.util.Collections.reverse(cards);
        }
        return page(cards, c.i("page"), c.i("size"));
    }
}
