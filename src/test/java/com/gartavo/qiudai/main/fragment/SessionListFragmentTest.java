package com.gartavo.qiudai.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionListFragmentTest {
    private static final String KAI = StaticData.getIMHead() + "100002";

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Before
    public void setUp() {
        NimCloud.reset();
    }

    @Test
    public void aTextSentInOneAppShowsAsTheOthersConversationWithItsUnreadCount() throws Exception {
        // Kai's app: logged in, on the message tab's conversations
        NimCloud.Client kai = NimCloud.newClient();
        login("13800000002");
        SessionListFragment sessions = SessionListFragment.newInstance();
        host(sessions);
        RecyclerView list = sessions.getView().findViewById(R.id.rvSessions);
        assertEquals(0, list.getAdapter().getItemCount());

        // Luna's app: her chat with Kai sends a text
        NimCloud.newClient();
        login("13800000001");
        MessageFragment chat = new MessageFragment();
        Bundle args = new Bundle();
        args.putString("account", KAI);
        args.putSerializable("type", SessionTypeEnum.P2P);
        chat.setArguments(args);
        host(chat);
        ((EditText) chat.getView().findViewById(R.id.editTextMessage)).setText("hello Kai");
        chat.getView().findViewById(R.id.buttonSendMessage).performClick();
        idle();

        NimCloud.use(kai);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("hello Kai", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tvUnread)).getText().toString());
    }

    /** The current app logs in to the IM account of the seeded user of the phone. */
    private static void login(String phone) throws Exception {
        LoginTestSupport.imLogin(LoginTestSupport.smsLogin(phone));
        NimUIKitImpl.setAccount(NimCloud.current().getAccount());
        idle();
    }

    private static void host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
