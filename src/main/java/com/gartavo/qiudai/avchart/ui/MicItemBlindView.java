/*
 * Renders one seat in blind-date mode. Seat 0 is the host; seats 1–4 are styled as girl seats and
 * 5–8 as boy seats. setData binds a member and, for numbered seats, shows heart values and the
 * partner-choice state from BlindRoomInfoBean. setEnable and setLeave return the seat to a free or
 * locked placeholder. The hat, heart-value, chosen-text and light setters update the live seat
 * between binds, and setChosedText uses the index stored by the last setData.
 */
package com.gartavo.qiudai.avchart.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.activity.LivePlayerBaseActivity;
import com.gartavo.qiudai.avchart.model.BlindRoomHeartValueBean;
import com.gartavo.qiudai.avchart.model.BlindRoomInfoBean;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.MicTimerCountDownInfoBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.List;
import java.util.Map;

/**
 * 相亲模式麦位view
 */
public class MicItemBlindView extends MicItemBaseView {

    private RelativeLayout mChosePartner;
    private ImageView mHatInBlindMode;
    private TextView mHearValue;

    public MicItemBlindView(Context context) {
        this(context, null);
    }

    public MicItemBlindView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicItemBlindView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Binds children and sets the mic area to 70×90dp and the voice animation to 65×65dp. The
     * casts require the mic area's parent to be a LinearLayout and the animation's parent a
     * RelativeLayout in view_mic_blind_item.
     */
    @Override
    void initView() {
        mUserIcon = findViewById(com.solbevex.nuanting.R.id.iv_user);
        mNickName = findViewById(com.solbevex.nuanting.R.id.tv_nickname);
        mMicLayout = findViewById(R.id.layout_mic);
        mLottieAnimationView = findViewById(R.id.anim_voice);
        mMicEnbaleView = findViewById(com.solbevex.nuanting.R.id.iv_mic_enable);
        mMagic = (MImageView) findViewById(com.solbevex.nuanting.R.id.iv_magic);
        mMagicLayout = findViewById(R.id.layout_magic);
        mHearValue = findViewById(R.id.tv_heart_value);
        mChosePartner = findViewById(R.id.layout_chose_partner);
        mHatInBlindMode = findViewById(R.id.iv_hat_in_blind);
        mCountDownLayout = findViewById(com.solbevex.nuanting.R.id.layout_countdown);
        mCountDownTv = findViewById(R.id.tv_countdown);
        mUserIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(MicItemBlindView.this);
                }
            }
        });

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mMicLayout.getLayoutParams();
        RelativeLayout.LayoutParams lottieParams = (RelativeLayout.LayoutParams) mLottieAnimationView.getLayoutParams();
        params.width = Tools.dip2px(getContext(), 70);
        params.height = Tools.dip2px(getContext(), 90);
        lottieParams.width = Tools.dip2px(getContext(), 65);
        lottieParams.height = Tools.dip2px(getContext(), 65);
    }

    @Override
    public RoundedImageView getmUserIcon() {
        return mUserIcon;
    }

    @Override
    public void setmUserIcon(RoundedImageView mUserIcon) {
        this.mUserIcon = mUserIcon;
    }

    /**
     * Ignores a null member. channelConfig must be non-null because its microphone flag is passed
     * to setDisAudio at the end, and super.setData runs first so the base class sees the
     * count-down list before the seat is styled.
     */
    public void setData(ChatRoomMember member, int index, BlindRoomInfoBean blindRoomInfoBean, ChannelConfig channelConfig,List<MicTimerCountDownInfoBean> mCountDownTimerBeans) {
        if (member == null) {
            return;
        }
        super.setData(member, index, mCountDownTimerBeans);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mMicLayout.getLayoutParams();
        LinearLayout.LayoutParams nickNameParams = (LinearLayout.LayoutParams) mNickName.getLayoutParams();

        this.mIndex = index;
        this.mChatRoomMember = member;

        // Heart-value data is keyed by this derived id rather than by the account.
        String ddid = Tools.getDDIDForAccount(member.getAccount());

        if (TextUtils.isEmpty(member.getAvatar())) {
            mUserIcon.setImageResource(R.mipmap.nim_avatar_default);
        } else {
            mUserIcon.setImageUrl(member.getAvatar());
        }

        //公卿位
        if (index == 0) {
            mNickName.setText(DemoCache.getContext().getString(R.string.msg_code_chat_master_title) + member.getNick());
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            nickNameParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // Numbered seats show "index.nick", e.g. "3.Amy"; the heart value shows only once the
            // room state is above 0.
            mNickName.setText(index + "." + member.getNick());
            params.width = Tools.dip2px(getContext(), 70);
            params.height = Tools.dip2px(getContext(), 90);
            mNickName.setMaxWidth(Tools.dip2px(getContext(), 50));
            mHearValue.setVisibility(blindRoomInfoBean != null && blindRoomInfoBean.getState()>0 ? View.VISIBLE : View.GONE);
            setUpViewForBlind(index, ddid, blindRoomInfoBean);
        }

        // Layout params were edited in place above; setting them back makes the new sizes take
        // effect.
        mNickName.setLayoutParams(nickNameParams);
        mMicLayout.setLayoutParams(params);
        isOnMic = true;
        mEnable = true;
        setDisAudio(channelConfig.isMicrophone());
    }

    /**
     * Called only for seats 1 and up, so index <= 4 means seats 1–4 get girl styling and the rest
     * boy styling. A missing id in the heart map shows "0". In the CHOSE state the chooser overlay
     * appears and the name becomes, e.g., "3." plus the not-chosen text. A null bean only hides
     * the chooser.
     */
    private void setUpViewForBlind(int index, String ddid, BlindRoomInfoBean blindRoomInfoBean) {

        mHearValue.setBackgroundResource(index <= 4 ? R.mipmap.icon_blind_girl_heart_value : R.mipmap.icon_blind_boy_heart_value);
        mNickName.setBackgroundResource(index <= 4 ? R.mipmap.icon_blind_name_bg_girl : R.mipmap.icon_blind_name_bg_boy);

        if (blindRoomInfoBean != null) {
            Map<String, BlindRoomHeartValueBean> data = blindRoomInfoBean.getData();

            if (data != null && data.containsKey(ddid)) {
                mHearValue.setText(Tools.formatTenthousand1(data.get(ddid).getHeart(),"W") + "");
            }else{
                mHearValue.setText(0+"");
            }
            if (blindRoomInfoBean.getState() == LivePlayerBaseActivity.BlindState.CHOSE.getValue()) {
                mChosePartner.setVisibility(View.VISIBLE);
                mNickName.setText(index + ".".concat(DemoCache.getContext().getString(R.string.msg_code_chat_blind_no_choose)));
            } else {
                mChosePartner.setVisibility(View.GONE);
            }

        } else {
            setLight();
        }

    }

    /**
     * Empties the seat and hides chooser, hat, magic and heart value. Seats 1–4 and 5–8 get
     * numbered girl or boy placeholder text, background and icon; any other index, including 0,
     * gets the generic free-mic text. The icon set at the start is overwritten for seats 1–8, and
     * the flag picks the default or locked icon.
     */
    @Override
    public void setEnable(int index, boolean enabel) {
        mEnable = enabel;
        mUserIcon.setImageResource(index==0?R.mipmap.icon_mic_boss:mEnable ?  R.mipmap.icon_mic_default : R.mipmap.icon_mic_locked);
        mChosePartner.setVisibility(View.GONE);
        mHatInBlindMode.setVisibility(View.GONE);
        mMagic.setVisibility(View.GONE);
        mHearValue.setVisibility(View.GONE);
        if (index >0&&index < 5) {
            mNickName.setText(index + DemoCache.getContext().getString(R.string.msg_code_chat_blind_girl_mic));
            mNickName.setBackgroundResource(R.mipmap.icon_blind_name_bg_girl);
            mUserIcon.setImageResource(mEnable ? R.mipmap.icon_blind_mic_default_girl : R.mipmap.icon_mic_locked);
            // The heart background is set while hidden so the right gender style is already in
            // place when setData shows it again.
            mHearValue.setBackgroundResource(R.mipmap.icon_blind_girl_heart_value);
        }else if(index >= 5 && index <= 8){
            mNickName.setText(index + DemoCache.getContext().getString(R.string.msg_code_chat_blind_boy_mic));
            mNickName.setBackgroundResource(R.mipmap.icon_blind_name_bg_boy);
            mUserIcon.setImageResource(mEnable ? R.mipmap.icon_blind_mic_default_boy : R.mipmap.icon_mic_locked);
            mHearValue.setBackgroundResource(R.mipmap.icon_blind_boy_heart_value);
        }else{
            mNickName.setText(DemoCache.getContext().getString(R.string.msg_code_chat_free_mic));
        }
        isOnMic = false;
        stopAnim();
        mMicEnbaleView.setVisibility(View.GONE);
        mChatRoomMember = null;
        mCountDownLayout.setVisibility(View.GONE);
    }

    /**
     * Lighter than setEnable: it keeps mEnable, the member reference and the count-down. For seat
     * 0 or indexes above 8 the name text is left as it was.
     */
    public void setLeave(int index) {
        mUserIcon.setImageResource(index==0?R.mipmap.icon_mic_boss:R.mipmap.icon_mic_default);
        mChosePartner.setVisibility(View.GONE);
        mHatInBlindMode.setVisibility(View.GONE);
        mMagic.setVisibility(View.GONE);
        if (index > 0 && index < 5) {
            mNickName.setText(index + DemoCache.getContext().getString(R.string.msg_code_chat_blind_girl_mic));
        }else if(index >= 5 && index <= 8){
            mNickName.setText(index + DemoCache.getContext().getString(R.string.msg_code_chat_blind_boy_mic));
        }
        mHearValue.setVisibility(View.GONE);
        isOnMic = false;
        stopAnim();
        mMicEnbaleView.setVisibility(View.GONE);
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
     * Formats through Tools.formatTenthousand1 with a "W" suffix, matching the value shown by
     * setData.
     */
    public void setHeartValue(int value) {
        mHearValue.setText(Tools.formatTenthousand1(value,"W")+ "");
    }

    /**
     * Prefixes the index stored by the last setData, giving e.g. "5.Chosen text".
     */
    public void setChosedText(String content) {
        mNickName.setText(mIndex + "." + content);
    }

    public void setLight() {
        mChosePartner.setVisibility(View.GONE);
    }

    /**
     * Shows the hat and picks a girl or boy image for levels 1–3; any other level still shows the
     * view with whatever image it held before.
     */
    public void setHat(boolean isGirl, int hatLevel) {
        mHatInBlindMode.setVisibility(View.VISIBLE);
        switch (hatLevel) {
            case 1:
                mHatInBlindMode.setImageResource(isGirl ? R.mipmap.icon_hat_girl_level_1 : R.mipmap.icon_hat_boy_level_1);
                break;
            case 2:
                mHatInBlindMode.setImageResource(isGirl ? R.mipmap.icon_hat_girl_level_2 : R.mipmap.icon_hat_boy_level_2);
                break;
            case 3:
                mHatInBlindMode.setImageResource(isGirl ? R.mipmap.icon_hat_girl_level_3 : R.mipmap.icon_hat_boy_level_3);
                break;
        }
    }

    public void setHatVisable(boolean visable) {
        mHatInBlindMode.setVisibility(visable ? View.VISIBLE : View.GONE);
    }

    @Override
    int getLayoutResId() {
        return R.layout.view_mic_blind_item;
    }
}
