/*
 * Keeps its own message list, which the adapter is built over in the constructor, so every change
 * goes through this list and is followed by the matching adapter notification. setData passes room
 * settings to the adapter and takes the hint view; with a null hint the hint steps are skipped.
 */
package com.gartavo.qiudai.avchart.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.avchart.adapter.ChatRoomMsgAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's chat list: holds the messages shown in the room and lists them through
 * ChatRoomMsgAdapter. A new message scrolls to the end while the reader is at the end;
 * otherwise the "new messages" hint shows until the reader goes back down or taps it.
 */
public class MessageRecycleViewEx extends RecyclerView {

    /**
     * The adapter receives this same list instance, so adding or clearing here changes what it
     * shows once it is notified.
     */
    private final List<IMMessage> messages = new ArrayList<>();
    private final ChatRoomMsgAdapter adapter;
    private TextView moreMsgHint;

    public MessageRecycleViewEx(Context context) {
        this(context, null);
    }

    public MessageRecycleViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChatRoomMsgAdapter(context, messages);
        setAdapter(adapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false once the last item is fully in view, so any
                // scroll-state change that ends at the bottom hides the hint.
                if (moreMsgHint != null && !canScrollVertically(1)) {
                    moreMsgHint.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setData(int roomPType, int showUserTechnicalCard, TextView moreMsgHint) {
        adapter.setData(roomPType, showUserTechnicalCard);
        this.moreMsgHint = moreMsgHint;
        if (moreMsgHint != null) {
            // Each call starts the hint hidden and replaces its click listener.
            moreMsgHint.setVisibility(View.GONE);
            moreMsgHint.setOnClickListener(v -> {
                v.setVisibility(View.GONE);
                scrollToPosition(adapter.getItemCount() - 1);
            });
        }
    }

    public void inComingMessage(IMMessage message) {
        // Checked before the add, because once the new item is inserted the list can scroll
        // further and a later check would miss that the reader was at the end.
        boolean atEnd = !canScrollVertically(1);
        messages.add(message);
        adapter.notifyItemInserted(messages.size() - 1);
        if (atEnd) {
            scrollToPosition(messages.size() - 1);
        } else if (moreMsgHint != null) {
            moreMsgHint.setVisibility(View.VISIBLE);
        }
    }

    public void reset() {
        messages.clear();
        adapter.notifyDataSetChanged();
        if (moreMsgHint != null) {
            moreMsgHint.setVisibility(View.GONE);
        }
    }
}
