/*
 * Holds two strings, winningApp and winningSound, with plain accessors; both stay null until set,
 * and nothing checks their content.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class BoxMsg implements Serializable {
    private String winningApp;
    private String winningSound;

    public String getWinningApp() {
        return winningApp;
    }

    public void setWinningApp(String winningApp) {
        this.winningApp = winningApp;
    }

    public String getWinningSound() {
        return winningSound;
    }

    public void setWinningSound(String winningSound) {
        this.winningSound = winningSound;
    }
}
