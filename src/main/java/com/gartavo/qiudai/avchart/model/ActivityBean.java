/*
 * Carries one activity banner's id, name, picture and url through plain accessors.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class ActivityBean implements Serializable {
    /**
     * Unset fields keep Java defaults: 0 for id and null for the strings.
     */
    private int id;
    private String bannerName;
    private String pic;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
