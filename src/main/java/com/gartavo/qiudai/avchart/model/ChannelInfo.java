/*
 * Serializable description of a channel: identifier and name strings, creator, push and pull URL
 * strings, a list of ChannelConfig entries and two further strings. The config list is stored by
 * reference and returned as-is, so callers share one mutable list with this bean. If never set, it
 * is null, not empty.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

public class ChannelInfo implements Serializable {
    private String cid;
    /**
     * cid and channelId are separate fields with no rule linking them; each is set on its own.
     */
    private String channelId;
    private String channelName;
    private String creator;
    private String pushUrl;
    private String rtmpPullUrl;
    private List<ChannelConfig> config;
    /**
     * android_version appears both here and in each ChannelConfig; the copies are independent, and
     * nothing here keeps them equal.
     */
    private String android_version;
    private String master_type;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getRtmpPullUrl() {
        return rtmpPullUrl;
    }

    public void setRtmpPullUrl(String rtmpPullUrl) {
        this.rtmpPullUrl = rtmpPullUrl;
    }

    public List<ChannelConfig> getConfig() {
        return config;
    }

    public void setConfig(List<ChannelConfig> config) {
        this.config = config;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public String getMaster_type() {
        return master_type;
    }

    public void setMaster_type(String master_type) {
        this.master_type = master_type;
    }
}
