/*
 * Maps a numeric tab index back to its enum constant. Each constant fixes its final index,
 * fragment class and resource ids at construction, and they never change afterwards.
 */
package com.gartavo.qiudai.main.model;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.fragment.ChatRoomListFragment;
import com.gartavo.qiudai.main.fragment.MainTabFragment;

/**
 * The pages of the main tab pager (MainTabPagerAdapter): index, fragment class, title and the
 * view the page's fragment is shown in.
 */
public enum MainTab {
    CHAT_ROOM(0, ChatRoomListFragment.class, R.string.main_tab_live, R.id.chat_rooms_fragment);

    /**
     * tabIndex is set explicitly and is separate from ordinal(). fromTabIndex compares against
     * this field, so reordering the constants does not change lookups.
     */
    public final int tabIndex;
    public final Class<? extends MainTabFragment> clazz;
    public final int resId;
    public final int fragmentId;

    MainTab(int tabIndex, Class<? extends MainTabFragment> clazz, int resId, int fragmentId) {
        this.tabIndex = tabIndex;
        this.clazz = clazz;
        this.resId = resId;
        this.fragmentId = fragmentId;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose tabIndex equals the
     * argument, or null if none does. With only CHAT_ROOM at 0, fromTabIndex(0) gives CHAT_ROOM
     * and fromTabIndex(1) gives null, so callers must handle null. A second constant with the same
     * index would never be returned.
     */
    public static MainTab fromTabIndex(int tabIndex) {
        for (MainTab value : MainTab.values()) {
            if (value.tabIndex == tabIndex) {
                return value;
            }
        }
        return null;
    }
}
