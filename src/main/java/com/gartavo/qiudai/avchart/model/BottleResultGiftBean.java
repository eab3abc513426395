/*
 * One result item with a prop group (propId, propName, propNum, propPic), a gift group (giftTitle,
 * giftNum, giftPic), and the ints isNew and isLucky. The same type fills both lists of
 * BottleResultBean, so an item may set only one group.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class BottleResultGiftBean implements Serializable {
    /**
     * The ints default to 0 and the strings to null. An item with only prop fields set therefore
     * reads giftNum as 0 and giftPic as null, and an item with only gift fields set reads propId
     * and propNum as 0.
     */
    private int propId;
    private String propName;
    private int propNum;
    private String propPic;
    private String giftTitle;
    private int giftNum;
    private String giftPic;
    /**
     * isNew and isLucky are ints, not booleans, and the class places no limit on their values.
     */
    private int isNew;
    private int isLucky;

    public int getPropId() {
        return propId;
    }

    public void setPropId(int propId) {
        this.propId = propId;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public int getPropNum() {
        return propNum;
    }

    public void setPropNum(int propNum) {
        this.propNum = propNum;
    }

    public String getPropPic() {
        return propPic;
    }

    public void setPropPic(String propPic) {
        this.propPic = propPic;
    }

    public String getGiftTitle() {
        return giftTitle;
    }

    public void setGiftTitle(String giftTitle) {
        this.giftTitle = giftTitle;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getIsLucky() {
        return isLucky;
    }

    public void setIsLucky(int isLucky) {
        this.isLucky = isLucky;
    }
}
