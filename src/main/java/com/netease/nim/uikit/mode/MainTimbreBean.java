/*
 * A label text with a percent text; VoiceReportBean uses it for both its main and assist lists.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class MainTimbreBean implements Serializable {
    private String label;
    /**
     * percent is kept as text and never parsed here.
     */
    private String percent;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
