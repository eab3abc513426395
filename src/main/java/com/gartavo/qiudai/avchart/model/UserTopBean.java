/*
 * Carries one user's ranking entry, with profile fields, two gift scores and a nested ExtInfoBean,
 * and turns level strings and VIP ids into drawable ids for badges. Both badge methods build a
 * resource name and hand it to getMipmap, which looks it up by reflection in R.mipmap, so a name
 * with no matching drawable yields 0 instead of an error. They read only their arguments, not the
 * bean's own fields, so callers pass the level or vipId in.
 */
package com.gartavo.qiudai.avchart.model;

import android.text.TextUtils;

import com.gartavo.qiudai.R;

import java.io.Serializable;

public class UserTopBean implements Serializable {
    private String uid;
    private String nickname;
    private String avatar;
    private int sex;
    private int vipId;
    private int giftInScore;
    private int giftOutScore;
    private ExtInfoBean extInfo;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public int getGiftInScore() {
        return giftInScore;
    }

    public void setGiftInScore(int giftInScore) {
        this.giftInScore = giftInScore;
    }

    public int getGiftOutScore() {
        return giftOutScore;
    }

    public void setGiftOutScore(int giftOutScore) {
        this.giftOutScore = giftOutScore;
    }

    public ExtInfoBean getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(ExtInfoBean extInfo) {
        this.extInfo = extInfo;
    }

    /**
     * Level badge for a level such as "3_2": type 1 gives the wealth icon icon_caifu_3_2, any other
     * type the glamour icon icon_meili_3_2. No level, "0_0" or an unknown name give 0 (no image).
     */
    public int getResImg(String level, int type) {
        if (TextUtils.isEmpty(level) || "0_0".equals(level)) {
            return 0;
        }
        // type is compared only to 1, so 2 or any other value picks the glamour prefix; level is
        // appended unchanged, with no trimming or case change, so it must match the drawable
        // name's suffix exactly.
        return getMipmap((type == 1 ? "icon_caifu_" : "icon_meili_") + level);
    }

    /**
     * VIP badge icon_vip_<vipId>; 0 (no image) for no VIP or an unknown id.
     */
    public int getVipImgRes(int vipId) {
        // A vipId of 0 or below skips the lookup; for 5 the name looked up is icon_vip_5.
        return vipId > 0 ? getMipmap("icon_vip_" + vipId) : 0;
    }

    private static int getMipmap(String name) {
        try {
            // R.mipmap holds one public static int per mipmap resource, so getField finds it by
            // name and getInt(null) reads it because the field is static; a missing name throws
            // NoSuchFieldException.
            return R.mipmap.class.getField(name).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Extra display data for the entry; its hide flags are Strings here, unlike the int wealthHide
     * and charmHide of UserCardInfo.
     */
    public static class ExtInfoBean implements Serializable {
        private String wealthHide;
        private String charmHide;
        private String weathInfo;
        private String glamourInfo;

        public String getWealthHide() {
            return wealthHide;
        }

        public void setWealthHide(String wealthHide) {
            this.wealthHide = wealthHide;
        }

        public String getCharmHide() {
            return charmHide;
        }

        public void setCharmHide(String charmHide) {
            this.charmHide = charmHide;
        }

        public String getWeathInfo() {
            return weathInfo;
        }

        public void setWeathInfo(String weathInfo) {
            this.weathInfo = weathInfo;
        }

        public String getGlamourInfo() {
            return glamourInfo;
        }

        public void setGlamourInfo(String glamourInfo) {
            this.glamourInfo = glamourInfo;
        }
    }
}
