/*
 * Serializable record of gift-exchange switches: separate values for oneSelf, privateChat and
 * sociaty, an overall status, an appCode, and create and update times. Each field uses a boxed
 * type with a plain getter and setter and no checks.
 */
package com.gartavo.qiudai.main.model;

/**
 *礼物兑换配置开关设置
 */
public class GiftExchangeConfig implements java.io.Serializable {
    /**
     * appCode
     */
    private String appCode;

    /**
     * createTime
     */
    private Long createTime;

    /**
     * 自己
     */
    private Integer oneSelf;

    /**
     * 私聊
     */
    private Integer privateChat;

    /**
     * 公会
     */
    private Integer sociaty;

    /**
     * 状态 0未启用 1启用
     */
    private Integer status;

    /**
     * updateTime
     */
    private Long updateTime;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    /**
     * A boxed Long, so an absent time reads as null, not 0.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getOneSelf() {
        return oneSelf;
    }

    public void setOneSelf(Integer oneSelf) {
        this.oneSelf = oneSelf;
    }

    public Integer getPrivateChat() {
        return privateChat;
    }

    public void setPrivateChat(Integer privateChat) {
        this.privateChat = privateChat;
    }

    public Integer getSociaty() {
        return sociaty;
    }

    public void setSociaty(Integer sociaty) {
        this.sociaty = sociaty;
    }

    /**
     * Returns null until set. Unboxing it directly, as in int s = getStatus(), then throws
     * NullPointerException, so null-check it first or compare with
     * Integer.valueOf(1).equals(getStatus()).
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }


}
