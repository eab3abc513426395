/*
 * Lists a user's GodCategory entries (game icon, name, level, price per unit, order count and
 * full-gift badge), each with an optional voice clip. Tapping a row's voice area decodes an SVGA
 * animation from assets, starts it, and plays the clip through the static MediaManager. When
 * playback completes, the animation stops and the still icon returns. stopVoice releases that
 * player from outside. Row taps go to OnRecyclerViewItemClickListener with the holder's layout
 * position. setSex picks the voice background and only affects rows bound after it is called.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.manager.MediaManager;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.util.Utils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class UserQualificationAdapter extends RecyclerView.Adapter<UserQualificationAdapter.MViewHolder>{

    private Context mContext;
    private List<GodCategory> mList;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Set by setSex; chooses the girl or boy voice background when a row is bound.
     */
    private boolean isGirl;
    private boolean isPlaying;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    public UserQualificationAdapter(Context context, List<GodCategory> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setSex(int sex) {
        // Only sex value 1 counts as girl; every other value, including 0, gets the boy
        // background.
        isGirl = sex == 1;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_user_qualificaiton_item, viewGroup, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MViewHolder holder, int i) {
        final GodCategory data = mList.get(i);


        // skipMemoryCacheOf(true) makes Glide skip its memory cache, so icons are not served from
        // memory.
        Glide.with(holder.gameIcon.getContext())
                .load(StaticData.formatImageUrl(data.getIcon()))
                .apply(RequestOptions.skipMemoryCacheOf(true).placeholder(R.mipmap.ic_default_circle))
                .into(holder.gameIcon);
        holder.gameName.setText(data.getCategoryName());
        holder.level.setText(data.getLevel());
        // The price goes through Utils.subZeroAndDot and gets a yuan sign in front; the unit gets
        // a leading slash.
        holder.price.setText("¥" + Utils.subZeroAndDot(data.getPrice()));
        holder.unit.setText("/" + data.getUnit());
        holder.orderCount.setText(mContext.getString(R.string.msg_code_order_holder_a) + data.getOrderNum() + mContext.getString(R.string.msg_code_times));
        // Only full-give status 1 shows the buy-two-get-one badge; otherwise resource 0 is set and
        // no badge picture is shown.
        holder.ivFullSend.setImageResource(data.getFullGiveStutas() == 1 ? R.mipmap.icon_label_buy_two_gift_one : 0);

        final boolean hasVoice = !TextUtils.isEmpty(data.getVoiceUrl());
        // INVISIBLE rather than GONE keeps the row layout the same whether or not a clip exists.
        holder.voiceLayout.setVisibility(hasVoice ? View.VISIBLE : View.INVISIBLE);
        holder.voiceLayout.setBackgroundResource(isGirl ? R.drawable.bg_voice_girl : R.drawable.bg_voice_boy);
        // The length is followed by two apostrophes, so 12 shows as 12''.
        holder.voiceTime.setText(data.getVoiceLength() + "''");

        holder.voiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While MediaManager reports a clip playing, taps are ignored, so a second clip
                // cannot start over the first.
                if (MediaManager.isPlaying()) {
                    return;
                }
                // voice clips shorter than 5 seconds are not played
                if (data.getVoiceLength() < 5) {
                    return;
                }
                // The still icon is hidden while the animated one plays; the completion callback
                // below makes it visible again.
                holder.iv_voice.setVisibility(View.GONE);
                SVGAParser parser = new SVGAParser(mContext);
                // Decoding is asynchronous, and the animation starts only in onComplete. A decode
                // error leaves the still icon hidden with no animation.
                parser.decodeFromAssets("anim/svga_usercenter_play_voice.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);

                        holder.voiceIcon.setImageDrawable(drawable);
                        holder.voiceIcon.setFillMode(SVGAImageView.FillMode.Forward);
                        holder.voiceIcon.startAnimation();
                    }

                    @Override
                    public void onError() {
                    }
                });

                isPlaying = true;
                // Any previous player is released before the new clip starts.
                MediaManager.release();
                MediaManager.playSound(StaticData.formatImageUrl(data.getVoiceUrl()), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Completion stops the animation and shows the still icon again on this
                        // holder.
                        holder.voiceIcon.stopAnimation(true);
                        holder.iv_voice.setVisibility(View.VISIBLE);
                        isPlaying = false;
                    }
                });
            }
        });

    }


    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void stopVoice() {
        // Stops any clip MediaManager is playing by releasing its player.
        MediaManager.release();
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView gameIcon;
        TextView gameName,level,price,unit;
        TextView orderCount;
        RelativeLayout voiceLayout;
        TextView voiceTime;
        SVGAImageView voiceIcon;
        ImageView ivFullSend,iv_voice;

        public MViewHolder(final View itemView) {
            super(itemView);
            gameIcon = itemView.findViewById(R.id.iv_game_icon);
            gameName = itemView.findViewById(R.id.tv_game_name);
            level = itemView.findViewById(R.id.tv_level);
            ivFullSend = itemView.findViewById(R.id.ivFullSend);
            price = itemView.findViewById(R.id.tv_price);
            unit = itemView.findViewById(R.id.tv_unit);
            orderCount = itemView.findViewById(R.id.tv_order_count);
            voiceLayout = itemView.findViewById(R.id.layout_voice);
            voiceTime = itemView.findViewById(R.id.tv_time);
            voiceIcon = itemView.findViewById(R.id.anim_voice);
            iv_voice = itemView.findViewById(R.id.iv_voice);
            // getLayoutPosition is read at click time, so the position reflects the current layout
            // rather than the layout at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(itemView, getLayoutPosition());
                    }
                }
            });

        }
    }
}
