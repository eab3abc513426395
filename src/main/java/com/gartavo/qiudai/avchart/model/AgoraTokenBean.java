/*
 * Wraps a single token string, which is null until setToken is called.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class AgoraTokenBean implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
