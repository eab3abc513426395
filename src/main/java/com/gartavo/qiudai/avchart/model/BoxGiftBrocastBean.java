/*
 * Carries one box gift broadcast. It holds an action, a room id and name, the box by boxId,
 * boxName and boxNum, the sender and receiver as UserBaseInfoBean, a list of integer gifts, a
 * string-to-string giftList map and a giftPic. Every accessor stores or returns its value
 * unchanged.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BoxGiftBrocastBean implements Serializable {
    private String action;
    private String roomid;
    private String roomname;
    /**
     * boxId is an int here but a String in BoxGiftBean, so matching a broadcast to a gift's box
     * needs a conversion.
     */
    private int boxId;
    private String boxName;
    private int boxNum;
    private UserBaseInfoBean fromExt;
    /**
     * Both user objects are null until set, so code that reads a name from either needs a null
     * check.
     */
    private UserBaseInfoBean toExt;
    /**
     * The list holds boxed Integer values, so an element can be null, and unboxing that element
     * into an int throws a NullPointerException.
     */
    private List<Integer> gifts;
    /**
     * The map is returned as stored. Both collections are null until they are set.
     */
    private Map<String, String> giftList;
    private String giftPic;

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

    public UserBaseInfoBean getFromExt() {
        return fromExt;
    }

    public void setFromExt(UserBaseInfoBean fromExt) {
        this.fromExt = fromExt;
    }

    public UserBaseInfoBean getToExt() {
        return toExt;
    }

    public void setToExt(UserBaseInfoBean toExt) {
        this.toExt = toExt;
    }

    public List<Integer> getGifts() {
        return gifts;
    }

    public void setGifts(List<Integer> gifts) {
        this.gifts = gifts;
    }

    public Map<String, String> getGiftList() {
        return giftList;
    }

    public void setGiftList(Map<String, String> giftList) {
        this.giftList = giftList;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }
}
