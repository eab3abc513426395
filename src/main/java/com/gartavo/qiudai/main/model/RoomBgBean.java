/*
 * Carries one room background entry as a serializable holder with unchecked setters: ids, name,
 * remark, a sale price, two picture strings and two boolean states.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class RoomBgBean implements Serializable {
    /**
     * id and tagId are separate ints that read 0 until set, and nothing here links a tag to the
     * id.
     */
    private int id;
    private String name;
    private int tagId;
    private String remark;
    /**
     * salePrice is a String, so any price arithmetic must parse it first.
     */
    private String salePrice;
    /**
     * androidPrePic and androidTitlePic are independent strings, and neither falls back to the
     * other.
     */
    private String androidPrePic;
    private String androidTitlePic;
    /**
     * use and loaded start false and change only through their setters. Neither depends on the
     * other, so a background can be marked in use while loaded is still false.
     */
    private boolean use;
    private boolean loaded;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getAndroidPrePic() {
        return androidPrePic;
    }

    public void setAndroidPrePic(String androidPrePic) {
        this.androidPrePic = androidPrePic;
    }

    public String getAndroidTitlePic() {
        return androidTitlePic;
    }

    public void setAndroidTitlePic(String androidTitlePic) {
        this.androidTitlePic = androidTitlePic;
    }

    public boolean isUse() {
        return use;
    }

    public void setUse(boolean use) {
        this.use = use;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
