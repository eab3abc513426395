// Stand-in for the app's backend server: the routes of login and users (SMS and picture codes, logins,
// passwords, phone binding, follows and fans, the first-login data steps).
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;

/**
 * Binds each login and user path to a handler that reads the call's parameters, finds the caller
 * through its token, changes the shared Store and either returns a JSON value or throws Fail with
 * a status and message. Verification runs in a fixed order: getVerifyCodeUrl draws a four-digit
 * picture code and remembers it, and sendCode checks that picture code and stores a six-digit SMS
 * code for the phone. login, bindPhone, phoneCodeVerify and the password routes then check the SMS
 * code and use it up. Follows are kept as uid sets per user, while fans are found by scanning
 * every set, and lists are cut into pages of 20. Users leave the server through userBean, brief or
 * userInfo, and userBean drops every field whose name starts with "_".
 */
class UserRoutes {

    /** The IM account of a user is this head and its uid, as the app's StaticData.getIMHead() reads them. */
    static final String IM_HEAD = "wp_";
    private static final int PAGE_SIZE = 20;

    static void register(StandInServer s) {
        s.route("/user/getVerifyCodeUrl", UserRoutes::pictureCode);
        s.route("/user/sendCode", UserRoutes::sendCode);
        s.route("/sms/outbox", c -> c.store().smsOutbox.getOrDefault(c.p("phone"), new ArrayList<>()));
        s.route("/pic/shown", c -> new ArrayList<>(c.store().picCodes));
        s.route("/user/login", UserRoutes::login);
        s.route("/user/accountLogin", UserRoutes::accountLogin);
        s.route("/user/onKeyLogin", c -> {
            throw new Fail(400, "One-key login is not available, please log in with an SMS code");
        });
        s.route("/user/thridLogin", UserRoutes::thirdLogin);
        s.route("/user/getIMAccount", UserRoutes::imAccount);
        s.route("/user/getToken", c -> userBean(c.me(), c.token));
        s.route("/user/getStartAd", UserRoutes::startAd);
        s.route("/user/getThirdToken", c -> {
            JSONObject me = c.me();
            if (!me.containsKey("_thirdToken")) {
                me.put("_thirdToken", c.store().code(16));
            }
            return me.getString("_thirdToken");
        });
        s.route("/user/logout", c -> {
            c.me();
            c.store().tokens.remove(c.token);
            return null;
        });
        s.route("/user/bindPhone", UserRoutes::bindPhone);
        s.route("/user/phoneCodeVerify", c -> {
            JSONObject me = c.me();
            checkPicCode(c);
            checkSmsCode(c, me.getString("phone"), c.p("code"));
            return null;
        });
        s.route("/user/forgetPassword", c -> {
            checkPicCode(c);
            JSONObject user = c.store().userByPhone(c.p("account"));
            if (user == null) {
                throw new Fail(400, "No account with this phone number");
            }
            checkSmsCode(c, c.p("account"), c.p("code"));
            setPassword(user, c.p("pwd"));
            return null;
        });
        s.route("/user/resetPassword", c -> {
            JSONObject me = c.me();
            checkSmsCode(c, me.getString("phone"), c.p("code"));
            setPassword(me, c.p("password"));
            return null;
        });
        s.route("/user/setPassword", c -> {
            setPassword(c.me(), c.p("password"));
            return null;
        });
        s.route("/user/updateUserOnline", c -> {
            c.me().put("ifOnline", c.i("online") == 1 ? 1 : 0);
            return null;
        });
        s.route("/user/getUserInfoByUid", c -> userInfo(user(c, c.p("uid"))));

        s.route("/user/setFollower", c -> follow(c, c.p("toUid"), true));
        s.route("/user/cancelFollower", c -> follow(c, c.p("toUid"), false));
        s.route("/user/focusBatch", c -> {
            for (String uid : ids(c.p("followIds"))) {
                follow(c, uid, true);
            }
            // the batch leaves unfollowed whoever was not picked, followed before or not
            c.store().follows(c.me().getString("uid")).removeAll(ids(c.p("cancelIds")));
            return null;
        });
        s.route("/user/getFollower", c -> {
            JSONObject me = c.me();
            return page(c, new ArrayList<>(c.store().follows(me.getString("uid"))), me, false);
        });
        s.route("/user/getMyFans", c -> {
            JSONObject me = c.me();
            return page(c, c.store().fans(me.getString("uid")), me, true);
        });
        s.route("/user/setFanRead", c -> {
            String uid = c.me().getString("uid");
            Set<String> read = c.store().fansRead.computeIfAbsent(uid, k -> new LinkedHashSet<>());
            read.addAll("-1".equals(c.p("fanUid")) ? c.store().fans(uid) : Arrays.asList(c.p("fanUid")));
            return null;
        });
        s.route("/user/getNewFansCount", c -> {
            String uid = c.me().getString("uid");
            List<String> fans = c.store().fans(uid);
            fans.removeAll(c.store().fansRead.getOrDefault(uid, new LinkedHashSet<>()));
            return fans.size();
        });
        s.route("/user/givenFocusedIds", c -> {
            Set<String> mine = c.store().follows(c.me().getString("uid"));
            JSONArray ids = new JSONArray();
            for (String uid : ids(c.p("ids"))) {
                if (mine.contains(uid)) {
                    ids.add(Integer.parseInt(uid));
                }
            }
            return ids;
        });
        s.route("/user/myFocusedIds", c -> {
            String uid = c.me().getString("uid");
            return new JSONArray(new ArrayList<>("room".equals(c.p("type"))
                    ? c.store().roomFollows.computeIfAbsent(uid, k -> new LinkedHashSet<>())
                    : c.store().follows(uid)));
        });
        s.route("/user/ifAttition", c -> {
            String uid = c.me().getString("uid");
            Set<String> followed = "room".equals(c.p("type"))
                    ? c.store().roomFollows.computeIfAbsent(uid, k -> new LinkedHashSet<>())
                    : c.store().follows(uid);
            return followed.contains(c.p("id")) ? 1 : 0;
        });
        s.route("/user/ifFocusedEach", c -> {
            JSONObject me = c.me();
            JSONObject other = user(c, c.p("toUid"));
            JSONObject each = new JSONObject(true);
            each.put("meToOther", c.store().follows(me.getString("uid")).contains(other.getString("uid")) ? 1 : 0);
            each.put("otherToMe", c.store().follows(other.getString("uid")).contains(me.getString("uid")) ? 1 : 0);
            each.put("otherIfDnd", other.getIntValue("_dnd"));
            each.put("chatLimit", me.getIntValue("chatLimit"));
            return each;
        });
        s.route("/user/requestFocus", c -> {
            JSONObject me = c.me();
            JSONObject other = user(c, c.p("toUid"));
            JSONArray requests = other.getJSONArray("_focusRequests");
            if (requests == null) {
                other.put("_focusRequests", requests = new JSONArray());
            }
            if (requests.contains(me.getString("uid"))) {
                throw new Fail(400, "You have asked this user already");
            }
            requests.add(me.getString("uid"));
            return null;
        });
        s.route("/user/getRecommendUser", c -> {
            JSONObject me = c.me();
            Set<String> mine = c.store().follows(me.getString("uid"));
            JSONArray list = new JSONArray();
            for (JSONObject u : c.store().users.values()) {
                if (u != me && !mine.contains(u.getString("uid")) && !u.getString("nickname").isEmpty()) {
                    JSONObject item = brief(u);
                    item.put("ifFocused", 0);
                    list.add(item);
                }
            }
            return list;
        });
        s.route("/user/lookAtMeList", UserRoutes::lookAtMe);
        s.route("/user/getHeadPicLib", c -> {
            JSONArray list = new JSONArray();
            for (Object pic : c.store().seed.getJSONObject("headPics").getJSONArray(c.i("gender") == 1 ? "1" : "0")) {
                JSONObject item = new JSONObject();
                item.put("picUrl", pic);
                list.add(item);
            }
            return list;
        });
        s.route("/user/getVirtualName", c -> {
            JSONArray names = c.store().seedList("names");
            return names.getString(c.store().random.nextInt(names.size()));
        });
        s.route("/user/updateStepOne", c -> {
            JSONObject me = c.me();
            setNickname(c, me, c.p("nickname"));
            me.put("avatar", c.p("avatar"));
            c.store().toIm(me);
            return null;
        });
        s.route("/user/updateStepTwo", c -> {
            JSONObject me = c.me();
            me.put("birthday", c.p("birthday"));
            me.put("sex", c.i("sex"));
            me.put("constellation", c.p("constellation"));
            return null;
        });
        s.route("/user/updateStepThree", c -> {
            c.me().put("games", c.p("games"));
            return null;
        });
        s.route("/user/updateStepFour", c -> {
            JSONObject me = c.me();
            me.put("gameIds", c.p("gameIds"));
            me.put("finishBaseInfo", true);
            return null;
        });
        s.route("/user/updateUserBase", c -> {
            JSONObject me = c.me();
            setNickname(c, me, c.p("nickname"));
            if (c.p("avatar").isEmpty()) {
                throw new Fail(400, "Please choose an avatar");
            }
            me.put("avatar", c.p("avatar"));
            c.store().toIm(me);
            me.put("sex", c.i("gender"));
            me.put("birthday", c.p("birthday"));
            me.put("finishBaseInfo", true);
            return null;
        });
    }

    /** A picture code: four digits drawn as segments in a small PNG; the code calls check it. */
    static Object pictureCode(Call c) {
        String code = c.store().code(4);
        c.store().picCodes.add(code);
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(java.awt.Color.DARK_GRAY);
        // segments a..g of each digit: top, top right, bottom right, bottom, bottom left, top left, middle
        String[] lit = {"abcdef", "bc", "abged", "abgcd", "fgbc", "afgcd", "afgedc", "abc", "abcdefg", "abcdfg"};
        int[][] segments = {{0, 0, 14, 3}, {14, 0, 3, 14}, {14, 14, 3, 14}, {0, 28, 14, 3}, {0, 14, 3, 14},
                {0, 0, 3, 14}, {0, 14, 14, 3}};
        for (int i = 0; i < 4; i++) {
            for (char segment : lit[code.charAt(i) - '0'].toCharArray()) {
                int[] r = segments[segment - 'a'];
                g.fillRect(10 + i * 22 + r[0], 5 + r[1], r[2], r[3]);
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new StandInServer.Raw("image/png", png.toByteArray());
    }

    /** The first seeded splash ad whose time window holds now, its page (url, a banner's page) on the H5 address; none when no ad runs. */
    private static Object startAd(Call c) {
        long now = System.currentTimeMillis();
        for (Object o : c.store().seedList("ads")) {
            JSONObject ad = (JSONObject) o;
            if (ad.getLongValue("startTime") <= now && now < ad.getLongValue("endTime")) {
                JSONObject shown = ad.clone();
                shown.put("url", c.base() + "/h5" + ad.getString("url"));
                return shown;
            }
        }
        return null;
    }

    private static Object sendCode(Call c) throws Fail {
        String phone = c.p("phone");
        boolean mainland = c.p("cityCode").isEmpty() || "86".equals(c.p("cityCode"));
        if (mainland ? !phone.matches("1\\d{10}") : !phone.matches("\\d{5,15}")) {
            throw new Fail(400, "Please enter a valid phone number");
        }
        checkPicCode(c);
        String code = c.store().code(6);
        c.store().smsCodes.put(phone, code);
        c.store().smsOutbox.computeIfAbsent(phone, k -> new ArrayList<>()).add("Your verification code is " + code);
        return null;
    }

    /**
     * A picture code, when the call sends one, must be one shown; it stays good for the calls that
     * follow its SMS code (the screens send it with the code request and again with the bind or reset).
     */
    private static void checkPicCode(Call c) throws Fail {
        String picCode = c.p("picCode");
        if (!picCode.isEmpty() && !c.store().picCodes.contains(picCode)) {
            throw new Fail(400, "Wrong picture code");
        }
    }

    /** The SMS code must be the last one sent to the phone; it is used up by a match. */
    static void checkSmsCode(Call c, String phone, String code) throws Fail {
        if (phone == null || code.isEmpty() || !code.equals(c.store().smsCodes.get(phone))) {
            throw new Fail(400, "Wrong verification code");
        }
        c.store().smsCodes.remove(phone);
    }

    private static Object login(Call c) throws Fail {
        String phone = c.p("phone");
        checkSmsCode(c, phone, c.p("code"));
        JSONObject user = c.store().userByPhone(phone);
        if (user == null) {
            user = c.store().newUser();
            user.put("phone", phone);
            user.put("areaCode", c.p("cityCode"));
            user.put("isBindPhone", 1);
            user.put("bindPhone", phone);
        }
        return loggedIn(c, user);
    }

    private static Object accountLogin(Call c) throws Fail {
        JSONObject user = c.store().userByPhone(c.p("mobile"));
        if (user == null || !user.containsKey("_password") || !user.getString("_password").equals(c.p("pwd"))) {
            throw new Fail(400, "Wrong phone number or password");
        }
        return loggedIn(c, user);
    }

    /** QQ (openType 4) or WeChat (2): the account that the open id names, made on its first login. */
    private static Object thirdLogin(Call c) throws Fail {
        if (c.p("openId").isEmpty() || c.p("accessToken").isEmpty()) {
            throw new Fail(400, "The sign-in was not completed");
        }
        String key = c.i("openType") == 4 ? "qqOpenId" : "wechatUnionId";
        String id = c.i("openType") == 4 ? c.p("openId") : c.p("unionId");
        for (JSONObject user : c.store().users.values()) {
            if (id.equals(user.getString(key))) {
                return loggedIn(c, user);
            }
        }
        JSONObject user = c.store().newUser();
        user.put(key, id);
        return loggedIn(c, user);
    }

    /** The user with a new token; "new" holds only on the first login after registering. */
    private static JSONObject loggedIn(Call c, JSONObject user) {
        JSONObject bean = userBean(user, c.store().login(user));
        user.put("new", false);
        return bean;
    }

    private static Object imAccount(Call c) throws Fail {
        JSONObject me = c.me();
        c.store().toIm(me);
        JSONObject account = new JSONObject(true);
        account.put("username", me.getString("imUsername"));
        account.put("password", me.getString("impassword"));
        account.put("nickname", me.getString("nickname"));
        return account;
    }

    private static Object bindPhone(Call c) throws Fail {
        JSONObject me = c.me();
        String phone = c.p("phone");
        checkPicCode(c);
        JSONObject owner = c.store().userByPhone(phone);
        if (owner != null && owner != me) {
            throw new Fail(400, "This phone number is bound to another account");
        }
        checkSmsCode(c, phone, c.p("code"));
        me.put("phone", phone);
        me.put("bindPhone", phone);
        me.put("isBindPhone", 1);
        me.put("areaCode", c.p("cityCode"));
        JSONObject reviewed = new JSONObject();
        reviewed.put("userPassInfoVo", ProfileRoutes.detail(me));
        return reviewed;
    }

    private static void setPassword(JSONObject user, String password) throws Fail {
        if (password.length() < 6 || password.length() > 20) {
            throw new Fail(400, "The password must have 6 to 20 characters");
        }
        user.put("_password", password);
    }

    static void setNickname(Call c, JSONObject me, String nickname) throws Fail {
        if (nickname.trim().isEmpty()) {
            throw new Fail(400, "Please enter a nickname");
        }
        for (JSONObject u : c.store().users.values()) {
            if (u != me && nickname.equals(u.getString("nickname"))) {
                throw new Fail(400, "This nickname is taken");
            }
        }
        me.put("nickname", nickname);
        c.store().toIm(me);
    }

    private static Object follow(Call c, String toUid, boolean follow) throws Fail {
        JSONObject me = c.me();
        JSONObject other = user(c, toUid);
        if (other == me) {
            throw new Fail(400, "You cannot follow yourself");
        }
        Set<String> mine = c.store().follows(me.getString("uid"));
        if (follow) {
            mine.add(toUid);
        } else if (!mine.remove(toUid)) {
            throw new Fail(400, "You do not follow this user");
        }
        return null;
    }

    /** One page (param page, from 1) of users as the fans and follow lists show them. */
    private static Object page(Call c, List<String> uids, JSONObject me, boolean fans) {
        int page = Math.max(1, c.i("page"));
        Set<String> mine = c.store().follows(me.getString("uid"));
        Set<String> read = c.store().fansRead.getOrDefault(me.getString("uid"), new LinkedHashSet<>());
        JSONArray content = new JSONArray();
        for (String uid : uids.subList(Math.min(uids.size(), (page - 1) * PAGE_SIZE), Math.min(uids.size(), page * PAGE_SIZE))) {
            JSONObject u = c.store().user(uid);
            JSONObject item = brief(u);
            item.put("ifFriend", mine.contains(uid) && c.store().follows(uid).contains(me.getString("uid")) ? 1 : 0);
            item.put("readed", !fans || read.contains(uid) ? 1 : 0);
            if (!fans) { // the room the followed user is in now ("" for none), which the row opens
                item.put("roomid", "");
                item.put("roomName", "");
                for (Object o : c.store().seedList("rooms")) {
                    if (com.netease.nimlib.sdk.NimCloud.members(((JSONObject) o).getString("roomid")).contains(IM_HEAD + uid)) {
                        item.put("roomid", ((JSONObject) o).getString("roomid"));
                        item.put("roomName", ((JSONObject) o).getString("roomName"));
                    }
                }
            }
            content.add(item);
        }
        JSONObject result = new JSONObject(true);
        result.put("content", content);
        result.put("first", page == 1);
        result.put("last", page * PAGE_SIZE >= uids.size());
        return result;
    }

    private static Object lookAtMe(Call c) throws Fail {
        String uid = c.me().getString("uid");
        long today = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        int total = 0;
        int todayCount = 0;
        Map<String, JSONObject> byVisitor = new java.util.LinkedHashMap<>();
        for (int i = c.store().visits.size() - 1; i >= 0; i--) {
            JSONObject visit = c.store().visits.get(i);
            if (!uid.equals(visit.getString("toUid"))) {
                continue;
            }
            total++;
            todayCount += visit.getLongValue("time") >= today ? 1 : 0;
            JSONObject item = byVisitor.get(visit.getString("fromUid"));
            if (item == null) {
                JSONObject u = c.store().user(visit.getString("fromUid"));
                item = new JSONObject(true);
                item.put("fromUid", u.getString("uid"));
                item.put("nickName", u.getString("nickname"));
                item.put("avatar", u.getString("avatar"));
                item.put("sex", u.getIntValue("sex"));
                item.put("age", age(u));
                item.put("city", u.getString("city"));
                item.put("constellation", u.getString("constellation"));
                item.put("ifOnline", u.getIntValue("ifOnline"));
                item.put("fromDate", visit.getLongValue("time"));
                byVisitor.put(u.getString("uid"), item);
            }
            item.put("fromCount", item.getIntValue("fromCount") + 1);
        }
        JSONObject page = new JSONObject();
        page.put("list", new ArrayList<>(byVisitor.values()));
        JSONObject result = new JSONObject(true);
        result.put("totalCount", total);
        result.put("todayCount", todayCount);
        result.put("page", page);
        return result;
    }

    static JSONObject user(Call c, String uid) throws Fail {
        JSONObject user = c.store().user(uid);
        if (user == null) {
            throw new Fail(404, "No such user");
        }
        return user;
    }

    /** The user as the app's UserBean reads it: every field but the server's own ("_..."). */
    static JSONObject userBean(JSONObject user, String token) {
        JSONObject bean = new JSONObject(true);
        for (Map.Entry<String, Object> e : user.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                bean.put(e.getKey(), e.getValue());
            }
        }
        bean.put("accessToken", token);
        // youth mode is offered on this server (SettingsRoutes keeps each user's state)
        bean.putIfAbsent("sysYouth", 1);
        return bean;
    }

    static JSONObject userInfo(JSONObject u) {
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"uid", "nickname", "sign", "ifGod", "wealthAmount", "wealthLevel",
                "glamourAmount", "glamourLevel"}) {
            info.put(key, u.get(key));
        }
        return info;
    }

    /** A user as lists show one. */
    static JSONObject brief(JSONObject u) {
        JSONObject item = new JSONObject(true);
        item.put("uid", u.getString("uid"));
        item.put("nickname", u.getString("nickname"));
        item.put("headPic", u.getString("avatar"));
        item.put("sex", u.getIntValue("sex"));
        item.put("age", age(u));
        item.put("sign", u.getString("sign"));
        item.put("ifOnline", u.getIntValue("ifOnline"));
        return item;
    }

    static int age(JSONObject u) {
        try {
            return Period.between(LocalDate.parse(u.getString("birthday")), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        for (String id : list.replaceAll("[\\[\\]\" ]", "").split("[,;]")) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }
}
