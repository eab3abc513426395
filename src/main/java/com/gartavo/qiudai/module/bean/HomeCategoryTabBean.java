/*
 * Immutable tab entry made of a name, a boolean showBga and an int bgaType.
 */
package com.gartavo.qiudai.module.bean;

public class HomeCategoryTabBean {
    private String name = "";
    private boolean showBga = false;
    private int bgaType;

    /**
     * showBga stays false and bgaType stays 0.
     */
    public HomeCategoryTabBean(String name) {
        this.name = name;
    }

    public HomeCategoryTabBean(String name, boolean showBga, int bgaType) {
        this.name = name;
        this.showBga = showBga;
        this.bgaType = bgaType;
    }

    public String getName() {
        return name;
    }

    public boolean isShowBga() {
        return showBga;
    }

    public int getBgaType() {
        return bgaType;
    }
}
