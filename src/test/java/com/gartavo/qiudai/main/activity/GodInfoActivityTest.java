package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.ProfileBackend.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.ProfileBackend.Reply;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Job 45: the profile page, opened as the fans and follows lists open it. */
@RunWith(RobolectricTestRunner.class)
public class GodInfoActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aVisitorFollowsLunaFromHerProfile() throws Exception {
        loginAs("13610000031");
        GodInfoActivity page = open("100001");
        TextView fans = page.findViewById(R.id.tv_fans_num);
        until(() -> "Luna".equals(((TextView) page.findViewById(R.id.tv_nickname)).getText().toString()));
        int before = Integer.parseInt(fans.getText().toString());
        TextView follow = page.findViewById(R.id.btnFollow);
        assertEquals("关注", follow.getText().toString());

        follow.performClick();
        until(() -> "已关注".equals(follow.getText().toString()));
        assertEquals(String.valueOf(before + 1), fans.getText().toString());
        Reply each = new Reply();
        RequestClient.ifFocusedEach("100001", each);
        assertEquals(1, JSONObject.parseObject(each.await().getData()).getIntValue("meToOther"));
    }

    @Test
    public void onTheirOwnProfileTheUserEditsInsteadOfSharing() throws Exception {
        UserBean me = loginAs("13610000032");
        GodInfoActivity page = open(me.getUid());
        assertEquals(View.GONE, page.findViewById(R.id.layout_bottom).getVisibility());
        until(() -> page.findViewById(R.id.userId) != null
                && me.getUid().equals(((TextView) page.findViewById(R.id.userId)).getText().toString()));

        page.findViewById(R.id.layout_copy_link).performClick();
        assertEquals(EditUserInfoV3Activity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    private static GodInfoActivity open(String uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GodInfoActivity.class)
                .putExtra("godUid", uid).putExtra("isEightEnter", false);
        return Robolectric.buildActivity(GodInfoActivity.class, intent).setup().get();
    }
}
