/*
 * clear does nothing, so it is safe to call at any time and any number of times.
 */
package com.gartavo.qiudai.redpacket;

/**
 * The red packet client of the signed-in user; the app keeps no red packet state of its own, so
 * there is nothing left to clear on logout.
 */
public class NIMRedPacketClient {

    public static void clear() {
    }
}
