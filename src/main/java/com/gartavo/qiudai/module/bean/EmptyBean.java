/*
 * Immutable pair of a drawable resource id and hint text.
 */
package com.gartavo.qiudai.module.bean;

public class EmptyBean {
    private int drawableId;
    private String hintTxt;

    public EmptyBean(int drawableId, String hintTxt) {
        this.drawableId = drawableId;
        this.hintTxt = hintTxt;
    }

    /**
     * Leaves drawableId at 0, which Android never assigns to a real resource.
     */
    public EmptyBean(String hintTxt) {
        this.hintTxt = hintTxt;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getHintTxt() {
        return hintTxt;
    }
}
