/*
 * Wraps a PopupWindow holding a ListView whose ArrayAdapter shows the titles of a caller-owned
 * list of PopupMenuItem. The adapter holds a copy of the titles, which notifyData rebuilds, while
 * a click maps the tapped position back into the live list.
 */
package com.netease.nim.uikit.common.ui.popupmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * A drop-down list of menu items under an anchor view. The caller keeps the item list: it may
 * change it and then call notifyData.
 */
public class NIMPopupMenu {

    public interface MenuItemClickListener {
        void onItemClick(PopupMenuItem item);
    }

    /**
     * The caller's list itself; the menu reads it on every notifyData and every click.
     */
    private final List<PopupMenuItem> items;
    private final ArrayAdapter<String> adapter;
    private final PopupWindow popupWindow;

    public NIMPopupMenu(Context context, List<PopupMenuItem> items, MenuItemClickListener listener) {
        this.items = items;
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setBackgroundColor(Color.WHITE);
        // The last argument makes the window focusable, so it takes key events and closes on an
        // outside touch; the background drawable is what lets older platform versions close it on
        // an outside touch.
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            popupWindow.dismiss();
            if (listener != null) {
                // position indexes the live list, so after changing the list, call notifyData
                // before the next tap; otherwise a tap may hit the wrong item or run past the end.
                listener.onItemClick(this.items.get(position));
            }
        });
        // Fills the adapter once so the menu is ready before the first show.
        notifyData();
    }

    /** Shows the items as the list holds them now. */
    public void notifyData() {
        adapter.clear();
        for (PopupMenuItem item : items) {
            adapter.add(item.getTitle());
        }
        adapter.notifyDataSetChanged();
    }

    public void show(View anchor) {
        // Opens below the anchor's bottom-left corner.
        popupWindow.showAsDropDown(anchor);
    }
}
