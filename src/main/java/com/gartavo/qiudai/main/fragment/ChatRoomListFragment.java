/*
 * Wraps the chat room list tab: the constructor takes its container id from MainTab.CHAT_ROOM,
 * onInit finds the inner list fragment in the activity's fragment manager, and onCurrent forwards
 * to it only when that lookup succeeded.
 */
package com.gartavo.qiudai.main.fragment;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.MainTab;

public class ChatRoomListFragment extends MainTabFragment {
    private com.gartavo.qiudai.chatroom.fragment.ChatRoomListFragment fragment;

    public ChatRoomListFragment() {
        setContainerId(MainTab.CHAT_ROOM.fragmentId);
    }

    @Override
    protected void onInit() {
        fragment = (com.gartavo.qiudai.chatroom.fragment.ChatRoomListFragment) getActivity().getSupportFragmentManager()
            .findFragmentById(R.id.chat_rooms_fragment);
    }

    @Override
    public void onCurrent() {
        super.onCurrent();
        if (fragment != null) {
            fragment.onCurrent();
        }
    }
}
