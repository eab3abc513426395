/*
 * Wraps a list of BoxCouponBean; the list is null until set, and the getter returns that same
 * object.
 */
package com.gartavo.qiudai.module.bean;

import java.util.List;

public class LuckBoxCouponBean {

    private List<BoxCouponBean> list;

    public List<BoxCouponBean> getList() {
        return list;
    }

    public void setList(List<BoxCouponBean> list) {
        this.list = list;
    }


}
