/*
 * Shows a chat-room member's profile card as a bottom dialog and, depending on the viewer's room
 * role and mic seat, the management actions that may be taken on that member. The caller supplies
 * the member, room, mic entries and channel info through setData (plus the optional hide and
 * official-host setters) before showing. bindView then looks up the views and fills them through
 * data2Ui, whose setClickForState and getPermission decide which buttons are live. updateDialog is
 * a second fill path from a server card response. Taps go through onClick to host listener
 * callbacks, RoomRoleManager role or mic operations, HTTP requests (follow, countdown, god detail)
 * or other activities; the has* flags, mIndex and the member fields are the state these paths
 * share.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gartavo.qiudai.Utils.MUtil;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.helper.RoomRoleManager;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.ChannelInfo;
import com.gartavo.qiudai.avchart.model.UserCardInfo;
import com.gartavo.qiudai.main.activity.AccusationActivity;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.widget.dialog.QMUIBottomSheet;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.RoomRoleBean;
import com.netease.nim.uikit.mode.RoomRoleDetailBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.AuditUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.util.Entry;
import com.solbevex.nuanting.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.bottomdialog.BaseBottomDialog;

import okhttp3.Call;

/**
 * 新版用户信息对话框
 */
public class UserInfoV2Dialog extends BaseBottomDialog implements View.OnClickListener {

    //用户icon
    private RoundedImageView mUserIcon;
    //名称
    private TextView mNickname;
    //签名
    private TextView mSign;
    //性别
    private ImageView mSex;
    //叨叨号
    private TextView mDaiDaiId;
    //魅力等级icon
    private ImageView mMeiliImage;
    //财富等级icon
    private ImageView mCaifuImage;
    //魅力等级值
    private TextView mMeiliLevel;
    //财富等级值
    private TextView mCaifuLevel;
    //跳转服务
    private ImageView ivService;
    //关注TextView
    private TextView mAttentionTv;
    //开语音TextView
    private TextView mToPlayTv;
    //关注
    private LinearLayout mAttentionLayout;
    //私聊
    private LinearLayout mToChatLayout;
    //去开语音
    private LinearLayout mToPlayLayout;
    //送礼
    private LinearLayout mSendGiftLayout;
    //举报
    private TextView mAccusationBtn;
    //用户操作栏
    private LinearLayout mBtnLayout;
    //管理操作栏
    private LinearLayout mButtomBtnLayout;
    //个人信息
    private LinearLayout mLayoutGodInfo;
    //禁言
    private TextView mMuteBtn;
    //上下麦
    private TextView mTakeMicBtn;
    //开关麦
    private TextView mCloseMicBtn;
    //倒数
    private TextView mStartCountBtn;
    //管理操作更多
    private ImageView mMoreBtn;
    //VIP高位背景ImageView
    private SVGAImageView mAnim;

    /**
     * Chat room id; used for the member-cache lookup, every role and mic operation, the countdown
     * request and the blacklist screen.
     */
    private String mRoomId;
    /**
     * The member whose card is shown. setData must supply it before the dialog is shown, because
     * most click handlers dereference it without a null check.
     */
    private ChatRoomMember mChatRoomMember;
    /**
     * Each entry's key is a member account and its value is the JSON of that seat's ChannelConfig;
     * getOnMicIndex scans it by key.
     */
    private List<Entry<String, String>> mMicEntries;
    private OnUserDialogItemClickListener clickListener;
    private RelativeLayout mVipLayout;
    /**
     * Seat index of the viewed member, -1 while unknown or off mic. Close-mic taps are ignored at
     * -1, and the value is sent as the seat for countdowns and mic mute changes.
     */
    private int mIndex = -1;

    /**
     * When true, the wealth amount is masked with asterisks and its icon is cleared. data2Ui can
     * only raise it to true, while updateDialog overwrites it from the server value.
     */
    private boolean wealthHide;
    /**
     * 是否隐藏魅力等级
     */
    private boolean charmHide;

    /**
     * Its config list holds per-seat settings; checkMuteForMicConfig reads the disAudio flag there
     * to label the close-mic button.
     */
    private ChannelInfo mChannelInfo;

    int otherRoleId = 0;

    /**
     * Only affects the display if called before bindView, because data2Ui reads the flag there and
     * never resets it to false.
     */
    public void setCharmHide(boolean charmHide) {
        this.charmHide = charmHide;
    }

    /**
     * Same timing rule as setCharmHide: call before bindView so that data2Ui sees the value.
     */
    public void setWealthHide(boolean wealthHide) {
        this.wealthHide = wealthHide;
    }

    /**
     * Looks up every view and registers this dialog for the actions any viewer may use. The mute,
     * mic, countdown and play buttons get listeners later, and only when a permission check allows
     * it. It hides the action bars when the card is the viewer's own, then fills the card through
     * data2Ui.
     */
    @Override
    public void bindView(View v) {
        mVipLayout = v.findViewById(R.id.layout_vip_info);
        mUserIcon = v.findViewById(R.id.iv_user);
        mNickname = v.findViewById(R.id.tv_nickname);
        mSign = v.findViewById(R.id.tv_signature);
        mSex = v.findViewById(R.id.iv_sex);
        mDaiDaiId = v.findViewById(R.id.tv_daidai_id);
        mMeiliImage = v.findViewById(R.id.iv_meili);
        mMeiliLevel = v.findViewById(R.id.tv_meili);
        mCaifuImage = v.findViewById(R.id.iv_caifu);
        mCaifuLevel = v.findViewById(R.id.tv_caifu);
        ivService = v.findViewById(com.gartavo.qiudai.R.id.ivService);
        mAttentionTv = v.findViewById(R.id.tv_attention);
        mToPlayTv = v.findViewById(com.gartavo.qiudai.R.id.tv_toplay);
        mAttentionLayout = v.findViewById(R.id.layout_card_attention);
        mToChatLayout = v.findViewById(R.id.layout_card_chat);
        mToPlayLayout = v.findViewById(com.gartavo.qiudai.R.id.layout_card_play);
        mSendGiftLayout = v.findViewById(R.id.layout_card_send_gift);
        mBtnLayout = v.findViewById(R.id.layout_client_btn);
        mButtomBtnLayout = v.findViewById(R.id.layout_business_btn);
        mAccusationBtn = v.findViewById(R.id.tv_accusation);
        mLayoutGodInfo = v.findViewById(com.gartavo.qiudai.R.id.layout_god_info);
        mMuteBtn = v.findViewById(R.id.tv_mute);
        mTakeMicBtn = v.findViewById(R.id.tv_take_mic);
        mCloseMicBtn = v.findViewById(R.id.tv_close_mic);
        mStartCountBtn = v.findViewById(R.id.tv_begin_count);
        mMoreBtn = v.findViewById(R.id.iv_more);
        mAnim = v.findViewById(R.id.anim);


        mAttentionLayout.setOnClickListener(this);
        mToChatLayout.setOnClickListener(this);
        mSendGiftLayout.setOnClickListener(this);
        mAccusationBtn.setOnClickListener(this);
        mMoreBtn.setOnClickListener(this);
        mLayoutGodInfo.setOnClickListener(this);
        // isSelf comes from setData. INVISIBLE rather than GONE keeps the report button's space,
        // so the header layout does not shift.
        if (isSelf) {
            mBtnLayout.setVisibility(View.GONE);
            mButtomBtnLayout.setVisibility(View.GONE);
            mAccusationBtn.setVisibility(View.INVISIBLE);
        }
        data2Ui();
    }

    /**
     * Stores the card inputs and derives isSelf by comparing the member account with the logged-in
     * account. The member must be non-null, because its account is dereferenced at once.
     */
    public void setData(ChatRoomMember member, String roomId, List<Entry<String, String>> micEntries, ChannelInfo mChannelInfo) {
        mChatRoomMember = member;
        mRoomId = roomId;
        mMicEntries = micEntries;
        // Must run before bindView, because bindView reads isSelf to hide the action bars. The
        // account has to equal the logged-in account to count as self. If setData is never
        // called, isSelf keeps its default of true.
        isSelf = member.getAccount().equals(DemoCache.getAccount());
        this.mChannelInfo = mChannelInfo;
        LogUtils.e("isSelf=" + isSelf);
    }

    /**
     * Fetches the full card for the member's ID and passes a parsed UserCardInfo to updateDialog.
     * It returns quietly when there is no member or the ID derived from the account is empty. A
     * failed response shows the server message; a network error is only printed.
     */
    private void requestFromServer() {
        if (mChatRoomMember == null) {
            return;
        }
        String ddid = Tools.getDaiDaiNumberFromAccount(mChatRoomMember.getAccount());
        if (TextUtils.isEmpty(ddid)) {
            return;
        }
        // The ID text is set before the request, so it shows even if the request fails.
        mDaiDaiId.setText("ID：" + ddid);
        RequestClient.getUserCardInfo(ddid, mRoomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    // A null parse result is skipped, leaving the card as data2Ui filled it.
                    UserCardInfo info = stResponse.getObject(UserCardInfo.class);
                    if (info != null) {
                        updateDialog(info);
                    }
                } else {
                    ToastUtils.showLong(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Refills the card from server data. Unlike data2Ui it can clear the hide flags: wealthHide
     * and charmHide become true only when the server sends 1. For a card that is not the viewer's
     * own, it goes on to work out seat positions, the seat-0 controls and the follow state.
     */
    private void updateDialog(UserCardInfo info) {
        mUserIcon.setImageUrl(info.getAvatar());
        mNickname.setText(info.getNickname());
        wealthHide = info.getWealthHide() == 1;
        charmHide = info.getCharmHide() == 1;
        setCardBg(info.getVipId(), info.getWealthLevel());
        mSign.setText(info.getSign());
        // Sex 0 selects the boy icon; any other value selects the girl icon.
        mSex.setImageResource(info.getSex() == 0 ? com.gartavo.qiudai.R.mipmap.me_boy : com.gartavo.qiudai.R.mipmap.me_girl);
        if (wealthHide) {
            mCaifuLevel.setText("*******");
            mCaifuImage.setImageResource(0);
        } else {
            try {
                // Any exception while converting or formatting the amount (for example a missing
                // amount) leaves the text blank instead of failing the whole update.
                mCaifuLevel.setText(Tools.formatTenthousand(info.getWealthAmount().intValue()));
            } catch (Exception e) {
                e.printStackTrace();
                mCaifuLevel.setText("");
            }
            String wealthLevel = info.getWealthLevel();
            if (!TextUtils.isEmpty(wealthLevel)) {
                // A level of "0_0" means no icon. Otherwise the level becomes part of a mipmap
                // field name: level "3_2" looks up icon_caifu_3_2. An unknown name resolves to 0,
                // which shows no image.
                if (!wealthLevel.equals("0_0")) {
                    //否则加载图标
                    mCaifuImage.setImageResource(getResId("icon_caifu_" + wealthLevel, com.gartavo.qiudai.R.mipmap.class));
                }
            }
        }
        if (charmHide) {
            mMeiliLevel.setText("*******");
            mMeiliImage.setImageResource(0);
        } else {
            String meiliLevel = info.getGlamourLevel();
            // The glamour amount is shown as plain text here, while data2Ui runs it through
            // Tools.formatTenthousand.
            String meiliAmount = String.valueOf(info.getGlamourAmount());
            mMeiliLevel.setText(meiliAmount);
            if (!TextUtils.isEmpty(meiliLevel)) {
                if (!TextUtils.isEmpty(meiliLevel)) {
                    if (!meiliLevel.equals("0_0")) {
                        //否则加载图标
                        mMeiliImage.setImageResource(getResId("icon_meili_" + meiliLevel, com.gartavo.qiudai.R.mipmap.class));
                    }
                }
            }
        }
        // ifGod 1 enables the play action with dark text. Any other value grays it out and removes
        // its listener, so taps on it do nothing.
        boolean isgod = info.getIfGod() == 1;
        mToPlayTv.setTextColor(isgod ? ContextCompat.getColor(DemoCache.getContext(), com.gartavo.qiudai.R.color.color_333333) : ContextCompat.getColor(DemoCache.getContext(), com.gartavo.qiudai.R.color.color_999999));
        mToPlayLayout.setOnClickListener(isgod ? this : null);

        // The dialog closes first and then opens the profile screen. Audit mode passes the
        // displayed nickname, which data2Ui may have replaced with a random one.
        mUserIcon.setOnClickListener(v -> {
            // The guard stops a late tap after the fragment has detached from starting an activity
            // with no host.
            if (this.mChatRoomMember == null || isDetached()
                    || getActivity() == null) {
                return;
            }
            dismiss();
            Intent intent = new Intent(getActivity(), GodInfoActivity.class);
            intent.putExtra("godUid",
                    Tools.getDaiDaiNumberFromAccount(
                            mChatRoomMember.getAccount()));
            if (AuditUtils.INSTANCE.isAuditMode()) {
                intent.putExtra("auditName", mNickname.getText().toString());
            }
            startActivityForResult(intent, 1);
        });
        LogUtils.e("mChatRoomMember.getAccount()=" + mChatRoomMember.getAccount() + ",(DemoCache.getAccount()=" + DemoCache.getAccount());
        // On the viewer's own card no mic controls or follow lookup are set up.
        if (isSelf) {
            return;
        }
        //当前资料用户的索引
        ChannelConfig channelConfig = getOnMicIndex(mMicEntries, mChatRoomMember.getAccount());
        // mIndex changes only when the member is found on a seat; otherwise it keeps its earlier
        // value.
        if (channelConfig != null) {
            mIndex = channelConfig.getIndex();
        }
        // -1000 marks "not on a seat" and can never equal seat 0 or a positive seat number.
        int otherIndex = channelConfig == null ? -1000 : channelConfig.getIndex();
        //自己的索引
        ChannelConfig selfChannelConfig = getOnMicIndex(mMicEntries, DemoCache.getAccount());
        int selfIndex = selfChannelConfig == null ? -1000 : selfChannelConfig.getIndex();
        //房主强制操作
        if (selfIndex == 0) {
            boolean isMute = false;
            if (channelConfig != null) {
                isMute = channelConfig.isDisAudio();
            }
            mTakeMicBtn.setOnClickListener(this);
            // The label chosen here is read back by onClick to decide between takeToMic and
            // takeOtherLeaveMic.
            mTakeMicBtn.setText(getString(otherIndex > 0 ? com.gartavo.qiudai.R.string.msg_code_user_take_off_mic : com.gartavo.qiudai.R.string.msg_code_user_take_on_mic));
            mTakeMicBtn.setTextColor(ContextCompat.getColor(getContext(), com.gartavo.qiudai.R.color.color_333333));
            if (otherIndex > 0) {
                mCloseMicBtn.setOnClickListener(this);
                // isMute comes from the member's own seat config, so a muted seat offers the
                // turn-on label.
                mCloseMicBtn.setText(getString(isMute ? com.gartavo.qiudai.R.string.msg_code_user_on_micphhoe : com.gartavo.qiudai.R.string.msg_code_chat_close_micphone));
                mCloseMicBtn.setTextColor(ContextCompat.getColor(getContext(), com.gartavo.qiudai.R.color.color_333333));
                // Countdown is enabled only when RoomRoleManager reports role code 1008 for this
                // room.
                if(RoomRoleManager.Companion.getInstance().hasRoles(mRoomId,1008)){
                    mStartCountBtn.setOnClickListener(this);
                    mStartCountBtn.setTextColor(ContextCompat.getColor(getContext(), com.gartavo.qiudai.R.color.color_333333));
                }
            }
        }

        //管理员以上身份判断
        ChatRoomMember currentMember = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId, DemoCache.getAccount());
        if (currentMember != null && currentMember.getExtension() != null && currentMember.getExtension().get("roleId") != null) {
            int role = (int) currentMember.getExtension().get("roleId");
            if (RoomRoleManager.Companion.getInstance().isManager(role)) {
                Map<String, Object> extension = currentMember.getExtension();
            }
        }
        //是否关注
        if (mChatRoomMember != null) {
            getIfAttition(mChatRoomMember.getAccount());
        }
    }

    /**
     * 是否为官方主播
     */
    private boolean isOfficialHost;

    public void isOfficialHost(boolean isOfficialHost) {
        this.isOfficialHost = isOfficialHost;
    }

    /**
     * Sizes and decorates the card header. VIP levels 1 to 7 get a static image at 190dp with 30dp
     * top padding; VIP 8 and above get the long SVGA animation at 170dp. Without VIP, the header
     * height is 170dp and the first segment of the wealth level picks a nobleman background.
     */
    private void setCardBg(int vipLevel, String wealthLevel) {
        // The cast requires the header's parent to be a LinearLayout; the height set on these
        // params is used at the next layout pass.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVipLayout.getLayoutParams();
        if (vipLevel > 0) {
            if (vipLevel < 8) {
                layoutParams.height = Tools.dip2px(DemoCache.getContext(), 190);
                mVipLayout.setPadding(0, Tools.dip2px(DemoCache.getContext(), 30), 0, 0);
                mVipLayout.setBackgroundResource(getVipLevelImg(vipLevel));
            } else {
                layoutParams.height = Tools.dip2px(DemoCache.getContext(), 170);
                //SVGA
                playSvga("anim/bg_user_card_vip_long.svga");
            }
        } else {
            //贵族背景
            layoutParams.height = Tools.dip2px(DemoCache.getContext(), 170);
            int level = 0;
            // Only the part before the first underscore counts: "7_3" gives level 7. A value
            // without an underscore, or one that does not parse, leaves level 0 and so the default
            // background.
            if (!TextUtils.isEmpty(wealthLevel) && wealthLevel.contains("_")) {
                String[] wealthLevels = wealthLevel.split("_");
                if (wealthLevels != null && wealthLevels.length > 0) {
                    try {
                        level = Integer.parseInt(wealthLevels[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            setNoblemanBg(level);
        }
    }

    /**
     * Levels below 6 use the default background and level 6 a static image. Levels 7 to 10 each
     * play their own animation. Above 10 nothing is set, so the header keeps whatever background
     * it had.
     */
    private void setNoblemanBg(int level) {
        if (level < 6) {
            mVipLayout.setBackgroundResource(com.gartavo.qiudai.R.mipmap.user_card_bg_vip_9);
        } else if (level == 6) {
            mVipLayout.setBackgroundResource(com.gartavo.qiudai.R.mipmap.bg_nobleman_bojue);
        } else if (level == 7) {
            playSvga("anim/bg_user_card_nobleman_houjue.svga");
        } else if (level == 8) {
            playSvga("anim/bg_user_card_nobleman_gongjue.svga");
        } else if (level == 9) {
            playSvga("anim/bg_user_card_nobleman_wangjue.svga");
        } else if (level == 10) {
            playSvga("anim/bg_user_card_nobleman_dihuang.svga");
        }
    }

    /**
     * Clears the static background so that the animation view shows through, then decodes the
     * asset in the background. On completion it loads the animation and plays it from frame 0. A
     * decode error leaves the header without any background.
     */
    private void playSvga(String name) {
        mVipLayout.setBackgroundResource(0);
        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                mAnim.setVideoItem(svgaVideoEntity);
                mAnim.stepToFrame(0,true);

            }
            @Override
            public void onError() {

            }
        });
    }


    /**
     * Maps VIP 3 to the mipmap user_card_bg_vip_3. Levels of 8 and above give 0, meaning no static
     * image.
     */
    public int getVipLevelImg(int vipId) {
        return vipId < 8 ? getResId("user_card_bg_vip_" + vipId, com.gartavo.qiudai.R.mipmap.class) : 0;
    }

    /**
     * Resolves a generated resource id by reflecting on a static int field of the given R class.
     * Because the field is static, the object passed to getInt is ignored. Any failure, such as a
     * missing name, returns 0, which the image and background setters treat as "no resource".
     */
    public int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 用户所在麦位的配置
     */
    private ChannelConfig getOnMicIndex(List<Entry<String, String>> micEntries, String account) {
        if (micEntries == null || micEntries.isEmpty()) {
            return null;
        }
        for (Entry<String, String> micEntry : micEntries) {
            if (!TextUtils.isEmpty(micEntry.key)) {
                if (account.equals(micEntry.key)) {
                    return JSON.parseObject(micEntry.value, ChannelConfig.class);
                }
            }
        }
        return null;
    }

    /**
     * 是否关注该用户
     */
    private void getIfAttition(String account) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        RequestClient.ifAttition(MessageHelper.getDaiDaiNumberFromAccount(account), "user",
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // getContext is null once the dialog has detached, and the label lookups
                        // below need it.
                        if (getContext() == null) {
                            return;
                        }
                        STResponse stResponse = STResponse.init(response);
                        if (stResponse.isSuccess()) {
                            int isDynamicContent = stResponse.getObject(Integer.class);
                            try {
                                mAttentionTv.setText(isDynamicContent == 1 ? getContext().getResources().
                                        getString(com.gartavo.qiudai.R.string.user_attentioned) :
                                        getContext().getResources().
                                                getString(com.gartavo.qiudai.R.string.attention_user));
                            } catch (IndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
    // 关注用户
    private void attition(String account) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        //分析
        ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), null,
                "关注", "click", "用户", "" + MessageHelper.getDaiDaiNumberFromAccount(account));
        RequestClient.setFollower(MessageHelper.getDaiDaiNumberFromAccount(account), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_chat_attention_success), Toast.LENGTH_SHORT).show();
                    mAttentionTv.setText(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.user_attentioned));
                    dismiss();
                } else {
                    Toast.makeText(DemoCache.getContext(), stResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // 取消关注
    private void cancelAttition(String account) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        //分析
        ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), null,
                "取消关注", "click", "用户", "" + MessageHelper.getDaiDaiNumberFromAccount(account));
        RequestClient.cancelFollower(MessageHelper.getDaiDaiNumberFromAccount(account), new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_chat_cancel_attention_success), Toast.LENGTH_SHORT).show();
                    mAttentionTv.setText(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.attention_user));
                    dismiss();
                } else {
                    Toast.makeText(DemoCache.getContext(), stResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Must be set for chat, gift, mute, mic moves, kick results and god-detail navigation to reach
     * the host; each call site checks for null.
     */
    public void setUserDialogItemClickListener(OnUserDialogItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Checks the member's god detail on the server and calls toGodDetail only on the success code.
     * Code 400 shows the server message and other codes are silent. Because the play click
     * dismisses right away, this callback usually runs after the dialog is gone, which is why it
     * toasts through the application context.
     */
    private void getGodDetail() {
        if (mChatRoomMember == null) {
            return;
        }
        String uid = Tools.getDDIDForAccount(mChatRoomMember.getAccount());
        RequestClient.getGodDetail(uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                int code = stResponse.getCode();
                if (code == STResponse.RESPONSE_CODE_SUCCESS) {
                    if (clickListener != null) {
                        clickListener.toGodDetail();
                    }
                } else if (code == 400) {
                    Toast.makeText(DemoCache.getContext(), stResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return com.gartavo.qiudai.R.layout.view_userinfo_dialog_v2;
    }

    /**
     * Routes each registered view to its action. Several branches decide by reading the button's
     * current label, so the labels set by getPermission, updateDialog and operationRoomRole act as
     * the state machine.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_accusation:
                if (mChatRoomMember == null) {
                    return;
                }
                String to = Tools.getDaiDaiNumberFromAccount(mChatRoomMember.getAccount());
                Intent intent = new Intent(getContext(), AccusationActivity.class);
                intent.putExtra("toReportId", to);
                intent.putExtra("toReportType", "1");
                ((Activity) getContext()).startActivityForResult(intent, 1);
                break;
            case R.id.layout_card_attention:
                if (mChatRoomMember == null) {
                    return;
                }
                // Follows only when the label equals the msg_code_chat_attention string; any other
                // label text sends an unfollow.
                if (mAttentionTv.getText().equals(getString(com.gartavo.qiudai.R.string.msg_code_chat_attention))) {
                    this.attition(mChatRoomMember.getAccount());
                } else {
                    this.cancelAttition(mChatRoomMember.getAccount());
                }
                break;
            case R.id.tv_mute:
                if (clickListener != null) {
                    // A label reading cancel_silent unmutes directly through role operation 8 with
                    // promotion false; any other label hands muting to the host and closes.
                    // Neither path runs without a listener.
                    if (mMuteBtn.getText().equals(
                            getContext().getResources().getString(com.gartavo.qiudai.R.string.cancel_silent))) {
                        operationRoomRole(mChatRoomMember.getAccount(), 8, false, null);
                    } else {
                        clickListener.forbidden(mChatRoomMember.getAccount());
                        dismiss();
                    }
                }

                break;
            case R.id.tv_take_mic:
                // A label that matches neither string does nothing.
                if (mTakeMicBtn.getText().equals(getString(com.gartavo.qiudai.R.string.msg_code_user_take_on_mic))) {
                    if (clickListener != null) {
                        clickListener.takeToMic();
                    }
                } else if (mTakeMicBtn.getText().equals(getString(com.gartavo.qiudai.R.string.msg_code_user_take_off_mic))) {
                    if (clickListener != null) {
                        clickListener.takeOtherLeaveMic();
                    }
                }
                break;
            case R.id.tv_close_mic:
                // Ignored when the member has no known seat. The close_mic label mutes the seat
                // and any other label unmutes it; the dialog is closed before the request is sent.
                if (mIndex == -1) return;
                if (mCloseMicBtn.getText().equals(getResources().getString(com.gartavo.qiudai.R.string.close_mic))) {
                    dismiss();
                    changeMicAudio(mIndex,true);
                    ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), v, "语聊房间", "click", "点击用户卡片-静音", "roomid=" + mRoomId + "&to=" + Tools.getDDIDForAccount(mChatRoomMember.getAccount()));
                } else {
                    dismiss();
                    changeMicAudio(mIndex,false);
                    ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), v, "语聊房间", "click", "点击用户卡片-解除静音", "roomid=" + mRoomId + "&to=" + Tools.getDDIDForAccount(mChatRoomMember.getAccount()));
                }
                break;
            case R.id.layout_card_send_gift:
                if (clickListener != null) {
                    clickListener.sendGift();
                }
                break;
            case R.id.layout_card_chat:
                if (clickListener != null) {
                    clickListener.tochat();
                }
                break;
            case com.gartavo.qiudai.R.id.layout_card_play:
                // The request is fired and the dialog closed at once; the result arrives through
                // the listener.
                getGodDetail();
                dismiss();
                break;
            case com.gartavo.qiudai.R.id.layout_god_info:
                // An empty ID from the account skips navigation and leaves the dialog open.
                String daiDaiId = Tools.getDaiDaiNumberFromAccount(mChatRoomMember.getAccount());
                if (!TextUtils.isEmpty(daiDaiId)) {
                    Intent intentGod = new Intent(getContext(), GodInfoActivity.class);
                    intentGod.putExtra("godUid", daiDaiId);
                    if (AuditUtils.INSTANCE.isAuditMode()) {
                        intentGod.putExtra("auditName", mNickname.getText().toString());
                    }
                    startActivityForResult(intentGod, 1);
                    dismiss();
                }
                break;
            case R.id.iv_more:
                // The more dialog is enabled by the has* flags computed in getPermission and by
                // the member's role id. Each row's label decides between granting and revoking:
                // super admin uses operations 1 and 2, admin uses 3 and 4, host uses 5 and 6.
                UserInfoDialogMoreDialog moreDialog = new UserInfoDialogMoreDialog();
                moreDialog.setButtonEnable(hasKick, hasSetSuperAdmin, hasSetAdmin, hasAddBlack, getRoleId(mChatRoomMember),hasSetHost);
                moreDialog.setOnClickListener((viewId, label) -> {
                    switch (viewId) {
                        case com.gartavo.qiudai.R.id.layout_set_super_admin:
                            // A null label means there is no text to decide between set and
                            // cancel, so the row does nothing and the more dialog stays open.
                            if (label == null) return;
                            if (label.getText().equals(getResources().getString(com.gartavo.qiudai.R.string.set_super_admin))) {
                                operationRoomRole(mChatRoomMember.getAccount(), 1, true, label);
                            } else {
                                operationRoomRole(mChatRoomMember.getAccount(), 2, false, label);
                            }
                            moreDialog.dismiss();
                            break;
                        case com.gartavo.qiudai.R.id.layout_set_admin:
                            if (label == null) return;
                            if (label.getText().equals(getResources().getString(com.gartavo.qiudai.R.string.set_admin))) {
                                operationRoomRole(mChatRoomMember.getAccount(), 3, true, label);
                            } else {
                                operationRoomRole(mChatRoomMember.getAccount(), 4, false, label);
                            }
                            moreDialog.dismiss();
                            break;
                        case com.gartavo.qiudai.R.id.layout_add_black_list:
                            if (label != null) {
                                Intent intentBlack = new Intent(getActivity(), AddBlackListActivity.class);
                                String toUid = Tools.getDaiDaiNumberFromAccount(mChatRoomMember.getAccount());
                                intentBlack.putExtra("roomId", mRoomId);
                                intentBlack.putExtra("toUid", toUid);
                                startActivity(intentBlack);
                            }
                            moreDialog.dismiss();
                            break;
                        case com.gartavo.qiudai.R.id.layout_kick_out:
                            // Asks for confirmation before kicking; the confirm listener receives
                            // both this dialog and the more dialog.
                            MUtil.showConfirmCancelDialog(getContext(), "提示", "确定把 " + mChatRoomMember.getNick() + " 踢出房间吗？", new UserInfoV2DialogKickConfirmListener(this, moreDialog));
                            break;
                        case com.gartavo.qiudai.R.id.layout_set_host:
                            if(label==null) return;
                            if (label.getText().equals(getResources().getString(com.gartavo.qiudai.R.string.msg_res_room_admin_2))) {
                                operationRoomRole(mChatRoomMember.getAccount(), 5, true, label);
                            } else {
                                operationRoomRole(mChatRoomMember.getAccount(), 6, false, label);
                            }
                            moreDialog.dismiss();

                            break;
                        default:
                            break;
                    }
                });
                // Uses the fragment manager of this dialog's host, so the more dialog stacks above
                // the card.
                moreDialog.show(getFragmentManager());
                break;
            case R.id.tv_begin_count:
                showCountDownMenu();
                break;
            default:
                break;
        }

    }

    /**
     * Permission flags written by getPermission from the viewer's role functions and read when the
     * more dialog is built. They stay false when permissions were never computed, for example for
     * an official host.
     */
    boolean hasSetSuperAdmin = false;
    boolean hasSetAdmin = false;
    boolean hasAddBlack = false;
    boolean hasKick = false;
    boolean hasSetHost=false;


    /**
     * 操作角色
     *
     * @param account
     * @param operation 操作类型 1：设置超级管理员，2：撤销超级管理员 3：设置管理员 4： 撤销管理员 5：设置主播 6:撤销主播
     * @param promotion true 提升权限，false 撤销权限
     * @param v         设置按钮
     */
    protected void operationRoomRole(String account, int operation, boolean promotion, TextView v) {
        String toUid = "";
        if (!TextUtils.isEmpty(account)) {
            toUid = Tools.getDDIDForAccount(account);
        }
        String finalToUid = toUid;
        //是否成功 更新界面
        RoomRoleManager.Companion.getInstance().operationRoomRole(operation, mRoomId, finalToUid, (success) -> {
            if (success) {
                switch (operation) {
                    case 1:
                    case 2:
                        String msgSuperAdmin = getString(promotion ? com.gartavo.qiudai.R.string.msg_code_user_set_superadmin_ok : com.gartavo.qiudai.R.string.msg_code_user_cancel_superadmin_ok);
                        if (v != null) {
                            v.setText(getString(promotion ? com.gartavo.qiudai.R.string.msg_code_user_cancel_superadmin : com.gartavo.qiudai.R.string.msg_code_user_set_superadmin));
                        }
                        Toast.makeText(DemoCache.getContext(), msgSuperAdmin, Toast.LENGTH_SHORT).show();
                        if (getContext() != null) {
                            ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), null,
                                    "语聊房间", "click", promotion ? "点击用户卡片-设置超级管理员" : "点击用户卡片-撤销超级管理员", "roomid=" + mRoomId + "&to=" + Tools.getDDIDForAccount(mChatRoomMember.getAccount()));
                        }

                        break;
                    case 3:
                    case 4:
                        String msgAdmin = getString(promotion ? com.gartavo.qiudai.R.string.msg_code_user_set_admin_ok : com.gartavo.qiudai.R.string.msg_code_user_cancel_admin_ok);
                        Toast.makeText(DemoCache.getContext(), msgAdmin, Toast.LENGTH_SHORT).show();
                        if (v != null) {
                            v.setText(getString(promotion ? com.gartavo.qiudai.R.string.msg_code_user_cancel_admin : com.gartavo.qiudai.R.string.msg_code_user_set_admin));
                        }
                        if (getContext() != null) {
                            ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), null,
                                    "语聊房间", "click", promotion ? "点击用户卡片-设置管理员" : "点击用户卡片-撤销管理员", "roomid=" + mRoomId + "&to=" + Tools.getDDIDForAccount(mChatRoomMember.getAccount()));
                        }
                        if (clickListener != null) {
                            clickListener.setAdmin();
                        }
                        break;
                    case 5:
                    case 6:
                        // 设置主播
                        String msgSetHost = getString(promotion ? com.gartavo.qiudai.R.string.msg_code_user_set_host_ok : com.gartavo.qiudai.R.string.msg_code_user_cancel_host_ok);

                        if (v != null) {

                            v.setText(getString(promotion ? com.gartavo.qiudai.R.string.msg_res_cancel_host : com.gartavo.qiudai.R.string.msg_res_room_admin_2));

                        }
                        Toast.makeText(DemoCache.getContext(), msgSetHost, Toast.LENGTH_SHORT).show();
                        break;
                    case 7:
                    case 8:
                        //禁言
                        String msgCloseMic = getString(promotion ? com.gartavo.qiudai.R.string.msg_code_chat_user_jinyan_success : com.gartavo.qiudai.R.string.msg_code_chat_user_cancel_jinyan_ok);
                        // Cases 7 and 8 update the mute button rather than v, so a null label is
                        // fine for them.
                        mMuteBtn.setText(getString(promotion ? com.gartavo.qiudai.R.string.msg_code_chat_user_cancel_jinyan : com.gartavo.qiudai.R.string.msg_code_chat_user_jinyan));
                        Toast.makeText(DemoCache.getContext(), msgCloseMic, Toast.LENGTH_SHORT).show();
                        if (getContext() != null) {
                            ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), null,
                                    "语聊房间", "click", promotion ? "点击用户卡片-禁言" : "点击用户卡片-解除禁言", "roomid=" + mRoomId +
                                            "&to=" + Tools.getDDIDForAccount(mChatRoomMember.getAccount()));
                        }
                        break;
                    case 9:
                        kickMember();
                        break;
                }
                // Any successful operation closes the card, so the relabelling above is only
                // briefly visible.
                dismiss();
            }
            return null;
        });
    }

    /**
     * 踢出成员
     */
    final void kickMember() {
        Map<String, Object> ext = new HashMap<>();
        ext.put("reason", getContext().getString(com.gartavo.qiudai.R.string.msg_code_chat_kick_user_reason));
        NIMClient.getService(ChatRoomService.class).kickMember(mRoomId, mChatRoomMember.getAccount(), ext).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                //关闭对话框
                dismiss();
                if (clickListener != null) {
                    clickListener.kickout();
                }
                if (getContext() != null) {
                    ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), null,
                            "语聊房间", "click", "点击用户卡片-踢出房间", "roomid=" + mRoomId + "&to=" + Tools.getDDIDForAccount(mChatRoomMember.getAccount()));
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }




    /**
     * Offers five countdown lengths plus a gray cancel item, all at text size 14.
     */
    private void showCountDownMenu() {
        List<QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData> items = new ArrayList<>();
        items.add(new QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData("30s", getResources().getColor(com.gartavo.qiudai.R.color.color_333333), 14, null));
        items.add(new QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData("60s", getResources().getColor(com.gartavo.qiudai.R.color.color_333333), 14, null));
        items.add(new QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData("90s", getResources().getColor(com.gartavo.qiudai.R.color.color_333333), 14, null));
        items.add(new QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData("120s", getResources().getColor(com.gartavo.qiudai.R.color.color_333333), 14, null));
        items.add(new QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData("180s", getResources().getColor(com.gartavo.qiudai.R.color.color_333333), 14, null));
        items.add(new QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.cancel), getResources().getColor(com.gartavo.qiudai.R.color.color_999999), 14, null));
        showBottomSheet(items);
    }

    /**
     * Shows the items in a bottom sheet. The tag given to the listener is compared with the
     * duration labels: a match starts that many seconds, while any other tag, such as cancel, only
     * closes the sheet.
     */
    private void showBottomSheet(List<QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        QMUIBottomSheet.BottomListSheetBuilder builder =
                new QMUIBottomSheet.BottomListSheetBuilder(getContext());
        for (int i = 0; i < list.size(); i++) {
            builder.addItem(list.get(i));
        }
        builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
            dialog.dismiss();
            if (tag.equals("30s")) {
                startCountDown(30);
            } else if (tag.equals("60s")) {
                startCountDown(60);
            } else if (tag.equals("90s")) {
                startCountDown(90);
            } else if (tag.equals("120s")) {
                startCountDown(120);
            } else if (tag.equals("180s")) {
                startCountDown(180);
            }
        }).build().show();
    }

    /**
     * Needs a room id. It sends the duration, the member's seat mIndex and the room; success is
     * silent and failure shows the server message.
     */
    private void startCountDown(int time) {
        if (TextUtils.isEmpty(mRoomId)) return;
        RequestClient.startCountDow(time, mIndex, mRoomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                } else {
                    Toast.makeText(DemoCache.getContext(), stResponse.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    /**
     * 是否自己
     */
    private boolean isSelf = true;

    /**
     * Fills the card from the chat-room member and its extension map without a network call. In
     * audit mode a random nickname replaces the real one and the signature is hidden. Hidden
     * flags, VIP, wealth, glamour and sex all come from the extension; the click state is set only
     * when the extension exists.
     */
    private void data2Ui() {
        if (mChatRoomMember == null) {
            return;
        }
        mUserIcon.setImageUrl(mChatRoomMember.getAvatar());
        if (AuditUtils.INSTANCE.isAuditMode()) {
            mNickname.setText(AuditUtils.INSTANCE.getRandomNickName());
            mSign.setVisibility(View.GONE);
        } else {
            mSign.setVisibility(View.VISIBLE);
            mNickname.setText(mChatRoomMember.getNick());
        }
        mDaiDaiId.setText("ID：" + Tools.getDaiDaiNumberFromAccount(mChatRoomMember.getAccount()));
        Map<String, Object> exts = mChatRoomMember.getExtension();
        if (exts != null) {
            // String.valueOf lets both a numeric 1 and the string "1" count as hidden.
            if (exts.containsKey("wealthHide") && "1".equals(String.valueOf(exts.get("wealthHide")))) {
                wealthHide = true;
            }
            if (exts.containsKey("charmHide") && "1".equals(String.valueOf(exts.get("charmHide")))) {
                charmHide = true;
            }
            int vipId = 0;
            if (exts.get("vipId") != null) {
                // The extension value must be an Integer for this cast. Negative values are
                // clamped so that setCardBg falls back to the nobleman background.
                vipId = (int) exts.get("vipId");
                if (vipId < 0) {
                    vipId = 0;

                }
            }

            // A missing wealthLevel becomes "", which gives nobleman level 0 and the default
            // background.
            setCardBg(vipId, exts.get("wealthLevel") != null ? (String) exts.get("wealthLevel") : "");
            if (exts.get("sign") != null) {
                mSign.setText(String.valueOf(exts.get("sign")));
            }
            if (exts.get("sex") != null) {
                String sex = String.valueOf(exts.get("sex"));
                mSex.setImageResource(sex.equals("0") ? com.gartavo.qiudai.R.mipmap.me_boy : com.gartavo.qiudai.R.mipmap.me_girl);
            }


            // Wealth text and icon are written only when the amount key exists; otherwise the
            // views keep their layout defaults.
            if (exts.get("wealthAmount") != null) {
                if (wealthHide) {
                    mCaifuLevel.setText("*******");
                    mCaifuImage.setImageResource(0);
                } else {
                    try {
                        mCaifuLevel.setText(Tools.formatTenthousand(String.valueOf(exts.get("wealthAmount"))));
                    } catch (Exception e) {
                        e.printStackTrace();
                        mCaifuLevel.setText("");
                    }
                    if (exts.get("wealthLevel") != null) {
                        String level = (String) exts.get("wealthLevel");
                        if (!TextUtils.isEmpty(level)) {
                            // Same "0_0" rule and field-name lookup as in updateDialog, here with
                            // the extension's level string.
                            if (!level.equals("0_0")) {
                                //否则加载图标
                                mCaifuImage.setImageResource(getResId("icon_caifu_" + level, com.gartavo.qiudai.R.mipmap.class));
                            }
                        }
                    }


                }
            }

            if (exts.get("glamourAmount") != null) {
                if (charmHide) {
                    mMeiliLevel.setText("*******");
                    mMeiliImage.setImageResource(0);
                } else {
                    // Unlike the wealth amount, this formatting call is not wrapped in try/catch.
                    mMeiliLevel.setText(Tools.formatTenthousand(String.valueOf(exts.get("glamourAmount"))));

                    if (exts.get("glamourLevel") != null) {
                        String glamourLevel = String.valueOf(exts.get("glamourLevel"));
                        if (!TextUtils.isEmpty(glamourLevel)) {
                            if (!glamourLevel.equals("0_0")) {
                                //否则加载图标
                                mMeiliImage.setImageResource(getResId("icon_meili_" + glamourLevel, com.gartavo.qiudai.R.mipmap.class));
                            }
                        }
                    }
                }
            }

            // Buttons, seat index and follow state are set up only when the member has an
            // extension map.
            setClickForState(exts);

        }
    }

    /**
     * 根据当前用户与资料用户的角色设置可点击状态
     */
    private void setClickForState(Map<String, Object> exts) {
        if (exts == null) {
            return;
        }
        //查看用户信息

        mUserIcon.setOnClickListener(v -> {
            if (this.mChatRoomMember == null || isDetached()
                    || getActivity() == null) {
                return;
            }
            dismiss();
            Intent intent = new Intent(getActivity(), GodInfoActivity.class);
            intent.putExtra("godUid",
                    Tools.getDaiDaiNumberFromAccount(
                            mChatRoomMember.getAccount()));
            if (AuditUtils.INSTANCE.isAuditMode()) {
                intent.putExtra("auditName", mNickname.getText().toString());
            }
            startActivityForResult(intent, 1);
        });
        //自己
        if (mChatRoomMember.getAccount().equals(DemoCache.getAccount())) {
            mBtnLayout.setVisibility(View.GONE);
            mButtomBtnLayout.setVisibility(View.GONE);
            mAccusationBtn.setVisibility(View.INVISIBLE);
            return;
        }
        //当前用户
        ChatRoomMember currentMember = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId, DemoCache.getAccount());
        //用户麦位的索引
        ChannelConfig channelConfig = getOnMicIndex(mMicEntries, mChatRoomMember.getAccount());
        // Here mIndex is always overwritten, with -1 for a member who is not on a seat.
        int index = channelConfig == null ? -1 : channelConfig.getIndex();
        mIndex = index;
        //判断角色
        getPermission(this.getRoleId(currentMember), this.getRoleId(mChatRoomMember), index);
        //是否关注
        getIfAttition(mChatRoomMember.getAccount());
    }


    /**
     * @param selfId 当前用户角色ID
     * @param micId  资料用户角色ID 没有传-1
     * @param index  麦位索引
     */
    private void getPermission(int selfId, int micId, int index) {
        if (isOfficialHost) return;
        List<RoomRoleBean> roles = DemoCache.getRoomRoles();
        if (roles == null || roles.size() == 0) return;
        RoomRoleBean manager = null;
        int micManagerLevel = -1;
        for (RoomRoleBean role : roles) {
            if (role == null) continue;
            //找到自己
            if (role.getRoleId() == selfId) {
                manager = role;
            }
            //找到麦上
            if (role.getRoleId() == micId) {
                micManagerLevel = role.getLevel();
            }
        }
        if (manager == null || manager.getRoleFunList() == null || manager.getRoleFunList().size() == 0)
            return;
        mButtomBtnLayout.setVisibility(View.VISIBLE);//先显示管理员操作栏
        // Seat index 0 or above means the member is seated, so the take-off label is offered.
        mTakeMicBtn.setText(getString(index >= 0 ? com.gartavo.qiudai.R.string.msg_code_user_take_off_mic : com.gartavo.qiudai.R.string.msg_code_user_take_on_mic));

        //底部管理权限控制
        boolean isCurrentManager = false;
        boolean muteEnable = false;
        boolean takeMicEnable = false;
        boolean closeMicEnable = false;
        boolean countEnable=false;
        isCurrentManager = compareRoleLevel(manager.getLevel(), micManagerLevel);
        //遍历自己的功能列表
        for (RoomRoleDetailBean roomRoleDetailBean : manager.getRoleFunList()) {
            switch (roomRoleDetailBean.getFid()) {
                case 1004:
                    takeMicEnable = isCurrentManager || roomRoleDetailBean.getLimit() == 0;
                    break;
                case 1005:
                    closeMicEnable = isCurrentManager || roomRoleDetailBean.getLimit() == 0;
                    break;
                case 1003:
                    muteEnable = isCurrentManager || roomRoleDetailBean.getLimit() == 0;
                    break;
                case 1012:
                    hasAddBlack = isCurrentManager || roomRoleDetailBean.getLimit() == 0;
                    break;
                case 11:
                    hasKick = isCurrentManager || roomRoleDetailBean.getLimit() == 0;
                    break;
                case 1001:
                    hasSetSuperAdmin = isCurrentManager || roomRoleDetailBean.getLimit() == 0;
                    break;
                case 1002:
                    hasSetAdmin = isCurrentManager || roomRoleDetailBean.getLimit() == 0;
                    break;
                case 1013:
                    countEnable =isCurrentManager || roomRoleDetailBean.getLimit() == 0;
                    break;

                case 1014:
                    hasSetHost=isCurrentManager || roomRoleDetailBean.getLimit()==0;
                    break;
            }

        }
        setButtonEnable(mMuteBtn, muteEnable);
        setButtonEnable(mTakeMicBtn, takeMicEnable);
        // Close-mic stays disabled for a member without a seat, whatever the role allows.
        setButtonEnable(mCloseMicBtn, index == -1 ? false : closeMicEnable);
        setButtonEnable(mStartCountBtn,countEnable);
        // The label follows the member's temporary mute state and is read back by the mute click
        // branch.
        mMuteBtn.setText(getContext().getResources().getString(mChatRoomMember.isTempMuted() ? com.gartavo.qiudai.R.string.cancel_silent : com.gartavo.qiudai.R.string.silent));
        checkMuteForMicConfig(index);
    }

    /**
     * When the member has a seat and the channel has seat configs, labels the close-mic button
     * from that seat's disAudio flag, using the first config with a matching index.
     */
    private void checkMuteForMicConfig(int index) {
        if (mChannelInfo != null && mChannelInfo.getConfig() != null
                && mChannelInfo.getConfig().size() != 0 && index != -1) {
            for (ChannelConfig channelConfig : mChannelInfo.getConfig()) {
                if (channelConfig.getIndex() == index) {
                    //找到设置
                    mCloseMicBtn.setText(getString(channelConfig.isDisAudio() ? com.gartavo.qiudai.R.string.msg_code_user_on_micphhoe :com.gartavo.qiudai.R.string.msg_code_chat_close_micphone));
                    break;
                }
            }
        }
    }


    /**
     * @param btn      设置按钮
     * @param hasLimit 权限
     */
    private void setButtonEnable(TextView btn, boolean hasLimit) {
        btn.setTextColor(Color.parseColor(hasLimit ? "#333333" : "#999999"));
        btn.setOnClickListener(hasLimit ? this : null);
    }

    /**
     * 获取对应的角色ID
     */
    private int getRoleId(ChatRoomMember member) {
        int memberId = -1;
        if (member != null && member.getExtension() != null && member.getExtension().get("roleId") != null) {
            try {
                memberId = (int) member.getExtension().get("roleId");
            } catch (Exception e) {
            }
        }
        return memberId;
    }


    /**
     * Implemented by the host screen, which performs the room actions the dialog only requests.
     */
    public interface OnUserDialogItemClickListener {
        void tochat();

        /**
         * 踢人
         */
        void kickout();

        /**
         * 禁言
         */
        void forbidden(String account);


        void LeavelMic();

        void takeToMic();

        void takeOtherLeaveMic();

        void muteOtherMic(boolean currentMute, int index);

        void sendGift();

        void toGodDetail();

        void setAdmin();

    }
    /**
     * @param muteIndex   麦位索引
     * @param muteAudio   true=禁麦  false=解禁
     */
    private void changeMicAudio(int muteIndex, boolean muteAudio) {
        RoomRoleManager.Companion.getInstance().changeAudio(mRoomId, "" + muteIndex, muteAudio, (result) -> {
            return null;
        });
    }
    /**
     *
     * @param roleLevel 用户自己的Level
     * @param micRoleId 前麦上用户的Level
     */
    private boolean compareRoleLevel(int roleLevel, int micRoleId) {
        return micRoleId != -1 && roleLevel < micRoleId || micRoleId == -1;
    }

}
