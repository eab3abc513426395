/*
 * Has no fields, so its class alone tells the receiver what happened.
 */
package com.gartavo.qiudai.module.event;

public class MineRefreshEvent {
    public MineRefreshEvent() {
    }
}
