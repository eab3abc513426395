/*
 * Robolectric test of background music in a live room. One client opens the room as owner, and a
 * second client's user takes seat two, which gives him the music button. The test opens the bottom
 * sheet from that button and registers the stream's duration with the shadow metadata retriever.
 * It then taps the first track and checks LiveBGMDialog's static loading and playing flags.
 * Leaving the mic must stop the music.
 */
package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.ui.LiveBGMDialog;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;

import standin.StandInServer;

/** A user on a mic opens the music from the room's music button and plays a track into the room. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundMusicTest extends RoomTestSupport {

    @Test
    public void aUserOnAMicPlaysATrackFromTheList() throws Exception {
        // Empties the cloud, so the owner's room and seats start from scratch.
        NimCloud.reset();
        RoomTestSupport.login("13800000001");
        RoomTestSupport.openRoomAsOwner("200001");
        // From here on, IM calls act through a second client, so the next login is a different app
        // in the same room.
        NimCloud.newClient();
        RoomTestSupport.login("13800000002");
        // Granted before the room opens, so checks for these storage permissions pass without a
        // request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LiveActivity room = RoomTestSupport.enterRoom("200001");
        View seats = room.findViewById(R.id.micLayout_normal);
        // Waits until the owner shows on seat zero, which means the room's seat state has arrived.
        RoomTestSupport.waitFor(((MicItemBaseView) seats.findViewById(R.id.iv_user0))::isOnMic);
        MicItemBaseView seatTwo = seats.findViewById(R.id.iv_user2);
        // Tapping seat two's picture asks for that seat; isMine turns true once it is granted.
        seatTwo.findViewById(R.id.iv_user).performClick();
        RoomTestSupport.waitFor(seatTwo::isMine);

        ViewGroup content = room.findViewById(android.R.id.content);
        // The music button is added as the last child of the content view, and it shows only after
        // the seat is taken, so the test polls for an ImageView that is visible.
        RoomTestSupport.waitFor(() -> content.getChildAt(content.getChildCount() - 1) instanceof ImageView
                && content.getChildAt(content.getChildCount() - 1).getVisibility() == View.VISIBLE);
        content.getChildAt(content.getChildCount() - 1).performClick(); // the music button
        Fragment[] music = new Fragment[1];
        // A one-element array, so the lambda can keep the fragment it finds; the sheet counts as
        // ready only when its list holds two tracks.
        GiftsTest.waitWithFrames(() -> (music[0] = room.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog")) != null
                && ((RecyclerView) music[0].getView().findViewById(R.id.list_music)).getAdapter().getItemCount() == 2);
        RecyclerView tracks = music[0].getView().findViewById(R.id.list_music);
        // Measured and laid out so the list creates the item views the tap below needs.
        tracks.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        tracks.layout(0, 0, 1000, 1000); // the list sits below the sheet's fold on the test screen
        // the stream the engine mixes is three minutes long
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(StandInServer.start() + "/web/music/play/1",
                new HashMap<>()), MediaMetadataRetriever.METADATA_KEY_DURATION, "180000");
        tracks.getChildAt(0).findViewById(R.id.layout).performClick();
        // isLoadingMusic is 1 while the track loads; once it changes, 0 means it loaded, and the
        // latest toast is the failure message when it did not.
        RoomTestSupport.waitFor(() -> LiveBGMDialog.isLoadingMusic != 1);
        RoomTestSupport.idle();
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), 0, LiveBGMDialog.isLoadingMusic);

        assertEquals("Moon River", ((TextView) music[0].getView().findViewById(com.solbevex.nuanting.R.id.tv_name)).getText().toString());
        assertEquals(true, LiveBGMDialog.isPlaying);

        // off the mic, the music stops
        ((androidx.fragment.app.DialogFragment) music[0]).dismissAllowingStateLoss();
        // Tapping his own seat again leaves the mic; the wait covers both the seat change and the
        // music stopping.
        seatTwo.findViewById(R.id.iv_user).performClick();
        RoomTestSupport.waitFor(() -> !seatTwo.isMine() && !LiveBGMDialog.isPlaying);
    }
}
