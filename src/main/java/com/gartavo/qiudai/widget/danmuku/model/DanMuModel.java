/*
 * An immutable pair that DanMuHelper builds and DanMuView reads: the text to show and its colour
 * as a Color int.
 */
package com.gartavo.qiudai.widget.danmuku.model;

/**
 * One danmaku as it flies across the screen: its text and colour.
 */
public class DanMuModel {
    private final CharSequence text;
    private final int textColor;

    public DanMuModel(CharSequence text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    public CharSequence getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }
}
