/*
 * Serializable pair of a nickname string and an int consumeMoney, with plain accessors;
 * consumeMoney is 0 until set and is stored without range checks.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class ElevenToOneDataBean implements Serializable {
    private String nickName;
    private int consumeMoney;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getConsumeMoney() {
        return consumeMoney;
    }

    public void setConsumeMoney(int consumeMoney) {
        this.consumeMoney = consumeMoney;
    }
}
