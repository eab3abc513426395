/*
 * A four-column grid of text cells under the room's input, one cell per magic. setMagics loads the
 * list and show attaches the listener and refreshes the grid, so show makes the loaded list
 * visible. A tap reports the magic's id, not its name, through onMagicSelected. Unlike the sticker
 * panel, every loaded entry is always shown.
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
 * The room's magic emojis (dice, finger guessing, coin and the server's), a grid under the input;
 * a tap tells the listener which magic was picked.
 */
public class MagicPickerView extends FrameLayout {
    /**
     * Owned by this view; setMagics replaces its contents and the adapter reads it on every bind.
     */
    private final List<MagicBean> magics = new ArrayList<>();
    private final RecyclerView grid;
    /**
     * Null before the first show, and a tap then has no effect.
     */
    private IEmoticonSelectedListener listener;
    private boolean custom;

    public MagicPickerView(Context context) {
        this(context, null);
    }

    public MagicPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 4));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView item = new TextView(parent.getContext());
                item.setGravity(Gravity.CENTER);
                // Raw pixel padding of 24 above and below, not scaled for density.
                item.setPadding(0, 24, 0, 24);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                MagicBean magic = magics.get(position);
                ((TextView) holder.itemView).setText(magic.getName());
                // The listener is looked up when the tap happens, so one set by a later show
                // covers cells bound before it.
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        // Passes the id, which may be null if the entry never had one set.
                        listener.onMagicSelected(magic.getId());
                    }
                });
            }

            @Override
            public int getItemCount() {
                // No switch hides the entries: the count is always the full list.
                return magics.size();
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

    public void setMagics(List<MagicBean> list) {
        // A null list clears the panel. The grid redraws only when show or another refresh runs.
        magics.clear();
        if (list != null) {
            magics.addAll(list);
        }
    }

    public void show(IEmoticonSelectedListener listener) {
        this.listener = listener;
        // This refresh is what makes an earlier setMagics visible.
        grid.getAdapter().notifyDataSetChanged();
        setVisibility(View.VISIBLE);
    }
}
