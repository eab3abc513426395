/*
 * Carries filter choices (rank name, level, sex, category id and category type) to whoever
 * receives it. The constructor always replaces the field defaults of empty strings and 0, so a
 * null argument comes back from its getter as null.
 */
package com.gartavo.qiudai.module.event;

public class AccompanyFilterEvent {
    private String rankName = "";
    private String level = "";
    private String sex = "";
    private String categoryId = "";
    private int categoryType = 0;
    public String getRankName() {
        return rankName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public AccompanyFilterEvent(String rankName, String level, String sex, String categoryId, int categoryType) {
        this.rankName = rankName;
        this.level = level;
        this.sex = sex;
        this.categoryId = categoryId;
        this.categoryType = categoryType;
    }

    public String getLevel() {
        return level;
    }

    public String getSex() {
        return sex;
    }
}
