/*
 * Shows the gift's icon over the seat of each receiving member, then removes those images after a
 * fixed delay and reports the end through a callback. showAnim matches members against the gift's
 * receiver accounts, finds each match's seat by its index, and adds an image of the seat's size at
 * the seat's position to the shared layout. Removing the images and calling onEnd happen together
 * in one task posted to that layout.
 */
package com.gartavo.qiudai.avchart.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.SendGiftBean;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.util.StaticData;

import java.util.ArrayList;
import java.util.List;

/**
 * A gift sent to users on the mics: its picture shows over each receiver's seat for a moment,
 * then the next gift of the queue may play.
 */
public class SendGiftToMicAnim {
    /**
     * Display time in milliseconds: 1500 ms after showAnim is called, the images are removed and
     * onEnd fires.
     */
    private static final long SHOW_MILLIS = 1500;

    private final SendGiftBean gift;
    private final List<ChannelConfig> members;
    private final MicItemBaseView[] micViews;
    private final FrameLayout layout;
    /**
     * Read only when the delayed task runs, so a listener set after showAnim but within those 1500
     * ms still gets onEnd.
     */
    private OnNormalGiftAnim onNormalGiftAnim;

    public interface OnNormalGiftAnim {
        void onEnd();
    }

    public SendGiftToMicAnim(SendGiftBean gift, List<ChannelConfig> members, MicItemBaseView[] micViews,
                             FrameLayout layout, RoundedImageView roomIcon, int roomPType) {
        this.gift = gift;
        this.members = members;
        this.micViews = micViews;
        this.layout = layout;
    }

    public void setOnNormalGiftAnim(OnNormalGiftAnim onNormalGiftAnim) {
        this.onNormalGiftAnim = onNormalGiftAnim;
    }

    public void showAnim() {
        List<View> shown = new ArrayList<>();
        // The end task is posted even when nothing is drawn, so a null receiver set or null
        // micViews still ends the animation after the delay.
        if (gift.getTo() != null && micViews != null) {
            for (ChannelConfig member : members) {
                int index = member.getIndex();
                // With 8 seats, index 8 or -1 is skipped. A member who is listed twice gets two
                // images.
                if (gift.getTo().contains(member.getAccount()) && index >= 0 && index < micViews.length && micViews[index] != null) {
                    View seat = micViews[index];
                    android.widget.ImageView image = new android.widget.ImageView(layout.getContext());
                    Glide.with(layout.getContext()).load(StaticData.formatImageUrl(gift.getGiftIcon())).into(image);
                    // A seat that has not been laid out yet reports 0, so WRAP_CONTENT is used in
                    // place of a zero-sized image.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(seat.getWidth() > 0 ? seat.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                            seat.getHeight() > 0 ? seat.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT);
                    image.setX(seat.getX());
                    image.setY(seat.getY());
                    layout.addView(image, params);
                    shown.add(image);
                }
            }
        }
        layout.postDelayed(() -> {
            for (View view : shown) {
                layout.removeView(view);
            }
            if (onNormalGiftAnim != null) {
                onNormalGiftAnim.onEnd();
            }
        }, SHOW_MILLIS);
    }
}
