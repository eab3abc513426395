package com.gartavo.qiudai.event;

/**
 * Carries no data: the withdrawal accounts changed.
 */
public class WithdrawRefreshEvent {
}
