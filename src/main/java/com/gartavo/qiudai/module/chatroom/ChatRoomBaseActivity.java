/*
 * Base screen for chat room activities. On creation it inflates the layout the subclass supplies,
 * makes the status bar translucent, joins the default EventBus, keeps the screen on and starts the
 * member cache observers. Subclasses provide the layout ids and may use the shared room fields.
 */
package com.gartavo.qiudai.module.chatroom;

import android.os.Bundle;
import android.view.WindowManager;

import com.gartavo.qiudai.avchart.base.ui.TActivity;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

public abstract class ChatRoomBaseActivity extends TActivity {
    private static final String TAG = ChatRoomBaseActivity.class.getSimpleName();
    /**
     * Room state fields shared with subclasses; nothing in this class assigns them.
     */
    protected ChatRoomInfo roomInfo;
    protected String pullUrl;
    protected String meetingName;
    protected String roomId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayout());
        // 设置全透明状态栏
        QMUIStatusBarHelper.translucent(this);
        EventBus.getDefault().register(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ChatRoomMemberCache.getInstance().registerObservers(true);
        registerObservers(true);



    }


    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so the bus does not keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected abstract int getControlLayout();

    private void registerObservers(boolean register) {

    }




    protected abstract int getLayoutId();
    protected abstract int getActivityLayout();

}
