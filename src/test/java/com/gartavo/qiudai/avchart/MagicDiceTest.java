/*
 * Seats the room owner by having her enter her own room. It then throws the dice twice from the
 * magic picker while a listener set up by GiftsTest.listening collects the room's messages as
 * maps. Only messages whose action is 2-4 are counted, and each must name the dice and carry a
 * number from 1 to 6. After advancing the main looper lets the dice animation end, the test picks
 * the fifth picker item and expects the seat's magic view to show a GIF.
 */
package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A user on a seat throws the dice from the magic picker, twice, and the room sees each number; a magic of
 * the room's, listed after the app's own, shows its picture on her seat.
 */
@RunWith(RobolectricTestRunner.class)
public class MagicDiceTest extends RoomTestSupport {

    @Test
    public void theDiceThrownTwiceFromThePickerShowTheRoomTwoNumbersFromOneToSix() throws Exception {
        NimCloud.reset();
        List<Map<String, Object>> heard = GiftsTest.listening("13800000002", null);
        LiveActivity room = GiftsTest.enter("13800000001"); // the owner, whom her app seats: magic is for the seated
        // The magic button becomes visible only once she is seated, so opening the picker before
        // this would fail.
        RoomTestSupport.waitFor(() -> room.findViewById(R.id.magic_btn).getVisibility() == View.VISIBLE);
        pick(room, 0); // the dice, first of the list
        // The second throw waits until the first is heard, so the two messages are counted one at
        // a time.
        RoomTestSupport.waitFor(() -> dice(heard).size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the dice on her seat stop
        pick(room, 0);
        RoomTestSupport.waitFor(() -> dice(heard).size() == 2);

        for (Map<String, Object> dice : dice(heard)) {
            assertEquals("shaizi", dice.get("emoji_id"));
            // shaizi_num is read as a list, and only its first value is checked against 1 to 6.
            int number = ((List<Integer>) dice.get("shaizi_num")).get(0);
            assertTrue(number >= 1 && number <= 6);
        }

        MicItemBaseView seat = room.findViewById(R.id.micLayout_normal).findViewById(R.id.iv_user0);
        RoomTestSupport.waitFor(() -> seat.mMagic.getDrawable() != null); // the dice on her seat
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // stop
        assertEquals("比心", ((TextView) pick(room, 4)).getText().toString()); // after dice, finger guessing, coin, big dice
        RoomTestSupport.waitFor(() -> seat.mMagic.getDrawable() instanceof GifDrawable); // its picture, from the stand-in
    }

    /** Opens the magic picker from the room's magic button and picks the magic at the position: the item tapped. */
    private static View pick(LiveActivity room, int position) throws InterruptedException {
        // The picker's RecyclerView is taken as the first child of the magic picker container.
        RecyclerView picker = (RecyclerView) ((ViewGroup) room.findViewById(R.id.emoticon_picker_view_magic)).getChildAt(0);
        // The click is repeated until the picker is shown with more children than position;
        // position indexes laid-out children, not adapter items, so the item must be on screen.
        GiftsTest.waitWithFrames(() -> {
            room.findViewById(R.id.magic_btn).performClick();
            return picker.isShown() && picker.getChildCount() > position; // shown and laid out by the screen
        });
        picker.getChildAt(position).performClick();
        // Returns the tapped child, so a caller can read its label.
        return picker.getChildAt(position);
    }

    /**
     * Keeps only the heard messages whose action field is 2-4; each call filters afresh, so its
     * size grows as more arrive.
     */
    private static List<Map<String, Object>> dice(List<Map<String, Object>> heard) {
        return heard.stream().filter(m -> "2-4".equals(m.get("action"))).collect(Collectors.toList());
    }
}
