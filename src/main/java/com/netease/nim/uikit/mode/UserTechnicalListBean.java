/*
 * Describes one entry: an int categoryId plus name, icon, gameName, svr and level texts.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class UserTechnicalListBean implements Serializable {
    /**
     * categoryId is an int here, as in CategoryBean, but text in GodCategory and CategoryDetial,
     * so moving it between them needs Integer.parseInt or String.valueOf.
     */
    private int categoryId;
    private String name;
    private String icon;
    private String gameName;
    /**
     * svr keeps its short name; it is text stored and returned unchanged.
     */
    private String svr;
    private String level;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getSvr() {
        return svr;
    }

    public void setSvr(String svr) {
        this.svr = svr;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
