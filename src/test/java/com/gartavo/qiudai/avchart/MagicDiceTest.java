package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Job 20: a user on a seat throws the dice from the magic picker, twice, and the room sees each number. */
@RunWith(RobolectricTestRunner.class)
public class MagicDiceTest extends RoomTestSupport {

    @Test
    public void theDiceThrownTwiceFromThePickerShowTheRoomTwoNumbersFromOneToSix() throws Exception {
        NimCloud.reset();
        List<Map<String, Object>> heard = GiftsTest.listening("13800000002", null);
        LiveActivity room = GiftsTest.enter("13800000001"); // the owner, whom her app seats: magic is for the seated
        RoomTestSupport.waitFor(() -> room.findViewById(R.id.magic_btn).getVisibility() == View.VISIBLE);
        throwDice(room);
        RoomTestSupport.waitFor(() -> dice(heard).size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the dice on her seat stop
        throwDice(room);
        RoomTestSupport.waitFor(() -> dice(heard).size() == 2);

        for (Map<String, Object> dice : dice(heard)) {
            assertEquals("shaizi", dice.get("emoji_id"));
            int number = ((List<Integer>) dice.get("shaizi_num")).get(0);
            assertTrue(number >= 1 && number <= 6);
        }
    }

    /** Opens the magic picker from the room's magic button and picks the dice, first of the list. */
    private static void throwDice(LiveActivity room) throws InterruptedException {
        RecyclerView picker = (RecyclerView) ((ViewGroup) room.findViewById(R.id.emoticon_picker_view_magic)).getChildAt(0);
        RoomTestSupport.waitFor(() -> {
            room.findViewById(R.id.magic_btn).performClick();
            picker.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            picker.layout(0, 0, 720, 400); // as the screen lays the shown picker out
            return picker.getChildCount() > 0;
        });
        picker.getChildAt(0).performClick();
    }

    private static List<Map<String, Object>> dice(List<Map<String, Object>> heard) {
        return heard.stream().filter(m -> "2-4".equals(m.get("action"))).collect(Collectors.toList());
    }
}
