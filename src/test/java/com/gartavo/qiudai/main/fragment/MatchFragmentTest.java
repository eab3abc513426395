package com.gartavo.qiudai.main.fragment;

import static android.os.Looper.getMainLooper;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void theMatchTabsPartyPageListsTheRoomTypesWithARoomAndEntersOne() throws Exception {
        Preferences.saveUser(LoginTestSupport.smsLogin("13912345803"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();

        main.findViewById(R.id.ivTabMatch).performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView cards = (RecyclerView) ((View) main.findViewById(R.id.svgaParty).getParent()).findViewById(R.id.list);
        waitFor(() -> cards.getAdapter().getItemCount() == 1); // the seeded gang-up room is the only party room
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 1920);
        cards.getChildAt(0).performClick();

        Intent room = nextStarted(main);
        assertEquals(ChatRoomEnterUtils.LIVE_ACTIVITY, room.getComponent().getClassName());
        assertEquals("200002", room.getStringExtra("roomId"));
    }
}
