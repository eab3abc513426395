/*
 * Holds a single nickName string, which is null until setNickName is called, and no other state.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class OnlineBean implements Serializable {
    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
