/*
 * Holds profile data (avatar, its audit status and days, birthday, constellation, nickname, sex,
 * category and play-type lists, and a step number) and lets it pass between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor move the fields in one fixed order.
 * CREATOR is what the platform calls to rebuild an object from that stream. The two nested classes
 * are plain Serializable holders for the list entries, which is what lets writeList and readList
 * carry them.
 */
package com.gartavo.qiudai.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

import java.util.ArrayList;
import java.util.List;

public class ImproveDataBean implements Parcelable {
    private String avatar;
    private int avatarAuditStatus;
    private int step;

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /**
     * A null or empty avatar is replaced by "" and stored back, so this call and every later call
     * never return null.
     */
    public String getAvatar() {

        if (TextUtils.isEmpty(avatar)){
            avatar = "";
        }

        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAvatarAuditStatus() {
        return avatarAuditStatus;
    }

    public void setAvatarAuditStatus(int avatarAuditStatus) {
        this.avatarAuditStatus = avatarAuditStatus;
    }

    public int getAuditAvatarDays() {
        return auditAvatarDays;
    }

    public void setAuditAvatarDays(int auditAvatarDays) {
        this.auditAvatarDays = auditAvatarDays;
    }

    private int auditAvatarDays;
    private String birthday;
    private int constellation;
    private String nickName;
    /**
     * Defaults to -1 for objects built with the no-arg constructor; the Parcel constructor
     * overwrites it with the value that was written.
     */
    private int sex = -1;
    private List<CategoryIdBean> categoryId;
    private List<PlayTypeBean> playType;
    public ImproveDataBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other shifts every later field. For example, swapping the birthday and nickName writes would
     * put the nickname into birthday here.
     */
    protected ImproveDataBean(Parcel in) {
        avatar = in.readString();
        avatarAuditStatus = in.readInt();
        auditAvatarDays = in.readInt();
        birthday = in.readString();
        constellation = in.readInt();
        nickName = in.readString();
        sex = in.readInt();
        // Fresh lists are created before reading, so both lists are non-null after unparcelling.
        categoryId = new ArrayList<>();
        in.readList(categoryId, CategoryIdBean.class.getClassLoader());
        playType = new ArrayList<>();
        in.readList(playType, PlayTypeBean.class.getClassLoader());
    }

    /**
     * Platform entry point that rebuilds an instance from a Parcel and allocates arrays of this
     * type.
     */
    public static final Creator<ImproveDataBean> CREATOR = new Creator<ImproveDataBean>() {
        @Override
        public ImproveDataBean createFromParcel(Parcel in) {
            return new ImproveDataBean(in);
        }

        @Override
        public ImproveDataBean[] newArray(int size) {
            return new ImproveDataBean[size];
        }
    };

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getConstellation() {
        return constellation;
    }

    public void setConstellation(int constellation) {
        this.constellation = constellation;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public List<CategoryIdBean> getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(List<CategoryIdBean> categoryId) {
        this.categoryId = categoryId;
    }

    public List<PlayTypeBean> getPlayType() {
        return playType;
    }

    public void setPlayType(List<PlayTypeBean> playType) {
        this.playType = playType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeInt(avatarAuditStatus);
        dest.writeInt(auditAvatarDays);
        dest.writeString(birthday);
        dest.writeInt(constellation);
        dest.writeString(nickName);
        dest.writeInt(sex);
        dest.writeList(categoryId);
        dest.writeList(playType);
    }

    /**
     * List entry pairing a category name with a numeric id; it is Serializable so a Parcel list
     * can hold it.
     */
    public static class CategoryIdBean implements Serializable {

        private String categoryName;

        public CategoryIdBean() {
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        private int categoryId;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }
    }

    /**
     * List entry pairing a numeric id with a play-type name; it is Serializable for the same
     * reason as CategoryIdBean.
     */
    public static class PlayTypeBean implements Serializable {

        private int id;
        private String playTypeName;

        public PlayTypeBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPlayTypeName() {
            return playTypeName;
        }

        public void setPlayTypeName(String playTypeName) {
            this.playTypeName = playTypeName;
        }

    }
}
