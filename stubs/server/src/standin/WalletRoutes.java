// Stand-in for the app's backend server: the routes of the wallet (balances, diamond packs and
// recharge orders, ledgers, gold and charm exchanges, withdrawal accounts and withdrawals, coupons).
// A recharge order stays unpaid: only the payment provider's notice (payNotify, which here only a
// test sends) marks it paid and adds its diamonds.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;

/**
 * Each route reads and changes only the caller's user record, or every user's record in the case
 * of the payment notice, with some lookups into the seed data. Balances (diamonds, gold, charm)
 * are plain ints on that record, and every change adds a newest-first ledger line. Lists kept
 * under "_" keys are created on first use and have those keys stripped before they are returned.
 * Recharge and payment append an order with status 0. The payment notice finds the order by id
 * across all users, works out first-recharge eligibility before it sets status 1, then either
 * credits the diamonds or passes the order on to god orders or a guild exit. Withdrawals check the
 * SMS code, the limits and the gold needed at the configured rate, then deduct the gold and record
 * the withdrawal.
 */
class WalletRoutes {

    /** WalletType codes the app sends. */
    static final int DIAMOND = 1;
    static final int GOLD = 2;
    /** WalletStatus codes of a ledger line. */
    static final int INCOME = 1;
    static final int PAY = 2;
    /** payType codes of a recharge: Alipay and WeChat pay. */
    static final int ALIPAY = 3;
    static final int WECHAT = 6;
    /** A custom recharge amount buys this many diamonds per yuan. */
    private static final int DIAMONDS_PER_YUAN = 100;
    /** How long after signing up a user is offered the first-recharge packs. */
    private static final int FIRST_RECHARGE_DAYS = 7;

    static void register(StandInServer s) {
        s.route("/wallet/getAllDiamond", c -> {
            JSONObject me = c.me();
            JSONObject wallet = new JSONObject(true);
            wallet.put("diamondAmount", me.getIntValue("diamonds"));
            wallet.put("glamourAmount", String.valueOf(me.getIntValue("charm")));
            return wallet;
        });
        s.route("/wallet/getAllGoldCoin", c -> {
            JSONObject wallet = new JSONObject(true);
            wallet.put("goldAmount", c.me().getIntValue("gold"));
            return wallet;
        });
        s.route("/wallet/getSaleList", c -> {
            JSONArray packs = new JSONArray();
            for (Object o : c.store().seedList("diamondPacks")) {
                JSONObject pack = ((JSONObject) o).clone();
                pack.put("itemType", 1);
                packs.add(pack);
            }
            return packs;
        });
        s.route("/wallet/recharge", WalletRoutes::recharge);
        s.route("/wallet/payNotify", WalletRoutes::payNotify);
        // the payment provider's side: the orders of a user it has been asked to pay, oldest first
        s.route("/pay/orders", c -> {
            List<Object> ids = new ArrayList<>();
            for (Object o : list(UserRoutes.user(c, c.p("uid")), "_orders")) {
                ids.add(((JSONObject) o).getString("id"));
            }
            return ids;
        });
        s.route("/wallet/getActivityConfigInfo", c -> {
            JSONObject me = c.me();
            JSONObject config = new JSONObject();
            JSONArray activities = c.store().seedList("rechargeActivities");
            config.put("list", activities);
            // the first-recharge offer: open (status 1) for a week from sign-up, until the first recharge is paid
            JSONObject activity = new JSONObject();
            activity.put("validityDay", FIRST_RECHARGE_DAYS);
            activity.put("status", firstRechargeOpen(me) ? 1 : 0);
            config.put("weplayActivityEntity", activity);
            return config;
        });
        s.route("/wallet/getUserAction", c -> {
            JSONObject me = c.me();
            JSONObject action = new JSONObject(true);
            action.put("uid", me.getString("uid"));
            action.put("registerTime", me.getLongValue("registerTime"));
            action.put("rechargeStatus", recharged(me) ? 1 : 0);
            return action;
        });
        s.route("/wallet/getMyWallet", WalletRoutes::ledger);
        s.route("/wallet/getDiscountGift", c -> {
            JSONObject me = c.me();
            JSONObject discount = new JSONObject(true);
            discount.put("giftDiscountAmount", String.valueOf(me.getIntValue("charm")));
            discount.put("goldDiscountAmount", String.valueOf(charmToGold(c, me.getIntValue("charm"))));
            return discount;
        });
        s.route("/wallet/exchangeGift", WalletRoutes::exchangeCharm);
        s.route("/wallet/goldConvertDiamond", WalletRoutes::goldToDiamonds);
        s.route("/wallet/getCharmDetail", WalletRoutes::charmDetail);
        s.route("/wallet/getUserGift", c -> {
            JSONObject wallet = new JSONObject();
            wallet.put("userGiftVoList", page(c, gifts(c, c.me().getString("uid"), c.i("type"))));
            return wallet;
        });
        s.route("/wallet/getUserGiftPool", c -> {
            JSONObject wallet = new JSONObject();
            wallet.put("userGiftPoolDetailVoList", page(c, pool(c, c.me().getString("uid"), c.i("type"))));
            return wallet;
        });
        s.route("/wallet/getAreaWithdrawConfig", c -> {
            JSONObject config = withdrawConfig(c).clone();
            config.put("protocolUrl", c.base() + config.getString("protocolUrl"));
            return config;
        });
        s.route("/wallet/getWithdrawExtract", c -> list(c.me(), "_accounts"));
        s.route("/wallet/setWithdrawExtract", c -> addAccount(c, c.i("type"), c.p("account")));
        s.route("/wallet/initZFBPre", c -> addAccount(c, 1, c.p("alipay")));
        s.route("/wallet/bindBankCard", c -> {
            JSONObject cert = c.me().getJSONObject("_cert");
            if (cert != null) {
                c.params.put("name", cert.getString("realName"));
                c.params.put("idCard", cert.getString("certNo"));
            }
            addAccount(c, 3, c.p("cardNo"));
            c.me().put("_bankCard", c.p("cardNo"));
            return null;
        });
        // a verified user's bank card, bound with the SMS code sent to the phone; it is a withdrawal account too
        s.route("/wallet/verifyBankCard", c -> {
            JSONObject cert = c.me().getJSONObject("_cert");
            if (cert == null || cert.getIntValue("certStatus") != 2) {
                throw new Fail(400, "Please finish the real-name verification first");
            }
            if (!c.p("cardNo").matches("\\d{12,19}")) {
                throw new Fail(400, "Please enter a valid bank card number");
            }
            c.params.put("name", cert.getString("realName"));
            c.params.put("idCard", cert.getString("certNo"));
            addAccount(c, 3, c.p("cardNo"));
            c.me().put("_bankCard", c.p("cardNo"));
            return null;
        });
        s.route("/wallet/unSetWithdrawCash", c -> {
            JSONArray accounts = list(c.me(), "_accounts");
            JSONObject account = account(c.me(), c.p("withdrawId"));
            accounts.remove(account);
            if (vo(account).getIntValue("isDefault") == 1 && !accounts.isEmpty()) {
                vo(accounts.getJSONObject(0)).put("isDefault", 1);
            }
            return null;
        });
        s.route("/wallet/setDefaultWithdraw", c -> {
            JSONObject chosen = account(c.me(), c.p("withdrawId"));
            for (Object o : list(c.me(), "_accounts")) {
                vo((JSONObject) o).put("isDefault", o == chosen ? 1 : 0);
            }
            return null;
        });
        s.route("/wallet/withDrawCash", c -> {
            JSONObject me = c.me();
            JSONObject account = account(me, c.p("withdrawId"));
            checkCode(c, vo(account).getString("phone"));
            return withdraw(c, me, account);
        });
        s.route("/wallet/checkWithdraw", c -> {
            JSONObject fee = new JSONObject(true);
            fee.put("poundage", fee(c, money(c)).toPlainString());
            JSONObject config = withdrawConfig(c);
            fee.put("remark", "A withdrawal of " + config.getIntValue("chargeThreshold") + " yuan or more pays "
                    + config.getIntValue("noSociatySingleCharge") + "% fee");
            return fee;
        });
        s.route("/wallet/extractWithdrawCash", c -> {
            JSONObject me = c.me();
            JSONObject card = null;
            for (Object o : list(me, "_accounts")) {
                if (((JSONObject) o).getIntValue("accountType") == 3) {
                    card = (JSONObject) o;
                }
            }
            if (card == null) {
                throw new Fail(400, "Please bind a bank card first");
            }
            checkCode(c, vo(card).getString("phone"));
            return withdraw(c, me, card);
        });
        s.route("/wallet/extractUserPurseCash", c -> {
            JSONObject me = c.me();
            checkCode(c, c.p("phone"));
            if (c.p("alipay").trim().isEmpty() || c.p("realName").trim().isEmpty()) {
                throw new Fail(400, "Please enter the Alipay account and its real name");
            }
            JSONObject alipay = newAccount(1, c.p("alipay"), c.p("realName"), "", c.p("phone"));
            return withdraw(c, me, alipay);
        });
        s.route("/wallet/getUserWallet", c -> {
            JSONObject records = new JSONObject();
            records.put("withdrawRecordList", page(c, list(c.me(), "_withdrawals")));
            return records;
        });
        s.route("/web/api/user/verification", UserRoutes::pictureCode);
        s.route("/wallet/exchangeCDK", c -> {
            JSONObject me = c.me();
            String cdk = c.p("cdk").trim();
            JSONObject template = c.store().seed.getJSONObject("cdks").getJSONObject(cdk);
            if (template == null) {
                throw new Fail(400, "Invalid redeem code");
            }
            for (Object o : list(me, "_coupons")) {
                if (cdk.equals(((JSONObject) o).getString("_cdk"))) {
                    throw new Fail(400, "This code has been redeemed");
                }
            }
            JSONObject coupon = template.clone();
            coupon.put("couponId", c.store().code(8));
            coupon.put("status", 1);
            coupon.put("_cdk", cdk);
            list(me, "_coupons").add(0, coupon);
            return visible(coupon);
        });
        s.route("/wallet/getMyCoupon", c -> {
            JSONArray coupons = new JSONArray();
            for (Object o : list(c.me(), "_coupons")) {
                if (((JSONObject) o).getIntValue("status") == c.i("status")) {
                    coupons.add(visible((JSONObject) o));
                }
            }
            JSONObject bean = new JSONObject();
            bean.put("list", coupons);
            return bean;
        });
    }

    /** Whether a recharge order of the user's has been paid. */
    private static boolean recharged(JSONObject user) {
        for (Object o : list(user, "_orders")) {
            if (((JSONObject) o).getIntValue("status") == 1) {
                return true;
            }
        }
        return false;
    }

    /** Whether the first-recharge offer is open to the user: for a week from sign-up, until a recharge is paid. */
    private static boolean firstRechargeOpen(JSONObject user) {
        return !recharged(user) && System.currentTimeMillis()
                < user.getLongValue("registerTime") + FIRST_RECHARGE_DAYS * RoomsRoutes.DAY;
    }

    /** A recharge order for a diamond pack (or a custom amount), unpaid until the provider's notice. */
    private static Object recharge(Call c) throws Fail {
        JSONObject me = c.me();
        int payType = c.i("payType");
        if (payType != ALIPAY && payType != WECHAT) {
            throw new Fail(400, "Unknown payment method");
        }
        BigDecimal fee;
        try {
            fee = new BigDecimal(c.p("payFee").trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "Please choose a recharge amount");
        }
        if (fee.signum() <= 0) {
            throw new Fail(400, "Please choose a recharge amount");
        }
        int diamonds = fee.multiply(BigDecimal.valueOf(DIAMONDS_PER_YUAN)).intValue();
        for (Object o : c.store().seedList("diamondPacks")) {
            JSONObject pack = (JSONObject) o;
            if (pack.getString("id").equals(c.p("itemId"))) {
                if (new BigDecimal(pack.getString("price")).compareTo(fee) != 0) {
                    throw new Fail(400, "The price of this pack has changed");
                }
                diamonds = pack.getIntValue("amount");
            }
        }
        JSONObject order = new JSONObject(true);
        order.put("diamonds", diamonds);
        return payment(c, me, order, fee, payType, diamonds + "+diamonds");
    }

    /**
     * A payment of fee yuan that the provider is asked for (Alipay's order string or WeChat's
     * request), kept unpaid with the user's orders until the provider's notice.
     */
    static JSONObject payment(Call c, JSONObject me, JSONObject order, BigDecimal fee, int payType, String subject) {
        String id = "R" + System.currentTimeMillis() + c.store().code(4);
        order.put("id", id);
        order.put("payFee", fee.toPlainString());
        order.put("payType", payType);
        order.put("status", 0);
        order.put("createTime", System.currentTimeMillis());
        list(me, "_orders").add(order);

        JSONObject result = new JSONObject(true);
        result.put("id", id);
        if (payType == ALIPAY) {
            result.put("payCode", "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + id
                    + "&total_amount=" + fee.toPlainString() + "&subject=" + subject
                    + "&notify_url=" + c.base() + "/wallet/payNotify");
        } else {
            JSONObject payRes = new JSONObject(true);
            payRes.put("appid", "standin");
            payRes.put("partnerid", "standin");
            payRes.put("prepayid", id);
            payRes.put("packageExt", "Sign=WXPay");
            payRes.put("nonceStr", c.store().code(16));
            payRes.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            payRes.put("sign", c.store().code(32));
            result.put("payRes", payRes);
        }
        return result;
    }

    /**
     * The payment provider's notice that an order was paid: its diamonds go to the buyer, once; a
     * first recharge while the offer is open brings the rewards of the pack whose range holds its fee.
     */
    private static Object payNotify(Call c) throws Fail {
        for (JSONObject user : c.store().users.values()) {
            for (Object o : list(user, "_orders")) {
                JSONObject order = (JSONObject) o;
                if (order.getString("id").equals(c.p("out_trade_no"))) {
                    if (order.getIntValue("status") == 1) {
                        throw new Fail(400, "Order already paid");
                    }
                    boolean first = firstRechargeOpen(user);
                    order.put("status", 1);
                    if (order.containsKey("godOrderId")) { // an order with a god, paid at last
                        GodRoutes.paid(c, order.getString("godOrderId"));
                        return null;
                    }
                    if (order.containsKey("guildExit")) { // a guild's exit penalty, paid: the user leaves it
                        RoomsRoutes.left(user);
                        return null;
                    }
                    add(user, "diamonds", order.getIntValue("diamonds"));
                    ledger(user, DIAMOND, INCOME, "Recharge", order.getIntValue("diamonds"));
                    if (first) {
                        firstRechargeRewards(c, user, new BigDecimal(order.getString("payFee")));
                    }
                    return null;
                }
            }
        }
        throw new Fail(404, "No such order");
    }

    /** The pack's gifts go to the backpack, its decorations to those the user owns. */
    private static void firstRechargeRewards(Call c, JSONObject user, BigDecimal fee) {
        for (Object o : c.store().seedList("rechargeActivities")) {
            JSONObject config = ((JSONObject) o).getJSONObject("weplayActivityConfigEntity");
            if (fee.compareTo(config.getBigDecimal("rechargeSectionMinAndroid")) < 0
                    || fee.compareTo(config.getBigDecimal("rechargeSectionMaxAndroid")) > 0) {
                continue;
            }
            for (Object r : ((JSONObject) o).getJSONArray("activityRewardsList")) {
                JSONObject reward = (JSONObject) r;
                if (reward.containsKey("giftId")) {
                    JSONObject bag = RoomExtrasRoutes.bag(user);
                    bag.put(reward.getString("giftId"), bag.getIntValue(reward.getString("giftId")) + reward.getIntValue("rewardNum"));
                } else if (!list(user, "_tools").contains(reward.getString("toolId"))) {
                    list(user, "_tools").add(reward.getString("toolId"));
                }
            }
        }
    }

    private static Object ledger(Call c) throws Fail {
        int wallet = c.i("walletType");
        int status = c.i("walletStatus");
        List<Object> lines = new ArrayList<>();
        for (Object o : list(c.me(), "_ledger")) {
            JSONObject line = (JSONObject) o;
            if (line.getIntValue("_wallet") == wallet && (status == 0 || line.getIntValue("status") == status)) {
                lines.add(visible(line));
            }
        }
        JSONObject item = new JSONObject();
        item.put("withdrawDetailList", page(c, lines));
        return item;
    }

    /** All the charm becomes gold at the configured rate. */
    private static Object exchangeCharm(Call c) throws Fail {
        JSONObject me = c.me();
        int charm = me.getIntValue("charm");
        int gold = charmToGold(c, charm);
        if (charm <= 0 || gold <= 0) {
            throw new Fail(400, "No charm to exchange");
        }
        me.put("charm", 0);
        add(me, "gold", gold);
        ledger(me, GOLD, INCOME, "Gifts exchanged for gold", gold);
        return null;
    }

    /** Gold becomes as many diamonds, in hundreds, within the gold the user holds. */
    private static Object goldToDiamonds(Call c) throws Fail {
        JSONObject me = c.me();
        int gold = c.i("gold");
        if (gold < 100 || gold % 100 != 0) {
            throw new Fail(400, "Gold is exchanged in multiples of 100");
        }
        if (gold > me.getIntValue("gold")) {
            throw new Fail(400, "Not enough gold");
        }
        add(me, "gold", -gold);
        add(me, "diamonds", gold);
        ledger(me, GOLD, PAY, "Exchanged for diamonds", gold);
        ledger(me, DIAMOND, INCOME, "Exchanged from gold", gold);
        return null;
    }

    /**
     * Charm income of one scene (0: all; 1 guild room, 2 personal room, 3 private chat), newest
     * first: the gifts received in rooms (a room is a guild room when its owner is in a guild) and
     * the orders served, which the god's charm was paid for when the player finished them.
     */
    private static Object charmDetail(Call c) throws Fail {
        JSONObject me = c.me();
        int type = c.i("type");
        List<JSONObject> lines = new ArrayList<>();
        for (JSONObject gift : c.store().giftRecords) {
            if (me.getString("uid").equals(gift.getString("toUid"))) {
                JSONObject room = null;
                for (Object o : c.store().seedList("rooms")) {
                    room = ((JSONObject) o).getString("roomid").equals(gift.getString("roomId")) ? (JSONObject) o : room;
                }
                JSONObject owner = room == null ? null : c.store().user(room.getString("creator"));
                JSONObject from = c.store().user(gift.getString("fromUid"));
                lines.add(charmLine(owner != null && owner.containsKey("sociatyId") ? 1 : 2, gift.getLongValue("time"),
                        "Gift: " + RoomExtrasRoutes.gift(c, gift.getIntValue("giftId")).getString("giftName") + " x"
                                + gift.getIntValue("count") + " from " + from.getString("nickname"), gift.getIntValue("diamonds")));
            }
        }
        for (JSONObject order : c.store().orders) {
            if (me.getString("uid").equals(order.getString("godUid")) && order.containsKey("orderEndTime")) {
                lines.add(charmLine(3, order.getLongValue("orderEndTime"), "Order: " + order.getString("categoryName"),
                        order.getIntValue("_diamonds")));
            }
        }
        lines.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
        List<Object> shown = new ArrayList<>();
        int total = 0;
        for (JSONObject line : lines) {
            if (type == 0 || line.getIntValue("type") == type) {
                shown.add(line);
                total += line.getIntValue("glamourAmount");
            }
        }
        JSONObject detail = new JSONObject(true);
        detail.put("glamourAmount", type == 0 ? me.getIntValue("charm") : total);
        detail.put("list", page(c, shown));
        return detail;
    }

    private static JSONObject charmLine(int type, long time, String remark, int amount) {
        JSONObject line = new JSONObject(true);
        line.put("type", type);
        line.put("remark", remark);
        line.put("createTime", String.valueOf(time));
        line.put("glamourAmount", amount);
        return line;
    }

    /**
     * The gifts the user received (type 1) or gave (type 2) in rooms, one line a sending, newest
     * first, with the other side.
     */
    static List<Object> gifts(Call c, String uid, int type) throws Fail {
        List<Object> lines = new ArrayList<>();
        for (JSONObject gift : c.store().giftRecords) {
            if (uid.equals(gift.getString(type == 1 ? "toUid" : "fromUid"))) {
                JSONObject seed = RoomExtrasRoutes.gift(c, gift.getIntValue("giftId"));
                JSONObject other = c.store().user(gift.getString(type == 1 ? "fromUid" : "toUid"));
                JSONObject line = new JSONObject(true);
                line.put("giftName", seed.getString("giftName"));
                line.put("giftIcon", seed.getString("pic"));
                line.put("giftAmount", gift.getIntValue("count"));
                line.put("freeManName", other.getString("nickname"));
                line.put("freeManAvatar", other.getString("avatar"));
                line.put(type == 1 ? "glamourAmount" : "wealthAmount", gift.getIntValue("diamonds"));
                line.put("createTime", String.valueOf(gift.getLongValue("time")));
                lines.add(0, line);
            }
        }
        return lines;
    }

    /** The gifts received or given, one line a kind of gift with its count, the most given first. */
    static List<Object> pool(Call c, String uid, int type) throws Fail {
        List<Object> pool = new ArrayList<>();
        for (Object o : gifts(c, uid, type)) {
            JSONObject line = (JSONObject) o;
            JSONObject kind = null;
            for (Object k : pool) {
                kind = ((JSONObject) k).getString("giftName").equals(line.getString("giftName")) ? (JSONObject) k : kind;
            }
            if (kind == null) {
                kind = new JSONObject(true);
                kind.put("giftName", line.getString("giftName"));
                kind.put("giftIcon", line.getString("giftIcon"));
                pool.add(kind);
            }
            kind.put("giftAmount", kind.getIntValue("giftAmount") + line.getIntValue("giftAmount"));
        }
        pool.sort((a, b) -> ((JSONObject) b).getIntValue("giftAmount") - ((JSONObject) a).getIntValue("giftAmount"));
        return pool;
    }

    /** The gifts a user received, as the profile's gift wall reads them (GodGiftPoolBean): the totals and one page of kinds. */
    static JSONObject giftWall(Call c, String uid) throws Fail {
        JSONObject wall = new JSONObject(true);
        int gifts = 0;
        int diamonds = 0;
        for (JSONObject gift : c.store().giftRecords) {
            if (uid.equals(gift.getString("toUid"))) {
                gifts += gift.getIntValue("count");
                diamonds += gift.getIntValue("diamonds");
            }
        }
        wall.put("giftTotalCount", gifts);
        wall.put("diamondTotalCount", diamonds);
        wall.put("userGiftPoolDetailVoList", page(c, pool(c, uid, 1)));
        return wall;
    }

    /** A withdrawal account (1 Alipay, 3 bank card), added once its phone's SMS code is given. */
    private static Object addAccount(Call c, int type, String accountNo) throws Fail {
        JSONObject me = c.me();
        if (type != 1 && type != 3) {
            throw new Fail(400, "Unknown account type");
        }
        if (accountNo.trim().isEmpty() || c.p("name").trim().isEmpty()) {
            throw new Fail(400, "Please enter the account and its real name");
        }
        checkCode(c, c.p("phone"));
        JSONArray accounts = list(me, "_accounts");
        for (Object o : accounts) {
            if (vo((JSONObject) o).getString("accountNo").equals(accountNo.trim())) {
                throw new Fail(400, "This account is bound already");
            }
        }
        JSONObject account = newAccount(type, accountNo.trim(), c.p("name").trim(), c.p("idCard"), c.p("phone"));
        account.getJSONObject("withdrawSetVo").put("withdrawId", c.store().code(10));
        vo(account).put("isDefault", accounts.isEmpty() ? 1 : 0);
        accounts.add(account);
        return null;
    }

    private static JSONObject newAccount(int type, String accountNo, String realName, String certNo, String phone) {
        JSONObject vo = new JSONObject(true);
        vo.put("accountNo", accountNo);
        vo.put("realName", realName);
        vo.put("certNo", certNo);
        vo.put("phone", phone);
        vo.put("isDefault", 0);
        JSONObject account = new JSONObject(true);
        account.put("accountType", type);
        account.put("withdrawSetVo", vo);
        return account;
    }

    /** A withdrawal of whole yuan to the account: within the limits and the gold the user holds. */
    private static Object withdraw(Call c, JSONObject me, JSONObject account) throws Fail {
        JSONObject config = withdrawConfig(c);
        BigDecimal money = money(c);
        if (money.compareTo(BigDecimal.valueOf(config.getIntValue("singleMinLimit"))) < 0
                || money.compareTo(BigDecimal.valueOf(config.getIntValue("singleMaxLimit"))) > 0) {
            throw new Fail(400, "A withdrawal is " + config.getIntValue("singleMinLimit") + " to "
                    + config.getIntValue("singleMaxLimit") + " yuan");
        }
        // gold per yuan: `diamond` gold are `withdrawRmb` yuan
        int gold = money.multiply(BigDecimal.valueOf(config.getIntValue("diamond")))
                .divide(config.getBigDecimal("withdrawRmb"), 0, RoundingMode.UP).intValue();
        if (gold > me.getIntValue("gold")) {
            throw new Fail(400, "Not enough balance");
        }
        add(me, "gold", -gold);
        ledger(me, GOLD, PAY, "Withdrawal", gold);
        JSONObject record = new JSONObject(true);
        record.put("alipayAccount", vo(account).getString("accountNo"));
        record.put("accountType", account.getIntValue("accountType"));
        record.put("amount", money.toPlainString());
        record.put("poundage", fee(c, money).toPlainString());
        record.put("createTime", System.currentTimeMillis());
        record.put("status", 0);
        list(me, "_withdrawals").add(0, record);
        return null;
    }

    private static BigDecimal money(Call c) throws Fail {
        try {
            return new BigDecimal(c.p("money").trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "Please enter the amount to withdraw");
        }
    }

    /** The fee of a withdrawal: none under the threshold, else a percentage or a fixed charge. */
    private static BigDecimal fee(Call c, BigDecimal money) {
        JSONObject config = withdrawConfig(c);
        if (money.compareTo(BigDecimal.valueOf(config.getIntValue("chargeThreshold"))) < 0) {
            return BigDecimal.ZERO;
        }
        BigDecimal charge = BigDecimal.valueOf(config.getIntValue("noSociatySingleCharge"));
        return config.getIntValue("noSociatySingleChargeType") == 1
                ? money.multiply(charge).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP) : charge;
    }

    private static JSONObject withdrawConfig(Call c) {
        return c.store().seed.getJSONObject("withdrawConfig");
    }

    private static void checkCode(Call c, String phone) throws Fail {
        UserRoutes.checkSmsCode(c, phone, c.p("code"));
    }

    private static JSONObject account(JSONObject me, String withdrawId) throws Fail {
        for (Object o : list(me, "_accounts")) {
            if (vo((JSONObject) o).getString("withdrawId").equals(withdrawId)) {
                return (JSONObject) o;
            }
        }
        throw new Fail(404, "No such account");
    }

    private static JSONObject vo(JSONObject account) {
        return account.getJSONObject("withdrawSetVo");
    }

    private static int charmToGold(Call c, int charm) {
        return charm * c.store().seed.getIntValue("charmToGoldPercent") / 100;
    }

    private static void add(JSONObject user, String key, int amount) {
        user.put(key, user.getIntValue(key) + amount);
    }

    /** A line of the diamond or gold ledger, newest first. */
    static void ledger(JSONObject user, int wallet, int status, String remark, int amount) {
        JSONObject line = new JSONObject(true);
        line.put("_wallet", wallet);
        line.put("status", status);
        line.put("remark", remark);
        line.put("createTime", String.valueOf(System.currentTimeMillis()));
        line.put(wallet == DIAMOND ? "diamondAmount" : "goldAmount", String.valueOf(amount));
        list(user, "_ledger").add(0, line);
    }

    /** A list the server keeps on the user record (its "_" keys are never sent as they are). */
    static JSONArray list(JSONObject user, String key) {
        JSONArray list = user.getJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            user.put(key, list);
        }
        return list;
    }

    /** A record as the app reads it: every field but the server's own ("_..."). */
    private static JSONObject visible(JSONObject record) {
        JSONObject bean = new JSONObject(true);
        for (String key : record.keySet()) {
            if (!key.startsWith("_")) {
                bean.put(key, record.get(key));
            }
        }
        return bean;
    }

    /** The page of a list that the call asks for (page from 1, size lines). */
    private static List<Object> page(Call c, List<Object> all) {
        int size = c.i("size") > 0 ? c.i("size") : 10;
        int from = Math.max(c.i("page"), 1) * size - size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }
}
