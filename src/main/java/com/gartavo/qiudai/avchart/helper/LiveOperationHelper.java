/*
 * MicHelper.takeOnMic strips this same "queue_" prefix, so the two must change together.
 */
package com.gartavo.qiudai.avchart.helper;

/**
 * Keys of the room's mic queue: a user waiting for a mic is kept under "queue_" + account.
 */
public class LiveOperationHelper {

    public static String getMicQueueKeyForAccount(String account) {
        return "queue_" + account;
    }
}
