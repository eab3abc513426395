/*
 * Holds the observers of user info changes. Registering the same observer twice still leaves one
 * entry, and a false flag removes it.
 */
package com.netease.nim.uikit.api.model.user;

import java.util.ArrayList;
import java.util.List;

/**
 * The observers of user info changes (NimUIKit.getUserInfoObservable).
 */
public class UserInfoObservable {
    private final List<UserInfoObserver> observers = new ArrayList<>();

    public synchronized void registerObserver(UserInfoObserver observer, boolean register) {
        // Always removing first makes the call idempotent: registering an observer that is already
        // there moves it to the end.
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }
}
