package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Job 20: a user throws the dice from the magic picker and the room sees the number. */
@RunWith(RobolectricTestRunner.class)
public class MagicDiceTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RoomTestSupport.startBackend();
    }

    @Test
    public void theDiceThrownFromThePickerShowTheRoomANumberFromOneToSix() throws Exception {
        NimCloud.reset();
        List<Map<String, Object>> heard = GiftsTest.listening("13800000002", null);
        LiveActivity room = GiftsTest.enter("13800000001");
        RecyclerView picker = (RecyclerView) ((android.view.ViewGroup) room.findViewById(R.id.emoticon_picker_view_magic)).getChildAt(0);
        RoomTestSupport.waitFor(() -> {
            room.findViewById(R.id.magic_btn).performClick();
            picker.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            picker.layout(0, 0, 720, 400); // as the screen lays the shown picker out
            return picker.getChildCount() > 0;
        });
        picker.getChildAt(0).performClick(); // the dice, first of the magic list

        RoomTestSupport.waitFor(() -> heard.stream().anyMatch(m -> "2-4".equals(m.get("action"))));
        Map<String, Object> dice = heard.stream().filter(m -> "2-4".equals(m.get("action"))).findFirst().get();
        assertEquals("shaizi", dice.get("emoji_id"));
        int number = ((List<Integer>) dice.get("shaizi_num")).get(0);
        assertTrue(number >= 1 && number <= 6);
    }
}
