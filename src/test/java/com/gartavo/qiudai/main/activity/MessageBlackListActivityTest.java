package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.ProfileBackend.until;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gartavo.qiudai.ProfileBackend.Reply;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Job 36: a user taken off the black list by a long press is off the backend's list too. */
@RunWith(RobolectricTestRunner.class)
public class MessageBlackListActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aLongPressedUserConfirmedIsUnblocked() throws Exception {
        NimCloud.reset();
        UserBean me = loginAs("13610000021");
        LoginTestSupport.imLogin(me);
        Reply block = new Reply();
        RequestClient.addBlackList(me.getUid(), "100002", 1, block);
        block.await();

        MessageBlackListActivity screen = Robolectric.buildActivity(MessageBlackListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.lv_tixian_list);
        until(() -> list.getChildCount() == 1);
        assertEquals("Kai", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.rootLayout).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Kai", ((TextView) confirm.findViewById(R.id.name)).getText().toString());
        confirm.findViewById(R.id.btn_ok).performClick();
        until(() -> list.getVisibility() == View.GONE);
        Reply left = new Reply();
        RequestClient.getBlackList(left);
        assertEquals("[]", left.await().getData());
    }
}
