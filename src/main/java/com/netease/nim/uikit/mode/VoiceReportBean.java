/*
 * Gathers one report: nickname, avatar, an int sex, age, love and evaluate texts, and two lists of
 * MainTimbreBean label and percent pairs, one main and one assist.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;
import java.util.List;

public class VoiceReportBean implements Serializable {
    private String nickname;
    private String avatar;
    /**
     * sex is an int, 0 on a new instance, while age is text and never parsed here.
     */
    private int sex;
    private String age;
    private String love;
    private String evaluate;
    /**
     * Both lists share the MainTimbreBean element type; the field names end in Json, yet they hold
     * parsed objects rather than text.
     */
    private List<MainTimbreBean> mainTimbreJson;
    private List<MainTimbreBean> assistTimbreJson;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getLove() {
        return love;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public List<MainTimbreBean> getMainTimbreJson() {
        return mainTimbreJson;
    }

    public void setMainTimbreJson(List<MainTimbreBean> mainTimbreJson) {
        this.mainTimbreJson = mainTimbreJson;
    }

    /**
     * Returns the stored list itself; it is null until setAssistTimbreJson runs, so iterating it
     * unset throws NullPointerException.
     */
    public List<MainTimbreBean> getAssistTimbreJson() {
        return assistTimbreJson;
    }

    public void setAssistTimbreJson(List<MainTimbreBean> assistTimbreJson) {
        this.assistTimbreJson = assistTimbreJson;
    }
}
