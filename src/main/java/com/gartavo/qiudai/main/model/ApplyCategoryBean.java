/*
 * Holds one game entry filled in for an application: its explanation, game type, category entity,
 * level, picture, audit remark, prices and price ad text. It is a Serializable bean with plain
 * getters and setters.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * 申请陪玩所填各个游戏字段
 */

public class ApplyCategoryBean implements Serializable {
    private String explain;
    private String gameType;
    /**
     * Java serialization of this bean also writes this object, so WeplayGodCategoryEntity must be
     * Serializable, or writing a non-null value fails with NotSerializableException.
     */
    private WeplayGodCategoryEntity weplayGodCategoryEntity;
    private String level;
    private String pic;
    private String auditRemark;
    /**
     * Prices are kept as text, so any parsing into numbers or formatting is left to the caller.
     */
    private String prices;

    public String getPricesAd() {
        return pricesAd;
    }

    public void setPricesAd(String pricesAd) {
        this.pricesAd = pricesAd;
    }

    /**
     * This field is declared below its accessors, and that position has no effect on how it is
     * read or written.
     */
    private String pricesAd;//价格广告
    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public WeplayGodCategoryEntity getWeplayGodCategoryEntity() {
        return weplayGodCategoryEntity;
    }

    public void setWeplayGodCategoryEntity(WeplayGodCategoryEntity weplayGodCategoryEntity) {
        this.weplayGodCategoryEntity = weplayGodCategoryEntity;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getPrices() {
        return prices;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }
}
