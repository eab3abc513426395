/*
 * Integer codes 0 to 4, one per video scaling mode, kept distinct so callers can switch on the
 * chosen mode.
 */
package com.gartavo.qiudai.avchart.video.constant;

/**
 * @Description: 视频模式选择
 */
public class VideoConstant {

    public static final int VIDEO_SCALING_MODE_NONE = 0;

    public static final int VIDEO_SCALING_MODE_FIT = 1;

    public static final int VIDEO_SCALING_MODE_FILL_BLACK = 2;

    public static final int VIDEO_SCALING_MODE_FILL_SCALE = 3;

    public static final int VIDEO_SCALING_MODE_PK = 4;
}
