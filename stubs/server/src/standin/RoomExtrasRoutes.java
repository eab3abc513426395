// Stand-in for the app's backend server: the routes of what a user does in a voice room beyond
// talking: gifts (the sender's diamonds or backpack pay, the receivers' charm grows, the room hears
// the gift), the backpack, boxes (opened for diamonds, their gifts go to the backpack), background music,
// the blind date's steps.
// The room hears through the IM stand-in's server side (NimCloud), as the real backend does.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NimCloud;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;

class RoomExtrasRoutes {
    /** What the app shows for want of diamonds (GiftDialogV4Fragment compares the message). */
    static final String NOT_ENOUGH = "余额不足";
    /** The diamonds given from which each wealth level (1 to 10) starts (the "Mine" page counts to them). */
    private static final long[] WEALTH_LEVELS = {1, 10_000, 100_000, 1_000_000, 2_000_000, 5_000_000, 10_000_000,
            20_000_000, 50_000_000, 100_000_000};

    static void register(StandInServer s) {
        s.route("/live/sendGift", RoomExtrasRoutes::sendGift);
        s.route("/live/getBGMusicList", RoomExtrasRoutes::musics);
        s.route("/live/setRoomBlindState", RoomExtrasRoutes::blindState);
        s.route("/live/playLiveBgm", RoomExtrasRoutes::playMusic);
        s.route("/live/getUserBag", c -> {
            JSONObject me = c.me();
            JSONObject bag = new JSONObject(true);
            JSONArray items = new JSONArray();
            for (Map.Entry<String, Object> item : bag(me).entrySet()) {
                JSONObject gift = giftBean(gift(c, Integer.parseInt(item.getKey())));
                gift.put("giftAmount", item.getValue());
                items.add(gift);
            }
            bag.put("bagList", items);
            bag.put("boxList", boxes(c));
            JSONArray bottles = new JSONArray(); // the drift bottles on sale in this room (they take the boxes' place)
            for (Object o : bottles(c)) {
                if (((JSONObject) o).getJSONArray("roomIds").contains(c.p("roomId"))) {
                    bottles.add(o);
                }
            }
            bag.put("bottleList", bottles);
            return bag;
        });
        s.route("/live/getBoxType", c -> boxes(c));
        // the drift bottles on sale, with the gifts each may give, which the room caches
        s.route("/live/queryBottleGift", RoomExtrasRoutes::bottles);
        s.route("/live/openBox", RoomExtrasRoutes::openBox);
        s.route("/live/getWinMessage", c -> {
            JSONObject wins = new JSONObject(true);
            JSONArray list = new JSONArray();
            for (Object o : c.store().boxWins) {
                list.add(o);
            }
            wins.put("winPublicList", list);
            JSONArray top = new JSONArray(); // the ten dearest gifts won
            top.addAll(c.store().boxWins);
            top.sort((a, b) -> ((JSONObject) b).getIntValue("giftPrice") - ((JSONObject) a).getIntValue("giftPrice"));
            wins.put("winTopList", top.subList(0, Math.min(10, top.size())));
            return wins;
        });
        s.route("/live/getRecords", c -> {
            JSONObject page = new JSONObject(true);
            JSONArray mine = new JSONArray();
            for (JSONObject win : c.store().boxWins) {
                if (win.getString("uid").equals(c.p("uid"))) {
                    mine.add(0, win);
                }
            }
            page.put("list", mine);
            page.put("total", mine.size());
            return page;
        });
        s.route("/live/addRoomBlindUsers", RoomExtrasRoutes::blindUsers);
        s.route("/live/openBottle", RoomExtrasRoutes::openBottle);
        // the luck bottles' newest wins, as the bottle dialog's marquee tells them
        s.route("/live/getLuckGiftRankList", c -> {
            JSONArray wins = new JSONArray();
            for (int i = c.store().bottleWins.size() - 1; i >= 0 && wins.size() < 20; i--) {
                wins.add(c.store().bottleWins.get(i));
            }
            return wins;
        });
    }

    /** The seeded tracks of the background music list. */
    private static Object musics(Call c) {
        JSONArray records = new JSONArray();
        for (Object o : c.store().seedList("musics")) {
            records.add(((JSONObject) o).clone());
        }
        JSONObject page = new JSONObject(true);
        page.put("records", records);
        return page;
    }

    /** The address the room's voice engine mixes a track from (the stream /web/music/play/{id}). */
    private static Object playMusic(Call c) throws Fail {
        c.me();
        for (Object o : c.store().seedList("musics")) {
            if (((JSONObject) o).getString("id").equals(c.p("musicId"))) {
                return c.base() + "/web/music/play/" + c.p("musicId");
            }
        }
        throw new Fail(404, "No such music");
    }

    /**
     * The owner moves the room's blind date on one step (1 from the start or the end, then 2, 3,
     * 4); the room reads the state from its queue's DATING_DATA, which the room hears change. The
     * guests' picks (made in step 2, kept in its "selected": uid -> picked uid) stay until a new round.
     */
    private static Object blindState(Call c) throws Fail {
        JSONObject me = c.me();
        JSONObject room = null;
        for (Object o : c.store().seedList("rooms")) {
            if (((JSONObject) o).getString("roomid").equals(c.p("roomId"))) {
                room = (JSONObject) o;
            }
        }
        if (room == null || !room.getString("creator").equals(me.getString("uid"))) {
            throw new Fail(403, "Only the owner runs the blind date");
        }
        String data = NimCloud.queue(c.p("roomId")).get("DATING_DATA");
        JSONObject dating = data == null ? new JSONObject(true) : JSONObject.parseObject(data);
        JSONObject sdata = dating.containsKey("sdata") ? dating.getJSONObject("sdata") : new JSONObject(true);
        int now = sdata.getIntValue("state");
        int next = c.i("state");
        if (next != ((now == 0 || now == 4) ? 1 : now + 1)) {
            throw new Fail(400, "Not the next step");
        }
        sdata.put("state", next);
        if (next == 1) { // a new round: no hearts, nobody picked
            sdata.put("data", new JSONObject());
            sdata.put("selected", new JSONObject());
        }
        dating.put("sdata", sdata);
        NimCloud.queueOffer(c.p("roomId"), "DATING_DATA", dating.toJSONString());
        JSONObject reply = new JSONObject(true);
        reply.put("ustatus", next);
        return reply;
    }

    /** A guest's pick in the blind date's choosing step (2): kept in the room's DATING_DATA, which the room hears. */
    static void pick(Call c, JSONObject me, JSONObject picked) {
        String data = NimCloud.queue(c.p("roomId")).get("DATING_DATA");
        JSONObject dating = data == null ? null : JSONObject.parseObject(data);
        if (dating != null && dating.getJSONObject("sdata").getIntValue("state") == 2) {
            JSONObject sdata = dating.getJSONObject("sdata");
            if (!sdata.containsKey("selected")) {
                sdata.put("selected", new JSONObject());
            }
            sdata.getJSONObject("selected").put(me.getString("uid"), picked.getString("uid"));
            NimCloud.queueOffer(c.p("roomId"), "DATING_DATA", dating.toJSONString());
        }
    }

    /** The gift (seeded) the call names. */
    static JSONObject gift(Call c, int giftId) throws Fail {
        for (Object o : c.store().seedList("gifts")) {
            if (((JSONObject) o).getIntValue("giftId") == giftId) {
                return (JSONObject) o;
            }
        }
        throw new Fail(404, "No such gift");
    }

    static JSONObject giftBean(JSONObject seed) {
        JSONObject gift = new JSONObject(true);
        gift.put("giftId", seed.getIntValue("giftId"));
        gift.put("giftName", seed.getString("giftName"));
        gift.put("giftIcon", seed.getString("pic"));
        gift.put("giftPic", seed.getString("pic"));
        gift.put("diamondAmount", seed.getIntValue("price"));
        return gift;
    }

    /** giftId -> how many the user holds in the backpack. */
    static JSONObject bag(JSONObject user) {
        JSONObject bag = user.getJSONObject("_bag");
        if (bag == null) {
            bag = new JSONObject(true);
            user.put("_bag", bag);
        }
        return bag;
    }

    /**
     * type 1 pays price x count x receivers in diamonds, type 2 takes count from the backpack for
     * each receiver, type 3 is only for free gifts. Each receiver's charm grows by the gift's worth.
     */
    private static Object sendGift(Call c) throws Fail {
        JSONObject me = c.me();
        JSONObject gift = gift(c, c.i("giftId"));
        int count = c.i("count");
        List<JSONObject> receivers = new ArrayList<>();
        for (String uid : c.p("toUid").split(",")) {
            JSONObject receiver = UserRoutes.user(c, uid.trim());
            if (receiver == me) {
                throw new Fail(400, "You cannot give yourself a gift");
            }
            receivers.add(receiver);
        }
        if (count <= 0) {
            throw new Fail(400, "Wrong count");
        }
        if (!NimCloud.members(c.p("roomId")).contains(VoiceRoomRoutes.account(me))) {
            throw new Fail(404, "You are not in the room");
        }
        int worth = gift.getIntValue("price") * count;
        int total = count * receivers.size();
        String left;
        if (c.i("type") == 2) {
            JSONObject bag = bag(me);
            int held = bag.getIntValue(gift.getString("giftId"));
            if (held < total) {
                throw new Fail(400, "Not enough in the backpack");
            }
            if (held == total) {
                bag.remove(gift.getString("giftId"));
            } else {
                bag.put(gift.getString("giftId"), held - total);
            }
            left = String.valueOf(held - total);
        } else {
            if (c.i("type") == 3 && worth > 0) {
                throw new Fail(400, "This gift is not free");
            }
            int cost = worth * receivers.size();
            if (me.getIntValue("diamonds") < cost) {
                throw new Fail(400, NOT_ENOUGH);
            }
            me.put("diamonds", me.getIntValue("diamonds") - cost);
            me.put("wealthAmount", me.getIntValue("wealthAmount") + cost);
            WalletRoutes.ledger(me, WalletRoutes.DIAMOND, WalletRoutes.PAY, "Gift: " + gift.getString("giftName"), cost);
            raiseWealthLevel(c, me);
            left = String.valueOf(me.getIntValue("diamonds"));
        }
        List<String> to = new ArrayList<>();
        for (JSONObject receiver : receivers) {
            receiver.put("charm", receiver.getIntValue("charm") + worth);
            receiver.put("glamourAmount", receiver.getIntValue("glamourAmount") + worth);
            JSONObject record = new JSONObject(true);
            record.put("fromUid", me.getString("uid"));
            record.put("toUid", receiver.getString("uid"));
            record.put("roomId", c.p("roomId"));
            record.put("giftId", gift.getIntValue("giftId"));
            record.put("count", count);
            record.put("diamonds", worth);
            record.put("time", System.currentTimeMillis());
            c.store().giftRecords.add(record);
            to.add(VoiceRoomRoutes.account(receiver));
        }
        Map<String, Object> message = new HashMap<>();
        message.put("action", "2-1");
        message.put("from", VoiceRoomRoutes.account(me));
        message.put("to", to);
        message.put("roomId", c.p("roomId"));
        message.put("title", gift.getString("giftName"));
        message.put("giftTitle", gift.getString("giftName"));
        message.put("giftIcon", gift.getString("pic"));
        message.put("static_pic", gift.getString("pic"));
        message.put("num", count);
        message.put("gift_num", count);
        NimCloud.sendRoomMessage(c.p("roomId"), VoiceRoomRoutes.account(me), message);
        JSONObject reply = new JSONObject(true);
        reply.put("diamondAmount", left);
        return reply;
    }

    /**
     * The wealth level ("level_grade") goes up when the diamonds given reach the next level's
     * start; the room hears it (2-8, the user as fromExt) and shows the new level's title.
     */
    private static void raiseWealthLevel(Call c, JSONObject me) {
        int level = 0;
        for (long from : WEALTH_LEVELS) {
            level += me.getLongValue("wealthAmount") >= from ? 1 : 0;
        }
        String now = me.getString("wealthLevel");
        if (now != null && now.contains("_") && level <= Integer.parseInt(now.split("_")[0])) {
            return;
        }
        me.put("wealthLevel", level + "_1");
        Map<String, Object> from = new HashMap<>();
        for (String key : new String[]{"uid", "nickname", "avatar", "wealthLevel"}) {
            from.put(key, me.getString(key));
        }
        Map<String, Object> risen = new HashMap<>();
        risen.put("action", "2-8");
        risen.put("fromExt", from);
        NimCloud.sendRoomMessage(c.p("roomId"), NimCloud.BACKEND_ACCOUNT, risen);
    }

    /**
     * What entering a room answers (NewUserRewardBean): on a new user's first entry (within a week
     * of signing up) the new-user gift goes into the backpack and id names the reward ("0": none);
     * giveGift tells whether the user has given a gift yet, giveGift* the gift the room suggests.
     */
    static Object enterReward(Call c) throws Fail {
        JSONObject me = c.me();
        JSONObject seed = c.store().seed.getJSONObject("newUserRoomReward");
        JSONObject gift = gift(c, seed.getIntValue("giftId"));
        JSONObject reward = new JSONObject(true);
        reward.put("id", "0");
        if (!me.getBooleanValue("_roomReward")
                && System.currentTimeMillis() < me.getLongValue("registerTime") + 7 * RoomsRoutes.DAY) {
            me.put("_roomReward", true);
            JSONObject bag = bag(me);
            bag.put(gift.getString("giftId"), bag.getIntValue(gift.getString("giftId")) + seed.getIntValue("amount"));
            reward.put("id", "new-" + me.getString("uid"));
        }
        reward.put("giftId", gift.getIntValue("giftId"));
        reward.put("giftIcon", gift.getString("pic"));
        reward.put("amount", seed.getIntValue("amount"));
        reward.put("rewardAmount", seed.getIntValue("amount"));
        boolean given = false;
        for (JSONObject record : c.store().giftRecords) {
            given |= me.getString("uid").equals(record.getString("fromUid"));
        }
        reward.put("giveGift", given);
        reward.put("giveGiftId", gift.getIntValue("giftId"));
        reward.put("giveGiftName", gift.getString("giftName"));
        return reward;
    }

    /** The seeded boxes as the box dialog reads them, each with the gifts it may give. */
    private static JSONArray boxes(Call c) throws Fail {
        JSONArray boxes = new JSONArray();
        int index = 0;
        for (Object o : c.store().seedList("boxes")) {
            JSONObject seed = (JSONObject) o;
            JSONObject box = new JSONObject(true);
            box.put("id", seed.getIntValue("id"));
            box.put("boxName", seed.getString("boxName"));
            box.put("onceDiamond", seed.getIntValue("onceDiamond"));
            box.put("tenDiamond", seed.getIntValue("tenDiamond"));
            box.put("privateIndex", index++);
            JSONArray gifts = new JSONArray();
            for (Object id : seed.getJSONArray("gifts")) {
                gifts.add(giftBean(gift(c, (Integer) id)));
            }
            box.put("boxGiftVoList", gifts);
            box.put("gifts", gifts);
            boxes.add(box);
        }
        return boxes;
    }

    /** The seeded drift bottles as the gift panel and the room read them (BoxTypeBean), each with the gifts it may give. */
    static JSONArray bottles(Call c) throws Fail {
        JSONArray bottles = new JSONArray();
        for (Object o : c.store().seedList("bottles")) {
            JSONObject bottle = ((JSONObject) o).clone();
            JSONArray gifts = new JSONArray();
            for (Object id : ((JSONObject) o).getJSONArray("gifts")) {
                gifts.add(giftBean(gift(c, (Integer) id)));
            }
            bottle.put("gifts", gifts);
            bottles.add(bottle);
        }
        return bottles;
    }

    /**
     * Opening count (1 or 10) boxes costs the box's once or ten price; each opening gives one of
     * its gifts, in turn, into the backpack.
     */
    private static Object openBox(Call c) throws Fail {
        JSONObject me = c.me();
        JSONObject box = null;
        for (Object o : c.store().seedList("boxes")) {
            if (((JSONObject) o).getIntValue("id") == c.i("boxId")) {
                box = (JSONObject) o;
            }
        }
        if (box == null || !Arrays.asList(1, 10).contains(c.i("count"))) {
            throw new Fail(404, "No such box");
        }
        int cost = box.getIntValue(c.i("count") == 1 ? "onceDiamond" : "tenDiamond");
        if (me.getIntValue("diamonds") < cost) {
            throw new Fail(2, NOT_ENOUGH);
        }
        me.put("diamonds", me.getIntValue("diamonds") - cost);
        WalletRoutes.ledger(me, WalletRoutes.DIAMOND, WalletRoutes.PAY, "Box: " + box.getString("boxName"), cost);
        JSONArray pool = box.getJSONArray("gifts");
        JSONArray won = new JSONArray();
        JSONObject bag = bag(me);
        for (int i = 0; i < c.i("count"); i++) {
            JSONObject gift = gift(c, pool.getIntValue(c.store().boxWins.size() % pool.size()));
            bag.put(gift.getString("giftId"), bag.getIntValue(gift.getString("giftId")) + 1);
            JSONObject win = giftBean(gift);
            win.put("giftTitle", gift.getString("giftName"));
            win.put("giftPrice", gift.getIntValue("price"));
            win.put("boxId", box.getString("id"));
            win.put("boxName", box.getString("boxName"));
            won.add(win);
            JSONObject record = new JSONObject(true);
            record.put("uid", me.getString("uid"));
            record.put("nickname", me.getString("nickname"));
            record.put("boxName", box.getString("boxName"));
            record.put("giftName", gift.getString("giftName"));
            record.put("giftPic", gift.getString("pic"));
            record.put("giftPrice", gift.getIntValue("price"));
            record.put("giftNum", 1);
            record.put("createTime", String.valueOf(System.currentTimeMillis()));
            c.store().boxWins.add(record);
        }
        return won;
    }

    /**
     * Opening a luck bottle (a seeded "bottles" entry, on sale in the room) 1, 10 or 30 times costs
     * its once price as many times; each opening gives one of its gifts, in turn, into the backpack.
     */
    private static Object openBottle(Call c) throws Fail {
        JSONObject me = c.me();
        JSONObject bottle = null;
        JSONArray bottles = c.store().seed.getJSONArray("bottles");
        for (int i = 0; bottles != null && i < bottles.size(); i++) {
            bottle = bottles.getJSONObject(i).getIntValue("id") == c.i("boxId") ? bottles.getJSONObject(i) : bottle;
        }
        int num = c.i("num");
        if (bottle == null || !Arrays.asList(1, 10, 30).contains(num)
                || (bottle.containsKey("roomIds") && !bottle.getJSONArray("roomIds").contains(c.p("roomId")))) {
            throw new Fail(404, "No such bottle in this room");
        }
        int cost = bottle.getIntValue("onceDiamond") * num;
        if (me.getIntValue("diamonds") < cost) {
            throw new Fail(2, NOT_ENOUGH);
        }
        me.put("diamonds", me.getIntValue("diamonds") - cost);
        WalletRoutes.ledger(me, WalletRoutes.DIAMOND, WalletRoutes.PAY, "Bottle: " + bottle.getString("bottleName"), cost);
        JSONArray pool = bottle.getJSONArray("gifts");
        Map<Integer, JSONObject> won = new java.util.LinkedHashMap<>();
        JSONObject bag = bag(me);
        for (int i = 0; i < num; i++) {
            Object entry = pool.get(c.store().bottleWins.size() % pool.size());
            JSONObject gift = gift(c, entry instanceof JSONObject ? ((JSONObject) entry).getIntValue("giftId") : (Integer) entry);
            bag.put(gift.getString("giftId"), bag.getIntValue(gift.getString("giftId")) + 1);
            JSONObject result = won.computeIfAbsent(gift.getIntValue("giftId"), id -> new JSONObject(true));
            result.put("giftTitle", gift.getString("giftName"));
            result.put("giftPic", gift.getString("pic"));
            result.put("giftNum", result.getIntValue("giftNum") + 1);
            JSONObject record = new JSONObject(true);
            record.put("nickname", me.getString("nickname"));
            record.put("boxName", bottle.getString("bottleName"));
            record.put("giftName", gift.getString("giftName"));
            record.put("giftPic", gift.getString("pic"));
            record.put("giftNum", 1);
            c.store().bottleWins.add(record);
        }
        JSONObject reply = new JSONObject(true);
        reply.put("props", new JSONArray());
        reply.put("gifts", new ArrayList<>(won.values()));
        return reply;
    }

    /**
     * The guests of a running blind date: the owner names those on the guest seats (uids,
     * comma-separated), a guest names itself; each joins the date's data with its seat and no hearts yet.
     */
    private static Object blindUsers(Call c) throws Fail {
        JSONObject me = c.me();
        String roomId = c.p("roomId");
        String data = NimCloud.queue(roomId).get("DATING_DATA");
        JSONObject dating = data == null ? null : JSONObject.parseObject(data);
        if (dating == null || dating.getJSONObject("sdata").getIntValue("state") == 0) {
            throw new Fail(400, "No blind date is on");
        }
        boolean owner = false;
        for (Object o : c.store().seedList("rooms")) {
            owner |= ((JSONObject) o).getString("roomid").equals(roomId) && ((JSONObject) o).getString("creator").equals(me.getString("uid"));
        }
        JSONObject sdata = dating.getJSONObject("sdata");
        JSONObject guests = sdata.getJSONObject("data");
        Map<String, JSONObject> seated = VoiceRoomRoutes.seated(roomId);
        for (String uid : UserRoutes.ids(c.p("uids"))) {
            JSONObject seat = seated.get(UserRoutes.IM_HEAD + uid);
            if (!owner && !uid.equals(me.getString("uid"))) {
                throw new Fail(403, "Only the owner names the other guests");
            }
            if (seat != null && seat.getIntValue("index") > 0 && !guests.containsKey(uid)) {
                JSONObject guest = new JSONObject(true);
                guest.put("account", UserRoutes.IM_HEAD + uid);
                guest.put("index", seat.getIntValue("index"));
                guest.put("heart", 0);
                guest.put("grade", 0);
                guests.put(uid, guest);
            }
        }
        NimCloud.queueOffer(roomId, "DATING_DATA", dating.toJSONString());
        return null;
    }
}
