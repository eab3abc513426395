/*
 * Checks the Match tab of MainActivity: the party page's cards enter a room, the love page's
 * second card opens a visitor list, and its third card asks for voice tags before voice matching.
 * Each test saves a logged-in user and builds MainActivity. It idles the main looper after every
 * click so that posted fragment and UI work is done before the next lookup. Expected data comes
 * from calling RequestClient directly with a LoginTestSupport.Reply and awaiting its data. The
 * cards helper finds a page's list through the page's background view, and layout gives the list
 * real rows so they can be clicked by index.
 */
package com.gartavo.qiudai.main.fragment;

import static android.os.Looper.getMainLooper;
import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.module.matching.VoiceMatchingActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's Match tab: its centre button opens the party page, its menu the love page. */
@RunWith(RobolectricTestRunner.class)
public class MatchFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void theMatchTabsPartyPageListsTheRoomTypesWithARoomAndEntersOne() throws Exception {
        Preferences.saveUser(LoginTestSupport.smsLogin("13912346903"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the tabs and fragments that MainActivity posts during setup settle before a tab is
        // clicked.
        shadowOf(getMainLooper()).idle();

        main.findViewById(R.id.ivTabMatch).performClick();
        shadowOf(getMainLooper()).idle();
        // R.id.svgaParty picks the party page, so the list read belongs to that page and not to
        // the love page.
        RecyclerView cards = cards(main, R.id.svgaParty);
        LoginTestSupport.Reply types = new LoginTestSupport.Reply();
        // The same request the page makes gives the expected card count and order.
        RequestClient.queryRoomTypeList(types); // one card a party room type that has a room
        JSONArray expected = JSON.parseArray(types.await().getData());
        // The card count must equal the size of the list the request returned, so each room type
        // in that list is one card.
        waitFor(() -> cards.getAdapter().getItemCount() == expected.size());
        layout(cards);
        // The first card matches entry 0 of the parsed list, which the room id assertion below
        // relies on.
        cards.getChildAt(0).performClick();

        // nextStarted returns the Intent the click started, so no real room screen is run.
        Intent room = nextStarted(main);
        assertEquals(ChatRoomEnterUtils.LIVE_ACTIVITY, room.getComponent().getClassName());
        // The card passes on the roomId of its own entry, so the cards must keep the order of the
        // returned list.
        assertEquals(expected.getJSONObject(0).getString("roomId"), room.getStringExtra("roomId"));
    }

    @Test
    public void theLovePagesWhoViewedMeCardCountsWhoOpenedMyPage() throws Exception {
        UserBean me = LoginTestSupport.smsLogin("13912346907");
        // Logging in the second user after the first makes the second the saved user, so the visit
        // below is made as the second user.
        Preferences.saveUser(LoginTestSupport.smsLogin("13912346908")); // the other user opens my page
        GodInfoActivity page = Robolectric.buildActivity(GodInfoActivity.class, new Intent().putExtra("godUid", me.getUid())).setup().get();
        // Waiting until the page shows my uid ensures the page has loaded before the saved user is
        // switched back; switching earlier could make the visit count as someone else's.
        waitFor(() -> page.findViewById(R.id.userId) != null
                && me.getUid().contentEquals(((TextView) page.findViewById(R.id.userId)).getText()));
        // From here on, the Match tab and its visitor list are read as the visited user.
        Preferences.saveUser(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();

        main.findViewById(R.id.ivTabMatch).performClick();
        shadowOf(getMainLooper()).idle();
        ViewGroup content = main.findViewById(android.R.id.content);
        // The menu is expected to be the topmost child added to android.R.id.content after the tab
        // click; a view added later would take the click instead.
        content.getChildAt(content.getChildCount() - 1).performClick(); // the menu's second entry
        shadowOf(getMainLooper()).idle();
        RecyclerView cards = cards(main, R.id.svgaLove);
        layout(cards);
        // Index 1 relies on the love page's card order; layout must run first or the child would
        // be missing.
        cards.getChildAt(1).performClick();

        Activity lookMe = launch(nextStarted(main));
        RecyclerView visitors = lookMe.findViewById(R.id.rvData);
        waitFor(() -> visitors.getAdapter().getItemCount() == 1);
        // The label resource with the count appended, for example the label followed by "1" for
        // the single visitor made above.
        assertEquals(lookMe.getString(R.string.msg_res_look_me_t1) + 1,
                ((TextView) lookMe.findViewById(R.id.tvTotal)).getText().toString());
    }

    @Test
    public void theVoiceCardAsksForTheVoicesILikeFirstThenStartsVoiceMatching() throws Exception {
        Preferences.saveUser(LoginTestSupport.smsLogin("13912346910"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.ivTabMatch).performClick();
        shadowOf(getMainLooper()).idle();
        ViewGroup content = main.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView cards = cards(main, R.id.svgaLove);
        layout(cards);
        // Index 2 is the voice card.
        cards.getChildAt(2).performClick(); // a new user has no voice of their own yet

        // The click shows a dialog rather than starting an activity, so the latest shown dialog is
        // read.
        Dialog voices = ShadowDialog.getLatestDialog();
        ViewGroup tags = voices.findViewById(R.id.flowLayout);
        // The tags come from a request, so the flow layout is empty until the reply is applied.
        waitFor(() -> tags.getChildCount() > 0);
        tags.getChildAt(0).performClick();
        voices.findViewById(R.id.btnDone).performClick();
        // The voice matching screen starts only after a tag is picked and Done is pressed.
        assertEquals(VoiceMatchingActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertFalse(voices.isShowing());
    }

    /** The card list of the match page whose background animation is the given view. */
    private static RecyclerView cards(Activity main, int background) {
        // The background view and the list share one parent, so searching from that parent finds
        // this page's list even though each page's list has the same R.id.list.
        return ((View) main.findViewById(background).getParent()).findViewById(R.id.list);
    }

    private static void layout(View view) {
        // EXACTLY specs of 1080 by 1920 give the list a real size, so it creates its visible rows
        // as children.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
