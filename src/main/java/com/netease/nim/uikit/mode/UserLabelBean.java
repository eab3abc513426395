/*
 * One label: an int id and its labelName text; the id is 0 and the name null until set.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class UserLabelBean implements Serializable {
    private int id;
    private String labelName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
