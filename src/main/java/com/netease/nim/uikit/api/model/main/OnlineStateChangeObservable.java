/*
 * Keeps the list of observers of online state changes. Registering adds an observer once at the
 * end of the list, and unregistering takes it out.
 */
package com.netease.nim.uikit.api.model.main;

import java.util.ArrayList;
import java.util.List;

/**
 * The observers of online state changes (NimUIKitImpl.getOnlineStateChangeObservable).
 */
public class OnlineStateChangeObservable {
    private final List<OnlineStateChangeObserver> observers = new ArrayList<>();

    public synchronized void registerOnlineStateChangeListeners(OnlineStateChangeObserver observer, boolean register) {
        // Removing first keeps each observer in the list at most once, even when it is registered
        // twice; a false register only removes it.
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }
}
