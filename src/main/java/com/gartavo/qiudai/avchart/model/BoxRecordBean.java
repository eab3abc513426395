/*
 * One record row with a box name, a bottle name, a gift name and picture, a gift count and a
 * createTime. The accessors neither check nor convert values.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class BoxRecordBean implements Serializable {
    private String boxName;
    private String bottleName;
    private String giftName;
    private String giftPic;
    /**
     * giftNum defaults to 0 when it is not set.
     */
    private int giftNum;
    /**
     * createTime is a long, so it can hold values beyond the int range; nothing in this class
     * fixes its unit.
     */
    private long createTime;

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public String getBottleName() {
        return bottleName;
    }

    public void setBottleName(String bottleName) {
        this.bottleName = bottleName;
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
