/*
 * Serializable container pairing two int codes with two lists of BoxWinBean entries. The setters
 * keep the caller's list references, so later changes to those lists show through the getters. A
 * list that was never set reads back as null rather than empty.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

public class BoxWinListBean implements Serializable {
    /**
     * categoryType and openType are bare ints whose values are not defined anywhere here; unset,
     * they read as 0.
     */
    private int categoryType;
    private int openType;
    private List<BoxWinBean> winPublicList;
    private List<BoxWinBean> winTopList;

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public List<BoxWinBean> getWinPublicList() {
        return winPublicList;
    }

    public void setWinPublicList(List<BoxWinBean> winPublicList) {
        this.winPublicList = winPublicList;
    }

    public List<BoxWinBean> getWinTopList() {
        return winTopList;
    }

    public void setWinTopList(List<BoxWinBean> winTopList) {
        this.winTopList = winTopList;
    }
}
