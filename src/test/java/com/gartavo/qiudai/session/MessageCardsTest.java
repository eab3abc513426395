package com.gartavo.qiudai.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.session.extension.CardAttachment;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MessageCardsTest {
    private static final String SYSTEM = StaticData.getSystemID();
    private static final String KAI = StaticData.getIMHead() + "100002";

    private NimCloud.Client kai;
    private RecyclerView list;

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        NimCloud.reset();
        UserBean me = LoginTestSupport.smsLogin("13800000002");
        Preferences.saveUser(me);
        kai = NimCloud.newClient();
        LoginTestSupport.imLogin(me);
        NimUIKitImpl.setAccount(KAI);
        MessageFragment chat = new MessageFragment();
        Bundle args = new Bundle();
        args.putString("account", SYSTEM);
        args.putSerializable("type", SessionTypeEnum.P2P);
        chat.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        idle();
        list = chat.getView().findViewById(R.id.messageListView);
        NimCloud.newClient();
        login(SYSTEM); // the backend's own account, which no user logs in to
    }

    @Test
    public void anOrderNoticeShowsAsItsCardWithTheReasonItNames() {
        Map<String, Object> extension = new HashMap<>();
        extension.put("action", "6-1");
        extension.put("reason", 2);
        send(new CardAttachment.QiuDaiTip(JSON.toJSONString(extension)), "订单已取消，原因：[{}]", extension);

        View card = shownCard();
        TextView label = card.findViewById(R.id.message_item_notification_label);
        assertNotNull(label);
        assertEquals("订单已取消，原因：政治敏感", label.getText().toString());
    }

    @Test
    public void aGreetingShowsTheSendersProfile() {
        Map<String, Object> user = new HashMap<>();
        user.put("constellation", 5);
        Map<String, Object> extension = new HashMap<>();
        extension.put("user", user);
        CardAttachment.SayHello hello = new CardAttachment.SayHello(JSON.toJSONString(extension));
        assertEquals("{\"user\":{\"constellation\":5}}", hello.toJson(true));
        send(hello, null, extension);

        TextView constellation = shownCard().findViewById(R.id.tvConstellation);
        assertEquals("金牛座", constellation.getText().toString());
    }

    private void send(CardAttachment attachment, String content, Map<String, Object> extension) {
        IMMessage message = MessageBuilder.createCustomMessage(KAI, SessionTypeEnum.P2P, content, attachment);
        message.setRemoteExtension(extension);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        NimCloud.use(kai);
        NimUIKitImpl.setAccount(KAI);
        idle();
    }

    private View shownCard() {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        return list.getChildAt(0);
    }

    private static void login(String account) {
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, "token"));
        NimUIKitImpl.setAccount(account);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
