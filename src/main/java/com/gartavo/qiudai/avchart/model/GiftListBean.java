/*
 * Serializable group of gifts: an int type id, a type name, an int status and a list of GiftBean
 * in giftWebVoList. The list reference is stored and returned unchanged, so callers share it. It
 * reads null, not empty, until set.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

public class GiftListBean implements Serializable {
    private int giftTypeId;
    private String giftTypeName;
    /**
     * giftTypeStatus is a bare int; the class gives its values no meaning and it defaults to 0.
     */
    private int giftTypeStatus;
    private List<GiftBean> giftWebVoList;

    public int getGiftTypeId() {
        return giftTypeId;
    }

    public void setGiftTypeId(int giftTypeId) {
        this.giftTypeId = giftTypeId;
    }

    public String getGiftTypeName() {
        return giftTypeName;
    }

    public void setGiftTypeName(String giftTypeName) {
        this.giftTypeName = giftTypeName;
    }

    public int getGiftTypeStatus() {
        return giftTypeStatus;
    }

    public void setGiftTypeStatus(int giftTypeStatus) {
        this.giftTypeStatus = giftTypeStatus;
    }

    public List<GiftBean> getGiftWebVoList() {
        return giftWebVoList;
    }

    public void setGiftWebVoList(List<GiftBean> giftWebVoList) {
        this.giftWebVoList = giftWebVoList;
    }
}
