// Stand-in for the app's backend server: the routes of profiles (user pages and cards, editing,
// labels and voices, uploads, certification, mic decorations).
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;

class ProfileRoutes {

    /** Signs the upload permissions that getUploadInfo hands out and /profile/upload checks. */
    private static final String UPLOAD_SECRET = "stand-in upload secret";

    static void register(StandInServer s) {
        s.route("/profile/getUserCenterInfoV4", c -> centerInfo(c, c.me()));
        s.route("/profile/getUserCenterInfo", c -> {
            JSONObject reviewed = new JSONObject();
            reviewed.put("userPassInfoVo", detail(c.me()));
            return reviewed;
        });
        s.route("/profile/getHostDetailedNew", ProfileRoutes::hostDetail);
        s.route("/god/getEightGodDetailedV4", ProfileRoutes::hostDetail); // the page as the eight-yuan area opens it
        s.route("/profile/getUserCardInfo", c -> {
            JSONObject u = UserRoutes.user(c, c.p("uid"));
            visit(c, u);
            JSONObject card = UserRoutes.userInfo(u);
            card.put("avatar", u.getString("avatar"));
            card.put("sex", u.getIntValue("sex"));
            card.put("vipId", u.getIntValue("vipId"));
            card.put("wealthHide", u.getIntValue("wealthHide"));
            card.put("charmHide", u.getIntValue("charmHide"));
            return card;
        });
        s.route("/profile/updateUserInfo", c -> {
            JSONObject me = c.me();
            UserRoutes.setNickname(c, me, c.p("nickname"));
            me.put("sex", c.i("sex"));
            for (String key : new String[]{"birthday", "province", "city", "qq"}) {
                me.put(key, c.p(key));
            }
            me.put("sign", c.p("signature"));
            return null;
        });
        s.route("/profile/updateUserAvatar", c -> setAvatar(c, c.p("url")));
        s.route("/profile/editUserIcon", c -> setAvatar(c, c.p("iconUrl")));
        s.route("/profile/editPicWall", c -> setWall(c, c.p("pics")));
        s.route("/profile/updateGodWallPic", c -> setWall(c, c.p("pics")));
        s.route("/profile/getUserLabel", c -> c.store().seedList("labels"));
        s.route("/profile/editUserTags", c -> {
            c.me().put("userLabelList", pick(c.store().seedList("labels"), c.p("labelIds")));
            return null;
        });
        s.route("/profile/updateUserLoveGame", c -> {
            c.me().put("gameLabelList", pick(c.store().seedList("categories"), c.p("games")));
            return null;
        });
        s.route("/profile/querySoundList", c -> c.store().seedList("sounds"));
        s.route("/profile/saveUpdateUserLikeSound", c -> {
            String ids = c.params.containsKey("sounds") ? c.p("sounds") : c.p("itemIds");
            c.me().put("soundList", pick(c.store().seedList("sounds"), ids));
            return null;
        });
        s.route("/profile/getUploadInfo", ProfileRoutes::uploadInfo);
        s.route("/profile/upload", ProfileRoutes::upload);
        s.route("/profile/uploadPic", ProfileRoutes::uploadPic);
        s.route("/profile/uploadFile", ProfileRoutes::uploadPic);
        s.route("/profile/humanVerify", c -> {
            certify(c);
            return null;
        });
        s.route("/profile/queryUserAuthenticationInfo", c -> {
            JSONObject cert = c.me().getJSONObject("_cert");
            // no record yet: status 0, never verified (the app reads the status of whatever comes)
            return cert == null ? new JSONObject(java.util.Collections.singletonMap("status", 0)) : cert;
        });
        s.route("/profile/getVerifyStatus", c -> {
            JSONObject me = c.me();
            JSONObject cert = me.getJSONObject("_cert");
            JSONObject status = new JSONObject(true);
            status.put("userDataAuth", me.getBooleanValue("finishBaseInfo"));
            status.put("identityAuth", cert != null && cert.getIntValue("certStatus") == 2);
            status.put("bindCardAuth", me.containsKey("_bankCard"));
            status.put("sociatyUser", me.containsKey("sociatyId"));
            return status;
        });
        // Alipay's face verification is an outside service: a verification is opened, never passed here.
        s.route("/profile/getZFBCertifyId", c -> {
            c.me().put("_certifyId", "certify" + c.store().code(10));
            return c.me().getString("_certifyId");
        });
        s.route("/profile/getZFBAuthenticationAddress", c -> {
            if (!c.p("certifyId").equals(c.me().getString("_certifyId"))) {
                throw new Fail(400, "Unknown verification");
            }
            return c.base() + "/h5/alipay-verify?certifyId=" + c.p("certifyId");
        });
        s.route("/profile/queryAuthenticationResult", c -> {
            if (!c.p("certifyId").equals(c.me().getString("_certifyId"))) {
                throw new Fail(400, "Unknown verification");
            }
            JSONObject result = new JSONObject();
            result.put("passed", new String[]{"F"});
            return result;
        });
        s.route("/profile/videoAuth", c -> {
            JSONObject video = new JSONObject(true);
            video.put("videoUrl", c.p("videoPath"));
            video.put("videoPic", c.p("picPath"));
            video.put("videoStatus", 1);
            c.me().put("_video", video);
            return null;
        });
        s.route("/profile/getToolList", c -> tools(c, c.me(), c.i("type")));
        s.route("/profile/setToolUse", ProfileRoutes::useTool);
        s.route("/profile/getMicShowInfo", c -> {
            for (Object o : tools(c, c.me(), 1)) {
                for (Object child : ((JSONObject) o).getJSONArray("child")) {
                    if (((JSONObject) child).getIntValue("status") == 1) {
                        return child;
                    }
                }
            }
            return null;
        });
        s.route("/profile/getUserGiftWall", c -> WalletRoutes.giftWall(c, UserRoutes.user(c, c.p("uid")).getString("uid")));
        s.route("/settings/report", ProfileRoutes::report);
        // the operators' side: the reports a user has sent, oldest first
        s.route("/ops/reports", c -> WalletRoutes.list(UserRoutes.user(c, c.p("uid")), "_reports"));
        // The games and talents a user says they are good at: the categories, marked own = 1.
        s.route("/god/getSkillList", c -> skills(c, UserRoutes.user(c, c.p("uid")), Integer.MAX_VALUE, false));
        s.route("/god/getMySkillList", c -> skills(c, UserRoutes.user(c, c.p("uid")), c.i("size"), true));
        s.route("/live/getRoomBgTypeList", c -> {
            JSONObject room = room(c);
            JSONArray owned = room.getJSONArray("_bgs");
            JSONArray list = new JSONArray();
            JSONObject inUse = null;
            for (Object o : roomBgs(c)) {
                JSONObject bg = (JSONObject) o;
                boolean mine = owned != null && owned.contains(bg.getIntValue("id"));
                if ((c.i("mine") != 1 || mine) && (c.i("categoryId") == 0 || c.i("categoryId") == bg.getIntValue("tagId"))) {
                    JSONObject item = new JSONObject(true);
                    item.putAll(bg);
                    item.put("use", bg.getIntValue("id") == room.getIntValue("_bgId"));
                    list.add(item);
                    inUse = item.getBooleanValue("use") ? item : inUse;
                }
            }
            int from = Math.max(0, (Math.max(1, c.i("page")) - 1) * c.i("size"));
            JSONObject page = new JSONObject(true);
            page.put("list", from >= list.size() ? new JSONArray() : list.subList(from, Math.min(list.size(), from + c.i("size"))));
            page.put("isUse", inUse);
            return page;
        });
        // Applying a background the room has not bought (and that is not free) answers 7500: buy it first.
        s.route("/live/isApplyRoomBg", c -> {
            JSONObject room = room(c);
            JSONObject bg = roomBg(c);
            JSONArray owned = room.getJSONArray("_bgs");
            if (bg.getIntValue("salePrice") > 0 && (owned == null || !owned.contains(bg.getIntValue("id")))) {
                throw new Fail(7500, "Buy this background first");
            }
            room.put("_bgId", bg.getIntValue("id"));
            room.put("_bgPic", bg.getString("androidTitlePic")); // the room's IM info hands it on (VoiceRoomRoutes.roomInfo)
            return null;
        });
        // Bought with the buyer's diamonds; too few answers 2.
        s.route("/live/buyRoomBg", c -> {
            JSONObject me = c.me();
            JSONObject room = room(c);
            JSONObject bg = roomBg(c);
            int price = bg.getIntValue("salePrice");
            if (me.getIntValue("diamonds") < price) {
                throw new Fail(2, "Not enough diamonds");
            }
            me.put("diamonds", me.getIntValue("diamonds") - price);
            JSONArray owned = room.getJSONArray("_bgs");
            if (owned == null) {
                owned = new JSONArray();
                room.put("_bgs", owned);
            }
            if (!owned.contains(bg.getIntValue("id"))) {
                owned.add(bg.getIntValue("id"));
            }
            return null;
        });
        s.route("/god/addSkill", c -> {
            JSONArray picked = new JSONArray();
            for (String id : c.p("skillIds").split(",")) {
                if (!id.trim().isEmpty()) {
                    picked.add(id.trim());
                }
            }
            c.me().put("_skills", picked);
            return null;
        });
        // skill cards: the games one can show a card of (BlackTeamCategoryBean), a card kept or dropped by game
        s.route("/god/getTechnicalCategory", c -> {
            JSONArray games = HomeRoutes.games(c);
            for (Object game : games) {
                ((JSONObject) game).put("ifSkillCard", 1);
            }
            return games;
        });
        s.route("/god/addUserTechnical", c -> {
            JSONObject card = null;
            for (Object game : HomeRoutes.games(c)) {
                card = ((JSONObject) game).getString("categoryId").equals(c.p("gameId")) ? (JSONObject) game : card;
            }
            if (card == null) {
                throw new Fail(404, "No such game");
            }
            if (c.p("gameName").trim().isEmpty()) {
                throw new Fail(400, "Please enter your name in the game");
            }
            card.remove("svrs");
            card.put("gameName", c.p("gameName"));
            card.put("svr", c.p("server"));
            card.put("level", c.p("level"));
            skillCards(c.me()).put(c.p("gameId"), card);
            return null;
        });
        s.route("/god/delUserTechnical", c -> {
            if (skillCards(c.me()).remove(c.p("categoryId")) == null) {
                throw new Fail(404, "You have no card of this game");
            }
            return null;
        });
    }

    /** A real-name verification sent for review: the name, the 18-character ID number, the card's pictures. */
    static void certify(Call c) throws Fail {
        JSONObject me = c.me();
        if (c.p("name").trim().isEmpty() || !c.p("idCard").matches("\\d{17}[\\dXx]")) {
            throw new Fail(400, "Please enter your real name and an 18-character ID card number");
        }
        JSONObject cert = new JSONObject(true);
        cert.put("realName", c.p("name"));
        cert.put("certNo", c.p("idCard"));
        cert.put("certFrontPic", c.p("frontUrl"));
        cert.put("certReversePic", c.p("backUrl"));
        cert.put("certStatus", 1);
        cert.put("status", 1);
        cert.put("type", 2);
        me.put("_cert", cert);
    }

    /** categoryId -> the user's skill card of that game (UserTechnicalListBean). */
    static JSONObject skillCards(JSONObject user) {
        JSONObject cards = user.getJSONObject("_skillCards");
        if (cards == null) {
            cards = new JSONObject(true);
            user.put("_skillCards", cards);
        }
        return cards;
    }

    /** The room backgrounds on sale, made in the store on first use: one free, two for diamonds. */
    private static synchronized JSONArray roomBgs(Call c) {
        JSONArray bgs = c.store().seed.getJSONArray("roomBgs");
        if (bgs == null) {
            bgs = new JSONArray();
            String[][] made = {{"1", "Starry night", "0", "bg/starry.png"}, {"2", "Cherry blossom", "100", "bg/sakura.svga"},
                    {"3", "Neon city", "300", "bg/neon.png"}};
            for (String[] m : made) {
                JSONObject bg = new JSONObject(true);
                bg.put("id", Integer.parseInt(m[0]));
                bg.put("name", m[1]);
                bg.put("tagId", 1);
                bg.put("remark", m[1]);
                bg.put("salePrice", m[2]);
                bg.put("androidPrePic", m[3]);
                bg.put("androidTitlePic", m[3]);
                bgs.add(bg);
            }
            c.store().seed.put("roomBgs", bgs);
        }
        return bgs;
    }

    private static JSONObject roomBg(Call c) throws Fail {
        for (Object o : roomBgs(c)) {
            if (((JSONObject) o).getString("id").equals(c.p("bgId"))) {
                return (JSONObject) o;
            }
        }
        throw new Fail(404, "No such background");
    }

    static JSONObject room(Call c) throws Fail {
        for (Object o : c.store().seedList("rooms")) {
            if (((JSONObject) o).getString("roomid").equals(c.p("roomId"))) {
                return (JSONObject) o;
            }
        }
        throw new Fail(404, "The room does not exist");
    }

    private static Object skills(Call c, JSONObject user, int size, boolean ownOnly) {
        JSONArray own = new JSONArray(); // the skills the user picked, and those a god offers (approved)
        if (user.containsKey("_skills")) {
            own.addAll(user.getJSONArray("_skills"));
        }
        for (Object o : GodRoutes.skills(c, user.getString("uid"))) {
            if (((JSONObject) o).getIntValue("auditStatus") == 2) {
                own.add(((JSONObject) o).getString("categoryId"));
            }
        }
        JSONArray list = new JSONArray();
        for (Object o : c.store().seedList("categories")) {
            JSONObject category = (JSONObject) o;
            boolean mine = own.contains(category.getString("categoryId"));
            if ((mine || !ownOnly) && list.size() < size) {
                JSONObject skill = new JSONObject(true);
                skill.put("id", category.getIntValue("categoryId"));
                skill.put("name", category.getString("name"));
                skill.put("icon", category.getString("icon"));
                skill.put("own", mine ? 1 : 0);
                list.add(skill);
            }
        }
        return list;
    }

    /** A report on a user (toType 1) or a room; its pictures are keys the upload route stored. */
    private static Object report(Call c) throws Fail {
        JSONObject me = c.me();
        String content = c.p("content").trim();
        if (content.isEmpty() || content.length() > 200) {
            throw new Fail(400, "Please describe the report in 1 to 200 characters");
        }
        if (c.p("reason").isEmpty()) {
            throw new Fail(400, "Please pick a reason");
        }
        if ("1".equals(c.p("toType"))) {
            UserRoutes.user(c, c.p("toId"));
        }
        for (String key : UserRoutes.ids(c.p("pics"))) {
            if (!c.store().files.containsKey(key)) {
                throw new Fail(400, "A picture of the report was not uploaded");
            }
        }
        JSONObject report = new JSONObject(true); // kept for the operators, whom the app never shows it to
        for (String key : new String[]{"toId", "toType", "reason", "content", "pics"}) {
            report.put(key, c.p(key));
        }
        report.put("time", System.currentTimeMillis());
        WalletRoutes.list(me, "_reports").add(report);
        return null;
    }

    /** The user's page: seen by someone else, it counts as a visit. */
    private static Object hostDetail(Call c) throws Fail {
        JSONObject u = UserRoutes.user(c, c.p("uid"));
        JSONObject me = c.store().userByToken(c.token);
        visit(c, u);
        JSONObject d = new JSONObject(true);
        d.put("uid", u.getString("uid"));
        d.put("nickName", u.getString("nickname"));
        d.put("headPic", u.getString("avatar"));
        d.put("age", UserRoutes.age(u));
        d.put("userSkillCardList", skillCards(u).values());
        for (String key : new String[]{"sex", "province", "city", "ifOnline", "ifGod", "roomId", "glamourLevel",
                "wealthLevel", "constellationName", "userLabelList", "gameLabelList", "soundList"}) {
            d.put(key, u.get(key));
        }
        d.put("specificSign", u.getString("sign"));
        d.put("wallPic", u.getJSONArray("wallPic"));
        d.put("fansNum", c.store().fans(u.getString("uid")).size());
        d.put("ifFollow", me != null && c.store().follows(me.getString("uid")).contains(u.getString("uid")) ? 1 : 0);
        JSONObject cert = u.getJSONObject("_cert");
        d.put("ifCertAuth", cert != null && cert.getIntValue("certStatus") == 2 ? 1 : 0);
        JSONObject video = u.getJSONObject("_video");
        if (video != null) {
            d.put("videoUrl", video.getString("videoUrl"));
            d.put("videoPic", video.getString("videoPic"));
        }
        JSONArray skills = new JSONArray(); // the god's approved skills on the shelf, as the god pages read them
        for (Object o : GodRoutes.skills(c, u.getString("uid"))) {
            if (((JSONObject) o).getIntValue("auditStatus") == 2 && ((JSONObject) o).getIntValue("status") == 1) {
                skills.add(o);
            }
        }
        d.put("godCategoryList", skills);
        d.put("userGiftPoolVo", WalletRoutes.giftWall(c, u.getString("uid")));
        return d;
    }

    private static void visit(Call c, JSONObject u) {
        JSONObject me = c.store().userByToken(c.token);
        if (me != null && me != u) {
            JSONObject visit = new JSONObject();
            visit.put("fromUid", me.getString("uid"));
            visit.put("toUid", u.getString("uid"));
            visit.put("time", System.currentTimeMillis());
            c.store().visits.add(visit);
        }
    }

    /** The profile as the edit screens read it, with its reviews (no reviewer here: all pass). */
    private static Object centerInfo(Call c, JSONObject me) {
        JSONObject info = new JSONObject(true);
        JSONObject base = detail(me);
        // How the account was made: 3 by phone (the screens offer a password only then), else its open type.
        base.put("register", me.containsKey("phone") ? 3 : me.containsKey("qqOpenId") ? 4 : 2);
        base.put("ifSetPwd", me.containsKey("_password") ? 1 : 0);
        for (String key : new String[]{"userLabelList", "gameLabelList", "soundList"}) {
            base.put(key, me.get(key));
        }
        info.put("userBaseInfoVo", base);
        JSONObject avatar = new JSONObject(true);
        avatar.put("avatar", me.getString("avatar"));
        avatar.put("avatarStatus", 2);
        info.put("userAvatarVo", avatar);
        JSONObject wall = new JSONObject(true);
        // the edit screen reads the wall as one string of its pictures joined by commas
        wall.put("wallPic", me.containsKey("wallPic") ? String.join(",", me.getJSONArray("wallPic").toJavaList(String.class)) : "");
        wall.put("wallPicStatus", 2);
        info.put("userWallPicVo", wall);
        JSONObject phone = new JSONObject(true);
        // the phone the account registered or was bound with: bound (status 2, as a passed review)
        phone.put("phone", me.getString("phone"));
        phone.put("areaCode", me.containsKey("areaCode") ? me.getString("areaCode") : "");
        phone.put("phoneStatus", me.containsKey("phone") ? 2 : 0);
        info.put("userBindPhoneVo", phone);
        info.put("userCertVo", me.get("_cert"));
        info.put("userVideoVo", me.get("_video"));
        info.put("ifRecommend", me.getIntValue("ifRecommend"));
        return info;
    }

    /** The profile fields of the edit screens (UserInfoV2Detail). */
    static JSONObject detail(JSONObject me) {
        JSONObject d = new JSONObject(true);
        d.put("nickName", me.getString("nickname"));
        for (String key : new String[]{"avatar", "sex", "birthday", "province", "city", "qq", "sign", "phone"}) {
            d.put(key, me.get(key));
        }
        d.put("wallPic", me.getJSONArray("wallPic"));
        JSONObject cert = me.getJSONObject("_cert");
        if (cert != null) {
            d.putAll(cert);
        }
        d.put("avatarStatus", 2);
        d.put("wallPicStatus", 2);
        return d;
    }

    private static Object setAvatar(Call c, String url) throws Fail {
        if (url.isEmpty()) {
            throw new Fail(400, "Please upload an avatar");
        }
        c.me().put("avatar", url);
        c.store().toIm(c.me());
        return null;
    }

    /** The wall's pictures, sent as a JSON array (of urls or of {url}) or as a list joined by ; or ,. */
    private static Object setWall(Call c, String pics) throws Fail {
        JSONArray wall = new JSONArray();
        if (pics.trim().startsWith("[")) {
            for (Object o : JSON.parseArray(pics)) {
                wall.add(o instanceof JSONObject ? ((JSONObject) o).getString("url") : o);
            }
        } else {
            wall.addAll(UserRoutes.ids(pics));
        }
        if (wall.size() > 9) {
            throw new Fail(400, "A picture wall holds at most 9 pictures");
        }
        c.me().put("wallPic", wall);
        return null;
    }

    /** The items of a seed list whose ids the call names. */
    private static JSONArray pick(JSONArray items, String ids) {
        JSONArray picked = new JSONArray();
        for (String id : UserRoutes.ids(ids)) {
            for (Object o : items) {
                JSONObject item = (JSONObject) o;
                if (id.equals(item.getString("id")) || id.equals(item.getString("categoryId"))) {
                    picked.add(item);
                }
            }
        }
        return picked;
    }

    private static Object uploadInfo(Call c) {
        String key = "u/" + c.store().code(16) + "-" + c.p("fileName").replaceAll("[^\\w.]", "");
        String policy = Base64.getEncoder().encodeToString(("{\"key\":\"" + key + "\",\"expires\":"
                + (System.currentTimeMillis() + 3600_000) + "}").getBytes(StandardCharsets.UTF_8));
        JSONObject info = new JSONObject(true);
        info.put("url", c.base() + "/profile/upload");
        info.put("key", key);
        info.put("policy", policy);
        info.put("accessid", "stand-in");
        info.put("callback", "");
        info.put("signature", sign(policy));
        return info;
    }

    /** The upload that getUploadInfo allowed: the file is kept under the key it signed. */
    private static Object upload(Call c) throws Fail {
        if (!sign(c.p("policy")).equals(c.p("signature")) || !c.files.containsKey("file")) {
            throw new Fail(403, "The upload permission does not match");
        }
        JSONObject policy = JSON.parseObject(new String(Base64.getDecoder().decode(c.p("policy")), StandardCharsets.UTF_8));
        if (!policy.getString("key").equals(c.p("key")) || policy.getLongValue("expires") < System.currentTimeMillis()) {
            throw new Fail(403, "The upload permission has expired");
        }
        c.store().files.put(c.p("key"), c.files.get("file"));
        return null;
    }

    private static Object uploadPic(Call c) throws Fail {
        c.me();
        if (!c.files.containsKey("file")) {
            throw new Fail(400, "No file");
        }
        JSONObject result = new JSONObject();
        result.put("default", c.base() + Store.FILES + c.store().saveFile(c.fileNames.get("file"), c.files.get("file")));
        return result;
    }

    private static String sign(String policy) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((UPLOAD_SECRET + policy).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The decorations of a type (1 mic frame, 2 show, 3 bubble) in two groups as the dress-up screens
     * show them: group type 1 the VIP ones (owned from the item's level of VIP up), group type 2
     * those the user owns; the one the user wears is marked.
     */
    private static JSONArray tools(Call c, JSONObject me, int type) {
        JSONArray list = new JSONArray();
        for (Object o : c.store().seedList("tools")) {
            JSONObject group = (JSONObject) o;
            if (group.getIntValue("type") != type) {
                continue;
            }
            JSONArray vip = new JSONArray();
            JSONArray mine = new JSONArray();
            for (Object item : group.getJSONArray("child")) {
                JSONObject child = ((JSONObject) item).clone();
                child.put("status", child.getString("id").equals(me.getString("_tool" + type)) ? 1 : 0);
                child.put("isOwn", owns(me, child) ? 1 : 0);
                (child.containsKey("level") ? vip : mine).add(child);
            }
            mine.removeIf(child -> ((JSONObject) child).getIntValue("isOwn") == 0);
            list.add(toolGroup(1, "VIP " + group.getString("typeName"), vip));
            list.add(toolGroup(2, group.getString("typeName"), mine));
        }
        return list;
    }

    private static boolean owns(JSONObject me, JSONObject tool) {
        if (tool.containsKey("level")) {
            return me.getIntValue("vipId") >= tool.getIntValue("level");
        }
        JSONArray owned = me.getJSONArray("_tools");
        return owned != null && owned.contains(tool.getString("id"));
    }

    private static JSONObject toolGroup(int type, String name, JSONArray children) {
        JSONObject group = new JSONObject(true);
        group.put("type", type);
        group.put("typeName", name);
        group.put("child", children);
        return group;
    }

    /** Wears (status 1) or takes off (status 0) a decoration; one of each type is worn at a time. */
    private static Object useTool(Call c) throws Fail {
        JSONObject me = c.me();
        for (Object o : c.store().seedList("tools")) {
            JSONObject group = (JSONObject) o;
            for (Object item : group.getJSONArray("child")) {
                if (c.p("toolId").equals(((JSONObject) item).getString("id"))) {
                    if (!owns(me, (JSONObject) item)) {
                        throw new Fail(400, "This decoration is not yours yet");
                    }
                    if ("1".equals(c.p("status"))) {
                        me.put("_tool" + group.getIntValue("type"), c.p("toolId"));
                    } else {
                        me.remove("_tool" + group.getIntValue("type"));
                    }
                    return null;
                }
            }
        }
        throw new Fail(404, "No such decoration");
    }
}
