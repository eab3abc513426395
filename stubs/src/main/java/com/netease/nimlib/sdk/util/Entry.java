// Stand-in for NetEase's IM SDK: one key and value of a chat room's queue.
package com.netease.nimlib.sdk.util;

import java.io.Serializable;

public class Entry<K extends Serializable, V extends Serializable> implements Serializable {
    public final K key;
    public final V value;

    public Entry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public static <K extends Serializable, V extends Serializable> Entry<K, V> create(K key, V value) {
        return new Entry<>(key, value);
    }
}
