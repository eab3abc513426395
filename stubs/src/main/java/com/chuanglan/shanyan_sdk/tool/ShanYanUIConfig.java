// Stand-in for Chuanglan's one-key login SDK (shanyan_sdk): the look of the auth page, kept as set
// (the stand-in never opens the page, so nothing reads it back).
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShanYanUIConfig {

    private final Map<String, Object> mValues;
    private final List<Object[]> mCustomViews;

    private ShanYanUIConfig(Builder builder) {
        mValues = new HashMap<>(builder.mValues);
        mCustomViews = new ArrayList<>(builder.mCustomViews);
    }

    public static class Builder {
        private final Map<String, Object> mValues = new HashMap<>();
        private final List<Object[]> mCustomViews = new ArrayList<>();

        private Builder put(String name, Object value) {
            mValues.put(name, value);
            return this;
        }

        public Builder setNavColor(int color) { return put("navColor", color); }
        public Builder setNavText(String text) { return put("navText", text); }
        public Builder setNavTextColor(int color) { return put("navTextColor", color); }
        public Builder setNavReturnImgHidden(boolean hidden) { return put("navReturnImgHidden", hidden); }
        public Builder setAuthNavHidden(boolean hidden) { return put("authNavHidden", hidden); }
        public Builder setNavReturnImgPath(Drawable image) { return put("navReturnImg", image); }
        public Builder setNavReturnBtnWidth(int width) { return put("navReturnBtnWidth", width); }
        public Builder setNavReturnBtnHeight(int height) { return put("navReturnBtnHeight", height); }
        public Builder setNavReturnBtnOffsetRightX(int offset) { return put("navReturnBtnOffsetRightX", offset); }
        public Builder setLogoImgPath(Drawable image) { return put("logoImg", image); }
        public Builder setLogoWidth(int width) { return put("logoWidth", width); }
        public Builder setLogoHeight(int height) { return put("logoHeight", height); }
        public Builder setLogoOffsetY(int offset) { return put("logoOffsetY", offset); }
        public Builder setLogoHidden(boolean hidden) { return put("logoHidden", hidden); }
        public Builder setNumberColor(int color) { return put("numberColor", color); }
        public Builder setNumFieldOffsetY(int offset) { return put("numFieldOffsetY", offset); }
        public Builder setNumberSize(int size) { return put("numberSize", size); }
        public Builder setLogBtnText(String text) { return put("logBtnText", text); }
        public Builder setLogBtnTextColor(int color) { return put("logBtnTextColor", color); }
        public Builder setLogBtnImgPath(Drawable image) { return put("logBtnImg", image); }
        public Builder setLogBtnOffsetY(int offset) { return put("logBtnOffsetY", offset); }
        public Builder setLogBtnTextSize(int size) { return put("logBtnTextSize", size); }
        public Builder setLogBtnHeight(int height) { return put("logBtnHeight", height); }
        public Builder setLogBtnWidth(int width) { return put("logBtnWidth", width); }
        public Builder setAppPrivacyOne(String name, String url) { return put("appPrivacyOne", new String[]{name, url}); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("appPrivacyTwo", new String[]{name, url}); }
        public Builder setPrivacyText(String start, String and1, String and2, String and3, String end) {
            return put("privacyText", new String[]{start, and1, and2, and3, end});
        }
        public Builder setAppPrivacyColor(int textColor, int linkColor) { return put("appPrivacyColor", new int[]{textColor, linkColor}); }
        public Builder setPrivacyOffsetBottomY(int offset) { return put("privacyOffsetBottomY", offset); }
        public Builder setCheckBoxHidden(boolean hidden) { return put("checkBoxHidden", hidden); }
        public Builder setPrivacyState(boolean checked) { return put("privacyState", checked); }
        public Builder setPrivacyCustomToastText(String text) { return put("privacyCustomToastText", text); }
        public Builder setUncheckedImgPath(Drawable image) { return put("uncheckedImg", image); }
        public Builder setCheckedImgPath(Drawable image) { return put("checkedImg", image); }
        public Builder setSloganTextColor(int color) { return put("sloganTextColor", color); }
        public Builder setSloganTextSize(int size) { return put("sloganTextSize", size); }
        public Builder setSloganOffsetBottomY(int offset) { return put("sloganOffsetBottomY", offset); }
        public Builder setSloganHidden(boolean hidden) { return put("sloganHidden", hidden); }

        public Builder addCustomView(View view, boolean finishOnClick, boolean onNavBar, ShanYanCustomInterface listener) {
            mCustomViews.add(new Object[]{view, finishOnClick, onNavBar, listener});
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
