/*
 * Holds two path texts, imgPath and baseVideoPath, stored and read back unchanged, with no check
 * on their form or on whether they exist.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class PathBean implements Serializable {
    private String imgPath;
    private String baseVideoPath;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getBaseVideoPath() {
        return baseVideoPath;
    }

    public void setBaseVideoPath(String baseVideoPath) {
        this.baseVideoPath = baseVideoPath;
    }
}
