/*
 * One rating: an int star value and its content text, the element type of CategoryCommentBean's
 * commentList.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class EvaluateBean implements Serializable {
    private int star;
    private String content;

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
