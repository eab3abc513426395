/*
 * Carries a record as plain fields: the texts sociatyName, contact, proportion and newPhone, two
 * long times, and two lists of SociatyApplyBean. There is no logic. Setters store and getters
 * return the same references, so the lists stay shared with whoever set them. It is Serializable,
 * and SociatyApplyBean is too, so the whole record can go into an Intent or Bundle.
 */
package com.gartavo.qiudai.module.uc.guild.bean;

import java.io.Serializable;
import java.util.List;

public class GuildBean implements Serializable {
    private String sociatyName;
    private String contact;
    /**
     * proportion is kept as text, so any arithmetic on it needs parsing first.
     */
    private String proportion;
    private String newPhone;
    /**
     * Both times are longs that read 0 when never set; this class fixes no unit for them.
     */
    private long startTime;
    private long endTime;
    private List<SociatyApplyBean> sociatyApplyRecordList;
    private List<SociatyApplyBean> sociatyChangeRecordsList;

    public String getSociatyName() {
        return sociatyName;
    }

    public void setSociatyName(String sociatyName) {
        this.sociatyName = sociatyName;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getNewPhone() {
        return newPhone;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<SociatyApplyBean> getSociatyApplyRecordList() {
        return sociatyApplyRecordList;
    }

    public void setSociatyApplyRecordList(List<SociatyApplyBean> sociatyApplyRecordList) {
        this.sociatyApplyRecordList = sociatyApplyRecordList;
    }

    public List<SociatyApplyBean> getSociatyChangeRecordsList() {
        return sociatyChangeRecordsList;
    }

    public void setSociatyChangeRecordsList(List<SociatyApplyBean> sociatyChangeRecordsList) {
        this.sociatyChangeRecordsList = sociatyChangeRecordsList;
    }
}
