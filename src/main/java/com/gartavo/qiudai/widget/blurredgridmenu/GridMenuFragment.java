/*
 * Keeps a copy of the entries and draws them as TextViews in a three-column GridLayout, with the
 * icon above the title. setupMenu only stores the list; the grid is built in onCreateView and
 * rebuilt by refresh.
 */
package com.gartavo.qiudai.widget.blurredgridmenu;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of menu entries, each its icon over its title with its unread count.
 */
public class GridMenuFragment extends Fragment {
    private static final int COLUMNS = 3;

    /**
     * The fragment owns this list, so later changes to the caller's list do not show here.
     */
    private final List<GridMenu> menus = new ArrayList<>();
    private GridLayout grid;

    /**
     * Entries set after the view exists only appear after refresh is called.
     */
    public void setupMenu(List<GridMenu> list) {
        menus.clear();
        menus.addAll(list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        grid = new GridLayout(inflater.getContext());
        grid.setColumnCount(COLUMNS);
        refresh();
        return grid;
    }

    /** Shows the entries as they are now. */
    public void refresh() {
        // Before onCreateView runs there is no grid, so the call does nothing and the entries show
        // once the view is created.
        if (grid == null) {
            return;
        }
        grid.removeAllViews();
        for (GridMenu menu : menus) {
            TextView item = new TextView(grid.getContext());
            item.setGravity(Gravity.CENTER);
            item.setCompoundDrawablesWithIntrinsicBounds(0, menu.getIcon(), 0, 0);
            // An entry titled "Chat" with 3 unread shows "Chat (3)"; with 0 unread it shows just
            // "Chat".
            item.setText(menu.getUnread() > 0 ? menu.getTitle() + " (" + menu.getUnread() + ")" : menu.getTitle());
            grid.addView(item);
        }
    }
}
