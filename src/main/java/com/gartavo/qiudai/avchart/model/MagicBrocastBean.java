/*
 * Holds an emoji_id, a list of target ids in to, an Integer list in shaizi_num and a numList
 * string. The lists are stored and returned by reference, without copying.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

public class MagicBrocastBean implements Serializable {
    private String emoji_id;
    private List<String> to;
    /**
     * No length match with to is enforced; either list may be null or of any size.
     */
    private List<Integer> shaizi_num;
    private String numList;

    public String getEmoji_id() {
        return emoji_id;
    }

    public void setEmoji_id(String emoji_id) {
        this.emoji_id = emoji_id;
    }

    public List<String> getTo() {
        return to;
    }

    public void setTo(List<String> to) {
        this.to = to;
    }

    public List<Integer> getShaizi_num() {
        return shaizi_num;
    }

    public void setShaizi_num(List<Integer> shaizi_num) {
        this.shaizi_num = shaizi_num;
    }

    public String getNumList() {
        return numList;
    }

    public void setNumList(String numList) {
        this.numList = numList;
    }
}
