/*
 * Base for showing one chat message inside a shared item layout. inflate has to run first: it
 * builds the frame with the time, both avatars and a content container, inflates the subclass's
 * content layout into it, wires tap and long press, then lets the subclass find its views. bind
 * then fills the frame for a message and hands over to bindContentView. A holder can be bound
 * again and again for different messages. Subclasses choose centered placement and bubble
 * backgrounds through overridable hooks.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One message of a chat's list: the frame every kind of message shares (its time, the sender's
 * avatar on its side, the bubble) and, inside the bubble, the content of the kind, which each
 * subclass inflates from getContentResId and binds to the message.
 */
public abstract class MsgViewHolderBase {

    /**
     * The list's adapter, fixed for the holder's life, so subclasses can reach the list they are
     * in.
     */
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    /** The whole item. */
    protected View view;
    /**
     * Null until the first bind, so hooks that read it, such as isReceivedMessage, must not run
     * before then.
     */
    protected IMMessage message;
    protected TextView timeTextView;
    protected HeadImageView avatarLeft;
    protected HeadImageView avatarRight;
    protected FrameLayout contentContainer;
    /**
     * One shared listener object, so a subclass can give its inner views the same long-press
     * handling as the content.
     */
    protected final View.OnLongClickListener longClickListener = v -> onItemLongClick();

    /**
     * The kind's content and the only child added to contentContainer; bind moves it and sets its
     * bubble.
     */
    private View contentView;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    /** A notice across the middle of the list, with no avatar and no bubble. */
    protected boolean isMiddleItem() {
        return false;
    }

    /** The bubble of a received message; 0 for none. */
    protected int leftBackground() {
        // Read from the kit's options on every bind, so a change there shows up in later bindings.
        return NimUIKitImpl.getOptions().messageLeftBackground;
    }

    /** The bubble of a sent message; 0 for none. */
    protected int rightBackground() {
        return NimUIKitImpl.getOptions().messageRightBackground;
    }

    protected void onItemClick() {
    }

    /** True when the long press is used up here. */
    protected boolean onItemLongClick() {
        return false;
    }

    protected boolean isReceivedMessage() {
        // A message counts as received when its sender differs from the logged-in account. A null
        // sender counts as received unless the account is also null.
        return !TextUtils.equals(message.getFromAccount(), NimUIKitImpl.getAccount());
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails only where the result is
        // used.
        return (T) view.findViewById(id);
    }

    /** Makes the item's views: the frame, and the kind's content inside it. */
    public View inflate(ViewGroup parent) {
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(R.layout.nim_message_item, parent, false);
        timeTextView = view.findViewById(R.id.message_item_time);
        avatarLeft = view.findViewById(R.id.message_item_portrait_left);
        avatarRight = view.findViewById(R.id.message_item_portrait_right);
        contentContainer = view.findViewById(R.id.message_item_content);
        // Inflated with the container as parent but not attached, so it gets FrameLayout params
        // that bind can later change.
        contentView = LayoutInflater.from(context).inflate(getContentResId(), contentContainer, false);
        contentContainer.addView(contentView);
        // Taps and long presses are caught on the content, not on the whole item.
        contentView.setOnClickListener(v -> onItemClick());
        contentView.setOnLongClickListener(longClickListener);
        // Called last, once the content is in the item, so subclass lookups through findViewById
        // can reach it.
        inflateContentView();
        return view;
    }

    public void bind(IMMessage message) {
        this.message = message;
        // Every message shows its time, as hours and minutes in the device's locale, with no date.
        timeTextView.setVisibility(View.VISIBLE);
        timeTextView.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(message.getTime())));
        boolean received = isReceivedMessage();
        boolean middle = isMiddleItem();
        // At most one avatar is visible, on the sender's side, and middle items show neither.
        avatarLeft.setVisibility(!middle && received ? View.VISIBLE : View.GONE);
        avatarRight.setVisibility(!middle && !received ? View.VISIBLE : View.GONE);
        if (!middle) {
            (received ? avatarLeft : avatarRight).loadBuddyAvatar(message.getFromAccount());
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        // Middle items are centered, received ones are placed at the start and sent ones at the
        // end.
        params.gravity = middle ? Gravity.CENTER_HORIZONTAL : received ? Gravity.START : Gravity.END;
        contentView.setLayoutParams(params);
        int background = middle ? 0 : received ? leftBackground() : rightBackground();
        // Zero means no bubble is set here, and the content's earlier background is left as it
        // was.
        if (background != 0) {
            contentView.setBackgroundResource(background);
        }
        // The subclass binds last, after message is stored, so it can read it and change what the
        // frame has set.
        bindContentView();
    }
}
