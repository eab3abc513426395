/*
 * Serializable data holder for one user's profile detail, with scalar fields, nested beans, lists
 * and a picture array. Nearly every accessor stores or returns the field as is. Only getCity and
 * getProvince substitute an empty string for null or empty values. Many flags are int codes or
 * strings of codes whose meaning comes from the field notes, and nothing here checks their ranges.
 */
package com.netease.nim.uikit.mode;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Because it implements Serializable, each nested object it holds must also be serializable, when
 * non-null, for Java serialization of this bean to succeed.
 */
public class GodDetailBean implements Serializable{
    /**
     * The user id is kept as a string, so comparisons between ids must use equals rather than ==.
     */
    private String uid;
    private String nickName;
    /**
     * age and sex read as 0 when never set; sex is a bare int code with no mapping in this class.
     */
    private int age;
    private int sex;
    private String country;
    private String city;          //陪玩师的城市
    private String province;          //陪玩师的所在省份
    private String headPic;
    private String specificSign;
    /**
     * An int flag rather than a boolean; this class does not interpret its values.
     */
    private int ifOnline; //是否在线
    private String roomId;//房间id
    /**
     * List fields stay null when unset, and their getters hand back the stored reference, so
     * callers need a null check before iterating.
     */
    private List<GodCategory> godCategoryList;
    private String[] wallPic;//封面图
    private GodGiftPoolBean userGiftPoolVo;//收礼信息
    private int ifCertAuth;//  0 未实名   1 成年人
    private String videoPic;//视频封面图
    private String videoUrl;//视频url
    private String glamourLevel;//魅力等级
    private String wealthLevel;//财富等级
    private int ifFollow;//0 未关注 1 已关注 2 互相关注
    private int fansNum;//粉丝数
    /**
     * A single comma-separated string; userLabelList carries labels as beans, and this class does
     * no conversion between the two.
     */
    private String userLabel;//标签用，号分割
    private List<MainTimbreBean> mainTimbreJson;//主音色
    private int ifGod;//是否陪玩师 0：否  1：是


    /**
     * These switches hold their codes as strings, so a check must compare with "1" rather than the
     * int 1.
     */
    private String charmHide;   //魅力隐形开关   0：关闭    1：打开
    private String wealthHide;   //财富隐形开关   0：关闭    1：打开


    /**
     * Free-form string; no unit or format is applied here.
     */
    private String serviceTime;//服务时长

    private String orderArea;//接单区域

    private String goodLocation;

    private String constellationName;//星座

    /**
     * Like userLabel, the string label fields sit beside lists of UserLabelBean, and setting one
     * never updates the other.
     */
    private String gameLabel;//游戏标签

    private String soundLabel;//声音标签

    private List<UserLabelBean> userLabelList;//用户个人标签

    private List<UserLabelBean> gameLabelList;//游戏标签

    private List<UserLabelBean> soundList;//声音标签

    private List<UserTechnicalListBean> userSkillCardList;//技能标签

    /**
     * Nested bean that stays null when absent.
     */
    private UserAvatarMicBean micShow;//头像框

    public String getCountry() {
        return country;
    }

    public int getIfGod() {
        return ifGod;
    }

    public void setIfGod(int ifGod) {
        this.ifGod = ifGod;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public List<UserTechnicalListBean> getUserSkillCardList() {
        return userSkillCardList;
    }

    public void setUserSkillCardList(List<UserTechnicalListBean> userSkillCardList) {
        this.userSkillCardList = userSkillCardList;
    }

    public List<UserLabelBean> getGameLabelList() {
        return gameLabelList;
    }

    public void setGameLabelList(List<UserLabelBean> gameLabelList) {
        this.gameLabelList = gameLabelList;
    }

    public List<UserLabelBean> getSoundList() {
        return soundList;
    }

    public void setSoundList(List<UserLabelBean> soundList) {
        this.soundList = soundList;
    }

    public UserAvatarMicBean getMicShow() {
        return micShow;
    }

    public void setMicShow(UserAvatarMicBean micShow) {
        this.micShow = micShow;
    }

    public List<UserLabelBean> getUserLabelList() {
        return userLabelList;
    }

    public void setUserLabelList(List<UserLabelBean> userLabelList) {
        this.userLabelList = userLabelList;
    }

    public String getConstellationName() {
        return constellationName;
    }

    public void setConstellationName(String constellationName) {
        this.constellationName = constellationName;
    }

    public String getGameLabel() {
        return gameLabel;
    }

    public void setGameLabel(String gameLabel) {
        this.gameLabel = gameLabel;
    }

    public String getSoundLabel() {
        return soundLabel;
    }

    public void setSoundLabel(String soundLabel) {
        this.soundLabel = soundLabel;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getOrderArea() {
        return orderArea;
    }

    public void setOrderArea(String orderArea) {
        this.orderArea = orderArea;
    }

    public String getGoodLocation() {
        return goodLocation;
    }

    public void setGoodLocation(String goodLocation) {
        this.goodLocation = goodLocation;
    }

    public String getCharmHide() {
        return charmHide;
    }

    public void setCharmHide(String charmHide) {
        this.charmHide = charmHide;
    }

    public String getWealthHide() {
        return wealthHide;
    }

    public void setWealthHide(String wealthHide) {
        this.wealthHide = wealthHide;
    }

    public int getIfCertAuth() {
        return ifCertAuth;
    }

    public void setIfCertAuth(int ifCertAuth) {
        this.ifCertAuth = ifCertAuth;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public GodGiftPoolBean getUserGiftPoolVo() {
        return userGiftPoolVo;
    }

    public void setUserGiftPoolVo(GodGiftPoolBean userGiftPoolVo) {
        this.userGiftPoolVo = userGiftPoolVo;
    }

    /**
     * Null and empty both come back as "", so callers can join city and province without null
     * checks; a null city with an empty province yields "" for both.
     */
    public String getCity() {
        return TextUtils.isEmpty(city)?"":city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Same null-to-empty rule as getCity; the other string getters can still return null.
     */
    public String getProvince() {
        return TextUtils.isEmpty(province)?"":province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Returns the stored array itself, so changes made through the returned array show up in this
     * bean.
     */
    public String[] getWallPic() {
        return wallPic;
    }

    /**
     * Keeps the passed array by reference, so later changes by the caller are visible here.
     */
    public void setWallPic(String[] wallPic) {
        this.wallPic = wallPic;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getSpecificSign() {
        return specificSign;
    }

    public void setSpecificSign(String specificSign) {
        this.specificSign = specificSign;
    }

    public int getIfOnline() {
        return ifOnline;
    }

    public void setIfOnline(int ifOnline) {
        this.ifOnline = ifOnline;
    }

    public List<GodCategory> getGodCategoryList() {
        return godCategoryList;
    }

    public void setGodCategoryList(List<GodCategory> godCategoryList) {
        this.godCategoryList = godCategoryList;
    }

    public String getGlamourLevel() {
        return glamourLevel;
    }

    public void setGlamourLevel(String glamourLevel) {
        this.glamourLevel = glamourLevel;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(String wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    /**
     * Returns the raw code, 0, 1 or 2 per the field note, without mapping it to a state.
     */
    public int getIfFollow() {
        return ifFollow;
    }

    public void setIfFollow(int ifFollow) {
        this.ifFollow = ifFollow;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public List<MainTimbreBean> getMainTimbreJson() {
        return mainTimbreJson;
    }

    public void setMainTimbreJson(List<MainTimbreBean> mainTimbreJson) {
        this.mainTimbreJson = mainTimbreJson;
    }

    /**
     * Builds a debug string from the field values; nested beans and lists print through their own
     * toString, and null fields print as null.
     */
    @Override
    public String toString() {
        // wallPic goes through Arrays.toString so its elements are printed instead of the array's
        // identity string.
        return "GodDetailBean{" +
                "uid='" + uid + '\'' +
                ", nickName='" + nickName + '\'' +
                ", age=" + age +
                ", sex=" + sex +
                ", country='" + country + '\'' +
                ", city='" + city + '\'' +
                ", province='" + province + '\'' +
                ", headPic='" + headPic + '\'' +
                ", specificSign='" + specificSign + '\'' +
                ", ifOnline=" + ifOnline +
                ", roomId='" + roomId + '\'' +
                ", godCategoryList=" + godCategoryList +
                ", wallPic=" + Arrays.toString(wallPic) +
                ", userGiftPoolVo=" + userGiftPoolVo +
                ", ifCertAuth=" + ifCertAuth +
                ", videoPic='" + videoPic + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", glamourLevel='" + glamourLevel + '\'' +
                ", wealthLevel='" + wealthLevel + '\'' +
                ", ifFollow=" + ifFollow +
                ", fansNum=" + fansNum +
                ", userLabel='" + userLabel + '\'' +
                ", mainTimbreJson=" + mainTimbreJson +
                ", charmHide='" + charmHide + '\'' +
                ", wealthHide='" + wealthHide + '\'' +
                ", serviceTime='" + serviceTime + '\'' +
                ", orderArea='" + orderArea + '\'' +
                ", goodLocation='" + goodLocation + '\'' +
                ", constellationName='" + constellationName + '\'' +
                ", gameLabel='" + gameLabel + '\'' +
                ", soundLabel='" + soundLabel + '\'' +
                ", userLabelList=" + userLabelList +
                ", gameLabelList=" + gameLabelList +
                ", soundList=" + soundList +
                ", userSkillCardList=" + userSkillCardList +
                ", micShow=" + micShow +
                '}';
    }
}
