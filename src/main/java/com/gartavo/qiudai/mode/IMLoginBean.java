/*
 * Serializable holder of a username, password and nickname, each stored and returned exactly as
 * set. Nothing here validates or transforms them, and all three start as null.
 */
package com.gartavo.qiudai.mode;

import java.io.Serializable;

public class IMLoginBean implements Serializable {
    private String username;
    private String password;
    private String nickname;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
