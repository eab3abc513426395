/*
 * Follows a new user's profile completion. After an SMS login the user is stored and handed to
 * ImproveDataUtil, whose jumpImproveData must start ImproveDataV2Activity. Finishing that screen
 * must save the nickname, an avatar and finished base info on the backend, which the test reads
 * back through getToken. saveUser and setData come before jumpImproveData, as in a login, and each
 * screen is used only after its asynchronous name and avatar loads are waited for. The second test
 * checks that an uploaded photo survives a gender switch that reloads the offered avatars.
 */
package com.gartavo.qiudai.module.login;

import static android.os.Looper.getMainLooper;
import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.module.data.ImproveDataUtil;
import com.gartavo.qiudai.module.data.ImproveDataV2Activity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** A new user's first login asks for the profile; avatar, nickname and birthday go to the backend. */
@RunWith(RobolectricTestRunner.class)
public class ProfileCompletionTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void theCompletedProfileIsSavedAndTheMainScreenOpens() throws Exception {
        UserBean user = LoginTestSupport.smsLogin("13912345803");
        Preferences.saveUser(user);
        // as a login does once the user is known
        ImproveDataUtil.getInstance().setData(user, user.isNew(), user.isFinishBaseInfo());
        ImproveDataUtil.getInstance().jumpImproveData(RuntimeEnvironment.getApplication());
        // The util is given the application context, so the started intent is taken from the
        // application's shadow, not from an activity's.
        Intent improve = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImproveDataV2Activity.class.getName(), improve.getComponent().getClassName());

        ImproveDataV2Activity screen = launch(improve);
        System.out.println(LoginTestSupport.describe(screen));
        EditText name = screen.findViewById(R.id.et_name);
        RecyclerView avatars = screen.findViewById(R.id.list_horizontal);
        // a proposed name, and the backend's avatars after the upload slot
        waitFor(() -> name.length() > 0 && avatars.getAdapter().getItemCount() > 1);
        // Idling the main looper for half a second lets the screen's delayed posts run before any
        // input is typed.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        // a name with a word of the server's filter (the dictionary the app loads as it starts) is refused
        name.setText("Nova代充");
        screen.findViewById(R.id.btn_start).performClick();
        assertEquals(screen.getString(R.string.msg_code_nick_have_sensitive_word), ShadowToast.getTextOfLatestToast());
        // The refusal happens before any navigation, so no activity may have been started.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // the user's own name instead of the proposed one
        String nickname = "Nova803";
        name.setText(nickname);
        screen.findViewById(R.id.btn_start).performClick();

        Intent main = nextStarted(screen);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A first completion must pass isShowNewBag as true to the main screen.
        assertTrue(main.getBooleanExtra("isShowNewBag", false));
        assertTrue(ImproveDataUtil.getInstance().isHasImprove());
        LoginTestSupport.Reply reply = new LoginTestSupport.Reply();
        // getToken with the user's uid and access token returns the saved profile as JSON, which
        // is how the backend's stored values are checked.
        RequestClient.getToken(user.getUid(), user.getAccessToken(), reply);
        JSONObject saved = JSONObject.parseObject(reply.await().getData());
        assertEquals(nickname, saved.getString("nickname"));
        assertTrue(saved.getBooleanValue("finishBaseInfo"));
        // Only a non-empty avatar is required, since any offered avatar may have been chosen.
        assertTrue(saved.getString("avatar").length() > 0);
    }

    @Test
    public void theUploadedPhotoStaysTheAvatarAfterTheGenderChanges() throws Exception {
        UserBean user = LoginTestSupport.smsLogin("13912345805");
        Preferences.saveUser(user);
        ImproveDataUtil.getInstance().setData(user, user.isNew(), user.isFinishBaseInfo());
        ImproveDataUtil.getInstance().jumpImproveData(RuntimeEnvironment.getApplication());
        ImproveDataV2Activity screen = launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView avatars = screen.findViewById(R.id.list_horizontal);
        waitFor(() -> avatars.getAdapter().getItemCount() > 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));

        // the user's own photo in the upload slot
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Measuring with zero specs and laying out at 1000 by 300 gives the list a size, so its
        // first holder exists.
        avatars.measure(0, 0);
        avatars.layout(0, 0, 1000, 300);
        avatars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_avatar).performClick();
        File photo = new File(screen.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 72 by 72 JPEG is written to the cache, so the upload has a valid image file
            // to send.
            Bitmap.createBitmap(72, 72, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker is answered by feeding its started intent back with RESULT_OK and the extra
        // file_path, as a photo picker would.
        shadowOf(screen).receiveResult(nextStarted(screen), Activity.RESULT_OK, new Intent().putExtra("file_path", photo.getPath()));
        // The upload must finish before the gender changes, so the avatar reload cannot race with
        // it.
        waitFor(LoginTestSupport::allAnswered);
        // then she switches to female, which reloads the offered avatars
        screen.findViewById(R.id.iv_female).performClick();
        waitFor(LoginTestSupport::allAnswered);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        ((EditText) screen.findViewById(R.id.et_name)).setText("Nova805");
        screen.findViewById(R.id.btn_start).performClick();
        nextStarted(screen);

        LoginTestSupport.Reply reply = new LoginTestSupport.Reply();
        RequestClient.getToken(user.getUid(), user.getAccessToken(), reply);
        String avatar = JSONObject.parseObject(reply.await().getData()).getString("avatar");
        // the key her upload was stored under, not one of the offered avatars (head/...)
        assertTrue(avatar, avatar.startsWith("u/"));
    }
}
