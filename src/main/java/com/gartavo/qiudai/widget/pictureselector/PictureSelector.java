/*
 * create binds an activity, openGallery starts a PictureSelectionModel, and its forResult opens
 * the system picker through startActivityForResult. The picks come back in the intent the activity
 * gets in onActivityResult, and obtainMultipleResult turns that intent into a list of LocalMedia
 * paths.
 */
package com.gartavo.qiudai.widget.pictureselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.gartavo.qiudai.widget.pictureselector.config.PictureMimeType;
import com.gartavo.qiudai.widget.pictureselector.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures or videos through the system's document picker and reads what was picked back
 * from the result as LocalMedia.
 */
public final class PictureSelector {
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * mimeType is PictureMimeType.ofImage() or ofVideo().
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType);
    }

    /** The picked media of a picker's result; empty when nothing was picked. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        ClipData clip = data.getClipData();
        // A multi-item pick comes back as ClipData and a single pick may come back only through
        // getData, so that is the fallback; with neither, the list stays empty.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                list.add(media(clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            list.add(media(data.getData()));
        }
        return list;
    }

    private static LocalMedia media(Uri uri) {
        LocalMedia media = new LocalMedia();
        // A file uri becomes a plain path (its path part only); any other scheme, such as content,
        // keeps the whole uri string.
        media.setPath("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
        return media;
    }

    /** The picker's options, set in a chain and used by forResult. */
    public static final class PictureSelectionModel {
        private final Activity mActivity;
        private final int mMimeType;
        /**
         * Starts at 1, so without maxSelectNum the picker allows one item.
         */
        private int mMaxSelectNum = 1;

        PictureSelectionModel(Activity activity, int mimeType) {
            mActivity = activity;
            mMimeType = mimeType;
        }

        public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
            return this;
        }

        public PictureSelectionModel theme(int themeStyleId) {
            return this;
        }

        public PictureSelectionModel minSelectNum(int minSelectNum) {
            return this;
        }

        public PictureSelectionModel maxSelectNum(int maxSelectNum) {
            mMaxSelectNum = maxSelectNum;
            return this;
        }

        public PictureSelectionModel imageSpanCount(int imageSpanCount) {
            return this;
        }

        public PictureSelectionModel selectionMode(int selectionMode) {
            return this;
        }

        public PictureSelectionModel previewVideo(boolean previewVideo) {
            return this;
        }

        public PictureSelectionModel isCamera(boolean isCamera) {
            return this;
        }

        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(mMimeType == PictureMimeType.TYPE_VIDEO ? "video/*" : "image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectNum > 1);
            // The picks come back to this activity's onActivityResult under requestCode.
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
