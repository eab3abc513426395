/*
 * A four-column grid of text cells listing magic stickers under a chat input. setMagics fills the
 * list and setWithSticker decides whether any of it is shown. Neither call redraws the grid, so
 * show, which stores the listener and refreshes the adapter, has to come after them. A tap passes
 * the sticker's name and its bracketed tag to onStickerSelected.
 */
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.module.MagicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel of the room's input. The app has no emoticon table, so it offers the magic
 * stickers (for those allowed them); a tap sends the sticker's tag "[name]" through the listener.
 */
public class EmoticonPickerView extends FrameLayout {
    /**
     * Owned by this view and replaced as a whole by setMagics; the adapter reads it directly.
     */
    private final List<MagicBean> stickers = new ArrayList<>();
    private final RecyclerView grid;
    /**
     * Null until show is called; until then taps do nothing.
     */
    private IEmoticonSelectedListener listener;
    /**
     * While false the grid reports zero items, so stickers can be loaded yet none shown.
     */
    private boolean withSticker;
    private boolean custom;

    public EmoticonPickerView(Context context) {
        this(context, null);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 4));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView item = new TextView(parent.getContext());
                item.setGravity(Gravity.CENTER);
                // The padding is in raw pixels, 24 above and below each label, not scaled for
                // density.
                item.setPadding(0, 24, 0, 24);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                MagicBean sticker = stickers.get(position);
                ((TextView) holder.itemView).setText(sticker.getName());
                // The listener is read at tap time, so a listener passed to a later show also
                // serves cells bound earlier.
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        // For a sticker named dice the call gets "dice" and "[dice]"; a null name
                        // gives "[null]".
                        listener.onStickerSelected(sticker.getName(), "[" + sticker.getName() + "]");
                    }
                });
            }

            @Override
            public int getItemCount() {
                return withSticker ? stickers.size() : 0;
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Whether the room's own look is used (custom) instead of the kit's. */
    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public void setBackgroudTranslucence() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    /** Whether the magic stickers are offered. */
    public void setWithSticker(boolean withSticker) {
        this.withSticker = withSticker;
    }

    public void setMagics(List<MagicBean> list) {
        // Replaces the list instead of merging into it, and a null list leaves it empty. The grid
        // shows the change only after show or another refresh.
        stickers.clear();
        if (list != null) {
            stickers.addAll(list);
        }
    }

    public void show(IEmoticonSelectedListener listener) {
        this.listener = listener;
        // The refresh here is what makes earlier setMagics and setWithSticker calls visible.
        grid.getAdapter().notifyDataSetChanged();
        setVisibility(View.VISIBLE);
    }
}
