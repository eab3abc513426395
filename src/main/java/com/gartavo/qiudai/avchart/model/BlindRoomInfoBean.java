/*
 * Groups a blind room's state with two maps: data maps string keys to heart value entries, and
 * selected maps strings to strings.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.Map;

public class BlindRoomInfoBean implements Serializable {
    private int state;
    /**
     * Both maps are null until set, and the getters return them as stored, so a change made
     * through a getter reaches this bean.
     */
    private Map<String, BlindRoomHeartValueBean> data;
    private Map<String, String> selected;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Map<String, BlindRoomHeartValueBean> getData() {
        return data;
    }

    public void setData(Map<String, BlindRoomHeartValueBean> data) {
        this.data = data;
    }

    public Map<String, String> getSelected() {
        return selected;
    }

    public void setSelected(Map<String, String> selected) {
        this.selected = selected;
    }
}
