/*
 * Wraps a single list of RoomType values as a serializable holder whose getter returns the stored
 * list reference, which is null until set.
 */
package com.gartavo.qiudai.main.model;

import com.gartavo.qiudai.avchart.model.RoomType;
import java.io.Serializable;
import java.util.List;

public class LiveDicBean implements Serializable {
    private List<RoomType> roomType;

    public List<RoomType> getRoomType() {
        return roomType;
    }

    public void setRoomType(List<RoomType> roomType) {
        this.roomType = roomType;
    }
}
