/*
 * Describes one game category: its id, online count, type and status, several pictures for
 * different screens, a skill-card flag, and a client-side isSelected flag that a list can toggle.
 * It stores values only, with getters and setters; no method derives one value from another.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * 黑屋游戏分类实体类
 */

public class BlackTeamCategoryBean implements Serializable {

    /**
     * Starts as false on a new instance and changes only through setSelected.
     */
    private boolean isSelected;
    private int onlineCount;
    private String appCategoryPic;//左侧展示图
    private int categoryId;
    private String icon;//邀请卡
    /**
     * Stored as an int, so this class does not reject values other than 0 and 1.
     */
    private int ifSkillCard;// 0不展示，1展示
    /**
     * level, modes, people and svrs are kept as raw strings; this class never parses or splits
     * them.
     */
    private String level;
    private String modes;
    private String name;
    private String people;
    private String roomShowPic;
    private String skillCardPicApp;//技能卡片-app
    private String skillCardPicPc;//技能卡片-pc
    private int status;
    private String svrs;
    private int type;

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The parameter is named selected and the field isSelected, so the assignment needs no this.
     * prefix.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public String getAppCategoryPic() {
        return appCategoryPic;
    }

    public void setAppCategoryPic(String appCategoryPic) {
        this.appCategoryPic = appCategoryPic;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIfSkillCard() {
        return ifSkillCard;
    }

    public void setIfSkillCard(int ifSkillCard) {
        this.ifSkillCard = ifSkillCard;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getModes() {
        return modes;
    }

    public void setModes(String modes) {
        this.modes = modes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getRoomShowPic() {
        return roomShowPic;
    }

    public void setRoomShowPic(String roomShowPic) {
        this.roomShowPic = roomShowPic;
    }

    public String getSkillCardPicApp() {
        return skillCardPicApp;
    }

    public void setSkillCardPicApp(String skillCardPicApp) {
        this.skillCardPicApp = skillCardPicApp;
    }

    public String getSkillCardPicPc() {
        return skillCardPicPc;
    }

    public void setSkillCardPicPc(String skillCardPicPc) {
        this.skillCardPicPc = skillCardPicPc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSvrs() {
        return svrs;
    }

    public void setSvrs(String svrs) {
        this.svrs = svrs;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
