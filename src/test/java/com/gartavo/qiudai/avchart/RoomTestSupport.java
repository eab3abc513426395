/*
 * Shared steps for the voice room tests. login signs a phone's seeded user into the backend and
 * then its IM account, and use makes a user the one the app acts as. openRoom enters a room the
 * way the app does from a room list, and waits until the screen has joined both the IM chat room
 * and the voice channel. Every room screen it opens is recorded in opened. The @After hook
 * destroys those still alive, clears the room id and waits for all outstanding requests, so the
 * next test starts with no room open. The seat, menu and grid-click helpers act on live views, and
 * waitFor and idle drive the main looper because answers arrive on other threads.
 */
package com.gartavo.qiudai.avchart;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.ChannelInfo;
import com.gartavo.qiudai.avchart.ui.LiveMoreFunDialog;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.mode.IMLoginBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import io.agora.rtc.RtcEngine;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/**
 * A logged-in app (backend user and IM account) for the voice room tests, against the stand-ins;
 * after each test the room screens it opened are closed, so that no room stays open in the next
 * test's app (a room open, the app asks to close it before entering another).
 */
public abstract class RoomTestSupport {
    /**
     * Filled by openRoom and emptied after every test by closeRooms; it is static because all the
     * helpers are static.
     */
    private static final List<ActivityController<LiveActivity>> opened = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once per test class, before its first test.
        StandInServer.start();
    }

    /** As the app ends: its room screens go (with their voice engine) and no room is open. */
    @After
    public void closeRooms() throws Exception {
        for (ActivityController<LiveActivity> room : opened) {
            // Screens the helpers already closed themselves (enterChatRoom, openRoomAsOwner) are
            // skipped.
            if (!room.get().isDestroyed()) {
                room.pause().stop().destroy();
            }
        }
        opened.clear();
        // Cleared so that the next test's app has no room open.
        DemoCache.setRoomId(null);
        // the room screens' requests still out are answered here: in the next test's app, with no user
        // logged in yet, their callbacks' next requests would be refused (401) and the app's static
        // DemoCache.tokenBlock would stay set, hiding that test's login-expired notice
        waitFor(LoginTestSupport::allAnswered);
    }

    /** Logs the seeded user of the phone in with an SMS code, then into its IM account, as the app does. */
    static UserBean login(String phone) throws Exception {
        // The order matters: the backend user is saved first because the IM account request needs
        // its uid and access token, and the IM login then uses the username and password that
        // request returns.
        UserBean user = LoginTestSupport.smsLogin(phone);
        use(user);
        Reply im = new Reply();
        RequestClient.getIMAccount(user.getUid(), user.getAccessToken(), im);
        // Blocks until the backend answers.
        IMLoginBean account = im.await().getObject(IMLoginBean.class);
        NIMClient.getService(AuthService.class).login(new LoginInfo(account.getUsername(), account.getPassword()));
        // Lets the IM login's callbacks run on the main thread before the user is returned.
        idle();
        return user;
    }

    /** The app's user from now on (the one its requests and IM calls are made as). */
    static void use(UserBean user) {
        Preferences.saveUser(user);
        // The IM account is the IM head followed by the uid, and the room checks below compare
        // against it.
        DemoCache.setAccount(StaticData.getIMHead() + user.getUid());
    }

    /**
     * Enters the room as the app does from a room list (ChatRoomEnterUtils), no other room open,
     * opens the room screen it starts, with the microphone allowed, and waits until the screen is
     * in the IM chat room and in the voice channel (as the voice token's answer joins it).
     */
    static LiveActivity enterRoom(String roomId) throws Exception {
        return openRoom(roomId).get();
    }

    private static ActivityController<LiveActivity> openRoom(String roomId) throws Exception {
        // Cleared so the enter call finds no open room and does not ask to close one first.
        DemoCache.setRoomId(null);
        RtcEngine.destroy(); // the engine of a room screen left open before (a process has one)
        // Granted up front so the room screen can start voice without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        // A bare activity plays the room list and is the context the enter call starts the room
        // screen from.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ChatRoomEnterUtils.getInstance().enterRoomByGame(list, roomId);
        // The room screen is built from the intent the enter call started on that list activity.
        ActivityController<LiveActivity> room = Robolectric.buildActivity(LiveActivity.class, LoginTestSupport.nextStarted(list)).setup();
        // Recorded before the waits, so the screen is still closed after the test if a wait fails.
        opened.add(room);
        // The first wait is for the IM chat room, where the app's account must be among the room's
        // members.
        waitFor(() -> NimCloud.members(roomId).contains(DemoCache.getAccount()));
        // The second wait is for the voice channel, which the screen joins once its voice token is
        // set.
        waitFor(() -> voiceToken(room.get()) != null);
        idle();
        return room;
    }

    /**
     * Reads LiveActivity's private mAgoraToken field, which stays null until the token answer
     * arrives; a missing field fails the test with an AssertionError.
     */
    private static Object voiceToken(LiveActivity room) {
        try {
            java.lang.reflect.Field token = LiveActivity.class.getDeclaredField("mAgoraToken");
            token.setAccessible(true);
            return token.get(room);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts the screen shows now (see LoginTestSupport.describe). */
    static String shown(Activity screen) {
        idle();
        return LoginTestSupport.describe(screen);
    }

    /** Another app's user in the room: enters it from the room screen, which is then closed (the user staying in it). */
    static void enterChatRoom(String roomId) throws Exception {
        openRoom(roomId).pause().stop().destroy();
    }

    /**
     * Another app's user takes the seat (1 to 8), the owner on hers: taps it in the room screen, which stays open
     * (a room screen opened anew takes its user off a seat left before).
     */
    static LiveActivity takeSeat(String roomId, int seat) throws Exception {
        LiveActivity room = enterRoom(roomId);
        View seats = room.findViewById(R.id.micLayout_normal);
        // Waits for the owner on seat 0 first, so the seats are open before this user taps one.
        waitFor(((MicItemBaseView) seats.findViewById(R.id.iv_user0))::isOnMic);
        // The seat view is found by its resource name, so seat 3 resolves to iv_user3.
        MicItemBaseView mine = seats.findViewById(room.getResources().getIdentifier("iv_user" + seat, "id", room.getPackageName()));
        mine.findViewById(R.id.iv_user).performClick();
        // Done once the tapped seat belongs to this app's user.
        waitFor(mine::isMine);
        return room;
    }

    /**
     * The owner's app opens her room: her room screen seats her on the first seat and opens the
     * room's seats. Then the screen is closed, she staying in the room and on her seat, so that
     * the next app's room screen has the voice engine (a process has one).
     */
    static void openRoomAsOwner(String roomId) throws Exception {
        ActivityController<LiveActivity> room = openRoom(roomId);
        // The screen is kept open until the owner is seated and the seats are opened; only then is
        // it closed.
        waitFor(() -> ownerSeated(roomId));
        room.pause().stop().destroy();
    }

    /** The owner (the app's user) is on the first seat and has opened the room's seats. */
    static boolean ownerSeated(String roomId) {
        // The owner's seat is queued under her IM account as a ChannelConfig, where index 0 is the
        // first seat; the seats' config is under MIC_CONFIG_DATA and names its creator. If either
        // entry is missing, the result is false.
        String seat = NimCloud.queue(roomId).get(DemoCache.getAccount());
        String seats = NimCloud.queue(roomId).get("MIC_CONFIG_DATA");
        return seat != null && JSON.parseObject(seat, ChannelConfig.class).getIndex() == 0
                && seats != null && DemoCache.getAccount().equals(JSON.parseObject(seats, ChannelInfo.class).getCreator());
    }

    /** Opens the owner's menu until it offers the entry, and clicks the entry when asked to. */
    static void menu(LiveActivity room, String entry, boolean click) throws Exception {
        GiftsTest.waitWithFrames(() -> {
            // Taps the menu button again every round, since the sheet may not have opened yet or
            // may show another list.
            room.findViewById(R.id.master_magic_btn).performClick();
            Object menu = room.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog");
            return menu instanceof LiveMoreFunDialog && click(((LiveMoreFunDialog) menu).getView().findViewById(R.id.list_master_function), entry, click);
        });
    }

    /** The owner switches her room back to the normal mode, which the other room tests use, from her mode menu. */
    static void backToNormal(LiveActivity room) throws Exception {
        // The entry text comes from the app's string resource, so it matches whatever the menu
        // shows.
        menu(room, room.getString(R.string.msg_code_chat_normal_mode_text), true);
        // Done once the normal seat layout is visible again.
        waitFor(() -> room.findViewById(R.id.micLayout_normal).isShown());
    }

    /** Says the text in the room: its input screen, opened from the input button, sends it. */
    static void say(LiveActivity room, String text) throws Exception {
        room.findViewById(R.id.input_btn).performClick();
        RoomTestSupport.idle();
        // The input screen is launched from the intent the input button started.
        Activity input = LoginTestSupport.launch(LoginTestSupport.nextStarted(room));
        ((EditText) input.findViewById(R.id.editTextMessage)).setText(text);
        input.findViewById(R.id.buttonSendMessage).performClick();
    }

    static boolean click(RecyclerView grid, String text) {
        return click(grid, text, true);
    }

    /** Clicks (when asked to) the item of the grid that shows the text; whether it is there. */
    static boolean click(RecyclerView grid, String text, boolean click) {
        // Only the items currently laid out as children are searched, so an item scrolled out of
        // view is not found.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            // The item's text must match exactly; the click then goes to the item's layout view,
            // not to the text.
            if (text.equals(((TextView) item.findViewById(R.id.tv_operation)).getText().toString())) {
                if (click) {
                    item.findViewById(R.id.layout).performClick();
                }
                return true;
            }
        }
        return false;
    }

    static void idle() {
        // Runs the main looper's tasks that are due now.
        shadowOf(getMainLooper()).idle();
    }

    /** A callback as the screens pass one (see LoginTestSupport.Reply). */
    static class Reply extends LoginTestSupport.Reply {
    }

    /** Runs the main looper until the condition holds (the stand-in answers on its own threads). */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Delegated to LoginTestSupport so room and login tests wait the same way.
        LoginTestSupport.waitFor(condition);
    }
}
