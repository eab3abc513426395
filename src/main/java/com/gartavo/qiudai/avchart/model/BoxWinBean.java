/*
 * Plain serializable holder for one entry of the lists carried by BoxWinListBean. It has five
 * values: who, which box, which gift, a picture string and a count. It has no logic, and every
 * field stays null or zero until its setter runs.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class BoxWinBean implements Serializable {
    private String nickname;
    private String boxName;
    private String giftName;
    private String giftPic;
    /**
     * Stored as given with no range check, so zero and negative values pass through unchanged.
     */
    private int giftNum;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }
}
