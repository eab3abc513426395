/*
 * Plain holder of a filter choice: two int indexes and a level string. The two-argument
 * constructor sets only the indexes and leaves level null until setLevel is called; the empty
 * constructor leaves both indexes at 0.
 */
package com.gartavo.qiudai.module.bean;

public class AccompanyFilter {
    private int normalIndex;
    private int levelIndex;
    private String level;

    public AccompanyFilter() {
    }

    public AccompanyFilter(int normalIndex, int levelIndex) {
        this.normalIndex = normalIndex;
        this.levelIndex = levelIndex;
    }

    public int getNormalIndex() {
        return normalIndex;
    }

    public void setNormalIndex(int normalIndex) {
        this.normalIndex = normalIndex;
    }

    public int getLevelIndex() {
        return levelIndex;
    }

    public void setLevelIndex(int levelIndex) {
        this.levelIndex = levelIndex;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
