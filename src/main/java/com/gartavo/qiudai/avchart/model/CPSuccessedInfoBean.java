/*
 * Serializable holder for a room id string, two user id strings and an int total, with plain
 * accessors and no validation.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class CPSuccessedInfoBean implements Serializable {
    private String roomid;
    private String girlUid;
    private String boyUid;
    /**
     * Unlike CPDailyInfoBean, the two users here are kept only as uid strings, not as user
     * objects; total defaults to 0.
     */
    private int total;

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getGirlUid() {
        return girlUid;
    }

    public void setGirlUid(String girlUid) {
        this.girlUid = girlUid;
    }

    public String getBoyUid() {
        return boyUid;
    }

    public void setBoyUid(String boyUid) {
        this.boyUid = boyUid;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
