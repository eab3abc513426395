/*
 * Takes one of three paths for a room id: nothing when the id is empty, a close request to the
 * open room when a different room is open, or a start of the room screen by class name. enterRoom
 * and enterRoomByGame both end in enterRoomByPwd, the second after asking the server whether a
 * password is needed. The open room is read from DemoCache on each call, so the decision follows
 * whatever DemoCache holds at that moment.
 */
package com.netease.nim.uikit.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.mode.RoomPasswordBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.RoomPasswordDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * The one way into a voice room. It opens the room screen (LiveActivity, named here because the
 * room screen is the app's, not the UI kit's) with the room id and password, which joins the
 * backend's room, the IM chat room and the voice channel. The room already open is brought back;
 * another open room is asked to close first (the "action_close_live" broadcast with the room to
 * go to), and it comes back here for the new one once it has left.
 */
public class ChatRoomEnterUtils {
    public static final String LIVE_ACTIVITY = "com.gartavo.qiudai.avchart.activity.LiveActivity";
    public static final String ACTION_CLOSE_LIVE = "action_close_live";

    /**
     * Eager single instance. The class keeps no fields of its own, so every call works from
     * DemoCache and its arguments.
     */
    private static final ChatRoomEnterUtils instance = new ChatRoomEnterUtils();

    public static ChatRoomEnterUtils getInstance() {
        return instance;
    }

    /** Enters the room without asking for a password (links, codes, going on from another room). */
    public void enterRoom(String roomId) {
        enterRoomByPwd(DemoCache.getContext(), roomId, null);
    }

    /** Enters the room with the password given (the owner's own rooms). */
    public void enterRoomByPwd(Context context, String roomId, String password) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        // A null context falls back to DemoCache's context, which is one reason the branch below
        // may need the new-task flag.
        Context from = context == null ? DemoCache.getContext() : context;
        String openRoomId = DemoCache.getRoomId();
        // Example: asking for room B while room A is open sends the close broadcast carrying B and
        // its password, and starts nothing. With no room open, or with room A asked for again, the
        // screen is started.
        if (!TextUtils.isEmpty(openRoomId) && !openRoomId.equals(roomId)) {
            from.sendBroadcast(new Intent(ACTION_CLOSE_LIVE).putExtra("roomId", roomId).putExtra("password", password));
            return;
        }
        // setClassName pairs the context's own package with LIVE_ACTIVITY, so that string must
        // match the room screen's full class name.
        Intent intent = new Intent().setClassName(from, LIVE_ACTIVITY)
                .putExtra("roomId", roomId)
                .putExtra("password", password);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // isn't an Activity, such as the context enterRoom passes.
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    /**
     * Enters a room picked from a list or a card: a room with a password asks for it first (the
     * server says whether this user needs one), the room already open comes back as it is.
     */
    public void enterRoomByGame(Context context, String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        // The open room skips the server's password check and is entered again with no password.
        if (roomId.equals(DemoCache.getRoomId())) {
            enterRoomByPwd(context, roomId, null);
            return;
        }
        RequestClient.ifRoomPassword(roomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only prints the error; no room is entered and the user sees
                // nothing.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                // A refusal shows the server's message when there is one, and enters nothing.
                if (!res.isSuccess()) {
                    if (!TextUtils.isEmpty(res.getMessage())) {
                        Toast.makeText(DemoCache.getContext(), res.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                RoomPasswordBean bean = res.getObject(RoomPasswordBean.class);
                // An answer with no data counts as no password needed.
                if (bean == null || !bean.isIfRoomPassword()) {
                    enterRoomByPwd(context, roomId, null);
                } else if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    new RoomPasswordDialog(context).setListener(new RoomPasswordDialog.ResultListener() {
                        @Override
                        public void result(String pwd) {
                            // The typed password goes through enterRoomByPwd, so the open-room
                            // check runs again at this later moment.
                            enterRoomByPwd(context, roomId, pwd);
                        }

                        @Override
                        public void cancel() {
                        }
                    }).show();
                }
            }
        });
    }
}
