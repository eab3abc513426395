package com.gartavo.qiudai.event;

/**
 * Carries no data: a WeChat payment started from a recharge dialog has ended.
 */
public class WXPayStateChange {
}
