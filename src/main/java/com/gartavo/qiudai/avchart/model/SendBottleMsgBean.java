/*
 * Holds one message: an action string, a roomId and roomName, the sender and recipient as the
 * users from and to, giftTitle and giftPic strings, an mt_svg string and an int num. Fields are
 * independent, set one by one, and default to null or 0.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class SendBottleMsgBean implements Serializable {
    private String action;
    /**
     * Named roomId with a capital I, unlike roomid in OpenBottleNoticeBean, so mapping by field
     * name treats them as different keys.
     */
    private String roomId;
    private String roomName;
    private UserBaseInfoBean from;
    /**
     * A single user, unlike the to list in OverAllGiftBean.
     */
    private UserBaseInfoBean to;
    private String giftTitle;
    private String giftPic;
    private String mt_svg;
    private int num;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public UserBaseInfoBean getFrom() {
        return from;
    }

    public void setFrom(UserBaseInfoBean from) {
        this.from = from;
    }

    public UserBaseInfoBean getTo() {
        return to;
    }

    public void setTo(UserBaseInfoBean to) {
        this.to = to;
    }

    public String getGiftTitle() {
        return giftTitle;
    }

    public void setGiftTitle(String giftTitle) {
        this.giftTitle = giftTitle;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public String getMt_svg() {
        return mt_svg;
    }

    public void setMt_svg(String mt_svg) {
        this.mt_svg = mt_svg;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
