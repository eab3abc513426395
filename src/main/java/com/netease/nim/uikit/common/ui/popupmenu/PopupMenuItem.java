/*
 * Holds one menu entry as an immutable pair of an int tag and a title, both set once in the
 * constructor and only read afterwards.
 */
package com.netease.nim.uikit.common.ui.popupmenu;

/**
 * One entry of an NIMPopupMenu: the tag its listener tells the entries apart by, and its title.
 */
public class PopupMenuItem {
    private final int tag;
    private final String title;

    public PopupMenuItem(int tag, String title) {
        this.tag = tag;
        this.title = title;
    }

    public int getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }
}
