/*
 * Serializable payload that pairs the day and week glamour ranking lists with one user's avatar,
 * name, uid, and own day and week ranks. All members are plain accessors.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;
import java.util.List;

public class GlamourRankListBean implements Serializable {
    private String perAvatar;
    /**
     * Ranks are Strings, so comparing them as text misorders numbers. For example,
     * "10".compareTo("9") is negative, which places 10 before 9 unless both are parsed first.
     */
    private String perDayRank;//魅力日榜名次
    private String perName;
    private String perUid;
    private String perWeekRank;//魅力周榜名次
    private List<GlamourRankBean> glamourDayList;
    /**
     * The name has three e's, and its getter and setter carry the same spelling:
     * getGlamourWeeekList and setGlamourWeeekList.
     */
    private List<GlamourRankBean> glamourWeeekList;

    public String getPerAvatar() {
        return perAvatar;
    }

    public void setPerAvatar(String perAvatar) {
        this.perAvatar = perAvatar;
    }

    public String getPerDayRank() {
        return perDayRank;
    }

    public void setPerDayRank(String perDayRank) {
        this.perDayRank = perDayRank;
    }

    public String getPerName() {
        return perName;
    }

    public void setPerName(String perName) {
        this.perName = perName;
    }

    public String getPerUid() {
        return perUid;
    }

    public void setPerUid(String perUid) {
        this.perUid = perUid;
    }

    public String getPerWeekRank() {
        return perWeekRank;
    }

    public void setPerWeekRank(String perWeekRank) {
        this.perWeekRank = perWeekRank;
    }

    public List<GlamourRankBean> getGlamourDayList() {
        return glamourDayList;
    }

    public void setGlamourDayList(List<GlamourRankBean> glamourDayList) {
        this.glamourDayList = glamourDayList;
    }

    public List<GlamourRankBean> getGlamourWeeekList() {
        return glamourWeeekList;
    }

    public void setGlamourWeeekList(List<GlamourRankBean> glamourWeeekList) {
        this.glamourWeeekList = glamourWeeekList;
    }
}
