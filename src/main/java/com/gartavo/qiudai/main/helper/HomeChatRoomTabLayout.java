/*
 * A TabLayout whose tabs use a custom item layout and are restyled as selection changes. Every
 * constructor runs init, which creates an empty title list and registers one selection listener.
 * setTitle then adds one tab per title and writes the title into the tab's text view. The listener
 * enlarges and bolds the selected tab's text and sizes its indicator image to the text width. It
 * reverts an unselected tab to smaller regular text with no indicator background.
 */
package com.gartavo.qiudai.main.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;

import java.util.ArrayList;
import java.util.List;

public class HomeChatRoomTabLayout extends TabLayout {
    /**
     * Replaced by the list passed to setTitle; nothing else in this class reads it.
     */
    private List<String> titles;

    public HomeChatRoomTabLayout(Context context) {
        super(context);
        init();
    }

    public HomeChatRoomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeChatRoomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor, so the listener is in place before any tab is added. The first
     * tab, which TabLayout selects when it is added, therefore already gets the selected style.
     */
    private void init() {
        titles = new ArrayList<>();
        addListener();
    }

    public void addListener() {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Tabs without a custom view are skipped, because the styling relies on the
                // tab_text and tab_indicator views of the item layout.
                if (tab != null && tab.getCustomView() != null) {
                    TextView text = tab.getCustomView().findViewById(R.id.tab_text);
                    text.getPaint().setFakeBoldText(true);  // 加粗
                    text.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                    // setTextSize takes scaled pixels here: 21 when selected, against 13 when
                    // unselected.
                    text.setTextSize(21);
                    ImageView indicator = tab.getCustomView().findViewById(R.id.tab_indicator);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)indicator.getLayoutParams();
                    // The width is measured from the text at its new size, so it does not depend on
                    // a layout pass having run.
                    layoutParams.width = (int) Math.ceil(text.getPaint().measureText(text.getText().toString()));//使下划线宽度和文字宽度一致
                    indicator.setLayoutParams(layoutParams);
                    indicator.setBackgroundResource(R.drawable.chatroom_tablayout_item_indicator);
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView text = tab.getCustomView().findViewById(R.id.tab_text);
                    text.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                    text.getPaint().setFakeBoldText(false);//取消加粗
                    text.setTextSize(13);
                    ImageView indicator = tab.getCustomView().findViewById(R.id.tab_indicator);
                    // Resource id 0 removes the background, which hides the indicator; its width
                    // stays as last set.
                    indicator.setBackgroundResource(0);
                }
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    /**
     * Appends one tab per title, in list order, after any tabs already present. The field keeps
     * the caller's list itself, and titles must not be null.
     */
    public void setTitle(List<String> titles) {
        this.titles = titles;
        for (int i = 0; i < titles.size(); i++) {
            String title = titles.get(i);
            Tab tab = newTab();
            tab.setCustomView(R.layout.home_live_tablayout_item);
            // setCustomView inflates the item layout; the check guards the lookup of tab_text.
            if (tab.getCustomView() != null) {
                TextView text = tab.getCustomView().findViewById(R.id.tab_text);
                text.setText(title);
            }
            addTab(tab);
        }
    }
}
