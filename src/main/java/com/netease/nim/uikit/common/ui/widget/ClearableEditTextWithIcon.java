/*
 * Shows a delete icon as the end compound drawable only while a delete image is set, the view has
 * focus and the text is not empty. Every text change and focus change recomputes this. A touch
 * released over the icon area clears the text, and the text watcher then hides the icon.
 */
package com.netease.nim.uikit.common.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An input with a delete icon at its end, shown while it has focus and text; a tap on the icon
 * clears the text.
 */
public class ClearableEditTextWithIcon extends AppCompatEditText {
    private Drawable deleteImage;

    public ClearableEditTextWithIcon(Context context) {
        super(context);
        init();
    }

    public ClearableEditTextWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditTextWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDeleteImage();
            }
        });
        // A view keeps only one focus listener. A caller that sets its own replaces this one, and
        // the icon then stops following focus.
        setOnFocusChangeListener((v, hasFocus) -> updateDeleteImage());
    }

    public void setDeleteImage(int resId) {
        deleteImage = ContextCompat.getDrawable(getContext(), resId);
        updateDeleteImage();
    }

    private void updateDeleteImage() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        boolean show = deleteImage != null && hasFocus() && getText() != null && getText().length() > 0;
        // The start, top and bottom drawables stay as they are; only the end slot changes.
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], show ? deleteImage : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getIntrinsicWidth()) {
            setText("");
            // Returning true skips the normal touch handling for this release.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
