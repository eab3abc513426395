package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** Job 31: when the backend tells the room that a user's wealth level rose, the room shows the new title. */
@RunWith(RobolectricTestRunner.class)
public class LevelPopupTest extends RoomTestSupport {

    @Test
    public void aWealthLevelRiseShowsTheUserWithTheTitleOfTheLevel() throws Exception {
        NimCloud.reset();
        LiveActivity room = GiftsTest.enter("13800000002");
        RoomTestSupport.waitFor(() -> NimCloud.members("200001").contains("wp_100002"));
        Dialog before = ShadowDialog.getLatestDialog();
        Map<String, Object> kai = new HashMap<>();
        kai.put("uid", "100002");
        kai.put("nickname", "Kai");
        kai.put("wealthLevel", "4_1");
        Map<String, Object> risen = new HashMap<>();
        risen.put("action", "2-8");
        risen.put("fromExt", kai);
        NimCloud.sendRoomMessage("200001", NimCloud.BACKEND_ACCOUNT, risen);

        RoomTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Kai", ((TextView) popup.findViewById(com.solbevex.nuanting.R.id.tv_name)).getText().toString());
        assertEquals(room.getString(R.string.msg_code_wealth_nanjue),
                ((TextView) popup.findViewById(R.id.tv_role_name)).getText().toString());
    }
}
