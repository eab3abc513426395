/*
 * Exercises the profile editor against the backend in two tests. The first opens the editor from
 * the nickname on the Mine screen and dismisses the avatar rules dialog. In the wall's own editor
 * it deletes the first picture and adds a generated one, then picks a new avatar through the image
 * picker's result and changes nickname and sign. It checks the Mine card, the saved user, the
 * backend profile and the chat title name. The second picks the first label and the first voice in
 * their dialogs and checks that the backend stored them.
 */
package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.gartavo.qiudai.login.LoginTestSupport;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.ProfileBackend;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.UserBaseInfoV4;
import com.gartavo.qiudai.main.model.UserCenterInfo;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import standin.StandInServer;

/**
 * The photo wall shown; a new avatar picked from the gallery, a new nickname and sign, saved to the profile,
 * shown on the "Mine" card and as the name chats show; a picture of the photo wall replaced in the wall's editor;
 * labels and voices picked in their dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class EditUserInfoV3ActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class; both tests log in against it.
        StandInServer.start();
    }

    @Test
    public void theNewAvatarNicknameAndSignAreSaved() throws Exception {
        loginAs("13800000004");
        // opened from the nickname on the "Mine" card
        Activity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        TextView card = mine.findViewById(com.solbevex.nuanting.R.id.tv_nickname);
        // Waiting for a non-empty nickname ensures the card's data has arrived before it is
        // clicked.
        waitFor(() -> card.getText().length() > 0);
        card.performClick();
        EditUserInfoV3Activity screen = launch(nextStarted(mine));
        EditText nick = screen.findViewById(R.id.etNick);
        // The editor fills its fields from the profile request, so edits are made only after that
        // load and cannot be overwritten by it.
        waitFor(() -> nick.getText().length() > 0);
        // the avatar rules open from their hint and close with "got it"
        screen.findViewById(R.id.titleHeadHint).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        rules.findViewById(R.id.btnClose).performClick();
        // The rules dialog must close on its button, leaving the screen ready for the clicks
        // below.
        assertFalse(rules.isShowing());
        // her photo wall, which its grid hands to the wall's editor: the first picture replaced there
        RecyclerView wall = screen.findViewById(R.id.picWall);
        // The wall is measured at full width with its height capped at 1920, then laid out at its
        // measured height, so its first cell exists as child 0.
        wall.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        wall.layout(0, 0, 1080, wall.getMeasuredHeight());
        wall.getChildAt(0).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        // The started intent carries the wall's current picture paths in order, and these are what
        // the editor works on.
        assertEquals(Arrays.asList("wall/n1.png", "wall/n2.png"), edit.getStringArrayListExtra("pic_wall"));
        EditPictureWallActivity editor = Robolectric.buildActivity(EditPictureWallActivity.class, edit).setup().get();
        RecyclerView pictures = editor.findViewById(R.id.recyclerview_pic_wall);
        // Deleting the first picture leaves the second picture at position 0 and the add cell at
        // position 1.
        shown(pictures).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals(2, pictures.getAdapter().getItemCount()); // her second picture and the "add" cell
        // Position 1 is now the add cell, whose click starts the image picker.
        shown(pictures).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent pickWall = shadowOf(editor).getNextStartedActivity();
        assertEquals(PickImageActivity.class.getName(), pickWall.getComponent().getClassName());
        // receiveResult delivers the picker's result as if the user chose the generated file,
        // whose path is passed as file_path.
        shadowOf(editor).receiveResult(pickWall, Activity.RESULT_OK, new Intent().putExtra("file_path", photo(editor).getPath()));
        // Three items after the upload: the kept picture, the new one and the add cell; position 1
        // must now be the new picture's image view.
        waitFor(() -> pictures.getAdapter().getItemCount() == 3);
        assertTrue(shown(pictures).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.user_pic) instanceof MImageView);
        // The editor finishing after its top-bar save is taken as the wall having been saved,
        // which the backend's wallPic below confirms.
        editor.findViewById(R.id.topbar_right_text).performClick();
        waitFor(editor::isFinishing);

        screen.findViewById(R.id.userHeadLayout).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(PickImageActivity.class.getName(), pick.getComponent().getClassName());
        // The toast count is reset so the wait below counts only toasts raised by the avatar
        // result.
        ShadowToast.reset();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("file_path", photo(screen).getPath()));
        // Any toast after the result is taken as the avatar upload having been answered.
        waitFor(() -> ShadowToast.shownToastCount() > 0);

        nick.setText("Nora Lee");
        ((EditText) screen.findViewById(R.id.sign)).setText("Plays at night");
        screen.findViewById(com.solbevex.nuanting.R.id.btn_submit).performClick();
        // The screen finishing is taken as the save having been answered, so the card and the
        // stored user are checked only after it.
        waitFor(screen::isFinishing);
        // the card shows the new name at once
        assertEquals("Nora Lee", card.getText().toString());
        // The locally saved user carries the new nickname too, not only the card.
        assertEquals("Nora Lee", Preferences.getUser().getNickname());

        LoginTestSupport.Reply reply = new LoginTestSupport.Reply();
        RequestClient.getUserCenterInfoV4(reply);
        UserCenterInfo info = reply.await().getObject(UserCenterInfo.class);
        assertEquals("Nora Lee", info.getUserBaseInfoVo().getNickName());
        assertEquals("Plays at night", info.getUserBaseInfoVo().getSign());
        // The avatar is only checked as non-empty; its exact value is not asserted.
        assertFalse(TextUtils.isEmpty(info.getUserAvatarVo().getAvatar()));
        String wallPic = info.getUserWallPicVo().getWallPic();
        // The saved wall is a comma-separated list: the kept picture first, the new upload last as
        // a .jpg, and the deleted picture absent. wallPic doubles as the failure message.
        assertTrue(wallPic, wallPic.startsWith("wall/n2.png,") && wallPic.endsWith(".jpg") && !wallPic.contains("n1"));
        // chats name her as she is now named (her IM account's name follows her profile)
        assertEquals("Nora Lee", UserInfoHelper.getUserTitleName(StaticData.getIMHead() + "100004", SessionTypeEnum.P2P));
    }

    @Test
    public void theLabelsAndVoicesPickedInTheDialogsAreSaved() throws Exception {
        loginAs("13912349262");
        EditUserInfoV3Activity screen = Robolectric.buildActivity(EditUserInfoV3Activity.class).setup().get();
        // The sex field is filled by the profile load; waiting for it ensures the dialogs open on
        // loaded data.
        waitFor(() -> ((TextView) screen.findViewById(R.id.sex)).getText().length() > 0);

        screen.findViewById(R.id.layout_tag).performClick();
        // Each dialog must close before the next opens, because pickFirstAndSave works on the
        // latest dialog.
        pickFirstAndSave();
        screen.findViewById(R.id.layout_sound).performClick();
        pickFirstAndSave();
        TextView voices = screen.findViewById(R.id.sound);
        // The voices text fills once the chosen voice has been saved and shown.
        waitFor(() -> voices.getText().length() > 0);

        LoginTestSupport.Reply reply = new LoginTestSupport.Reply();
        RequestClient.getUserCenterInfoV4(reply);
        UserBaseInfoV4 info = reply.await().getObject(UserCenterInfo.class).getUserBaseInfoVo();
        // The first label the dialog offers must be stored as Cheerful, and exactly one voice must
        // be saved.
        assertEquals("Cheerful", info.getUserLabelList().get(0).getLabelName());
        assertEquals(1, info.getSoundList().size());
    }

    /** Taps the first label of the dialog on show and its save button. */
    private static void pickFirstAndSave() throws InterruptedException {
        // Works on whichever dialog showed last, so it must run right after the click that opens
        // one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup labels = dialog.findViewById(R.id.id_flowlayout);
        // Labels are loaded into the flow layout after the dialog shows; clicking before any exist
        // would pick nothing.
        waitFor(() -> labels.getChildCount() > 0);
        labels.getChildAt(0).performClick();
        TextView save = dialog.findViewById(R.id.tv_submit);
        // Checking the button's text confirms that the latest dialog is the picker with its save
        // button, not some other dialog.
        assertEquals("保存", save.getText().toString());
        save.performClick();
        waitFor(() -> !dialog.isShowing());
    }

    /**
     * Writes a blank 72 by 72 ARGB bitmap as a JPEG at quality 90 into the activity's cache
     * directory, overwriting any earlier file of that name, and returns it for the picker's
     * result.
     */
    private static File photo(Activity screen) throws Exception {
        File photo = new File(screen.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(72, 72, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    private static RecyclerView shown(RecyclerView list) {
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed 1000 by 2000 layout makes the
        // RecyclerView bind view holders for findViewHolderForAdapterPosition. It runs again
        // before each lookup because the adapter changes between lookups.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }
}
