/*
 * Base ViewHolder for chat room message rows, where each subclass binds one IMMessage. Sender data
 * comes from ChatRoomMemberCache, looked up by the message's session id and a user id.
 * buildUserExt or getLevel copies the member's extension map into the protected fields. The
 * setRoleImg, setNewerImg, setCFImg, setMLImg, setVipImg and setNickName helpers then read those
 * fields into the row's views. The fields are the state these two groups share, so a subclass must
 * fill them for the current message before it calls any set* helper.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/**
 * 聊天室消息ViewHolder基类
 */
public abstract class ChatRoomBaseHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the item view so subclasses can load resources without being passed a Context.
     */
    protected Context context;

    public ChatRoomBaseHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }
    /**
     * Each subclass fills its views from one message; a recycled holder gets a different message
     * on every call.
     */
    public abstract void bindView(IMMessage data);

    /**
     * Sender fields carried from buildUserExt/getLevel to the set* helpers. The holder is reused
     * across messages, so each parse writes defaults for missing keys rather than leaving a value
     * from an earlier row.
     */
    protected String userHeadUrl;
    protected String nickname;
    protected int mBubbleType;
    protected int mBubbleLevel;
    protected int mBubbleTop;
    protected String mBubbleNo;
    protected String mWealthLevel;
    protected String mGlamourLevel;
    protected int vipLevel;
    protected boolean mShowNew;
    protected int mRoleId;
    protected int wealthLevel;

    /**
     * Outcomes: no cached member gives setDef plus empty avatar and nickname. A member with a null
     * or empty extension keeps its avatar and nickname but takes setDef defaults. Otherwise each
     * extension key is parsed into its field below.
     */
    protected void buildUserExt(IMMessage data, String uid) {
        ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(data.getSessionId(), uid);
        if (member != null) {
            userHeadUrl = member.getAvatar();
            nickname = member.getNick();
            Map<String, Object> extension = member.getExtension();
            if (extension != null && extension.size() != 0) {
                // Level values are strings of the form "a_b". wealthHide is compared through
                // String.valueOf, so a number 1 and a string "1" both hide the level. Example:
                // wealthLevel "3_2" with wealthHide "1" gives mWealthLevel "".
                if (extension.containsKey("wealthLevel")) {
                    String temp = extension.get("wealthLevel").toString();
                    mWealthLevel = temp;
                    if (!TextUtils.isEmpty(temp) && !temp.equals("0_0")) {
                        if (extension.containsKey("wealthHide") && "1".equals(String.valueOf(extension.get("wealthHide")))) {//如果开启了隐身,不显示财富等级
                            mWealthLevel = "";
                        } else {
                            mWealthLevel  = temp;
                        }
                    }
                } else {
                    mWealthLevel = "";
                }
                // As with wealth, an absent glamourLevel key gives "", so a holder reused for
                // another message does not show the old one.
                if (extension.containsKey("glamourLevel")) {
                    String temp = extension.get("glamourLevel").toString();
                    mGlamourLevel = temp;
                    if (!TextUtils.isEmpty(temp) && !temp.equals("0_0")) {
                        if (extension.containsKey("charmHide") && "1".equals(String.valueOf(extension.get("charmHide")))) {//如果开启了隐身,不显示魅力等级
                            mGlamourLevel = "";
                        } else {
                            mGlamourLevel = temp;
                        }
                    } else {
                        mGlamourLevel = "";
                    }
                } else {
                    mGlamourLevel = "";
                }
                // vipId must be numeric text; it is parsed outside any try, so a value such as
                // "abc" throws out of buildUserExt.
                if (extension.containsKey("vipId")) {
                    String vipId = extension.get("vipId").toString();
                    vipLevel = Integer.valueOf(vipId);
                } else {
                    vipLevel = 0;
                }
                // Bubble data needs both bubbleType and bubbleLevel. bubbleNo is read too, and if
                // it is missing the null toString throws, which the catch turns into all four
                // bubble defaults. bubbleTop is optional.
                if (extension.containsKey("bubbleType") && extension.containsKey("bubbleLevel")) {
                    try {
                        String bubbleId = extension.get("bubbleType").toString();
                        mBubbleNo = extension.get("bubbleNo").toString();
                        mBubbleType = Integer.valueOf(bubbleId);
                        mBubbleLevel = Integer.valueOf(extension.get("bubbleLevel").toString());
                        if (extension.containsKey("bubbleTop")) {
                            mBubbleTop = Integer.valueOf(extension.get("bubbleTop").toString());
                        }
                    } catch (Exception ex) {
                        mBubbleType = 0;
                        mBubbleLevel = 0;
                        mBubbleTop = 0;
                        mBubbleNo = "";
                    }
                } else {
                    mBubbleType = 0;
                    mBubbleLevel = 0;
                    mBubbleTop = 0;
                    mBubbleNo = "";
                }
                // The casts need roleId stored as an Integer and rechargeNewer as a Boolean. Any
                // other type, for example roleId held as a String, throws ClassCastException, and
                // then both role and new-user flag fall back to 0/false.
                try {
                    if (extension.get("roleId") != null) {
                        mRoleId = (Integer) extension.get("roleId");
                    }
                    if (extension.get("rechargeNewer") != null) {
                        mShowNew = (boolean) extension.get("rechargeNewer");
                    }
                } catch (Exception e) {
                    mRoleId = 0;
                    mShowNew = false;
                }
            } else {
                setDef();
            }
        } else {
            setDef();
            userHeadUrl = "";
            nickname = "";
        }
    }

    /**
     * Resets every extension-derived field but leaves userHeadUrl and nickname alone; buildUserExt
     * clears those itself when the member is missing.
     */
    private void setDef() {
        mBubbleType = 0;
        mBubbleLevel = 0;
        mBubbleTop = 0;
        mBubbleNo = "";
        mWealthLevel = "";
        mGlamourLevel = "";
        vipLevel = 0;
        mShowNew = false;
        mRoleId = 0;
    }

    /**
     * 获取用户扩展关键属性（角色，财富等级，魅力等级，VIP等级），拼接SpannableString用使用
     */
    protected String getLevel(IMMessage data, String userId) {
        // Builds space-separated bracketed tags in a fixed order: role, new user, guoqi, wealth,
        // glamour, vip. For example, roleId 3, rechargeNewer true, wealthLevel "5_1", vipId "2"
        // and GUOQING_ON false give "[admin] [mxbb] [caifu_5_1] [vip_2] ". It also rewrites
        // mWealthLevel, vipLevel and the bubble fields, but not mRoleId, mShowNew or
        // mGlamourLevel.
        StringBuilder sb = new StringBuilder();
        ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(data.getSessionId(), userId);
        if (member != null) {
            Map<String, Object> extension = member.getExtension();
            if (extension != null && extension.size() != 0) {
                int roleId = 0;
                try {
                    if (extension.get("roleId") != null) {
                        roleId = (Integer) extension.get("roleId");
                    }
                } catch (Exception e) {
                    roleId = 0;
                }
                // Only roles 1 to 5 add a tag; 0, 6 and any other value add nothing.
                switch (roleId) {
                    case 1:
                        sb.append("[creator] ");
                        break;
                    case 2:
                        sb.append("[super] ");
                        break;
                    case 3:
                        sb.append("[admin] ");
                        break;
                    case 4:
                        sb.append("[service] ");
                        break;
                    case 5:
                        sb.append("[ddj] ");
                        break;
                }

                if (extension.containsKey("rechargeNewer")) {
                    if (extension.get("rechargeNewer") != null) {
                        if ((boolean) extension.get("rechargeNewer")) {
                            sb.append("[mxbb] ");
                        }
                    }
                }

                if (extension.containsKey("wealthLevel")) {
                    String temp = extension.get("wealthLevel").toString();
                    // Unlike in buildUserExt, wealthHide only suppresses the tag here;
                    // mWealthLevel keeps the raw value.
                    mWealthLevel = temp;
                    if (!TextUtils.isEmpty(temp) && !temp.equals("0_0")) {
                        if (StaticData.GUOQING_ON) {
                            // The part before the first underscore is parsed as an int, and only
                            // while GUOQING_ON; "3_0" qualifies, "2_9" does not. A non-numeric
                            // first part throws.
                            if (temp.contains("_")&& Integer.parseInt(temp.split("_")[0]) >= 3) {
                                sb.append("[guoqi] ");
                            }
                        }
                        if (!extension.containsKey("wealthHide") || !"1".equals(String.valueOf(extension.get("wealthHide")))) {//如果开启了隐身,不显示财富等级
                            sb.append("[caifu_" + temp + "] ");
                        }
                    }
                }

                if (extension.containsKey("glamourLevel")) {
                    String temp = extension.get("glamourLevel").toString();
                    if (!TextUtils.isEmpty(temp) && !temp.equals("0_0")) {
                        if (!extension.containsKey("charmHide") || !"1".equals(String.valueOf(extension.get("charmHide")))) {//如果开启了隐身,不显示魅力等级
                            sb.append("[meili_" + temp + "] ");
                        }
                    }
                }
                if (extension.containsKey("vipId")) {
                    String vipId = extension.get("vipId").toString();
                    vipLevel = Integer.valueOf(vipId);
                    // vipId "0" still updates vipLevel but adds no tag.
                    if (vipLevel > 0) {
                        sb.append("[vip_" + vipId + "] ");
                    }
                }

                if (extension.containsKey("bubbleType") && extension.containsKey("bubbleLevel")) {
                    try {
                        String bubbleId = extension.get("bubbleType").toString();
                        mBubbleNo = extension.get("bubbleNo").toString();
                        mBubbleType = Integer.valueOf(bubbleId);
                        mBubbleLevel = Integer.valueOf(extension.get("bubbleLevel").toString());
                        if (extension.containsKey("bubbleTop")) {
                            mBubbleTop = Integer.valueOf(extension.get("bubbleTop").toString());
                        }
                    } catch (Exception ex) {
                        mBubbleType = 0;
                        mBubbleLevel = 0;
                        mBubbleTop = 0;
                        mBubbleNo = "";
                    }
                } else {
                    mBubbleType = 0;
                    mBubbleLevel = 0;
                    mBubbleTop = 0;
                    mBubbleNo = "";
                }
            }
        } else {
            // Without a member only the bubble fields are reset; the level fields keep what they
            // held.
            mBubbleType = 0;
            mBubbleLevel = 0;
            mBubbleTop = 0;
            mBubbleNo = "";
        }
        return sb.toString();
    }

    protected void setRoleImg(ImageView roleImg) {
        switch (this.mRoleId) {
            case 1:
                roleImg.setImageResource(R.mipmap.icon_fz);
                break;
            case 2:
                roleImg.setImageResource(R.mipmap.icon_cg);
                break;
            case 3:
                roleImg.setImageResource(R.mipmap.icon_gl);
                break;
            case 4:
                roleImg.setImageResource(R.mipmap.icon_admin_service);
                break;
            case 5:
                roleImg.setImageResource(R.mipmap.icon_admin_daidaijiang);
                break;
            default:
                roleImg.setImageResource(0);
                break;
        }
        // Roles 0 and 6 hide the view and roles 1 to 5 show their icons. Any other role clears the
        // image through resource 0 but leaves the view visible.
        roleImg.setVisibility(mRoleId == 0 || mRoleId == 6 ? View.GONE : View.VISIBLE);
    }

    protected void setNewerImg(ImageView newImg) {
        // Visibility and image both follow mShowNew, so a hidden view also drops its drawable.
        newImg.setVisibility(mShowNew ? View.VISIBLE : View.GONE);
        newImg.setImageResource(mShowNew ? R.mipmap.icon_mx : 0);
    }

    protected void setCFImg(ImageView cFImg) {
        // Tools.getResImg turns the level string into a drawable id; this call passes 1 and
        // setMLImg passes 2. An id of 0 means no image, and the view is hidden.
        int mwealthLevel = Tools.getResImg(this.mWealthLevel, 1);
        cFImg.setImageResource(mwealthLevel);
        cFImg.setVisibility(mwealthLevel == 0 ? View.GONE : View.VISIBLE);
    }

    protected void setMLImg(ImageView mLImg) {
        int mglamourLevel = Tools.getResImg(this.mGlamourLevel, 2);
        mLImg.setImageResource(mglamourLevel);
        mLImg.setVisibility(mglamourLevel == 0 ? View.GONE : View.VISIBLE);
    }

    protected void setVipImg(ImageView vipImg) {
        // As with the level badges, a resource id of 0 for the VIP level hides the view.
        int vipLevel = Tools.getVipImgRes(this.vipLevel);
        vipImg.setImageResource(Tools.getVipImgRes(this.vipLevel));
        vipImg.setVisibility(vipLevel == 0 ? View.GONE : View.VISIBLE);
    }

    protected void setNickName(TextView nickName) {
        nickName.setText(nickname);
    }

}
