/*
 * Declares the five SignType constants; their order fixes each ordinal.
 */
package com.gartavo.qiudai.module.constant;

/**
 * How a user signed in or registered, as reported to the analytics.
 */
public enum SignType {
    PHONE_CODE, PASSWORD, ONE_KEY, QQ, WE_CHAT
}
