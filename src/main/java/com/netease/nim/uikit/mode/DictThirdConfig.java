/*
 * Serializable holder for a single string, swAppId, returned as stored and null until set.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class DictThirdConfig implements Serializable {
    private String swAppId;

    public String getSwAppId() {
        return swAppId;
    }

    public void setSwAppId(String swAppId) {
        this.swAppId = swAppId;
    }
}
