/*
 * Serializable holder of an int res with a title and a description string. The setters store
 * values unchecked, and there is no behaviour beyond access.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class TequanItem implements Serializable {
    private int res;
    private String title;
    private String desc;

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
