/*
 * Drives a room screen through opening one box and checks what that costs and leaves behind. The
 * test logs in, enters a room, and waits for the box button and for the activity's box types,
 * which it reads by reflection. It then opens the box panel, waits for it to read the diamonds,
 * and opens one box from the panel's first tab. The wallet and backpack are read back through
 * RequestClient replies, so the asserts check server-side state. The records dialog is then
 * expected to list the same gift the backpack holds.
 */
package com.gartavo.qiudai.avchart;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.fragment.BoxDialogFragment;
import com.gartavo.qiudai.avchart.model.UserBagBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * In a room the user opens a box for diamonds, its gift goes into the backpack and shows in the box
 * records.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxesTest extends RoomTestSupport {

    @Test
    public void openingABoxCostsItsPriceAndPutsAGiftInTheBackpack() throws Exception {
        NimCloud.reset();
        RoomTestSupport.login("13800000004");
        LiveActivity room = RoomTestSupport.enterRoom("200001");
        View boxButton = room.findViewById(R.id.iv_open_box);
        RoomTestSupport.waitFor(() -> boxButton.getVisibility() == View.VISIBLE);
        // The balance is read before the panel opens. The panel is later expected to show exactly
        // this number, and the final check expects exactly 20 less.
        int before = GiftsTest.diamonds();
        RoomTestSupport.waitFor(() -> !boxTypes(room).isEmpty()); // the room asks for its boxes after its gifts
        boxButton.performClick();
        // The click must register the panel under this tag, and a null here fails the test before
        // any waiting starts.
        BoxDialogFragment boxes = (BoxDialogFragment) room.getSupportFragmentManager().findFragmentByTag("BoxDialogFragment");
        assertNotNull(boxes);
        RoomTestSupport.waitFor(() -> boxes.getMyDiamond() == before); // it reads the diamonds, which a box is opened against
        GiftsTest.waitWithFrames(() -> !boxes.getChildFragmentManager().getFragments().isEmpty());
        // The first child fragment is the tab whose open-one button is pressed. It exists once the
        // wait above has seen any child fragment.
        Fragment silverBox = boxes.getChildFragmentManager().getFragments().get(0);
        RoomTestSupport.waitFor(() -> silverBox.getView() != null);
        silverBox.getView().findViewById(R.id.btn_open_one).performClick();
        // The dialog showing before the animation is captured, so the wait below can tell the
        // newer gift dialog apart from it.
        Dialog shown = ShadowDialog.getLatestDialog();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3)); // the opening animation
        RoomTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != shown); // the gift it gave

        // One box costs exactly 20 diamonds here. For example, a balance of 500 must read 480
        // afterwards.
        assertEquals(before - 20, GiftsTest.diamonds());
        RoomTestSupport.Reply bag = new RoomTestSupport.Reply();
        RequestClient.getUserBag("200001", bag);
        // The reply's data is JSON parsed into UserBagBean, and the bag must then hold exactly one
        // entry: the gift just won.
        UserBagBean backpack = JSON.parseObject(bag.await().getData(), UserBagBean.class);
        assertEquals(1, backpack.getBagList().size());

        TextView records = boxes.getView().findViewById(R.id.btn_open_his);
        assertEquals("开箱记录", records.getText().toString());
        records.performClick();
        Fragment history = room.getSupportFragmentManager().findFragmentByTag("BoxRecrodsDialogFragment");
        RecyclerView list = history.getView().findViewById(R.id.rv_listview);
        RoomTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Robolectric does not lay out this list on its own, so an explicit measure and a
        // 1000x2000 layout make it bind rows. Without them, findViewHolderForAdapterPosition(0)
        // finds no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView gift = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_gift_name);
        // The first record must name the same gift as the backpack's first entry, tying the
        // records to the bag.
        assertEquals(backpack.getBagList().get(0).getGiftName(), gift.getText().toString());
    }

    /**
     * Reads the activity's private mBoxTypes list by reflection. The caller calls isEmpty on it on
     * every poll, so the field must hold a list by then. A missing field surfaces as an
     * AssertionError carrying the reflection failure.
     */
    private static java.util.List<?> boxTypes(LiveActivity room) {
        try {
            java.lang.reflect.Field field = LiveActivity.class.getDeclaredField("mBoxTypes");
            field.setAccessible(true);
            return (java.util.List<?>) field.get(room);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
