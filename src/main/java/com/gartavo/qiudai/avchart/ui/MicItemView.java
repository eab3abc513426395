/*
 * Renders one seat of a voice chat room: setData fills it for a seated member, and setEnable or
 * setLeave turn it back into an empty or locked seat. The fields mChatRoomMember, mIndex, isOnMic
 * and mEnable carry the seat state between these calls. The room mode and ptype stored by
 * setmRoomMode are read only by setEnable, so they must be set before it for the host and boss
 * artwork to appear. The ptype that setData reads from the ChatRoomInfo extension picks the name
 * prefix, badges, seat height and skill card label. The member extension supplies the vipId, the
 * monthly-rank flag, a custom frame picture and skill cards.
 */
package com.gartavo.qiudai.avchart.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.HeartBeatInfoBean;
import com.gartavo.qiudai.avchart.model.MicTimerCountDownInfoBean;
import com.gartavo.qiudai.avchart.model.VipMicBean;
import com.gartavo.qiudai.main.dialog.AddUserTechnicalDialog;
import com.gartavo.qiudai.module.extend.TextViewExtendsKt;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.dialog.BlackRoomOtherCardInfoDialog;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.UserTechnicalListBean;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.util.AuditUtils;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Seat view built on MicItemBaseView; getLayoutResId names view_mic_item, and initView binds its
 * child views to the inherited and local fields.
 */
public class MicItemView extends MicItemBaseView {

    private MImageView mUserLevelImage;

    private TextView mMicIndexNumber;

    private RelativeLayout mHeartBeatLayout;

    private TextView mHeartBeatValue;

    /**
     * Its tag holds the path of the svga most recently requested for this seat, so decodes that
     * finish late can tell whether they are still wanted.
     */
    private SVGAImageView iv_userlevel_svga;//麦位上面的svga

    private ImageView mBorder;

    //房主标识 TextView
    private TextView mMasterSign;
    /**
     * setData raises this layout's height to 115dp for ptype 3 seats that show skill cards and for
     * seat 0 in ptype 2.
     */
    private RelativeLayout mRootLayout;

    /**
     * Written only by setmRoomMode; setEnable compares the mode with ChatRoomMould values and the
     * ptype with 1.
     */
    private int mRoomMode;
    private int mRoomPType;

    public MicItemView(Context context) {
        this(context,null);
    }

    public MicItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds the last vipId read by setData, and only setData writes it; getLevel returns it.
     */
    private int mLevel;

    @Override
    void initView() {
        mUserIcon = findViewById(com.solbevex.nuanting.R.id.iv_user);
        mUserLevelImage = findViewById(com.solbevex.nuanting.R.id.iv_userlevel);
        mNickName = findViewById(com.solbevex.nuanting.R.id.tv_nickname);
        mMicLayout = findViewById(R.id.layout_mic);

        mLottieAnimationView = findViewById(R.id.anim_voice);
        mMicEnbaleView = findViewById(com.solbevex.nuanting.R.id.iv_mic_enable);
        mMagic = findViewById(com.solbevex.nuanting.R.id.iv_magic);
        mMagicLayout = findViewById(R.id.layout_magic);
        mHeartBeatLayout = findViewById(com.solbevex.nuanting.R.id.layout_heart_beat);
        mHeartBeatValue = findViewById(com.solbevex.nuanting.R.id.tv_heart_beat);
        mMicIndexNumber = findViewById(com.solbevex.nuanting.R.id.tv_number);
        mBorder = findViewById(com.solbevex.nuanting.R.id.iv_border);
        mMasterSign = findViewById(R.id.tv_master_sign);
        mRootLayout = findViewById(R.id.root_layout);
        iv_userlevel_svga = findViewById(com.solbevex.nuanting.R.id.iv_userlevel_svga);
        mCountDownLayout = findViewById(com.solbevex.nuanting.R.id.layout_countdown);
        mCountDownTv = findViewById(R.id.tv_countdown);

        // Only avatar taps reach mListener, which receives this whole item view rather than the
        // avatar.
        mUserIcon.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(MicItemView.this);
            }
        });
    }

    @Override
    int getLayoutResId() {
        return R.layout.view_mic_item;
    }

    /**
     * Fills the seat for a member and returns at once on a null member, leaving the old state in
     * place. The steps run in order: avatar, skill card or order count label, name and badges,
     * heart beat, VIP level, rank background, frame picture, then the microphone state taken from
     * channelConfig, which must not be null.
     */
    public void setData(ChatRoomMember member, int index, ChannelConfig channelConfig,
                        Map<Integer, VipMicBean> vipMicBeans, HeartBeatInfoBean heartBeatInfoBean,
                        List<MicTimerCountDownInfoBean> countDowns, ChatRoomInfo chatRoomInfo) {
        if (member == null) {
            return;
        }
        super.setData(member,index,countDowns);

        // The height is changed on this existing params object only in the ptype 3 and ptype 2
        // branches below; no branch here sets it back to a smaller value.
        ViewGroup.LayoutParams layoutParams = mRootLayout.getLayoutParams();
        mIndex = index;
        mChatRoomMember = member;
        if (TextUtils.isEmpty(member.getAvatar())) {
            mUserIcon.setImageResource(R.mipmap.nim_avatar_default);
        } else {
            mUserIcon.setImageUrl(member.getAvatar());
        }

        // getRoomPType returns 0 when chatRoomInfo is null, so reaching the ptype 3 branch means
        // chatRoomInfo is non-null, which setBottomCard relies on. That branch casts the context
        // to LiveActivity, so this view must live in that activity.
        int roomPType = getRoomPType(chatRoomInfo);
        if (roomPType == 3){
            if (((LiveActivity) getContext()).getShowUserTechnicalCard() == 1) {
                layoutParams.height = Tools.dip2px(DemoCache.getContext(),115);
                setBottomCard(chatRoomInfo,member);
            } else {
                mMasterSign.setVisibility(GONE);
            }
        }else {
            if (index == 0){
                if (roomPType == 2){
                    layoutParams.height = Tools.dip2px(DemoCache.getContext(),115);
                    if (chatRoomInfo == null
                            || chatRoomInfo.getExtension() == null
                            || chatRoomInfo.getExtension().get("orderCount") == null){
                        mMasterSign.setVisibility(GONE);
                    }else {
                        // Stays "0" only when the stored value is not a String and the cast
                        // throws; for example, an extension orderCount of "12" is passed to the
                        // dispatch count format string as "12".
                        String orderCount = "0";
                        try{
                            orderCount = (String) chatRoomInfo.getExtension().get("orderCount");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        mMasterSign.setVisibility(VISIBLE);
                        mMasterSign.setText(String.format(DemoCache.getContext().getString(R.string.msg_code_chat_dispatch_count),orderCount));
                    }
                } else {
                    mMasterSign.setVisibility(GONE);
                }
            }else {
                mMasterSign.setVisibility(GONE);
            }
        }


        // In audit mode every branch swaps the real nickname for a random one. Seat 0 in ptype 1
        // shows the host badge and a bare name. Seat 0 in other ptypes prefixes the creator title
        // (ptype 3) or the master title. Seat 8 in ptype 1 shows the boss badge. Every other seat
        // shows its number, for example "3", and limits the name to 50dp.
        if (index == 0) {
            if (roomPType == 1) {
                mMicIndexNumber.setVisibility(VISIBLE);
                mMicIndexNumber.setText("");
                mMicIndexNumber.setBackgroundResource(R.mipmap.icon_label_host);
                String nick = "";
                if(AuditUtils.INSTANCE.isAuditMode()) {
                    nick = AuditUtils.INSTANCE.getRandomNickName();
                }else {
                    nick = member.getNick();
                }
                mNickName.setText(nick);
            } else {
                mMicIndexNumber.setVisibility(GONE);
                mMicIndexNumber.setBackgroundResource(R.drawable.shape_mic_magic_circle_bg);

                String roomTypeName = roomPType == 3? DemoCache.getContext().getString(R.string.msg_code_chat_creator_title):DemoCache.getContext().getString(R.string.msg_code_chat_master_title);
                String nick = "";
                if(AuditUtils.INSTANCE.isAuditMode()) {
                    nick = AuditUtils.INSTANCE.getRandomNickName();
                }else {
                    nick = member.getNick();
                }
                mNickName.setText(roomTypeName + nick);
            }
        } else {
            if (roomPType == 1 && index == 8) {
                mMicIndexNumber.setVisibility(VISIBLE);
                mMicIndexNumber.setText("");
                mMicIndexNumber.setBackgroundResource(R.mipmap.icon_label_boss);
               String nick = "";
                if(AuditUtils.INSTANCE.isAuditMode()) {
                    nick = AuditUtils.INSTANCE.getRandomNickName();
                }else {
                    nick = member.getNick();
                }
                mNickName.setText(nick);
            } else {
                String nick = "";
                if(AuditUtils.INSTANCE.isAuditMode()) {
                    nick = AuditUtils.INSTANCE.getRandomNickName();
                }else {
                    nick = member.getNick();
                }
                mNickName.setText(nick);
                mNickName.setMaxWidth(Tools.dip2px(getContext(),50));
                mMicIndexNumber.setText("" + index);
            }
        }
        // From here on, isOnMic and isEnable report true for this seat until setEnable or setLeave
        // runs.
        mNickName.setTextColor(Color.parseColor("#ffffff"));
        isOnMic = true;
        mEnable = true;
        // Without heart beat data the counter is hidden; otherwise the value is looked up by the
        // member's DDID, derived from the account.
        if (heartBeatInfoBean != null) {
            setHeartBeatValue(heartBeatInfoBean, Tools.getDDIDForAccount(member.getAccount()));
        }else{
            mHeartBeatLayout.setVisibility(GONE);
        }

        // Without a vipId, levelValue stays 0, and the VIP fallback below looks up key 0 in
        // vipMicBeans.
        int levelValue = 0;
        Map<String, Object> extension = member.getExtension();
        if (extension != null && extension.containsKey("vipId")) {
            levelValue = (int) extension.get("vipId");
            mLevel = levelValue;
        }

        // The rank background is only ever set here, never cleared; setEnable and setLeave remove
        // it when the seat empties.
        if (extension != null && extension.containsKey("isMoonTop10")) {
            try{
                int isMoonTop10 = (int) extension.get("isMoonTop10");
                if (isMoonTop10 == 1) {//月榜前10
                    mNickName.setBackgroundResource(R.mipmap.icon_moon_mic_name_bg);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Clearing the tag before any new request makes an svga decode still running for the
        // previous occupant drop its result in onComplete.
        mUserLevelImage.setVisibility(VISIBLE);
        iv_userlevel_svga.setTag(null);
        iv_userlevel_svga.stopAnimation(true);
        iv_userlevel_svga.setVisibility(GONE);
        // The custom frame is micPic["2"]. A path ending in .svga or .gif (either case) plays
        // animated; anything else goes to setImageUrl unformatted. When the extension itself is
        // null, extension.get throws, and the catch falls back to the VIP image, the same as a
        // missing micPic.
        try {
            HashMap micPic = (HashMap) extension.get("micPic");
            if(micPic != null){
                String picPath = (String) micPic.get("2");
                if(!TextUtils.isEmpty(picPath) && (picPath.endsWith(".svga") || picPath.endsWith(".SVGA"))){
                    setMicLevelForSvga(picPath);
                }else if(!TextUtils.isEmpty(picPath) && (picPath.endsWith(".gif") || picPath.endsWith(".GIF"))){
                    Glide.with(DemoCache.getContext()).asGif().load(StaticData.formatImageUrl(picPath)).into(mUserLevelImage);
                }else{
                    mUserLevelImage.setImageUrl(picPath);
                }
            }else{
                setLevelImage(levelValue,vipMicBeans);
            }
        }catch (Exception e){
            setLevelImage(levelValue,vipMicBeans);
        }


        setDisAudio(channelConfig.isMicrophone());
    }

    /*设置自定义麦位 SVGA*/
    private void setMicLevelForSvga(String picPath) {
        // Decodes the svga from the image host prefix plus the path, asynchronously; the tag set
        // next marks which path this seat is waiting for.
        SVGAParser parser = new SVGAParser(getContext());
        iv_userlevel_svga.setTag(picPath);
        try {
            parser.decodeFromURL(new URL(UrlManager.INSTANCE.getImgHead() + picPath), new SVGAParser.ParseCompletion() {

                @Override
                public void onError() {
                    iv_userlevel_svga.stopAnimation(true);
                }

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // When setData or setEnable has since changed the tag to null or another path,
                    // this result belongs to an earlier occupant and is ignored.
                    if (!picPath.equals(iv_userlevel_svga.getTag())) {
                        return;
                    }
                    // The static level image is hidden only after a successful decode, so a failed
                    // svga leaves the static image view visible.
                    mUserLevelImage.setVisibility(GONE);
                    iv_userlevel_svga.setVisibility(VISIBLE);
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    iv_userlevel_svga.setImageDrawable(drawable);
                    iv_userlevel_svga.startAnimation();
                }
            });
        } catch (Exception e) {

        }
    }

    /*技能底牌*/
    private void setBottomCard(final ChatRoomInfo roomInfo,final ChatRoomMember member) {
        // The card is looked up as userSkillCardList[categoryId].level, with categoryId used as a
        // string key such as "7". When any step is missing or the level is empty, the add-card
        // prompt is used instead. When a level exists, it is shown in gold with no icon, and
        // tapping it opens the card dialog.
        String categoryId = getCategoryId(roomInfo);
        if (TextUtils.isEmpty(categoryId) ||
                member.getExtension() == null || member.getExtension().get("userSkillCardList") == null
        ) {
            setAddTechnicalStyle(member,categoryId,roomInfo);
        } else {
            HashMap userSkillCardList = (HashMap) member.getExtension().get("userSkillCardList");

            if (userSkillCardList == null || userSkillCardList.get(categoryId) == null) {
                setAddTechnicalStyle(member,categoryId,roomInfo);
            } else {
                HashMap cardInfo = (HashMap) userSkillCardList.get(categoryId);
                if (cardInfo == null || cardInfo.get("level") == null) {
                    setAddTechnicalStyle(member,categoryId,roomInfo);
                }else {
                    String level = (String) cardInfo.get("level");
                    if (TextUtils.isEmpty(level)) {
                        mMasterSign.setVisibility(GONE);
                        setAddTechnicalStyle(member,categoryId,roomInfo);
                    }else {
                        mMasterSign.setVisibility(VISIBLE);
                        mMasterSign.setText(level);
                        mMasterSign.setTextColor(Color.parseColor("#be9976"));
                        // Clearing the compound drawables removes the add icon that
                        // setAddTechnicalStyle may have set on the same label for an earlier
                        // occupant.
                        mMasterSign.setCompoundDrawables(null,null,null,null);
                        mMasterSign.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showUserTechnicalDialog(member,categoryId,roomInfo,true);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Only the seat of the logged-in account shows the "add skill card" prompt with its icon; for
     * every other seat, or with no logged-in account, the label is hidden. member.getAccount()
     * must be non-null.
     */
    private void setAddTechnicalStyle(ChatRoomMember member, String categoryId,ChatRoomInfo chatRoomInfo) {

        if (TextUtils.isEmpty(DemoCache.getAccount()) ||
                !member.getAccount().equals(DemoCache.getAccount())) {
            mMasterSign.setVisibility(GONE);
            return;
        }

        mMasterSign.setVisibility(VISIBLE);
        mMasterSign.setText(DemoCache.getContext().getString(R.string.msg_code_add_technical_on_mic));
        mMasterSign.setTextColor(Color.parseColor("#ccfefefe"));
        TextViewExtendsKt.setDrawableLeft(mMasterSign, R.mipmap.icon_mic_add_technical);
        mMasterSign.setOnClickListener(v -> {
            showUserTechnicalDialog(member,categoryId,chatRoomInfo,true);
        });
    }

    /**
     * Builds the card data first, then opens the editable AddUserTechnicalDialog for the user's
     * own seat and the read-only card dialog for anyone else. The own-seat path needs the context
     * to be an AppCompatActivity to obtain its fragment manager.
     */
    private void showUserTechnicalDialog(ChatRoomMember member, String categoryId,ChatRoomInfo chatRoomInfo,boolean fromChatRoom) {
        UserTechnicalListBean bean = buildBean(member,categoryId,chatRoomInfo);

        if (TextUtils.isEmpty(DemoCache.getAccount()) ||
                !member.getAccount().equals(DemoCache.getAccount())) {
           showCardInfo(bean);
        } else {
            AddUserTechnicalDialog dialog = new AddUserTechnicalDialog();
            dialog.setFromChatEdit(fromChatRoom);
            dialog.setEditTechnical(bean);
            dialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager());
        }
    }

    /*显示技能名片信息*/
    private void showCardInfo(UserTechnicalListBean bean) {
        // Plain, non-fragment dialog bound to this view's context and shown at once with the card
        // fields.
        BlackRoomOtherCardInfoDialog dialog = new BlackRoomOtherCardInfoDialog(getContext());
        dialog.setData(bean);
        dialog.show();
    }

    public int getLevel(){
        return mLevel;
    }

    @Override
    public boolean isOnMic(){
        return isOnMic;
    }

    @Override
    public boolean isEnable() {
        return mEnable;
    }

    @Override
    public boolean isMine() {
        // Returns false for an empty seat, because setEnable sets mChatRoomMember to null.
        return mChatRoomMember != null && mChatRoomMember.getAccount().equals(DemoCache.getAccount());
    }

    @Override
    public int getIndex(){
        return mIndex;
    }

    /**
     * Turns the seat back into an empty seat and clears name colour, rank background, heart beat,
     * magic, master label, countdown and svga. Passing enable=false marks it locked. For example,
     * NORMAL mode, ptype 1, index 8 with enable=false shows the boss badge and border with the
     * locked icon.
     */
    @Override
    public void setEnable(int index, boolean enable) {
        mEnable = enable;
        mUserLevelImage.setImageResource(0);
        mMagic.setVisibility(GONE);
        mMicIndexNumber.setVisibility(index == 0 ? GONE:VISIBLE);
        mMicIndexNumber.setText("" + index);
        mNickName.setTextColor(Color.parseColor("#4dffffff"));
        mNickName.setBackgroundResource(0);
        mHeartBeatLayout.setVisibility(GONE);
        isOnMic = false;
        stopAnim();
        mMicEnbaleView.setVisibility(GONE);
        mMasterSign.setVisibility(GONE);
        mCountDownLayout.setVisibility(GONE);
        iv_userlevel_svga.setVisibility(GONE);
        iv_userlevel_svga.stopAnimation(true);
        // Empty seat artwork is chosen by branch. NORMAL ptype 1 seat 0 shows the host style, and
        // seat 8 the boss style. DISPATCH seat 1 shows the dispatch boss style, which has no
        // locked variant. Any other seat gets the generic free artwork, where seat 0 always uses
        // the boss icon whatever mEnable is.
        if (mRoomMode == ChatRoomMould.NORMAL.getValue() && mRoomPType == 1 && index == 0) {
            mMicIndexNumber.setVisibility(VISIBLE);
            mMicIndexNumber.setText("");
            mMicIndexNumber.setBackgroundResource(R.mipmap.icon_label_host);

            mNickName.setText(DemoCache.getContext().getString(R.string.str_room_host));
            mBorder.setImageResource(R.mipmap.icon_room_host_border);
            mUserIcon.setImageResource(R.mipmap.icon_room_host_free);
        }else if (mRoomMode == ChatRoomMould.NORMAL.getValue() && mRoomPType == 1 && index == 8) {
            mMicIndexNumber.setVisibility(VISIBLE);
            mMicIndexNumber.setText("");
            mMicIndexNumber.setBackgroundResource(R.mipmap.icon_label_boss);

            mNickName.setText(DemoCache.getContext().getString(R.string.msg_code_chat_free_mic));
            mBorder.setImageResource(R.mipmap.icon_room_boss_border);
            mUserIcon.setImageResource(mEnable?R.mipmap.icon_room_boss_free:R.mipmap.icon_mic_locked);
        }else if (mRoomMode == ChatRoomMould.DISPATCH.getValue() && index == 1) {
            mUserIcon.setImageResource(R.mipmap.bg_paidan_mic_boss_free);
            mBorder.setImageResource(R.mipmap.bg_paidan_boss_mic_free);
            mNickName.setText(DemoCache.getContext().getString(R.string.msg_code_chat_paidan_boss_mic_free_text));
        } else {
            mNickName.setText(DemoCache.getContext().getString(R.string.msg_code_chat_free_mic));
            mBorder.setImageResource(R.mipmap.bg_mic_free);
            mUserIcon.setImageResource(index == 0?R.mipmap.icon_mic_boss:(mEnable?R.mipmap.icon_mic_default:R.mipmap.icon_mic_locked));
        }
        // Cleared last so that getChatRoomMember returns null and isMine returns false once the
        // seat is empty.
        mChatRoomMember = null;
    }

    /**
     * Must run before setEnable for the host, boss and dispatch empty seat styles to apply;
     * setData ignores these values and reads ptype from ChatRoomInfo instead.
     */
    public void setmRoomMode(int mRoomMode,int mRoomPType) {
        this.mRoomMode = mRoomMode;
        this.mRoomPType = mRoomPType;
    }

    /**
     * Shows the counter and reads this DDID's value from the bean's data map, using 0 when the map
     * or the key is missing; the value must be boxed as an Integer for the cast to work.
     * formatThousand then formats it for display.
     */
    public void setHeartBeatValue(HeartBeatInfoBean bean,String ddid) {
        mHeartBeatLayout.setVisibility(VISIBLE);
        int value = 0;
        if (bean.getData() != null) {
            if(bean.getData().containsKey(ddid)){
                value = (int) bean.getData().get(ddid);
            }
        }
        mHeartBeatValue.setText("" + Tools.formatThousand(value));
    }

    /**
     * A lighter reset than setEnable: it leaves the index label, border, heart beat, master label,
     * countdown, mEnable and mChatRoomMember unchanged, and only swaps the avatar, name and level
     * image.
     */
    public void setLeave(int index) {
        mUserIcon.setImageResource(index == 0?R.mipmap.icon_mic_boss:R.mipmap.icon_mic_default);
        mUserLevelImage.setImageResource(0);
        mMagic.setVisibility(GONE);
        mNickName.setBackgroundResource(0);
        mNickName.setText(DemoCache.getContext().getString(R.string.msg_code_chat_free_mic));
        isOnMic = false;
        stopAnim();
        mMicEnbaleView.setVisibility(GONE);
    }

    /**
     * Looks up the VIP frame by level. With an empty or null map, no entry, or a blank picture,
     * the level image view is left as it was. GIF pictures are played through Glide, and others go
     * through setImageUrl.
     */
    private void setLevelImage(int levelValue, Map<Integer, VipMicBean> vipMicBeans) {
        if(vipMicBeans != null && vipMicBeans.size() > 0) {
            VipMicBean vipMicBean = vipMicBeans.get(levelValue);
            if (vipMicBean != null && !TextUtils.isEmpty(vipMicBean.getPic())) {
                if (vipMicBean.getPic().endsWith(".gif") || vipMicBean.getPic().endsWith(".GIF")) {
                    Glide.with(DemoCache.getContext()).asGif().load(StaticData.formatImageUrl(vipMicBean.getPic())).into(mUserLevelImage);
                }else {
                    mUserLevelImage.setImageUrl(StaticData.formatImageUrl(StaticData.formatImageUrl(vipMicBean.getPic())));
                }
            }
        }
    }

    @Override
    public ChatRoomMember getChatRoomMember() {
        return mChatRoomMember;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mListener = l;
    }

    /**
     * Reads rmode from the room extension, returning 0 when the room, the extension or the key is
     * missing, or when the value is not an Integer.
     */
    private int getRoomMode(ChatRoomInfo chatRoomInfo) {
        int mode = 0;
        if (chatRoomInfo == null) {
            return mode;
        }

        if (chatRoomInfo.getExtension() == null || chatRoomInfo.getExtension().get("rmode") == null) {
            return mode;
        }

        try {
            mode = (int) chatRoomInfo.getExtension().get("rmode");
        } catch (Exception e) {
            e.printStackTrace();
            return mode;
        }

        return mode;
    }

    /**
     * Reads ptype the same way as getRoomMode, defaulting to 0; setData's branches treat 1, 2 and
     * 3 specially and any other value as a plain room.
     */
    private int getRoomPType(ChatRoomInfo chatRoomInfo) {
        int ptype = 0;
        if (chatRoomInfo == null) {
            return ptype;
        }

        if (chatRoomInfo.getExtension() == null || chatRoomInfo.getExtension().get("ptype") == null) {
            return ptype;
        }

        try {
            ptype = (int) chatRoomInfo.getExtension().get("ptype");
        } catch (Exception e) {
            e.printStackTrace();
            return ptype;
        }

        return ptype;
    }


    /**
     * Converts the integer categoryId from blackTeamRoomInfo into the string key used by
     * userSkillCardList, returning "" when it is absent. chatRoomInfo must be non-null.
     */
    private String getCategoryId(ChatRoomInfo chatRoomInfo) {
        if (chatRoomInfo.getExtension() != null && chatRoomInfo.getExtension().get("blackTeamRoomInfo") != null) {
            HashMap blackTeamRoomInfo = (HashMap) chatRoomInfo.getExtension().get("blackTeamRoomInfo");
            if (blackTeamRoomInfo != null && blackTeamRoomInfo.get("categoryId") != null) {
                return "" + (int)blackTeamRoomInfo.get("categoryId");
            }
        }
        return "";
    }


    private UserTechnicalListBean buildBean(ChatRoomMember member,String categoryId,ChatRoomInfo chatRoomInfo) {
        // Prefers the member record in ChatRoomMemberCache for this room, so the dialog reflects
        // the newest extension data and not the snapshot this seat was drawn with.
        if (chatRoomInfo != null && ChatRoomMemberCache.getInstance().getChatRoomMember(chatRoomInfo.getRoomId(),member.getAccount()) != null) {
            member = ChatRoomMemberCache.getInstance().getChatRoomMember(chatRoomInfo.getRoomId(),member.getAccount());
        }
        UserTechnicalListBean bean = new UserTechnicalListBean();
        // An empty categoryId becomes 0; any other value was produced by getCategoryId from an
        // int, so it parses.
        bean.setCategoryId(TextUtils.isEmpty(categoryId) ? 0 : Integer.parseInt(categoryId));

        if (member.getExtension() != null && member.getExtension().get("userSkillCardList") != null) {
            HashMap userSkillCardList = (HashMap) member.getExtension().get("userSkillCardList");

            if (userSkillCardList != null && userSkillCardList.get(categoryId) != null) {
                HashMap cardInfo = (HashMap) userSkillCardList.get(categoryId);
                if (cardInfo != null) {
                    // Each card field defaults to "" when absent, so the dialogs receive no null
                    // strings from this bean.
                    bean.setGameName(cardInfo.get("gameName") != null ? (String) cardInfo.get("gameName") : "");
                    bean.setLevel(cardInfo.get("level") != null ? (String) cardInfo.get("level") : "");
                    bean.setSvr(cardInfo.get("svr") != null ? (String) cardInfo.get("svr") : "");
                    bean.setIcon(cardInfo.get("icon") != null ? (String) cardInfo.get("icon") : "");
                    bean.setName(cardInfo.get("name") != null ? (String) cardInfo.get("name") : "");
                }
            }
        }
        return bean;
    }

}
