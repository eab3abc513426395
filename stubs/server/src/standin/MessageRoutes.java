// Stand-in for the app's backend server: the routes of messages (the black list, kept in the IM
// cloud, which the chat screen and the black list screen use) and of the message settings (do not
// disturb, the system message and wave switches).
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.netease.nimlib.sdk.NimCloud;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;

class MessageRoutes {

    static void register(StandInServer s) {
        s.route("/msg/addBlackList", MessageRoutes::addBlackList);
        s.route("/msg/getBlackList", c -> {
            JSONArray list = new JSONArray();
            for (String account : blackList(c.me())) {
                JSONObject u = c.store().user(account.substring(UserRoutes.IM_HEAD.length()));
                if (u != null) {
                    list.add(blackListItem(u));
                }
            }
            return list;
        });
        s.route("/settings/getUserRules", c -> {
            JSONObject me = c.me();
            JSONObject rules = new JSONObject(true);
            rules.put("ifDnd", me.getIntValue("_dnd"));
            rules.put("ifGifRoomback", 1);
            rules.put("ifHighGift", 1);
            rules.put("ifEnterShow", 1);
            return rules;
        });
        s.route("/settings/setUserRules", MessageRoutes::setDnd);
        s.route("/settings/updateMessageSet", c -> {
            JSONObject me = c.me();
            int status = c.i("status");
            if (status != 0 && status != 1) {
                throw new Fail(400, "Unknown switch state");
            }
            switch (c.i("type")) {
                case 1:
                    me.put("ifOrder", status);
                    break;
                case 2:
                    me.put("ifGreet", status);
                    break;
                default:
                    throw new Fail(400, "Unknown message setting");
            }
            return null;
        });
    }

    /**
     * The IM accounts on the user's black list: the IM's own list of the user's IM account, which
     * the backend reads and changes through the IM's server API (the app also takes users off it in
     * the IM directly, from the black list screen).
     */
    static List<String> blackList(JSONObject user) {
        synchronized (NimCloud.class) {
            Set<String> list = NimCloud.blackLists.get(UserRoutes.IM_HEAD + user.getString("uid"));
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    /** opt 1 puts toUid on the caller's black list, 0 takes it off. */
    private static Object addBlackList(Call c) throws Fail {
        JSONObject me = c.me();
        JSONObject other = UserRoutes.user(c, c.p("toUid"));
        if (other == me) {
            throw new Fail(400, "You cannot block yourself");
        }
        synchronized (NimCloud.class) {
            Set<String> list = NimCloud.blackLists.computeIfAbsent(UserRoutes.IM_HEAD + me.getString("uid"), k -> new HashSet<>());
            String account = UserRoutes.IM_HEAD + other.getString("uid");
            if (c.i("opt") == 1) {
                list.add(account);
            } else {
                list.remove(account);
            }
        }
        return null;
    }

    /**
     * Do not disturb. A player who takes orders (a god whose order switch is on, as it is until
     * turned off) may not turn it on.
     */
    private static Object setDnd(Call c) throws Fail {
        JSONObject me = c.me();
        int status = c.i("status");
        if (status == 1 && me.getIntValue("ifGod") == 1
                && (!me.containsKey("ifOrder") || me.getIntValue("ifOrder") == 1)) {
            throw new Fail(400, "Players taking orders cannot turn on do not disturb");
        }
        me.put("_dnd", status == 1 ? 1 : 0);
        return null;
    }

    private static JSONObject blackListItem(JSONObject u) {
        JSONObject item = new JSONObject(true);
        item.put("uid", u.getString("uid"));
        item.put("avatar", u.getString("avatar"));
        item.put("nickName", u.getString("nickname"));
        item.put("sex", u.getIntValue("sex"));
        item.put("age", UserRoutes.age(u));
        item.put("sign", u.getString("sign"));
        item.put("ifGod", u.getIntValue("ifGod"));
        return item;
    }
}
