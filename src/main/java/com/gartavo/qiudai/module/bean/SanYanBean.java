/*
 * Holds one token string behind a plain getter and setter.
 */
package com.gartavo.qiudai.module.bean;

public class SanYanBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
