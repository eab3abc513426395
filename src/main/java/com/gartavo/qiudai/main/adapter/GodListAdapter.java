/*
 * Shows recommended players as RecyclerView cards like those in the eight-area list, but with a
 * level badge and a playable voice clip in place of category labels. Playback goes through the
 * static MediaManager, so at most one clip plays across the whole list. Tapping a card notifies
 * the optional listener, opens GodQualificationDetailActivity with the player's uid and
 * categoryId, releases any playing voice and rebinds that card.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.activity.GodQualificationDetailActivity;
import com.gartavo.qiudai.main.manager.MediaManager;
import com.gartavo.qiudai.main.model.RecommendPlayer;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.util.Utils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GodListAdapter extends RecyclerView.Adapter<GodListAdapter.MViewHolder> {
    /**
     * Held by reference; setData clears and appends to it in place, so it must be non-null there.
     */
    private List<RecommendPlayer> mList;
    private Context mContext;
    private RequestOptions options;
    private boolean stopPlaying;

    public GodListAdapter(Context context, List<RecommendPlayer> list) {
        mContext = context;
        mList = list;
        options = new RequestOptions();
        options
                .placeholder(R.mipmap.ic_default)
                .transform(new RoundedCornersTransformation(Tools.dip2px(context, 5), 0, RoundedCornersTransformation.CornerType.ALL));
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public interface OnRecyclerViewItemClickListener {
        /**
         * Called with the card view and getLayoutPosition() before the NO_POSITION guard, so it
         * may receive -1.
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_god_item, null);
        return new MViewHolder(v);
    }


    @Override
    public void onBindViewHolder(MViewHolder viewHolder, int i) {
        RecommendPlayer item = mList.get(i);
        // Sex 1 selects the girl styling for the icon, level badge, voice bubble, animation and
        // time colour; every other value uses the boy styling.
        boolean isGirl = item.getSex() == 1;
        //设置在线状态
        String onlineState = item.getIfOnline() == 0 ? mContext.getString(R.string.msg_code_god_state_offline)
                : item.getIfOnline() == 2 ? mContext.getString(R.string.msg_code_god_state_playing)
                : mContext.getString(R.string.msg_code_god_state_online);
        //getIfOnline	0离线 1空闲 2忙碌 int 默认为离线
        viewHolder.dotImage.setVisibility(item.getIfOnline() == 1 ? View.VISIBLE : View.GONE);

        Glide.with(mContext).load(StaticData.formatImageUrl(item.getHeadPic()))
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(Tools.dip2px(mContext, 5), 0, RoundedCornersTransformation.CornerType.ALL))
                        .placeholder(R.mipmap.ic_default))
                .into(viewHolder.userIcon);
        viewHolder.nickname.setText(item.getNickname());
        viewHolder.sex.setImageResource(isGirl ? R.mipmap.icon_sex_girl : R.mipmap.icon_sex_boy);
        viewHolder.level.setText(item.getLevel());
        viewHolder.level.setBackgroundResource(isGirl ? R.drawable.bg_level_girl : R.drawable.bg_level_boy);
        viewHolder.sign.setText(item.getSign());
        viewHolder.onlineState.setText(onlineState);
        viewHolder.price.setText(Utils.subZeroAndDot(item.getPrice()));
        viewHolder.unit.setText("/" + item.getUnit());

        ViewGroup.LayoutParams layoutParams = viewHolder.voiceLayout.getLayoutParams();
        // The width grows 6dp per unit of voice length around a 90dp base: length 5 gives 90dp, 10
        // gives 120dp, 0 gives 60dp. There is no upper bound, so 60 gives 420dp.
        int dip2px = Tools.dip2px(mContext, 90 + (item.getVoiceLength() - 5) * 6);
        layoutParams.width = dip2px;
        viewHolder.voiceLayout.setLayoutParams(layoutParams);
        // The bubble is hidden when there is no voice URL, but its width is still set.
        viewHolder.voiceLayout.setVisibility(TextUtils.isEmpty(item.getVoiceUrl()) ? View.GONE : View.VISIBLE);
        viewHolder.voiceLayout.setBackgroundResource(isGirl ? R.drawable.bg_voice_girl : R.drawable.bg_voice_boy);
        // Lottie loads the animation's images from the assets folder "anim_images/"; the json is
        // chosen by sex.
        viewHolder.voiceIcon.setImageAssetsFolder("anim_images/");
        viewHolder.voiceIcon.setAnimation(isGirl ? "voice_girl.json" : "voice_boy.json");
        viewHolder.canListen.setVisibility(item.getIfVoice() == 1 ? View.VISIBLE : View.GONE);
        viewHolder.haveVideo.setVisibility(item.getIfVideo() == 1 ? View.VISIBLE : View.GONE);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.haveVideo.getLayoutParams();
        if (TextUtils.isEmpty(item.getRoomid())) {
            viewHolder.inLive.setVisibility(View.GONE);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            params.addRule(RelativeLayout.ABOVE, R.id.tv_in_live_room);
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            viewHolder.haveVideo.setLayoutParams(params);
            viewHolder.inLive.setVisibility(View.VISIBLE);
        }
        viewHolder.haveVideo.setLayoutParams(params);

        viewHolder.inLive.setAlpha(0.6f);

        viewHolder.voiceTime.setTextColor(mContext.getResources().getColor(isGirl ? R.color.color_fe8dab : R.color.color_7ea9f8));
        // A length of 12 is shown as 12''.
        viewHolder.voiceTime.setText(item.getVoiceLength() + "''");
        // A new listener is attached on every bind and captures this bind's item and holder.
        viewHolder.voiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while MediaManager reports any clip playing, so one clip must
                // finish or be released before another can start.
                if (!MediaManager.isPlaying()) {
                    // Clips shorter than 5 never play, although their bubble is still shown.
                    if (item.getVoiceLength()<5) return;
                    viewHolder.voiceIcon.playAnimation();
                    // Any earlier player is released before the new clip starts.
                    MediaManager.release();
                    // While the clip plays, the animation view is tagged with the player's uid;
                    // the tag is cleared on completion.
                    viewHolder.voiceIcon.setTag(item.getUid());
                    MediaManager.playSound(StaticData.formatImageUrl(item.getVoiceUrl()), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // When the clip ends, the animation stops and returns to its first
                            // frame.
                            viewHolder.voiceIcon.cancelAnimation();
                            viewHolder.voiceIcon.setProgress(0);
                            viewHolder.voiceIcon.setTag(null);
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setData(List<RecommendPlayer> mList, int type) {
        if (mList == null || mList.size() == 0) return;
        if (type == 1) //刷新时先清空
            this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Releases the shared MediaManager player; the animation is not reset here, which is why the
     * card click rebinds its row afterwards.
     */
    public void stopVoice() {
        stopPlaying = true;
        MediaManager.release();
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        ImageView userIcon;
        TextView nickname;
        ImageView sex;
        TextView level;
        TextView sign;
        TextView onlineState;
        ImageView dotImage;
        TextView price;
        TextView unit;
        LottieAnimationView voiceIcon;
        TextView voiceTime;
        RelativeLayout voiceLayout;
        TextView inLive;//是否是直播
        ImageView haveVideo;//是否有个人视频
        LinearLayout canListen;//是否可以语音通话

        public MViewHolder(final View itemView) {
            super(itemView);
            userIcon = (ImageView) itemView.findViewById(R.id.iv_user_icon);
            nickname = (TextView) itemView.findViewById(com.solbevex.nuanting.R.id.tv_nickname);
            sex = (ImageView) itemView.findViewById(com.solbevex.nuanting.R.id.iv_sex);
            level = (TextView) itemView.findViewById(R.id.tv_level);
            sign = (TextView) itemView.findViewById(com.solbevex.nuanting.R.id.tv_signature);
            onlineState = (TextView) itemView.findViewById(R.id.tv_online_state);
            dotImage = (ImageView) itemView.findViewById(R.id.iv_dot);
            price = (TextView) itemView.findViewById(R.id.tv_price);
            unit = (TextView) itemView.findViewById(R.id.tv_unit);
            voiceIcon = (LottieAnimationView) itemView.findViewById(R.id.anim_voice);
            voiceTime = (TextView) itemView.findViewById(R.id.tv_time);
            voiceLayout = (RelativeLayout) itemView.findViewById(R.id.layout_voice);
            inLive = (TextView) itemView.findViewById(R.id.tv_in_live_room);
            haveVideo = (ImageView) itemView.findViewById(R.id.iv_have_vedio);
            canListen = (LinearLayout) itemView.findViewById(R.id.layout_can_listen);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(itemView, getLayoutPosition());
                    }
                    int position = getLayoutPosition();
                    // Taps during a layout change, when the position is -1, are dropped before
                    // mList is read.
                    if (position == RecyclerView.NO_POSITION) return;
                    RecommendPlayer item = mList.get(position);
                    if (item == null) return;
                    //进入档案页面
                    mContext.startActivity(new Intent(mContext, GodQualificationDetailActivity.class)
                            .putExtra("uid", item.getUid())
                            .putExtra("categoryId", item.getCategoryId()));
                    // Any playing clip is stopped when leaving for the detail page.
                    stopVoice();
                    // Rebinding the tapped card runs onBindViewHolder again for that row.
                    notifyItemChanged(getLayoutPosition());
                }
            });
        }
    }


}
