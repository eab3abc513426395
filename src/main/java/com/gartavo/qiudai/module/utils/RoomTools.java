/*
 * Decides whether a ptype marks a user-made room by comparing it with PTYPE_CUSTOM.
 */
package com.gartavo.qiudai.module.utils;

/**
 * Rules about a room's kind (its "ptype").
 */
public class RoomTools {
    /** The ptype of rooms users make themselves (custom, "black team" rooms). */
    public static final int PTYPE_CUSTOM = 3;

    /** Whether the room is one a user made (ptype 3): no host seat of its own, a password may be set. */
    public static boolean isCustomRoom(int ptype) {
        return ptype == PTYPE_CUSTOM;
    }
}
