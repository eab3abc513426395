/*
 * Holds one video submission: a picture string, the video URL string, an int review status and a
 * remark, each behind a plain getter/setter pair with no checks between them.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class UserVideoReviewBean implements Serializable {

    private String videoPic;
    /**
     * Reads 0 when never set, while the String fields read null.
     */
    private int videoStatus;
    private String videoRemark;
    private String videoUrl;

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public String getVideoRemark() {
        return videoRemark;
    }

    public void setVideoRemark(String videoRemark) {
        this.videoRemark = videoRemark;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
