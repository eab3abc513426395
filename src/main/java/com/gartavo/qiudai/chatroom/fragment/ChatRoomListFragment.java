/*
 * A TFragment that accepts the current-page signal through onCurrent and takes no action on it.
 */
package com.gartavo.qiudai.chatroom.fragment;

import com.netease.nim.uikit.common.fragment.TFragment;

/**
 * The chat-room list the main tab's ChatRoomListFragment forwards to; it is told when its tab
 * becomes the current page.
 */
public class ChatRoomListFragment extends TFragment {
    public void onCurrent() {
    }
}
