/*
 * Holds one advertisement's fields and passes them between Android components through a Parcel.
 * writeToParcel writes the eleven fields in a fixed order. The protected Parcel constructor reads
 * them back in that same order, and CREATOR calls it when the system rebuilds an AdBean. Each
 * write must be matched at the same position by a read of the same type: writeInt with readInt,
 * writeLong with readLong, writeString with readString.
 */
package com.gartavo.qiudai.main.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 广告bean
 */

public class AdBean implements Parcelable {

    private String companyAppCode;
    private String companyCode;
    private int countdownTime;//展示时长
    private long displayFrequency;//展示频率
    /**
     * No unit or time base is fixed for startTime and endTime, and the class does not check that
     * startTime is before endTime, so callers that rely on that order must check it themselves.
     */
    private long endTime;
    private long id;
    private String name;//广告标题
    private String pic;//广告图片
    private long startTime;
    private int type;//广告类型
    private String url;//广告跳转地址

    public String getCompanyAppCode() {
        return companyAppCode;
    }

    public void setCompanyAppCode(String companyAppCode) {
        this.companyAppCode = companyAppCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public int getCountdownTime() {
        return countdownTime;
    }

    public void setCountdownTime(int countdownTime) {
        this.countdownTime = countdownTime;
    }

    public long getDisplayFrequency() {
        return displayFrequency;
    }

    public void setDisplayFrequency(long displayFrequency) {
        this.displayFrequency = displayFrequency;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns 0 because the parcel carries only strings and numbers, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is a contract with the Parcel constructor. A new field must be written and
        // read at the same position in both methods, or every later field reads the wrong bytes.
        dest.writeString(this.companyAppCode);
        dest.writeString(this.companyCode);
        dest.writeInt(this.countdownTime);
        dest.writeLong(this.displayFrequency);
        dest.writeLong(this.endTime);
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeLong(this.startTime);
        dest.writeInt(this.type);
        dest.writeString(this.url);
    }

    /**
     * A bean built this way has null strings and zero numbers until its setters are called.
     */
    public AdBean() {
    }

    /**
     * A string written as null by writeString comes back as null from readString.
     */
    protected AdBean(Parcel in) {
        this.companyAppCode = in.readString();
        this.companyCode = in.readString();
        this.countdownTime = in.readInt();
        this.displayFrequency = in.readLong();
        this.endTime = in.readLong();
        this.id = in.readLong();
        this.name = in.readString();
        this.pic = in.readString();
        this.startTime = in.readLong();
        this.type = in.readInt();
        this.url = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild AdBean instances. newArray returns a
     * typed array of the requested size with every entry null.
     */
    public static final Parcelable.Creator<AdBean> CREATOR = new Parcelable.Creator<AdBean>() {
        @Override
        public AdBean createFromParcel(Parcel source) {
            return new AdBean(source);
        }

        @Override
        public AdBean[] newArray(int size) {
            return new AdBean[size];
        }
    };
}
