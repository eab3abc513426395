/*
 * Walks two branches of the owner's room list. The role button leads to the role list, where an
 * admin is added through the add screen's search and role sheet and then removed. The black-list
 * button leads to a list where a banned user is let back in. The helpers lay lists out by hand,
 * find a row by its data rather than by a fixed position, and tap a sheet item by its text.
 * Because replies arrive asynchronously, each test ends by polling the backend or the list until
 * the change shows.
 */
package com.gartavo.qiudai.module.uc.room;

import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.smsLogin;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.netease.nim.uikit.config.preference.Preferences;
import com.gartavo.qiudai.module.bean.RoomBlackListBean;
import com.gartavo.qiudai.module.bean.RoomListBean;
import com.netease.nim.uikit.mode.UserBean;
import com.werb.library.MoreAdapter;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * My rooms: from the owner's room list to the room's role list, where the owner adds an admin by ID and removes
 * them, and to the room's black list, where the owner lets a banned user back in.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomRoleListActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class, before any activity sends a request.
        StandInServer.start();
    }

    /**
     * Robolectric performs no layout by itself. A fixed 1000 by 2000 pass gives the list children,
     * so holders exist for the visible positions.
     */
    private static RecyclerView shown(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** The list row of the room. */
    static int row(RecyclerView list, String roomId) {
        // The cast assumes the room list is backed by a MoreAdapter whose items are
        // RoomListBean.ContentBean. The method is package-private so the edit-screen test can
        // reuse it.
        MoreAdapter adapter = (MoreAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The search runs over the adapter's data rather than the laid-out children, so it
            // finds the position even for a row that is not bound.
            if (roomId.equals(((RoomListBean.ContentBean) adapter.getData(i)).getRoomid())) {
                return i;
            }
        }
        // A missing room fails with its ID here instead of as a null holder later.
        throw new AssertionError("no row of room " + roomId);
    }

    /** Taps the view that shows the text (an item of a sheet). */
    private static boolean tap(View view, String text) {
        // A matching label usually sits inside the clickable item, so the loop climbs parents
        // until it reaches one that takes clicks and clicks that.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View item = view;
            while (!item.isClickable()) {
                item = (View) item.getParent();
            }
            return item.performClick();
        }
        // Otherwise the search goes depth first through the children and stops at the first match.
        // A view that is not a group ends its branch with false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The black list's row of the user, or -1. */
    private static int blackRow(RecyclerView list, String uid) {
        // The adapter's data is read fresh on each call, so polling with this sees rows added or
        // removed after a reply.
        List<RoomBlackListBean.BlackPeople> rows = ((RoomBlackListActivity.BlackListAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (uid.equals(rows.get(i).getToUid())) {
                return i;
            }
        }
        // The -1 result lets the black-list test wait both for the row to appear and for it to go
        // away.
        return -1;
    }

    @Test
    public void ownerAddsAnAdminAndRemovesThem() throws Exception {
        // This login only supplies the candidate's uid. The owner is saved as the current user
        // afterward, so the screens act as the owner.
        UserBean admin = smsLogin("13912348802");
        Preferences.saveUser(smsLogin("13800000002")); // Kai, the owner of room 200002
        String roomId = "200002";

        RoomManagerV2Activity rooms = Robolectric.buildActivity(RoomManagerV2Activity.class).setup().get();
        RecyclerView roomList = rooms.findViewById(R.id.rvRoom);
        waitFor(() -> roomList.getAdapter() != null && roomList.getAdapter().getItemCount() > 0);
        shown(roomList).findViewHolderForAdapterPosition(row(roomList, roomId)).itemView.findViewById(R.id.btnRole).performClick();
        Intent next = nextStarted(rooms);
        // The role list takes the room ID under the key roomId.
        assertEquals(roomId, next.getStringExtra("roomId"));

        RoomRoleListActivity roles = launch(next);
        roles.findViewById(R.id.btnAdd).performClick();
        Intent adding = nextStarted(roles);
        RoomRoleAddActivity add = launch(adding);
        // the roles' functions, as the dictionary names them: an admin may kick a user out, a host may not
        waitFor(LoginTestSupport::allAnswered); // the room list's dictionary
        add.findViewById(R.id.tvRoleDetail).performClick();
        RoomManagerDetailActivity detail = launch(nextStarted(add));
        // Position 1 is the kick-out row. Its two icons must show the admin column as allowed and
        // the host column as not allowed.
        View kick = shown(detail.findViewById(R.id.rvRoles)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("踢出房间", ((TextView) kick.findViewById(R.id.tvRoleName)).getText().toString());
        assertEquals(R.mipmap.icon_role_yes, shadowOf(((ImageView) kick.findViewById(R.id.ivAdmin)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_role_no, shadowOf(((ImageView) kick.findViewById(R.id.ivHolder)).getDrawable()).getCreatedFromResId());
        ((TextView) add.findViewById(R.id.etRoomSearch)).setText(admin.getUid());
        add.findViewById(R.id.btnSearch).performClick();
        // The result panel becomes visible only after the search reply arrives.
        waitFor(() -> add.findViewById(R.id.clResult).getVisibility() == View.VISIBLE);
        add.findViewById(R.id.tvRoleSet).performClick();
        // The role choice appears as a dialog. tap searches its decor view for the label and
        // clicks the nearest clickable ancestor.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "管理员");
        add.findViewById(R.id.btnAdd).performClick();
        waitFor(add::isFinishing);
        // Robolectric does not deliver the finished screen's result by itself. It is fed to the
        // role list here so the list reloads its users.
        shadowOf(roles).receiveResult(adding, Activity.RESULT_OK, null);

        RecyclerView users = roles.findViewById(R.id.rvUsers);
        // Only the newly added admin is expected in the list.
        waitFor(() -> users.getAdapter().getItemCount() == 1);
        TextView operation = shown(users).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvOperation);
        assertEquals("移除", operation.getText().toString());
        operation.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Removal needs the confirmation dialog's confirm button.
        dialog.findViewById(R.id.btn_confirm).performClick();

        // Polls page 1 of the room's roles, with empty filters, until the list is empty. The
        // checked exception from await is wrapped because the lambda cannot throw it.
        waitFor(() -> {
            Reply left = new Reply();
            RequestClient.queryRoleManage("1", roomId, "", "", left);
            try {
                STResponse reply = left.await();
                return JSON.parseObject(reply.getData()).getJSONArray("list").isEmpty();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void ownerTakesAUserOffTheBlackList() throws Exception {
        // User 100021 is seeded on this room's black list.
        String banned = "100021"; // Iris, on the room's black list (seed.json)
        Preferences.saveUser(smsLogin("13800000002")); // Kai, the owner of room 200002
        String roomId = "200002";

        RoomManagerV2Activity rooms = Robolectric.buildActivity(RoomManagerV2Activity.class).setup().get();
        RecyclerView roomList = rooms.findViewById(R.id.rvRoom);
        waitFor(() -> roomList.getAdapter() != null && roomList.getAdapter().getItemCount() > 0);
        shown(roomList).findViewHolderForAdapterPosition(row(roomList, roomId)).itemView.findViewById(R.id.btnBlack).performClick();

        RoomBlackListActivity blacks = launch(nextStarted(rooms));
        RecyclerView users = blacks.findViewById(R.id.black_list_view);
        // Waits for the list to load with the seeded user in it.
        waitFor(() -> blackRow(users, banned) >= 0);
        View row = shown(users).findViewHolderForAdapterPosition(blackRow(users, banned)).itemView;
        TextView remove = row.findViewById(R.id.blackRemove);
        assertEquals("移出黑名单", remove.getText().toString());
        remove.performClick();
        // The row disappears only after the reply, and only then is the success toast checked.
        waitFor(() -> blackRow(users, banned) < 0);
        assertEquals("移出黑名单成功", ShadowToast.getTextOfLatestToast());
    }
}
