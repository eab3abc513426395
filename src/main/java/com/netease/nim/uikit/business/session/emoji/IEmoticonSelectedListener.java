/*
 * The callback a picker calls when the user taps an emoji, a sticker or a magic emoji.
 */
package com.netease.nim.uikit.business.session.emoji;

/**
 * Told which emoji, sticker or magic emoji was picked.
 */
public interface IEmoticonSelectedListener {
    void onEmojiSelected(String key);

    void onStickerSelected(String category, String style);

    void onMagicSelected(String magicId);
}
