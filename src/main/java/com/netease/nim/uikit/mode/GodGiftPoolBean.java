/*
 * Serializable holder for a gift-pool summary: three int totals, a level string and a list of
 * GodGiftDetailBean entries. Accessors store and return values as given, so the list can be null
 * and the totals read as 0 when unset. Nothing here ties the totals to the list contents.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;
import java.util.List;

public class GodGiftPoolBean implements Serializable{
    private int affectAmount;
    private String affectLevel;
    private int diamondTotalCount;
    private int giftTotalCount;
    private List<GodGiftDetailBean> userGiftPoolDetailVoList;

    public int getAffectAmount() {
        return affectAmount;
    }

    public void setAffectAmount(int affectAmount) {
        this.affectAmount = affectAmount;
    }

    public String getAffectLevel() {
        return affectLevel;
    }

    public void setAffectLevel(String affectLevel) {
        this.affectLevel = affectLevel;
    }

    public int getDiamondTotalCount() {
        return diamondTotalCount;
    }

    public void setDiamondTotalCount(int diamondTotalCount) {
        this.diamondTotalCount = diamondTotalCount;
    }

    public int getGiftTotalCount() {
        return giftTotalCount;
    }

    public void setGiftTotalCount(int giftTotalCount) {
        this.giftTotalCount = giftTotalCount;
    }

    /**
     * Returns the stored list reference, so edits made by the caller change this bean.
     */
    public List<GodGiftDetailBean> getUserGiftPoolDetailVoList() {
        return userGiftPoolDetailVoList;
    }

    public void setUserGiftPoolDetailVoList(List<GodGiftDetailBean> userGiftPoolDetailVoList) {
        this.userGiftPoolDetailVoList = userGiftPoolDetailVoList;
    }
}
