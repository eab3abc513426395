/*
 * Describes one gift in a box. It holds ids, names, a picture and an icon as strings, price and
 * diamond amounts as ints, several int flags, luckStatus, showOddNew, and the box the gift belongs
 * to by boxId and boxName. Three fields start with a double underscore, and their accessors keep
 * that prefix, as in get__safeMode and set__boxTypeBean. Every accessor stores or returns its
 * field unchanged.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class BoxGiftBean implements Serializable {
    private int giftId;
    private String giftTitle;
    private String giftName;
    private String giftPic;
    private String giftIcon;
    private int giftPrice;
    private int diamondAmount;
    /**
     * isNew, isBig, isWish and isLucky are plain ints that default to 0; nothing limits them to 0
     * and 1.
     */
    private int isNew;
    private int isBig;
    private int isWish;
    private int isLucky;
    private int luckStatus;
    private String showOddNew;
    /**
     * boxId is a String here, while BoxGiftBrocastBean and BoxTypeBean hold box ids as ints, so
     * code that compares them must convert.
     */
    private String boxId;
    private String boxName;
    /**
     * __safeMode is separate from BoxTypeBean's safeMode, and nothing here copies one into the
     * other.
     */
    private int __safeMode;
    private String __appAnim;
    /**
     * Links back to a BoxTypeBean, whose gift lists hold BoxGiftBean items again. Serializing one
     * gift therefore also writes the linked box and its lists, and Java serialization follows any
     * loop by reference.
     */
    private BoxTypeBean __boxTypeBean;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftTitle() {
        return giftTitle;
    }

    public void setGiftTitle(String giftTitle) {
        this.giftTitle = giftTitle;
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

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    public int getDiamondAmount() {
        return diamondAmount;
    }

    public void setDiamondAmount(int diamondAmount) {
        this.diamondAmount = diamondAmount;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getIsBig() {
        return isBig;
    }

    public void setIsBig(int isBig) {
        this.isBig = isBig;
    }

    public int getIsWish() {
        return isWish;
    }

    public void setIsWish(int isWish) {
        this.isWish = isWish;
    }

    public int getIsLucky() {
        return isLucky;
    }

    public void setIsLucky(int isLucky) {
        this.isLucky = isLucky;
    }

    public int getLuckStatus() {
        return luckStatus;
    }

    public void setLuckStatus(int luckStatus) {
        this.luckStatus = luckStatus;
    }

    public String getShowOddNew() {
        return showOddNew;
    }

    public void setShowOddNew(String showOddNew) {
        this.showOddNew = showOddNew;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public int get__safeMode() {
        return __safeMode;
    }

    public void set__safeMode(int __safeMode) {
        this.__safeMode = __safeMode;
    }

    public String get__appAnim() {
        return __appAnim;
    }

    public void set__appAnim(String __appAnim) {
        this.__appAnim = __appAnim;
    }

    public BoxTypeBean get__boxTypeBean() {
        return __boxTypeBean;
    }

    public void set__boxTypeBean(BoxTypeBean __boxTypeBean) {
        this.__boxTypeBean = __boxTypeBean;
    }
}
