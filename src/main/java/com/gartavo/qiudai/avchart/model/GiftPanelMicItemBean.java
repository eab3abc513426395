/*
 * Mutable holder for an account, a nick, an int index and a checked flag. Each field is read and
 * written only through its own getter and setter, with no validation and no link between fields.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class GiftPanelMicItemBean implements Serializable {
    private String account;
    private String nick;
    private int index;
    /**
     * Starts false until setChecked(true) runs.
     */
    private boolean checked;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
