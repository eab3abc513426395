/*
 * Declares no fields, so only its class conveys anything to receivers.
 */
package com.gartavo.qiudai.avchart.model;

public class MessageRefreshMicQueueChangeEvent {
}
