/*
 * Bundles a title, msg, roomid and roomname with the sending user and two nested holders:
 * DiamondInfo for a diamond count, and GiftInfo for a gift's name, icon, count and syn flag. The
 * outer bean stores only references to the nested objects, so changes made through
 * getDiamondInfo() or getGiftInfo() show up in this bean. Any nested holder that is never set
 * stays null.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class NationalDayGiftBean implements Serializable {
    private String title;
    private String msg;
    private String roomid;
    private String roomname;
    private UserBaseInfoBean fromUser;
    /**
     * Null unless setDiamondInfo runs; call getDiamondNum only after a null check.
     */
    private DiamondInfo diamondInfo;
    private GiftInfo giftInfo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    public UserBaseInfoBean getFromUser() {
        return fromUser;
    }

    public void setFromUser(UserBaseInfoBean fromUser) {
        this.fromUser = fromUser;
    }

    public DiamondInfo getDiamondInfo() {
        return diamondInfo;
    }

    public void setDiamondInfo(DiamondInfo diamondInfo) {
        this.diamondInfo = diamondInfo;
    }

    public GiftInfo getGiftInfo() {
        return giftInfo;
    }

    public void setGiftInfo(GiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    /**
     * Static, so it can be built and serialized without an enclosing NationalDayGiftBean instance.
     */
    public static class DiamondInfo implements Serializable {
        private int diamondNum;

        public int getDiamondNum() {
            return diamondNum;
        }

        public void setDiamondNum(int diamondNum) {
            this.diamondNum = diamondNum;
        }
    }

    /**
     * Also static and Serializable, so it can travel on its own or inside the outer bean.
     */
    public static class GiftInfo implements Serializable {
        private String giftName;
        private String giftIcon;
        private int giftNum;
        /**
         * Defaults to false; this class attaches no behaviour to it.
         */
        private boolean syn;

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getGiftIcon() {
            return giftIcon;
        }

        public void setGiftIcon(String giftIcon) {
            this.giftIcon = giftIcon;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public boolean isSyn() {
            return syn;
        }

        public void setSyn(boolean syn) {
            this.syn = syn;
        }
    }
}
