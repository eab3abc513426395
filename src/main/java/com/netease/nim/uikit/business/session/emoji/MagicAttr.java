/*
 * Holds one magic tag as it was found in a chat text, with its brackets.
 */
package com.netease.nim.uikit.business.session.emoji;

/**
 * A magic emoji tag found in a chat text: the tag ("[name]") that names its picture.
 */
public class MagicAttr {
    /**
     * Keeps the whole bracketed tag, for example "[dice]", as a key of DemoCache.getMagics().
     */
    private final String content;

    public MagicAttr(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
