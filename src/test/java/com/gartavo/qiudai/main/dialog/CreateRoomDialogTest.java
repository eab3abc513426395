/*
 * Checks the create-room dialog reached from the live tab. A user without a room creates one with
 * a name and password and is sent into the live room. Reopening the dialog shows that room's
 * values, so a rename is sent as a change and the password is kept. openFromMyRoom builds a new
 * bare FragmentActivity host each time, adds ChatRoomHomeFragment, taps the my-room button and
 * picks the first game in the category sheet; it stores the host in main for shown() and
 * nextStarted. Lists are measured and laid out by hand, because nothing draws them and an unlaid
 * RecyclerView has no children to click.
 */
package com.gartavo.qiudai.main.dialog;

import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.fragment.ChatRoomHomeFragment;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * From the live tab's "my room" button and the game picked in the all-games sheet, a user creates a
 * team room and is taken in; opened again the same way, the dialog changes the room and its password stays.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRoomDialogTest {
    /**
     * Host of the latest openFromMyRoom call; each call replaces it, so shown() always searches
     * the newest host.
     */
    private FragmentActivity main;

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void aTeamRoomIsCreatedForAGameAndItsOwnerChangesItKeepingThePassword() throws Exception {
        Preferences.saveUser(LoginTestSupport.smsLogin("13912340131")); // no room yet
        CreateRoomDialog dialog = openFromMyRoom();
        ((EditText) dialog.requireView().findViewById(R.id.editName)).setText("Ranked tonight");
        ((EditText) dialog.requireView().findViewById(R.id.editPwd)).setText("1357");
        dialog.requireView().findViewById(R.id.btnCreate).performClick();
        // Read from main, which at this point is the host of the dialog that was just used.
        android.content.Intent room = LoginTestSupport.nextStarted(main);
        assertEquals(ChatRoomEnterUtils.LIVE_ACTIVITY, room.getComponent().getClassName());

        CreateRoomDialog again = openFromMyRoom();
        EditText pwd = again.requireView().findViewById(R.id.editPwd);
        // The second dialog is filled from the saved room, so the creation reached the backend.
        assertEquals("Ranked tonight", ((EditText) again.requireView().findViewById(R.id.editName)).getText().toString());
        assertEquals("1357", pwd.getText().toString());
        ((EditText) again.requireView().findViewById(R.id.editName)).setText("Ranked at nine");
        // Clearing old toasts means the wait below matches only the toast that this change
        // produces.
        ShadowToast.reset();
        again.requireView().findViewById(R.id.btnCreate).performClick();
        // The change is asynchronous, and its success toast is the only sign the test waits for.
        waitFor(() -> "修改房间成功".equals(ShadowToast.getTextOfLatestToast()));
        // A third open reloads the room: the password is unchanged although only the name was
        // edited and sent.
        assertEquals("1357", ((EditText) openFromMyRoom().requireView().findViewById(R.id.editPwd)).getText().toString());
    }

    /** Taps the live tab's "my room" button and the first game of the sheet it opens: the dialog that game opens. */
    private CreateRoomDialog openFromMyRoom() throws Exception {
        main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app theme is put on the bare host before the fragment inflates its views.
        main.setTheme(R.style.AppTheme);
        ChatRoomHomeFragment home = ChatRoomHomeFragment.newInstance();
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.requireView().findViewById(R.id.ivMyRoom).performClick();
        // The category sheet is added after the tap, so the test waits until it is attached before
        // reading it.
        waitFor(() -> shown(AllGangUpCategoryDialog.class) != null);
        RecyclerView games = shown(AllGangUpCategoryDialog.class).requireView().findViewById(R.id.allCateGory);
        // The game groups come from the backend, so the outer list is empty until they arrive.
        waitFor(() -> games.getAdapter().getItemCount() > 0);
        layout(games);
        // Each outer row holds its own categoryList of games, and that inner list needs a separate
        // layout before its first game can be clicked.
        RecyclerView first = games.getChildAt(0).findViewById(R.id.categoryList);
        layout(first);
        first.getChildAt(0).findViewById(R.id.item).performClick();
        // Idling commits the transaction that adds CreateRoomDialog before shown() looks for it.
        shadowOf(main.getMainLooper()).idle();
        return shown(CreateRoomDialog.class);
    }

    private <T> T shown(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // isAdded skips fragments that are no longer attached; null comes back when no
            // attached fragment of the type exists.
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static void layout(View view) {
        // Exact 1080 by 1920 specs give the list a full screen, so it binds and positions
        // children; otherwise getChildAt returns null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
