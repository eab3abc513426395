/*
 * Carries one int type code, fixed at construction and read back unchanged.
 */
package com.gartavo.qiudai.module.event;

public class GuildManagerEvent {

    private int type;

    public GuildManagerEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
