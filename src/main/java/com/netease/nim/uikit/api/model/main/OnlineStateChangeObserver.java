/*
 * The callback gets the set of accounts whose online state has changed.
 */
package com.netease.nim.uikit.api.model.main;

import java.util.Set;

/**
 * Told when the online state of accounts changes.
 */
public interface OnlineStateChangeObserver {
    void onlineStateChange(Set<String> accounts);
}
