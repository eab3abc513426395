// Stand-in for NetEase's IM SDK: a command sent to an account outside the message list.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.Map;

/**
 * The real class also carries session id, type and delivery options.
 */
public class CustomNotification implements Serializable {
    private String content;
    private Map<String, Object> remoteExtension;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }
}
