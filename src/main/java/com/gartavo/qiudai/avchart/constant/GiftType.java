/*
 * Maps gift kinds to integer values and back, and falls back to UNKNOWN for any value that no kind
 * holds.
 */
package com.gartavo.qiudai.avchart.constant;

/**
 * The kinds of the simple chat-room gift (a GiftAttachment message); the value indexes
 * GiftConstant's titles and images.
 */
public enum GiftType {
    UNKNOWN(-1),
    FLOWER(0),
    HEART(1),
    CROWN(2),
    ROCKET(3);

    private final int value;

    GiftType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static GiftType typeOfValue(int value) {
        for (GiftType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        // Any unmatched value, such as 7, gives UNKNOWN. Its -1 lies outside GiftConstant's
        // arrays, so check for UNKNOWN before indexing them.
        return UNKNOWN;
    }
}
