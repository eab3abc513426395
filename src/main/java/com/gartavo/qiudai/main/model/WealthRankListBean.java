/*
 * Holds a wealth ranking result: the per-prefixed name, uid, avatar and day and week rank strings,
 * plus one day list and one week list of WealthRankBean entries. All members are plain
 * getter/setter pairs, and no ordering or lookup happens here.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;
import java.util.List;

public class WealthRankListBean implements Serializable {

    private String perName;
    /**
     * Ranks are Strings, so comparing them as text misorders numbers: "10".compareTo("9") is
     * negative. Parse them to int before sorting.
     */
    private String perDayRank;
    private String perUid;
    private String perWeekRank;
    private String perAvatar;
    /**
     * Setters keep the list reference as passed and getters hand back that same reference, so
     * edits made through either side show in this bean. Both lists read null until set.
     */
    private List<WealthRankBean> wealthDayList;
    private List<WealthRankBean> wealthWeeekList;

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

    public List<WealthRankBean> getWealthDayList() {
        return wealthDayList;
    }

    public void setWealthDayList(List<WealthRankBean> wealthDayList) {
        this.wealthDayList = wealthDayList;
    }

    public List<WealthRankBean> getWealthWeeekList() {
        return wealthWeeekList;
    }

    public void setWealthWeeekList(List<WealthRankBean> wealthWeeekList) {
        this.wealthWeeekList = wealthWeeekList;
    }
}
