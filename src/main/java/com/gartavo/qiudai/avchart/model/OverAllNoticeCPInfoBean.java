/*
 * Holds two users side by side, each as a nickname and avatar with the suffix 1 or 2. The pairs
 * are linked only by naming, so a caller must set nickname1 with avatar1 and nickname2 with
 * avatar2 to keep each pair consistent.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class OverAllNoticeCPInfoBean implements Serializable {
    private String nickname1;
    private String avatar1;
    private String nickname2;
    private String avatar2;

    public String getNickname1() {
        return nickname1;
    }

    public void setNickname1(String nickname1) {
        this.nickname1 = nickname1;
    }

    public String getAvatar1() {
        return avatar1;
    }

    public void setAvatar1(String avatar1) {
        this.avatar1 = avatar1;
    }

    public String getNickname2() {
        return nickname2;
    }

    public void setNickname2(String nickname2) {
        this.nickname2 = nickname2;
    }

    public String getAvatar2() {
        return avatar2;
    }

    public void setAvatar2(String avatar2) {
        this.avatar2 = avatar2;
    }
}
