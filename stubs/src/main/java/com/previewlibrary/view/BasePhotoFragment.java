// Stand-in for ZoomPreviewPicture (com.previewlibrary): one page of the preview screen: a picture, shown through
// ZoomMediaLoader's loader, and a play button, shown for videos only, that asks to play the video. A subclass that
// inflates its own layout gives it an ImageView with the id "photoView" and a view with the id "btnVideo".
package com.previewlibrary.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

public class BasePhotoFragment extends Fragment {
    public static final String KEY_ITEM = "key_item";

    protected ImageView imageView;
    protected View btnVideo;
    private IThumbViewInfo beanViewInfo;

    public IThumbViewInfo getBeanViewInfo() {
        return beanViewInfo;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(inflater.getContext());
        // A plain ImageView, so the picture cannot be pinch-zoomed, unlike the library's page,
        // whose picture view zooms.
        imageView = new ImageView(inflater.getContext());
        page.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        ImageView play = new ImageView(inflater.getContext());
        play.setImageResource(android.R.drawable.ic_media_play);
        btnVideo = play;
        page.addView(play, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return page;
    }

    private View findByName(View view, String idName) {
        return view.findViewById(getResources().getIdentifier(idName, "id", requireContext().getPackageName()));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        beanViewInfo = requireArguments().getParcelable(KEY_ITEM);
        if (imageView == null) {
            imageView = (ImageView) findByName(view, "photoView");
            btnVideo = findByName(view, "btnVideo");
        }
        imageView.setOnClickListener(v -> requireActivity().finish());
        String videoUrl = beanViewInfo.getVideoUrl();
        btnVideo.setVisibility(TextUtils.isEmpty(videoUrl) ? View.GONE : View.VISIBLE);
        btnVideo.setOnClickListener(v -> {
            if (GPreviewBuilder.videoClickListener != null) {
                GPreviewBuilder.videoClickListener.onPlayerVideo(videoUrl);
            }
        });
        IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
        if (loader == null) {
            return;
        }
        // The library's page shows a loading spinner and hides it once the picture is ready; this
        // stub has no spinner, so onResourceReady does nothing.
        MySimpleTarget target = new MySimpleTarget() {
            @Override
            public void onResourceReady() {
            }

            @Override
            public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                imageView.setImageDrawable(errorDrawable);
            }
        };
        String url = beanViewInfo.getUrl();
        if (url != null && url.toLowerCase().endsWith(".gif")) {
            loader.displayGifImage(this, url, imageView, target);
        } else {
            loader.displayImage(this, url, imageView, target);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
        if (loader != null) {
            loader.onStop(this);
        }
    }
}
