/*
 * Serializable holder of two int flags and a list of GodCategory. This list type differs from the
 * WeplayGodCategoryEntity list that UserInfoV2Detail holds under the same field name.
 */
package com.gartavo.qiudai.main.model;

import com.netease.nim.uikit.mode.GodCategory;
import java.io.Serializable;
import java.util.List;

public class UserInfoDetail implements Serializable {
    private int ifOrder;
    private int ifGreet;
    private List<GodCategory> godCategoryVoList;

    public int getIfOrder() {
        return ifOrder;
    }

    public void setIfOrder(int ifOrder) {
        this.ifOrder = ifOrder;
    }

    public int getIfGreet() {
        return ifGreet;
    }

    public void setIfGreet(int ifGreet) {
        this.ifGreet = ifGreet;
    }

    public List<GodCategory> getGodCategoryVoList() {
        return godCategoryVoList;
    }

    /**
     * The setter keeps the given list object itself rather than a copy.
     */
    public void setGodCategoryVoList(List<GodCategory> godCategoryVoList) {
        this.godCategoryVoList = godCategoryVoList;
    }
}
