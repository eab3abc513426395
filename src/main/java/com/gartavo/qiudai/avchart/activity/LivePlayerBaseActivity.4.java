package com.gartavo.qiudai.avchart.activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.base.ui.TActivity;
import com.gartavo.qiudai.avchart.model.OverAllGiftBean;
import com.gartavo.qiudai.avchart.model.SendBottleMsgBean;
import com.gartavo.qiudai.avchart.model.SendGiftBean;
import com.gartavo.qiudai.avchart.model.UserBaseInfoBean;
import com.gartavo.qiudai.widget.giftlibray.GiftControl;
import com.gartavo.qiudai.widget.giftsurfaceview.GiftSurface2View;
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public abstract class LivePlayerBaseActivity extends TActivity implements
        ModuleProxy, IEmoticonSelectedListener {

    private ConstraintLayout clCard;
    private SVGAImageView ivCard;
    private RoundedImageView ivCardAvatar;
    private TextView tvCardContent;

    private SVGAImageView ivDriver;
    private ImageView ivCardRight;

    private RelativeLayout jcLayout;
    private RelativeLayout jcLayoutJW;

    private ImageView caifuImg;
    private ImageView meiliImg;
    private ImageView jcImg;
    private ImageView vipImg;
    private TextView jcName;
    private TextView jcNameJW;

    private TextView tvJcDes;

    private ImageView caifuImgJW;
    private ImageView meiliImgJW;

    private ImageView roomRoleImgJW;


    private Animation start;
    private Animation end;
    private ImageView iv_gif;
    private SVGAImageView iv_svga;
    private FrameLayout mAllMicGiftAnimLayout;


    private GiftControl giftControl;

    /**
     * Converts the raw attachment map into a bottle notice and feeds it into the same gift queue
     * as global gift notices. Nothing is shown unless both sender and receiver are present. The
     * single receiver is wrapped in a one-element list because OverAllGiftBean holds a list of
     * recipients.
     */
    private void showSendBottleNotice(Map<String, Object> attachment) {
        SendBottleMsgBean data = JSON.parseObject(JSON.toJSONString(attachment), SendBottleMsgBean.class);
        if (data != null && data.getFrom() != null && data.getTo() != null) {
            OverAllGiftBean notice = new OverAllGiftBean();
            notice.setAction(data.getAction());
            notice.setRoomid(data.getRoomId());
            notice.setRoomname(data.getRoomName());
            notice.setBoxName(data.getGiftTitle());
            notice.setGift_num(data.getNum());
            List<UserBaseInfoBean> toList = new ArrayList<>();
            toList.add(data.getTo());
            notice.setTo(toList);
            notice.setFrom(data.getFrom());
            notice.setGiftIcon(data.getGiftPic());

            giftControl.loadGift(notice);
        }
    }


    private void showAllMicGiftAnmi(String giftIcon) {

        if (TextUtils.isEmpty(giftIcon)) {
            return;
        }

        // Glide's submit().get() blocks until the image is loaded, so it must run off the main
        // thread. The decoded 80x80 bitmap is handed back through endAnimHandler with what = 2. If
        // the load fails or is interrupted, no message is sent and nothing is shown.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(LivePlayerBaseActivity.this)
                            .asBitmap()
                            .load(StaticData.formatImageUrl(giftIcon))
                            .submit(80, 80).get();

                    Message message = new Message();
                    message.what = 2;
                    message.obj = bitmap;
                    endAnimHandler.sendMessage(message);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();


    }

    private boolean mIsShowing = false;


    /**
     * Only one all-mic gift animation is shown at a time. While mIsShowing is true, further calls
     * are ignored and their bitmap is dropped. Message 4 is scheduled 5000 ms after the view is
     * added.
     */
    public void updateGiftSurfaceView(Bitmap bitmap) {
        if (!mIsShowing) {
            mAllMicGiftAnimLayout.removeAllViews();
            mIsShowing = true;
            GiftSurface2View view = new GiftSurface2View(this);
            view.setImageBitmap(bitmap, 1);
            mAllMicGiftAnimLayout.addView(view);
            endAnimHandler.sendEmptyMessageDelayed(4, 5000);
        }
    }

    private void playGiftAnim(SendGiftBean data) {
        if (data != null) {
            Log.e("kpl", "播放礼物: svga="+data.getMt_svg() );

            if (!TextUtils.isEmpty(data.getMt_svg())) {
                playGiftSvgAnim(data);
            }
        }
    }

    /**
     * Plays the mic animation for the gift, not the SVGA animation.
     */
    public void playNormalGiftAnim(SendGiftBean data) {
        showMicAnim(data);
    }


    /**
     * Starts a 10000 ms timeout before decoding, so the gift queue still advances (message 1) if
     * the network decode never calls back. Every exit path sends message 1 to endAnimHandler:
     * decode error, playback finished, exception, or timeout.
     */
    private void playGiftSvgAnim(SendGiftBean data) {
        SVGAParser parser = new SVGAParser(LivePlayerBaseActivity.this);
        mGiftSvgaLoadingTimer = new GiftSvgaLoadingTimer(10000, 1000);
        mGiftSvgaLoadingTimer.start();

        isLoadingGiftSvgaAnim = true;

        try {
            // The gift path is relative; the image host prefix is prepended. A malformed result
            // throws MalformedURLException, which the catch below turns into a completion.
            URL url = new URL(UrlManager.INSTANCE.getImgHead()+data.getMt_svg());
            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    MLog.e("mingyu,礼物队列onComplete");
                    iv_gif.setVisibility(View.GONE);
                    iv_svga.setVisibility(View.VISIBLE);
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    iv_svga.setImageDrawable(drawable);
                    iv_svga.startAnimation();
                }

                @Override
                public void onError() {
                    MLog.e("mingyu,礼物队列onError");
                    sendGiftSvgaOnCompelted();
                }
            });

            // The callback is registered on iv_svga, so onFinished fires for whatever drawable is
            // playing there.
            iv_svga.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    sendGiftSvgaOnCompelted();
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int i, double v) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            sendGiftSvgaOnCompelted();
        }
    }

    GiftSvgaLoadingTimer mGiftSvgaLoadingTimer;
     boolean isLoadingGiftSvgaAnim = false;

    /**
     * Cancelling and clearing the timer first means a finished or failed load does not also fire
     * the timeout's message 1 later. If the timer has already fired, only this call's message is
     * added.
     */
    private void sendGiftSvgaOnCompelted() {

        if (mGiftSvgaLoadingTimer != null) {
            mGiftSvgaLoadingTimer.cancel();
            mGiftSvgaLoadingTimer = null;
        }


        Message message = new Message();
        message.what = 1;
        endAnimHandler.sendMessage(message);
    }

    /**
     * Only onFinish matters. Tick callbacks are ignored, so the 1000 ms interval has no effect.
     */
    class GiftSvgaLoadingTimer extends CountDownTimer {

        /**
         * @param millisInFuture 从开始调用 #start() 到倒计时完成并回调 #onFinish() 的毫秒数
         * @param countDownInterval 接收 #onTick(long) 回调的间隔时间
         */
        public GiftSvgaLoadingTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 倒计时过程中的回调
         * @param millisUntilFinished 距离倒计时结束的时间，单位毫秒
         */
        @Override
        public void onTick(long millisUntilFinished) {
        }

        /**
         * 倒计时结束时的回调
         */
        @Override
        public void onFinish() {
			if (endAnimHandler != null) {
                MLog.e("mingyu,加载礼物超时","播放下一个礼物动效");
				endAnimHandler.sendEmptyMessage(1);
			}
        }
    }


    /**
     * Shows the room entry banner. VIP members use jcLayout. Everyone else uses jcLayoutJW, or an
     * SVGA or card effect chosen by effectType and effectLevel (or effectNo) from the member
     * extension. The extension values are cast directly: wealthLevel, glamourLevel and effectNo as
     * String, and vipId, roleId, effectLevel and effectType as Integer.
     */
    private void isVipEnter(boolean isVip, ChatRoomMember member, int bgRes) {
        // Both animations are loaded once and reused for every later entry.
        if (start == null) {
            start = AnimationUtils.loadAnimation(LivePlayerBaseActivity.this, R.anim.follow_anim_from_right_to_left);
        }

        if (end == null) {
            end = AnimationUtils.loadAnimation(LivePlayerBaseActivity.this, R.anim.follow_anim_from_left_vertical_hidden);
        }

        if (isVip) {
            caifuImg.setImageResource(Tools.getResImg(
                    (String) member.getExtension().get("wealthLevel"), 1));
            meiliImg.setImageResource(Tools.getResImg(
                    (String) member.getExtension().get("glamourLevel"), 2));
            jcImg.setImageResource(bgRes);
            vipImg.setImageResource(Tools.getVipImgRes(
                    (Integer) member.getExtension().get("vipId")
            ));

            String nickname = member.getNick();
            // Nicknames longer than 5 characters are cut. For example, "abcdefgh" becomes
            // "abcde...".
            if(nickname != null && nickname.length() > 5){
                nickname = nickname.substring(0, 5) + "...";
            }
            jcName.setText(nickname+getString(R.string.msg_res_room_enter));
            jcLayout.setVisibility(View.VISIBLE);
            jcLayout.startAnimation(start);
            endEnterAnim(isVip);
        } else {
            // A missing extension or roleId is treated as role 0. Roles 1, 2 and 3 select a badge;
            // any other role hides it.
            final int roleId = member.getExtension() == null || member.getExtension().get("roleId") == null ? 0 : (int) member.getExtension().get("roleId");
            if (roleId == 1) {
                roomRoleImgJW.setImageResource(R.mipmap.icon_craator);

            } else if (roleId == 2) {
                roomRoleImgJW.setImageResource(R.mipmap.icon_super_admin);

            } else if (roleId == 3) {
                roomRoleImgJW.setImageResource(R.mipmap.icon_admin);

            } else {
                roomRoleImgJW.setVisibility(View.GONE);
            }


            caifuImgJW.setImageResource(Tools.getResImg(
                    (String) member.getExtension().get("wealthLevel"), 1));
            meiliImgJW.setImageResource(Tools.getResImg(
                    (String) member.getExtension().get("glamourLevel"), 2));
            jcLayoutJW.setBackgroundResource(bgRes);
            int effectLevel = (int) member.getExtension().get("effectLevel");
            int effectType = (int) member.getExtension().get("effectType");

            if (effectType == 2) {
                // Level 9 shows the king text. Any level above 9 shows the emperor text.
                if (effectLevel >= 9) {
                    jcNameJW.setText(member.getNick());
                    String desc = getString(R.string.msg_res_room_enter_drive)
                            + "["
                            + (effectLevel == 9 ? getString(R.string.msg_res_room_enter_king) : getString(R.string.msg_res_room_enter_emperor))
                            + getString(R.string.msg_res_room_enter_driver_enter);
                    SpannableStringBuilder descText = new SpannableStringBuilder(desc);
                    // Indices 3 to 7 are fixed positions in the joined resource strings. If the
                    // drive text resource changes length, the highlight moves.
                    descText.setSpan(new ForegroundColorSpan(Color.parseColor("#f6d417")),
                            3,
                            7,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tvJcDes.setText(descText);
                } else {
                    jcNameJW.setText(member.getNick());
                    tvJcDes.setText(getString(R.string.msg_res_room_enter));
                }
            } else {
                jcNameJW.setText(member.getNick());
                tvJcDes.setText(getString(R.string.msg_res_room_enter));
            }

            // Level 9 plays a voice and a full-screen SVGA. Level 10 plays a voice and the driver
            // plus card SVGA with dynamic text.
            if (effectType == 2 && effectLevel == 9) {
                playVoice("voice/king/voice_jc_king.mp3");
                svgaAnim("anim/anim_jc_king.svga");
            } else if (effectType == 2 && effectLevel == 10) {
                playVoice("voice/emperor/voice_jc_emperor.mp3");

                SpannableStringBuilder dynamicText = new SpannableStringBuilder();

                // The separator "\n     " is 6 characters long. The yellow span therefore starts 2
                // characters into the resource text. For example, nick "Tom" (length 3) gives a
                // span from 11 to 17.
                String content = member.getNick()
                        + "\n     "
                        + getString(R.string.msg_res_room_enter_emperor_driver_enter);

                dynamicText.append(content);
                dynamicText.setSpan(new ForegroundColorSpan(Color.WHITE),
                        0,
                        member.getNick().length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                dynamicText.setSpan(new ForegroundColorSpan(Color.parseColor("#f6d417")),
                        member.getNick().length() + 8,
                        member.getNick().length() + 14,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                enterAnimV2("anim/anim_driver_emperor.svga",
                        "anim/anim_card_emperor.svga",
                        "psd_40",
                        dynamicText,
                        20);
            } else if (effectType == 15) {
                svgaAnim("anim/anim_jc_year.svga");
            } else if (effectType == 4) {
                //卡片
                String effectNo = (String) member.getExtension().get("effectNo");
                // Each group of three effect codes maps to one card animation and background.
                // Codes not listed in these groups show nothing for effectType 4.
                if ("EFFECT_410".equals(effectNo) || "EFFECT_414".equals(effectNo) || "EFFECT_418".equals(effectNo)) {//情侣卡片灵魂
                    enterAnimCardWithHead("anim/anim_jc_spirit_male.svga", R.mipmap.bg_jc_card_spirit_male, 0, member);
                } else if ("EFFECT_411".equals(effectNo) || "EFFECT_415".equals(effectNo) || "EFFECT_419".equals(effectNo)) {//情侣卡片灵魂
                    enterAnimCardWithHead("anim/anim_jc_spirit_female.svga", R.mipmap.bg_jc_card_spirit_female, 0, member);
                } else if ("EFFECT_412".equals(effectNo) || "EFFECT_416".equals(effectNo) || "EFFECT_420".equals(effectNo)) {
                    enterAnimCardWithHead("anim/anim_jc_single_dog.svga", R.mipmap.bg_jc_card_single_dog, 0, member);
                } else if ("EFFECT_421".equals(effectNo) || "EFFECT_422".equals(effectNo) || "EFFECT_423".equals(effectNo)) {
                    enterAnimCardWithHead("anim/anim_jc_fools.svga", R.mipmap.bg_jc_card_fools, 0, member);
                } else if ("EFFECT_424".equals(effectNo) || "EFFECT_425".equals(effectNo) || "EFFECT_426".equals(effectNo)) {
                    enterAnimCardWithHead("anim/anim_jc_taurus_l.svga", R.mipmap.bg_jc_card_taurus_l, 0, member);
                } else if ("EFFECT_427".equals(effectNo) || "EFFECT_428".equals(effectNo) || "EFFECT_429".equals(effectNo)) {
                    enterAnimCardWithHead("anim/anim_jc_taurus_h.svga", R.mipmap.bg_jc_card_taurus_h, 0, member);
                } else if ("EFFECT_431".equals(effectNo)) {
                    jcLayoutJW.setBackgroundResource(R.mipmap.bg_jc_xx);
                    jcLayoutJW.setVisibility(View.VISIBLE);
                    jcLayoutJW.startAnimation(start);
                    endEnterAnim(isVip);
                } else if ("EFFECT_432".equals(effectNo)) {
                    jcLayoutJW.setBackgroundResource(R.mipmap.bg_jc_xg);
                    jcLayoutJW.setVisibility(View.VISIBLE);
                    jcLayoutJW.startAnimation(start);
                    endEnterAnim(isVip);
                } else if ("EFFECT_433".equals(effectNo) || "EFFECT_434".equals(effectNo) || "EFFECT_435".equals(effectNo)) {
                    enterAnimCardWithHead("anim/anim_jc_twin_l.svga", R.mipmap.bg_jc_card_twin_l, 0, member);
                } else if ("EFFECT_436".equals(effectNo) || "EFFECT_437".equals(effectNo) || "EFFECT_438".equals(effectNo)) {
                    enterAnimCardWithHead("anim/anim_jc_twin_h.svga", R.mipmap.bg_jc_card_twin_h, 0, member);
                } else if ("EFFECT_439".equals(effectNo)) {
                    String nickname = member.getNick();
                    // Nicknames of 7 or more characters keep their first 7 characters followed by
                    // "...".
                    if(!TextUtils.isEmpty(nickname) && nickname.length() > 6){
                        nickname = nickname.substring(0, 7) + "...";
                    }
                    nickname += getString(R.string.msg_res_room_enter);
                    SpannableStringBuilder dynamicText = new SpannableStringBuilder();
                    dynamicText.append(nickname);
                    dynamicText.setSpan(new ForegroundColorSpan(Color.WHITE),
                            0,
                            nickname.length(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    // The empty driver path skips the driver layer, so only the star card plays.
                    // The text size here is 40.
                    enterAnimV2("", "anim/anim_card_stars.svga", "psd_8230", dynamicText, 40);
                    //发光星星
                } else if ("EFFECT_440".equals(effectNo) || "EFFECT_441".equals(effectNo) || "EFFECT_442".equals(effectNo)) {
                    enterAnimCardWithHead("anim/anim_jc_cancer_l.svga", R.mipmap.bg_jc_card_cancer_l, 0, member);
                } else if ("EFFECT_443".equals(effectNo) || "EFFECT_444".equals(effectNo) || "EFFECT_445".equals(effectNo)) {
                    enterAnimCardWithHead("anim/anim_jc_cancer_h.svga", R.mipmap.bg_jc_card_cancer_h, 0, member);
                }
            } else {
                jcLayoutJW.setVisibility(View.VISIBLE);
                jcLayoutJW.startAnimation(start);
                endEnterAnim(isVip);
            }
        }
    }

    /**
     * A card of 0 keeps clCard's current background, and a right image of 0 keeps ivCardRight's
     * current image. Every caller passes 0 for right. The card becomes visible only after the
     * asset decodes, and it is hidden again when the driver animation finishes. Decode errors are
     * ignored, so the card stays hidden.
     */
    private void enterAnimCardWithHead(final String svga, Integer card, Integer right, ChatRoomMember member) {
        if (start == null) {
            start = AnimationUtils.loadAnimation(LivePlayerBaseActivity.this, R.anim.follow_anim_from_right_to_left);
        }

        if (end == null) {
            end = AnimationUtils.loadAnimation(LivePlayerBaseActivity.this, R.anim.follow_anim_from_left_vertical_hidden);
        }

        if (card != 0) {
            clCard.setBackgroundResource(card);
        }

        ivCardAvatar.setImageUrl(member.getAvatar(), R.mipmap.nim_avatar_default);
        String nickname = member.getNick();
        // Nicknames longer than 6 characters are cut to 6 followed by "...".
        if(!TextUtils.isEmpty(nickname) && nickname.length() > 6){
            nickname = nickname.substring(0, 6) + "...";
        }

        tvCardContent.setText(nickname + getString(R.string.msg_res_room_enter));

        if (right != 0) {
            ivCardRight.setImageResource(right);
        }

        SVGAParser parser = new SVGAParser(this);
        try {
            parser.decodeFromAssets(svga, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    ivDriver.setImageDrawable(drawable);
                    ivDriver.startAnimation();

                    clCard.setVisibility(View.VISIBLE);
                    clCard.startAnimation(start);
                }

                @Override
                public void onError() {
                }
            });
        } catch (Exception e) {
        }

        ivDriver.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                clCard.startAnimation(end);
                clCard.setVisibility(View.GONE);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    /**
     * Plays a one-shot sound from the app assets. The descriptor can be closed once setDataSource
     * has read it. prepare() is synchronous, so start() follows immediately. An IOException, for
     * example a missing asset, only logs and plays nothing.
     */
    private void playVoice(String assetFile) {
        try {
            MediaPlayer mp = new MediaPlayer();
            mp.reset();
            AssetFileDescriptor descriptor = getAssets().openFd(assetFile);
            mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            mp.setLooping(false);
            mp.prepare();
            mp.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws cardContent into the SVGA layer named by cardKey, on top of the card animation. An
     * empty driverAnim or cardAnim skips that layer. textSize is in pixels, and the text is
     * limited to 2 centred lines. The base colour #ffd08f applies wherever cardContent has no
     * colour span.
     */
    private void enterAnimV2(final String driverAnim, final String cardAnim, String cardKey, SpannableStringBuilder cardContent, float textSize) {

        if (!TextUtils.isEmpty(driverAnim)) {
            SVGAParser parser = new SVGAParser(this);
            try {
                parser.decodeFromAssets(driverAnim, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        ivDriver.setImageDrawable(drawable);
                        ivDriver.startAnimation();
                    }

                    @Override
                    public void onError() {
                    }
                });
            } catch (Exception e) {
            }
        }

        if (!TextUtils.isEmpty(cardAnim)) {
            SVGAParser parser = new SVGAParser(this);
            try {
                parser.decodeFromAssets(cardAnim, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        TextPaint textPaint = new TextPaint();
                        textPaint.setColor(Color.parseColor("#ffd08f"));
                        textPaint.setTextSize(textSize);
                        StaticLayout staticLayout = StaticLayout.Builder.obtain(cardContent, 0, cardContent.length(), textPaint, 0)
                                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                                .setMaxLines(2)
                                .build();

                        dynamicEntity.setDynamicText(staticLayout, cardKey);
                        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                        ivCard.setImageDrawable(drawable);
                        ivCard.startAnimation();
                    }

                    @Override
                    public void onError() {
                    }
                });
            } catch (Exception e) {
            }
        }
    }
}
