/*
 * Data holder for one entry tied to a box and a rule, carrying ids, counts, display text and
 * integer flags, with only getters and setters and no behaviour. Being Serializable lets instances
 * be put into Intent extras or Bundles whole.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field changes it and makes instances serialised before the change fail to deserialise.
 */
public class WishBean implements Serializable {

    private int boxId;
    private int goodCount;
    private int isUsed;
    private String luckName;
    private int luckyNum;
    private int luckyValue;
    private String pic;
    private int ruleDetailId;
    private int ruleId;
    /**
     * Kept as a String rather than a number, so any parsing, formatting or arithmetic is left to
     * the caller.
     */
    private String saleAmount;

    public int getIsGrant() {
        return isGrant;
    }

    public void setIsGrant(int isGrant) {
        this.isGrant = isGrant;
    }

    /**
     * Declared after its accessors; where a field appears in the class body has no effect on how
     * the getter and setter work.
     */
    private int isGrant;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private  String remark;
    public int getBoxId() {
        return boxId;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }

    public String getLuckName() {
        return luckName;
    }

    public void setLuckName(String luckName) {
        this.luckName = luckName;
    }

    public int getLuckyNum() {
        return luckyNum;
    }

    public void setLuckyNum(int luckyNum) {
        this.luckyNum = luckyNum;
    }

    public int getLuckyValue() {
        return luckyValue;
    }

    public void setLuckyValue(int luckyValue) {
        this.luckyValue = luckyValue;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getRuleDetailId() {
        return ruleDetailId;
    }

    public void setRuleDetailId(int ruleDetailId) {
        this.ruleDetailId = ruleDetailId;
    }

    public int getRuleId() {
        return ruleId;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(String saleAmount) {
        this.saleAmount = saleAmount;
    }
}
