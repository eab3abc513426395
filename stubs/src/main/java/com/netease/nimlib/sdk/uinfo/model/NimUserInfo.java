// Stand-in for NetEase's IM SDK: an account's user info (kept by NimCloud).
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A class with setters here; the real SDK's NimUserInfo is an interface without them.
 */
public class NimUserInfo implements Serializable {
    private final String account;
    private String name;
    private String avatar;
    private Map<String, Object> extensionMap = new HashMap<>();

    public NimUserInfo(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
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

    public Map<String, Object> getExtensionMap() {
        return extensionMap;
    }

    public void setExtensionMap(Map<String, Object> extensionMap) {
        this.extensionMap = extensionMap;
    }
}
