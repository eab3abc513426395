/*
 * An image view with no behaviour of its own: both constructors pass their arguments straight to
 * AppCompatImageView, so it draws and scales exactly as that view does.
 */
package com.gartavo.qiudai.module.widget.idcardcamera.cropper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows the captured card area after the camera has cut it to the guide frame.
 */
public class CropImageView extends AppCompatImageView {

    public CropImageView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form, so it is the one needed to place the view in
     * an XML layout.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
