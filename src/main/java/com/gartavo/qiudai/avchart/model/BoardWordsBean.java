/*
 * Pairs an int id with the describes string through plain accessors; id defaults to 0 and
 * describes to null.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class BoardWordsBean implements Serializable {
    private int id;
    private String describes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }
}
