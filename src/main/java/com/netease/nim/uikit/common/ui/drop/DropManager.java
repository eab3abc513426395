/*
 * An eagerly created singleton: getInstance always returns the same object, and destroy does
 * nothing.
 */
package com.netease.nim.uikit.common.ui.drop;

/**
 * The drag-off state of the unread badges; the app's badges (DropFake) keep none of their own, so
 * destroy on logout has nothing to drop.
 */
public class DropManager {

    private static final DropManager instance = new DropManager();

    public static DropManager getInstance() {
        return instance;
    }

    public void destroy() {
    }
}
