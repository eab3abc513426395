/*
 * Carries a room's category id, name and picture together with svr, level, mode, people, password
 * and two int flags, as a serializable holder with unchecked getters and setters.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class BlackRoomAttrBean implements Serializable {
    /**
     * categoryId is an int here and in OrderBean but a String in GameBean and RecommendPlayer.
     * Matching a room against those needs an explicit conversion, e.g. Integer.parseInt on their
     * value.
     */
    private int categoryId;
    private String categoryName;
    private String appCategoryPic;
    /**
     * svr, level, mode and people are all free-form Strings. Even people, which reads like a
     * count, is never parsed, so any text is stored and returned unchanged.
     */
    private String svr;
    private String level;
    private String mode;
    private String people;
    private String password;
    /**
     * ifRecommend and lockStatus are primitive ints that read 0 until set, and nothing here
     * restricts them to particular values.
     */
    private int ifRecommend;
    private int lockStatus;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getAppCategoryPic() {
        return appCategoryPic;
    }

    public void setAppCategoryPic(String appCategoryPic) {
        this.appCategoryPic = appCategoryPic;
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

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getIfRecommend() {
        return ifRecommend;
    }

    public void setIfRecommend(int ifRecommend) {
        this.ifRecommend = ifRecommend;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }
}
