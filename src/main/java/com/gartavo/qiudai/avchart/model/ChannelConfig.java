/*
 * Serializable settings record for one entry of ChannelInfo's config list. It holds two strings,
 * three ints, three flags and two more strings. It has accessors only: no value is checked, so
 * index and volumn accept any int, including negatives.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class ChannelConfig implements Serializable {
    private String account;
    private String nick;
    private int index;
    private int type;
    /**
     * Spelled volumn in the field and both accessors; callers must use getVolumn and setVolumn.
     */
    private int volumn;
    private boolean microphone;
    private boolean disAudio;
    /**
     * microphone, disAudio and enabled all start false until set.
     */
    private boolean enabled;
    private String client;
    /**
     * The snake_case name carries into getAndroid_version and setAndroid_version, so the bean
     * property name is android_version.
     */
    private String android_version;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVolumn() {
        return volumn;
    }

    public void setVolumn(int volumn) {
        this.volumn = volumn;
    }

    public boolean isMicrophone() {
        return microphone;
    }

    public void setMicrophone(boolean microphone) {
        this.microphone = microphone;
    }

    public boolean isDisAudio() {
        return disAudio;
    }

    public void setDisAudio(boolean disAudio) {
        this.disAudio = disAudio;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }
}
