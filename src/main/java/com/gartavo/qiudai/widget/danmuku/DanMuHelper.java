/*
 * Formats each danmaku as "name: text" and gives one DanMuModel to every registered DanMuView. All
 * of them use the colour set by setDanmuTextColor, which defaults to white.
 */
package com.gartavo.qiudai.widget.danmuku;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.gartavo.qiudai.widget.danmuku.model.DanMuModel;
import com.gartavo.qiudai.widget.danmuku.model.DanmakuEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the room's danmakus on its danmaku layers, "name: text" in the colour of the sender's style.
 */
public class DanMuHelper {
    private final List<DanMuView> views = new ArrayList<>();
    private int textColor = Color.WHITE;

    /**
     * The context is not kept.
     */
    public DanMuHelper(Context context) {
    }

    public void add(DanMuView view) {
        if (view != null) {
            views.add(view);
        }
    }

    /** The colour of the next danmakus, as the style's colour text (e.g. "#ff5a5a"). */
    public void setDanmuTextColor(String color) {
        try {
            // Any text that parseColor rejects makes the colour fall back to white instead of
            // throwing.
            textColor = Color.parseColor(color);
        } catch (RuntimeException e) {
            textColor = Color.WHITE;
        }
    }

    public void addDanMu(DanmakuEntity entity, boolean isSelf) {
        // An empty or null name gives the text alone; otherwise "Ann" and "hi" become "Ann: hi".
        String text = TextUtils.isEmpty(entity.getName()) ? entity.getText() : entity.getName() + ": " + entity.getText();
        for (DanMuView view : views) {
            // Each layer gets its own model holding the same text and colour.
            view.add(new DanMuModel(text, textColor));
        }
    }
}
