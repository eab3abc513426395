/*
 * Serializable holder of a picture URL string with an isLocal flag. The flag is separate data, and
 * nothing here checks it against the URL.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;

public class AvatarBean implements Serializable {
    private String picUrl;
    private boolean isLocal;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }
}
