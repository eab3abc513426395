/*
 * Serializable record of three strings, each read and written through its own accessor with no
 * checks, so any of them may be null.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class CPDailyUserInfoBean implements Serializable {
    private String uid;
    /**
     * The accessor pair keeps this exact spelling, getNickanme and setNickanme, so callers must
     * use it too.
     */
    private String nickanme;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickanme() {
        return nickanme;
    }

    public void setNickanme(String nickanme) {
        this.nickanme = nickanme;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
