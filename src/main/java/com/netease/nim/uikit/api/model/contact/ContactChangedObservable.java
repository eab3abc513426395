/*
 * Keeps the registered observers in a list guarded by the instance's lock.
 */
package com.netease.nim.uikit.api.model.contact;

import java.util.ArrayList;
import java.util.List;

/**
 * The observers of friend and black list changes (NimUIKit.getContactChangedObservable).
 */
public class ContactChangedObservable {
    private final List<ContactChangedObserver> observers = new ArrayList<>();

    public synchronized void registerObserver(ContactChangedObserver observer, boolean register) {
        // Removing first keeps one entry per observer: registering twice adds it once, and false
        // just removes it.
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }
}
