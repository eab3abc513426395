/*
 * Shows matched users one card at a time from the list left in VoiceMatchingData, with the first
 * card displayed as the screen opens. Each like or dislike, whether from the buttons or a
 * horizontal fling, goes through initMatchData. That method follows the current user on a like,
 * animates the card away, stops any playing voice, shows and autoplays the next entry, keeps it as
 * currentBean and removes it from the shared list. The play button, greeting and follow calls all
 * act on currentBean, and a successful greeting opens a private chat.
 */
package com.gartavo.qiudai.module.matching;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.main.manager.MediaManager;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.VoiceMatchingBean;
import com.gartavo.qiudai.module.home.HomeStaticData;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class VoiceMatchingResultActivity extends BaseActivity implements MediaManager.onMediaManagerCallback {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(com.solbevex.nuanting.R.id.ivAvatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.ivAvatarAnim)
    SVGAImageView ivAvatarAnim;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(com.solbevex.nuanting.R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.btnVoiceReport)
    Button btnVoiceReport;
    @BindView(R.id.ivDislike)
    ImageView ivDislike;
    @BindView(R.id.ivLike)
    ImageView ivLike;
    @BindView(com.solbevex.nuanting.R.id.ivSex)
    ImageView ivSex;
    @BindView(com.solbevex.nuanting.R.id.ivState)
    ImageView ivState;
    @BindView(com.solbevex.nuanting.R.id.tvLocation)
    TextView tvLocation;
    @BindView(com.solbevex.nuanting.R.id.tvNickname)
    TextView tvNickname;
    @BindView(com.solbevex.nuanting.R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.btnSayHello)
    Button btnSayHello;
    @BindView(R.id.clUserLayout)
    ConstraintLayout clUserLayout;

    /**
     * Fed by onTouchEvent; its listener turns horizontal flings into likes or dislikes.
     */
    private GestureDetector mGestureDetector;  //手势

    /**
     * The same list object stored in VoiceMatchingData. initMatchData removes its head as each
     * card is shown, so the list shrinks to empty.
     */
    private List<VoiceMatchingBean> matchData;
    /**
     * The user on screen. It is null until the first entry is shown, and it stays on the last user
     * once the list runs out.
     */
    private VoiceMatchingBean currentBean;

    @Override
    public int layoutId() {
        return R.layout.activity_matching_voice_result;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setBlackSystemUI(false);
        mGestureDetector = new GestureDetector(this, new MyGestureListener());
        ivBack.setOnClickListener((v) -> {
            finish();
        });
        playSound(R.raw.voice_matching_result);
        try {
            new SVGAParser(this).decodeFromAssets("anim/avatar_voice.svga", new SVGAParser.ParseCompletion() {

                @Override
                public void onError() {

                }

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    ivAvatarAnim.setImageDrawable(drawable);
                    ivAvatarAnim.startAnimation();
                }
            });
        } catch (Exception ex) {

        }
        // tvCount is set once from the starting size and is not updated as cards are consumed.
        // With a null or empty list, it keeps its layout text.
        matchData = VoiceMatchingData.getMatchData();
        if (matchData != null && matchData.size() > 0) {
            tvCount.setText("" + matchData.size());
        }
        // Type 0 shows the first entry without liking it or animating the card.
        initMatchData(0);
        ivDislike.setOnClickListener((v) -> {
            initMatchData(1);
        });
        ivLike.setOnClickListener((v) -> {
            initMatchData(2);
        });
        ivPlay.setOnClickListener((v) -> {
            if (currentBean == null) {
                return;
            }
            // Toggles playback. A playing voice is paused and released, resetting the icon.
            // Otherwise the current user's voice starts, but only if it has a URL.
            if (MediaManager.isPlaying()) {
                MediaManager.pause();
                MediaManager.release();
                ivPlay.setImageResource(R.mipmap.icon_voice_play_n);
                ivAvatarAnim.stopAnimation();
            } else {
                if (!TextUtils.isEmpty(currentBean.getVoiceUrl())) {
                    ivPlay.setImageResource(R.mipmap.icon_pause_n);
                    MediaManager.playSoundNew(StaticData.formatImageUrl(currentBean.getVoiceUrl()), this);
                    ivAvatarAnim.startAnimation();
                } else {
                    ivAvatarAnim.stopAnimation();
                }
            }
        });
        btnVoiceReport.setOnClickListener((v) -> {
            Intent intent = new Intent(this, H5CommonActivity.class);
            intent.putExtra("url", StaticData.voiceReportUrl);
            intent.putExtra("title", getString(R.string.msg_code_voice_jianding));
            intent.putExtra("voiceReport", true);
            startActivity(intent);
            finish();
        });
        btnSayHello.setOnClickListener((v) -> {
            sayHelloUser();
        });
    }

    private void sayHelloUser() {
        if (currentBean == null) {
            return;
        }
        if (TextUtils.isEmpty(currentBean.getUid())) {
            return;
        }
        // The uid guard above is needed because the request uses the uid. The chat opens only
        // after the server accepts the greeting.
        RequestClient.sayHelloUser(currentBean.getUid(), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    String uid = currentBean.getUid();
                    // The IM head prefix is added when missing before
                    // Tools.getDaiDaiNumberFromAccount is applied. The head is then prepended to
                    // its result to form the chat account.
                    if (!uid.startsWith(StaticData.getIMHead())) {
                        uid = StaticData.getIMHead() + uid;
                    }
                    ValvaviaDataAPI.sharedInstance().onEvent(VoiceMatchingResultActivity.this, btnSayHello, "声音匹配", "open", "打开私聊", "" + currentBean.getUid());
                    Intent intent = new Intent(VoiceMatchingResultActivity.this, P2PMessageActivity.class);
                    intent.putExtra("account", StaticData.getIMHead() + Tools.getDaiDaiNumberFromAccount(uid));
                    intent.putExtra("nickname", currentBean.getNickName());
                    intent.putExtra("customization", NimUIKitImpl.getCommonP2PSessionCustomization());
                    startActivity(intent);
                    finish();
                } else {
                    showToast(res.getMessage());
                }
            }
        });
    }

    /**
     * Type 0 shows the next entry, 1 is a dislike and 2 is a like. With three entries: type 0
     * shows the first and leaves two. A like follows the first user and shows the second, leaving
     * one. A dislike shows the third, leaving none. A further like follows the third user, then
     * stops at the no-more message.
     */
    private void initMatchData(int type) {
        // A like first follows the user still on screen, unless HomeStaticData already lists them
        // as followed.
        if (type == 2) {
            if (currentBean != null) {
                if (!HomeStaticData.isFocused(currentBean.getUid())) {
                    setFollow(currentBean.getUid());
                    // With the list already empty, no next card replaces this user, so the heart
                    // is switched to the liked icon here. Otherwise the next card sets its own
                    // heart below.
                    if (matchData.size() == 0) {
                        ivLike.setImageResource(R.mipmap.icon_matching_like_s);
                    }
                }
            }
        }
        // With nothing left, the toast "没有更多了" appears, and the current card, currentBean and
        // playback stay as they are.
        if (matchData == null || matchData.size() == 0) {
            showToast("没有更多了");
            return;
        }
        VoiceMatchingBean voiceMatchingBean = matchData.get(0);
        if (matchData != null && matchData.size() > 0) {
            if (type == 1) {
                slideDislike(clUserLayout);
            } else if (type == 2) {
                slideLike(clUserLayout);
            }
        }
        // Any voice still playing is stopped before the next user's voice is auto-played.
        if (MediaManager.isPlaying()) {
            MediaManager.pause();
            MediaManager.release();
        }
        if (!TextUtils.isEmpty(voiceMatchingBean.getVoiceUrl())) {
            ivPlay.setImageResource(R.mipmap.icon_pause_n);
            MediaManager.playSoundNew(StaticData.formatImageUrl(voiceMatchingBean.getVoiceUrl()), this);
            ivAvatarAnim.startAnimation();
        } else {
            ivPlay.setImageResource(R.mipmap.icon_voice_play_n);
            ivAvatarAnim.stopAnimation();
        }
        if (TextUtils.isEmpty(voiceMatchingBean.getAvatar())) {
            ivAvatar.setImageResource(R.mipmap.nim_avatar_default_circle);
        } else {
            ivAvatar.setImageUrl(voiceMatchingBean.getAvatar(), R.mipmap.nim_avatar_default_circle);
        }
        if (TextUtils.isEmpty(voiceMatchingBean.getNickName())) {
            tvNickname.setText("");
        } else {
            tvNickname.setText(voiceMatchingBean.getNickName());
        }
        // An isOnline value of 0 is shown as offline and any other value as online, with the city
        // after the status.
        if (voiceMatchingBean.getIsOnline() == 0) {
            ivState.setImageResource(R.mipmap.icon_offline);
            tvLocation.setText(" 离线 " + voiceMatchingBean.getCity());
        } else {
            ivState.setImageResource(R.mipmap.icon_online);
            tvLocation.setText(" 在线 " + voiceMatchingBean.getCity());
        }
        // A sex value of 0 gets the male icon, and any other value gets the female one.
        if (voiceMatchingBean.getSex() == 0) {
            ivSex.setImageResource(R.mipmap.icon_home_filter_male);
        } else {
            ivSex.setImageResource(R.mipmap.icon_home_filter_female);
        }
        tvAge.setText("" + voiceMatchingBean.getAge());
        if (matchData != null && matchData.size() > 0) {
            // currentBean is set to the entry just displayed before that entry is removed, so
            // later like, play and greeting actions refer to it.
            currentBean = matchData.get(0);
            if (currentBean != null && HomeStaticData.isFocused(currentBean.getUid())) {
                ivLike.setImageResource(R.mipmap.icon_matching_like_s);
            } else {
                ivLike.setImageResource(R.mipmap.icon_matching_like_n);
            }
            // Removing the head makes the next call show the following entry.
            matchData.remove(0);
        }
    }

    private void setFollow(String otherId) {
        ValvaviaDataAPI.sharedInstance().onEvent(this, null, "关注", "click", "用户", "" + otherId);
        RequestClient.setFollower(otherId, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // Skipped once the activity is destroyed, so no toast appears on a dead screen.
                // Adding the id lets isFocused report this user as followed on later cards.
                if (!isDestroyed()) {
                    HomeStaticData.getMyFocusedIdData().add(otherId);
                    STResponse res = STResponse.init(response);
                    if (res.isSuccess()) {
                        showToast(getString(R.string.msg_code_chat_attention_success));
                    } else {
                        showToast(res.getMessage());
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the prompt sound started by playSound and the matched user's voice, so neither
        // keeps playing after the screen closes.
        MusicManager.getInstance().stop();
        MediaManager.pause();
        MediaManager.release();
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches not consumed by child views reach this detector.
        return mGestureDetector.onTouchEvent(event);
    }

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling counts when the horizontal travel exceeds 50 pixels. Moving from x 300 to x
            // 200 is 100 leftward, a dislike; moving from 200 to 300 is a like. The two checks
            // exclude each other, and the fling is always reported as handled.
            if ((e1.getX() - e2.getX()) > 50) {
                Log.i("ResultActivity", "To Left");
                initMatchData(1);
            }
            if ((e2.getX() - e1.getX()) > 50) {
                Log.i("ResultActivity", "To Right");
                initMatchData(2);
            }
            return true;
        }
    }

    /**
     * 向左滑动消失的动画效果
     */
    private void slideDislike(View disLikeBox) {
        Animation slideOut = AnimationUtils.loadAnimation(this, R.anim.slide_dislike_left);
        disLikeBox.startAnimation(slideOut);
    }

    /**
     * 向右滑动消失的动画效果
     */
    private void slideLike(View likeBox) {
        Animation slideOut = AnimationUtils.loadAnimation(this, R.anim.slide_like_right);
        likeBox.startAnimation(slideOut);
    }

    @Override
    public void success() {
        Log.e("VoiceMatchingResult", "audio加载成功！");
    }

    @Override
    public void failed() {
        ivPlay.setImageResource(R.mipmap.icon_voice_play_n);
    }

    /**
     * 播放提示音
     */
    public void playSound(int id) {
        // MusicManager is initialised with the sound resource before play, and onDestroy stops it.
        MusicManager.getInstance().init(this, id);
        MusicManager.getInstance().play();
    }
}
