/*
 * Builds a small view for one gift message, adds it to one of two container areas, and removes it
 * after two seconds before running the caller's onEnd. The area is chosen only by child count: the
 * lower area is used whenever it is empty, and every other gift stacks into the upper one. A
 * message whose attachment is not a GiftAttachment is ignored, and onEnd is not called for it.
 */
package com.gartavo.qiudai.avchart.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.avchart.constant.GiftConstant;
import com.gartavo.qiudai.avchart.module.GiftAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * Shows a simple chat-room gift (a GiftAttachment message) for a moment: its picture and who sent
 * it, in the lower of the two gift areas, or the upper one while the lower is busy.
 */
public class GiftAnimation {
    private static final long SHOW_MILLIS = 2000;

    private final ViewGroup downView;
    private final ViewGroup upView;

    public GiftAnimation(ViewGroup downView, ViewGroup upView) {
        this.downView = downView;
        this.upView = upView;
    }

    public void showGiftAnimation(ChatRoomMessage message, Runnable onEnd) {
        if (!(message.getAttachment() instanceof GiftAttachment)) {
            return;
        }
        int value = ((GiftAttachment) message.getAttachment()).getGiftType().getValue();
        ViewGroup area = downView.getChildCount() == 0 ? downView : upView;
        LinearLayout item = new LinearLayout(area.getContext());
        TextView from = new TextView(area.getContext());
        from.setText(message.getFromNick());
        item.addView(from);
        // The gift type value indexes GiftConstant.images; an out-of-range value still shows the
        // sender's nick, only without a picture.
        if (value >= 0 && value < GiftConstant.images.length) {
            ImageView image = new ImageView(area.getContext());
            image.setImageResource(GiftConstant.images[value]);
            item.addView(image);
        }
        area.addView(item);
        area.setVisibility(View.VISIBLE);
        area.postDelayed(() -> {
            area.removeView(item);
            if (onEnd != null) {
                onEnd.run();
            }
        }, SHOW_MILLIS);
    }
}
