// Stand-in for ZoomPreviewPicture (com.previewlibrary): opens the preview screen (GPreviewActivity) on the given
// pictures at the given index.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.VideoClickListener;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {
    /** Number: the screen shows "current/total"; Dot is not drawn by the stand-in. */
    public enum IndicatorType {
        Dot, Number
    }

    /** The open preview's video listener (a listener cannot travel in the Intent). */
    public static VideoClickListener videoClickListener;

    private final Activity activity;
    private final Intent intent;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> imgUrls) {
        intent.putParcelableArrayListExtra(GPreviewActivity.KEY_ITEMS, new ArrayList<>(imgUrls));
        return this;
    }

    public GPreviewBuilder setUserFragment(Class<? extends BasePhotoFragment> fragmentClass) {
        intent.putExtra(GPreviewActivity.KEY_FRAGMENT, fragmentClass.getName());
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(GPreviewActivity.KEY_INDEX, currentIndex);
        return this;
    }

    /** Single fling (a tap closes the screen) is how the stand-in screen always behaves. */
    public GPreviewBuilder setSingleFling(boolean isSingleFling) {
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(GPreviewActivity.KEY_TYPE, type);
        return this;
    }

    public GPreviewBuilder setOnVideoPlayerListener(VideoClickListener listener) {
        videoClickListener = listener;
        return this;
    }

    public void start() {
        activity.startActivity(intent);
    }
}
