/*
 * Shows one picture-or-video item as a page of a preview pager built on BasePhotoFragment.
 * onCreateView inflates the page layout. After the base class setup, onViewCreated casts the item
 * info to GodPicOrVedioBean and adjusts the image and play-button views.
 */
package com.gartavo.qiudai.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.GodPicOrVedioBean;
import com.previewlibrary.view.BasePhotoFragment;

public class UserFragment extends BasePhotoFragment {
    private GodPicOrVedioBean picOrVideoBean;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the preview to have been opened with GodPicOrVedioBean items.
        picOrVideoBean = (GodPicOrVedioBean) getBeanViewInfo();
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        ((ImageView) btnVideo).setImageResource(R.mipmap.ic_video_play);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_photo_layout, container, false);
    }


}
