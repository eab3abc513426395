/*
 * Shows a matching screen. It asks the server for a match, plays a voice clip and an SVGA
 * animation filled with four avatars, and counts down six seconds. It then greets the matched user
 * and opens a P2P chat. matchingOnline stores the response in bean and sets isCanJump. jumpResult
 * is reached from the countdown end or the animation end; it proceeds only while isCanJump is
 * true, and sayHelloUser clears the flag, so one match triggers at most one greeting. Tapping the
 * match area either leaves or restarts the whole sequence, and onDestroy stops the player, the
 * animation and the countdown.
 */
package com.gartavo.qiudai.module.matching;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.MatchingOnlineBean;
import com.gartavo.qiudai.module.home.HomeStaticData;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;

public class PlayMatchingActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(com.solbevex.nuanting.R.id.ivAnim)
    SVGAImageView ivAnim;
    @BindView(R.id.llMat)
    LinearLayout llMat;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvMat)
    TextView tvMat;
    @BindView(R.id.btnMat)
    TextView btnMat;

    /**
     * Set only after a successful match response, and cleared when the greeting starts or the
     * screen is destroyed. jumpResult proceeds only while it is true.
     */
    private boolean isCanJump = false;
    private MatchingOnlineBean bean;
    /**
     * Countdown seconds. startTime resets this to 6, and the runnable decrements it once a second.
     * It shows 5s down to 1s, then calls jumpResult on the sixth tick, about six seconds after
     * startTime.
     */
    private int time = 6;
    private Handler handler = new Handler();
    private SVGAParser parser;

    /**
     * Plays the one-shot matching voice clip; playVoice resets it before each use and onDestroy
     * releases it.
     */
    private MediaPlayer player = new MediaPlayer();

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time == 0) {
                // At zero the runnable stops rescheduling itself and hands off to jumpResult.
                handler.removeCallbacks(runnable);
                jumpResult();
                return;
            }

            btnMat.setText(time + "s");
            handler.postDelayed(this, 1_000);
        }
    };

    @Override
    public int layoutId() {
        return R.layout.activity_matching_play;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        setBlackSystemUI(false);
        ivBack.setOnClickListener(view -> finish());

        // The first match request starts at once, while the animation starts 600 ms later.
        matchingOnline();

        llMat.setOnClickListener(view -> {
            String mat = tvMat.getText().toString();
            // The label doubles as state: while it shows the stop text, matching is running and a
            // tap leaves the screen. After error() sets the retry text, a tap restarts the
            // countdown, voice, animation and request.
            if (getString(R.string.msg_res_matching_stop).equals(mat)) {
                finish();
            } else {
                startTime();
                tvTip.setText(getString(R.string.msg_res_play_matching_ing));
                tvMat.setText(getString(R.string.msg_res_matching_stop));
                initMatching();

                matchingOnline();
            }
        });

        // If the user leaves during this delay, the isFinishing check in initMatching stops the
        // animation from starting.
        new Handler().postDelayed(() -> {
            initMatching();
        }, 600);
    }

    @Override
    public void initData() {
        // The countdown starts together with the first request, not after its response.
        startTime();
    }

    private void startTime() {
        time = 6;
        handler.postDelayed(runnable, 1_000);
    }

    private void stopTime() {
        handler.removeCallbacks(runnable);
    }

    private void initMatching() {
        if (isFinishing()) return;
        playVoice();

        // The parser is created once and reused on every restart.
        if (parser == null) {
            parser = new SVGAParser(this);
        }
        try {
            parser.decodeFromAssets("anim/bg_play_match.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoEntity) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    Bitmap def = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_matching_head_default);

                    // This path needs more than three entries. Slots 1 to 3 take the first three
                    // avatars, and slot 4 takes the last entry, which matchingOnline appends as
                    // the matched avatar. For example, a server list of a, b, c plus the avatar d
                    // fills the slots with a, b, c, d. An empty URL falls back to the default head
                    // bitmap.
                    if (bean != null && bean.getAvatarList() != null && bean.getAvatarList().size() > 3) {
                        if (TextUtils.isEmpty(bean.getAvatarList().get(0))) {
                            dynamicEntity.setDynamicImage(def, "135x135_1");
                        } else {
                            dynamicEntity.setDynamicImage(StaticData.formatImageUrl(bean.getAvatarList().get(0)), "135x135_1");
                        }
                        if (TextUtils.isEmpty(bean.getAvatarList().get(1))) {
                            dynamicEntity.setDynamicImage(def, "135x135_2");
                        } else {
                            dynamicEntity.setDynamicImage(StaticData.formatImageUrl(bean.getAvatarList().get(1)), "135x135_2");
                        }
                        if (TextUtils.isEmpty(bean.getAvatarList().get(2))) {
                            dynamicEntity.setDynamicImage(def, "135x135_3");
                        } else {
                            dynamicEntity.setDynamicImage(StaticData.formatImageUrl(bean.getAvatarList().get(2)), "135x135_3");
                        }
                        if (TextUtils.isEmpty(bean.getAvatarList().get(bean.getAvatarList().size() - 1))) {
                            dynamicEntity.setDynamicImage(def, "135x135_4");
                        } else {
                            dynamicEntity.setDynamicImage(StaticData.formatImageUrl(bean.getAvatarList().get(bean.getAvatarList().size() - 1)), "135x135_4");
                        }
                    } else {
                        // Without a usable match list, four random heads from the cached
                        // online-user data fill the slots, each checked for emptiness separately.
                        if (HomeStaticData.getUserOnlineData() != null && HomeStaticData.getUserOnlineData().getUserList().size() > 0) {
                            String temp = HomeStaticData.getRandomHead();
                            if (TextUtils.isEmpty(temp)) {
                                dynamicEntity.setDynamicImage(def, "135x135_1");
                            } else {
                                dynamicEntity.setDynamicImage(StaticData.formatImageUrl(temp), "135x135_1");
                            }

                            temp = HomeStaticData.getRandomHead();
                            if (TextUtils.isEmpty(temp)) {
                                dynamicEntity.setDynamicImage(def, "135x135_2");
                            } else {
                                dynamicEntity.setDynamicImage(StaticData.formatImageUrl(temp), "135x135_2");
                            }

                            temp = HomeStaticData.getRandomHead();
                            if (TextUtils.isEmpty(temp)) {
                                dynamicEntity.setDynamicImage(def, "135x135_3");
                            } else {
                                dynamicEntity.setDynamicImage(StaticData.formatImageUrl(temp), "135x135_3");
                            }

                            temp = HomeStaticData.getRandomHead();
                            if (TextUtils.isEmpty(temp)) {
                                dynamicEntity.setDynamicImage(def, "135x135_4");
                            } else {
                                dynamicEntity.setDynamicImage(StaticData.formatImageUrl(temp), "135x135_4");
                            }
                        } else {
                            // With no online users either, one 135x135 circular copy of the
                            // default head fills all four slots.
                            Bitmap bitmap = changeBitmapSize(135, 135, def);
                            dynamicEntity.setDynamicImage(bitmap, "135x135_1");
                            dynamicEntity.setDynamicImage(bitmap, "135x135_2");
                            dynamicEntity.setDynamicImage(bitmap, "135x135_3");
                            dynamicEntity.setDynamicImage(bitmap, "135x135_4");
                        }
                    }

                    // Dynamic images are bound by key, so these names must match the image keys
                    // inside bg_play_match.svga.
                    SVGADrawable drawable = new SVGADrawable(videoEntity, dynamicEntity);
                    ivAnim.setImageDrawable(drawable);
                    ivAnim.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        } catch (Exception e) {
        }

        // The callback is set before decoding finishes. When the animation ends it calls
        // jumpResult, in competition with the countdown, and isCanJump lets only the first caller
        // with a match proceed.
        ivAnim.setCallback(new SVGACallback() {
            @Override
            public void onStep(int i, double v) {
            }

            @Override
            public void onFinished() {
                jumpResult();
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onRepeat() {
            }
        });
    }

    private void matchingOnline() {
        RequestClient.matchingOnline(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A network failure only shows a toast; isCanJump keeps its value, so a countdown
                // ending before any successful response does nothing.
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int i) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    isCanJump = true;
                    bean = stResponse.getObject(MatchingOnlineBean.class);
                    // The matched avatar is appended as the last entry for the fourth animation
                    // slot. If this response arrives after the animation was built, the avatars
                    // shown already came from the fallback path.
                    if (bean != null && bean.getAvatarList() != null && bean.getAvatarList().size() > 0 && !TextUtils.isEmpty(bean.getAvatar())) {
                        bean.getAvatarList().add(bean.getAvatar());
                    }
                } else {
                    // error() sets the retry label, so the next tap on llMat restarts matching
                    // instead of finishing.
                    error();
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    private void jumpResult() {
        if (isFinishing()) return;
        // Returns silently until a successful match has arrived.
        if (!isCanJump) return;
        if (bean != null) {
            sayHelloUser(bean.getUid());
        } else {
            error();
        }

    }

    private void sayHelloUser(final String uid) {
        // Cleared before the request so that a second trigger, from the countdown or the animation
        // end, cannot greet again. If the greeting fails, the flag stays false.
        isCanJump = false;
        RequestClient.sayHelloUser(uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int i) {
                STResponse base = STResponse.init(response);
                if (base.isSuccess()) {
                    String acc = uid;
                    //如果前面没带IM前缀 就处理加上
                    if (!acc.startsWith(StaticData.getIMHead())) {
                        acc = StaticData.getIMHead() + acc;
                    }
                    Intent intent = new Intent(PlayMatchingActivity.this, P2PMessageActivity.class);
                    // The chat account is rebuilt as the IM prefix plus the number that
                    // getDaiDaiNumberFromAccount extracts from the prefixed acc.
                    intent.putExtra("account", StaticData.getIMHead() + Tools.getDaiDaiNumberFromAccount(acc));
                    intent.putExtra("nickname", bean.getNickName());
                    intent.putExtra("customization", NimUIKitImpl.getCommonP2PSessionCustomization());
                    startActivity(intent);
                    // This screen closes once the chat screen has been started.
                    finish();
                } else {
                    showToast(base.getMessage());
                }
            }
        });
    }

    /**
     * Sets the failure and retry labels; the retry text differs from the stop string, which
     * switches the llMat tap to restart.
     */
    private void error() {
        tvTip.setText("匹配失败");
        tvMat.setText("重新匹配");
        ivAnim.stopAnimation();
    }


    /**
     * 播放语音
     */
    private void playVoice() {
        try {
            // reset returns the reused player to its idle state, which MediaPlayer requires before
            // setDataSource can be called again on a restart.
            player.reset();
            AssetFileDescriptor afd = getAssets().openFd("voice/play_matching.mp3");
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player.setLooping(false);
            player.prepare();
            player.start();
            player.setVolume(1, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        if (player != null) {
            player.stop();
            player.release();
        }
        // Cleared so that a late countdown tick or animation end cannot start a greeting.
        isCanJump = false;
        ivAnim.pauseAnimation();
        ivAnim.stopAnimation(true);
        // Removes the pending countdown so the runnable no longer touches views after destroy.
        stopTime();
        super.onDestroy();
    }


    /**
     * 缩放图片并裁成圆形
     *
     * @param width  目标宽度
     * @param height 目标高度
     * @param image  原图
     * @return 圆形图片
     */
    private Bitmap changeBitmapSize(int width, int height, Bitmap image) {
        int w = image.getWidth();
        int h = image.getHeight();

        Matrix matrix = new Matrix();
        // Width and height scale separately. For example, a 270x180 image gets factors 0.5 and
        // 0.75 and becomes 135x135.
        float scaleWidth = (float) width / w;
        float scaleHeight = (float) height / h;

        matrix.postScale(scaleWidth, scaleHeight);
        image = Bitmap.createBitmap(image, 0, 0, w, h, matrix, true);

        Bitmap output = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, image.getWidth(), image.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        //在指定区域内绘制圆形遮罩
        canvas.drawOval(rectF, paint);
        // SRC_IN keeps image pixels only where the oval was drawn, giving a circle with
        // transparent corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(image, rect, rect, paint);
        return output;
    }


}
