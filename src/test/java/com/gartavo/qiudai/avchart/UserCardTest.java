/*
 * Tests the owner's actions on another user's card in room 200002. openMiasCardAsTheOwner sets up
 * two apps on one IM cloud: Kai's app opens the room as its owner, and Mia's app, with a kick-out
 * observer registered, takes seat 1. Kai's app then enters the room and taps her seat, which opens
 * her card. The fields keep both clients and both users, so a test can switch between the apps.
 * From the card the tests black-list Mia, kick her out or take her off her seat. They check the
 * effect in her app, in the IM cloud's room state and in the owner's black-list screen.
 */
package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.ui.AddBlackListActivity;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.module.bean.RoomBlackListBean;
import com.gartavo.qiudai.module.uc.room.RoomBlackListActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * From a user's card in the room the owner black-lists her (she can't come in then, until he takes her off
 * the room's black list), kicks her out or takes her off her seat.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCardTest extends RoomTestSupport {
    private static final String ROOM = "200002";

    @Test
    public void theOwnerBlackListsAUserFromHerCardAndTakesHerOffTheListAgain() throws Exception {
        NimCloud.reset();
        // Kick-outs are not checked here, so a throwaway list is passed.
        LiveActivity room = openMiasCardAsTheOwner(new ArrayList<>());
        DialogFragment more = moreOfTheCard(room);
        // the owner's sheet shows these rows (not the kick row), each its word inside the row she taps
        assertEquals(Arrays.asList("设为超级管理员", "设为管理员", "设为主持", "加入黑名单"), rowsShown(more));
        // performClick returns true only if a click listener handled the tap.
        assertTrue(more.getDialog().findViewById(R.id.layout_add_black_list).performClick());
        AddBlackListActivity black = LoginTestSupport.launch(LoginTestSupport.nextStarted(room));
        // The black-list screen must target Mia's uid.
        assertEquals("100003", black.getIntent().getStringExtra("toUid"));
        black.findViewById(R.id.btn_confirm).performClick();
        // Confirming finishes the screen once the backend has accepted the ban.
        RoomTestSupport.waitFor(black::isFinishing);

        // Mia's room screen, opened anew, is refused
        NimCloud.use(miasApp);
        RoomTestSupport.use(mia);
        LiveActivity refused = LoginTestSupport.launch(new Intent().setClassName(DemoCache.getContext(),
                ChatRoomEnterUtils.LIVE_ACTIVITY).putExtra("roomId", ROOM).putExtra("password", ""));
        // The screen must finish by itself and explain why with a toast.
        RoomTestSupport.waitFor(refused::isFinishing);
        assertEquals("You are on the room's black list", ShadowToast.getTextOfLatestToast());

        // the owner's black list of the room (as his room management opens it) takes her off it
        NimCloud.use(kaisApp);
        RoomTestSupport.use(kai);
        RoomBlackListActivity list = LoginTestSupport.launch(new Intent(DemoCache.getContext(), RoomBlackListActivity.class).putExtra("roomId", ROOM));
        RecyclerView rows = list.findViewById(R.id.black_list_view);
        // Waits until the list has loaded and Mia's row is present.
        RoomTestSupport.waitFor(() -> rows.getAdapter() != null && miasRow(rows) >= 0);
        // Measured and laid out by hand so the list creates view holders; without this,
        // findViewHolderForAdapterPosition would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View row = rows.findViewHolderForAdapterPosition(miasRow(rows)).itemView;
        assertEquals("Kai (房主)", ((TextView) row.findViewById(R.id.optionName)).getText().toString()); // who banned her, in which role
        row.findViewById(R.id.blackRemove).performClick();
        // Done once her entry is gone from the adapter's data.
        RoomTestSupport.waitFor(() -> miasRow(rows) < 0);
        assertEquals(list.getString(R.string.remove_black_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOwnerKicksAUserOutFromHerCardAndHerAppIsTold() throws Exception {
        NimCloud.reset();
        // Filled by the observer that Mia's client registers in openMiasCardAsTheOwner.
        List<ChatRoomKickOutEvent> kicked = new ArrayList<>();
        LiveActivity room = openMiasCardAsTheOwner(kicked);
        moreOfTheCard(room).getDialog().findViewById(R.id.layout_kick_out).performClick();
        // Lets the confirmation dialog show before its positive button is pressed.
        RoomTestSupport.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The kick reaches Mia's app asynchronously, so the test waits for the first event.
        RoomTestSupport.waitFor(() -> !kicked.isEmpty());
        assertEquals(ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER, kicked.get(0).getReason());
        // She must also be gone from the room's members in the IM cloud.
        assertFalse(NimCloud.members(ROOM).contains("wp_100003"));
    }

    @Test
    public void theOwnerTakesAUserOffHerSeatFromHerCard() throws Exception {
        NimCloud.reset();
        LiveActivity room = openMiasCardAsTheOwner(new ArrayList<>());
        // Her card is found by the tag it was shown with.
        DialogFragment card = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("UserInfoV2Dialog");
        TextView takeMic = card.getDialog().findViewById(R.id.tv_take_mic);
        // Waits until the take-off button shows the take-off text, because the card fills it in
        // only after loading her seat state.
        RoomTestSupport.waitFor(() -> takeMic.isShown() && room.getString(R.string.msg_code_user_take_off_mic).contentEquals(takeMic.getText()));
        takeMic.performClick();

        MicItemBaseView miasSeat = room.findViewById(R.id.micLayout_normal).findViewById(R.id.iv_user1);
        RoomTestSupport.waitFor(() -> !miasSeat.isOnMic());
        // Her seat entry must be removed from the room's queue as well.
        assertFalse(NimCloud.queue(ROOM).containsKey("wp_100003"));

        // his own card (the room's icon) hides its user and manager bars, and so their buttons
        RoomTestSupport.waitFor(() -> room.getSupportFragmentManager().findFragmentByTag("UserInfoV2Dialog") == null);
        // The room icon opens the owner's own card once Mia's card is gone.
        room.findViewById(R.id.iv_room_icon).performClick();
        RoomTestSupport.idle();
        View own = ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("UserInfoV2Dialog")).getDialog().getWindow().getDecorView();
        assertEquals("Kai", ((TextView) own.findViewById(R.id.tv_nickname)).getText().toString());
        assertFalse(own.findViewById(R.id.layout_card_chat).isShown() || own.findViewById(R.id.tv_mute).isShown());
    }

    /**
     * Set by openMiasCardAsTheOwner; JUnit creates a new instance for every test, so nothing
     * carries over between tests.
     */
    private NimCloud.Client kaisApp;
    private NimCloud.Client miasApp;
    private UserBean kai;
    private UserBean mia;

    /**
     * Kai's app opens his room (he is its owner); Mia's app (its kick-outs heard) takes the first free seat in her
     * room screen; Kai enters his room screen and taps her seat.
     */
    private LiveActivity openMiasCardAsTheOwner(List<ChatRoomKickOutEvent> kicked) throws Exception {
        kaisApp = NimCloud.current();
        kai = RoomTestSupport.login("13800000002");
        RoomTestSupport.openRoomAsOwner(ROOM);
        miasApp = NimCloud.newClient();
        // Registered while Mia's client is current, so it collects the kick-outs of her app.
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kicked::add, true);
        mia = RoomTestSupport.login("13800000003");
        // Her room screen stays open, which keeps her on seat 1.
        RoomTestSupport.takeSeat(ROOM, 1);

        NimCloud.use(kaisApp);
        RoomTestSupport.use(kai);
        LiveActivity room = RoomTestSupport.enterRoom(ROOM);
        // Mia's seat 1 as Kai's screen shows it.
        MicItemBaseView miasSeat = room.findViewById(R.id.micLayout_normal).findViewById(R.id.iv_user1);
        // Tapped only once Kai's screen shows her seated, so the tap opens her card.
        RoomTestSupport.waitFor(miasSeat::isOnMic);
        miasSeat.findViewById(R.id.iv_user).performClick();
        return room;
    }

    /** Mia's row of the room's black list (others are on it too, see seed.json), or -1. */
    private static int miasRow(RecyclerView rows) {
        // A linear search by target uid over the adapter's data; the position it returns is an
        // adapter position.
        List<RoomBlackListBean.BlackPeople> people = ((RoomBlackListActivity.BlackListAdapter) rows.getAdapter()).getData();
        for (int i = 0; i < people.size(); i++) {
            if ("100003".equals(people.get(i).getToUid())) {
                return i;
            }
        }
        return -1;
    }

    /** The words of the more sheet's rows that show, with a size, each read from inside its row. */
    private static List<String> rowsShown(DialogFragment more) {
        List<String> words = new ArrayList<>();
        // The list follows this array's order, not the order of the rows on screen.
        for (int id : new int[]{R.id.layout_kick_out, R.id.layout_set_super_admin, R.id.layout_set_admin, R.id.layout_set_host, R.id.layout_add_black_list}) {
            ViewGroup row = more.getDialog().findViewById(id);
            // A row counts only if it is shown and both the row and its first child have a height,
            // so a row that is visible but collapsed to zero is left out.
            if (row.isShown() && row.getHeight() > 0 && row.getChildAt(0).getHeight() > 0) {
                words.add(((TextView) row.getChildAt(0)).getText().toString());
            }
        }
        return words;
    }

    private static DialogFragment moreOfTheCard(LiveActivity room) throws InterruptedException {
        DialogFragment card = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("UserInfoV2Dialog");
        // The more button shows only once the card has loaded.
        RoomTestSupport.waitFor(() -> card.getDialog().findViewById(R.id.iv_more).isShown());
        card.getDialog().findViewById(R.id.iv_more).performClick();
        RoomTestSupport.idle();
        // The sheet is looked up in the card's parent fragment manager, under the shared
        // bottom-sheet tag.
        return (DialogFragment) card.getParentFragmentManager().findFragmentByTag("base_bottom_dialog");
    }
}
