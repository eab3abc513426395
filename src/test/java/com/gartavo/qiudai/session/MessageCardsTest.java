/*
 * Renders custom IM messages in a MessageFragment and checks that each card shows what its
 * attachment and the backend supply. Setup logs uid 100002 in to the backend and IM on one
 * NimCloud client and opens a one-to-one chat with the system account. A second client then logs
 * in as that system account. send switches the current client and UI-kit account to the system,
 * sends a custom message to the user, then switches back and idles the looper so the fragment
 * receives it. Cards that fill in details from the backend are polled.
 */
package com.gartavo.qiudai.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.session.extension.CardAttachment;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.util.DaiDaiMessageUtils;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MessageCardsTest {
    /**
     * The system account is the chat's peer and the sender of every message.
     */
    private static final String SYSTEM = StaticData.getSystemID();
    /**
     * The user's IM account: the IM head prefix plus uid 100002, matching the SMS login in setUp.
     */
    private static final String KAI = StaticData.getIMHead() + "100002";

    /**
     * Two clients share one NimCloud, and NimCloud.use picks which one the SDK calls go through.
     */
    private NimCloud.Client kai;
    private NimCloud.Client system;
    private RecyclerView list;

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        // Resetting clears IM state left by earlier tests, so each chat starts empty, which the
        // count checks in shownCards rely on.
        NimCloud.reset();
        UserBean me = LoginTestSupport.smsLogin("13800000002");
        Preferences.saveUser(me);
        kai = NimCloud.newClient();
        LoginTestSupport.imLogin(me);
        // The UI kit's current account must be the user's when the fragment is built.
        NimUIKitImpl.setAccount(KAI);
        MessageFragment chat = new MessageFragment();
        Bundle args = new Bundle();
        args.putString("account", SYSTEM);
        args.putSerializable("type", SessionTypeEnum.P2P);
        chat.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists after the idle.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        idle();
        list = chat.getView().findViewById(R.id.messageListView);
        system = NimCloud.newClient();
        // The system logs in last, after the chat is open, and send then switches clients for each
        // message.
        login(SYSTEM); // the backend's own account, which no user logs in to
    }

    @Test
    public void anOrderNoticeShowsAsItsCardWithTheReasonItNames() {
        Map<String, Object> extension = new HashMap<>();
        // action and reason go in the remote extension, and the reason code 2 is rendered into the
        // [{}] slot of the content.
        extension.put("action", "6-1");
        extension.put("reason", 2);
        send(new CardAttachment.QiuDaiTip(JSON.toJSONString(extension)), "订单已取消，原因：[{}]", extension);

        View card = shownCard();
        TextView label = card.findViewById(R.id.message_item_notification_label);
        assertNotNull(label);
        assertEquals("订单已取消，原因：政治敏感", label.getText().toString());
    }

    @Test
    public void aGreetingShowsTheSendersProfile() {
        Map<String, Object> user = new HashMap<>();
        // The constellation number in the sender's user map is shown on the card as its sign's
        // name.
        user.put("constellation", 5);
        Map<String, Object> extension = new HashMap<>();
        extension.put("user", user);
        CardAttachment.SayHello hello = new CardAttachment.SayHello(JSON.toJSONString(extension));
        send(hello, null, extension);

        TextView constellation = shownCard().findViewById(R.id.tvConstellation);
        assertEquals("金牛座", constellation.getText().toString());
    }

    @Test
    public void scrolledGreetingsEachShowTheirOwnSendersAge() {
        // Twelve greetings overflow a 400-pixel list, so scrolling rebinds reused holders. Odd
        // positions carry a birthday and even ones carry none.
        for (int i = 0; i < 12; i++) { // every second sender gives a birthday
            Map<String, Object> user = new HashMap<>();
            if (i % 2 == 1) {
                user.put("birthday", "2000-01-01");
            }
            Map<String, Object> extension = new HashMap<>();
            extension.put("user", user);
            send(new CardAttachment.SayHello(JSON.toJSONString(extension)), null, extension);
        }

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        // Twenty steps up and twenty down, checking every visible card at each step, so an age row
        // left visible by a reused holder fails.
        for (int step = 0; step < 40; step++) { // up through the chat and down again, the rows' holders reused
            list.layout(0, 0, 1080, 400);
            for (int i = 0; i < list.getChildCount(); i++) {
                View card = list.getChildAt(i);
                // The expectation comes from the adapter position, because the order of children
                // shifts as the list scrolls.
                boolean hasBirthday = list.getChildAdapterPosition(card) % 2 == 1;
                assertEquals(hasBirthday ? View.VISIBLE : View.GONE, card.findViewById(R.id.llAge).getVisibility());
            }
            list.scrollBy(0, step < 20 ? -100 : 100);
        }
    }

    @Test
    public void anOrderANoticeAndASharedPlayerShowAsTheirCards() throws Exception {
        Map<String, Object> orderExtension = new HashMap<>();
        // The card fetches this seeded order from the backend to show its game name and price.
        orderExtension.put("orderId", "O100055"); // Remy's singing with Kai, waiting for him (the stand-in's seed)
        send(new CardAttachment.Order(JSON.toJSONString(orderExtension)), "新订单", orderExtension);
        Map<String, Object> notice = new HashMap<>();
        notice.put("title", "维护公告");
        notice.put("content", "今晚服务器维护");
        Map<String, Object> noticeExtension = new HashMap<>();
        // details is a JSON string of a list nested inside the extension, not a list itself.
        noticeExtension.put("details", JSON.toJSONString(Collections.singletonList(notice)));
        send(new CardAttachment.OfficialNotice(JSON.toJSONString(noticeExtension)), "", noticeExtension);
        Map<String, Object> shareExtension = new HashMap<>();
        shareExtension.put("action", "12-1");
        send(new CardAttachment.PlayerShare(JSON.toJSONString(shareExtension)),
                DaiDaiMessageUtils.getShareUrl("100001"), shareExtension);

        // Both cards fill in after backend replies, so the wait polls until the third card has the
        // nickname and the first has the game. The nickname ID comes from another module's R
        // class.
        LoginTestSupport.waitFor(() -> "Luna".equals(text(shownCards(3).get(2), com.solbevex.nuanting.R.id.tv_nickname))
                && "Singing".equals(text(shownCards(3).get(0), R.id.tv_game_name)));
        assertEquals("￥2", text(shownCards(3).get(0), R.id.tv_price));
        assertEquals("维护公告", text(shownCards(3).get(1), R.id.tv_notice_title));
    }

    private void send(CardAttachment attachment, String content, Map<String, Object> extension) {
        NimCloud.use(system);
        NimUIKitImpl.setAccount(SYSTEM);
        // The content may be null, as for a greeting, or empty, as for the notice.
        IMMessage message = MessageBuilder.createCustomMessage(KAI, SessionTypeEnum.P2P, content, attachment);
        message.setRemoteExtension(extension);
        // The second argument false sends the message as new rather than as a resend.
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        NimCloud.use(kai);
        NimUIKitImpl.setAccount(KAI);
        // Idling delivers the message to the fragment before the caller lays out the list.
        idle();
    }

    private View shownCard() {
        return shownCards(1).get(0);
    }

    /** The cards of the chat's count messages, laid out as shown, oldest first. */
    private List<View> shownCards(int count) {
        // A 1920-pixel height fits every card these tests send, so child i is message i.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The count check catches leftover or missing messages before views are read by index.
        assertEquals(count, list.getAdapter().getItemCount());
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            cards.add(list.getChildAt(i));
        }
        return cards;
    }

    private static String text(View card, int id) {
        TextView view = card.findViewById(id);
        return view.getText().toString();
    }

    private static void login(String account) {
        // The token is a fixed string used for every login here.
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, "token"));
        NimUIKitImpl.setAccount(account);
        idle();
    }

    private static void idle() {
        // Runs everything posted to the main thread, including IM callbacks and fragment work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shared room card: the card names the room the backend describes, and a tap takes the user into it. */
    @Test
    public void aSharedRoomShowsItsNameAndATapEntersIt() throws Exception {
        // The card takes the room ID 200001 from the roomid parameter of the shared link.
        String link = com.netease.nim.uikit.net.UrlManager.INSTANCE.getH5Head() + "/room/index.html?roomid=200001";
        send(new CardAttachment.RoomShare("{}"), link, new HashMap<>());

        TextView name = shownCard().findViewById(R.id.tv_room_name);
        // The name and its type prefix arrive after the card binds, so the text is polled.
        LoginTestSupport.waitFor(() -> "[CP]Luna's Night Songs".equals(name.getText().toString())); // its type, from the dictionary
        shownCard().findViewById(R.id.layout_card_to_room).performClick();
        android.content.Intent[] started = new android.content.Intent[1];
        // The start may follow a reply, so the next started activity is polled. The array carries
        // it out of the lambda.
        LoginTestSupport.waitFor(() ->
                (started[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The room screen receives the room ID under the key roomId.
        assertEquals("200001", started[0].getStringExtra("roomId"));
    }
}
