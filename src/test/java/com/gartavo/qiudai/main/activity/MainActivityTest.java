/*
 * Drives MainActivity after login: switching tabs, opening a live room from the hall, the unread
 * badge and the notification path through the IM client, the live tab's header buttons, a new
 * user's recommend and gift bag dialogs, and a copied room code. All tests share one backend
 * started for the class. The @After hook waits until every request is answered, so that a late
 * response cannot land during the next test's setup. Fragments are looked up fresh through home()
 * and shown() rather than kept. hotRooms() walks three levels of nested fragments to reach the
 * visible room list.
 */
package com.gartavo.qiudai.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.ProfileBackend;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.authentication.v2.AuthMainActivity;
import com.gartavo.qiudai.main.dialog.AllGangUpCategoryDialog;
import com.gartavo.qiudai.main.fragment.ChatRoomHomeFragment;
import com.gartavo.qiudai.main.fragment.HomeFragment;
import com.gartavo.qiudai.main.fragment.MatchFragment;
import com.gartavo.qiudai.module.search.SearchActivity;
import com.gartavo.qiudai.module.widget.HotRecommendDialog;
import com.gartavo.qiudai.module.widget.NewGiftBagDialog;
import com.gartavo.qiudai.module.widget.WordScanDialog;
import com.gartavo.qiudai.module.message.MessageFragment;
import com.gartavo.qiudai.widget.BottomNavigationViewEx;
import com.netease.nim.uikit.BuildConfig;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.common.ui.dialog.NTCommonDialog;
import com.netease.nim.uikit.common.ui.drop2.DropFake;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.net.URLDecoder;
import java.util.List;
import java.util.Scanner;

/** A logged-in user's main screen, its tabs, the live tab's rooms, entering one. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    /** The main screen's requests still out are answered in this test's app, not during the next one's setup. */
    @After
    public void answerRequests() throws Exception {
        // The wait ends only once allAnswered reports that nothing is outstanding.
        LoginTestSupport.waitFor(LoginTestSupport::allAnswered);
    }

    @Test
    public void theTabsSwitchAndATapOnALiveRoomOpensIt() throws Exception {
        UserBean me = ProfileBackend.loginAs("13912347101");
        LoginTestSupport.Reply all = new LoginTestSupport.Reply();
        // The room list is fetched first, so the expected count and first room id come from the
        // backend rather than from constants.
        RequestClient.getRoomList(me.getUid(), me.getAccessToken(), 1, 10, 0, all);
        List<RoomDetail> seeded = all.await().getList(RoomDetail.class);
        MainActivity main = LoginTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        // The tab fragments are children of HomeFragment, not of the activity's own fragment
        // manager.
        FragmentManager tabs = home(main).getChildFragmentManager();
        BottomNavigationViewEx bar = main.findViewById(R.id.bottomBar);
        bar.setSelectedItemId(R.id.navigation_match);
        // Switching tabs hides the other fragments rather than removing them, so each tab's state
        // is read through isHidden.
        LoginTestSupport.waitFor(() -> !shown(tabs, MatchFragment.class).isHidden());
        assertTrue(shown(tabs, ChatRoomHomeFragment.class).isHidden());
        bar.setSelectedItemId(R.id.navigation_message);
        LoginTestSupport.waitFor(() -> !shown(tabs, MessageFragment.class).isHidden());
        bar.setSelectedItemId(R.id.navigation_chat);
        LoginTestSupport.waitFor(() -> !shown(tabs, ChatRoomHomeFragment.class).isHidden());
        assertTrue(shown(tabs, MessageFragment.class).isHidden());

        // the live tab opens on the hall, whose "hot" page lists every seeded room
        RecyclerView[] rooms = new RecyclerView[1];
        // The one-element array lets the lambda store the list it found, since a lambda may
        // capture only effectively final locals. The wait ends when the list exists and holds
        // every seeded room.
        LoginTestSupport.waitFor(() -> (rooms[0] = hotRooms(main)) != null
                && rooms[0].getAdapter().getItemCount() == seeded.size());
        // Rules out a pass where zero rooms match zero seeded rooms and position 0 below would not
        // exist.
        assertFalse(seeded.isEmpty());
        rooms[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rooms[0].layout(0, 0, 1080, 1920);
        // After layout, position 0 has a view holder, and clicking it should start the live room
        // screen.
        rooms[0].findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent room = LoginTestSupport.nextStarted(main);
        assertEquals(ChatRoomEnterUtils.LIVE_ACTIVITY, room.getComponent().getClassName());
        // The roomId extra matches the first seeded room, so the hall keeps the backend's order.
        assertEquals(seeded.get(0).getRoomid(), room.getStringExtra("roomId"));
    }

    @Test
    public void aReceivedMessageBadgesTheMessageTabAndItsNotificationOpensTheChat() throws Exception {
        UserBean kai = ProfileBackend.loginAs("13912347103");
        JSONObject kaiIm = imAccount(kai);
        // The second user exists only to send the message, and needs its own IM credentials from
        // the backend.
        JSONObject lunaIm = imAccount(LoginTestSupport.smsLogin("13912347104"));
        NimCloud.reset();
        // The first client is kept so it can be made current again once the other account has sent
        // its message.
        NimCloud.Client kaiApp = imLogin(kaiIm);
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = running.get();
        TextView badge = badge(main.findViewById(R.id.bottomBar));
        assertEquals(View.GONE, badge.getVisibility());

        // Sending happens while the second account is current; NimCloud.use then switches back so
        // the running main screen, logged in as the first account, receives it.
        imLogin(lunaIm);
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage(kaiIm.getString("username"), SessionTypeEnum.P2P, "see you at eight"), false);
        NimCloud.use(kaiApp);
        LoginTestSupport.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // One message gives an unread count of 1.
        assertEquals("1", badge.getText().toString());

        // a tap on that message's notification brings the running main screen back with it: the chat opens
        IMMessage received = NimCloud.inboxes.get(kaiIm.getString("username")).get(0).receivedCopy(); // as Kai's app got it
        // newIntent delivers the intent to the running activity, as a notification tap does, and
        // the message travels under the NIM notify-content extra.
        running.newIntent(new Intent(main, MainActivity.class).putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", received));
        Intent chat = LoginTestSupport.nextStarted(main);
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens with the sender's IM account, not the receiver's.
        assertEquals(lunaIm.getString("username"), chat.getStringExtra("account"));
    }

    @Test
    public void theLiveTabsButtonsOpenTheProfileSearchVerificationAndMyRoom() throws Exception {
        ProfileBackend.loginAs("13912347105");
        MainActivity main = LoginTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The live tab is shown without any switching, so its fragment is found straight away.
        Fragment live = shown(home(main).getChildFragmentManager(), ChatRoomHomeFragment.class);
        View header = live.getView(); // its own buttons come before the pager's pages

        // Each click is checked at once, so each assertion reads the intent started by that click
        // alone.
        header.findViewById(com.solbevex.nuanting.R.id.ivAvatar).performClick();
        assertEquals(MineActivity.class.getName(), LoginTestSupport.nextStarted(main).getComponent().getClassName());
        header.findViewById(R.id.etSearch).performClick();
        assertEquals(SearchActivity.class.getName(), LoginTestSupport.nextStarted(main).getComponent().getClassName());

        // a new user has no verification yet: going live asks for it first
        header.findViewById(R.id.ivSearch).performClick();
        // The dialog comes up after a check against the backend, so the test waits for it before
        // pressing its right button.
        LoginTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NTCommonDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.rightButton).performClick();
        assertEquals(AuthMainActivity.class.getName(), LoginTestSupport.nextStarted(main).getComponent().getClassName());

        header.findViewById(R.id.ivMyRoom).performClick();
        // My room opens as a dialog fragment, so it is found among the fragments of the live
        // fragment's manager and not through ShadowDialog.
        LoginTestSupport.waitFor(() -> live.getFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AllGangUpCategoryDialog));
    }

    @Test
    public void aNewUsersFirstMainScreenFollowsTheRecommendedGodsLeftPickedThenGivesTheGiftBagOnce() throws Exception {
        ProfileBackend.loginAs("13912347106");
        // The two extras ask the main screen to show the recommend dialog and then the new-user
        // gift bag.
        Intent improved = new Intent().putExtra("isShowRecommend", true).putExtra("isShowNewBag", true);
        MainActivity.start(RuntimeEnvironment.getApplication(), improved); // as ImproveDataV2Activity ends
        // start() sends its intent from the application context, so a throwaway activity is used
        // only to read that intent back before launching it.
        MainActivity main = LoginTestSupport.launch(LoginTestSupport.nextStarted(Robolectric.buildActivity(Activity.class).get()));

        // the recommended gods come all picked; done follows those left picked
        Dialog recommend = ShadowDialog.getLatestDialog();
        assertTrue(recommend instanceof HotRecommendDialog);
        RecyclerView grid = recommend.findViewById(R.id.rvHotRecommend);
        // At least two gods are needed so one can be unpicked while at least one is still
        // followed.
        LoginTestSupport.waitFor(() -> grid.getAdapter().getItemCount() >= 2);
        int gods = grid.getAdapter().getItemCount();
        grid.measure(0, 0);
        // A fixed 1000 square layout is enough to create the first view holder.
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivFollow).performClick(); // unpick the first
        recommend.findViewById(R.id.btnDone).performClick();
        LoginTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewGiftBagDialog);
        LoginTestSupport.Reply following = new LoginTestSupport.Reply();
        RequestClient.getFollower("1", following);
        // The follow list must hold every recommended god but the unpicked one, e.g. 5 shown gives
        // 4 followed.
        assertEquals(gods - 1, JSONObject.parseObject(following.await().getData()).getJSONArray("content").size());
        RecyclerView gifts = ShadowDialog.getLatestDialog().findViewById(R.id.rv_gifts);
        LoginTestSupport.Reply again = new LoginTestSupport.Reply();
        RequestClient.getNewUserAward(again);
        assertTrue(again.await().getList(Object.class).isEmpty()); // the bag is given once
        assertTrue(gifts.getAdapter().getItemCount() > 0);
        // Measured AT_MOST so the list takes its content height, then laid out with that height so
        // that rows 0 and 1 exist.
        gifts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        gifts.layout(0, 0, 1080, gifts.getMeasuredHeight());
        assertEquals("Rose", ((TextView) gifts.getChildAt(0).findViewById(R.id.tv_gift_name)).getText().toString());
        assertEquals("X5", ((TextView) gifts.getChildAt(0).findViewById(R.id.tv_day)).getText().toString()); // five roses
        assertEquals("7天", ((TextView) gifts.getChildAt(1).findViewById(R.id.tv_day)).getText().toString()); // a frame for a week
        // The main screen is still open after both dialogs.
        assertFalse(main.isFinishing());
    }

    @Test
    public void aNewUsersCopiedRoomCodeOffersThatRoomAndJoiningEntersIt() throws Exception {
        ProfileBackend.loginAs("13912347108"); // registered today
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("code", "KAIRANK"));
        // The clipboard is filled before the launch, so the code is already there when the screen
        // starts.
        MainActivity main = LoginTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        LoginTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof WordScanDialog);
        ShadowDialog.getLatestDialog().findViewById(com.solbevex.nuanting.R.id.btn_join).performClick();
        Intent room = LoginTestSupport.nextStarted(main);
        assertEquals(ChatRoomEnterUtils.LIVE_ACTIVITY, room.getComponent().getClassName());
        // The copied code resolves to room 200002, which the started live screen receives as its
        // roomId.
        assertEquals("200002", room.getStringExtra("roomId"));
        // the join is reported to the analytics collector as the recommended room's
        LoginTestSupport.waitFor(() -> collected().contains("category=房间推荐弹窗&action=click"));
    }

    /** What the analytics collector holds, its events' properties decoded. */
    public static String collected() {
        // Reads the collector's records from the backend base URL in one piece, since the \A
        // delimiter makes next() return the whole stream. The data field is then URL-decoded so
        // that key=value pairs such as category=...&action=click can be matched as plain text. Any
        // failure becomes an AssertionError.
        try (Scanner in = new Scanner(new URL(BuildConfig.SERVER_URL + "/collector/records").openStream(), "UTF-8")) {
            return URLDecoder.decode(JSONObject.parseObject(in.useDelimiter("\\A").next()).getString("data"), "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Fetches the user's IM username and password from the backend with the uid and access token,
     * and parses the reply's data as JSON.
     */
    static JSONObject imAccount(UserBean user) throws Exception {
        LoginTestSupport.Reply reply = new LoginTestSupport.Reply();
        RequestClient.getIMAccount(user.getUid(), user.getAccessToken(), reply);
        return JSONObject.parseObject(reply.await().getData());
    }

    /** Another app logged in to the IM as the account: it is the current IM client. */
    static NimCloud.Client imLogin(JSONObject im) throws InterruptedException {
        // The client is created before the login, so that this client makes the login and its
        // status can be waited on.
        NimCloud.Client app = NimCloud.newClient();
        NIMClient.getService(AuthService.class).login(new LoginInfo(im.getString("username"), im.getString("password")));
        LoginTestSupport.waitFor(() -> app.getStatus() == StatusCode.LOGINED);
        return app;
    }

    /** The unread count HomeFragment puts on the Message tab (a DropFake). */
    static TextView badge(View view) {
        // A depth-first search that returns the first DropFake under the view, or null when there
        // is none.
        if (view instanceof DropFake) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = badge(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Throws instead of returning null, so a missing fragment fails with a clear message.
     */
    private static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no HomeFragment on the main screen");
    }

    /**
     * Returns the first fragment of the type whether it is hidden or not; callers check isHidden
     * themselves.
     */
    private static Fragment shown(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The hall's visible page's room list: the list on the current page of the live tab's pager. */
    private static RecyclerView hotRooms(MainActivity main) {
        // Goes from HomeFragment to ChatRoomHomeFragment, then to its pages, then to each page's
        // type pages. It takes the first one marked visible to the user whose view holds a room
        // list. Null means nothing is built yet, which the caller's waitFor retries.
        for (Fragment f : home(main).getChildFragmentManager().getFragments()) {
            if (f instanceof ChatRoomHomeFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    for (Fragment typePage : page.getChildFragmentManager().getFragments()) {
                        if (typePage.getUserVisibleHint() && typePage.getView() != null) {
                            View found = typePage.getView().findViewById(R.id.recyclerview_rooms);
                            if (found != null) {
                                return (RecyclerView) found;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
