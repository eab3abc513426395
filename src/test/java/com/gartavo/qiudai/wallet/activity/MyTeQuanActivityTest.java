/*
 * Checks MyTeQuanActivity against the logged-in user's wealth level. For Nora it shows the level's
 * name, the current wealth against the next level's threshold, and a grid of
 * MyTeQuanActivity.TEQUAN_NUM privileges. A user with no wealth level makes the screen finish
 * during setup.
 */
package com.gartavo.qiudai.wallet.activity;

import static com.gartavo.qiudai.wallet.WalletStandIn.NORA;
import static com.gartavo.qiudai.wallet.WalletStandIn.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import com.gartavo.qiudai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The privileges of the user's wealth level, and the way to the next level. */
@RunWith(RobolectricTestRunner.class)
public class MyTeQuanActivityTest {

    @Test
    public void theWealthLevelShowsItsPrivilegesAndTheWayToTheNext() throws Exception {
        login(NORA); // wealth level 2, wealth 25000
        MyTeQuanActivity activity = Robolectric.buildActivity(MyTeQuanActivity.class).setup().get();

        assertEquals(activity.getString(R.string.msg_code_wealth_level_2), text(activity, R.id.tv_tqeuan));
        // The label reads as current wealth over the next level's threshold: 25000 out of 100000.
        assertEquals("25000/100000", text(activity, R.id.tv_bili));
        assertEquals(MyTeQuanActivity.TEQUAN_NUM, ((GridView) activity.findViewById(R.id.gd_tequan)).getAdapter().getCount());
    }

    @Test
    public void aUserWithoutAWealthLevelIsSentBack() throws Exception {
        login("13700001004");
        // This fresh user has no wealth level, and the screen is already finishing once setup
        // returns.
        assertTrue(Robolectric.buildActivity(MyTeQuanActivity.class).setup().get().isFinishing());
    }

    /**
     * Reads a TextView's current text as a String for the assertions.
     */
    private static String text(MyTeQuanActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
