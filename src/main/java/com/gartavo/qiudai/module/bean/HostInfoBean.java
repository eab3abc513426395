/*
 * Holds two int fields, status and ifGod, with plain accessors; both read 0 until set and are
 * never checked against any range.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;

public class HostInfoBean implements Serializable {
    private int status;
    private int ifGod;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIfGod() {
        return ifGod;
    }

    public void setIfGod(int ifGod) {
        this.ifGod = ifGod;
    }
}
