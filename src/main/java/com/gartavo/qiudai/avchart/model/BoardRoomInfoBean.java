/*
 * Holds a board room's values: the ints state and index, the strings answer, answerId, hint,
 * sessid and rondaid, and a map named data from string keys to BoardRoomValueBean entries. Every
 * accessor stores or returns its value unchanged.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.Map;

public class BoardRoomInfoBean implements Serializable {
    /**
     * state and index default to 0 when they are never set.
     */
    private int state;
    private int index;
    private String answer;
    private String answerId;
    private String hint;
    private String sessid;
    private String rondaid;
    /**
     * The map is returned as stored and is null until set, so code that reads its entries needs a
     * null check.
     */
    private Map<String, BoardRoomValueBean> data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getSessid() {
        return sessid;
    }

    public void setSessid(String sessid) {
        this.sessid = sessid;
    }

    public String getRondaid() {
        return rondaid;
    }

    public void setRondaid(String rondaid) {
        this.rondaid = rondaid;
    }

    public Map<String, BoardRoomValueBean> getData() {
        return data;
    }

    public void setData(Map<String, BoardRoomValueBean> data) {
        this.data = data;
    }
}
