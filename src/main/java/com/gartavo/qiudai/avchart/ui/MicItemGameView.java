/*
 * A seat view for a game room, with an avatar, a game-state icon and a mic-disabled icon. setData
 * fills the seat from a chat room member and from the channel's seat index and mic flag. It then
 * looks up the member in a map of game players, keyed by the id Tools.getDDIDForAccount derives
 * from the account, to choose the state icon. setEnable empties the seat again, and isOnMic
 * reports the flag the two methods set.
 */
package com.gartavo.qiudai.avchart.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.model.ChangeGameMemberBean;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.MicTimerCountDownInfoBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;
import java.util.Map;

public class MicItemGameView extends MicItemBaseView{
    private ImageView mGameState;

    public MicItemGameView(Context context) {
        this(context, null);
    }

    public MicItemGameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicItemGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void initView() {
        mGameState = findViewById(R.id.iv_game_state);

        mUserIcon = findViewById(com.solbevex.nuanting.R.id.iv_user);
        mMicLayout = findViewById(R.id.layout_mic);
        mLottieAnimationView = findViewById(R.id.anim_voice);
        mMicEnbaleView = findViewById(com.solbevex.nuanting.R.id.iv_mic_enable);
        mMagic = findViewById(com.solbevex.nuanting.R.id.iv_magic);
        mMagicLayout = findViewById(R.id.layout_magic);
        mCountDownLayout = findViewById(com.solbevex.nuanting.R.id.layout_countdown);
        mCountDownTv = findViewById(R.id.tv_countdown);
        mUserIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(MicItemGameView.this);
                }
            }
        });
    }

    @Override
    public RoundedImageView getmUserIcon() {
        return mUserIcon;
    }

    @Override
    public void setmUserIcon(RoundedImageView mUserIcon) {
        this.mUserIcon = mUserIcon;
    }


    @Override
    int getLayoutResId() {
        return R.layout.view_mic_game_item;
    }

    /**
     * Returns at once on a null member. map and channel are dereferenced, so they must not be
     * null. The seat index comes from channel, not from a parameter.
     */
    public void setData(ChatRoomMember chatRoomMember, ChannelConfig channel, Map<String,ChangeGameMemberBean> map, List<MicTimerCountDownInfoBean> micCountdown,int authority) {
        if (chatRoomMember == null) {
            return;
        }
        super.setData(chatRoomMember, channel.getIndex(),micCountdown);
        mIndex = channel.getIndex();
        mChatRoomMember = chatRoomMember;
        if (TextUtils.isEmpty(chatRoomMember.getAvatar())) {
            mUserIcon.setImageResource(R.mipmap.nim_avatar_default);
        } else {
            mUserIcon.setImageUrl(chatRoomMember.getAvatar());
        }

        String ddid = Tools.getDDIDForAccount(chatRoomMember.getAccount());
        // 游戏玩家都走这
        if (map.containsKey(ddid)){
            ChangeGameMemberBean gameMember = map.get(ddid);
          // Online players see the prepared icon when their state is 0 and the in-game icon for
          // any other state. Offline players have the icon hidden, but its image is still set.
          mGameState.setVisibility(gameMember.isOnline() ? VISIBLE : GONE);
          if (gameMember.getState() == 0){
              mGameState.setImageResource(R.mipmap.icon_live_mode_game_prepared);
          } else {
              mGameState.setImageResource(R.mipmap.icon_live_mode_game_ingame);
          }
        } else { // 不是游戏玩家
            // Members missing from the map get the not-prepared icon, and it is shown only when
            // authority is 0.
            mGameState.setVisibility(authority == 0 ? VISIBLE : GONE);
            mGameState.setImageResource(R.mipmap.icon_live_mode_game_notprepared);
        }

        // The mic-disabled display follows the channel's microphone flag through the base class
        // setDisAudio.
        setDisAudio(channel.isMicrophone());

        isOnMic = true;
        mEnable = true;
    }

    /**
     * Only a seat other than 0 that is disabled gets the locked icon; seat 0 always gets the
     * default icon. The member reference is dropped and the state icon and countdown are hidden.
     */
    public void setEnable(int index,boolean enable){
        mEnable = enable;
        mUserIcon.setImageResource(index != 0 && !enable ? R.mipmap.icon_mic_locked
                : R.mipmap.icon_mic_default);
        mMagic.setVisibility(View.GONE);
        isOnMic = false;
        stopAnim();
        mMicEnbaleView.setVisibility(View.GONE);
        mChatRoomMember = null;
        mGameState.setVisibility(GONE);
        mCountDownLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean isOnMic() {
        return isOnMic;
    }

    public ChatRoomMember getChatRoomMember() {
        return mChatRoomMember;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    private void updateMicView(int index,ChatRoomMember mChatRoomMember){

    }

}
