/*
 * Carries filter settings: a tab position, a sex value, an age range and two flags. Only getSex
 * normalises its value, returning "" for null or empty input. minAge and maxAge are stored as
 * given, with no ordering enforced between them.
 */
package com.gartavo.qiudai.module.event;

import android.text.TextUtils;

public class HomeFilterEvent {

    private int tabPosition;
    private String sex = "";
    private int minAge;
    private int maxAge;
    private boolean isGod;
    private boolean isVideo;

    public HomeFilterEvent(int tabPosition, String sex, int minAge, int maxAge, boolean isGod, boolean isVideo) {
        this.tabPosition = tabPosition;
        this.sex = sex;
        this.minAge = minAge;
        this.maxAge = maxAge;
        this.isGod = isGod;
        this.isVideo = isVideo;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public String getSex() {
        return TextUtils.isEmpty(sex) ? "" : sex;
    }

    public int getMinAge() {
        return minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public boolean isGod() {
        return isGod;
    }

    public boolean isVideo() {
        return isVideo;
    }
}
