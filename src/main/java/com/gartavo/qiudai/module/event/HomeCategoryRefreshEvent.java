/*
 * Carries a refresh type and a position. The single constructor sets both, so the -1 field default
 * is always overwritten.
 */
package com.gartavo.qiudai.module.event;

public class HomeCategoryRefreshEvent {

    private int refreshType;
    private int position = -1;

    public HomeCategoryRefreshEvent(int refreshType, int position) {
        this.refreshType = refreshType;
        this.position = position;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public int getPosition() {
        return position;
    }
}
