/*
 * Keyboard and size helpers for views. dip2px and hideKeybord hand straight over to the kit's
 * DensityUtils and KeyTools, while showInputWindow and closeKeybord talk to the InputMethodManager
 * themselves.
 */
package com.gartavo.qiudai.Utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.netease.nim.uikit.util.DensityUtils;
import com.netease.nim.uikit.util.KeyTools;

public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        return DensityUtils.dip2px(context, dpValue);
    }

    public static void showInputWindow(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may give null; then, or with no view, nothing is shown.
        if (imm != null && view != null) {
            // Focus comes first, because the input method opens only for the view that holds
            // focus.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeybord(View view, Context context) {
        KeyTools.hideSoftInput(context, view);
    }

    /**
     * Closes the keyboard whichever view holds it, by the window of the given one.
     */
    public static void closeKeybord(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED. view must
            // not be null; its token only picks the window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
