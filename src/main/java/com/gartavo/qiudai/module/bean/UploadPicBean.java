/*
 * Pairs a picture path with an isAdd flag; unlike most beans here it is not Serializable, and the
 * no-argument constructor leaves path null and isAdd false.
 */
package com.gartavo.qiudai.module.bean;

public class UploadPicBean {
    private String path;
    private boolean isAdd;

    public UploadPicBean() {
    }

    public UploadPicBean(String path, boolean isAdd) {
        this.path = path;
        this.isAdd = isAdd;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The boolean accessors are named isAdd and setAdd, so a JavaBean-style tool sees the property
     * as "add".
     */
    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }
}
