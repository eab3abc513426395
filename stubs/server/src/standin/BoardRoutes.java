// Stand-in for the app's backend server: the draw-and-guess board game of a voice room. The game
// lives in the room's queue under BOARD_DATA ({"sdata": state 0 none / 1 choosing a word / 2
// drawing, the drawer's seat index, answer, hint, grades}), which the room hears change; the steps
// are told to the room as 9-2 (a drawer chooses), 9-3 (the drawing starts), 9-4 (a word is done)
// and 9-5 (the game is over) messages. The strokes (9-1) go from client to client. A user who
// takes a seat during the game joins it.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NimCloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;

class BoardRoutes {
    /** The words a drawer is offered, by id. */
    private static final String[] WORDS = {"苹果", "飞机", "雨伞", "月亮", "眼镜", "蜡烛", "足球", "钢琴"};

    static void register(StandInServer s) {
        s.route("/live/drawGameStart", BoardRoutes::start);
        s.route("/live/queryRandThesaurus", BoardRoutes::words);
        s.route("/live/confirmWord", BoardRoutes::confirm);
        s.route("/live/verificationUserAnswer", BoardRoutes::answer);
        s.route("/live/upAndDownReport", BoardRoutes::joined);
    }

    private static JSONObject game(String roomId) {
        String data = NimCloud.queue(roomId).get("BOARD_DATA");
        return data == null ? null : JSONObject.parseObject(data).getJSONObject("sdata");
    }

    private static void save(String roomId, JSONObject game) {
        JSONObject board = new JSONObject(true);
        board.put("sdata", game);
        NimCloud.queueOffer(roomId, "BOARD_DATA", board.toJSONString());
    }

    /** The seat the user sits on in the room, -1 for none. */
    private static int seat(String roomId, String uid) {
        String seat = NimCloud.queue(roomId).get(UserRoutes.IM_HEAD + uid);
        return seat == null ? -1 : JSONObject.parseObject(seat).getIntValue("index");
    }

    private static void tell(String roomId, String action, Map<String, Object> message) {
        message.put("action", action);
        NimCloud.sendRoomMessage(roomId, NimCloud.BACKEND_ACCOUNT, message);
    }

    /**
     * type 0: the owner starts a game of the seated users (userid, comma-separated), drawing in
     * turn from the lowest seat; type 1: the owner ends the game.
     */
    private static Object start(Call c) throws Fail {
        String roomId = c.p("ddid");
        JSONObject room = null;
        for (Object o : c.store().seedList("rooms")) {
            if (((JSONObject) o).getString("roomid").equals(roomId)) {
                room = (JSONObject) o;
            }
        }
        if (room == null || !room.getString("creator").equals(c.me().getString("uid"))) {
            throw new Fail(403, "Only the owner runs the game");
        }
        JSONObject game = game(roomId);
        boolean on = game != null && game.getIntValue("state") != 0;
        if (c.i("type") == 1) {
            if (!on) {
                throw new Fail(400, "No game is on");
            }
            end(c, roomId, game);
            return null;
        }
        if (on) {
            throw new Fail(400, "A game is on");
        }
        List<String> players = new ArrayList<>();
        for (String uid : c.p("userid").split(",")) {
            if (!uid.trim().isEmpty() && seat(roomId, uid.trim()) >= 0 && !players.contains(uid.trim())) {
                players.add(uid.trim());
            }
        }
        players.sort((a, b) -> seat(roomId, a) - seat(roomId, b));
        if (players.size() < 2) {
            throw new Fail(400, "Two players on the mics are needed");
        }
        JSONObject next = new JSONObject(true);
        next.put("sessid", game == null ? 1 : game.getIntValue("sessid") + 1);
        next.put("players", players);
        JSONObject grades = new JSONObject(true);
        for (String uid : players) {
            JSONObject grade = new JSONObject(true);
            grade.put("grade", 0);
            grade.put("totalGrade", 0);
            grades.put(uid, grade);
        }
        next.put("data", grades);
        choose(roomId, next, 0);
        return null;
    }

    /** The turn's player chooses a word (state 1). */
    private static void choose(String roomId, JSONObject game, int turn) {
        String drawer = game.getJSONArray("players").getString(turn);
        game.put("state", 1);
        game.put("rondaid", turn);
        game.put("index", seat(roomId, drawer));
        game.put("drawer", drawer);
        game.remove("answer");
        game.remove("answerId");
        game.remove("hint");
        for (Object grade : game.getJSONObject("data").values()) {
            ((JSONObject) grade).put("grade", 0);
        }
        save(roomId, game);
        Map<String, Object> message = new HashMap<>();
        message.put("index", game.getIntValue("index"));
        message.put("sessid", game.getIntValue("sessid"));
        message.put("uid", Integer.parseInt(drawer));
        tell(roomId, "9-2", message);
    }

    /**
     * A user who took a seat (index) while the game (sessid) is on joins it: a guesser from now,
     * drawing after the players before it.
     */
    private static Object joined(Call c) throws Fail {
        String roomId = c.p("roomId");
        String uid = c.me().getString("uid");
        JSONObject game = game(roomId);
        if (game == null || game.getIntValue("state") == 0 || !game.getString("sessid").equals(c.p("sessid"))) {
            throw new Fail(400, "This game is not on");
        }
        if (seat(roomId, uid) != c.i("index")) {
            throw new Fail(400, "You are not on this seat");
        }
        if (!game.getJSONArray("players").contains(uid)) {
            game.getJSONArray("players").add(uid);
            JSONObject grade = new JSONObject(true);
            grade.put("grade", 0);
            grade.put("totalGrade", 0);
            game.getJSONObject("data").put(uid, grade);
            save(roomId, game);
        }
        return null;
    }

    /** Five words for the drawer of the room (userid) to choose from. */
    private static Object words(Call c) throws Fail {
        String roomId = c.p("userid");
        JSONObject game = game(roomId);
        if (game == null || game.getIntValue("state") != 1) {
            throw new Fail(400, "No word is being chosen");
        }
        int from = (game.getIntValue("offered") + 5) % WORDS.length;
        game.put("offered", from);
        JSONArray words = new JSONArray();
        for (int i = 0; i < 5; i++) {
            JSONObject word = new JSONObject(true);
            word.put("id", (from + i) % WORDS.length);
            word.put("describes", WORDS[(from + i) % WORDS.length]);
            words.add(word);
        }
        save(roomId, game);
        return words;
    }

    /** The drawer takes one of the offered words (its id); the drawing starts (state 2). */
    private static Object confirm(Call c) throws Fail {
        String roomId = c.p("ddid");
        JSONObject game = game(roomId);
        if (game == null || game.getIntValue("state") != 1) {
            throw new Fail(400, "No word is being chosen");
        }
        if (!game.getString("drawer").equals(c.me().getString("uid"))) {
            throw new Fail(403, "You are not the drawer");
        }
        int id = c.i("word");
        if (id < 0 || id >= WORDS.length || (id - game.getIntValue("offered") + WORDS.length) % WORDS.length >= 5) {
            throw new Fail(400, "This word was not offered");
        }
        game.put("state", 2);
        game.put("answerId", String.valueOf(id));
        game.put("answer", WORDS[id]);
        game.put("hint", WORDS[id].length() + "个字");
        save(roomId, game);
        Map<String, Object> message = new HashMap<>();
        message.put("index", game.getIntValue("index"));
        message.put("uid", Integer.parseInt(game.getString("drawer")));
        tell(roomId, "9-3", message);
        return new JSONArray();
    }

    /**
     * A player's right answer: the first to guess gets as many points as there are guessers, the
     * next one fewer, the drawer one a guess. When all have guessed, the word is done and the next
     * player draws, or the game is over.
     */
    private static Object answer(Call c) throws Fail {
        String roomId = c.p("roomId");
        JSONObject game = game(roomId);
        String uid = c.me().getString("uid");
        if (game == null || game.getIntValue("state") != 2 || !game.getString("answerId").equals(c.p("answerId"))) {
            throw new Fail(400, "This word is not being drawn");
        }
        JSONObject grades = game.getJSONObject("data");
        if (!grades.containsKey(uid) || uid.equals(game.getString("drawer"))) {
            throw new Fail(403, "You are not guessing");
        }
        if (!game.getString("answer").equals(c.p("answer"))) {
            throw new Fail(400, "Wrong answer");
        }
        if (grades.getJSONObject(uid).getIntValue("grade") > 0) {
            throw new Fail(400, "You have guessed it");
        }
        int right = 0;
        for (Object grade : grades.values()) {
            right += ((JSONObject) grade).getIntValue("grade") > 0 ? 1 : 0;
        }
        right -= grades.getJSONObject(game.getString("drawer")).getIntValue("grade") > 0 ? 1 : 0;
        int guessers = grades.size() - 1;
        score(grades.getJSONObject(uid), guessers - right);
        score(grades.getJSONObject(game.getString("drawer")), 1);
        if (right + 1 < guessers) {
            save(roomId, game);
            return null;
        }
        Map<String, Object> done = new HashMap<>();
        done.put("uid", game.getString("drawer"));
        done.put("answer", game.getString("answer"));
        done.put("result", (right + 1) + "人猜对");
        tell(roomId, "9-4", done);
        int turn = game.getIntValue("rondaid") + 1;
        if (turn < game.getJSONArray("players").size()) {
            choose(roomId, game, turn);
        } else {
            end(c, roomId, game);
        }
        return null;
    }

    private static void score(JSONObject grade, int points) {
        grade.put("grade", grade.getIntValue("grade") + points);
        grade.put("totalGrade", grade.getIntValue("totalGrade") + points);
    }

    /** The game is over: the room hears the players by score, the board is back to state 0. */
    private static void end(Call c, String roomId, JSONObject game) throws Fail {
        List<JSONObject> ranks = new ArrayList<>();
        for (Map.Entry<String, Object> e : game.getJSONObject("data").entrySet()) {
            JSONObject user = UserRoutes.user(c, e.getKey());
            JSONObject rank = new JSONObject(true);
            rank.put("uid", e.getKey());
            rank.put("nick", user.getString("nickname"));
            rank.put("avatar", user.getString("avatar"));
            rank.put("score", ((JSONObject) e.getValue()).getIntValue("totalGrade"));
            ranks.add(rank);
        }
        ranks.sort((a, b) -> b.getIntValue("score") - a.getIntValue("score"));
        JSONObject over = new JSONObject(true);
        over.put("state", 0);
        over.put("sessid", game.getIntValue("sessid"));
        save(roomId, over);
        Map<String, Object> message = new HashMap<>();
        message.put("data", ranks);
        tell(roomId, "9-5", message);
    }
}
