/*
 * Plain int codes for openGallery: 1 for pictures and 2 for videos; forResult checks only for
 * TYPE_VIDEO.
 */
package com.gartavo.qiudai.widget.pictureselector.config;

/**
 * The kinds of media the picker offers.
 */
public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }
}
