/*
 * Builds one view per adapter item and keeps the selected positions in the order they were chosen.
 * A tap toggles a tag, limited by maxSelectCount. setAdapter links the adapter back to this layout
 * so that its notify calls rebuild the tags.
 */
package com.gartavo.qiudai.widget.flowlayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import java.util.LinkedHashSet;
import java.util.Set;

/** A FlowLayout of an adapter's tags; a tap selects or unselects a tag, past the limit it shows a message. */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    /**
     * Insertion order keeps the order of selection. getSelectedList hands out a copy.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    /**
     * -1, or any negative value, means there is no limit.
     */
    private int maxSelectCount = -1;
    private String moreThanMaxMsg;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        // The adapter must not be null. The back link lets the adapter's notifyDataChanged reach
        // changeAdapter.
        adapter.layout = this;
        changeAdapter();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setSelectedMoreThenMaxToastMsg(String msg) {
        moreThanMaxMsg = msg;
    }

    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(selected);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void changeAdapter() {
        // A rebuild throws away the current selection and starts again from the adapter's preset
        // positions.
        removeAllViews();
        selected.clear();
        TagAdapter raw = adapter;
        for (int i = 0; i < raw.getCount(); i++) {
            View tag = raw.getView(this, i, raw.getItem(i));
            final int position = i;
            if (raw.preSelected.contains(i)) {
                selected.add(i);
                tag.setSelected(true);
            }
            tag.setOnClickListener(v -> onTagClicked(v, position));
            addView(tag);
        }
    }

    private void onTagClicked(View tag, int position) {
        // If the position was selected, remove returns true and the tag is unselected.
        if (selected.remove(position)) {
            tag.setSelected(false);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
            tag.setSelected(true);
        } else if (!TextUtils.isEmpty(moreThanMaxMsg)) {
            Toast.makeText(getContext(), moreThanMaxMsg, Toast.LENGTH_SHORT).show();
        }
        // The listener is called after every tap, whatever happened to the selection, and its
        // return value is not used.
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tag, position, this);
        }
    }
}
