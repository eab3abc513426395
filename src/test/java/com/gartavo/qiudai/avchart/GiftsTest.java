/*
 * Holds gift-panel helpers shared by other room tests and two gift tests. listening logs a user in
 * and places them in a room, hooks hearing to collect message extensions, and then switches to a
 * fresh client, so the list belongs to that earlier app while the test goes on as someone else.
 * enter, openGiftPanel and pick build on RoomTestSupport to reach and use the panel. diamonds asks
 * the server for the current user's balance. The first test sends ten of the cheapest gift and
 * follows it into the receiver's wallet screens and another room. The second taps a timed gift
 * suggestion twice and expects one charge.
 */
package com.gartavo.qiudai.avchart;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.fragment.GiftDialogV4Fragment;
import com.gartavo.qiudai.avchart.ui.GuideSendGiftDialog;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.wallet.WalletStandIn;
import com.gartavo.qiudai.wallet.activity.CharmDetailActivity;
import com.gartavo.qiudai.wallet.activity.GiftDetailActivity;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * In a room the user sends a gift from the gift panel, and opens a box; the receiver's
 * gift list and charm income show the gift; a room with drift bottles on sale offers them.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftsTest extends RoomTestSupport {
    private static final String ROOM = "200001";

    @Before
    public void emptyCloud() {
        // Every test here starts from a reset cloud, which listening and enter rely on for a known
        // room state.
        NimCloud.reset();
    }

    /**
     * A user in the room (on a seat if seated; on the first, the owner, whose app opens the room; any other seat
     * once the owner is on hers) listening to it; then the current app is a new one.
     */
    static List<Map<String, Object>> listening(String phone, String seat) throws Exception {
        return listening(ROOM, phone, seat);
    }

    static List<Map<String, Object>> listening(String roomId, String phone, String seat) throws Exception {
        // A null seat only joins the chat room, "0" opens the room as its owner, and any other
        // value is parsed as a seat number. A non-numeric seat throws NumberFormatException.
        RoomTestSupport.login(phone);
        if (seat == null) {
            RoomTestSupport.enterChatRoom(roomId);
        } else if ("0".equals(seat)) {
            RoomTestSupport.openRoomAsOwner(roomId);
        } else {
            RoomTestSupport.takeSeat(roomId, Integer.parseInt(seat));
        }
        // The observer is registered before newClient, so it is attached to the listening user's
        // app rather than to the app the test continues with.
        List<Map<String, Object>> heard = hearing();
        NimCloud.newClient();
        return heard;
    }

    /** What the current app hears in the room from now on: the extensions of its messages. */
    static List<Map<String, Object>> hearing() {
        List<Map<String, Object>> heard = new ArrayList<>();
        // Only messages with a remote extension are kept. The list grows as the observer is
        // called, so callers must poll it rather than read it once.
        Observer<List<ChatRoomMessage>> observer = messages -> {
            for (ChatRoomMessage m : messages) {
                if (m.getRemoteExtension() != null) {
                    heard.add(m.getRemoteExtension());
                }
            }
        };
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(observer, true);
        return heard;
    }

    /** The user's room screen, as ChatRoomEnterUtils opens it. */
    static LiveActivity enter(String phone) throws Exception {
        return enter(ROOM, phone);
    }

    static LiveActivity enter(String roomId, String phone) throws Exception {
        RoomTestSupport.login(phone);
        return RoomTestSupport.enterRoom(roomId);
    }

    /** The gift panel of the user's room screen, once its gifts have loaded. */
    static GiftDialogV4Fragment openGiftPanel(String phone) throws Exception {
        return openGiftPanel(ROOM, phone);
    }

    static GiftDialogV4Fragment openGiftPanel(String roomId, String phone) throws Exception {
        LiveActivity room = enter(roomId, phone);
        Fragment[] panel = new Fragment[1];
        RoomTestSupport.waitFor(() -> {
            // The gift button is tapped again on each poll until the panel registers under its
            // tag, covering taps made before the room is ready.
            room.findViewById(R.id.gift_btn).performClick();
            panel[0] = room.getSupportFragmentManager().findFragmentByTag("GiftDialogV4Fragment");
            return panel[0] != null;
        });
        return (GiftDialogV4Fragment) panel[0];
    }

    /** Picks a gift of the panel's first page: 0 the Rose (1 diamond), 1 the Heart (10 diamonds). */
    static void pick(GiftDialogV4Fragment panel, int position) throws Exception {
        ViewPager pages = panel.getView().findViewById(R.id.vp_gift_pager);
        // The wait requires the first page to show more than one child, so both position 0 and
        // position 1 are on screen before one is clicked.
        RoomTestSupport.waitFor(() -> pages.getChildAt(0) != null && ((RecyclerView) pages.getChildAt(0)).getChildCount() > 1);
        ((RecyclerView) pages.getChildAt(0)).getChildAt(position).findViewById(R.id.layout_gift).performClick();
    }

    /** Waits as the screen runs: its frames (layout) and timers come as the clock moves on. */
    static void waitWithFrames(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each poll first advances the main looper by 50 ms of virtual time. For example, a
        // three-second animation needs about 60 polls before done can hold.
        RoomTestSupport.waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    /**
     * Reads the stored current user, asks the server for that user's wallet, and returns
     * diamondAmount. fastjson's getIntValue gives 0 when the key is absent.
     */
    static int diamonds() throws Exception {
        UserBean me = com.netease.nim.uikit.config.preference.Preferences.getUser();
        RoomTestSupport.Reply wallet = new RoomTestSupport.Reply();
        RequestClient.getAllDiamond(me.getUid(), me.getAccessToken(), wallet);
        return com.alibaba.fastjson.JSON.parseObject(wallet.await().getData()).getIntValue("diamondAmount");
    }

    @Test
    public void tenRosesToTheOwnerOnHerSeatCostTheirDiamondsAndTheRoomSeesThem() throws Exception {
        // The owner opens the room from seat 0 and listens, and the gift is then sent from the
        // second user's fresh app.
        List<Map<String, Object>> heard = listening("13800000001", "0");
        GiftDialogV4Fragment panel = openGiftPanel("13800000002");
        int before = diamonds();
        View view = panel.getView();
        pick(panel, 0);
        view.findViewById(R.id.btn_show_gift_count).performClick(); // the count menu
        RecyclerView counts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recyclerview_gift_count);
        counts.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        counts.layout(0, 0, 400, 2000); // as the shown menu is laid out
        // Only the row whose count reads "10" is clicked. If none matches, no count is chosen, and
        // the ten-diamond check below fails.
        for (int i = 0; i < counts.getChildCount(); i++) {
            if ("10".contentEquals(((TextView) counts.getChildAt(i).findViewById(R.id.tv_count)).getText())) {
                counts.getChildAt(i).findViewById(R.id.layout_count).performClick();
            }
        }
        view.findViewById(R.id.btn_gift).performClick();

        // The panel's own balance label must fall by the cost before the server is asked. For
        // example, 200 becomes the text "190".
        RoomTestSupport.waitFor(() -> ((TextView) view.findViewById(R.id.tv_zuanshi)).getText().toString().equals(String.valueOf(before - 10)));
        assertEquals(before - 10, diamonds());
        // Messages whose action is "2-1" are taken as the gift broadcast, and the first one heard
        // is the one checked.
        RoomTestSupport.waitFor(() -> heard.stream().anyMatch(m -> "2-1".equals(m.get("action"))));
        Map<String, Object> gift = heard.stream().filter(m -> "2-1".equals(m.get("action"))).findFirst().get();
        assertEquals("Rose", gift.get("title"));
        assertEquals(10, gift.get("num"));
        assertEquals("[wp_100001]", String.valueOf(gift.get("to"))); // the owner once, though on her seat too

        // the owner's wallet lists it: newest first among the gifts she received, and as charm income
        UserBean luna = com.gartavo.qiudai.login.LoginTestSupport.smsLogin("13800000001");
        com.netease.nim.uikit.config.preference.Preferences.saveUser(luna);
        GiftDetailActivity gifts = Robolectric.buildActivity(GiftDetailActivity.class).setup().get();
        RoomTestSupport.waitFor(() -> !gifts.getSupportFragmentManager().getFragments().isEmpty()
                && gifts.getSupportFragmentManager().getFragments().get(0).getView() != null);
        ListView received = gifts.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_wallet_list);
        RoomTestSupport.waitFor(() -> received.getAdapter() != null && received.getAdapter().getCount() > 0);
        // The row is built straight from the adapter, so no list layout is needed to read the
        // newest entry.
        View row = received.getAdapter().getView(0, null, received);
        assertEquals("Rosex10", ((TextView) row.findViewById(R.id.gift_detail_gift_name)).getText().toString());
        assertEquals("Kai", ((TextView) row.findViewById(R.id.gift_detail_item_user_name)).getText().toString());
        CharmDetailActivity charm = Robolectric.buildActivity(CharmDetailActivity.class).setup().get();
        RoomTestSupport.waitFor(() -> charm.getSupportFragmentManager().getFragments().get(0).getView() != null);
        RecyclerView income = charm.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.mRecycle);
        RoomTestSupport.waitFor(() -> income.getAdapter().getItemCount() > 1); // the total, then the lines
        income.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        income.layout(0, 0, 1080, 1920);
        // Child 1 is the first income line, since child 0 is the total.
        assertEquals("Gift: Rose x10 from Kai", ((TextView) income.getChildAt(1)
                .findViewById(R.id.diamond_detail_item_title)).getText().toString());

        // in Kai's room drift bottles are on sale: its bottle button takes the box button's place
        NimCloud.newClient();
        RoomTestSupport.login("13800000004");
        LiveActivity kaisRoom = RoomTestSupport.enterRoom("200002");
        RoomTestSupport.waitFor(() -> kaisRoom.findViewById(R.id.iv_open_box).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, kaisRoom.findViewById(R.id.iv_open_bottle).getVisibility());
    }

    @Test
    public void theRoomsGiftSuggestionTappedTwiceGivesOneGift() throws Exception {
        listening("200002", "13800000002", "0"); // Kai's room, so Luna's room ranks stay as InRoomRanksTest counts them
        UserBean me = RoomTestSupport.login("13912340571"); // a new user, who has given no gift yet
        RoomTestSupport.Reply order = new RoomTestSupport.Reply();
        RequestClient.recharge(me.getUid(), me.getAccessToken(), "1", 3, 1, order); // 100 diamonds, by Alipay
        order.await();
        // The order just created is paid, so the new user holds 100 diamonds before entering the
        // room.
        WalletStandIn.payOrder(WalletStandIn.lastOrderId(me.getUid()));
        LiveActivity room = RoomTestSupport.enterRoom("200002");
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1)); // a minute in, the room suggests a Rose for the host
        // The suggestion is found among the activity's fragments. If it never appeared, get()
        // throws NoSuchElementException and the test fails.
        GuideSendGiftDialog guide = (GuideSendGiftDialog) room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GuideSendGiftDialog).findFirst().get();
        View send = guide.getView().findViewById(R.id.btn);
        send.performClick();
        send.performClick(); // again, before the answer
        // Waiting until every request has been answered makes the balance read next final,
        // including any effect of the second tap.
        RoomTestSupport.waitFor(LoginTestSupport::allAnswered);
        // One Rose at 1 diamond leaves 100 - 1 = 99. A second charge would leave 98.
        assertEquals(99, diamonds());
    }
}
