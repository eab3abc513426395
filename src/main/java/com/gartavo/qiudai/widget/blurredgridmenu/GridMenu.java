/*
 * Holds the data of one grid menu entry. The title and icon are fixed; the unread count can
 * change.
 */
package com.gartavo.qiudai.widget.blurredgridmenu;

/**
 * An entry of the grid menu: its title, icon and the count of unread things it leads to.
 */
public class GridMenu {
    private final String title;
    private final int icon;
    private int unread;

    public GridMenu(String title, int icon, int unread) {
        this.title = title;
        this.icon = icon;
        this.unread = unread;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getUnread() {
        return unread;
    }

    /**
     * Changing the count does not redraw anything; GridMenuFragment.refresh must run to show it.
     */
    public void setUnread(int unread) {
        this.unread = unread;
    }
}
