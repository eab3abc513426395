/*
 * Carries six strings, url, key, policy, accessid, callback and signature, each with a plain
 * getter and setter. Nothing here checks, derives or combines them; signature in particular is
 * never computed here and must be set by whoever fills the bean, and any field left unset reads as
 * null.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;

public class UpdateInfoBean implements Serializable {
    private String url;
    private String key;
    private String policy;
    private String accessid;
    private String callback;
    private String signature;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getAccessid() {
        return accessid;
    }

    public void setAccessid(String accessid) {
        this.accessid = accessid;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
