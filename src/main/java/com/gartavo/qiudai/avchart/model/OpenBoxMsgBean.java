/*
 * Holds a from id as a String, the target user in toExt, a boxName and boxNum, gift counts and
 * ids, and the two flags diamond and handsel. gifts is a List of Integer ids, while giftList maps
 * String keys to BoxGiftBean objects; the bean does not keep the two in step.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class OpenBoxMsgBean implements Serializable {
    /**
     * A plain String, unlike toExt, which is a full UserBaseInfoBean.
     */
    private String from;
    private UserBaseInfoBean toExt;
    private String boxName;
    private int boxNum;
    /**
     * giftNumber is not checked against gifts.size().
     */
    private int giftNumber;
    private int currentGiftId;
    private List<Integer> gifts;
    /**
     * Typed as HashMap rather than Map, so setGiftList accepts only a HashMap or a subclass, and
     * the stored map itself is Serializable.
     */
    private HashMap<String, BoxGiftBean> giftList;
    private boolean diamond;
    private boolean handsel;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public UserBaseInfoBean getToExt() {
        return toExt;
    }

    public void setToExt(UserBaseInfoBean toExt) {
        this.toExt = toExt;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public int getBoxNum() {
        return boxNum;
    }

    public void setBoxNum(int boxNum) {
        this.boxNum = boxNum;
    }

    public int getGiftNumber() {
        return giftNumber;
    }

    public void setGiftNumber(int giftNumber) {
        this.giftNumber = giftNumber;
    }

    public int getCurrentGiftId() {
        return currentGiftId;
    }

    public void setCurrentGiftId(int currentGiftId) {
        this.currentGiftId = currentGiftId;
    }

    public List<Integer> getGifts() {
        return gifts;
    }

    public void setGifts(List<Integer> gifts) {
        this.gifts = gifts;
    }

    public HashMap<String, BoxGiftBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(HashMap<String, BoxGiftBean> giftList) {
        this.giftList = giftList;
    }

    public boolean isDiamond() {
        return diamond;
    }

    public void setDiamond(boolean diamond) {
        this.diamond = diamond;
    }

    public boolean isHandsel() {
        return handsel;
    }

    public void setHandsel(boolean handsel) {
        this.handsel = handsel;
    }
}
