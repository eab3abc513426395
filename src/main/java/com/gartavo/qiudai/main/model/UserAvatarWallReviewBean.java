/*
 * Serializable state of one background-wall picture review: the picture, apply time, remark and
 * status, each with a plain getter and setter. It has no toString, so printing it gives only the
 * class name and hash.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class UserAvatarWallReviewBean implements Serializable {

    private String wallPic;// 认证背景墙
    private long wallPicApplyTime; // 提交认证背景墙
    private String wallPicRemark; //驳回原因
    private int wallPicStatus; //0待审核，1通过，2拒绝，3已取消

    public String getWallPic() {
        return wallPic;
    }

    public void setWallPic(String wallPic) {
        this.wallPic = wallPic;
    }

    public long getWallPicApplyTime() {
        return wallPicApplyTime;
    }

    public void setWallPicApplyTime(long wallPicApplyTime) {
        this.wallPicApplyTime = wallPicApplyTime;
    }

    public String getWallPicRemark() {
        return wallPicRemark;
    }

    public void setWallPicRemark(String wallPicRemark) {
        this.wallPicRemark = wallPicRemark;
    }

    public int getWallPicStatus() {
        return wallPicStatus;
    }

    /**
     * Accepts any int; the 0 to 3 codes in the field comment are not checked here.
     */
    public void setWallPicStatus(int wallPicStatus) {
        this.wallPicStatus = wallPicStatus;
    }
}
