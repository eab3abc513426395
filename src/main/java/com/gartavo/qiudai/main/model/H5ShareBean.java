/*
 * Carries the title, content and two address strings, url and shareUrl, used to share a page, as a
 * serializable holder.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class H5ShareBean implements Serializable {
    private String title;
    private String content;
    /**
     * url and shareUrl are independent fields and neither is derived from the other, so a caller
     * that sets only one gets null from the other getter.
     */
    private String url;
    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
