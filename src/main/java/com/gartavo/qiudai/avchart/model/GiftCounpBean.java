/*
 * Serializable wrapper around one map from String keys to lists of GiftCounpInfoBean. The map is
 * stored and returned by reference and is null until set. Looking up an absent key on it returns
 * null rather than an empty list.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GiftCounpBean implements Serializable {
    private Map<String, List<GiftCounpInfoBean>> giftCouponMap;

    public Map<String, List<GiftCounpInfoBean>> getGiftCouponMap() {
        return giftCouponMap;
    }

    public void setGiftCouponMap(Map<String, List<GiftCounpInfoBean>> giftCouponMap) {
        this.giftCouponMap = giftCouponMap;
    }
}
