/*
 * A dispatch round trip across two users sharing one IM backend. The host logs in, fetches IM
 * credentials from the backend, and logs the IM client in. The host then enters a room by its id
 * through ChatRoomEnterUtils, builds LiveActivity from the started intent, and submits
 * OneKeyDispatchActivity with the defaults it preloads. A second user, on a fresh IM client, then
 * opens the chat with the dispatch account, where the card must be the only message and must lead
 * back to the same room. Static state shared across screens is set or cleared here in a fixed
 * order: the IM account, the DemoCache account and room, RtcEngine, and permissions.
 */
package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.mode.IMLoginBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import io.agora.rtc.RtcEngine;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** One-key dispatch: the host of a dispatch room taps the room's dispatch button, keeps the first game and level, sends a remark; a god of the game gets its card. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyDispatchActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class, so every test in it talks to the same server and its seed.
        StandInServer.start();
    }

    @Test
    public void theHostOfADispatchRoomSendsADispatchFromTheRoom() throws Exception {
        // Reset first, so the IM state this test builds starts from NimCloud's reset.
        NimCloud.reset();
        UserBean owen = loginAs("13800000054"); // Owen, whose room is a dispatch room (the stand-in's seed)
        // The IM account id is the IM head prefix plus the uid; the receiver's is built the same
        // way below.
        DemoCache.setAccount(StaticData.getIMHead() + owen.getUid());
        Reply im = new Reply();
        RequestClient.getIMAccount(owen.getUid(), owen.getAccessToken(), im);
        IMLoginBean account = im.await().getObject(IMLoginBean.class);
        // Logs in with the username and password the backend handed out just above.
        NIMClient.getService(AuthService.class).login(new LoginInfo(account.getUsername(), account.getPassword()));
        // Cleared before entering, so the room entry starts with no remembered room id;
        // RtcEngine.destroy drops any engine instance left in the process.
        DemoCache.setRoomId(null);
        RtcEngine.destroy();
        // Granted up front, so any check the room makes for audio permission finds it already
        // given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        // A bare Activity serves only as the context that starts screens, so nextStarted can read
        // what it launched.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ChatRoomEnterUtils.getInstance().enterRoomByGame(list, "200004");
        // The controller is kept so that the finally block can drive the room through pause, stop
        // and destroy.
        ActivityController<LiveActivity> room = Robolectric.buildActivity(LiveActivity.class, LoginTestSupport.nextStarted(list)).setup();
        try {
            View dispatch = room.get().findViewById(R.id.layout_paidai_button);
            // The dispatch button becomes visible only after the room's details arrive, so
            // clicking earlier would hit a hidden view.
            waitFor(() -> dispatch.getVisibility() == View.VISIBLE);
            dispatch.performClick();
            OneKeyDispatchActivity activity = LoginTestSupport.launch(LoginTestSupport.nextStarted(room.get()));
            TextView type = activity.findViewById(R.id.tv_type_name);
            // The game and level are filled in asynchronously; an empty type name means the
            // defaults are not loaded yet.
            waitFor(() -> type.getText().length() > 0);
            assertEquals("Honor of Kings", type.getText().toString());
            assertEquals("Bronze", ((TextView) activity.findViewById(R.id.tv_level)).getText().toString());

            ((EditText) activity.findViewById(R.id.et_jiedan_tip)).setText("Need a jungler");
            activity.findViewById(R.id.btn_submit).performClick();
            // The screen finishes only after the dispatch is accepted, and the toast text confirms
            // it.
            waitFor(activity::isFinishing);
            assertEquals(activity.getString(R.string.msg_code_chat_one_key_paidan_ok), ShadowToast.getTextOfLatestToast());
        } finally {
            // Runs even when an assertion fails, so the room is torn down and its id cleared
            // before the second user's part.
            room.pause().stop().destroy();
            DemoCache.setRoomId(null);
        }

        // Luna offers Honor of Kings: the card comes to her chat with the dispatch account, and takes her into the room
        UserBean luna = loginAs("13800000001");
        // A new client lets the second account log in separately, so the dispatch message is
        // received as that user.
        NimCloud.newClient();
        LoginTestSupport.imLogin(luna);
        NimUIKitImpl.setAccount(StaticData.getIMHead() + luna.getUid());
        // Opens the one-to-one session with the dispatch account id, and the chat screen is built
        // from the intent this starts.
        NimUIKit.startP2PSession(list, StaticData.getPaiDanID());
        P2PMessageActivity chat = LoginTestSupport.launch(LoginTestSupport.nextStarted(list));
        RecyclerView messages = chat.findViewById(R.id.messageListView);
        // Exactly one message is expected, the dispatch card; more would mean leftover messages
        // from another run.
        waitFor(() -> messages.getAdapter().getItemCount() == 1);
        // The message list is given a full-screen layout so that the card at position 0 is bound.
        messages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        messages.layout(0, 0, 1080, 1920);
        View card = messages.getChildAt(0);
        assertEquals("游戏：Honor of Kings", ((TextView) card.findViewById(R.id.tv_game_name)).getText().toString());
        assertEquals("要求：Need a jungler", ((TextView) card.findViewById(R.id.tv_content)).getText().toString());
        card.findViewById(R.id.btn_toChat).performClick();
        // The card's button must start a screen whose roomId extra is the room the host dispatched
        // from.
        assertEquals("200004", LoginTestSupport.nextStarted(chat).getStringExtra("roomId"));
    }
}
