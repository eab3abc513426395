/*
 * Picks an owned mic frame on the dress-up screen and wears it. The outer list is laid out until
 * its fourth row, the owned frames, is bound. The first frame in that row's inner list is tapped,
 * which shows a confirm button. Confirming hides the button, and the server is then asked which
 * frame the user wears.
 */
package com.gartavo.qiudai.module.uc.dress;

import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Picking and wearing a mic frame on the dress-up screen. */
@RunWith(RobolectricTestRunner.class)
public class PersonalityDressActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void anOwnedMicFrameTappedAndConfirmedIsWorn() throws Exception {
        UserBean luna = loginAs("13800000001");
        PersonalityDressActivity screen = Robolectric.buildActivity(PersonalityDressActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rvMic);
        // At least four rows are needed, because the owned frames are the fourth.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 4);
        // measure(0, 0) passes UNSPECIFIED for both dimensions, and the 4000-pixel-tall layout
        // leaves room for all four rows to be bound; without this,
        // findViewHolderForAdapterPosition(3) returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        // rows: VIP title, VIP frames, title, the frames Luna owns
        RecyclerView owned = rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rvItem);
        // The inner list needs its own layout before its position 0, the first owned frame, has a
        // holder.
        owned.measure(0, 0);
        owned.layout(0, 0, 1080, 1000);
        owned.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llRoot).performClick();
        View confirm = screen.findViewById(R.id.btnConfirm);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        waitFor(() -> confirm.getVisibility() == View.GONE);

        Reply worn = new Reply();
        RequestClient.getMicShowInfo(luna.getUid(), luna.getAccessToken(), worn);
        // The server must now report frame id 11 as worn.
        assertEquals("11", JSON.parseObject(worn.await().getData()).getString("id"));
    }
}
