/*
 * Renders one seat in the voice-room seat grid, either filled by a chat-room member or shown as
 * free or locked. setData fills the seat from the member plus room-wide inputs: seat index,
 * channel config, VIP frame map, heart-beat totals, count-down list and room info. setEnable and
 * setLeave return it to an empty state. Seat 0 is the host seat and is styled apart from numbered
 * seats. The room mode comes from two places: setData reads it from the room extension, while
 * setEnable uses the value last given to setmRoomMode, so that setter must run before setEnable
 * for dispatch styling.
 */
package com.gartavo.qiudai.avchart.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.HeartBeatInfoBean;
import com.gartavo.qiudai.avchart.model.MicTimerCountDownInfoBean;
import com.gartavo.qiudai.avchart.model.VipMicBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 麦位view
 */
public class MicItemBlackView extends MicItemBaseView {

    private TextView mMicIndexNumber;
    private RelativeLayout mRootLayout;
    private RelativeLayout mHeartBeatLayout;
    private TextView mHeartBeatValue;
    private ImageView mBorder;//麦位框
    /**
     * VIP id copied from the member's "vipId" extension in setData; it keeps its last value after
     * the seat is emptied.
     */
    private int mLevel;
    private MImageView mUserLevelImage;//用户等级
    private TextView mMasterSign;
    /**
     * Room mode stored by setmRoomMode and read only by setEnable; it defaults to 0 until set.
     */
    private int mRoomMode;

    public MicItemBlackView(Context context) {
        this(context, null);
    }

    public MicItemBlackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicItemBlackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Binds child views from the inflated layout and forwards avatar taps to mListener with this
     * seat view as the argument, so callers can read its index and member.
     */
    @Override
    void initView() {
        mUserIcon = findViewById(com.solbevex.nuanting.R.id.iv_user);
        mUserLevelImage = findViewById(com.solbevex.nuanting.R.id.iv_userlevel);
        mNickName = findViewById(com.solbevex.nuanting.R.id.tv_nickname);
        mMicLayout = findViewById(R.id.layout_mic);
        mLottieAnimationView = findViewById(R.id.anim_voice);
        mMicEnbaleView = findViewById(com.solbevex.nuanting.R.id.iv_mic_enable);
        mMagic = (MImageView) findViewById(com.solbevex.nuanting.R.id.iv_magic);
        mMagicLayout = findViewById(R.id.layout_magic);
        mHeartBeatLayout = findViewById(com.solbevex.nuanting.R.id.layout_heart_beat);
        mHeartBeatValue = findViewById(com.solbevex.nuanting.R.id.tv_heart_beat);
        mMicIndexNumber = findViewById(com.solbevex.nuanting.R.id.tv_number);
        mBorder = findViewById(com.solbevex.nuanting.R.id.iv_border);
        mMasterSign = findViewById(R.id.tv_master_sign);
        mRootLayout = findViewById(R.id.root_layout);
        mCountDownLayout = findViewById(com.solbevex.nuanting.R.id.layout_countdown);
        mCountDownTv = findViewById(R.id.tv_countdown);
        mUserIcon.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(MicItemBlackView.this);
            }
        });
    }

    /**
     * Returns at once for a null member, so a null never clears a seat; use setEnable or setLeave
     * for that. channelConfig is dereferenced for every seat except seat 0, and super.setData runs
     * first so the base class handles the count-down list before this method applies its own
     * styling.
     */
    public void setData(ChatRoomMember member, int index, ChannelConfig channelConfig, Map<Integer, VipMicBean> vipIcons, HeartBeatInfoBean heartBeatInfoBean,List<MicTimerCountDownInfoBean> mCountDownTimerBeans,ChatRoomInfo chatRoomInfo) {
        if (member == null) {
            return;
        }
        super.setData(member,index,mCountDownTimerBeans);

        // The root layout's params object is edited in place below; only the host seat changes
        // width (wrap content) and, in dispatch mode, height.
        ViewGroup.LayoutParams params = mRootLayout.getLayoutParams();

        this.mIndex = index;
        this.mChatRoomMember = member;
        if (TextUtils.isEmpty(member.getAvatar())) {
            mUserIcon.setImageResource(R.mipmap.nim_avatar_default);
        } else {
            mUserIcon.setImageUrl(member.getAvatar());
        }
        int vipId = 0;

        //公卿位
        if (index == 0) {
            mNickName.setText(DemoCache.getContext().getString(R.string.msg_code_chat_master_title) + member.getNick());
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

            mMicEnbaleView.setVisibility(View.GONE);
            mMicIndexNumber.setVisibility(View.GONE);

            //只有派单模式下才显示接单人数
            if(getRoomMode(chatRoomInfo) == ChatRoomMould.DISPATCH.getValue()){
                // In dispatch mode the host seat grows to 115dp so the order-count label below the
                // name has room.
                params.height = Tools.dip2px(DemoCache.getContext(),115);

                if(chatRoomInfo!=null&&chatRoomInfo.getExtension()!=null&&chatRoomInfo.getExtension().get("orderCount")!=null){
                    // Defaults to "0" so a non-String "orderCount" value, which makes the cast
                    // throw, still shows a count of 0 instead of failing the bind.
                    String orderCount = "0";
                    try {
                        orderCount = (String) chatRoomInfo.getExtension().get("orderCount");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mMasterSign.setVisibility(View.VISIBLE);
                    mMasterSign.setText(String.format(DemoCache.getContext().getString(R.string.msg_code_chat_dispatch_count),orderCount));
                }else{
                    mMasterSign.setVisibility(View.GONE);
                }
            }else{
                mMasterSign.setVisibility(View.GONE);
            }
        } else {
            mNickName.setText(member.getNick());
            // Numbered seats cap the name at 50dp so long nicknames do not widen the grid cell.
            mNickName.setMaxWidth(Tools.dip2px(getContext(), 50));

            // The mic-disabled badge shows when the channel config reports audio disabled.
            mMicEnbaleView.setVisibility(channelConfig.isDisAudio() ? View.VISIBLE : View.GONE);
            mMicIndexNumber.setText(index + "");
            mMasterSign.setVisibility(View.GONE);
        }
        mNickName.setTextColor(Color.parseColor("#ffffff"));
        // Marks the seat occupied and enabled; isOnMic and isEnable report these flags until
        // setEnable or setLeave clears them.
        isOnMic = true;
        mEnable = true;
        if (heartBeatInfoBean != null) {
            // The heart-beat map is keyed by the id derived from the member account, not by the
            // account itself.
            setHeartBeatValue(heartBeatInfoBean, Tools.getDDIDForAccount(mChatRoomMember.getAccount()));
        } else {
            mHeartBeatLayout.setVisibility(View.GONE);
        }

        // The member extension is a raw Map; a non-Integer "vipId" value would fail the unboxing
        // cast here.
        Map extension = member.getExtension();
        if (extension != null && extension.containsKey("vipId")) {
            vipId = (int) extension.get("vipId");
            mLevel = vipId;
        }
        if (extension != null && extension.containsKey("isMoonTop10")) {
            try {
                int  isMoonTop10 = (int) extension.get("isMoonTop10");
                if(isMoonTop10==1){
                    // Only a value of 1 sets the name background. Nothing here clears it for other
                    // values, so a reused view relies on setLeave or setEnable to reset it.
                    mNickName.setBackgroundResource(R.mipmap.icon_moon_mic_name_bg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A per-member "resetMicPic" map overrides the VIP frame. Its entry under key "2" is
        // loaded as an animated GIF when it ends in .gif or .GIF, and set as a URL otherwise. A
        // null extension or a value of the wrong type throws inside this try, and the catch falls
        // back to the VIP frame.
        try {
            Log.e("zmz","麦位框:"+extension);
            HashMap resetMicPic = (HashMap) extension.get("resetMicPic");
            if (resetMicPic != null) {
                String pic = (String) resetMicPic.get("2");
                if(!TextUtils.isEmpty(pic) && (pic.endsWith(".gif")||pic.endsWith(".GIF"))){
                    Glide.with(DemoCache.getContext()).asGif().load(StaticData.formatImageUrl(pic)).into(mUserLevelImage);
                }else{
                    mUserLevelImage.setImageUrl(pic);
                }
            } else {
                setLevelImage(vipId, vipIcons);
            }
        } catch (Exception e) {
            setLevelImage(vipId, vipIcons);
        }
    }

    /**
     * Returns the VIP id recorded by the latest setData that carried a "vipId" entry.
     */
    public int getLevel() {
        return mLevel;
    }

    @Override
    public boolean isOnMic() {
        return isOnMic;
    }

    @Override
    public boolean isEnable() {
        return mEnable;
    }

    /**
     * False for an empty seat, because setEnable nulls the member; otherwise true when the member
     * account equals the logged-in account.
     */
    @Override
    public boolean isMine() {
        return mChatRoomMember != null && mChatRoomMember.getAccount().equals(DemoCache.getAccount());
    }

    @Override
    public int getIndex() {
        return mIndex;
    }

    /**
     * Fully empties the seat. It clears the frame, magic, heart-beat, master sign and count-down,
     * greys the name and drops the member reference. The flag decides the icon: for seat 3, true
     * shows the default mic and false the locked one. Seat 0 always shows the host icon, and in
     * dispatch mode seat 1 gets its own free-seat art and text.
     */
    @Override
    public void setEnable(int index, boolean enabel) {
        mEnable = enabel;
        mUserLevelImage.setImageResource(0);
        mMagic.setVisibility(View.GONE);
        mMicIndexNumber.setVisibility(index==0?View.GONE:View.VISIBLE);
        mMicIndexNumber.setText(index + "");
        mNickName.setTextColor(Color.parseColor("#4dffffff"));
        mNickName.setBackgroundResource(0);
        mHeartBeatLayout.setVisibility(View.GONE);
        isOnMic = false;
        stopAnim();
        mMicEnbaleView.setVisibility(View.GONE);
        mMasterSign.setVisibility(View.GONE);
        mCountDownLayout.setVisibility(View.GONE);
        if(mRoomMode == ChatRoomMould.DISPATCH.getValue() && index==1){
            mUserIcon.setImageResource(R.mipmap.bg_paidan_mic_boss_free);
            mBorder.setImageResource(R.mipmap.bg_paidan_boss_mic_free);
            mNickName.setText(DemoCache.getContext().getString(R.string.msg_code_chat_paidan_boss_mic_free_text));
        }else{
            mNickName.setText(DemoCache.getContext().getString(R.string.msg_code_chat_free_mic));
            mBorder.setImageResource(R.mipmap.bg_mic_free);
            mUserIcon.setImageResource(index==0?R.mipmap.icon_mic_boss:mEnable ?  R.mipmap.icon_mic_default : R.mipmap.icon_mic_locked);
        }
        // Dropping the member makes getChatRoomMember return null and isMine return false until
        // the next setData.
        mChatRoomMember = null;
    }

    /**
     * Call this before setEnable; setData does not update the field.
     */
    public void setmRoomMode(int mRoomMode) {
        this.mRoomMode = mRoomMode;
    }

    /**
     * Shows the heart-beat badge with the member's value from the map. A null map or a missing id
     * shows 0; for example, data {id: 12345} passes 12345 to Tools.formatThousand.
     */
    public void setHeartBeatValue(HeartBeatInfoBean heartBeatInfoBean, String ddid) {
        mHeartBeatLayout.setVisibility(View.VISIBLE);
        int value = 0;
        if (heartBeatInfoBean.getData() != null && heartBeatInfoBean.getData().containsKey(ddid)) {
            value = heartBeatInfoBean.getData().get(ddid);
        }
        mHeartBeatValue.setText(Tools.formatThousand(value) + "");
    }

    /**
     * A lighter reset than setEnable. It resets the icon, frame, magic, name background and text,
     * and the on-mic flag. It keeps mEnable, the member reference, the seat border, the master
     * sign, the heart-beat badge and the count-down as they are.
     */
    public void setLeave(int index) {
        mUserIcon.setImageResource(index==0?R.mipmap.icon_mic_boss:R.mipmap.icon_mic_default);
        mUserLevelImage.setImageResource(0);
        mMagic.setVisibility(View.GONE);
        mNickName.setBackgroundResource(0);
        mNickName.setText(DemoCache.getContext().getString(R.string.msg_code_chat_free_mic));
        isOnMic = false;
        stopAnim();
        mMicEnbaleView.setVisibility(View.GONE);
    }

    /**
     * Looks up the frame by VIP id. An empty map or a missing entry with no picture leaves the
     * current image unchanged; GIF suffixes load through Glide as animations.
     */
    private void setLevelImage(int vipId, Map<Integer, VipMicBean> vipIcons) {
        if (vipIcons != null && vipIcons.size() > 0) {
            VipMicBean vipMicBean = vipIcons.get(vipId);
            if (vipMicBean != null && !TextUtils.isEmpty(vipMicBean.getPic())) {
                if (vipMicBean.getPic().endsWith(".gif")||vipMicBean.getPic().endsWith(".GIF")) {
                    Glide.with(DemoCache.getContext()).asGif().load(StaticData.formatImageUrl(vipMicBean.getPic())).into(mUserLevelImage);
                } else {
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
    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Reads "rmode" from the room extension. It returns 0 when the room, extension or key is
     * missing, or when the value is not an Integer, because the cast failure is caught.
     */
    private int getRoomMode(ChatRoomInfo chatRoomInfo){
        int rmode = 0;
        if(chatRoomInfo!=null&&chatRoomInfo.getExtension()!=null&&chatRoomInfo.getExtension().get("rmode")!=null){
            try {
                rmode = (int) chatRoomInfo.getExtension().get("rmode");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rmode;
    }

    /**
     * The base class presumably inflates this layout, and initView relies on the view ids it
     * contains.
     */
    @Override
    int getLayoutResId() {
        return R.layout.view_mic_item;
    }
}
