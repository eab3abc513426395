package com.netease.nim.uikit.net;

import static com.gartavo.qiudai.login.LoginTestSupport.lastSmsCode;
import static com.gartavo.qiudai.login.LoginTestSupport.smsLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The backend rules the login and follow jobs rest on, through RequestClient against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RequestClientTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void loginWithAWrongCodeFailsAndWithTheSentCodeLogsIn() throws Exception {
        String phone = "13912340001";
        Reply sent = new Reply();
        RequestClient.sendCode(phone, 2, sent);
        assertTrue(sent.await().isSuccess());
        String code = lastSmsCode(phone);

        Reply wrong = new Reply();
        RequestClient.login(phone, code.equals("000000") ? "111111" : "000000", "", "", "86", wrong);
        STResponse refused = wrong.await();
        assertFalse(refused.isSuccess());
        assertNull(refused.getObject(UserBean.class));

        Reply right = new Reply();
        RequestClient.login(phone, code, "", "", "86", right);
        UserBean user = right.await().getObject(UserBean.class);
        assertEquals(phone, user.getPhone());
        assertFalse(user.getAccessToken().isEmpty());
        assertTrue(user.isNew());
    }

    @Test
    public void aFollowShowsInTheOthersFans() throws Exception {
        UserBean fan = smsLogin("13912340002");
        UserBean star = smsLogin("13912340003");

        Preferences.saveUser(fan);
        Reply follow = new Reply();
        RequestClient.setFollower(star.getUid(), follow);
        assertTrue(follow.await().isSuccess());

        Preferences.saveUser(star);
        Reply fans = new Reply();
        RequestClient.getMyFans("1", fans);
        JSONArray content = JSON.parseObject(fans.await().getData()).getJSONArray("content");
        assertEquals(1, content.size());
        assertEquals(fan.getUid(), content.getJSONObject(0).getString("uid"));
    }
}
