/*
 * Plain data holder for four string-valued settings, exposed only through getters and setters with
 * no validation or other logic.
 */
package com.gartavo.qiudai.module.bean;

/**
 * Every field starts as null until its setter is called.
 */
public class PrivilegeConfigBean {
    private String charm;
    private String chat;
    private String enterRoom;
    private String wealth;

    public String getCharm() {
        return charm;
    }

    public void setCharm(String charm) {
        this.charm = charm;
    }

    public String getChat() {
        return chat;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }

    public String getEnterRoom() {
        return enterRoom;
    }

    public void setEnterRoom(String enterRoom) {
        this.enterRoom = enterRoom;
    }

    public String getWealth() {
        return wealth;
    }

    public void setWealth(String wealth) {
        this.wealth = wealth;
    }
}
