package com.gartavo.qiudai.module.widget;

import static com.gartavo.qiudai.login.LoginTestSupport.smsLogin;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Home popup: the hot recommend dialog follows the gods the user leaves picked. */
@RunWith(RobolectricTestRunner.class)
public class HotRecommendDialogTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void doneFollowsThePickedGodsOnly() throws Exception {
        UserBean me = smsLogin("13912349001");
        Preferences.saveUser(me);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HotRecommendDialog dialog = new HotRecommendDialog(activity);
        dialog.show();
        RecyclerView grid = dialog.findViewById(R.id.rvHotRecommend);
        waitFor(() -> grid.getAdapter().getItemCount() >= 2); // the seeded gods, all picked
        int gods = grid.getAdapter().getItemCount();
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivFollow).performClick(); // unpick the first

        dialog.findViewById(R.id.btnDone).performClick();
        waitFor(() -> !dialog.isShowing());

        Reply following = new Reply();
        RequestClient.getFollower("1", following);
        JSONArray follows = JSON.parseObject(following.await().getData()).getJSONArray("content");
        assertEquals(gods - 1, follows.size());
    }
}
