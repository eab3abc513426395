/*
 * Holds one gift send as plain fields with getters and setters and no logic, Serializable so it
 * can travel in a Bundle or Intent; every field is null or 0 until set.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

public class SendGiftBean implements Serializable {
    private String action;
    private String from;
    /**
     * The receivers as a list of ids; the getter returns the stored list itself, so changes a
     * caller makes to it show up in this bean, and it is null unless set.
     */
    private List<String> to;
    private String roomId;
    private String roomName;
    private String title;
    private String giftTitle;
    private String giftIcon;
    private String giftPic;
    /**
     * The snake_case fields keep their underscores in the accessor names, so JavaBeans property
     * names derived from getStatic_pic and the others come out identical to the field names.
     */
    private String static_pic;
    private String mt_svg;
    private String app_voice;
    private String box_name;
    /**
     * num and gift_num are separate ints that nothing in this class links; setting one leaves the
     * other at its own value.
     */
    private int num;
    private int gift_num;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public List<String> getTo() {
        return to;
    }

    public void setTo(List<String> to) {
        this.to = to;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGiftTitle() {
        return giftTitle;
    }

    public void setGiftTitle(String giftTitle) {
        this.giftTitle = giftTitle;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public String getStatic_pic() {
        return static_pic;
    }

    public void setStatic_pic(String static_pic) {
        this.static_pic = static_pic;
    }

    public String getMt_svg() {
        return mt_svg;
    }

    public void setMt_svg(String mt_svg) {
        this.mt_svg = mt_svg;
    }

    public String getApp_voice() {
        return app_voice;
    }

    public void setApp_voice(String app_voice) {
        this.app_voice = app_voice;
    }

    public String getBox_name() {
        return box_name;
    }

    public void setBox_name(String box_name) {
        this.box_name = box_name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }
}
