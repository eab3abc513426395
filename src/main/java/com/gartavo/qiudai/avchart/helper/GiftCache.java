/*
 * Holds one process-wide count table, keyed by room id and then by gift type value, giving how
 * many were saved.
 */
package com.gartavo.qiudai.avchart.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * How many of each simple gift a room got while it was open, by room and gift type value.
 */
public class GiftCache {
    private static final GiftCache instance = new GiftCache();

    private final Map<String, Map<Integer, Integer>> gifts = new HashMap<>();

    public static GiftCache getInstance() {
        return instance;
    }

    public void saveGift(String roomId, int giftType) {
        Map<Integer, Integer> counts = gifts.get(roomId);
        if (counts == null) {
            counts = new HashMap<>();
            gifts.put(roomId, counts);
        }
        Integer count = counts.get(giftType);
        // The first gift of a type stores 1; a second call for the same room and type makes it 2.
        counts.put(giftType, count == null ? 1 : count + 1);
    }
}
