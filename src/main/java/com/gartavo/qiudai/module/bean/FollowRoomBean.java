/*
 * Holds one list of RoomDetail objects that getContent returns by reference; serializing this bean
 * requires each element to be Serializable as well.
 */
package com.gartavo.qiudai.module.bean;

import com.gartavo.qiudai.avchart.model.RoomDetail;
import java.io.Serializable;
import java.util.List;

public class FollowRoomBean implements Serializable {
    private List<RoomDetail> content;

    public List<RoomDetail> getContent() {
        return content;
    }

    public void setContent(List<RoomDetail> content) {
        this.content = content;
    }
}
