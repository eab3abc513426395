/*
 * An official notice's title, body text and link. Being Serializable lets it be put in a Bundle or
 * an Intent extra as one object.
 */
package com.gartavo.qiudai.session.model;

import java.io.Serializable;

public class OfficialNoticeDetailModel implements Serializable {
    private String title;
    private String content;
    private String link;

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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
