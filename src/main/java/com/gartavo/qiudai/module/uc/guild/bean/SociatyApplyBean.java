/*
 * One entry of the two record lists that GuildBean holds, kept as plain fields with getters and
 * setters and no logic. The ints status, initiator, renewalTime and renewalTimeType are bare codes
 * that this class does not interpret. renewalTimeTypeStr sits beside renewalTimeType, but the two
 * are set separately, so nothing here keeps them in step. The long times read 0 when absent.
 */
package com.gartavo.qiudai.module.uc.guild.bean;

import java.io.Serializable;

public class SociatyApplyBean implements Serializable {
    /**
     * id is a String, not a number, so compare ids with equals.
     */
    private String id;
    private int status;
    private int initiator;
    private long contractEtime;
    private long expiredTime;
    private int renewalTime;
    private int renewalTimeType;
    private String renewalTimeTypeStr;
    private String newSociatyName;
    private String newPhone;
    /**
     * ver is kept as text, and nothing here parses or compares it.
     */
    private String ver;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInitiator() {
        return initiator;
    }

    public void setInitiator(int initiator) {
        this.initiator = initiator;
    }

    public long getContractEtime() {
        return contractEtime;
    }

    public void setContractEtime(long contractEtime) {
        this.contractEtime = contractEtime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public int getRenewalTime() {
        return renewalTime;
    }

    public void setRenewalTime(int renewalTime) {
        this.renewalTime = renewalTime;
    }

    public int getRenewalTimeType() {
        return renewalTimeType;
    }

    public void setRenewalTimeType(int renewalTimeType) {
        this.renewalTimeType = renewalTimeType;
    }

    public String getRenewalTimeTypeStr() {
        return renewalTimeTypeStr;
    }

    public void setRenewalTimeTypeStr(String renewalTimeTypeStr) {
        this.renewalTimeTypeStr = renewalTimeTypeStr;
    }

    public String getNewSociatyName() {
        return newSociatyName;
    }

    public void setNewSociatyName(String newSociatyName) {
        this.newSociatyName = newSociatyName;
    }

    public String getNewPhone() {
        return newPhone;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
