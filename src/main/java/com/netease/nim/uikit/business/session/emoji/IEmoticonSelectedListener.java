package com.netease.nim.uikit.business.session.emoji;

/**
 * Told which emoji or sticker was picked.
 */
public interface IEmoticonSelectedListener {
    void onEmojiSelected(String key);

    void onStickerSelected(String category, String style);
}
