/*
 * Empty event type; its arrival is the only information it carries.
 */
package com.gartavo.qiudai.module.event;

public class FastDismissEvent {
    public FastDismissEvent() {
    }
}
