/*
 * Carries three avatar strings with no rule enforced between them; any slot left unset stays null,
 * so a receiver must cope with fewer than three avatars.
 */
package com.gartavo.qiudai.module.event;

/**
 * Three avatars picked from the home feed, shown on the home screen's room button.
 */
public class HomeRoomTop3Event {

    private String avatar1;
    private String avatar2;
    private String avatar3;

    public String getAvatar1() {
        return avatar1;
    }

    public void setAvatar1(String avatar1) {
        this.avatar1 = avatar1;
    }

    public String getAvatar2() {
        return avatar2;
    }

    public void setAvatar2(String avatar2) {
        this.avatar2 = avatar2;
    }

    public String getAvatar3() {
        return avatar3;
    }

    public void setAvatar3(String avatar3) {
        this.avatar3 = avatar3;
    }
}
