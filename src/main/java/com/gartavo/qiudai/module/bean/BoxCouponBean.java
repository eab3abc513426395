/*
 * Coupon record holding a name, number and id, type codes, a discount amount, a validity window as
 * two longs and a checked flag. It is Parcelable, so it can be passed between components in a
 * Parcel. writeToParcel and the Parcel constructor handle all twelve fields in the same order and
 * with matching types. CREATOR rebuilds instances through that constructor, so any field added
 * must be written and read at the same position in both places.
 */
package com.gartavo.qiudai.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BoxCouponBean implements Parcelable {

    private int categoryType;
    private String couponName;
    /**
     * Start of the validity window; validEtime holds the end.
     */
    private long validStime;
    private int couponType;
    /**
     * Discount amount as a double. No range or sign check is made here.
     */
    private double discountSub;
    private String couponNo;
    private int discountType;
    private long validEtime;
    private String couponId;
    private int openType;
    /**
     * Selection flag. It travels through the Parcel as one byte, 1 for true and 0 for false.
     */
    private boolean icChecked;
    /**
     * Last field both written and read, so it marks the end of the Parcel layout.
     */
    private int timeType;

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public long getValidStime() {
        return validStime;
    }

    public void setValidStime(long validStime) {
        this.validStime = validStime;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public double getDiscountSub() {
        return discountSub;
    }

    public void setDiscountSub(double discountSub) {
        this.discountSub = discountSub;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public long getValidEtime() {
        return validEtime;
    }

    public void setValidEtime(long validEtime) {
        this.validEtime = validEtime;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public boolean isIcChecked() {
        return icChecked;
    }

    public void setIcChecked(boolean icChecked) {
        this.icChecked = icChecked;
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, only values in order. If couponType and discountType
        // were written in swapped order, they would come back swapped.
        dest.writeInt(this.categoryType);
        dest.writeString(this.couponName);
        dest.writeLong(this.validStime);
        dest.writeInt(this.couponType);
        dest.writeDouble(this.discountSub);
        dest.writeString(this.couponNo);
        dest.writeInt(this.discountType);
        dest.writeLong(this.validEtime);
        dest.writeString(this.couponId);
        dest.writeInt(this.openType);
        // A boolean is stored as a byte so the reader can restore it with readByte.
        dest.writeByte(this.icChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.timeType);
    }

    /**
     * Leaves numbers at 0, strings null and icChecked false until the setters run.
     */
    public BoxCouponBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; CREATOR is its only caller here.
     */
    protected BoxCouponBean(Parcel in) {
        this.categoryType = in.readInt();
        this.couponName = in.readString();
        this.validStime = in.readLong();
        this.couponType = in.readInt();
        this.discountSub = in.readDouble();
        this.couponNo = in.readString();
        this.discountType = in.readInt();
        this.validEtime = in.readLong();
        this.couponId = in.readString();
        this.openType = in.readInt();
        // Any non-zero byte reads back as true.
        this.icChecked = in.readByte() != 0;
        this.timeType = in.readInt();
    }

    /**
     * The Parcelable mechanism looks up this public static field by name to rebuild instances and
     * typed arrays.
     */
    public static final Creator<BoxCouponBean> CREATOR = new Creator<BoxCouponBean>() {
        @Override
        public BoxCouponBean createFromParcel(Parcel source) {
            return new BoxCouponBean(source);
        }

        @Override
        public BoxCouponBean[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new BoxCouponBean[size];
        }
    };
}
