/*
 * One picked item's file path or uri string; Serializable, so it fits in an Intent extra.
 */
package com.gartavo.qiudai.widget.pictureselector.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
