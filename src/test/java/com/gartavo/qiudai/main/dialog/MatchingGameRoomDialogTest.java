package com.gartavo.qiudai.main.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Game team rooms: matching into a gang-up room of the picked game. */
@RunWith(RobolectricTestRunner.class)
public class MatchingGameRoomDialogTest {
    private FragmentActivity host;

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        Preferences.saveUser(LoginTestSupport.smsLogin("13912340911"));
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void matchingAGameWithAnOpenTeamRoomEntersIt() throws Exception {
        MatchingGameRoomDialog dialog = match(1); // Honor of Kings: Kai's ranked room is open
        LoginTestSupport.waitFor(() -> text(dialog, R.id.tvContent).equals(host.getString(R.string.msg_code_tips_matching_success)));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));

        Intent room = LoginTestSupport.nextStarted(host);
        assertEquals(ChatRoomEnterUtils.LIVE_ACTIVITY, room.getComponent().getClassName());
        assertEquals("200002", room.getStringExtra("roomId"));
    }

    @Test
    public void aGameWithNoTeamRoomOffersARetry() throws Exception {
        MatchingGameRoomDialog dialog = match(2); // PUBG Mobile: no team room
        LoginTestSupport.waitFor(() -> text(dialog, R.id.btn).equals(host.getString(R.string.msg_code_btn_matching_retry)));
        assertEquals(host.getString(R.string.msg_code_tips_error_matching_black_room), text(dialog, R.id.tvContent));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * The dialog as the game match page (MatchGameFragment, which nothing shows) opens it for a
     * game; the request goes out 4 s into the animation.
     */
    private MatchingGameRoomDialog match(int categoryId) {
        MatchingGameRoomDialog dialog = new MatchingGameRoomDialog();
        dialog.setData(categoryId);
        dialog.show(host.getSupportFragmentManager());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        return dialog;
    }

    private static String text(MatchingGameRoomDialog dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }
}
