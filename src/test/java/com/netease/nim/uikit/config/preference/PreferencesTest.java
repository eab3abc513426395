package com.netease.nim.uikit.config.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.netease.nim.uikit.mode.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void storedUserComesBackAndLogoutForgetsIt() {
        UserBean user = new UserBean();
        user.setUid("42");
        user.setAccessToken("token-42");
        user.setNickname("小鹿");
        user.setRisk(true);
        Preferences.saveUser(user);
        Preferences.saveRechargeStatus(1);

        UserBean stored = Preferences.getUser();
        assertEquals("42", stored.getUid());
        assertEquals("token-42", stored.getAccessToken());
        assertEquals("小鹿", stored.getNickname());
        assertEquals(true, stored.isRisk());
        assertEquals(1, stored.getRechargeStatus());

        Preferences.saveUser(null);
        assertNull(Preferences.getUser());
    }
}
