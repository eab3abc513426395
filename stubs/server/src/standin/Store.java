// Stand-in for the app's backend server: the state it keeps in memory, seeded from seed.json and
// changed by the calls (users, tokens, codes sent, follows, visits, uploaded files, ...). The users'
// IM accounts are made and kept in step in the IM stand-in's cloud (NimCloud).
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NimCloud;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps the server's whole state in memory. The constructor loads users, follows, room black
 * lists, gift records, orders and Base64-encoded files from the seed.json resource, gives every
 * seeded user and named service account an account in NimCloud, and starts new uids above the
 * highest seeded one. Route handlers read and change the maps directly, while newUser, login and
 * saveFile hand out a fresh uid, a 32-hex-digit token or a "u/" file key. file() turns a path
 * under /files/ back into stored bytes. toIm has to run again after a nickname or avatar change so
 * the IM account matches the profile.
 */
public class Store {

    /** Where uploaded and seeded files are served; the app's image and video heads point here. */
    static final String FILES = "/files/";

    final Random random = new Random();
    /** uid -> user record (the fields of the app's UserBean and the server's own). */
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    /** phone -> the last SMS code sent to it and not used yet. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** phone -> the SMS texts sent to it, as the SMS gateway's outbox. */
    final Map<String, List<String>> smsOutbox = new HashMap<>();
    /** picture codes shown. */
    final Set<String> picCodes = new LinkedHashSet<>();
    /** uid -> the uids it follows, in the order followed. */
    final Map<String, Set<String>> follows = new HashMap<>();
    /** uid -> the fans it has seen. */
    final Map<String, Set<String>> fansRead = new HashMap<>();
    /** uid -> the room ids it follows. */
    final Map<String, Set<String>> roomFollows = new HashMap<>();
    /** {fromUid, toUid, time}: who looked at whose page. */
    final List<JSONObject> visits = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Orders placed with gods, newest first. */
    final List<JSONObject> orders = new ArrayList<>();
    /** roomId -> the uids on the room's black list (they can't enter it) -> who put them there: {fromUid, role}. */
    final Map<String, JSONObject> roomBlacks = new HashMap<>();
    /** Gifts given in rooms, oldest first: {fromUid, toUid, roomId, giftId, count, diamonds, time}. */
    final List<JSONObject> giftRecords = new ArrayList<>();
    /** The gifts luck bottles gave, oldest first (RoomExtrasRoutes' openBottle). */
    final List<JSONObject> bottleWins = new ArrayList<>();
    /** The analytics records the app's collector client sent (SettingsRoutes' /collector). */
    final List<JSONObject> collected = new ArrayList<>();
    /** The gifts boxes gave, oldest first (RoomExtrasRoutes' open-box records). */
    final List<JSONObject> boxWins = new ArrayList<>();
    /** Whether the app stores' review runs (the dictionary's auditMode); only a test turns it on. */
    boolean inReview;
    final JSONObject seed;
    private long nextUid = 100001;

    private Store(JSONObject seed) {
        this.seed = seed;
        for (Object o : seed.getJSONArray("users")) {
            JSONObject user = (JSONObject) o;
            users.put(user.getString("uid"), user);
            nextUid = Math.max(nextUid, Long.parseLong(user.getString("uid")) + 1);
            toIm(user);
            if (user.containsKey("_follows")) { // the users and rooms followed before
                follows.put(user.getString("uid"), new LinkedHashSet<>(user.getJSONArray("_follows").toJavaList(String.class)));
                roomFollows.put(user.getString("uid"), new LinkedHashSet<>(user.getJSONArray("_roomFollows").toJavaList(String.class)));
            }
        }
        JSONObject own = seed.getJSONObject("imAccounts"); // the backend's own IM accounts (service, dispatch), named
        for (String name : own.keySet()) {
            NimCloud.account(UserRoutes.IM_HEAD + name, null, own.getString(name), null);
        }
        JSONObject blacks = seed.getJSONObject("roomBlacks"); // roomId -> the uids black-listed -> by whom, in which role
        for (String room : blacks.keySet()) {
            roomBlacks.put(room, blacks.getJSONObject(room));
        }
        if (seed.containsKey("giftRecords")) {
            for (Object o : seed.getJSONArray("giftRecords")) {
                JSONObject gift = (JSONObject) o;
                gift.put("time", System.currentTimeMillis() - gift.getLongValue("minutesAgo") * 60_000);
                giftRecords.add(gift);
            }
        }
        for (Object o : seed.getJSONArray("orders")) {
            orders.add((JSONObject) o); // orders placed before, newest first
        }
        JSONObject served = seed.getJSONObject("files"); // the pictures served from the start (Base64)
        for (String key : served.keySet()) {
            files.put(key, java.util.Base64.getDecoder().decode(served.getString(key)));
        }
    }

    static Store seeded() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new Store(JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        }
    }

    JSONArray seedList(String name) {
        return seed.getJSONArray(name);
    }

    JSONObject user(String uid) {
        return uid == null ? null : users.get(uid);
    }

    JSONObject userByToken(String token) {
        return token == null ? null : user(tokens.get(token));
    }

    JSONObject userByPhone(String phone) {
        for (JSONObject user : users.values()) {
            if (phone.equals(user.getString("phone"))) {
                return user;
            }
        }
        return null;
    }

    JSONObject newUser() {
        JSONObject user = new JSONObject(true);
        String uid = String.valueOf(nextUid++);
        user.put("uid", uid);
        user.put("nickname", "");
        user.put("avatar", "");
        user.put("sex", 0);
        user.put("new", true);
        user.put("finishBaseInfo", false);
        user.put("registerTime", System.currentTimeMillis());
        user.put("wealthLevel", "0_0");
        user.put("glamourLevel", "0_0");
        users.put(uid, user);
        toIm(user);
        return user;
    }

    /**
     * Makes the user's IM account (its name: the IM head and the uid; its password: the token the
     * IM cloud takes) or brings its name and avatar up to date with the profile, as the backend
     * does through the IM server API.
     */
    void toIm(JSONObject user) {
        if (!user.containsKey("imUsername")) {
            user.put("imUsername", UserRoutes.IM_HEAD + user.getString("uid"));
            user.put("impassword", code(12));
        }
        NimCloud.account(user.getString("imUsername"), user.getString("impassword"), user.getString("nickname"),
                user.getString("avatar"));
    }

    /** A fresh token for the user; earlier ones stay valid until logout. */
    String login(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getString("uid"));
        return token;
    }

    String code(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    Set<String> follows(String uid) {
        return follows.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    /** The uids that follow uid, in the order they followed. */
    List<String> fans(String uid) {
        List<String> fans = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : follows.entrySet()) {
            if (e.getValue().contains(uid)) {
                fans.add(e.getKey());
            }
        }
        return fans;
    }

    String saveFile(String name, byte[] bytes) {
        String key = "u/" + UUID.randomUUID().toString().replace("-", "") + extension(name);
        files.put(key, bytes);
        return key;
    }

    byte[] file(String path) {
        return path.startsWith(FILES) ? files.get(path.substring(FILES.length())) : null;
    }

    private static String extension(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }
}
