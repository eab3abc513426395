/*
 * Opens the area picker and finds one region's row by its shown name. It checks the row's
 * displayed dialling code, then taps the row. The tap must finish the screen with RESULT_OK,
 * returning the code without its plus sign in the extra "code". The helper row searches only the
 * rows already laid out.
 */
package com.gartavo.qiudai.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The phone login's country codes: the sheet in the app's assets, read with jxl, and the code picked from it. */
@RunWith(RobolectricTestRunner.class)
public class AreaPositionActivityTest {

    @Test
    public void aRegionPickedFromTheSheetReturnsItsCode() {
        AreaPositionActivity area = Robolectric.buildActivity(AreaPositionActivity.class).setup().get();
        RecyclerView list = area.findViewById(R.id.rv_contacts);
        // The 5000-pixel height makes the RecyclerView lay out enough rows for the searched region
        // to exist as a child view. Rows past the laid-out height are never created, and row would
        // then fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        View hongKong = row(list, "Hong Kong, China");
        assertEquals("+852", ((TextView) hongKong.findViewById(R.id.tv_code)).getText().toString());

        hongKong.findViewById(R.id.rlItem).performClick();
        assertTrue(area.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(area).getResultCode());
        // The row shows "+852" but the result carries "852", so only the digits are returned.
        assertEquals("852", shadowOf(area).getResultIntent().getStringExtra("code"));
    }

    /**
     * Scans the current child views, not the adapter, and throws an AssertionError naming the
     * region when none matches. The name view's id comes from com.solbevex.nuanting.R.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(com.solbevex.nuanting.R.id.tv_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(name + " not in the list");
    }
}
