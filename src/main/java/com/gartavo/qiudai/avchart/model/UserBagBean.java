/*
 * Groups three lists from a user's bag, one of GiftBean and two of BoxTypeBean, with plain
 * accessors; each list is null until set and is handed out as the same instance, not a copy.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

public class UserBagBean implements Serializable {
    private List<GiftBean> bagList;
    private List<BoxTypeBean> boxList;
    private List<BoxTypeBean> bottleList;

    public List<GiftBean> getBagList() {
        return bagList;
    }

    public void setBagList(List<GiftBean> bagList) {
        this.bagList = bagList;
    }

    public List<BoxTypeBean> getBoxList() {
        return boxList;
    }

    public void setBoxList(List<BoxTypeBean> boxList) {
        this.boxList = boxList;
    }

    public List<BoxTypeBean> getBottleList() {
        return bottleList;
    }

    public void setBottleList(List<BoxTypeBean> bottleList) {
        this.bottleList = bottleList;
    }
}
