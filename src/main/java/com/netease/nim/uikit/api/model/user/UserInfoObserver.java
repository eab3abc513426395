/*
 * The callback gets the list of accounts whose user info has changed.
 */
package com.netease.nim.uikit.api.model.user;

import java.util.List;

/**
 * Told when the user infos of accounts change.
 */
public interface UserInfoObserver {
    void onUserInfoChanged(List<String> accounts);
}
