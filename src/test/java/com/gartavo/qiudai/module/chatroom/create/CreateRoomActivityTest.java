/*
 * Checks room creation: the live tab's ChatRoomHomeFragment leads a verified user without a room
 * to CreateRoomActivity, where a type, a cover and a name create a room that the user is then
 * taken into. A second test shows that pressing create without a cover only shows a toast. The
 * cover picker's result is faked with receiveResult and a small JPEG written to the cache
 * directory. The outcome is judged by RequestClient.getMyRoom on the backend, not only by the UI.
 */
package com.gartavo.qiudai.module.chatroom.create;

import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.smsLogin;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.gartavo.qiudai.main.fragment.ChatRoomHomeFragment;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

/** A verified user without a room starts one from the live tab, picks a type, a cover and a name, and is taken into it. */
@RunWith(RobolectricTestRunner.class)
public class CreateRoomActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void theNewRoomIsOpenedAndIsTheUsersRoom() throws Exception {
        // This account is verified and has no room, which is what sends the search button to room
        // creation.
        Preferences.saveUser(smsLogin("13800000021")); // Iris: verified, no room yet
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The bare FragmentActivity needs the app theme for the fragment's themed views to
        // inflate.
        main.setTheme(R.style.AppTheme);
        ChatRoomHomeFragment home = ChatRoomHomeFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The search button is where the home screen offers room creation; a dialog appears first.
        home.requireView().findViewById(R.id.ivSearch).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Dismissing the notice with btn_know is what starts CreateRoomActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_know).performClick();
        CreateRoomActivity screen = launch(nextStarted(main));
        RecyclerView types = screen.findViewById(R.id.rv_room_type);
        waitFor(() -> types.getAdapter().getItemCount() > 0);
        types.measure(0, 0);
        types.layout(0, 0, 1000, 2000);
        // findViewHolderForAdapterPosition returns null until the list is laid out, hence the
        // measure and layout just above.
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The create button exists only once a type is chosen.
        waitFor(() -> screen.findViewById(R.id.btn_create) != null);

        // Tapping the cover starts a picker activity, whose result is supplied below.
        screen.findViewById(R.id.iv_cover).performClick();
        File cover = new File(screen.getCacheDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            // A 64 by 64 bitmap saved as JPEG at quality 90 gives the upload a real image file.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Feeds the picker's request back as RESULT_OK with file_path pointing at that JPEG, as a
        // real picker would.
        shadowOf(screen).receiveResult(nextStarted(screen), Activity.RESULT_OK, new Intent().putExtra("file_path", cover.getPath()));
        // The progress dialog closes when the upload finishes; creating before then would have no
        // cover.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the upload's progress
        ((EditText) screen.findViewById(R.id.et_room_name)).setText("Tea Talk");
        screen.findViewById(R.id.btn_create).performClick();

        Intent room = nextStarted(screen);
        assertEquals(ChatRoomEnterUtils.LIVE_ACTIVITY, room.getComponent().getClassName());
        Reply mine = new Reply();
        RequestClient.getMyRoom(mine);
        JSONObject made = JSON.parseObject(mine.await().getData());
        // The room's id key is "roomid" here but the Intent extra is "roomId".
        assertEquals(room.getStringExtra("roomId"), made.getString("roomid"));
        assertEquals("Tea Talk", made.getString("name"));
        // A non-empty icon shows that the uploaded cover was stored on the room.
        assertFalse(made.getJSONObject("extInfo").getString("icon").isEmpty());
    }

    @Test
    public void aRoomIsNotCreatedWithoutACover() throws Exception {
        // With no avatar, nothing fills the cover, so the missing-cover check is reached.
        Preferences.saveUser(smsLogin("13912348832")); // no avatar to offer as the cover
        CreateRoomActivity screen = Robolectric.buildActivity(CreateRoomActivity.class).setup().get();
        RecyclerView types = screen.findViewById(R.id.rv_room_type);
        waitFor(() -> types.getAdapter().getItemCount() > 0);
        types.measure(0, 0);
        types.layout(0, 0, 1000, 2000);
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> screen.findViewById(R.id.btn_create) != null);
        screen.findViewById(R.id.btn_create).performClick();

        assertEquals("请上传房间封面", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the user was not taken into any room.
        assertNull(shadowOf(screen).getNextStartedActivity());
        Reply mine = new Reply();
        RequestClient.getMyRoom(mine);
        // The reply's data parses to null, meaning the backend holds no room for this user.
        assertNull(JSON.parseObject(mine.await().getData()));
    }
}
