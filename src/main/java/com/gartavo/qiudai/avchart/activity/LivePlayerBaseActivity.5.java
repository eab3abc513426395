package com.gartavo.qiudai.avchart.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MapObjectUtil;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.base.ui.TActivity;
import com.gartavo.qiudai.avchart.input.InputConfig;
import com.gartavo.qiudai.avchart.input.InputPanel;
import com.gartavo.qiudai.avchart.model.OnlineBean;
import com.gartavo.qiudai.avchart.module.MessageRecycleViewEx;
import com.gartavo.qiudai.avchart.ui.WhiteBoardView;
import com.gartavo.qiudai.avchart.ui.periscope.PeriscopeLayout;
import com.gartavo.qiudai.module.utils.FirstRechargeUtil;
import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView;
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.business.session.emoji.MagicPickerView;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import java.util.Map;

public abstract class LivePlayerBaseActivity extends TActivity implements
        ModuleProxy, IEmoticonSelectedListener {
    protected String roomId;

    // message list view
    protected MessageRecycleViewEx messageListPanel;
    protected TextView moreMsgHint;

    // control
    protected LinearLayout controlContainer;

    protected TextView interactionBtn;

    protected SVGAImageView giftBtn; // 送礼物按钮
    protected ImageView giftBtn1; // 送礼物按钮
    private SVGAImageView onlineSVGA;//在线svga
    //上线动画
    private View kingRoot;
    private RoundedImageView ivKingAvatar;
    private TextView tvKingTip;
    private TextView tvKingName;


    protected View btnMsg;
    protected ImageView inputBtn;
    private ImageView labaBtn;

    protected ImageView magicBtn;


    //表情
    protected EmoticonPickerView emoticonPickerView; // 表情控件
    private RelativeLayout mEmojiLayout; //表情输入区域
    private RelativeLayout mMagicLayout;
    protected MagicPickerView mMagicPickerView;
    private EditText messageEditText;

    // 喇叭
    private TextView mLabaCount;
    protected TextView mDanmuCount;

    // normal mic layout
    private RelativeLayout mNormalLiveMicView;
    protected RelativeLayout mFunNormalLiveMicView;

    // blind mic layout
    private RelativeLayout mBlindLiveMicView;
    protected WhiteBoardView mBoardLiveView;
    protected ConstraintLayout mGameLiveView;

    // 网络质量
    protected RelativeLayout mNetWorkQualityLayout; //网络质量
    protected ImageView mNwUpQualityIv; // 上行网络
    protected ImageView mNwDowQualityIv; // 下行网络

    private Animation start;
    private RelativeLayout jcLayoutJW;
    private SVGAImageView ivJCAnim;

    protected void onOnlineStatusChanged(boolean online){
        if (online) {
            onConnected();
        } else {
            onDisconnected();
        }
    }

    protected int mShowUserTechnicalCard;

    protected int mRoomPType;

    protected ImageView masterBtn;
    protected ImageView maseterBlindBtn;

    /**
     * ********************** 初始化 ********************
     */

    protected void findViews() {
        findControlViews();
        interactionBtn = (TextView) findView(R.id.interaction_btn);
        giftBtn = (SVGAImageView) findView(R.id.gift_btn);
        giftBtn1 = (ImageView) findView(R.id.gift_btn1);
        // This needs giftBtn and giftBtn1 to be bound first, so it must stay after the two lookups
        // above.
        updateGiftBtn(FirstRechargeUtil.INSTANCE.isShowFirstDialog());
        findGiftLayout();
        periscopeLayout = (PeriscopeLayout) findViewById(R.id.periscope);
        findBlindView();

        findLabaView();

        magicBtn = (ImageView) findView(R.id.magic_btn);
        magicBtn.setOnClickListener(baseClickListener);

        //网络质量
        findNetWorkQualityLayout();
    }

    /**
     * Only one gift button is visible at a time. show=true displays the static image, while false
     * displays the SVGA one and loads its animation.
     */
    protected void updateGiftBtn(boolean show) {
        try {
            if (show) {
                giftBtn1.setVisibility(View.VISIBLE);
                giftBtn.setVisibility(View.GONE);
            } else {
                giftBtn1.setVisibility(View.GONE);
                giftBtn.setVisibility(View.VISIBLE);

                SVGAParser parser = new SVGAParser(this);
                parser.decodeFromAssets("anim/btn_live_send_gift.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        giftBtn.setVideoItem(videoItem);
                        // This shows frame 0 and pauses there, so the gift button sits on its
                        // first frame until it is played.
                        giftBtn.stepToFrame(0, true);
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        } catch (Exception e) {
        }
    }

    private void findNetWorkQualityLayout() {
        mNetWorkQualityLayout = (RelativeLayout) findView(R.id.layout_network_quality);
        mNwUpQualityIv = (ImageView) findView(R.id.iv_nw_up_type);
        mNwDowQualityIv = (ImageView) findView(R.id.iv_nw_down_type);
    }

    protected void findControlViews() {
        controlContainer = (LinearLayout) findView(R.id.control_container);
        // The control layout is inflated with no parent, so its root layout params are dropped.
        // The params given to addView then set full width and wrap-content height.
        View view = LayoutInflater.from(this).inflate(getControlLayout(), null);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        controlContainer.addView(view, layoutParam);
    }


    protected void initBottomButtom() {
        // 底部操作
        btnMsg = (View) findView(R.id.layout_message);
        btnMsg.setOnClickListener(baseClickListener);

        masterBtn = (ImageView) findView(R.id.master_magic_btn);
        masterBtn.setOnClickListener(baseClickListener);
        //盲操
        maseterBlindBtn = (ImageView) findView(R.id.iv_blind_operate);
        maseterBlindBtn.setOnClickListener(baseClickListener);

        // 表情、browse
        emoticonPickerView = (EmoticonPickerView) findView(R.id.emoticon_picker_view);
        emoticonPickerView.setBackgroudTranslucence();
        mMagicPickerView = (MagicPickerView) findView(R.id.emoticon_picker_view_magic);
        mMagicPickerView.setBackgroudTranslucence();


        mEmojiLayout = (RelativeLayout) findView(R.id.layout_emoji);
        mEmojiLayout.setOnTouchListener((v, event) -> {
            // A touch on the emoji area first closes the open picker and consumes the event. When
            // the picker is already hidden, the touch passes through.
            if (emoticonPickerView.getVisibility() == View.VISIBLE) {
                hideEmojiLayout();
                return true;
            }
            return false;
        });
        mMagicLayout = (RelativeLayout) findView(R.id.layout_magic_expression);
        mMagicLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mMagicPickerView.getVisibility() == View.VISIBLE) {
                    hideMagicLayout();
                    return true;
                }
                return false;
            }
        });

        mDanmuCount = findView(R.id.tv_danmu_count);

        mNormalLiveMicView = (RelativeLayout) findView(R.id.micLayout_normal);
        mFunNormalLiveMicView = (RelativeLayout) findView(R.id.micLayout_fun_normal);
        mBlindLiveMicView = (RelativeLayout) findView(R.id.micLayout_blind);
        mBoardLiveView = (WhiteBoardView) findView(R.id.micLayout_broad);
        mGameLiveView = (ConstraintLayout) findView(R.id.layout_game_mode_mic);

        // init white board view
        mBoardLiveView.init(this, roomId, mTopBarLayout.getBottom() + Tools.dip2px(this, 5.0F));
    }

    protected void findInputViews() {
        // container
        Container container = new Container(this, roomId, SessionTypeEnum.ChatRoom, this);

        View view = findViewById(getLayoutId());

        // The message list is bound once. Later calls keep the existing panel and the room data it
        // was given.
        if (messageListPanel == null) {
            messageListPanel = (MessageRecycleViewEx) findView(R.id.messageListView);
            moreMsgHint = (TextView) findView(R.id.moreMsgHint);
            messageListPanel.setData(mRoomPType, mShowUserTechnicalCard, moreMsgHint);
        }

        InputConfig inputConfig = new InputConfig();

        inputConfig.isTextAudioSwitchShow = false;
        inputConfig.isMoreFunctionShow = false;
        inputConfig.isEmojiButtonShow = false;

        // 输入面板
        if (inputPanel == null) {
            inputPanel = new InputPanel(container, view, getActionList(), inputConfig);
        } else {
            inputPanel.reload(container, inputConfig);
        }

        messageEditText = (EditText) findView(R.id.editTextMessage);
        inputBtn = (ImageView) findView(R.id.input_btn);
        inputBtn.setOnClickListener(baseClickListener);

        labaBtn = (ImageView) findView(R.id.laba_btn);
        labaBtn.setOnClickListener(baseClickListener);
        mLabaCount = findView(R.id.tv_laba_count);
        inputPanel.hideInputPanel();
        inputPanel.collapse(true);
    }

    protected InputPanel inputPanel;
    protected PeriscopeLayout periscopeLayout;
    protected LinearLayout mTopBarLayout;
    private void svgaAnim(String path) {
        ivJCAnim.setVisibility(View.VISIBLE);
        SVGAParser parser = new SVGAParser(this);
        try {
            parser.decodeFromAssets(path, new SVGAParser.ParseCompletion() {

                @Override
                public void onError() {
                    ivJCAnim.stopAnimation(true);
                    ivJCAnim.setVisibility(View.GONE);
                    jcLayoutJW.setVisibility(View.VISIBLE);
                    jcLayoutJW.startAnimation(start);
                    endEnterAnim(false);
                }

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // The entry banner starts before the SVGA is attached. The same banner and end
                    // timer also run in onError, so a failed asset still shows the text entry.
                    jcLayoutJW.setVisibility(View.VISIBLE);
                    jcLayoutJW.startAnimation(start);

                    endEnterAnim(false);


                    ivJCAnim.setVideoItem(videoItem);
                    ivJCAnim.stepToFrame(0, true);
                    ivJCAnim.setLoops(1);
                    // The SVGA is forced to one loop and then hidden after a fixed 4000 ms,
                    // whatever the clip's own length.
                    ivJCAnim.postDelayed(() -> { // 进场动画播放4秒
                        ivJCAnim.stopAnimation(true);
                        ivJCAnim.setVisibility(View.GONE);
                    }, 4000);
                }
            });
        } catch (Exception e) {
            //ignore
        }

    }
    /**
     * This posts message 0 to endAnimHandler after 3000 ms, with the important flag in obj. The
     * banner is therefore ended 3 s after it starts, about 1 s before the 4 s SVGA cleanup.
     */
    private void endEnterAnim(boolean important) {

        Message msg = new Message();
        msg.what = 0;
        msg.obj = important;

        endAnimHandler.sendMessageDelayed(msg, 3000);

    }
    private void onlineAnim(Map<String,Object> map, int status) {

        // A null or empty map means there is no user data to show, so no banner is played.
        if (map == null || map.size() == 0) {
            return;
        }
        // The map is turned into JSON and back so its fields bind to OnlineBean by name. The
        // nickname read below is then used without a null check.
        OnlineBean bean = JSON.parseObject(JSON.toJSONString(map), OnlineBean.class);

        // Only status 9 and 10 play an animation. Any other status parses the map and then does
        // nothing.
        if (status == 9){

            kingRoot.setVisibility(View.VISIBLE);
            ivKingAvatar.setVisibility(View.GONE);
            tvKingName.setVisibility(View.GONE);
            tvKingTip.setVisibility(View.GONE);

            String name = bean.getNickName() ;
            if (name.length() > 6){
                name = name.substring(0,6) + "...";
            }
            // Names longer than six characters keep their first six and get "..." appended, so
            // "ABCDEFGH" becomes "ABCDEF..." (9 chars); the highlight span below uses this
            // shortened length, not the raw nickname's.
            String text = name + getString(R.string.msg_res_king_online);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            // The nickname part, from 0 up to name.length(), is coloured yellow, and the rest of
            // the text, from name.length() to the end, is white. The two ranges meet at
            // name.length() without overlapping.
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#ffe43b")),
                    0,
                    name.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(Color.WHITE),
                    name.length(),
                    text.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
            // The key names the slot inside the SVGA file that receives the text. It must match
            // the layer name in that asset, or the text is not drawn.
            onlineAnimV2("anim/anim_online_king.svga","112_00018",spannableStringBuilder);
        }else if (status == 10){
            kingRoot.setVisibility(View.VISIBLE);
            ivKingAvatar.setVisibility(View.GONE);
            tvKingName.setVisibility(View.GONE);
            tvKingTip.setVisibility(View.GONE);

            String name = bean.getNickName() ;
            if (name.length() > 6){
                name = name.substring(0,6) + "...";
            }
            String text = name + getString(R.string.msg_res_emperor_online);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#ffe43b")),
                    0,
                    name.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(Color.WHITE),
                    name.length(),
                    text.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
            onlineAnimV2("anim/anim_online_emperor.svga","img_3841908034",spannableStringBuilder);

        }
    }
    private void onlineAnimV2(String path,String key ,SpannableStringBuilder textContent) {
        SVGAParser parser = new SVGAParser(this);
        try {
            parser.decodeFromAssets(path, new SVGAParser.ParseCompletion() {

                @Override
                public void onError() {
                }

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    TextPaint textPaint = new TextPaint();
                    textPaint.setTextSize(30);

                    // Width 0 with max one line gives a layout that relies on the SVGA slot for
                    // sizing. Text size 30 is in raw pixels, not dp, so it is not scaled by screen
                    // density.
                    StaticLayout staticLayout = StaticLayout.Builder.obtain(textContent, 0, textContent.length(), textPaint, 0)
                            .setAlignment(Layout.Alignment.ALIGN_CENTER)
                            .setMaxLines(1).build();

                    dynamicEntity.setDynamicText(staticLayout, key);
                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                    onlineSVGA.setImageDrawable(drawable);
                    onlineSVGA.startAnimation();
                    onlineSVGA.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            // The whole online banner stays visible until the one SVGA pass
                            // finishes. Errors during parsing leave kingRoot in whatever state
                            // onlineAnim set, which is VISIBLE.
                            kingRoot.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPause() {
                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int frame, double percentage) {

                        }
                    });
                }
            });
        } catch (Exception e) {
            //ignore
        }

    }


    private void vipEnterAnim(ChatRoomMember infoCus) {
        // A stored value of 1 under "key_room_set_in_show" turns entry effects off entirely. The
        // default 0 keeps them on.
        int inshowown = Preferences.getInt("key_room_set_in_show", 0);
        if (infoCus == null || infoCus.getExtension() == null || inshowown == 1) {
            return;
        }
        int effectLevel = MapObjectUtil.getMapValue(infoCus, "effectLevel", 0);
        int effectType = MapObjectUtil.getMapValue(infoCus, "effectType", 0);
        String effectNo = MapObjectUtil.getMapValue(infoCus, "effectNo", "");
        Log.e("zmz", "进场秀:effectLevel=" + effectLevel + "," + "effectType=" + effectType + "," + "effectNo=" + effectNo);
        // effectType 1 is a VIP entry and 2 is a wealth entry, both keyed by level. Type 4 picks
        // its background by effectNo. Type 3 and any unknown type show nothing.
        if (effectType == 1) {
            //vip进场
            isVipEnter(true, infoCus, Tools.getVIPEnterBGRes(effectLevel));
        } else if (effectType == 2) {
            //财富
            isVipEnter(false, infoCus, Tools.getCaifuEnterBGRes(effectLevel));
        } else if (effectType == 3) {

        } else if (effectType == 4) {
            isVipEnter(false, infoCus, Tools.getShouChong(effectNo));
        }
    }


    private void showExitTipDialog() {
        final MDialog dialog = new MDialog(this);
        // The dialog cannot be dismissed by back or by an outside touch. Leaving only through OK
        // makes sure the float window is closed and kickOutRoom runs.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setMessage(getString(R.string.str_room_kick_out_by_conflict_login));
        dialog.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The broadcast is sent before leaving the room, so the floating window closes as
                // well.
                sendBroadcast(new Intent(StaticData.ACTION_CLOSE_FLOAT_WINDOW_FOR_KICKOUT));
                kickOutRoom();
            }
        }, true);
    }


}
