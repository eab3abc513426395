/*
 * An edit field that accepts only digits, shows them masked and centred, and reports the whole
 * entry once it reaches a set length. initStyle must be called before the callback can ever fire:
 * it stores the length the text watcher compares against and caps input with a filter of that same
 * length. Until then length is 0 and the listener stays silent. setFocus then puts the caret in
 * the field and raises the soft keyboard.
 */
package com.netease.nim.uikit.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A field for a short numeric password of a fixed length, its digits spread apart; it tells its
 * listener the password once all digits are entered.
 */
public class PasswordEditText extends AppCompatEditText {
    /**
     * The digit count set by initStyle; it is 0 until then, which keeps the finish callback
     * silent.
     */
    private int length;
    private OnTextFinishListener onTextFinishListener;

    public interface OnTextFinishListener {
        void onTextFinish(String text);
    }

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The number class with the password variation gives a digit keypad and masks each digit
        // as it is typed.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setGravity(Gravity.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires every time the text becomes exactly length characters. For example, typing
                // the fourth digit of a 4-digit field fires it, and deleting one digit and
                // retyping it fires it again.
                if (onTextFinishListener != null && length > 0 && s.length() == length) {
                    onTextFinishListener.onTextFinish(s.toString());
                }
            }
        });
    }

    /**
     * The field's look: its background, how many digits, their size and colours, and the space
     * between them (the focused background is the same picture here).
     */
    public void initStyle(int bgResId, int length, float textSizeSp, int bgColor, int textColor,
                          int spacing, int focusedBgResId) {
        this.length = length;
        setBackgroundResource(bgResId);
        // The filter cuts typed or pasted text at length characters, so s.length() can reach
        // length but never pass it.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        setTextColor(textColor);
        // Letter spacing is measured in ems, so dividing spacing by the text size converts it: a
        // spacing of 20 with 16sp text gives 1.25 em. textSizeSp must be above 0 for the result to
        // be finite.
        setLetterSpacing(spacing / textSizeSp);
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.onTextFinishListener = listener;
    }

    /** Takes the focus and opens the keyboard. */
    public void setFocus() {
        // Focusable-in-touch-mode is needed for requestFocus to take effect while the device is in
        // touch mode.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        // showSoftInput acts only on a view that already holds focus, which is why focus is
        // requested first.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, 0);
        }
    }
}
