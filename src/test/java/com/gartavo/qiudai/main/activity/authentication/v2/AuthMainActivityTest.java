/*
 * Runs manual certification end to end. The manual tab of AuthMainActivity is selected and each
 * ID-card side is tapped. The camera intent this starts is answered with a small JPEG written to
 * the cache directory. After both uploads, the name and ID number are sent. The screen then starts
 * AuthResultActivity and finishes, and the backend's authentication info for the user must show
 * status 1. Results reach the screen through Robolectric's receiveResult, so no camera runs, and
 * cardPicture supplies the file each result points at.
 */
package com.gartavo.qiudai.main.activity.authentication.v2;

import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.gartavo.qiudai.login.LoginTestSupport;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gartavo.qiudai.ProfileBackend;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.AuthenticationInfoBean;
import com.gartavo.qiudai.module.widget.IDCardView;
import com.gartavo.qiudai.module.widget.idcardcamera.camera.CameraActivity;
import com.gartavo.qiudai.module.widget.idcardcamera.camera.IDCardCamera;
import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

/** The current flow: manual certification with both ID-card sides taken through the card camera. */
@RunWith(RobolectricTestRunner.class)
public class AuthMainActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void bothCardSidesUploadedAndTheFormSentLeaveTheCertificationUnderReview() throws Exception {
        UserBean user = loginAs("13800000004");
        AuthMainActivity screen = Robolectric.buildActivity(AuthMainActivity.class).setup().get();
        ((TabLayout) screen.findViewById(R.id.tabType)).getTabAt(1).view.performClick(); // the manual tab
        // Idling the main looper lets the tab switch attach AuthManualFragment before the
        // fragments are searched.
        shadowOf(screen.getMainLooper()).idle();
        Fragment manual = null;
        // The manual fragment is found by type among the attached fragments; if the tab click did
        // not add one, manual stays null and the lookups below throw.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof AuthManualFragment) manual = f;
        }

        // Front first, then back: each pass taps the side's view, checks the camera intent it
        // starts and feeds back a picture.
        for (int side : new int[]{IDCardCamera.TYPE_IDCARD_FRONT, IDCardCamera.TYPE_IDCARD_BACK}) {
            IDCardView card = manual.requireView().findViewById(side == IDCardCamera.TYPE_IDCARD_FRONT ? R.id.iv_front : R.id.iv_back);
            card.performClick();
            Intent camera = shadowOf(screen).getNextStartedActivity();
            assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
            // take_type tells the camera which side to take; the 0 default is used only if the
            // extra is missing.
            assertEquals(side, camera.getIntExtra("take_type", 0));
            // Answering with RESULT_CODE and an image_path extra stands for the camera returning a
            // photo, which the card view then uploads.
            shadowOf(screen).receiveResult(camera, IDCardCamera.RESULT_CODE,
                    new Intent().putExtra("image_path", cardPicture(screen.getCacheDir(), side)));
            TextView status = card.findViewById(R.id.tv_status);
            // The status turns to the re-upload label once this side's upload is done; waiting
            // here keeps the next side from starting early.
            waitFor(() -> "重新上传".equals(status.getText().toString()));
        }

        ((EditText) manual.requireView().findViewById(R.id.et_real_name)).setText("张三");
        ((EditText) manual.requireView().findViewById(R.id.et_idcard)).setText("11010519491231002X");
        manual.requireView().findViewById(R.id.next).performClick();
        // The form is sent to the backend, and the screen finishes only after the submission is
        // accepted.
        waitFor(screen::isFinishing);

        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(AuthResultActivity.class.getName(), result.getComponent().getClassName());
        // The manual path passes isAliResult as false; the true default makes a missing extra fail
        // this check.
        assertFalse(result.getBooleanExtra("isAliResult", true));
        LoginTestSupport.Reply info = new LoginTestSupport.Reply();
        RequestClient.queryUserAuthenticationInfo(user.getUid(), info);
        assertEquals(1, info.await().getObject(AuthenticationInfoBean.class).getStatus().intValue());
    }

    private static String cardPicture(File dir, int side) throws Exception {
        File file = new File(dir, "card" + side + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 75 by 47 bitmap compressed at quality 90 gives a small valid JPEG; only a
            // readable file matters, not its content.
            Bitmap.createBitmap(75, 47, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}
