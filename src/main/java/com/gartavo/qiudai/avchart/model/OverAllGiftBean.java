/*
 * Collects an action string, a roomid and roomname, and the sender in from. It also holds
 * recipients both as a to list and as the single users toExt and receiver, box fields (boxId,
 * boxName, boxNum), gift fields (gift_id, gift_num, giftIcon, static_pic) and a list of
 * OverAllNoticeCPInfoBean pairs in cps. Each field is independent: the bean stores what it is
 * given and derives nothing, so which of the overlapping recipient fields is filled depends
 * entirely on whoever populates it.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

public class OverAllGiftBean implements Serializable {
    private String action;
    private String roomid;
    private String roomname;
    private UserBaseInfoBean from;
    /**
     * A list held by reference; toExt and receiver are separate single users and are not synced
     * with it.
     */
    private List<UserBaseInfoBean> to;
    private UserBaseInfoBean toExt;
    private UserBaseInfoBean receiver;
    private int boxId;
    private String boxName;
    private int boxNum;
    /**
     * A String, while boxId is an int, so callers comparing ids must convert one side.
     */
    private String gift_id;
    /**
     * Defaults to 0 when never set.
     */
    private int gift_num;
    private String giftIcon;
    private String static_pic;
    /**
     * mt_gif and mtGif are two distinct fields with separate setters; setting one leaves the other
     * null.
     */
    private String mt_gif;
    private String mtGif;
    /**
     * Each entry pairs two nicknames and avatars; the list may be null or empty.
     */
    private List<OverAllNoticeCPInfoBean> cps;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public UserBaseInfoBean getFrom() {
        return from;
    }

    public void setFrom(UserBaseInfoBean from) {
        this.from = from;
    }

    public List<UserBaseInfoBean> getTo() {
        return to;
    }

    public void setTo(List<UserBaseInfoBean> to) {
        this.to = to;
    }

    public UserBaseInfoBean getToExt() {
        return toExt;
    }

    public void setToExt(UserBaseInfoBean toExt) {
        this.toExt = toExt;
    }

    public UserBaseInfoBean getReceiver() {
        return receiver;
    }

    public void setReceiver(UserBaseInfoBean receiver) {
        this.receiver = receiver;
    }

    public int getBoxId() {
        return boxId;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public int getBoxNum() {
        return boxNum;
    }

    public void setBoxNum(int boxNum) {
        this.boxNum = boxNum;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getStatic_pic() {
        return static_pic;
    }

    public void setStatic_pic(String static_pic) {
        this.static_pic = static_pic;
    }

    public String getMt_gif() {
        return mt_gif;
    }

    public void setMt_gif(String mt_gif) {
        this.mt_gif = mt_gif;
    }

    public String getMtGif() {
        return mtGif;
    }

    public void setMtGif(String mtGif) {
        this.mtGif = mtGif;
    }

    public List<OverAllNoticeCPInfoBean> getCps() {
        return cps;
    }

    public void setCps(List<OverAllNoticeCPInfoBean> cps) {
        this.cps = cps;
    }
}
