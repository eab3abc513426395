/*
 * Checks one draw from the draw box. The test enters the room and taps the draw button until the
 * draw fragment registers. It lets the fragment load the balance, then draws once and waits for a
 * dialog that names the prize. It expects the price of 10 diamonds to be taken and the prize to be
 * one of four known gift names.
 */
package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** In a room the user draws a lot from the draw box for its price and sees the gift it gave. */
@RunWith(RobolectricTestRunner.class)
public class DrawLotsTest extends RoomTestSupport {

    @Test
    public void oneDrawCostsTheOncePriceAndShowsTheGiftWon() throws Exception {
        NimCloud.reset();
        LiveActivity room = GiftsTest.enter("13800000001");
        // A one-element array lets the lambda below hand the found fragment out, since a lambda
        // can only capture effectively final locals.
        Fragment[] draw = new Fragment[1];
        RoomTestSupport.waitFor(() -> {
            // The tap is repeated on each poll until the fragment shows up under its tag, so an
            // early tap that adds nothing is simply tried again.
            room.findViewById(R.id.iv_open_chouqian).performClick();
            draw[0] = room.getSupportFragmentManager().findFragmentByTag("DrawLotsFragment");
            return draw[0] != null;
        });
        GiftsTest.waitWithFrames(() -> draw[0].getView() != null);
        long loaded = System.currentTimeMillis() + 1500; // the draw reads the user's diamonds
        // This waits on wall-clock time, not looper time, so the 1.5 seconds pass for real
        // whatever the looper is doing.
        RoomTestSupport.waitFor(() -> System.currentTimeMillis() > loaded);
        int before = GiftsTest.diamonds();
        draw[0].getView().findViewById(R.id.btn_open_one).performClick();
        // Only a dialog carrying the prize-name view counts, so any other dialog showing at the
        // time is not taken for the result.
        RoomTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_lots_lucky_name) != null);

        Dialog result = ShadowDialog.getLatestDialog();
        String won = ((TextView) result.findViewById(R.id.tv_lots_lucky_name)).getText().toString();
        // One draw costs 10 diamonds. For example, 100 before must read 90 after.
        assertEquals(before - 10, GiftsTest.diamonds());
        assertEquals(true, java.util.Arrays.asList("Rose", "Heart", "Crown", "Rocket").contains(won));
    }
}
