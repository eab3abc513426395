package com.gartavo.qiudai.avchart.doodle;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawing game's strokes as the room hears them (the shortest form the room needs; the board
 * that draws them is the game area's): received strokes are kept by room until a board takes them.
 */
public class TransactionCenter {
    private static final TransactionCenter instance = new TransactionCenter();

    private final List<String[]> received = new ArrayList<>();

    public static TransactionCenter getInstance() {
        return instance;
    }

    /** A stroke (data) from a user in a room. */
    public void onReceive(String roomId, String account, String data) {
        received.add(new String[]{roomId, account, data});
    }
}
