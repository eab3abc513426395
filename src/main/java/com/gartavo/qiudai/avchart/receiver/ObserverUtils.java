/*
 * Static helpers for a caller-owned list of NIM Observer instances: registerObservers adds or
 * removes an entry, and notifyObservers delivers one event to each entry.
 */
package com.gartavo.qiudai.avchart.receiver;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

public class ObserverUtils {
    public static <T> void notifyObservers(List<Observer<T>> observers, T event) {
        if (observers == null || observers.isEmpty()){
            return;
        }
        // Iterating over a copy lets an observer register or unregister itself during onEvent
        // without a ConcurrentModificationException on the original list.
        List<Observer<T>> copies = new ArrayList<>(observers.size());
        copies.addAll(observers);
        for(Observer<T> observer : copies){
            observer.onEvent(event);
        }
    }

    /**
     * A null list or observer is ignored. Adding the same observer twice makes it fire twice, and
     * removal drops only its first occurrence.
     */
    public static <T> void registerObservers(List<Observer<T>> list, Observer<T> observer, boolean register){
        if(list == null || observer == null){
            return;
        }
        if(register){
            list.add(observer);
        }else {
            list.remove(observer);
        }
    }
}
