/*
 * Holds three strings: a category name and two nicknames. Each starts as "", so a getter returns
 * "" rather than null unless a setter stores null.
 */
package com.gartavo.qiudai.module.bean;

public class HomeMessageBean {

    private String categoryName = "";
    private String godNick = "";
    private String playerNick = "";

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getGodNick() {
        return godNick;
    }

    public void setGodNick(String godNick) {
        this.godNick = godNick;
    }

    public String getPlayerNick() {
        return playerNick;
    }

    public void setPlayerNick(String playerNick) {
        this.playerNick = playerNick;
    }
}
