/*
 * Describes one picture or video for IThumbViewInfo: an image url, an optional video url, and the
 * on-screen bounds of the image. It moves as a Parcel: writeToParcel writes the three fields, and
 * CREATOR reads them back through the protected Parcel constructor.
 */
package com.gartavo.qiudai.main.model;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class GodPicOrVedioBean implements IThumbViewInfo {

    public GodPicOrVedioBean(String url) {
        this.url = url;
    }

    /**
     * The video url comes first and the image url second, the reverse of the field order.
     */
    public GodPicOrVedioBean(String videoUrl, String url) {
        this.url = url;
        this.videoUrl = videoUrl;
    }

    private String url;
    private Rect mBounds; // 这张图片的位置
    private String videoUrl;

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setBounds(Rect mBounds) {
        this.mBounds = mBounds;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes url, then bounds, then videoUrl. The Parcel constructor must read in exactly this
        // order, or the strings land in the wrong fields.
        dest.writeString(this.url);
        dest.writeParcelable(this.mBounds, flags);
        dest.writeString(this.videoUrl);
    }

    protected GodPicOrVedioBean(Parcel in) {
        this.url = in.readString();
        // Rect's class loader is needed to rebuild the bounds; a null bounds written above reads
        // back as null.
        this.mBounds = in.readParcelable(Rect.class.getClassLoader());
        this.videoUrl = in.readString();
    }

    public static final Parcelable.Creator<GodPicOrVedioBean> CREATOR = new Parcelable.Creator<GodPicOrVedioBean>() {
        @Override
        public GodPicOrVedioBean createFromParcel(Parcel source) {
            return new GodPicOrVedioBean(source);
        }

        @Override
        public GodPicOrVedioBean[] newArray(int size) {
            return new GodPicOrVedioBean[size];
        }
    };
}
