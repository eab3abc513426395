// Stand-in for the app's backend server: the routes of the room's H5 mini-games. The game mode of the
// room's dictionary lists the seeded games, each with its page on the stand-in's H5 address; the
// owner opens and closes the room's heartbeat area (loveGame).
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NimCloud;

class RoomGameRoutes {

    static void register(StandInServer s) {
        s.route("/live/getDicts", c -> {
            JSONObject dict = (JSONObject) VoiceRoomRoutes.dicts(c);
            for (Object mode : dict.getJSONArray("roomModeList")) {
                if (((JSONObject) mode).getIntValue("id") == 5) { // the game mode
                    ((JSONObject) mode).put("games", games(s, c));
                }
            }
            return dict;
        });
        s.route("/live/loveGame", RoomGameRoutes::heartbeat);
        for (Object game : s.store.seedList("roomGames")) { // each game's page: it asks the app for the player
            s.route("/h5" + ((JSONObject) game).getString("appUrl"), c -> new StandInServer.Raw("text/html;charset=utf-8",
                    ("<html><body><h3 id='p'>" + ((JSONObject) game).getString("gameName") + "</h3><script>"
                            + "window.WebViewJavascriptBridge = {_handleMessageFromNative: function (m) {"
                            + " m = JSON.parse(m); if (m.responseId) { document.getElementById('p').textContent += ': '"
                            + " + JSON.parse(m.responseData).nick; } }};"
                            + "AndroidBridge.call('getUserInfoByGame', '', 'page_1');</script></body></html>")
                            .getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        }
    }

    /** The owner opens (type 1) or closes (0) the room's heartbeat area: its entry in the room's queue. */
    private static Object heartbeat(StandInServer.Call c) throws StandInServer.Fail {
        JSONObject room = null;
        for (Object o : c.store().seedList("rooms")) {
            if (((JSONObject) o).getString("roomid").equals(c.p("roomId"))) {
                room = (JSONObject) o;
            }
        }
        if (room == null || !room.getString("creator").equals(c.me().getString("uid"))) {
            throw new StandInServer.Fail(403, "Only the owner opens the heartbeat area");
        }
        if (c.i("type") == 1) {
            JSONObject sdata = new JSONObject();
            sdata.put("data", new JSONObject()); // account -> heart value, none yet
            JSONObject heartbeat = new JSONObject();
            heartbeat.put("sdata", sdata);
            NimCloud.queueOffer(c.p("roomId"), "HEARTBEAT_DATA", heartbeat.toJSONString());
        } else {
            NimCloud.queuePoll(c.p("roomId"), "HEARTBEAT_DATA");
        }
        return null;
    }

    /** The seeded games, their pages (appUrl) under the H5 address. */
    static JSONArray games(StandInServer s, StandInServer.Call c) {
        JSONArray games = new JSONArray();
        for (Object o : c.store().seedList("roomGames")) {
            JSONObject game = ((JSONObject) o).clone();
            game.put("appUrl", s.base + "/h5" + game.getString("appUrl"));
            games.add(game);
        }
        return games;
    }
}
