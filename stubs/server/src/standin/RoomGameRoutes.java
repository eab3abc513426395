// Stand-in for the app's backend server: the routes of the room's H5 mini-games. The game mode of the
// room's dictionary lists the seeded games, each with its page on the stand-in's H5 address.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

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
