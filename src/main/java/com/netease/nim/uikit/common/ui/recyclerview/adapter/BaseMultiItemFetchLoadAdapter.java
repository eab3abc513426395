/*
 * Keeps the shown messages in one list that grows at both ends: fetchMoreComplete puts a batch in
 * front, and loadMoreComplete adds one message at the end, each followed by the matching insert
 * notice. View types are not fixed up front. getItemViewType asks MsgViewHolderFactory for each
 * message's holder class and numbers the classes in the order they are first seen.
 * onCreateViewHolder turns that number back into the class and builds the holder by reflection.
 * Binding hands the message at the position to the row's provider.
 */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter of a chat's message list: each message is shown by the kind of MsgViewHolderBase that
 * MsgViewHolderFactory picks for it (one view type per kind). Older messages are fetched in at the
 * top, new ones loaded at the bottom.
 */
public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<BaseMultiItemFetchLoadAdapter.ItemHolder> {

    /** A row of the list and the MsgViewHolderBase that fills it. */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase provider;

        ItemHolder(MsgViewHolderBase provider, ViewGroup parent) {
            super(provider.inflate(parent));
            this.provider = provider;
        }
    }

    private final List<IMMessage> data = new ArrayList<>();
    /**
     * Holder classes indexed by view type. The list only grows, so an index once handed out always
     * names the same class. Example: messages text, image, text get types 0, 1, 0.
     */
    private final List<Class<? extends MsgViewHolderBase>> viewTypes = new ArrayList<>();

    public List<IMMessage> getData() {
        return data;
    }

    /** Older messages, oldest first, go before the ones shown. */
    public void fetchMoreComplete(List<IMMessage> older) {
        // Inserting at index 0 shifts every shown message down by older.size(). The range notice
        // tells the list exactly that, so existing rows keep their content.
        data.addAll(0, older);
        notifyItemRangeInserted(0, older.size());
    }

    /** A new message goes after the ones shown. */
    public void loadMoreComplete(IMMessage message) {
        data.add(message);
        notifyItemInserted(data.size() - 1);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> type = MsgViewHolderFactory.getViewHolderByType(data.get(position));
        if (!viewTypes.contains(type)) {
            viewTypes.add(type);
        }
        return viewTypes.indexOf(type);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            // viewType is an index made by getItemViewType, which RecyclerView calls before it
            // creates a holder for that type. getConstructor matches parameter types exactly, so
            // each holder class needs a public constructor taking exactly
            // BaseMultiItemFetchLoadAdapter. Without one, the call ends in IllegalStateException.
            MsgViewHolderBase provider = viewTypes.get(viewType)
                    .getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            return new ItemHolder(provider, parent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no message view holder " + viewTypes.get(viewType), e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.provider.bind(data.get(position));
    }
}
