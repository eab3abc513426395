/*
 * Plain holder of one level option with a name and two flags, checked and last. The flags are
 * independent values; nothing here unchecks other options when one is checked, or works out which
 * option is last.
 */
package com.gartavo.qiudai.module.bean;

public class AccompanyLevelFilter {
    private String name;
    private boolean isChecked;
    private boolean isLast;

    public AccompanyLevelFilter() {
    }

    public AccompanyLevelFilter(String name, boolean isChecked, boolean isLast) {
        this.name = name;
        this.isChecked = isChecked;
        this.isLast = isLast;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean isLast) {
        this.isLast = isLast;
    }
}
