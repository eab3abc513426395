/*
 * Groups a score text, two int counts and a list of EvaluateBean entries, each a star value with
 * its content text, under one int type code.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;
import java.util.List;

public class CategoryCommentBean implements Serializable {
    private int type;
    private String score;
    private int totalNum;
    /**
     * No link between totalNum, hideNum and the list size is kept here; each setter stores its
     * value unchecked.
     */
    private int hideNum;
    private List<EvaluateBean> commentList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getHideNum() {
        return hideNum;
    }

    public void setHideNum(int hideNum) {
        this.hideNum = hideNum;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean, and
     * it is null until setCommentList runs.
     */
    public List<EvaluateBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<EvaluateBean> commentList) {
        this.commentList = commentList;
    }
}
