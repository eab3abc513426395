/*
 * Empty type with no members; an instance carries meaning only through its class.
 */
package com.gartavo.qiudai.module.event;

public class OpenPacketEvent {
}
