/*
 * Wraps a single categoryName text with a getter and a setter.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class UserInterestBean implements Serializable {
    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
