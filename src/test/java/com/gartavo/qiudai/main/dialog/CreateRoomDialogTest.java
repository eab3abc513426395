package com.gartavo.qiudai.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.model.BlackRoomBean;
import com.gartavo.qiudai.main.model.BlackTeamCategoryBean;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 13: a team room is created for a game; a user who has a room already is told so and enters none; the
 * owner changes the room in the same dialog and its password stays.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRoomDialogTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void aUserWithARoomAlreadyIsToldSoAndEntersNone() throws Exception {
        Preferences.saveUser(LoginTestSupport.smsLogin("13800000001")); // Luna, whose room is 200001
        LoginTestSupport.Reply games = new LoginTestSupport.Reply();
        RequestClient.getBlackTeamCategoryList(games);
        BlackTeamCategoryBean game = JSON.parseArray(games.await().getData()).getJSONObject(0)
                .getJSONArray("blackTeamCategorys").getObject(0, BlackTeamCategoryBean.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CreateRoomDialog dialog = new CreateRoomDialog();
        dialog.setData(game, null); // as the all-games dialog opens it for the picked game
        dialog.show(host.getSupportFragmentManager());
        shadowOf(host.getMainLooper()).idle();

        ((EditText) dialog.getView().findViewById(R.id.editName)).setText("Ranked tonight");
        dialog.getView().findViewById(R.id.btnCreate).performClick();
        LoginTestSupport.waitFor(() -> "You have a room already".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(host).getNextStartedActivity());
        LoginTestSupport.Reply mine = new LoginTestSupport.Reply();
        RequestClient.existRoom(mine);
        assertEquals("200001", mine.await().getData());

        // the owner of a team room changes it in the same dialog: it shows the password the room has and keeps it
        Preferences.saveUser(LoginTestSupport.smsLogin("13800000002")); // Kai, whose team room is 200002
        assertEquals("", changeMyRoom(game, "1357"));
        assertEquals("1357", changeMyRoom(game, null));
        assertEquals("1357", changeMyRoom(game, "")); // open again, as the other tests find it
    }

    /**
     * Opens the dialog on the user's own team room as the live tab's "my room" button does, sets the
     * password (null: leaves it as shown) and saves; answers the password the dialog showed.
     */
    private static String changeMyRoom(BlackTeamCategoryBean game, String password) throws Exception {
        LoginTestSupport.Reply mine = new LoginTestSupport.Reply();
        RequestClient.getMyRoom(mine);
        BlackRoomBean room = mine.await().getObject(BlackRoomBean.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CreateRoomDialog dialog = new CreateRoomDialog();
        dialog.setData(game, room);
        dialog.show(host.getSupportFragmentManager());
        shadowOf(host.getMainLooper()).idle();
        EditText pwd = dialog.getView().findViewById(R.id.editPwd);
        String shown = pwd.getText().toString();
        if (password != null) {
            pwd.setText(password);
        }
        ShadowToast.reset();
        dialog.getView().findViewById(R.id.btnCreate).performClick();
        LoginTestSupport.waitFor(() -> "修改房间成功".equals(ShadowToast.getTextOfLatestToast()));
        return shown;
    }
}
