/*
 * Drives the third-party login path end to end against the backend. A WeChat or QQ answer is fed
 * to LoginActivity the way the SDKs deliver it. The bind screen the login starts is then launched,
 * and each test checks what that screen does with the account: binding a phone, refusing a phone
 * already bound elsewhere, skipping when binding is not forced, and logging out on back.
 * weChatLogin and onlyNext return the intent of the screen the login started, which tests open
 * with LoginTestSupport.launch. Each test uses its own open id and phone.
 */
package com.gartavo.qiudai.login;

import static com.gartavo.qiudai.login.LoginTestSupport.lastSmsCode;
import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.shownPicCode;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.data.ImproveDataV2Activity;
import com.gartavo.qiudai.module.uc.bind.LoginBindPhoneActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nimlib.sdk.NimCloud;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A WeChat or QQ login makes an account that has no phone, which the user then binds. */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {

    /**
     * Starts the backend once for the class, before any screen in it sends a request.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    private static LoginActivity loginScreen() {
        // Each call builds a fresh LoginActivity, and cbLogin is checked before any login button
        // is tapped.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.cbLogin.setChecked(true);
        return login;
    }

    /** Taps WeChat on the login screen and answers as WeChat does, once per open id (null: cancelled); returns the screen that follows. */
    private static Intent weChatLogin(String... openIds) throws Exception {
        // One login screen takes every answer in the list, so a cancelled answer is followed by
        // the next one on the same screen.
        LoginActivity login = loginScreen();
        for (String openId : openIds) {
            login.mWeixinBtn.performClick();
            // no WeChat on this device: the SDK says so, and the receiver for its answer is registered
            assertEquals(login.getString(R.string.msg_code_noinstall_wx), ShadowToast.getTextOfLatestToast());
            // WeChat answers through the SDK's channel to the app's callback screen
            SendAuth.Resp resp = new SendAuth.Resp();
            // A null open id becomes ERR_USER_CANCEL and any other becomes ERR_OK; code, state and
            // the token key are fixed values carried in the SDK's bundle.
            resp.errCode = openId == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
            resp.openId = openId;
            resp.code = "wx-code";
            resp.state = "carjob_wx_login";
            MMessageActV2.Args answer = new MMessageActV2.Args();
            answer.targetPkgName = login.getPackageName();
            answer.content = "weixin://sendresp";
            answer.bundle = new Bundle();
            // toBundle writes the response's fields into the bundle that the channel delivers.
            resp.toBundle(answer.bundle);
            answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
            // send routes the bundle to the app's callback screen; that start is recorded, and the
            // next line launches it so the app handles the answer.
            MMessageActV2.send(login, answer);
            launch(nextStarted(login));
        }
        // After the last answer, the intent of the screen that the login then started is returned.
        return onlyNext(login);
    }

    /** The one screen that the login started once its requests are answered. */
    private static Intent onlyNext(LoginActivity login) throws Exception {
        // The first started screen is taken, then the test waits for every request and callback
        // and checks that the application context started nothing more, so a second start arriving
        // late fails here.
        Intent next = nextStarted(login);
        waitFor(LoginTestSupport::allAnswered);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return next;
    }

    @Test
    public void aWeChatUserWithoutAPhoneIsAskedToBindOne() throws Exception {
        Intent bind = weChatLogin("union-801");
        assertEquals(LoginBindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The bind intent carries isLogout true and the user as mUserBean.
        assertTrue(bind.getBooleanExtra("isLogout", false));
        UserBean user = (UserBean) bind.getSerializableExtra("mUserBean");
        // The IM client is already on the user's IM account when the bind screen is reached.
        assertEquals(user.getImUsername(), NimCloud.current().getAccount());
        // the same WeChat account logs in to the same user, after a cancelled answer too
        assertEquals(user.getUid(), ((UserBean) weChatLogin(null, "union-801").getSerializableExtra("mUserBean")).getUid());
        // Neither login saved the user to Preferences; the user is saved only by a bind or a skip.
        assertNull(Preferences.getUser());
    }

    @Test
    public void aQQUserIsAskedToBindAPhone() throws Exception {
        LoginActivity login = loginScreen();
        // The first tap happens with no QQ package installed.
        login.mQQBtn.performClick();
        // no QQ on this device: the SDK says so, and the app shows it
        assertEquals("QQ is not installed", ShadowToast.getTextOfLatestToast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installing a package named com.tencent.mobileqq in the shadow package manager is what
        // lets the second tap start QQ's sign-in.
        shadowOf(login.getPackageManager()).installPackage(qq);
        login.mQQBtn.performClick();
        // QQ answers the sign-in it was asked for
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("key_response", "{\"openid\":\"qq-808\",\"access_token\":\"qq-token\",\"expires_in\":\"7776000\"}"));
        // The key_response JSON (open id, token, expiry) reaches the login as an activity result,
        // and the bind screen must be the only screen it then starts.
        assertEquals(LoginBindPhoneActivity.class.getName(), onlyNext(login).getComponent().getClassName());
    }

    /** Fills the phone and picture code on the bind screen and asks for the SMS code. */
    private static void askCode(LoginBindPhoneActivity bind, String phone) throws Exception {
        ((TextView) bind.findViewById(com.solbevex.nuanting.R.id.etPhone)).setText(phone);
        ((TextView) bind.findViewById(R.id.edit_login_pic_code)).setText(shownPicCode());
        TextView getCode = bind.findViewById(R.id.tvCode);
        getCode.performClick();
        // Waits for tvCode's text to change from msg_res_code_get, which the screen does once it
        // has handled the tap; callers read the SMS code only after this.
        waitFor(() -> !bind.getString(R.string.msg_res_code_get).equals(getCode.getText().toString()));
    }

    @Test
    public void theBoundPhoneIsSavedAndTheProfileComesNext() throws Exception {
        String phone = "13912345804";
        LoginBindPhoneActivity bind = launch(weChatLogin("union-804"));
        // Prints the bind screen's view tree to the test output.
        System.out.println(LoginTestSupport.describe(bind));
        askCode(bind, phone);
        ((TextView) bind.findViewById(R.id.etCode)).setText(lastSmsCode(phone));
        // Submits the phone with the code read from the outbox.
        bind.findViewById(R.id.btnSubmit).performClick();

        Intent next = nextStarted(bind);
        assertEquals(ImproveDataV2Activity.class.getName(), next.getComponent().getClassName());
        // The bound user is now saved, and the data in its token reply has the stored phone under
        // bindPhone.
        UserBean user = Preferences.getUser();
        LoginTestSupport.Reply reply = new LoginTestSupport.Reply();
        RequestClient.getToken(user.getUid(), user.getAccessToken(), reply);
        assertEquals(phone, JSONObject.parseObject(reply.await().getData()).getString("bindPhone"));
        // The bind screen finishes itself after starting ImproveDataV2Activity.
        assertTrue(bind.isFinishing());
    }

    @Test
    public void backOnTheBindScreenLogsOut() throws Exception {
        Intent intent = weChatLogin("union-805");
        UserBean user = (UserBean) intent.getSerializableExtra("mUserBean");
        LoginBindPhoneActivity bind = launch(intent);
        // Back is sent straight to onKeyDown, as a key press would reach it.
        bind.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        Intent login = nextStarted(bind);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(Preferences.getUser());
        // The IM client no longer holds the user's IM account.
        assertFalse(user.getImUsername().equals(NimCloud.current().getAccount()));
        // the backend's logout is sent without waiting for it
        launch(login);
        // The login screen is launched first so the ended-login dialog has a screen to show on,
        // and the polling outlasts the logout request still in flight.
        LoginTestSupport.awaitTokenRefused(user);
    }

    @Test
    public void leavingTheBindScreenBeforeTheCodeIsSentIsNoCrash() throws Exception {
        String phone = "13912345808";
        // Built through a controller rather than launch, so the test can drive the screen's
        // lifecycle on to destroy.
        ActivityController<LoginBindPhoneActivity> screen =
                Robolectric.buildActivity(LoginBindPhoneActivity.class, weChatLogin("union-808")).setup();
        LoginBindPhoneActivity bind = screen.get();
        ((TextView) bind.findViewById(com.solbevex.nuanting.R.id.etPhone)).setText(phone);
        ((TextView) bind.findViewById(R.id.edit_login_pic_code)).setText(shownPicCode());
        // The tap sends the code request, and the screen is destroyed while that request is in
        // flight.
        bind.findViewById(R.id.tvCode).performClick();
        // she leaves before the backend answers
        screen.pause().stop().destroy();

        // The callbacks then run against the destroyed screen, and the test passes if they do so
        // without throwing and the SMS was still sent.
        waitFor(LoginTestSupport::allAnswered);
        assertFalse(lastSmsCode(phone).isEmpty());
    }

    @Test
    public void aPhoneOfAnotherAccountIsNotBound() throws Exception {
        // Kai's phone
        String phone = "13800000002";
        LoginBindPhoneActivity bind = launch(weChatLogin("union-806"));
        askCode(bind, phone);
        ((TextView) bind.findViewById(R.id.etCode)).setText(lastSmsCode(phone));
        bind.findViewById(R.id.btnSubmit).performClick();

        // Waits for the backend's refusal toast; afterwards the bind screen stays open and no user
        // is saved.
        waitFor(() -> "This phone number is bound to another account".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        assertNull(Preferences.getUser());
    }

    @Test
    public void anUnforcedBindCanBeSkipped() throws Exception {
        Intent intent = weChatLogin("union-807");
        // getIntExtra defaults to 0, so a missing isBindPhone also counts as unforced.
        assertEquals(0, intent.getIntExtra("isBindPhone", 0));
        LoginBindPhoneActivity bind = launch(intent);
        // topbar_right_text acts as the skip action here.
        bind.findViewById(R.id.topbar_right_text).performClick();

        assertEquals(ImproveDataV2Activity.class.getName(), nextStarted(bind).getComponent().getClassName());
        UserBean user = (UserBean) intent.getSerializableExtra("mUserBean");
        // A skip saves the user and keeps its impassword as the user token.
        assertEquals(user.getUid(), Preferences.getUser().getUid());
        assertEquals(user.getImpassword(), Preferences.getUserToken());
        assertTrue(bind.isFinishing());
    }
}
