/*
 * A bean for a danmaku from the room, with type, sender name, avatar and text, all of them
 * settable. DanMuHelper reads only the name and the text.
 */
package com.gartavo.qiudai.widget.danmuku.model;

public class DanmakuEntity {
    private int type;
    private String name;
    private String avatar;
    private String text;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
