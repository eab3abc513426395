/*
 * Carries a tab index, a chat index and a category id. Each of the four constructors sets a subset
 * and leaves the rest at their defaults. For example, new MainTabEvent(2) yields tabIndex 2,
 * chatIndex 0 and an empty categoryId.
 */
package com.gartavo.qiudai.module.event;

public class MainTabEvent {

    private String categoryId = "";

    private int tabIndex =0,chatIndex =0;

    public MainTabEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public MainTabEvent(int tabIndex, int chatIndex) {
        this.tabIndex = tabIndex;
        this.chatIndex = chatIndex;
    }

    public MainTabEvent(String categoryId) {
        this.categoryId = categoryId;
    }

    public MainTabEvent(int tabIndex, String categoryId) {
        this.tabIndex = tabIndex;
        this.categoryId = categoryId;
    }

    public MainTabEvent() {

    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public int getChatIndex() {
        return chatIndex;
    }

}
