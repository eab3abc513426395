/*
 * Serializable holder of a list of RoomBgBean entries plus one separate entry in isUse.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;
import java.util.List;

public class RoomBgListBean implements Serializable {

    private List<RoomBgBean> list;//全部类型

    /**
     * Despite its name, isUse holds a RoomBgBean object, not a flag, and is null until set.
     */
    private RoomBgBean isUse;//是否可启用

    public RoomBgBean getIsUse() {
        return isUse;
    }

    public void setIsUse(RoomBgBean isUse) {
        this.isUse = isUse;
    }

    public List<RoomBgBean> getList() {
        return list;
    }

    public void setList(List<RoomBgBean> list) {
        this.list = list;
    }
}
