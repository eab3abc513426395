/*
 * Serializable holder for a comment tied to an order: order id and end time, comment status, text
 * and its time, a star rating, and two user ids. Because it is Serializable, it can travel whole
 * in an Intent extra or a Bundle.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;

public class CommentDetailBean implements Serializable {

    /**
     * Time values here are longs; contentTime is the other.
     */
    private long orderEndTime;
    private int commentStatus;
    private String content;
    private long contentTime;
    /**
     * Both user ids are longs, while orderId is a String.
     */
    private long god_uid;
    private String orderId;
    private long play_uid;
    /**
     * Stored as a plain int with no range check.
     */
    private int star;

    public long getOrderEndTime() {
        return orderEndTime;
    }

    public void setOrderEndTime(long orderEndTime) {
        this.orderEndTime = orderEndTime;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getContentTime() {
        return contentTime;
    }

    public void setContentTime(long contentTime) {
        this.contentTime = contentTime;
    }

    public long getGod_uid() {
        return god_uid;
    }

    public void setGod_uid(long god_uid) {
        this.god_uid = god_uid;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getPlay_uid() {
        return play_uid;
    }

    public void setPlay_uid(long play_uid) {
        this.play_uid = play_uid;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
