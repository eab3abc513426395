/*
 * One entry of the share grid: an icon resource, a label, and either a Umeng platform or a
 * SHARE_EXT extra action. Each constructor sets only one of the two and leaves the other null, and
 * ShareDialog's click handler relies on a null platform to route a tap to the extra action.
 */
package com.gartavo.qiudai.module.widget.share;

import com.gartavo.qiudai.module.widget.share.base.SHARE_EXT;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享面板中的一项：图标、名称和对应平台
 */
public class ShareItemBean {
    private int resourceId; //图标
    private String name;  //名称
    private SHARE_MEDIA platform;  //平台
    private SHARE_EXT platformExt;  //扩展平台

    /**
     * Leaves platform null, which marks the entry as an extra action.
     */
    public ShareItemBean(int resourceId, String name, SHARE_EXT platformExt) {
        this.resourceId = resourceId;
        this.name = name;
        this.platformExt = platformExt;
    }

    /**
     * Leaves platformExt null, so the entry is shared to this platform.
     */
    public ShareItemBean(int resourceId, String name, SHARE_MEDIA platform) {
        this.resourceId = resourceId;
        this.name = name;
        this.platform = platform;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public void setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
    }

    public SHARE_EXT getPlatformExt() {
        return platformExt;
    }

    public void setPlatformExt(SHARE_EXT platformExt) {
        this.platformExt = platformExt;
    }
}
