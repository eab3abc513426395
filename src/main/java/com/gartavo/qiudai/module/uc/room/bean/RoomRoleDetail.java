/*
 * Describes one role function: an int fid, the texts roleCode, roletitle, subCode and subTitle,
 * and four booleans saying whether the owner, super, admin and host roles have it. There is no
 * logic here. The four flags are independent and all start false, so an unset flag reads as not
 * having the function.
 */
package com.gartavo.qiudai.module.uc.room.bean;

import java.io.Serializable;

public class RoomRoleDetail implements Serializable {
    private int fid;
    private String roleCode;
    /**
     * Note the lower-case t in roletitle and in its accessors, unlike subTitle; anything matching
     * by name must use this spelling.
     */
    private String roletitle;
    private String subCode;
    private String subTitle;
    private boolean ownerHas;
    private boolean superHas;
    private boolean adminHas;
    private boolean hostHas;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getRoletitle() {
        return roletitle;
    }

    public void setRoletitle(String roletitle) {
        this.roletitle = roletitle;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public boolean isOwnerHas() {
        return ownerHas;
    }

    public void setOwnerHas(boolean ownerHas) {
        this.ownerHas = ownerHas;
    }

    public boolean isSuperHas() {
        return superHas;
    }

    public void setSuperHas(boolean superHas) {
        this.superHas = superHas;
    }

    public boolean isAdminHas() {
        return adminHas;
    }

    public void setAdminHas(boolean adminHas) {
        this.adminHas = adminHas;
    }

    public boolean isHostHas() {
        return hostHas;
    }

    public void setHostHas(boolean hostHas) {
        this.hostHas = hostHas;
    }
}
