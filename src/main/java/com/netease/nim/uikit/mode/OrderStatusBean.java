/*
 * Pairs an int code with its name text, as a plain holder with getters and setters and no checks.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class OrderStatusBean implements Serializable {
    private int code;
    private String name;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
