/*
 * Supplies the display text that describes one account's current online state.
 */
package com.netease.nim.uikit.api.model.main;

/**
 * Words for an account's online state, as a chat's title shows them.
 */
public interface OnlineStateContentProvider {
    String getDetailDisplay(String account);
}
