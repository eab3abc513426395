/*
 * Holds a flat record of ten string fields and two long time values behind plain getters and
 * setters, and makes it Parcelable so a whole record can travel inside an Intent or Bundle.
 * writeToParcel and the Parcel constructor must visit the fields in the same fixed order, because
 * a Parcel stores only values and no field names. CREATOR is the hook Android calls to rebuild
 * single instances and arrays from a Parcel.
 */
package com.gartavo.qiudai.module.uc.guild.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GuildApplyQuitBean implements Parcelable {

    private String applayId;
    /**
     * Amounts are kept as Strings, so no parsing or rounding happens here and any formatting is
     * left to whoever reads them.
     */
    private String applayPrice;
    private String contact;
    /**
     * Both time values default to 0 when never set, and that 0 is written and read back unchanged.
     */
    private long endTime;
    private String identity;
    private String proportion;
    private String sociatyName;
    private long startTime;
    private String status;
    private String uid;
    /**
     * The two fee fields are written and read last, after uid, so the order in both parcel methods
     * must keep them at the end.
     */
    private String procedureFee;
    private String serviceFee;


    public String getProcedureFee() {
        return procedureFee;
    }

    public void setProcedureFee(String procedureFee) {
        this.procedureFee = procedureFee;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getApplayId() {
        return applayId;
    }

    public void setApplayId(String applayId) {
        this.applayId = applayId;
    }

    public String getApplayPrice() {
        return applayPrice;
    }

    public void setApplayPrice(String applayPrice) {
        this.applayPrice = applayPrice;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getSociatyName() {
        return sociatyName;
    }

    public void setSociatyName(String sociatyName) {
        this.sociatyName = sociatyName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and longs are written and no file descriptors go into the
        // parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here has a matching read at the same position in the Parcel constructor;
        // swapping any two lines shifts every later field.
        dest.writeString(this.applayId);
        dest.writeString(this.applayPrice);
        dest.writeString(this.contact);
        dest.writeLong(this.endTime);
        dest.writeString(this.identity);
        dest.writeString(this.proportion);
        dest.writeString(this.sociatyName);
        dest.writeLong(this.startTime);
        dest.writeString(this.status);
        dest.writeString(this.uid);
        dest.writeString(this.procedureFee);
        dest.writeString(this.serviceFee);

    }

    /**
     * Leaves every string null and both times 0; writeString accepts null, so an empty bean can
     * still be parcelled.
     */
    public GuildApplyQuitBean() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; the two longs sit at
     * positions four and eight.
     */
    protected GuildApplyQuitBean(Parcel in) {
        this.applayId = in.readString();
        this.applayPrice = in.readString();
        this.contact = in.readString();
        this.endTime = in.readLong();
        this.identity = in.readString();
        this.proportion = in.readString();
        this.sociatyName = in.readString();
        this.startTime = in.readLong();
        this.status = in.readString();
        this.uid = in.readString();
        this.procedureFee = in.readString();
        this.serviceFee = in.readString();

    }

    /**
     * Android looks up this static field by name to unparcel the class, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<GuildApplyQuitBean> CREATOR = new Creator<GuildApplyQuitBean>() {
        @Override
        public GuildApplyQuitBean createFromParcel(Parcel source) {
            return new GuildApplyQuitBean(source);
        }

        @Override
        public GuildApplyQuitBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, for the framework
            // to fill.
            return new GuildApplyQuitBean[size];
        }
    };
}
