/*
 * Pairs an int color with a title text; unlike the other beans in this package it does not
 * implement Serializable.
 */
package com.netease.nim.uikit.mode;

public class ActionSheetColor {
    private int color;
    private String title;

    /**
     * Leaves color at 0 and title null until the setters run.
     */
    public ActionSheetColor() {
    }

    public ActionSheetColor(int color, String title) {
        this.color = color;
        this.title = title;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
