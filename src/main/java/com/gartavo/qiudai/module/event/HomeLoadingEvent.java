/*
 * Carries one success flag, set at construction and read through isSuccess.
 */
package com.gartavo.qiudai.module.event;

public class HomeLoadingEvent {

    private boolean isSuccess;

    public HomeLoadingEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
