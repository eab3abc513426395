/*
 * Describes the avatar decoration for one mic seat: a seat id, a level string and a map of picture
 * URLs. Each value is passed through its getter and setter unchanged.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;
import java.util.HashMap;

public class UserAvatarMicBean implements Serializable {
    private int mcid;//麦位ID，1_8
    private String level;//头像挂件等级，系统挂件有1_20，神级为top
    /**
     * Declared as HashMap rather than Map, so setPic accepts only that class or its subclasses.
     * The stored map is the caller's own instance and stays null until set.
     */
    private HashMap<String, String> pic;//	VIP头像挂件URL地址（level=top的时候才有此字段）

    public int getMcid() {
        return mcid;
    }

    public void setMcid(int mcid) {
        this.mcid = mcid;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public HashMap<String, String> getPic() {
        return pic;
    }

    public void setPic(HashMap<String, String> pic) {
        this.pic = pic;
    }
}
