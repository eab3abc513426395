// Stand-in for the app's backend server: the routes of gods (paid players) and their orders: skills,
// a god's skill page, placing an order (paid from the diamond wallet), the order's course on both
// sides (accept, start, finish, cancel, refund), reviews and one-key dispatch.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.session.extension.CardAttachment;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;

class GodRoutes {

    /** Order statuses as the order lists read them. */
    private static final int CANCELLED = 0;
    private static final int UNPAID = 1;
    private static final int WAITING = 2;
    private static final int ACCEPTED = 3;
    private static final int SERVING = 4;
    private static final int FINISHED = 5;
    private static final int REFUNDING = 6;
    private static final int REFUNDED = 7;
    private static final int REFUND_REFUSED = 8;
    private static final int DISPUTED = 9;
    private static final int CANCELLED_PAID = 15;
    private static final int REFUSED = 16;
    /** commentStatus of a finished order: not reviewed yet, reviewed, review deleted. */
    private static final int NOT_REVIEWED = 0;
    private static final int REVIEWED = 5;
    private static final int REVIEW_DELETED = 3;
    /** How many paid orders each side may cancel in a week. */
    private static final int CANCELS_PER_WEEK = 3;
    /** Diamonds per yuan of a skill's price. */
    private static final int DIAMONDS_PER_YUAN = 100;

    static void register(StandInServer s) {
        s.route("/god/getUserCategory", c -> {
            JSONObject user = c.p("uid").isEmpty() ? c.me() : user(c, c.p("uid"));
            // the UserInfoDetail its callers read
            JSONObject detail = new JSONObject(true);
            detail.put("ifOrder", user.getIntValue("ifOrder"));
            detail.put("ifGreet", user.getIntValue("ifGreet"));
            detail.put("godCategoryVoList", skills(c, user.getString("uid")));
            return detail;
        });
        s.route("/god/getGodCategoryDetailed", GodRoutes::skillPage);
        // the same page as the eight-yuan area opens it
        s.route("/god/getEightGodCategoryDetailed", GodRoutes::skillPage);
        s.route("/god/getGodDetail", c -> {
            JSONObject god = user(c, c.p("uid"));
            JSONObject detail = new JSONObject(true);
            detail.put("uid", god.getString("uid"));
            detail.put("nickName", god.getString("nickname"));
            detail.put("headPic", god.getString("avatar"));
            detail.put("sex", god.getIntValue("sex"));
            detail.put("ifGod", god.getIntValue("ifGod"));
            detail.put("roomId", god.getString("roomId"));
            detail.put("godCategoryList", skills(c, god.getString("uid")));
            return detail;
        });
        // buy two get one is a player's once: true when the caller has had it (the order screen then offers coupons)
        s.route("/god/fullGiveStatus", c -> {
            String uid = c.me().getString("uid");
            for (JSONObject order : c.store().orders) {
                if (uid.equals(order.getString("playUid")) && order.getBooleanValue("_fullGive")) {
                    return true;
                }
            }
            return false;
        });
        s.route("/wallet/getCouponV2", c -> {
            JSONArray coupons = new JSONArray();
            for (Object o : WalletRoutes.list(c.me(), "_coupons")) {
                JSONObject coupon = (JSONObject) o;
                if (coupon.getIntValue("status") == 1 && coupon.containsKey("discountPrice")) {
                    coupons.add(coupon);
                }
            }
            return coupons;
        });
        s.route("/god/addOrder", c -> addOrder(c, c.i("count")));
        s.route("/god/addFullSendOrder", c -> {
            Object bean = addOrder(c, Math.max(1, c.i("count") - 1));
            c.store().orders.get(0).put("_fullGive", true);
            return bean;
        });
        s.route("/god/getOrderDetail", c -> detail(c, order(c, true)));
        s.route("/god/playerOrderList", c -> list(c, "playUid", c.i("status")));
        s.route("/god/getDashenOrder", c -> list(c, "godUid", 0));
        // the newest order between the two users (either side), with each side's cancellations this week
        s.route("/god/getMessageOrder", c -> {
            for (JSONObject order : c.store().orders) {
                if ((c.p("uid") + "," + c.p("otherId")).equals(order.getString("playUid") + "," + order.getString("godUid"))
                        || (c.p("otherId") + "," + c.p("uid")).equals(order.getString("playUid") + "," + order.getString("godUid"))) {
                    JSONObject detail = detail(c, order);
                    detail.put("playCancelCount", CANCELS_PER_WEEK);
                    detail.put("playCurrentCount", cancelsThisWeek(c, order.getString("playUid")));
                    detail.put("gadCancelCount", CANCELS_PER_WEEK);
                    detail.put("gadCurrentCount", cancelsThisWeek(c, order.getString("godUid")));
                    int orders = 0;
                    for (JSONObject o : c.store().orders) {
                        orders += order.getString("playUid").equals(o.getString("playUid")) ? 1 : 0;
                    }
                    detail.put("newUser", orders == 1);
                    return detail;
                }
            }
            return null;
        });
        // an unpaid order paid through Alipay (flag 3) or WeChat: the provider's notice makes it wait for the god
        s.route("/god/getDepositOrderId", c -> {
            JSONObject order = order(c, true);
            if (!order.getString("playUid").equals(c.me().getString("uid")) || order.getIntValue("orderStatus") != UNPAID) {
                throw new Fail(400, "This order is not waiting for payment");
            }
            JSONObject payment = new JSONObject(true);
            payment.put("godOrderId", order.getString("orderId"));
            boolean alipay = c.i("flag") == WalletRoutes.ALIPAY;
            JSONObject asked = WalletRoutes.payment(c, c.me(), payment, new BigDecimal(order.getString("payAmount")),
                    alipay ? WalletRoutes.ALIPAY : WalletRoutes.WECHAT, "Order+" + order.getString("orderId"));
            JSONObject request = alipay ? new JSONObject(java.util.Collections.singletonMap("body", asked.getString("payCode")))
                    : asked.getJSONObject("payRes");
            JSONObject reply = new JSONObject();
            reply.put("data", request.toJSONString());
            return reply;
        });
        s.route("/god/modifyOrderStatus", c -> move(c, order(c, true), c.i("status"), ""));
        s.route("/god/modifyOrder", c -> move(c, order(c, true), c.i("status"), c.p("reason")));
        s.route("/god/comment", GodRoutes::comment);
        s.route("/god/rightProtection", GodRoutes::dispute);
        s.route("/god/getOrderComment", c -> review(order(c, false)));
        s.route("/god/deleteOrderComment", c -> {
            JSONObject order = order(c, true);
            if (!order.getString("playUid").equals(c.me().getString("uid")) || order.getIntValue("commentStatus") != REVIEWED) {
                throw new Fail(400, "There is no review of yours to delete");
            }
            order.put("commentStatus", REVIEW_DELETED);
            return null;
        });
        // applying: the categories one may apply for, a skill put up for review, the application's state
        s.route("/god/getApplyCategory", c -> c.store().seedList("categories"));
        s.route("/god/addAptitudeV4", c -> {
            String uid = c.me().getString("uid");
            if (category(c, c.p("categoryId")).isEmpty()) {
                throw new Fail(400, "No such category");
            }
            JSONObject skill = null;
            for (Object o : c.store().seedList("godSkills")) {
                JSONObject godSkill = (JSONObject) o;
                if (uid.equals(godSkill.getString("uid")) && c.p("categoryId").equals(godSkill.getString("categoryId"))) {
                    skill = godSkill;
                }
            }
            if (skill == null) {
                skill = new JSONObject(true);
                skill.put("uid", uid);
                skill.put("categoryId", c.p("categoryId"));
                skill.put("status", 1);
                c.store().seedList("godSkills").add(skill);
            }
            // the price as picked ("amount/unit"), or a bare amount from the category's prices in its unit
            String[] price = c.p("price").split("/", 2);
            skill.put("level", c.p("level"));
            skill.put("price", price[0]);
            skill.put("unit", price.length > 1 ? price[1] : category(c, c.p("categoryId")).getString("unit"));
            skill.put("orderRemark", c.p("remark"));
            skill.put("skillPic", c.p("skillPic"));
            skill.put("auditStatus", 1);
            return null;
        });
        // a category to apply for (ApplyCategoryBean) with the caller's skill in it, and the legacy
        // form's skill: a new one goes to review, an approved one is edited directly
        s.route("/god/getAptitude", c -> {
            JSONObject category = category(c, c.p("categoryId")).clone();
            category.put("gameType", category.getString("type"));
            category.put("pic", category.getString("icon"));
            category.put("pricesAd", pricesAd(c, category));
            for (Object o : skills(c, c.me().getString("uid"))) {
                if (c.p("categoryId").equals(((JSONObject) o).getString("categoryId"))) {
                    category.put("weplayGodCategoryEntity", o);
                }
            }
            return category;
        });
        s.route("/god/addAptitudeV2", c -> {
            if (category(c, c.p("categoryId")).isEmpty()) {
                throw new Fail(400, "No such category");
            }
            JSONObject skill = null;
            for (Object o : c.store().seedList("godSkills")) {
                JSONObject godSkill = (JSONObject) o;
                if (c.me().getString("uid").equals(godSkill.getString("uid")) && c.p("categoryId").equals(godSkill.getString("categoryId"))) {
                    skill = godSkill;
                }
            }
            if ("1".equals(c.p("isEdit")) != (skill != null)) {
                throw new Fail(400, skill == null ? "You do not offer that skill" : "You have applied for this skill");
            }
            if (skill == null) {
                skill = new JSONObject(true);
                skill.put("uid", c.me().getString("uid"));
                skill.put("categoryId", c.p("categoryId"));
                skill.put("status", 1);
                skill.put("auditStatus", 1);
                c.store().seedList("godSkills").add(skill);
            }
            // the form sends the price as "amount/unit"
            String[] price = c.p("price").split("/", 2);
            skill.put("price", price[0]);
            if (price.length > 1) {
                skill.put("unit", price[1]);
            }
            skill.put("level", c.p("level"));
            skill.put("orderRemark", c.p("remark"));
            skill.put("skillPic", c.p("url"));
            skill.put("voiceUrl", c.p("voiceUrl"));
            skill.put("voiceLength", c.i("voiceTime"));
            skill.put("serviceTime", c.p("serviceTime"));
            skill.put("orderArea", c.p("serviceArea"));
            skill.put("goodLocation", c.p("serviceLocation"));
            return null;
        });
        // the application's ID (legacy and V3 forms) goes to review, as a real-name verification does
        s.route("/god/certification", c -> {
            certify(c);
            return null;
        });
        s.route("/god/certificationV4", c -> {
            certify(c);
            return applyInfo(c);
        });
        // the application's profile: taken at once (no reviewer here), the V3 application then waits for review
        s.route("/god/perfectUserInfo", c -> {
            perfect(c);
            return null;
        });
        s.route("/god/perfectUserInfoV4", c -> {
            perfect(c);
            c.me().put("_applyStatus", 1);
            return applyInfo(c);
        });
        s.route("/god/getGodApplyInfo", GodRoutes::applyInfo);
        s.route("/god/getHostEnterInfoNew", c -> {
            JSONObject info = new JSONObject(true);
            int waiting = 0;
            for (Object o : skills(c, c.me().getString("uid"))) {
                waiting |= ((JSONObject) o).getIntValue("auditStatus") == 1 ? 1 : 0;
            }
            info.put("status", waiting);
            info.put("ifGod", c.me().getIntValue("ifGod"));
            return info;
        });
        // campaigns: type 1 is the eight-yuan offer, type 2 buy two get one
        s.route("/god/updateLimitActivity", c -> {
            for (Object o : c.store().seedList("godSkills")) {
                JSONObject skill = (JSONObject) o;
                if (c.me().getString("uid").equals(skill.getString("uid")) && c.p("categoryId").equals(skill.getString("categoryId"))) {
                    if (skill.getIntValue("auditStatus") != 2) {
                        throw new Fail(400, "Only an approved skill can join a campaign");
                    }
                    skill.put("2".equals(c.p("type")) ? "fullGiveStutas" : "eightStutas", c.i("status"));
                    return null;
                }
            }
            throw new Fail(404, "You do not offer that skill");
        });
        // a category (CategoryBean) and the reviews of a god's skill (CategoryCommentBean)
        s.route("/god/getCategoryById", c -> {
            JSONObject category = category(c, c.p("categoryId")).clone();
            category.put("pricesAd", pricesAd(c, category));
            return category;
        });
        s.route("/god/getCommentList", c -> {
            List<Object> reviews = new ArrayList<>();
            int stars = 0;
            for (JSONObject order : c.store().orders) {
                if (c.p("uid").equals(order.getString("godUid")) && c.p("categoryId").equals(order.getString("categoryId"))
                        && order.getIntValue("commentStatus") == REVIEWED) {
                    JSONObject review = new JSONObject(true);
                    review.put("star", order.getIntValue("star"));
                    review.put("content", order.getString("_content"));
                    reviews.add(review);
                    stars += order.getIntValue("star");
                }
            }
            JSONObject page = new JSONObject(true);
            page.put("totalNum", reviews.size());
            page.put("hideNum", 0);
            page.put("score", reviews.isEmpty() ? "0" : BigDecimal.valueOf(stars).divide(BigDecimal.valueOf(reviews.size()), 1, BigDecimal.ROUND_HALF_UP).toPlainString());
            int size = c.i("size") > 0 ? c.i("size") : 10;
            int from = Math.max(0, (Math.max(1, c.i("page")) - 1) * size);
            page.put("commentList", reviews.subList(Math.min(from, reviews.size()), Math.min(from + size, reviews.size())));
            return page;
        });
        // a god takes all the approved skills on (1) or off (0) the shelf
        s.route("/god/batchShelf", c -> {
            for (Object o : c.store().seedList("godSkills")) {
                JSONObject skill = (JSONObject) o;
                if (c.me().getString("uid").equals(skill.getString("uid")) && skill.getIntValue("auditStatus") == 2) {
                    skill.put("status", "1".equals(c.p("shelf")) ? 1 : 0);
                }
            }
            return null;
        });
        // a god puts one approved skill on (1) or off (0) the shelf, at a price sent as "amount/unit"
        s.route("/god/updateUserCategory", c -> {
            JSONObject skill = ownSkill(c, c.p("categoryId"));
            if (skill.getIntValue("auditStatus") != 2) {
                throw new Fail(400, "Only an approved skill can be changed");
            }
            String[] price = c.p("price").split("/", 2);
            if (price.length < 2 || price[0].trim().isEmpty()) {
                throw new Fail(400, "Please choose a price");
            }
            skill.put("price", price[0].trim());
            skill.put("unit", price[1]);
            skill.put("status", c.i("status") == 1 ? 1 : 0);
            return null;
        });
        // a user shows in the recommendations (1) or not (0)
        s.route("/settings/updateRecommendState", c -> {
            c.me().put("ifRecommend", c.i("status") == 1 ? 1 : 0);
            return null;
        });
        s.route("/god/dispatch", c -> {
            if (category(c, c.p("categoryId")).isEmpty()) {
                throw new Fail(400, "Please choose a category");
            }
            JSONObject room = ProfileRoutes.room(c);
            JSONObject request = new JSONObject(true);
            request.put("uid", c.me().getString("uid"));
            request.put("categoryId", c.p("categoryId"));
            request.put("typeName", c.p("typeName"));
            request.put("level", c.p("level"));
            request.put("remark", c.p("remark"));
            request.put("roomId", c.p("roomId"));
            request.put("createTime", System.currentTimeMillis());
            // the dispatch card (cardInfo, and the sender's name as the card reads it) goes from the
            // backend's dispatch account to each god who offers the skill, approved and on the shelf
            Map<String, Object> card = new HashMap<>();
            card.put("roomid", room.getString("roomid"));
            card.put("roomName", room.getString("roomName"));
            card.put("categoryName", category(c, c.p("categoryId")).getString("name"));
            card.put("level", c.p("level"));
            card.put("content", c.p("remark"));
            Map<String, Object> from = new HashMap<>();
            from.put("nickanme", c.me().getString("nickname"));
            int gods = 0;
            for (Object o : c.store().seedList("godSkills")) {
                JSONObject skill = (JSONObject) o;
                if (c.p("categoryId").equals(skill.getString("categoryId")) && skill.getIntValue("auditStatus") == 2
                        && skill.getIntValue("status") == 1 && !skill.getString("uid").equals(c.me().getString("uid"))) {
                    Map<String, Object> extension = new HashMap<>();
                    extension.put("cardInfo", new HashMap<>(card));
                    extension.put("fromInfo", new HashMap<>(from));
                    IMMessage message = MessageBuilder.createCustomMessage(UserRoutes.IM_HEAD + skill.getString("uid"),
                            SessionTypeEnum.P2P, "", new CardAttachment.SendOrder(JSON.toJSONString(extension)));
                    message.setRemoteExtension(extension);
                    NimCloud.sendMessage(UserRoutes.IM_HEAD + "paidan", message);
                    gods++;
                }
            }
            request.put("godNum", gods);
            return request;
        });
    }

    /**
     * A category's prices as the price pickers read them: each as "amount/unit" (the form the skill
     * routes take), with the orders a god needs for it (priceOrders, by place).
     */
    private static String pricesAd(Call c, JSONObject category) {
        String[] orders = c.store().seed.getString("priceOrders").split(",");
        JSONArray prices = new JSONArray();
        for (String price : category.getString("prices").split(",")) {
            JSONObject item = new JSONObject(true);
            item.put("price", price + "/" + category.getString("unit"));
            item.put("orderNum", Integer.parseInt(orders[Math.min(prices.size(), orders.length - 1)]));
            prices.add(item);
        }
        return prices.toJSONString();
    }

    /** The ID card of an application: name, 18-character number and both sides' pictures, to be reviewed. */
    private static void certify(Call c) throws Fail {
        if (c.p("frontUrl").isEmpty() || c.p("backUrl").isEmpty()) {
            throw new Fail(400, "Please upload both sides of the ID card");
        }
        ProfileRoutes.certify(c);
    }

    /** The profile an application sends: nickname, sex, birthday, place, QQ, sign, avatar and photo wall. */
    private static void perfect(Call c) throws Fail {
        JSONObject me = c.me();
        if (c.p("avatar").isEmpty() || c.p("pics").isEmpty()) {
            throw new Fail(400, "Please upload an avatar and photos");
        }
        UserRoutes.setNickname(c, me, c.p("nickname"));
        me.put("sex", c.i("sex"));
        for (String key : new String[]{"birthday", "province", "city", "qq"}) {
            me.put(key, c.p(key));
        }
        me.put("sign", c.p("signature"));
        me.put("avatar", c.p("avatar"));
        JSONArray wall = new JSONArray();
        wall.addAll(UserRoutes.ids(c.p("pics")));
        me.put("wallPic", wall);
    }

    /** The caller's application as GodApplyInfoBean (status 0 not sent yet, 1 waiting for review). */
    private static Object applyInfo(Call c) throws Fail {
        JSONObject me = c.me();
        JSONObject info = new JSONObject(true);
        info.put("status", me.getIntValue("_applyStatus"));
        JSONObject cert = me.getJSONObject("_cert");
        if (cert != null) {
            for (String key : new String[]{"realName", "certNo", "certFrontPic", "certReversePic"}) {
                info.put(key, cert.getString(key));
            }
        }
        for (Object o : c.store().seedList("godSkills")) {
            JSONObject skill = (JSONObject) o;
            if (me.getString("uid").equals(skill.getString("uid")) && skill.containsKey("skillPic")) {
                info.put("skillPic", skill.getString("skillPic"));
            }
        }
        for (String key : new String[]{"avatar", "nickname", "sex", "birthday", "province", "city", "qq", "sign", "userLabelList"}) {
            info.put(key, me.get(key));
        }
        JSONArray wall = me.getJSONArray("wallPic");
        info.put("wallpic", wall == null ? "" : String.join(",", wall.toJavaList(String.class)));
        return info;
    }

    /** The caller's own skill of the category (the record in godSkills). */
    private static JSONObject ownSkill(Call c, String categoryId) throws Fail {
        for (Object o : c.store().seedList("godSkills")) {
            JSONObject skill = (JSONObject) o;
            if (c.me().getString("uid").equals(skill.getString("uid")) && categoryId.equals(skill.getString("categoryId"))) {
                return skill;
            }
        }
        throw new Fail(404, "You do not offer that skill");
    }

    private static JSONObject user(Call c, String uid) throws Fail {
        JSONObject user = c.store().user(uid);
        if (user == null) {
            throw new Fail(404, "No such user");
        }
        return user;
    }

    /** The skills a god offers, as GodCategory. */
    static JSONArray skills(Call c, String uid) {
        JSONArray skills = new JSONArray();
        for (Object o : c.store().seedList("godSkills")) {
            JSONObject skill = (JSONObject) o;
            if (uid.equals(skill.getString("uid"))) {
                JSONObject bean = skill.clone();
                bean.put("categoryName", category(c, skill.getString("categoryId")).getString("name"));
                bean.put("icon", category(c, skill.getString("categoryId")).getString("icon"));
                int orders = 0;
                for (JSONObject order : c.store().orders) {
                    orders += uid.equals(order.getString("godUid")) && skill.getString("categoryId").equals(order.getString("categoryId")) ? 1 : 0;
                }
                bean.put("orderNum", orders);
                skills.add(bean);
            }
        }
        return skills;
    }

    private static JSONObject skill(Call c, String uid, String categoryId) throws Fail {
        for (Object o : skills(c, uid)) {
            if (categoryId.equals(((JSONObject) o).getString("categoryId"))) {
                return (JSONObject) o;
            }
        }
        throw new Fail(404, "This god does not offer that skill");
    }

    private static JSONObject category(Call c, String id) {
        for (Object o : c.store().seedList("categories")) {
            if (id.equals(((JSONObject) o).getString("categoryId"))) {
                return (JSONObject) o;
            }
        }
        return new JSONObject();
    }

    /** A god's page for one skill (CategoryDetial), with the god's other skills. */
    private static Object skillPage(Call c) throws Fail {
        JSONObject god = user(c, c.p("uid"));
        JSONObject skill = skill(c, god.getString("uid"), c.p("categoryId"));
        JSONObject page = skill.clone();
        page.put("nickName", god.getString("nickname"));
        page.put("headPic", god.getString("avatar"));
        page.put("sex", god.getIntValue("sex"));
        page.put("province", god.getString("province"));
        page.put("city", god.getString("city"));
        page.put("godCategoryList", skills(c, god.getString("uid")));
        return page;
    }

    /** Places an order for count paid units of the god's skill, paid at once from the diamonds. */
    private static Object addOrder(Call c, int paidUnits) throws Fail {
        JSONObject me = c.me();
        JSONObject skill = skill(c, user(c, c.p("godUid")).getString("uid"), c.p("categoryId"));
        if (me.getString("uid").equals(c.p("godUid"))) {
            throw new Fail(400, "You can't order your own skill");
        }
        if (c.i("count") < 1) {
            throw new Fail(400, "Please choose how many");
        }
        int diamonds = new BigDecimal(skill.getString("price")).multiply(BigDecimal.valueOf(paidUnits))
                .multiply(BigDecimal.valueOf(DIAMONDS_PER_YUAN)).intValue();
        if (me.getIntValue("diamonds") < diamonds) {
            throw new Fail(2, "Not enough diamonds");
        }
        me.put("diamonds", me.getIntValue("diamonds") - diamonds);
        WalletRoutes.ledger(me, WalletRoutes.DIAMOND, WalletRoutes.PAY, "Order: " + skill.getString("categoryName"), diamonds);
        JSONObject order = new JSONObject(true);
        order.put("orderId", "O" + System.currentTimeMillis() + c.store().code(4));
        order.put("orderStatus", WAITING);
        order.put("commentStatus", NOT_REVIEWED);
        order.put("star", 0);
        order.put("godUid", skill.getString("uid"));
        order.put("playUid", me.getString("uid"));
        order.put("categoryId", skill.getString("categoryId"));
        order.put("categoryName", skill.getString("categoryName"));
        order.put("price", skill.getString("price"));
        order.put("unit", skill.getString("unit"));
        order.put("num", c.i("count"));
        order.put("orderAmount", new BigDecimal(skill.getString("price")).multiply(BigDecimal.valueOf(c.i("count"))).toPlainString());
        order.put("payAmount", BigDecimal.valueOf(diamonds, 2).stripTrailingZeros().toPlainString());
        order.put("_diamonds", diamonds);
        order.put("createTime", System.currentTimeMillis());
        c.store().orders.add(0, order);
        return bean(c, order, order.getString("godUid"));
    }

    /** The order the call names; mine says it must be one of the caller's. */
    private static JSONObject order(Call c, boolean mine) throws Fail {
        String uid = mine ? c.me().getString("uid") : null;
        for (JSONObject order : c.store().orders) {
            if (order.getString("orderId").equals(c.p("orderId"))
                    && (uid == null || uid.equals(order.getString("godUid")) || uid.equals(order.getString("playUid")))) {
                return order;
            }
        }
        throw new Fail(404, "No such order");
    }

    /** An order as a list row (OrderBean), with the other side's name and picture. */
    private static JSONObject bean(Call c, JSONObject order, String otherUid) {
        JSONObject bean = new JSONObject(true);
        for (String key : order.keySet()) {
            if (!key.startsWith("_")) {
                bean.put(key, order.get(key));
            }
        }
        JSONObject other = c.store().user(otherUid);
        bean.put("nickname", other == null ? "" : other.getString("nickname"));
        bean.put("avatar", other == null ? "" : other.getString("avatar"));
        return bean;
    }

    private static Object list(Call c, String side, int status) throws Fail {
        String uid = c.me().getString("uid");
        String other = side.equals("playUid") ? "godUid" : "playUid";
        List<Object> rows = new ArrayList<>();
        for (JSONObject order : c.store().orders) {
            if (uid.equals(order.getString(side)) && (status == 0 || order.getIntValue("orderStatus") == status)) {
                rows.add(bean(c, order, order.getString(other)));
            }
        }
        int size = c.i("size") > 0 ? c.i("size") : 20;
        int from = Math.max(0, (Math.max(1, c.i("page")) - 1) * size);
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }

    private static JSONObject detail(Call c, JSONObject order) {
        JSONObject detail = bean(c, order, order.getString("godUid"));
        JSONObject god = c.store().user(order.getString("godUid"));
        JSONObject godInfo = new JSONObject(true);
        godInfo.put("uid", god.getString("uid"));
        godInfo.put("nickname", god.getString("nickname"));
        godInfo.put("avatar", god.getString("avatar"));
        detail.put("godInfo", godInfo);
        detail.put("categoryPic", category(c, order.getString("categoryId")).getString("icon"));
        JSONObject me = c.store().userByToken(c.token);
        JSONArray disputes = order.getJSONArray("_disputes");
        for (int i = 0; me != null && disputes != null && i < disputes.size(); i++) {
            if (me.getString("uid").equals(disputes.getJSONObject(i).getString("uid"))) {
                detail.put("appealStatus", 2); // the caller's dispute waits for review
            }
        }
        if (order.getIntValue("commentStatus") == REVIEWED) {
            JSONObject review = new JSONObject(true);
            review.put("star", order.getIntValue("star"));
            review.put("content", order.getString("_content"));
            detail.put("review", review);
        }
        return detail;
    }

    /**
     * Moves an order on: the god accepts (2 to 3), starts (3 to 4), refuses a new order (2 to 16)
     * and agrees to or refuses a refund (6 to 7 or 8); the player cancels an unpaid order (1 to 0),
     * finishes the service (4 to 5) and asks for a refund (3 or 4 to 6); either side cancels a paid
     * order that has not started (2 or 3 to 15). Refunds give the player the diamonds back; a
     * finished order pays them to the god as charm.
     */
    private static Object move(Call c, JSONObject order, int to, String reason) throws Fail {
        boolean god = c.me().getString("uid").equals(order.getString("godUid"));
        int from = order.getIntValue("orderStatus");
        boolean allowed;
        switch (to) {
            case ACCEPTED: allowed = god && from == WAITING; break;
            case SERVING: allowed = god && from == ACCEPTED; break;
            case REFUSED: allowed = god && from == WAITING; break;
            case REFUNDED:
            case REFUND_REFUSED: allowed = god && from == REFUNDING; break;
            case CANCELLED: allowed = !god && from == UNPAID; break;
            case FINISHED: allowed = !god && from == SERVING; break;
            case REFUNDING: allowed = !god && (from == ACCEPTED || from == SERVING); break;
            case CANCELLED_PAID: allowed = from == WAITING || from == ACCEPTED; break;
            default: allowed = false;
        }
        if (!allowed) {
            throw new Fail(400, "This order can't be changed that way now");
        }
        if (to == CANCELLED_PAID) {
            if (cancelsThisWeek(c, c.me().getString("uid")) >= CANCELS_PER_WEEK) {
                throw new Fail(400, "You have cancelled " + CANCELS_PER_WEEK + " orders this week");
            }
            order.put("_cancelledBy", c.me().getString("uid"));
            order.put("_cancelTime", System.currentTimeMillis());
        }
        order.put("orderStatus", to);
        if (!reason.isEmpty()) {
            order.put("_reason", reason);
        }
        long now = System.currentTimeMillis();
        if (to == SERVING) {
            order.put("orderBeginTime", now);
        } else if (to == FINISHED) {
            order.put("orderEndTime", now);
            order.put("commentStatus", NOT_REVIEWED);
            JSONObject godUser = c.store().user(order.getString("godUid"));
            godUser.put("charm", godUser.getIntValue("charm") + order.getIntValue("_diamonds"));
        } else if (to == REFUNDED || to == REFUSED || to == CANCELLED_PAID) {
            JSONObject player = c.store().user(order.getString("playUid"));
            player.put("diamonds", player.getIntValue("diamonds") + order.getIntValue("_diamonds"));
            WalletRoutes.ledger(player, WalletRoutes.DIAMOND, WalletRoutes.INCOME, "Order refund: " + order.getString("categoryName"),
                    order.getIntValue("_diamonds"));
        }
        return null;
    }

    /** The provider's notice that an unpaid order was paid: it waits for the god now. */
    static void paid(Call c, String orderId) {
        for (JSONObject order : c.store().orders) {
            if (order.getString("orderId").equals(orderId) && order.getIntValue("orderStatus") == UNPAID) {
                order.put("orderStatus", WAITING);
            }
        }
    }

    /** The paid orders the user cancelled in the last seven days. */
    private static int cancelsThisWeek(Call c, String uid) {
        int cancels = 0;
        for (JSONObject order : c.store().orders) {
            cancels += uid.equals(order.getString("_cancelledBy"))
                    && order.getLongValue("_cancelTime") > System.currentTimeMillis() - 7L * 24 * 3600 * 1000 ? 1 : 0;
        }
        return cancels;
    }

    /** The player reviews a finished order (change: edits the review already given). */
    private static Object comment(Call c) throws Fail {
        JSONObject order = order(c, true);
        if (!order.getString("playUid").equals(c.me().getString("uid"))) {
            throw new Fail(400, "Only the player who ordered can review it");
        }
        if (order.getIntValue("orderStatus") != FINISHED) {
            throw new Fail(400, "An order can be reviewed once it is finished");
        }
        boolean change = Boolean.parseBoolean(c.p("change"));
        if (change != (order.getIntValue("commentStatus") == REVIEWED)) {
            throw new Fail(400, change ? "There is no review to change" : "This order has been reviewed");
        }
        if (c.i("star") < 1 || c.i("star") > 5) {
            throw new Fail(400, "Please give one to five stars");
        }
        order.put("star", c.i("star"));
        order.put("_content", c.p("content"));
        order.put("_contentTime", System.currentTimeMillis());
        order.put("commentStatus", REVIEWED);
        return null;
    }

    /**
     * A dispute: the player files one when the god refused the refund (8), the god answers it
     * while customer service has it (9); each side once, with a note, QQ, phone and uploaded proof.
     */
    private static Object dispute(Call c) throws Fail {
        JSONObject order = order(c, true);
        String uid = c.me().getString("uid");
        boolean player = uid.equals(order.getString("playUid"));
        if (order.getIntValue("orderStatus") != (player ? REFUND_REFUSED : DISPUTED)) {
            throw new Fail(400, "This order can't be disputed now");
        }
        JSONArray disputes = order.getJSONArray("_disputes");
        if (disputes == null) {
            disputes = new JSONArray();
            order.put("_disputes", disputes);
        }
        String content = c.p("content").trim();
        if (content.isEmpty() || content.length() > 50 || c.p("qq").trim().isEmpty() || !c.p("phone").matches("1\\d{10}")) {
            throw new Fail(400, "Please describe the dispute in 1 to 50 characters and give your QQ and phone");
        }
        JSONArray pics = new JSONArray();
        for (String key : UserRoutes.ids(c.p("pics"))) {
            if (!c.store().files.containsKey(key)) {
                throw new Fail(400, "A proof picture was not uploaded");
            }
            pics.add(key);
        }
        if (pics.isEmpty()) {
            throw new Fail(400, "Please upload a proof picture");
        }
        JSONObject filed = new JSONObject(true);
        filed.put("uid", uid);
        filed.put("content", content);
        filed.put("qq", c.p("qq").trim());
        filed.put("phone", c.p("phone"));
        filed.put("pics", pics);
        filed.put("time", System.currentTimeMillis());
        disputes.add(filed);
        order.put("orderStatus", DISPUTED);
        return null;
    }

    /** An order's review as CommentDetailBean. */
    private static Object review(JSONObject order) {
        JSONObject review = new JSONObject(true);
        review.put("orderId", order.getString("orderId"));
        review.put("orderEndTime", order.getLongValue("orderEndTime"));
        review.put("commentStatus", order.getIntValue("commentStatus"));
        review.put("star", order.getIntValue("star"));
        review.put("content", order.getString("_content"));
        review.put("contentTime", order.getLongValue("_contentTime"));
        review.put("god", order.getLongValue("godUid"));
        review.put("play", order.getLongValue("playUid"));
        return review;
    }
}
